package cn.dorrarel.xxt2.activity.classes;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.adapter.SelectClassAdapter;
import cn.dorrarel.xxt2.activity.classes.pojo.ClassCardInfo;
import cn.dorrarel.xxt2.activity.contact.MyChildrenActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.ClassListActivity;
import cn.dorrarel.xxt2.activity.login.LoginDialog;
import cn.dorrarel.xxt2.activity.setting.CreateChildActivity;
import cn.dorrarel.xxt2.activity.setting.SameChildChooseActivity;
import cn.dorrarel.xxt2.activity.setting.VerifyForBindPhoneActivity;
import cn.dorrarel.xxt2.activity.setting.pojos.TSameChildInClassCopy;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.MyListViewTo;
import cn.dorrarel.xxt2.widget.MyScrollView;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqChildTestJoinClass;
import com.qt.Apollo.TReqJoinClass;
import com.qt.Apollo.TRespChildTestJoinClass;
import com.qt.Apollo.TRespJoinClass;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TSameNameChildInClass;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SelectClassActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	public static final int TO_CLASSFEE_DETAIL = 100;
	private MyListViewTo classfee_list;
	private TextView banner_text;
	private MyScrollView myscorollView;
	private ArrayList<ClassCardInfo> classFeeList = new ArrayList<ClassCardInfo>();
	private SelectClassAdapter classFeeAdapter = null;
	private ProgressDialog dialog;
	TSameChildInClassCopy child;//若创建孩子来找班级，携带创建孩子过来，供重新创建孩子关联班级
	int type = 0;
	int from = 0;
	/**
	 * Index of the last tapped row, -1 before any tap; the 332 reply reads it to find the class
	 * being joined.
	 */
	int position = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentViewWithTop(R.layout.activity_select_class);
		initUI();
		initData();
		type = getIntent().getIntExtra("flag_tag", 0);
		from = getIntent().getIntExtra("flag_id", 0);
		if (getIntent().getParcelableExtra("child") != null) {
			child = getIntent().getParcelableExtra("child");
		}
		managerCommon.pushActivity(this);
	}

	@Override
	protected void onResume() {
		// Scrolls back to the top on every resume, including on return from a later screen.
		myscorollView.smoothScrollTo(0, 0);
		super.onResume();
	}

	private void initUI() {
		this.setTopTitle("选择班级");
		myscorollView = (MyScrollView) findViewById(R.id.myscorollView);
		classfee_list = (MyListViewTo) findViewById(R.id.classfee_list);
		classfee_list.setOnItemClickListener(this);
		banner_text = (TextView) findViewById(R.id.banner_text);
	}

	private void initData() {
		// If the extra is missing, an empty list is used so that the later size and get calls
		// work, and no adapter is created.
		classFeeList = this.getIntent().getExtras().getParcelableArrayList("classCardInfoList");
		if (classFeeList != null) {
			updateUI();
		} else {
			classFeeList = new ArrayList<ClassCardInfo>();
		}
		String class_adviser_phone = getIntent().getStringExtra("class_adviser_phone");
		// The banner appears only when a non-empty search text came along and more than one class
		// matched.
		if (!TextUtils.isEmpty(class_adviser_phone) && classFeeList.size() > 1) {
			banner_text = (TextView) findViewById(R.id.banner_text);
			String str1 = "手机号为 ";
			String str2 = class_adviser_phone;
			String str3 = " 的老师当前担任多个班级的班主任，请选择您要加入的班级";
			SpannableString ss = new SpannableString(str1 + str2 + str3);
			// Example: str1 is 5 characters long, so an 11-digit phone colours characters 5 to 15
			// (end 16 exclusive); INCLUSIVE_EXCLUSIVE leaves text inserted at the end uncoloured.
			ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.maintheme)),
					str1.length(), str1.length() + str2.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			banner_text.setText(ss);
			banner_text.setVisibility(View.VISIBLE);
		} else {
			banner_text.setVisibility(View.GONE);
		}
	}

	/**
	 * The first call creates the adapter over classFeeList; later calls only notify it, so the
	 * same list object must be changed in place.
	 */
	private void updateUI() {
		if (classFeeList != null) {
			if (classFeeAdapter == null) {
				classFeeAdapter = new SelectClassAdapter(this, classFeeList, this.mPreHelper);

				classfee_list.setAdapter(classFeeAdapter);
			} else {
				classFeeAdapter.notifyDataSetChanged();
			}
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//渠道过来或者无孩子情况进来
		if (child == null) {
			Intent intent = new Intent(this, JoinClassActivity.class);
			intent.putExtra("flag_id", from);
			intent.putExtra("flag_tag", type);
			intent.putExtra("classCardInfo", classFeeList.get(position));
			this.startActivity(intent);
		}else {//创建孩子过来
			// The dialog stays open across the 332 request and, when no same-named student exists,
			// the 302 request that follows; only the 302 reply or an error dismisses it then.
			if (dialog == null) {
				dialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在加入...");
			}
			if (!dialog.isShowing()) {
				dialog.show();
			}
			this.position = position;
			// The check sends the carried child's student uid and name with the cid of the tapped
			// class.
			TReqChildTestJoinClass mTReqChildTestJoinClass = new TReqChildTestJoinClass(child.getStudentuid(), child.getName(), classFeeList.get(position).getCid());
			THttpPackage mTHttpPackage = HttpApolloUtils.createHttpPackage(332, mTReqChildTestJoinClass, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
			HttpApolloUtils.sendHttpApolloRequest(this, "http://api.school.example:80/httpclass", mTHttpPackage, this);
		}
		
	}

	@Override
	public void onHttpApolloResponse(TRespPackage mTRespPackage, THttpPackage mTHttpPackage) {
		super.onHttpApolloResponse(mTRespPackage, mTHttpPackage);
		// A null package only closes the dialog; no message is shown.
		if (mTRespPackage != null) {
			switch (mTRespPackage.getNCMDID()) {
			case 302:
				if (dialog != null) {
					dialog.dismiss();
				}
				if (mTRespPackage.getIResult() == 0) {
					TRespJoinClass respJoinClass = JceUtils.fromJce(mTRespPackage.getVecData(), TRespJoinClass.class);
					if (respJoinClass == null) {
						ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
					} else if (!TextUtils.isEmpty(respJoinClass.getStudentId())) {
						ToastUtil.showMessage(this, "加入成功");
						// Example: from 1 reopens MyChildrenActivity; from 2 finishes the flow
						// screens and opens ClassListActivity; from 3 only finishes them.
						if (2 != from && 3 != from) {//先加入孩子条件判断
							Intent temp2 = new Intent();
							temp2.setClass(this, MyChildrenActivity.class);
							temp2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
									| Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(temp2);
						} else {// 其他情况全部finsh 如老师端记录本，我的老师里面入口，渠道来源
								managerCommon.finishActivity(JoinClassActivity.class);
								managerCommon.finishActivity(SelectClassActivity.class);
								managerCommon.finishActivity(SearchClassByCustomActivity.class);
								managerCommon.finishActivity(AddClassActivity.class);
								managerCommon.finishActivity(SearchByClassAdviserActivity.class);
								managerCommon.finishActivity(SearchClassActivity.class);
								managerCommon.finishActivity(CreateChildActivity.class);
								finish();
								
								if (2 == from) {
									Intent temp3 = new Intent(this, ClassListActivity.class);
									startActivity(temp3);
								}
						}
						// from 4 has already taken the MyChildrenActivity branch above, because 4
						// is neither 2 nor 3, and then also closes the search, selection and
						// create-child screens.
						if (from == 4) {
							managerCommon.finishActivity(SearchClassByCustomActivity.class);
							managerCommon.finishActivity(SelectClassActivity.class);
							managerCommon.finishActivity(CreateChildActivity.class);
						}
					}
				}else if (3025 == mTRespPackage.getIResult()) {
					ToastUtil.showErrorMessageToast(this, mTRespPackage.getSMessage());
					if (2 != from && 3 != from) {//先加入孩子条件判断
						Intent temp3 = new Intent();
						temp3.setClass(this, MyChildrenActivity.class);
						temp3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(temp3);
					} else {// 其他情况全部finsh 如老师端记录本，我的老师里面入口，渠道来源
							managerCommon.finishActivity(JoinClassActivity.class);
							managerCommon.finishActivity(SelectClassActivity.class);
							managerCommon.finishActivity(SearchClassByCustomActivity.class);
							managerCommon.finishActivity(AddClassActivity.class);
							managerCommon.finishActivity(SearchByClassAdviserActivity.class);
							managerCommon.finishActivity(SearchClassActivity.class);
							managerCommon.finishActivity(CreateChildActivity.class);
							finish();
							
						}
					if (from == 4) {
						managerCommon.finishActivity(SearchClassByCustomActivity.class);
						managerCommon.finishActivity(SelectClassActivity.class);
						managerCommon.finishActivity(CreateChildActivity.class);
					}
				} else if (3023 == mTRespPackage.getIResult()) {
					// The dialog shows the server message; its positive button opens
					// VerifyForBindPhoneActivity with flag_tag 11 and need_to_join set, and its
					// negative button has no listener.
					NotiDialog notiDialog = new LoginDialog(this)
					.showDialog("", mTRespPackage.getSMessage() + "", "好","去绑定");
					notiDialog.setNegativeListener(null);
					notiDialog.setPositiveListener(new View.OnClickListener() {
	
						@Override
						public void onClick(View v) {
							Intent temp = new Intent(SelectClassActivity.this, VerifyForBindPhoneActivity.class);
							temp.putExtra("flag_id", from);
							temp.putExtra("flag_tag", 11);
							temp.putExtra("need_to_join", true);
							SelectClassActivity.this.startActivity(temp);
						}
					});
				} else {
					ToastUtil.showErrorMessageDialog(this, mTRespPackage.getSMessage());
				}
				break;
			case 332:
				// Dispatches on the result of the same-name check.
				switch (mTRespPackage.getIResult()) {
				case 0:
					TRespChildTestJoinClass mTRespChildTestJoinClass = JceUtils.fromJce(mTRespPackage.getVecData(), TRespChildTestJoinClass.class);
					List<TSameNameChildInClass> sameList = mTRespChildTestJoinClass.getVSameNameStudent();
						// When same-named students exist, each copy keeps the new child's name but
						// takes the matched student's uid, phone, photo and role.
						if (!StringUtil.listIsEmpty(sameList)) {//有相同孩子
						if (dialog != null) {
							dialog.dismiss();
						}
						ArrayList<TSameChildInClassCopy> sameListcopy = new ArrayList<TSameChildInClassCopy>();
						for (TSameNameChildInClass mTSameNameChildInClass : sameList) {
							TSameChildInClassCopy mTSameChildInClassCopy = new TSameChildInClassCopy();
							mTSameChildInClassCopy.setName(child.getName());//修改成新建孩子名字
							mTSameChildInClassCopy.setStudentuid(mTSameNameChildInClass.getStudentuid());
							mTSameChildInClassCopy.setMobilephone(mTSameNameChildInClass.getMobilephone());
							mTSameChildInClassCopy.setPhoto(mTSameNameChildInClass.getPhoto());
							mTSameChildInClassCopy.setRole(mTSameNameChildInClass.getRole());
							sameListcopy.add(mTSameChildInClassCopy);
						}
						if (!StringUtil.listIsEmpty(sameListcopy)) {// 有重名小孩
							Intent i = new Intent();
							i.setClass(this, SameChildChooseActivity.class);
							i.putParcelableArrayListExtra("samechild", sameListcopy);
							i.putExtra("child", child);//返回孩子
							// Passes the tapped class's id and code and both flags, so the choice
							// screen can finish the join itself.
							i.putExtra("classId", classFeeList.get(position).getCid());
							i.putExtra("classCode", classFeeList.get(position).getClassCode());
							i.putExtra("flag_tag", type);
							i.putExtra("flag_id", from);//来自哪里查找班级
							startActivity(i);
						}
						
					}
						else {//没有相同相同孩子
							// With no same-named student, the join request goes out straight away,
							// using the tapped class, mPreHelper.getId() and the carried child's
							// name, role and uid; its reply comes back through the 302 case.
							if (position > -1) {
								ClassCardInfo info=classFeeList.get(position);
								if (info != null) {
									TReqJoinClass tReqJoinClass=new TReqJoinClass(info.getCid(),mPreHelper.getId(),(short)1,info.getClassCode(),child.getName(),child.getRole(),"",child.getStudentuid());
									THttpPackage httpPackage=HttpApolloUtils.createHttpPackage(302, tReqJoinClass, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
									HttpApolloUtils.sendHttpApolloRequest(this, "http://api.school.example:80/httpclass", httpPackage, this);
								}
							}
						}
					break;
				// Result 3321 is the only check result answered with a fixed local message.
				case 3321:
					if (dialog != null) {
						dialog.dismiss();
					}
					ToastUtil.showMessage(this, "已经加入此班级，无需重复加入");
					break;
					
				default:
					if (dialog != null) {
						dialog.dismiss();
					}
					ToastUtil.showErrorMessageToast(this, mTRespPackage.getSMessage());
					break;
				}
				break;
				
			// Replies with any other command id are ignored apart from closing the dialog.
			default:
				if (dialog != null) {
					dialog.dismiss();
				}
				break;
			}
		}else {
			if (dialog != null) {
				dialog.dismiss();
			}
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage mTHttpPackage) {
		// Like the other failure paths, this only dismisses the dialog and keeps it for the next
		// request.
		super.onHttpApolloTimeout(mTHttpPackage);
		if (dialog != null){
			dialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));//请求超时。
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage mTHttpPackage) {
		// The position field keeps its value, so a later tap overwrites it before it is read
		// again.
		super.onHttpApolloNetUnavialable(mTHttpPackage);
		if (dialog != null){
			dialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));//当前无网络！
	}

}
