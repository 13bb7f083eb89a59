/*
 * Lets the user join the class described by the "classCardInfo" extra, either as a teacher or,
 * when "flag_tag" is 1, as a parent on behalf of a child. Parents pick a child, and the join first
 * sends command 332 with that child. The 332 response either leads straight to a 302 join request
 * or opens SameChildChooseActivity with the returned same-name students. Teachers must enter a
 * teaching subject and send 302 directly. A successful 302 updates the stored user type and
 * remembered child, closes the helper activities on the shared stack, and routes by the "flag_id"
 * value kept in from.
 */
package cn.dorrarel.xxt2.activity.classes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.pojo.ClassCardInfo;
import cn.dorrarel.xxt2.activity.contact.MyChildrenActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.ClassListActivity;
import cn.dorrarel.xxt2.activity.login.LoginDialog;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.activity.setting.CreateChildActivity;
import cn.dorrarel.xxt2.activity.setting.SameChildChooseActivity;
import cn.dorrarel.xxt2.activity.setting.VerifyForBindPhoneActivity;
import cn.dorrarel.xxt2.activity.setting.pojos.TSameChildInClassCopy;
import cn.dorrarel.xxt2.apollo.pojos.user.TChildCopy;
import cn.dorrarel.xxt2.biz.UserBiz;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.User;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.SettingDialog;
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

