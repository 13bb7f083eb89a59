/*
 * Shows the parent's children, fetched with command 318, followed by an extra "创建孩子" row. Tapping
 * that last row opens CreateChildActivity and leaves this screen open. Tapping a child returns its
 * name under the "areaName" extra and finishes. The list starts empty and is filled only when a
 * successful 318 reply arrives.
 */
package cn.dorrarel.xxt2.activity.contact.pcontact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.contact.adapter.SelectDistrictAdapter;
import cn.dorrarel.xxt2.activity.setting.CreateChildActivity;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TRespGetParentTStudent;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TStudent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 选择孩子
 */
public class SelectDistrictActivity extends BaseActivity implements
		AdapterView.OnItemClickListener{
	public static final int TO_CLASSFEE_DETAIL = 100;

	private ListView list;

	/**
	 * Children followed by the create entry. The adapter built in updateUI holds this same list,
	 * so initData only has to add items and notify.
	 */
	private List<TStudent> classFeeList = new ArrayList<TStudent>();
	private SelectDistrictAdapter classFeeAdapter = null;
	
	/**
	 * 列表类型
	 */
	int type = 0;
	int from = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_family);

		initUI();
		type = getIntent().getIntExtra("flag_tag", type);
		from = getIntent().getIntExtra("flag_id", 0);
		
		getIntent().getStringExtra("cityCode");
		updateUI();
		doGetMyChild();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initUI() {
		setTopTitle("选择孩子");
		hideLeftIconButton();
		showLeftTextButton();
		setLeftTextButton("关闭");
		list = (ListView) findViewById(R.id.list);
		list.setOnItemClickListener(this);
	}

	/**
	 * 加入孩子列表，末尾追加“创建孩子”项
	 * @param bean
	 */
	private void initData(TRespGetParentTStudent bean){
		// A null reply or a null child vector adds no children, but the create entry is still
		// appended. After a successful reply the list therefore has at least one row.
		if(bean!=null&&bean.getVMyStudents()!=null)
			classFeeList.addAll(bean.getVMyStudents());
		// Placeholder student used only as the display row. onItemClick recognises it by its last
		// position, not by its content.
		TStudent createStudent = new TStudent("", null, "创建孩子", "", "", "", 0);
		classFeeList.add(createStudent);
		classFeeAdapter.notifyDataSetChanged();
	}
	
	private void updateUI() {
		classFeeAdapter = new SelectDistrictAdapter(this, classFeeList);
		list.setAdapter(classFeeAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Example: two children give a size of 3. Position 2 opens CreateChildActivity, and
		// positions 0 and 1 return that child's name.
		if(arg2 == classFeeList.size() - 1){
			Intent intent ;
			// 创建孩子
			intent = new Intent(SelectDistrictActivity.this,CreateChildActivity.class);
			startActivity(intent);
		}else{
			Intent intent = new Intent();
			intent.putExtra("areaName", classFeeList.get(arg2).getName());
			setResult(RESULT_OK, intent);
			finish();
		}
	}
	
	/**
	 * 获取孩子
	 */
	private void doGetMyChild() {
		// 318 获取孩子列表
		THttpPackage request = HttpApolloUtils.createHttpPackage(318, null,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils
				.sendHttpApolloRequest(this, "http://http.app.example:80/httpclass", request,this);
	}
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage tRequest) {
		super.onHttpApolloResponse(respPackage, tRequest);
		// Only a successful 318 reply fills the list. On an error, timeout or no network it stays
		// empty with no create row, because those handlers only run the base behaviour.
		if (318 == respPackage.getNCMDID()) {
			if (respPackage.getIResult() == 0) {
				TRespGetParentTStudent respGetParentTStudent = JceUtils.fromJce(
						respPackage.getVecData(),
						TRespGetParentTStudent.class);
				initData(respGetParentTStudent);
			}
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage tRequest) {
		super.onHttpApolloTimeout(tRequest);
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage tRequest) {
		super.onHttpApolloNetUnavialable(tRequest);
	}
}
