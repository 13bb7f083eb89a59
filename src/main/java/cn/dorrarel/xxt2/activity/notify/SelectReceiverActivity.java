/*
 * Lets the user tick classes, grouped under school headers, as message receivers and returns that
 * choice. initData reads the earlier selection, either from preferences or, in class-fee mode,
 * from the intent, and requests the class list if the network check passes. onHttpApolloResponse
 * converts the reply into ClassResult groups and pre-ticks classes whose cid matches the earlier
 * selection. It then binds them to the adapter, so sections holds the isCheck flags that
 * onChildClick toggles. The confirm button gathers the ticked classes and either stores them in
 * preferences or returns them as the activity result.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.notify.pojos.TClassWrapper;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.pojos.result.ClassResult;
import cn.dorrarel.xxt2.pojos.result.ClassResult.SchoolClass.ClasseInfo;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.NetWorkJudge;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.qt.Apollo.TClass;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TRecSchoolGroup;
import com.qt.Apollo.TReqGetRecSchoolClass;
import com.qt.Apollo.TRespGetRecSchoolClass;
import com.qt.Apollo.TRespPackage;

import de.tavendo.autobahn.utils.JsonMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SelectReceiverActivity extends BaseActivity implements OnChildClickListener {
	private ExpandableListView mListView;
	private SelReceiverAdapter mAdapter;

	/** 选中班级id **/
	private int calssid;
	/** 学校id **/
	private int sid;
	/** 选中班级名称 **/
	private String classname;
	/** 已选班级集合 **/
	private List<TClassWrapper> selectClassWrappers;
	/** 接收消息角色 **/
	private short type;
	/** 班级查询返回结果 **/
	private TRespGetRecSchoolClass respGetRecSchoolClass;
	/** 分组标题 key-分组序号 value-学校名称 **/
	private Map<Integer, String> groupListData;
	/** 每个分组下的班级数据 **/
	private ArrayList<List<ClassResult.SchoolClass.ClasseInfo>> sections = null;

	/**
	 * Created on the first request and dismissed by each of the response, timeout and no-network
	 * callbacks.
	 */
	private WaitingDialog progressDialog;

	private View functionView;

	/** 默认空view的数据 **/
	private LinearLayout activity_empty_layout;
	private ImageView empty_iv;
	private TextView empty_tv;
	/**
	 * Maximum number of ticked classes: 10 by default, and 1 in class-fee mode, where a new tick
	 * replaces the old one.
	 */
	int limit = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_selreceiver);

		initView();
		initData();
	}

	private void initView() {
		showLeftTextButton();
		setLeftTextButton("取消");
		hideLeftIconButton();

		setRightTextButton("确定");
		showRightTextButton();
		setTopTitle("选择班级");


		mListView = (ExpandableListView) findViewById(R.id.activity_sel_listview);
		// Set again after the adapter is bound; taps only matter once sections exists.
		mListView.setOnChildClickListener(this);
		/** 默认空view的初始化 **/
		activity_empty_layout = (LinearLayout) findViewById(R.id.no_data);
		empty_iv = (ImageView) findViewById(R.id.empty_iv);
		empty_tv = (TextView) findViewById(R.id.empty_tv);
		empty_tv.setText("没有任何任课班级");
		// The empty view stays visible until a response is decoded successfully, so a failed or
		// skipped request leaves it shown.
		EmptyView();
	}

	private void initData() {
		// 获取当前选中班级的班级id
		calssid = mPreHelper.getInt(
				"school_notify_send_classid" + getCurrentIdentityId(), -1);
		classname = mPreHelper.getString("school_notify_send_name" + getCurrentIdentityId(), "");
		// 获取当前选中班级的学校id(sid)
		sid = mPreHelper.getInt("school_notify_send_sid" + getCurrentIdentityId(), -1);
		
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.setPrettyPrinting();
		gsonBuilder.disableHtmlEscaping();
		Gson gson = gsonBuilder.create();

		// May be null when nothing is stored; later uses check for null before reading it.
		selectClassWrappers = (List<TClassWrapper>) gson.fromJson(mPreHelper.getString("notice_receiver_list", ""), new TypeToken<List<TClassWrapper>>() {
		}.getType());

		// Class-fee mode ignores the stored receivers and uses the class list passed by the
		// caller, limited to one class.
		if (getIntent().getBooleanExtra("class_fee_collect", false)) {
			//班费发布
			limit = 1;
			selectClassWrappers = (List<TClassWrapper>) gson.fromJson(getIntent().getStringExtra("class_fee_collect_class"),
					new TypeToken<List<TClassWrapper>>() {
			}.getType());
		}
		
		// Confirm starts enabled only when an earlier selection exists; onChildClick updates it
		// after every tap.
		if (null != selectClassWrappers && selectClassWrappers.size() > 0) {
			findViewById(R.id.top_bar_right_btn).setEnabled(true);
		} else {
			findViewById(R.id.top_bar_right_btn).setEnabled(false);
		}
		
		// 得到当前接收角色
		type = (short) this.getIntent().getIntExtra("type", 0);
		if (NetWorkJudge.checkNet(this)) {
			doAsyncGetClass();
		}
	}

	/** 查询数据为空时默认界面的展示 **/
	private void EmptyView() {
		// Hides the list and shows the "no classes" placeholder.
		activity_empty_layout.setVisibility(View.VISIBLE);
		mListView.setVisibility(View.GONE);
	}

	@Override
	protected void onLeftTextButtonClick(Button btn) {
		// Closes without saving, so the stored selection is left as it was.
		this.finish();
	}
	
	
	/**默认group 的设置（根据调用获取的数据集合ClassResult进行相关的对比数据处理）***/
	private Map<Integer, String> initGroupData(ClassResult classResult) {
		Map<Integer, String> groupData = new HashMap<Integer, String>();
		int index = 0;
		for (int i = 0; i < classResult.Classes.size(); i++) {
			String name = classResult.Classes.get(i).Name;
			groupData.put(index, name);
			index += 1;
			LogUtil.debug("xyz", "加入一个班级标题："+name);
		}
		return groupData;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

		// sections is the same list given to the adapter, so its positions match the tapped row.
		ClassResult.SchoolClass.ClasseInfo classeInfo = sections.get(
				groupPosition).get(childPosition);

		// Counts ticks before toggling; info ends as the last ticked class found.
		int count = 0;
		ClasseInfo info = null;
		for (List<ClasseInfo> lists : sections) {
			for (ClasseInfo data : lists) {
				if (data.isCheck) {
					count++;
					info = data;
				}
			}
		}
		// Unticking is never blocked, only new ticks. With limit 10 and ten ticked, the tap is
		// refused with a toast. With limit 1, if A is ticked and B is tapped, count is 1, so A is
		// unticked and B is ticked below, swapping the selection.
		if(count >= limit && !classeInfo.isCheck) {
			if(1 != limit){
				ToastUtil.showMessage(cn.dorrarel.xxt2.activity.notify.SelectReceiverActivity.this, "最多只能选择10班级");
				return false;
			}else{
				info.isCheck = false;
			}
		}

		classeInfo.isCheck = !classeInfo.isCheck;
		mAdapter.notifyDataSetChanged();
		
		// Confirm is enabled while at least one class is ticked; the search stops at the first
		// hit.
		boolean enbale = false;
		for (List<ClasseInfo> lists : sections) {
			for (ClasseInfo data : lists) {
				if (data.isCheck) {
					enbale = true;
					break;
				}
			}
			if(enbale) {
				break;
			}
		}
		findViewById(R.id.top_bar_right_btn).setEnabled(enbale);

		return false;
	}

	/**
	 * 生成每个分组展开后的子班级数据
	 * **/
	private ArrayList<List<ClassResult.SchoolClass.ClasseInfo>> getChildDataUser(ClassResult classResult) {
		ArrayList<List<ClassResult.SchoolClass.ClasseInfo>> groupList = new ArrayList<List<ClassResult.SchoolClass.ClasseInfo>>();
		for (int j = 0; j < classResult.Classes.size(); j++) {
			// 该分组的所有子班级数据的集合
			ArrayList<ClassResult.SchoolClass.ClasseInfo> childList = new ArrayList<ClassResult.SchoolClass.ClasseInfo>();
			ClassResult.SchoolClass schoolClass = classResult.Classes.get(j);
			List<ClassResult.SchoolClass.ClasseInfo> Classes = schoolClass.Classes;
			if (null != Classes && Classes.size() > 0) {
				for (int z = 0; z < Classes.size(); z++) {
					ClassResult.SchoolClass.ClasseInfo classeInfo = Classes.get(z);
					// Writes the school sid onto the same ClasseInfo objects held in classResult.
					classeInfo.Sid = schoolClass.Sid;
					childList.add(classeInfo);
				}
			}
			groupList.add(childList);
		}
		return groupList;
	}

	void doAsyncGetClass() {
		if (progressDialog == null) {
			progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style,
					"正在获取班级");
		}

		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		
		TReqGetRecSchoolClass reqGetRecSchoolClass = new TReqGetRecSchoolClass(type);

		// Command id 323 must match the one checked in onHttpApolloResponse; the sequence number
		// is a random UUID hash.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(323, reqGetRecSchoolClass, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		// The activity is the callback, so the outcome arrives in onHttpApolloResponse,
		// onHttpApolloTimeout or onHttpApolloNetUnavialable.
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.schoolnotice.example:80/httpclass", httpPackage, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);

		if (progressDialog != null) {
			// Dismissed before the result is checked, so it closes on failure as well.
			progressDialog.dismiss();
		}

		// Only result 0 for command 323 is processed. A null decode or null group list does
		// nothing, and the empty view stays.
		if (respPackage.getIResult() == 0 && 323 == respPackage.getNCMDID()) {
			respGetRecSchoolClass = JceUtils.fromJce(respPackage.getVecData(), TRespGetRecSchoolClass.class);

			if(respGetRecSchoolClass != null && respGetRecSchoolClass.getVRecSchoolGroups() != null){
				int classCount = 0;
				ClassResult classResult = new ClassResult();
				classResult.Classes = new ArrayList<ClassResult.SchoolClass>();
				ClassResult.SchoolClass.ClasseInfo classeInfo2 = new ClassResult.SchoolClass.ClasseInfo();

				boolean needBackUp = false;

				// One SchoolClass per group and one ClasseInfo per class; Total adds teachers and
				// students, for example 3 and 40 give 43.
				for (TRecSchoolGroup ts : respGetRecSchoolClass.getVRecSchoolGroups()) {
					ClassResult.SchoolClass schoolClass = new ClassResult.SchoolClass();
					schoolClass.isCheck = false;
					schoolClass.Name = ts.name;
					schoolClass.Sid = ts.sid;
					schoolClass.Classes = new ArrayList<ClassResult.SchoolClass.ClasseInfo>();

					ArrayList<TClass> tcs = ts.getVClass();

					for (TClass c : tcs) {
						ClassResult.SchoolClass.ClasseInfo classeInfo = new ClassResult.SchoolClass.ClasseInfo();
						classeInfo.Cid = c.cid;
						classeInfo.isCheck = false;
						classeInfo.Master = c.masterName;
						classeInfo.Name = c.name;
						classeInfo.SchoolName = ts.name;
						classeInfo.Sid = ts.sid;
						classeInfo.Total = c.teacherTotal + c.studentTotal;
						classeInfo.Type = c.type;

						// Earlier choices are matched by cid alone. A changed server name is
						// copied into the stored wrapper and flags a rewrite.
						if(null != selectClassWrappers && selectClassWrappers.size() > 0) {
							for(TClassWrapper w : selectClassWrappers) {
								if(w.cid == c.cid) {
									if(!w.name.equals(c.getName())) {
										w.name = c.getName();
										needBackUp = true;
									}
									classeInfo.isCheck = true;
									break;
								}
							}
						}

						schoolClass.Classes.add(classeInfo);
						classCount++;
					}
					classResult.Classes.add(schoolClass);
				}
				// Rewrites the stored list so saved names follow the server's names.
				if(needBackUp) { //有更新
					mPreHelper.setString("notice_receiver_list", JsonMapper.toNormalJson(selectClassWrappers));
				}

				// groupListData drives how many groups are expanded; the adapter receives a
				// separately built but equal map.
				groupListData = initGroupData(classResult);
				sections = getChildDataUser(classResult);
				// 默认group 的设置（根据调用获取的数据集合ClassResult进行相关的对比数据处理）
				mAdapter = new SelReceiverAdapter(SelectReceiverActivity.this, initGroupData(classResult), sections);
				mListView.setAdapter(mAdapter);
				// 默认展开所有分组
				for (int i = 0; i < groupListData.size(); i++) {
					mListView.expandGroup(i);
				}
				mListView.setOnChildClickListener(this);

				/**
				 * 显示班级列表，隐藏无数据界面
				 ***/
				activity_empty_layout.setVisibility(View.GONE);
				mListView.setVisibility(View.VISIBLE);
			}
		} else {
			ToastUtil.showErrorMessageToast(SelectReceiverActivity.this, respPackage.getSMessage());
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);

		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Tip text is looked up by key through TipsUtils.
		ToastUtil.showMessage(SelectReceiverActivity.this, TipsUtils.getTips(SelectReceiverActivity.this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ToastUtil.showMessage(SelectReceiverActivity.this, TipsUtils.getTips(SelectReceiverActivity.this, "1000101"));
	}

	@Override
	protected void onRightTextButtonClick(Button btn) {
		super.onRightTextButtonClick(btn);
		// sections stays null until a successful response, so confirm does nothing before the list
		// loads.
		if (this.sections == null) {
			return;
		}
		//获取选中班级列表
		List<TClassWrapper> selectClassWrappers = new ArrayList<TClassWrapper>();
		for (List<ClasseInfo> lists : this.sections) {
			for (ClasseInfo classeInfo : lists) {
				if (classeInfo.isCheck) {
					selectClassWrappers.add(new TClassWrapper(true, classeInfo.Cid, classeInfo.Name));
				}
			}
		}
		
		if (getIntent().getBooleanExtra("class_fee_collect", false)) {
			//班费发布
			if (selectClassWrappers.isEmpty()) {
				return;
			}
    		Intent fee = new Intent();
    		
    		// Finds the authority of the first ticked class, which is the only one under limit 1,
    		// in the raw response. If no cid matches, the extra is omitted; break leaves only the
    		// inner loop.
    		for (TRecSchoolGroup ts : respGetRecSchoolClass.getVRecSchoolGroups()) {
    			ArrayList<TClass> tcs = ts.getVClass();

				for (TClass c : tcs) {
					if (selectClassWrappers.get(0).cid == c.cid) {
						fee.putExtra("authority", c.authority);
						break;
					}
				}
			}
    		
			fee.putExtra("class_fee_collect_class", JsonMapper.toNormalJson(selectClassWrappers));
    		// The caller receives the JSON list and authority with RESULT_OK.
    		setResult(RESULT_OK, fee);
    		finish();
		} else {
			// 持久话通知接收者为班级情况
			mPreHelper.setString("notice_receiver_list", JsonMapper.toNormalJson(selectClassWrappers));
			finish();
		}
		
	}
}