public class JoinClassActivity extends BaseActivity implements View.OnClickListener {
	private EditText teaching_subjects_edit, student_name_edit, relation_edit;
	private Button teaching_subjects_edit_dbtn, student_name_edit_dbtn,
			relation_edit_dbtn;
	/**
	 * The child the join is sent for. It is set by initData, the chooser dialog or a
	 * CreateChildActivity result, and it must be non-null before a parent join is sent.
	 */
	TChildCopy childCopy;
	private TextView className, classCode, classAdviserName, child_name;
	ClassCardInfo classCardInfo;
	PopupWindow helpWindow;
	ImageView help;
	/**
	 * Weighted length of the relation text as last counted by its watcher: 2 per Chinese
	 * character, 1 otherwise, capped at 20.
	 */
	int charSum = 0;
	private ProgressDialog dialog;
	/**
	 * Read from "flag_tag" and passed to doJoinClass as the request type; the 302 response handler
	 * also branches on it.
	 */
	int type = 0;// 0为老师，1为家长
	/**
	 * Read from "flag_id". After a finished join it picks the next screen: 1 opens
	 * MainTabActivity, 2 opens ClassListActivity, 4 opens MyChildrenActivity. It is also forwarded
	 * to the bind-phone and same-child screens.
	 */
	int from = 0;
	private SettingDialog settingDialog;
	/**
	 * Candidates for the child chooser. initData fills it for the current identity, and
	 * showChildDialog replaces it with the current user's children.
	 */
	List<TChildCopy> childCopies = new ArrayList<TChildCopy>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_join_class);
		initView();
		initData();
		// Read after initData, so nothing in initData may depend on from.
		from = getIntent().getIntExtra("flag_id", 0);
		// Registers this activity with managerCommon, which later closes other registered screens
		// by class.
		managerCommon.pushActivity(this);
	}

	/**
	 * Fills the class card from the intent extra, which must be present or the getters fail. It
	 * shows only the container that matches the role.
	 */
	private void initData() {
		type = getIntent().getIntExtra("flag_tag", 0);
		classCardInfo = getIntent().getParcelableExtra("classCardInfo");
		className.setText(classCardInfo.getCName());
		classCode.setText(classCardInfo.getClassCode());
		classAdviserName.setText(classCardInfo.getMasterName());
		// Parent role: if exactly one child exists it is chosen at once. With several children,
		// the one whose sid matches the "ChildId" + user id preference, saved after an earlier
		// parent join, is preselected. Otherwise the user must pick a child.
		if (1 == type) {
			findViewById(R.id.teacher_container).setVisibility(View.GONE);
			childCopies.addAll(new UserBiz(this)
					.getTChildCopy(getCurrentIdentityId()));
			if (childCopies != null && childCopies.size() == 1) {
				childCopy = childCopies.get(0);
				child_name.setText(childCopy.getName());
			} else if (childCopies != null && childCopies.size() > 1) {
				String childId = mPreHelper.getString(
						"ChildId" + mPreHelper.getId(), "");
				if (!TextUtils.isEmpty(childId)) {
					for (TChildCopy tChildCopy : childCopies) {
						if (childId.equals(tChildCopy.getSid())) {
							childCopy = tChildCopy;
							child_name.setText(childCopy.getName());
							break;
						}
					}
				}
			}
		} else {
			findViewById(R.id.guarder_container).setVisibility(View.GONE);
		}
	}

	/**
	 * Sets up the title bar, the views, the clear buttons and the text watchers. It must run
	 * before initData, which writes into the TextViews found here.
	 */
	private void initView() {
		setTopTitle("加入班级");
		setRightTextButton("立即加入");
		showRightTextButton();
		Button cancel = (Button) findViewById(R.id.top_bar_left_btn);
		cancel.setVisibility(View.VISIBLE);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonUtils.hideInputMethod(JoinClassActivity.this);
				finish();
			}
		});

		teaching_subjects_edit = (EditText) findViewById(R.id.teaching_subjects_edit);
		student_name_edit = (EditText) findViewById(R.id.student_name_edit);
		relation_edit = (EditText) findViewById(R.id.relation_edit);
		teaching_subjects_edit_dbtn = (Button) findViewById(R.id.teaching_subjects_edit_dbtn);
		student_name_edit_dbtn = (Button) findViewById(R.id.student_name_edit_dbtn);
		relation_edit_dbtn = (Button) findViewById(R.id.relation_edit_dbtn);
		className = (TextView) findViewById(R.id.class_name);
		classCode = (TextView) findViewById(R.id.class_code);
		classAdviserName = (TextView) findViewById(R.id.class_adviser_name);
		child_name = (TextView) findViewById(R.id.child_name);
		help = (ImageView) findViewById(R.id.help);
		teaching_subjects_edit_dbtn.setOnClickListener(this);
		student_name_edit_dbtn.setOnClickListener(this);
		relation_edit_dbtn.setOnClickListener(this);
		help.setOnClickListener(this);
		// Each clear button is shown only while its field has text. This watcher and the next one
		// do that for subjects and student name.
		teaching_subjects_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2,
					int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() > 0) {
					teaching_subjects_edit_dbtn.setVisibility(View.VISIBLE);
				} else {
					teaching_subjects_edit_dbtn.setVisibility(View.INVISIBLE);
				}
			}
		});
		student_name_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2,
					int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() > 0) {
					student_name_edit_dbtn.setVisibility(View.VISIBLE);
				} else {
					student_name_edit_dbtn.setVisibility(View.INVISIBLE);
				}
			}
		});
		// Limits the relation text to a weighted length of 20, where a Chinese character counts 2
		// and any other character counts 1.
		relation_edit.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;// 监听前的文本

			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2,
					int arg3) {
				if (charSum <= 20) {
					temp = s;
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				int max = 0;//计算总长度
				boolean needCahnge = false;//是否需要更改当前长度
				// Adds up the weights and cuts the text just before the character that passes 20.
				// For example, ten Chinese characters make 20 and are kept; an eleventh makes 22
				// at i = 10, so the text becomes the first ten.
				for (int i = 0; i <s.length(); i++) {
					if (CommonUtils.isChinese(s.charAt(i))) {
						max = max + 2;
					}else{
						max++;
					}
					if (max>20) {
						temp = s.subSequence(0, i);
						// setText re-enters this watcher with the shortened text. That nested call
						// sets charSum and the clear button, which is why needCahnge skips the
						// visibility update here.
						relation_edit.setText(temp);
						relation_edit.setSelection(temp.length());
						// Resetting max to 20 means every later character also passes the limit
						// and keeps the cut at the first overflow point.
						max = 20;
						needCahnge = true;
					}
				}
				charSum = max;
				if (!needCahnge) {
					if (s.toString().length() > 0) {
						relation_edit_dbtn.setVisibility(View.VISIBLE);
					} else {
						relation_edit_dbtn.setVisibility(View.INVISIBLE);
					}
				}
			}
		});
		findViewById(R.id.select_child).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dispatches clicks from the child selector, the three clear buttons and the help icon,
		// all registered in initView.
		switch (v.getId()) {
		case R.id.select_child:
			showChildDialog();
			break;
		case R.id.teaching_subjects_edit_dbtn:
			teaching_subjects_edit.setText("");
			break;
		case R.id.student_name_edit_dbtn:
			student_name_edit.setText("");
			break;
		case R.id.relation_edit_dbtn:
			relation_edit.setText("");
			break;
		// If the input method reports active, the keyboard is hidden first and the help popup is
		// posted 200 ms later through handlerJoin. This lets the layout settle before the popup is
		// placed.
		case R.id.help:
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			boolean isOpen = imm.isActive();// 是否打开
			// 打开状态，隐藏键盘，延迟200ms弹出帮助信息
			if (isOpen) {
				CommonUtils.hideInputMethod(this);
				handlerJoin.sendEmptyMessageDelayed(1, 200);
			} else {
				// 键盘未打开，直接显示帮助信息
				showHelp();
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Reloads the user's children and shows them in a SettingDialog, followed by one extra entry
	 * that opens CreateChildActivity.
	 */
	private void showChildDialog() {
		AdapterView.OnItemClickListener thListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// List positions are offset by one and position 0 is ignored. With two children,
				// positions 1 and 2 select childCopies 0 and 1, and position 3 is the add entry.
				// Request code 1 brings the new child back through onActivityResult.
				if (position > 0) {
					if (position == childCopies.size() + 1) {
						Intent intent = new Intent(JoinClassActivity.this,
								CreateChildActivity.class);
						intent.putExtra("flag_id", 3);
						intent.putExtra("flag_tag", 1);
						startActivityForResult(intent, 1);
					} else {
						childCopy = childCopies.get(position - 1);
						child_name.setText(childCopy.getName());
					}
					settingDialog.dismiss();
				}

			}
		};
		childCopies = new UserBiz(this).getMyTChildCopy(mPreHelper.getId());
		// Array holds one slot per child plus the trailing add entry, so its length is always at
		// least 1, even with no children.
		String[] selectPics = new String[childCopies.size() + 1];
		for (int i = 0; i < childCopies.size(); i++) {
			selectPics[i] = childCopies.get(i).getName();
		}
		selectPics[childCopies.size()] = "添加孩子";
		settingDialog = new SettingDialog(this, "选择进班的孩子", selectPics,
				thListener);
		settingDialog.show();

	}

	/**
	 * Only message 1 is handled; it shows the delayed help popup queued from the help click.
	 */
	@SuppressLint("HandlerLeak")
	Handler handlerJoin = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 1:
				showHelp();
				break;
			}
		};
	};

	/**
	 * Builds a full-width popup with tip text, where empty tip text leaves the layout's own text.
	 * It places the popup above the help icon.
	 */
	@SuppressWarnings("deprecation")
	private void showHelp() {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(
				JoinClassActivity.this).inflate(
				R.layout.popup_student_name_help, null);
		String helpContent = TipsUtils.getTips(this, "1205003");
		if (!TextUtils.isEmpty(helpContent)) {
			TextView textView = (TextView) layout.findViewById(R.id.help_content);
			textView.setText(helpContent);
		}
		// Measuring with UNSPECIFIED specs gives the popup's natural height before it is shown,
		// which the offset below needs.
		layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		helpWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		// A background drawable is set so that the focusable PopupWindow closes on an outside
		// touch.
		helpWindow.setBackgroundDrawable(new BitmapDrawable());
		int popHeight = layout.getMeasuredHeight();
		int helpHeight = help.getMeasuredHeight();
		// A negative y offset lifts the dropdown above its anchor. For example, popHeight 300 and
		// helpHeight 40 give yoff = 300 + 72 = 372, so the popup is shown at -372.
		int yoff = popHeight + (int) (helpHeight * 1.8);
		float density = getResources().getDisplayMetrics().density;
		yoff = 0 - yoff;
		helpWindow.showAsDropDown(help, 0, yoff);
		helpWindow.update();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK. Request 1 comes from the add-child entry, whose result carries
		// "studentUid". The new child is looked up for the current user and selected only if
		// found.
		if (-1 == resultCode) {
			switch (requestCode) {
			case 1:
				String sid = data.getStringExtra("studentUid");
				if (sid != null) {
					childCopy = new UserBiz(this).getMyTChildCopy(sid,
							mPreHelper.getId());
					if (childCopy != null) {
						child_name.setText(childCopy.getName());
					}
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onRightTextButtonClick(Button v) {
		super.onRightTextButtonClick(v);
		// The int role is narrowed to short because both request types take a short.
		doJoinClass((short) type);
	}

	/**
	 * Sends the join for the given role, sharing one lazily created waiting dialog. The dialog
	 * stays open until a response, timeout or network error callback dismisses it.
	 */
	private void doJoinClass(short type) {
		String childName = "";
		String sid = "";
		if (dialog == null) {
			dialog = new WaitingDialog(this, R.style.cancel_dialog_style,
					"正在加入班级");
		}
		// Parent path: with no child chosen it only shows a toast. Otherwise it sends command 332
		// with the child's sid, name and the class id. The real join is sent later from the 332
		// response.
		if (1 == type) {
			if (childCopy == null) {
				ToastUtil.showMessage(this, "请先选择孩子");
			} else {
				if (!dialog.isShowing()) {
					dialog.show();
				}
				sid = childCopy.getSid();
				childName = childCopy.getName();
				TReqChildTestJoinClass request = new TReqChildTestJoinClass(sid,
						childName, classCardInfo.getCid());
				THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
						332, request, UUID
								.randomUUID().hashCode(),
						createTHttpPackageCommonParams());
				HttpApolloUtils.sendHttpApolloRequest(this,
						"http://http.classroom.example:80/httpclass", httpPackage, this);
			}
			return;
		} else {
			// Teacher path: the teaching subject is required. childName and sid stay empty, and
			// the relation field is sent as typed.
			if (!TextUtils.isEmpty(teaching_subjects_edit.getText().toString())) {
				if (!dialog.isShowing()) {
					dialog.show();
				}
				TReqJoinClass reqJoinClass = new TReqJoinClass(
						classCardInfo.getCid(), mPreHelper.getId(),
						type,
						classCardInfo.getClassCode(), childName,
						relation_edit.getText().toString(),
						teaching_subjects_edit.getText().toString(), sid);
				THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
						302, reqJoinClass, UUID
								.randomUUID().hashCode(),
						createTHttpPackageCommonParams());
				HttpApolloUtils.sendHttpApolloRequest(this,
						"http://http.classroom.example:80/httpclass", httpPackage, this);
			} else {
				ToastUtil.showMessage(this, TipsUtils.getTips(this, "1206010"));
			}
		}
	}

	/**
	 * Handles responses by command id and ignores null packages. 302 is the join result and 332
	 * the child pre-check.
	 */
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);

		if (respPackage != null) {
			switch (respPackage.getNCMDID()) {
			case 302:
				if (dialog != null) {
					dialog.dismiss();
				}
				// Result 0 with a body that cannot be decoded shows a tip and returns, leaving
				// this screen open.
				if (respPackage.getIResult() == 0) {
					TRespJoinClass respJoinClass = JceUtils.fromJce(
							respPackage.getVecData(), TRespJoinClass.class);
					if (respJoinClass == null) {
						ToastUtil.showMessage(this, TipsUtils.getTips(this,"1000102"));
						return;
					}
					CommonUtils.hideInputMethod(this);
					// Parent join: the child's sid is remembered for initData's preselection. The
					// stored user type is raised to 3 unless it is already 2 or 3, and in that
					// case a broadcast announces it. The cached User record is updated the same
					// way.
					if (1 == type) {
						mPreHelper.setString(
								"ChildId" + mPreHelper.getId(),
								childCopy.getSid());
						int userType = mPreHelper.getInt("Usertype", 0);
						if (2 != userType && 3 != userType) {
							mPreHelper.setInt("Usertype", 3);
							 Intent intent = new Intent(
							 "cn.dorrarel.xxtparent.msg.usertype.update.success");
							 sendBroadcast(intent);
						}
						User c = cDao.findUser2(
								mPreHelper.getInt("Userid", 0),
								mPreHelper.getInt("Userid", 0));
						if (c != null
								&& (2 != c.getUsertype() && 3 != c
										.getUsertype())) {
							c.setIdentity("既是家长又是老师");
							c.setUsertype(3);
							cDao.insertUser2(c,mPreHelper.getInt("Userid", 0));
						}
						// An empty studentId in the response finishes the flow early. Only from ==
						// 1 navigates onward; from 2 or 4 open nothing here.
						if (TextUtils.isEmpty(respJoinClass.getStudentId())) {
							ToastUtil.showMessage(this,
									TipsUtils.getTips(this,"1205100"));
							mPreHelper.setBoolean("AddClass", true);
							managerCommon.finishActivity(AddClassActivity.class);
							managerCommon.finishActivity(SearchClassActivity.class);
							managerCommon.finishActivity(SearchByClassAdviserActivity.class);
							managerCommon.finishActivity(SearchClassByCustomActivity.class);
							managerCommon.finishActivity(SelectClassActivity.class);
							managerCommon.finishActivity(CreateChildActivity.class);
							
							finish();
							if (1 == from) {
								Intent intent = new Intent(this,MainTabActivity.class);
								intent.putExtra("flag_tag", 1);
								startActivity(intent);
							}
							return;
						}
						ToastUtil.showMessage(this,TipsUtils.getTips(this,"1205100"));
					}else{
						// Teacher join: the stored user type and the cached User are raised to 3
						// unless they are already 1 or 3.
						int userType = mPreHelper.getInt("Usertype", 0);
						if (1 != userType
								&& 3 != userType) {
							mPreHelper.setInt("Usertype", 3);
						}
						User c = cDao.findUser2(
								mPreHelper.getInt("Userid", 0),
								mPreHelper.getInt("Userid", 0));
						if (c != null
								&& (1 != c
										.getUsertype() && 3 != c
										.getUsertype())) {
							c.setIdentity("既是家长又是老师");
							c.setUsertype(3);
							mPreHelper.setInt("Usertype", c.getUsertype());
							cDao.insertUser2(c,mPreHelper.getInt("Userid", 0));
						}
						ToastUtil.showMessage(this,TipsUtils.getTips(this,"1206100"));
					}
					// Marks that a class was added, closes the search and selection screens
					// registered with managerCommon, and finishes this one. From then moves on to
					// the matching next screen.
					mPreHelper.setBoolean("AddClass", true);
					managerCommon.finishActivity(AddClassActivity.class);
					managerCommon.finishActivity(SearchClassActivity.class);
					managerCommon.finishActivity(SearchByClassAdviserActivity.class);
					managerCommon.finishActivity(SearchClassByCustomActivity.class);
					managerCommon.finishActivity(SelectClassActivity.class);
					managerCommon.finishActivity(CreateChildActivity.class);
					
					finish();
					if (1 == from) {
						Intent intent = new Intent(this,MainTabActivity.class);
						intent.putExtra("flag_tag", 1);
						startActivity(intent);
					}else if(2 == from){
						startActivity(new Intent(this,ClassListActivity.class));
					}else if(4 == from){
						startActivity(new Intent(this,MyChildrenActivity.class));
					}
					return;
				}
				// Result 3025 shows the server message and then tears down the same screens as a
				// success. It does not set the "AddClass" flag or update the user type.
				if (3025 == respPackage.getIResult()) {
					ToastUtil.showErrorMessageToast(this,respPackage.getSMessage());
					 managerCommon.finishActivity(AddClassActivity.class);
					 managerCommon.finishActivity(SearchClassActivity.class);
					 managerCommon.finishActivity(SearchByClassAdviserActivity.class);
					 managerCommon.finishActivity(SearchClassByCustomActivity.class);
					 managerCommon.finishActivity(SelectClassActivity.class);
					 managerCommon.finishActivity(CreateChildActivity.class);
					 CommonUtils.hideInputMethod(this);
					 finish();
					if (1 == from) {
						Intent intent = new Intent(this,MainTabActivity.class);
						intent.putExtra("flag_tag", 1);
						startActivity(intent);
					}
				}else if(3023==respPackage.getIResult()){
					NotiDialog dialog = new LoginDialog(this).showDialog("",""
							+respPackage.getSMessage(), "好", "去绑定");
					dialog.setNegativeListener(null);
					dialog.setPositiveListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(JoinClassActivity.this, VerifyForBindPhoneActivity.class);
							intent.putExtra("flag_id", from);
							intent.putExtra("flag_tag", 11);
							intent.putExtra("need_to_join", true);
							startActivity(intent);
						}
					});
				} else {

					ToastUtil.showErrorMessageDialog(this,
							respPackage.getSMessage());

				}
				break;
			// A 332 reply with no same-name students goes on to send the 302 join at once, keeping
			// the waiting dialog open until the 302 reply. It uses the child's name and sid and
			// type 1.
			case 332:
				if (respPackage.getIResult() == 0) {
					TRespChildTestJoinClass response = JceUtils.fromJce(
							respPackage.getVecData(),
							TRespChildTestJoinClass.class);
					List<TSameNameChildInClass> sameList = response
							.getVSameNameStudent();
					if (StringUtil.listIsEmpty(sameList)) {// 没有相同重名孩子
						TReqJoinClass reqJoinClass = new TReqJoinClass(
								classCardInfo.getCid(), mPreHelper.getId(), (short) 1,
								classCardInfo.getClassCode(), childCopy.getName(),
								relation_edit.getText().toString(),
								teaching_subjects_edit.getText().toString(),childCopy.getSid());
						THttpPackage httpPackages = HttpApolloUtils
								.createHttpPackage(302,
										reqJoinClass,
										UUID.randomUUID().hashCode(),
										createTHttpPackageCommonParams());
						HttpApolloUtils.sendHttpApolloRequest(this,
								"http://http.classroom.example:80/httpclass",
								httpPackages, this);
						return;
					} else {
						if (dialog != null) {
							dialog.dismiss();
						}
						ArrayList<TSameChildInClassCopy> sameCopies = new ArrayList<TSameChildInClassCopy>();
						for (TSameNameChildInClass t : sameList) {
							TSameChildInClassCopy copy = new TSameChildInClassCopy();
							copy.setName(childCopy.getName());
							copy.setStudentuid(t.getStudentuid());
							copy.setMobilephone(t.getMobilephone());
							copy.setPhoto(t.getPhoto());
							copy.setRole(t.getRole());
							sameCopies.add(copy);
						}
						if (!StringUtil.listIsEmpty(sameCopies)) {
							TSameChildInClassCopy childInClassCopy = new TSameChildInClassCopy(
									childCopy.getSid(), childCopy.getName(),
									childCopy.getIcon(), "", "");
							Intent intent = new Intent();
							intent.setClass(this,
									SameChildChooseActivity.class);
							intent.putParcelableArrayListExtra("samechild",
									sameCopies);
							intent.putExtra("child", childInClassCopy);
							intent.putExtra("classId", classCardInfo.getCid());
							intent.putExtra("classCode",
									classCardInfo.getClassCode());
							intent.putExtra("flag_tag", type);
							intent.putExtra("flag_id", from);
							startActivity(intent);
						}
						return;
					}
				} else {
					if (dialog != null) {
						dialog.dismiss();
					}
					ToastUtil.showMessage(this, respPackage.getSMessage());
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * A timeout or lost network ends the wait without retrying. The user has to press join again.
	 */
	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		if (dialog != null) {
			dialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this,"1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (dialog != null) {
			dialog.dismiss();
		}
		ToastUtil.showMessage(this,TipsUtils.getTips(this, "1000101"));
	}

	/**
	 * Shows the text in a one-button dialog, printing and swallowing any exception the dialog
	 * raises.
	 */
	private void showErrorMessage(String s) {
		try {
			new LoginDialog(this).showDialog_onebtn("",s, getString(R.string.i_know)).setKnowListener(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
