/*
 * Shows the settings screen for one class, taken from the intent extra "TClassCopy", and lets the
 * user change the join-verification mode, dissolve the class or leave it. Each action sends a
 * request through HttpApolloUtils with this activity as callback. onHttpApolloResponse routes the
 * reply by command id (304, 305, 308) and, for 308, also by sequence number (110 or 111). On
 * success the TClass cached by App is updated or removed, saveClassGroups persists the cache, and
 * updateUI redraws the views from classCopy. Edits made in child screens come back through
 * onActivityResult, or are re-read from App in onRestart.
 */
package cn.dorrarel.xxt2.activity.contact.pcontact;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.pojo.ClassCardInfo;
import cn.dorrarel.xxt2.activity.contact.pojos.TClassCopy;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.SettingDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.TClass;
import com.qt.Apollo.TClassGroup;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqClassInfo;
import com.qt.Apollo.TReqExitClass;
import com.qt.Apollo.TReqSetClass;
import com.qt.Apollo.TRespClassInfo;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TSchool;

import java.util.UUID;

public class ClassManageActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Working copy of the class shown. It is replaced after a 304 reply and when onRestart finds a
	 * saved copy, so handlers must read it at the time they run.
	 */
	TClassCopy classCopy;
	private ImageView mPhotoImg;
	private TextView mPhone, mName;
	private SettingDialog dialog;
	/**
	 * Indexed by the joinverify value. The dialog position 0, 1 or 2 is sent as that same value,
	 * and updateUI only shows a label for values in that range.
	 */
	private String[] selectPics = {"允许任何人加入", "需要身份验证", "不允许任何人加入"};
	ProgressDialog progressDialog;
	ClassCardInfo classCardInfo = new ClassCardInfo();
	/**
	 * Mode last sent by doSetClassVerify. The 110 reply handler copies it into classCopy and the
	 * cached TClass, so it has to be set before the request goes out.
	 */
	int verify = -1;

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_class_manage);
		// The extra is required: initView, updateUI and doGetClassInfo all dereference classCopy
		// without a null check.
		classCopy = (TClassCopy) this.getIntent().getSerializableExtra("TClassCopy");
		initView();
		classCardInfo.setCid(1);
		classCardInfo.setClassCode("001");
		classCardInfo.setCName("001");
		classCardInfo.setMasterName("001");
		verify = classCopy.getJoinverify();
		updateUI(classCopy);
		// The screen is first drawn from the passed copy, then redrawn when the 304 reply arrives.
		doGetClassInfo();
	}

	/**
	 * Authority 2, 3 and 4 hide the bottom bar and both arrows. Authority 3 and 4 also hide the
	 * subject row, and only 4 hides dissolve_class. Views are only ever hidden here, never shown
	 * again, so a later call with another authority leaves them hidden.
	 */
	private void updateUI(TClassCopy classCopy) {
		if(2 == classCopy.getAuthority()){
			// 1.老师
			findViewById(R.id.bottom_lly).setVisibility(View.GONE);
			findViewById(R.id.arr2).setVisibility(View.INVISIBLE);
			findViewById(R.id.arr1).setVisibility(View.INVISIBLE);
			((TextView) ClassManageActivity.this.findViewById(R.id.quit_tv)).setText("退出班级");
		} else if(3 == classCopy.getAuthority() || 4 == classCopy.getAuthority()) { // 2.家长
			findViewById(R.id.bottom_lly).setVisibility(View.GONE);
			findViewById(R.id.arr2).setVisibility(View.INVISIBLE);
			findViewById(R.id.arr1).setVisibility(View.INVISIBLE);
			findViewById(R.id.teaching_subjects_layout).setVisibility(View.GONE);
			findViewById(R.id.subjiect_line).setVisibility(View.GONE);
			((TextView) ClassManageActivity.this.findViewById(R.id.quit_tv)).setText("退出班级");
			if (4 == classCopy.getAuthority()) {
				findViewById(R.id.dissolve_class).setVisibility(View.GONE);
			}
		}
		// 学校名称
		TextView schoolName = (TextView)findViewById(R.id.school_name);
		String name = classCopy.getTSchool() == null ? null : classCopy.getTSchool().getName();
		schoolName.setText(TextUtils.isEmpty(name) ? "未设置" : name);
		// 班级名称
		TextView classCode = (TextView)findViewById(R.id.class_code);
		classCode.setText(classCopy.getName());
		TextView teacherCount = (TextView) findViewById(R.id.teaching_subjects);
		// 班级验证模式
		if (classCopy.getJoinverify() >= 0 && 2 >= classCopy.getJoinverify()) {
			teacherCount.setText(selectPics[classCopy.getJoinverify()]);
		}
		TextView teachingSubject = (TextView) findViewById(R.id.teaching_subjects1);
		//教授科目
		teachingSubject.setText(TextUtils.isEmpty(classCopy.getSubject()) ? "未设置" : classCopy.getSubject());

		TextView classCode1 = (TextView)findViewById(R.id.class_code1);
		//创建者
		if (classCopy.getCreateType() == 0) {
			if (TextUtils.isEmpty(classCopy.getCode())) {
				classCode1.setText("系统");
			} else {
				String a = " (系统)";
				String classcode = classCopy.getCode();
				SpannableString b = new SpannableString(classcode + a);
				// Only the code is colored. For the code "AB12" the span covers 0..4, and the
				// suffix keeps the default color.
				b.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.maintheme)), 0, classcode.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                classCode1.setText(b);
			}
		} else {
			if (TextUtils.isEmpty(classCopy.getCode())) {
				classCode1.setText("");
			} else {
				classCode1.setTextColor(getResources().getColor(R.color.maintheme));
				classCode1.setText(classCopy.getCode());
			}
		}
	}

	@Override
	public final void onClick(View v) {
		// Each child screen gets its own request code: 1 name, 2 school, 3 adviser, 4 subject.
		// Only 4 is handled in onActivityResult; the others show up only if App holds an updated
		// copy when onRestart runs.
		switch (v.getId()) {
			case R.id.school_name_layout:
				Intent intent2 = new Intent(this, ModifySchoolNameActivity.class);
				intent2.putExtra("TClassCopy", classCopy);
				startActivityForResult(intent2, 2);
				break;
			case R.id.class_name_layout:
				Intent intent = new Intent(this, ModifyClassNameActivity.class);
				intent.putExtra("TClassCopy", classCopy);
				startActivityForResult(intent, 1);
				break;
			case R.id.teaching_subjects_layout:
				Intent intent5 = new Intent(this, ModifyTeachingSubjectsActivity.class);
				intent5.putExtra("subject", classCopy.getSubject());
				intent5.putExtra("classId", classCopy.getCid());
				startActivityForResult(intent5, 4);
				break;

			case R.id.identity_verify: // 身份验证
				showShareDialog();

				break;
			case R.id.transfer_class_adviser:
				Intent intent3 = new Intent(this, SelectClassAdviserActivity.class);
				intent3.putExtra("TClassCopy", classCopy);
				startActivityForResult(intent3, 3);
				break;
			case R.id.dissolve_class:
				quitConfirm();
				break;
			default:
				break;
		}
	}

	private void initView() {
		setTopTitle("班级设置");

		// The name and school rows only become clickable for authority 1. The other rows always
		// get this listener, even when updateUI hides them.
		if (1 == classCopy.getAuthority()) {
			initRelativeLayout(R.id.class_name_layout);
			initRelativeLayout(R.id.school_name_layout);
		}

		initRelativeLayout(R.id.identity_verify);
		initRelativeLayout(R.id.transfer_class_adviser);
		initRelativeLayout(R.id.dissolve_class);
		initRelativeLayout(R.id.teaching_subjects_layout);
		mPhotoImg = (ImageView) this.findViewById(R.id.user_photo);
		mPhone = (TextView) this.findViewById(R.id.me_phone);
		mName = (TextView) this.findViewById(R.id.me_name);
	}

	private void initRelativeLayout(int id) {
		findViewById(id).setOnClickListener(this);
	}

	@Override
	protected void onLeftIconButtonClick(Button button) {
		// Both exits return RESULT_OK with an empty intent. Only the leave reply under 308 adds
		// "cid".
		Intent intent = new Intent();
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	/**
	 * Looks the class up again in App's cache, so edits saved by child screens appear. When App
	 * has no match, the current copy stays.
	 */
	private void initData() {
		TClassCopy saved = ((App) getApplication()).getTClassCopy(classCopy);
		if (saved != null) {
			classCopy = saved;
			updateUI(classCopy);
		}
	}
	
	@Override
	protected void onRestart() {
		// Runs before super.onRestart, so the views are refreshed before the screen shows again.
		initData();
		super.onRestart();
	}

	/**
	 * 解散或退出班级确认
	 */
	private void quitConfirm() {
		String msg;
		// Authority 1 dissolves the class, authority 3 gets a message naming the child and the
		// class, and any other authority leaves.
		if (1 == classCopy.getAuthority()) {
			msg = "解散班级后，班内所有的通知、班费等信息将全部丢失，你确定要这么做吗？";
		} else if(3 == classCopy.getAuthority()) {
			msg = "此操作会让你和你的孩子“" + classCopy.getChildName() + "”退出班级 " + classCopy.getName() + "，确定要这么做吗？";
		} else {
			msg = "退出班级后，您将不能发送作业、通知等信息给当前班级。";
		}
		NotiDialog dialog = new NotiDialog(this, "" + msg);
		dialog.show();
		dialog.setOkButtonText("确定");
		dialog.setPositiveListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Authority is read again when the button is pressed, because a 304 reply may have
				// replaced classCopy in between.
				if (1 == classCopy.getAuthority()) {
					doSetClassDissolveClass();
				} else {
					doExitClass();
				}
			}
		}).setNegativeListener(null);

	}

	/**
	 * 显示身份验证设置弹出框
	 */
	private void showShareDialog() {
		AdapterView.OnItemClickListener thListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// The list position is itself the verify value sent.
				switch (position) {
					case 0:
						doSetClassVerify(0);
						break;
					case 1:
						doSetClassVerify(1);
						break;
					case 2:
						doSetClassVerify(2);
						break;
				}

				dialog.dismiss();
			}
		};
		// A new dialog is built on each call and stored in the field, so the item listener can
		// dismiss it.
		dialog = new SettingDialog(this, "", selectPics, thListener);

		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (Activity.RESULT_OK == resultCode) {
			if (4 == requestCode) {
				String subject = data.getStringExtra("subject");
				// An unchanged subject is ignored. A changed one is written to the cached TClass
				// and saved, then copied into classCopy before the redraw.
				if (!subject.equals(classCopy.getSubject())) {
					TClass tclass = ((App) getApplication()).getTClassByTClass(classCopy);
					if (tclass != null) {
						tclass.setSubject(subject);
						((App) getApplication()).saveClassGroups();
					}
					classCopy.setSubject(subject);
					updateUI(classCopy);
				}
			}
		}
	}

	/**
	 * 设置身份验证
	 */
	private void doSetClassVerify(int verify) {
		// The waiting dialog is created once and reused by all three actions, so its text is that
		// of whichever action created it first.
		if (progressDialog == null) {
			progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在设置身份验证");
		}
		if(!progressDialog.isShowing()) {
			progressDialog.show();
		}
		this.verify = verify;
		TSchool school = classCopy.getTSchool();
		// Argument 2 with sequence 110 sets the mode. Dissolving uses 4 with 111 on the same
		// command 308, and the reply handler tells the two apart only by sequence.
		TReqSetClass param = new TReqSetClass(classCopy.getCid(), 2, school, verify, classCopy.getName(), "", 0, 0);
		THttpPackage request = HttpApolloUtils.createHttpPackage(308, param, 110L, createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.example:80/httpclass", request, this);
	}

	/**
	 * 解散班级
	 */
	private void doSetClassDissolveClass() {
		if (progressDialog == null) {
			progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在解散班级");
		}
		if(!progressDialog.isShowing()) {
			progressDialog.show();
		}
		TSchool school = classCopy.getTSchool();
		// Passes the stored joinverify, not this.verify, along with the dissolve request.
		TReqSetClass param = new TReqSetClass(classCopy.getCid(), 4, school, classCopy.getJoinverify(), classCopy.getName(), "", 0, 0);
		THttpPackage request = HttpApolloUtils.createHttpPackage(308, param, 111L, createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.example:80/httpclass", request, this);
	}

	/**
	 * 退出班级
	 */
	private void doExitClass() {
		if (progressDialog == null) {
			progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在退出班级");
		}
		if(!progressDialog.isShowing()) {
			progressDialog.show();
		}
		// The flag is 1 when authority is 3 and 0 otherwise, and is sent with the child id from
		// classCopy.
		TReqExitClass param = new TReqExitClass(classCopy.getCid(), 3 == classCopy.getAuthority() ? 1 : 0, classCopy.getChildId());
		// A random sequence is enough here, because the 305 reply is matched by command id alone.
		THttpPackage request = HttpApolloUtils.createHttpPackage(305, param, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.example:80/httpclass", request, this);
	}

	/**
	 * Fetches fresh class data without a waiting dialog. A failure still reaches the generic error
	 * branch of the response handler.
	 */
	private void doGetClassInfo() {
		TReqClassInfo param = new TReqClassInfo(classCopy.getCid(), classCopy.getAuthority(), classCopy.getChildId());
		THttpPackage request = HttpApolloUtils.createHttpPackage(304, param, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.example:80/httpclass", request, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage request) {
		super.onHttpApolloResponse(respPackage, request);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (308 == respPackage.getNCMDID() && respPackage.getIResult() == 0) {
			// The accepted mode comes from the verify field, not from the reply.
			if (110L == respPackage.getISequence()) {
				ToastUtil.showMessage(ClassManageActivity.this, "设置身份验证成功");
				classCopy.setJoinverify(verify);
				TClass tclass = ((App) getApplication()).getTClassByTClass(classCopy);
				if(tclass != null) {
					tclass.setJoinverify(verify);
					((App) getApplication()).saveClassGroups();
				}
				updateUI(classCopy);
			} else if (111L == respPackage.getISequence()){
				ToastUtil.showMessage(ClassManageActivity.this, "解散班级成功");
				// The TClass is removed from its group, and a group left empty is dropped, before
				// saving. If either lookup fails, the cache is left as is.
				TClass tclass = ((App) getApplication()).getTClassByTClass(classCopy);
				TClassGroup classGroup = ((App) getApplication()).getClassGroupByTClass(classCopy);
				if(tclass != null && classGroup!=null&&classGroup.getVClasses()!=null) {
					classGroup.getVClasses().remove(tclass);
					if (classGroup.getVClasses().size() == 0) {
						((App) getApplication()).removeClassGroup(classGroup);
					}
					((App) getApplication()).saveClassGroups();
				}
				managerCommon.finishActivity(ClassDetailActivity.class);
				finish();
			} else {
				ToastUtil.showMessage(ClassManageActivity.this, "退班成功");
				TClass tclass = ((App) getApplication()).getTClassByTClass(classCopy);
				TClassGroup classGroup = ((App) getApplication()).getClassGroupByTClass(classCopy);
				if (tclass != null && classGroup != null && classGroup.getVClasses() != null) {
					classGroup.getVClasses().remove(tclass);
					if (classGroup.getVClasses().size() == 0) {
						((App) getApplication()).removeClassGroup(classGroup);
					}
					((App) getApplication()).saveClassGroups();
				}
				Intent intent = new Intent();
				intent.putExtra("cid", classCopy.getCid());
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		} else if (305 == respPackage.getNCMDID() && respPackage.getIResult() == 0) {
			ToastUtil.showMessage(ClassManageActivity.this, "退班成功");
			TClass tclass = ((App) getApplication()).getTClassByTClass(classCopy);
			TClassGroup classGroup = ((App) getApplication()).getClassGroupByTClass(classCopy);
			if(tclass != null && classGroup!=null && classGroup.getVClasses()!=null) {
            	classGroup.getVClasses().remove(tclass);
            	if (classGroup.getVClasses().size() == 0) {
            		((App) getApplication()).removeClassGroup(classGroup);
				}
            	((App) getApplication()).saveClassGroups();
            }
            
			managerCommon.finishActivity(ClassDetailActivity.class);
			finish();
		} else if (304 == respPackage.getNCMDID() && respPackage.getIResult() == 0) {
			// A null decode or a missing class leaves the screen unchanged.
			TRespClassInfo respClassInfo = JceUtils.fromJce(respPackage.getVecData(), TRespClassInfo.class);
			if (respClassInfo != null && respClassInfo.getTClass() != null) {
				TClass param = respClassInfo.getTClass();
				// Fields are copied onto the cached object, so other holders of that TClass see
				// the new values. If App has no match, nothing is updated, classCopy included.
				TClass tclass = ((App) getApplication()).getTClassByTClass(classCopy);
				if (tclass != null) {
					tclass.setCid(param.cid);
					tclass.setName(param.name);
					tclass.setCode(param.code);
					tclass.setTSchool(param.tSchool);
					tclass.setAuthority(param.authority);
					tclass.setStudentTotal(param.studentTotal);
					tclass.setTeacherTotal(param.teacherTotal);
					tclass.setSubject(param.subject);
					tclass.setYear(param.year);
					tclass.setStid(param.stid);
					tclass.setType(param.type);
					tclass.setMasterName(param.masterName);
					tclass.setJoinverify(param.joinverify);
					tclass.setCreateType(param.createType);
					tclass.setChildName(param.childName);
					tclass.setClassFee(param.classFee);
					((App) getApplication()).saveClassGroups();
					// childId is saved first and put back on the rebuilt copy, so later requests
					// keep the id that came with the intent.
					String childId = classCopy.getChildId();
					classCopy = new TClassCopy(tclass);
					classCopy.setChildId(childId);
					updateUI(classCopy);
				}
			}
		} else {
			// A failed dissolve gets an error dialog. Every other failure, 304 included, gets a
			// toast with the server message.
			if (111L == respPackage.getISequence()) {
				ToastUtil.showErrorMessageDialog(ClassManageActivity.this, respPackage.getSMessage());
			} else {
				ToastUtil.showErrorMessageToast(ClassManageActivity.this, respPackage.getSMessage());
			}
		}
	}

	/**
	 * Timeout and no-network both dismiss the waiting dialog and show a tip looked up by a fixed
	 * key.
	 */
	@Override
	public void onHttpApolloTimeout(THttpPackage request) {
		super.onHttpApolloTimeout(request);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ToastUtil.showMessage(ClassManageActivity.this, TipsUtils.getTips(ClassManageActivity.this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage request) {
		super.onHttpApolloNetUnavialable(request);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ToastUtil.showMessage(ClassManageActivity.this, TipsUtils.getTips(ClassManageActivity.this, "1000101"));
	}

}
