/*
 * Edits the user's display name and submits it, together with the other stored profile fields, as
 * request 319. initData pre-fills the field from the "Name" preference and leaves save disabled
 * until the first edit. onClick rejects blank input; otherwise it copies sex, photo, city and
 * signature from preferences into a TReqSetPersonalInfo, and doSetPersonalInfo shows a waiting
 * dialog and sends it. On a matching success the new name goes into preferences and the local
 * contact record, RESULT_OK is set and the screen closes.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.User;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqSetPersonalInfo;
import com.qt.Apollo.TRespPackage;

/**
 * 设置姓名
 * 
 */
public class ModifyNameActivity extends BaseActivity implements View.OnClickListener {

	private EditText mName;
	private String name;
	private Button comfirm;

	int charSum = 0;

	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_modify_name);
		initData();
	}

	private void initData() {
		setTopTitle(R.string.modify_name);

		// Defaults to "" and serves as the reference value that onClick compares the trimmed input
		// against.
		name = mPreHelper.getString("Name", "");
		if (name != null && name.length() > 0) {
			charSum = name.length();
		}
		mName = (EditText) findViewById(R.id.me_modify_name);

		comfirm = (Button) findViewById(R.id.top_bar_right_btn);
		comfirm.setText(R.string.comm_save);
		comfirm.setVisibility(View.VISIBLE);// button显示
		comfirm.setOnClickListener(ModifyNameActivity.this);
		comfirm.setEnabled(false);

		// The text is set before the watcher is added, so pre-filling does not enable save.
		mName.setText(name);
		mName.setSelection(mName.length());

		mName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any edit enables save; blank input is caught later in onClick.
				comfirm.setEnabled(true);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

	}

	@Override
	public void onClick(View v) {
		if (v.equals(comfirm)) {
			if (mName.getText().toString().trim().equals(name)) {
				finish();
			}

			// 修改的名称
			String name = mName.getText().toString().trim();

			// 判断姓名是否为空
			if (mName.getText().toString().trim().length() == 0) {
				// Input that is blank after trim is refused, and the keyboard is reopened on the
				// field instead of sending.
				ToastUtil.showMessage(this, "没有输入姓名，请重新输入");
				CommonUtils.openKb(this, mName);
			} else {

				// Built with placeholder values that the setters below overwrite. Only the
				// identity id and the 2 argument survive from the constructor.
				TReqSetPersonalInfo reqSetPersonalInfo = new TReqSetPersonalInfo(getCurrentIdentityId(), 2, "", "",
						(short) 0, 0, "");

				reqSetPersonalInfo.setName(name);
				reqSetPersonalInfo.setSex((short) mPreHelper.getInt("Sex", 0));
				// The photo defaults to "0" when none is stored.
				reqSetPersonalInfo.setPhoto(mPreHelper.getString("Icon", "0"));

				// The "city" preference is stored as a string and parsed to int. A non-numeric
				// value throws NumberFormatException, while the "0" default keeps an unset city
				// parseable.
				reqSetPersonalInfo
						.setAddress(Integer.parseInt(mPreHelper.getString("city", "0")));
				reqSetPersonalInfo.setDesc(mPreHelper.getString("Signature", ""));
				// 4 is passed as the package sequence; the response is matched on the 319 id
				// instead.
				doSetPersonalInfo(reqSetPersonalInfo, 4);
			}

			
			
		}
	}

	/**
	 * 提交个人信息修改请求
	 */
	private void doSetPersonalInfo(TReqSetPersonalInfo reqSetPersonalInfo, int sequence) {

		String progressMessage = "正在修改名字";
		// Builds a new dialog unless one is already showing, then shows it if hidden.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, progressMessage);
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(319,
				reqSetPersonalInfo, sequence, createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.service.example:80/httpclass", httpPackage, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		if (319 == respPackage.getNCMDID()) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			if (respPackage.getIResult() == 0) {
				String successMessage = "修改名字成功";
				// The name is re-read from the field rather than from the request, so it reflects
				// the text at response time.
				String rName = mName.getText().toString().trim();

				mPreHelper.setString("Name", rName);

				// The current identity id is used for both lookup arguments and must parse as an
				// int.
				User user = getContactDao().findUser2(Integer.parseInt(getCurrentIdentityId()),
						Integer.parseInt(getCurrentIdentityId()));

				if (user == null) {
					// The "Name" preference was already written above, yet the screen stays open
					// on this branch.
					ToastUtil.showMessage(this, "修改失败，找不到用户信息");
				} else {
					if (!TextUtils.isEmpty(rName)) {
						mPreHelper.setString("Name", rName);
						mName.setText(rName);
						user.Name = rName;
					}
					getContactDao().updateUser(user);
					ToastUtil.showMessage(this, successMessage);
					Intent result = new Intent();
					// RESULT_OK with an empty Intent tells the caller the name changed; the name
					// itself is not passed back.
					setResult(RESULT_OK, result);
					// 在本界面隐藏键盘
					CommonUtils.hideInputMethod(this);
					finish();

				}
			} else {
				ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
			}
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// A timeout or missing network only closes the dialog and shows a tip looked up by key.
		// The edit stays in place for a retry.
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}

	

	
}
