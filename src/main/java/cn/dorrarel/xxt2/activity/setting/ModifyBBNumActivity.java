/*
 * Lets the user choose a 6–8 character 班班号 made of letters and digits, once, and submits it to the
 * server. iniUi reads the stored "banban" value and the "canSetBanBanNo" flag from
 * PreferencesHelper. A flag of 1 locks the field; otherwise the save button, a key filter and
 * MyTextWatcher are wired up. A save click validates the text and asks for confirmation through
 * changeBind, then modifyBanBanNum posts request 339. onHttpApolloResponse matches that same 339,
 * stores the accepted value, sets the flag to 1 and finishes.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqSetBanBanNo;
import com.qt.Apollo.TRespPackage;

import java.util.UUID;

/**
 * 设置帐号
 */
public class ModifyBBNumActivity extends BaseActivity implements View.OnClickListener {

	private EditText mName;
	private String name;
	private Button accountdbtn, comfirm;
	private ProgressDialog progressDialog;

	protected PreferencesHelper mPreHelper;
	private MyTextWatcher mTextWatcher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_modify_banban_num);
		initData();

	}

	private void initData() {
		setTopTitle("设置班班账号");
		
		// Must be created before iniUi runs, because iniUi and modifyBanBanNum both read from it.
		mPreHelper = new PreferencesHelper(this);
		mName = (EditText) findViewById(R.id.me_modify_name);
		accountdbtn = (Button) findViewById(R.id.account_dbtn);

		comfirm = (Button) findViewById(R.id.top_bar_right_btn);
		comfirm.setText(R.string.comm_save);
		comfirm.setVisibility(View.VISIBLE);// button显示

		iniUi();
	}

	private void iniUi() {

		// An absent "banban" value yields "", so the field starts empty.
		name = mPreHelper.getString("banban", "");

		mName.setText(name);

		int canSetBanBanNo = mPreHelper.getInt("canSetBanBanNo", 0);

		// Save starts disabled and only MyTextWatcher enables it. The watcher is attached only in
		// the editable branch, so a locked account can never enable save.
		comfirm.setEnabled(false);
		mTextWatcher = new MyTextWatcher();
		// onHttpApolloResponse writes 1 after a successful set, so once it is stored the number
		// can no longer be edited here.
		if (canSetBanBanNo == 1) {
			mName.setEnabled(false);
		} else {
			comfirm.setOnClickListener(ModifyBBNumActivity.this);
			mName.setSelection(mName.length());

			// Restricts typed characters to those in the only_can_input string resource, and
			// reports the password variation as the input type.
			mName.setKeyListener(new NumberKeyListener() {
				@Override
				public int getInputType() {
					return android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD;
				}

				@Override
				protected char[] getAcceptedChars() {
					char[] data = getString(R.string.only_can_input).toCharArray();
					return data;
				}
			});
			mName.addTextChangedListener(mTextWatcher);
		}

		// When the watcher is attached, clearing the text also fires afterTextChanged, which
		// enables save and keeps this button hidden.
		accountdbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mName.setText("");
				accountdbtn.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onClick(View v) {

		if (v.equals(comfirm)) {
			final String nowname = mName.getText().toString().trim();
			// Length is counted after trim: "ab12cd" (6) passes, while "ab12cde12" (9) gets the
			// 6–8 message.
			if (nowname.length() >= 6 && nowname.length() <= 8) {

				if (!isHasEnglishAndNum(nowname)) {
					ToastUtil.showErrorMessageDialog(this, "请输入字母和数字的组合");
				} else
					changeBind(nowname, new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Only the dialog's positive button runs this, so the request is sent
							// only after confirmation.
							modifyBanBanNum(nowname);
						}
					});
			} else {
				ToastUtil.showErrorMessageDialog(this, "请输入6—8位字母和数字组成的班班号");
			}
		}
	}

	/**
	 * 弹出班班号确认对话框
	 */
	private void changeBind(String txt, View.OnClickListener listener) {

		// The candidate is embedded in the confirmation text, and Html.fromHtml turns the font tag
		// into a coloured span around it.
		Spanned spanned = Html.fromHtml("班班号设置后无法更改,确定使用“<font color=\"#F5991B\">" + txt + "</font>”作为你的班班号么?");

		NotiDialog dialog = new NotiDialog(this, "");
		dialog.show();
		dialog.setContentStr(spanned);
		dialog.setOkButtonText("确定");
		dialog.setPositiveListener(listener).setNegativeListener(null);
		
		
	}

	// 判断是否只由字母和数字组成且同时含有两者
	private boolean isHasEnglishAndNum(String value) {
		// Counts letters and digits from the end. Any other character adds to neither count, so
		// the sum falls short of the length. "ab12cd" gives 4+2=6 and passes, "abcdef" fails with
		// 0 digits, and "ab_12" gives 2+2=4 of 5 and fails.
		int letter = 0, digit = 0;
		int i = value.length();
		while (--i >= 0) {
			if (Character.isLetter(value.charAt(i))) {
				letter++;
			}
			if (Character.isDigit(value.charAt(i))) {
				digit++;
			}
		}
		return (letter + digit == value.length() && letter > 0 && digit > 0);
	}

	/**
	 * 班班号设置
	 */
	private void modifyBanBanNum(final String nowname) {

		String progressMessage = "正在修改...";
		// A new WaitingDialog is built unless one is already showing, so a repeated submit during
		// a request reuses the visible dialog.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, progressMessage);
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		TReqSetBanBanNo tReqSetBanBanNo = new TReqSetBanBanNo(mPreHelper.getId(), nowname);

		// The sequence is a random int from UUID.hashCode and may be negative. The response is
		// matched on 339, not on this value.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(339,
				tReqSetBanBanNo, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.service.example:80/httpclass", httpPackage, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);

		if (339 == respPackage.getNCMDID()) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}

			if (respPackage.getIResult() == 0) {

				// The saved number is decoded from the request bytes carried in httpPackage, so it
				// is the value actually sent, not the field's current text.
				TReqSetBanBanNo tReqSetBanBanNo = JceUtils.fromJce(httpPackage.getVecData(), TReqSetBanBanNo.class);

				mPreHelper.setString("banban", tReqSetBanBanNo.banbanno);
				mPreHelper.setInt("canSetBanBanNo", 1);
				// Refreshing locks the field, because the flag is now 1, before finish() closes
				// the screen.
				iniUi();

				finish();
			} else {
				// Results 3391, 3392 and 3393 show the server message in a dialog; any other
				// failure shows it as a toast.
				if (3391 == respPackage.getIResult()
						|| 3393 == respPackage.getIResult()
						|| 3392 == respPackage.getIResult()) {
					ToastUtil.showErrorMessageDialog(this, respPackage.getSMessage());
				} else {
					ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
				}
			}
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		// Only the dialog is closed; the entered value stays so the user can retry.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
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

	class MyTextWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Any edit enables save, even one that restores the original text; all validation
			// happens on click.
			comfirm.setEnabled(true);
			if (mName.getText().toString().trim().length() > 0) {
				accountdbtn.setVisibility(View.VISIBLE);
			} else {
				accountdbtn.setVisibility(View.GONE);
			}
		}
	}
}
