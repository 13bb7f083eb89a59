/*
 * Shows one class's members in two lists, activated and pending, and sends an SMS invitation to
 * every pending member at once. onCreate builds the views, reads the TClass from the intent and
 * then asks the server for invite details with command 60. The response refills both lists in
 * place, sorts the activated list newest first and calls updateUI, which picks the adapter for the
 * current tab. Both adapters wrap the same list objects this activity owns, so those lists are
 * cleared and refilled rather than replaced. The invite button opens a dialog that shows the
 * server-supplied message, and confirming it sends command 753.
 */
package cn.dorrarel.xxt2.activity.classfee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.OneKeyShareDialog;

import com.qt.Apollo.TActivatedInfo;
import com.qt.Apollo.TClass;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TMemberBaseInfo;
import com.qt.Apollo.TReqAppSmsInvitation;
import com.qt.Apollo.TReqMembersInviteDetails;
import com.qt.Apollo.TRespMembersInviteDetails;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespWebSmsInvitation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.UUID;

public class ClassOneKeyInviteActivity extends BaseActivity implements View.OnClickListener {

	private LayoutInflater inflater;
	private ListView mListView;
	private View mHeaderView;
	private ClassOneKeyInviteAdapter mInviterAdapter;
	private ClassOneKeyUnInviteAdapter mUnInviterAdapter;
	private Button mInvitelBtn;
	private LinearLayout mEmptyLLY,mInvitelLLY;
	
