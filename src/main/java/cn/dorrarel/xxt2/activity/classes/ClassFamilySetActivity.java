/*
 * Shows up to three members of a class's family committee with avatar, name and relation, plus a
 * fourth tile that opens SelectClassMemberActivity when the class's authority is 1. The class
 * comes from the TClassCopy extra and the first list from ClassFragment.getFamilyMemberList(). A
 * query request then replaces that list when the server answers with command id 1101 and result 0.
 * Avatar sizes are computed only after layout, by posting to the fourth tile and passing through
 * handler into iniClassFamilySetLly, which resizes all four tiles and then fills them. After the
 * selection screen returns RESULT_OK, the list is read again from ClassFragment and the tiles are
 * refilled.
 */
package cn.dorrarel.xxt2.activity.classes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.contact.pojos.TClassCopy;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.DipUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TQueryCommitteeMembers;
import com.qt.Apollo.TReqQueryCommitteeMembers;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespQueryCommitteeMembers;

import java.util.List;
import java.util.UUID;

public class ClassFamilySetActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Slots 0 to 2 show members and slot 3 is the add tile. The code expects each tile to have an
	 * ImageView at child 0 and, for member tiles, TextViews at children 1 and 2.
	 */
	private LinearLayout mClassFamilySetLlys[] = new LinearLayout[4];

	private List<TQueryCommitteeMembers> mFamilyMemberList;
	
	private TClassCopy classCopy;

	/**
	 * Runs the sizing and filling on the main thread once the posted runnable fires; the message
	 * content is ignored.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			iniClassFamilySetLly();
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_class_family_set);
		initView();
		initData();
	}

	private void initView()
	{
		setTopTitle("家委会");
		
		mClassFamilySetLlys[0] = (LinearLayout) findViewById(R.id.class_family_set_lly1);
		mClassFamilySetLlys[1] = (LinearLayout) findViewById(R.id.class_family_set_lly2);
		mClassFamilySetLlys[2] = (LinearLayout) findViewById(R.id.class_family_set_lly3);
		mClassFamilySetLlys[3] = (LinearLayout) findViewById(R.id.class_family_set_lly4);
		
		mClassFamilySetLlys[3].setOnClickListener(this);
		
		// 等布局完成后再计算头像尺寸
		mClassFamilySetLlys[3].post(new Runnable() {
			
			@Override
			public void run() {
				handler.sendEmptyMessage(0);
			}
		});
	}
	
	/**
	 * Request code 0 for startActivityForResult; despite sharing the activity's class name it is
	 * just an int.
	 */
	private final int SelectClassMemberActivity = 0;
	
	private void initData()
	{
		classCopy = (TClassCopy) getIntent().getSerializableExtra("TClassCopy");
		
		// Taken from a static getter on ClassFragment, so this screen starts with whatever list
		// that class currently holds until the server reply arrives.
		mFamilyMemberList = ClassFragment.getFamilyMemberList();
		
		doGetClassMembers();
	}
	
	private void setClassFamilySetLly()
	{
		// Stops before the last slot so member data never lands in the add tile; with two members,
		// slots 0 and 1 are filled and slot 2 is hidden.
		for(int i = 0; i < mClassFamilySetLlys.length - 1;  i++)
		{
			if (mFamilyMemberList.size() > i) {
				mClassFamilySetLlys[i].setVisibility(View.VISIBLE);
				
				ImageView imageView = (ImageView) mClassFamilySetLlys[i].getChildAt(0);
				TextView name = (TextView) mClassFamilySetLlys[i].getChildAt(1);
				TextView relation = (TextView) mClassFamilySetLlys[i].getChildAt(2);
				
				// The avatar URL is the stored QiNiuUrl prefix, or the default when unset,
				// followed by the member's photo key.
				String qiniuURL = noClearPreHelper.getString("QiNiuUrl", "http://media.school-app.example/");
				String url = qiniuURL + mFamilyMemberList.get(i).photo;
				imageLoader.displayImage(url, imageView, getOptionsChild());
				
				name.setText(mFamilyMemberList.get(i).name);
				relation.setText(mFamilyMemberList.get(i).relation);
			} else {
				mClassFamilySetLlys[i].setVisibility(View.GONE);
			}
		}
		
		if(classCopy.authority != 1)
		{
			mClassFamilySetLlys[mClassFamilySetLlys.length - 1].setVisibility(View.GONE);
		}
		else
		{
			mClassFamilySetLlys[mClassFamilySetLlys.length - 1].setVisibility(View.VISIBLE);
		}
	}
	
	private void iniClassFamilySetLly()
	{
		int windowWidth = DipUtil.getWindowWidth(ClassFamilySetActivity.this);
		// Four tiles share the window width left after five 15dp gaps. For example, a 1080px
		// window at density 3 gives 1080 - 45*5 = 855, and 855 / 4 = 213px per avatar after
		// integer division.
		int layoutWidth = windowWidth - DipUtil.dip2px(ClassFamilySetActivity.this, 15) * 5;
		layoutWidth /= 4;
		
		for(int i = 0; i < mClassFamilySetLlys.length;  i++)
		{
			setClassFamilySetLlyLayoutParams(layoutWidth, mClassFamilySetLlys[i]);
		}
		
		setClassFamilySetLly();
	}
	
	private void setClassFamilySetLlyLayoutParams(int layoutWidth, LinearLayout linearLayout)
	{
		ImageView imageView = (ImageView) linearLayout.getChildAt(0);
		// Width and height get the same value so every avatar is square; the cast holds because
		// the avatar's parent is a LinearLayout.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
		layoutParams.width = layoutWidth;
		layoutParams.height = layoutWidth;
		imageView.setLayoutParams(layoutParams);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.class_family_set_lly4:
			Intent intent = new Intent(this, SelectClassMemberActivity.class);
			intent.putExtra("TClassCopy", classCopy);
			startActivityForResult(intent, SelectClassMemberActivity);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		if(resultCode == RESULT_OK)
		{
			switch (requestCode) {
			case SelectClassMemberActivity:
				
				// The list is read again from ClassFragment; the returned Intent's data is not
				// used.
				mFamilyMemberList = ClassFragment.getFamilyMemberList();
				setClassFamilySetLly();
				
				break;

			default:
				break;
			}
		}
	}
	
	private void doGetClassMembers() {
		TReqQueryCommitteeMembers reqClassInfo = new TReqQueryCommitteeMembers(classCopy.cid);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				1101, reqClassInfo,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.school-app.example:80/committee", httpPackage, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);

		// If the body fails to decode, the previous list is kept and the tiles are still refreshed
		// from it.
		if (1101 == respPackage.getNCMDID() && 0 == respPackage.getIResult()) {
			TRespQueryCommitteeMembers respGetQueryCommitteeMembers = JceUtils.fromJce(
					respPackage.getVecData(),
					TRespQueryCommitteeMembers.class);
			if (respGetQueryCommitteeMembers != null)
			{
				mFamilyMemberList = respGetQueryCommitteeMembers.getCommitteeMembers();
			
			}
			// This may run before or after the post-layout sizing; either order ends with the
			// tiles showing the latest list.
			setClassFamilySetLly();
		}
		else
		{
			respPackage.getIResult();

			ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		// Timeout and no-network only show a stored tip and keep whatever tiles are already
		// displayed.
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}
}