	/**
	 * Activated members, shared by reference with mInviterAdapter; kept sorted newest first
	 * because that adapter's day headers compare neighbouring rows.
	 */
	private ArrayList<TActivatedInfo> mInviterList;
	private ArrayList<TMemberBaseInfo> mUnInviterList;
	private TClass tClass;
	/**
	 * Filled from the command 60 response message; stays null if the dialog is opened before that
	 * response arrives.
	 */
	private String mOneKeySmsTxt;
	OneKeyShareDialog dialog;
	private TextView mInvitedCountTv,mInvitedIngCountTv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initUI must run before initData because updateUI writes into the header views, and
		// initData must run before loadInviteData because the request reads tClass.
		setContentViewWithTop(R.layout.activity_one_key_invitel);
		initUI();
		initData();
		loadInviteData();
	}
	
	private void initUI(){
		setTopTitle("一键邀请");
		mInviterList = new ArrayList<TActivatedInfo>();
		mUnInviterList = new ArrayList<TMemberBaseInfo>();
		inflater = LayoutInflater.from(this);
		mHeaderView = inflater.inflate(R.layout.activity_one_key_invit_header_view, null);
		mEmptyLLY = (LinearLayout) mHeaderView.findViewById(R.id.empty_lly);
		mListView = (ListView) findViewById(R.id.listview);
		// The header is added before the first setAdapter call, as older ListView versions
		// require.
		mListView.addHeaderView(mHeaderView);
		mInviterAdapter = new ClassOneKeyInviteAdapter(this, mInviterList);
		mUnInviterAdapter = new ClassOneKeyUnInviteAdapter(this, mUnInviterList);
		mListView.setAdapter(mInviterAdapter);
		mInvitedCountTv = (TextView) mHeaderView.findViewById(R.id.invited_count);
		mInvitedIngCountTv = (TextView) mHeaderView.findViewById(R.id.inviteing_count);
		mInvitedCountTv.setOnClickListener(this);
		mInvitedIngCountTv.setOnClickListener(this);
		mInvitelBtn = (Button) findViewById(R.id.one_key_invitel_btn);
		mInvitelLLY = (LinearLayout) findViewById(R.id.one_key_invitel_lly);
		mInvitelBtn.setOnClickListener(this);
	}
	
	private void testData(){
		for (int j = 0; j < 5; j++) {
			TActivatedInfo info = new TActivatedInfo(new TMemberBaseInfo("测试"+j, "1363333333"+j, (short) 0), 
					System.currentTimeMillis(), 5, 2);
			mInviterList.add(info);
		}
		
		for (int j = 0; j < 5; j++) {
			TActivatedInfo info = new TActivatedInfo(new TMemberBaseInfo("测试"+j, "1363333333"+j, (short) 0), 
					System.currentTimeMillis() - 500000000L, 5, 2);
			mInviterList.add(info);
		}
		
		for (int j = 0; j < 5; j++) {
			TActivatedInfo info = new TActivatedInfo(new TMemberBaseInfo("测试"+j, "1363333333"+j, (short) 0), 
					System.currentTimeMillis() - 100000000L, 5, 2);
			mInviterList.add(info);
		}
		
		Collections.sort(mInviterList, new SortByTime());
		
		for (int j = 0; j < 5; j++) {
			TMemberBaseInfo info = new TMemberBaseInfo("测试"+j, "1363333333"+j, (short) 0);
			mUnInviterList.add(info);
		}
		
	}
	
	/**
	 * 按时间由近到远排序
	 */
	class SortByTime implements Comparator{
		/**
		 * Orders by descending timestamp without subtracting longs, which could overflow when cast
		 * to int; for example, timestamps 200 and 100 give -1, so 200 sorts first.
		 */
		public int compare(Object o1, Object o2) {
			TActivatedInfo s1 = (TActivatedInfo) o1;
			TActivatedInfo s2 = (TActivatedInfo) o2;
			return s1.getTimestamp() > s2.getTimestamp() 
					? -1 : (s1.getTimestamp() == s2.getTimestamp() ? 0 : 1);
		}
	 }
	
	private void initData(){
		// Requires a TClass under the "tClass" extra, because the load and send requests
		// dereference it.
		tClass = (TClass) getIntent().getSerializableExtra("tClass");
		updateUI();
	}
	
	/**
	 * With 3 activated and 5 pending members, the tabs read 3 and 5 and the class_fee view shows
	 * "3/5". The empty hint is shown only on the activated tab when that list is empty.
	 */
	private synchronized void updateUI(){
		mInvitedCountTv.setText("累计激活(" + mInviterList.size() + "人)");
		mInvitedIngCountTv.setText("待激活(" + mUnInviterList.size() + "人)");
		((TextView) mHeaderView.findViewById(R.id.class_fee)).setText(mInviterList.size() + "/" + mUnInviterList.size() );
		
		if(isSelectInviter){
			if(mInviterList.size() == 0){
				mEmptyLLY.setVisibility(View.VISIBLE);
			}else{
				mEmptyLLY.setVisibility(View.GONE);
			}
			mListView.setAdapter(mInviterAdapter);
		}else{
			mEmptyLLY.setVisibility(View.GONE);
			mListView.setAdapter(mUnInviterAdapter);
		}
		
	}
	
	/**
	 * true means the activated tab is selected; the default matches the adapter set in initUI.
	 */
	private boolean isSelectInviter = true;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.invited_count:
			isSelectInviter = true;
			mInvitedCountTv.setTextColor(getResources().getColor(R.color.maintheme));
			mInvitedIngCountTv.setTextColor(getResources().getColor(R.color.syallbus_name));
			findViewById(R.id.card_line).setVisibility(View.VISIBLE);
			findViewById(R.id.money_line).setVisibility(View.INVISIBLE);
			// The invite button bar appears only on the pending tab.
			mInvitelLLY.setVisibility(View.GONE);
			updateUI();
			break;
		case R.id.inviteing_count:
			isSelectInviter = false;
			mInvitedIngCountTv.setTextColor(getResources().getColor(R.color.maintheme));
			mInvitedCountTv.setTextColor(getResources().getColor(R.color.syallbus_name));
			findViewById(R.id.card_line).setVisibility(View.INVISIBLE);
			findViewById(R.id.money_line).setVisibility(View.VISIBLE);
			mInvitelLLY.setVisibility(View.VISIBLE);
			updateUI();
			break;
		case R.id.one_key_invitel_btn:
			showOneKeyDialog();
			break;

		default:
			break;
		}
	}
	
	private void showOneKeyDialog(){
		// With no pending members there is nobody to invite, so no dialog is built.
		if(mUnInviterList.size() == 0){
			ToastUtil.showMessage(this, "无待激活成员");
		}else{
			dialog = new OneKeyShareDialog(this, mOneKeySmsTxt,new View.OnClickListener() {
				public void onClick(View v) {
					// The request is sent before the dialog is dismissed; the phone lists come
					// from mUnInviterList as it stands at that moment.
					sendData();
					dialog.dismiss();
				}
			});
			dialog.show();
		}
	}
	
	private void sendData(){
		
		ArrayList<String> phoneList = new ArrayList<String>();
		ArrayList<String> teacherPhoneList = new ArrayList<String>();
		for (int i = 0; i < mUnInviterList.size(); i++) {
			TMemberBaseInfo baseInfo = mUnInviterList.get(i);
			// Type 0 goes to phoneList, any other type goes to teacherPhoneList; the request
			// constructor takes the teacher list first.
			if(baseInfo.getType() == 0){
				phoneList.add(baseInfo.getMobilePhone());
			}else{
				teacherPhoneList.add(baseInfo.getMobilePhone());
			}
			
		}
		TReqAppSmsInvitation smsInvitation = new TReqAppSmsInvitation(teacherPhoneList, phoneList, mPreHelper.getString("Name", ""), tClass.getName(), tClass.getCid());
		// Command 753 is matched again in onHttpApolloResponse, and the request id comes from a
		// random UUID's hash.
		THttpPackage packages = HttpApolloUtils.createHttpPackage(753, smsInvitation, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://apollo.example:80/adapte", packages, this);
	}
	
	/**
	 * 邀请列表
	 */
	private void loadInviteData(){
		TReqMembersInviteDetails membersInviteDetails = new TReqMembersInviteDetails(tClass.getCid(), mPreHelper.getString("Name", ""), tClass.getName());
		THttpPackage packages = HttpApolloUtils.createHttpPackage(60, membersInviteDetails, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://apollo.example:80/classaccount", packages, this);
	}
	
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		// Only a zero result for command 60 updates the lists; a failed load shows nothing beyond
		// what the base class does.
		if(respPackage.getIResult() == 0 && 60 == respPackage.getNCMDID()){
			TRespMembersInviteDetails respMembersInviteDetails = JceUtils.fromJce(
					respPackage.getVecData(), TRespMembersInviteDetails.class);
			if(respMembersInviteDetails != null){
				mOneKeySmsTxt = respMembersInviteDetails.getMessage();
				// A null field leaves that list's previous contents as they were, instead of
				// clearing them.
				if(respMembersInviteDetails.getTActivateInfo() != null){
					mInviterList.clear();
					mInviterList.addAll(respMembersInviteDetails.getTActivateInfo());
					// Server order is not relied on; sorting here keeps the day grouping in
					// ClassOneKeyInviteAdapter correct.
					Collections.sort(mInviterList, new SortByTime());
				}
				if(respMembersInviteDetails.getTRelationInfo() != null){
					mUnInviterList.clear();
					mUnInviterList.addAll(respMembersInviteDetails.getTRelationInfo());
				}
				updateUI();
			}
		}else if (respPackage.getIResult() == 0 && 753 == respPackage.getNCMDID()) {
			TRespWebSmsInvitation invitation = JceUtils.fromJce(
					respPackage.getVecData(), TRespWebSmsInvitation.class);
			ToastUtil.showMessage(this, "发送成功");
		} else if (753 == respPackage.getNCMDID()) {
			ToastUtil.showErrorMessageDialog(this, respPackage.getSMessage());
		} 
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		// A timeout and an unavailable network each show a different stored tip.
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}
	 
}
