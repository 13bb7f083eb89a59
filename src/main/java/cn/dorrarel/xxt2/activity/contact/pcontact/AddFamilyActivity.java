/*
 * A form for adding a family member to a child whose id arrives in the "family_child_id" extra;
 * the user enters a relation and types a mobile number twice. Confirm checks, in order, the
 * relation, the first number, the repeat, and that both numbers match. When all pass, it sends an
 * AddFamily command over mConnect and sets doing, which blocks further sends. doing is cleared by
 * onReceived for an AddFamilyResponse, or by onTimeOut. When Result is 0, the new family record
 * goes back to the caller through setResult, with the relation as its Remark. The relation field
 * is capped at 20 units, where a Chinese character counts as 2.
 */
package cn.dorrarel.xxt2.activity.contact.pcontact;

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
import cn.dorrarel.xxt2.utils.PatternMatcher;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.AddFamily;
import cn.dorrarel.xxt2.websocket.pojos.AddFamilyResponse;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

public class AddFamilyActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText mRelationEt;// 关系
	private EditText mMobileEt; // 手机号码

	private EditText mMobileEt2; // 验证手机号码

	/**
	 * The top bar's left and right buttons serve as cancel and confirm.
	 */
	private Button cancel, comfirm;

	/* 变量charSum存储关系输入框当前文本的字符数 */
	int charSum = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_add_family);
		init();
	}

	/**
	 * Set to true once a request is sent, and cleared on an AddFamilyResponse or a timeout; while
	 * it is true, confirm does nothing.
	 */
	private boolean doing = false;

	private void init() {
		setTopTitle(getIntent().getStringExtra("add_family_name") + "的家属");
		// The layout uses password-field ids for the relation, mobile and repeat-mobile inputs.
		mRelationEt = (EditText) findViewById(R.id.old_password_et);
		mMobileEt = (EditText) findViewById(R.id.modify_password_et);
		mMobileEt2 = (EditText) findViewById(R.id.modify_password_et_l);
		comfirm = (Button) findViewById(R.id.top_bar_right_btn);
		comfirm.setText(R.string.comm_comfirm);
		comfirm.setVisibility(View.VISIBLE);
		comfirm.setOnClickListener(this);
		cancel = (Button) findViewById(R.id.top_bar_left_btn);
		cancel.setText(R.string.comm_cancel);
		cancel.setOnClickListener(this);

		mRelationEt.addTextChangedListener(new TextWatcher() {

					private CharSequence temp;

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						// temp follows the text only while the last counted total was within the
						// limit; afterTextChanged replaces it with the cut-down prefix when the
						// limit is passed.
						if (charSum <= 20) {
							temp = s;
						}

					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						int max = 0;
						/*
						 * 统计字符数：汉字占2个字符，英文、数字、空格占1个字符，
						 * 超过20个字符时截断文本
						 */
						for (int i = 0; i < s.length(); i++) {
							if (CommonUtils.isChinese(s.charAt(i))) {
								max += 2;
							} else {
								max += 1;
							}

							// Example: ten Chinese characters reach 20, and an eleventh character
							// 'x' at i=10 makes 21, so the text is cut to its first 10 characters.
							// setText runs this watcher again, which counts 20 and does not cut.
							if (max > 20) {
								temp = s.subSequence(0, i);
								mRelationEt.setText(temp);
								mRelationEt.setSelection(temp.length()); // 设置光标在最后一个字符后面
								// Caps the total so that charSum stores 20 rather than the
								// overflowing count.
								max = 20;
								break;
							}

						}
						charSum = max;
					}

				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_bar_right_btn:
			// Taps are ignored while a request is waiting for its reply.
			if (!doing)
				toModifyPassword();
			break;
		case R.id.top_bar_left_btn:
			// Hides the keyboard before the screen closes.
			CommonUtils.hideInputMethod(this);
			finish();
			break;
		default:
			break;
		}
	}

	private void toModifyPassword() {
		// Nothing is checked or sent unless checkNet() returns true.
		if (checkNet()) {
			String mRelation = mRelationEt.getText().toString().trim();
			String mMobile = mMobileEt.getText().toString().trim();
			String mMobile2 = mMobileEt2.getText().toString().trim();

			// The first failing check shows its message and focuses the field it names, and the
			// later checks do not run.
			if (TextUtils.isEmpty(mRelation)
					|| !CommonUtils.isValidName(mRelation)) {
				ToastUtil.showMessage(
						AddFamilyActivity.this,
						TipsUtils
								.getTips(AddFamilyActivity.this, "1205002"));
				mRelationEt.requestFocus();
			} else if (PatternMatcher.validIsEmpty(mMobile)) {
				ToastUtil.showMessage(AddFamilyActivity.this,
						R.string.mobile_null);
				mMobileEt.requestFocus();
			} else if (PatternMatcher.validIsEmpty(mMobile2)) {
				ToastUtil.showMessage(AddFamilyActivity.this,
						R.string.mobile_null2);
				mMobileEt2.requestFocus();
			} else if (!mMobile.equals(mMobile2)) {
				ToastUtil.showMessage(AddFamilyActivity.this,
						R.string.mobile_affirm_null);
				mMobileEt2.requestFocus();
			} else {
				// Builds the request: Command 11029, Type 1, a Number from StringUtil.getUUID(),
				// and the child id, which is -1 when the extra is absent. Mobile comes from the
				// repeat field, which equals the first number after the check above.
				AddFamily param = new AddFamily();
				param.Command = 11029;
				param.Type = 1;
				param.Number = StringUtil.getUUID();
				param.Studentid = getIntent()
						.getIntExtra("family_child_id", -1);
				param.Relation = mRelation;
				param.Mobile = mMobile2;
				// The connection's own dialog is turned off and the top progress bar is shown
				// instead.
				mConnect.setShowDialog(false);
				mConnect.writeText(param, this);
				showTopProgressBar();
				doing = true;
			}
		}
	}

	@Override
	public void onReceived(IResult response) {
		// The progress bar is hidden for any response, but doing is cleared only for an
		// AddFamilyResponse.
		hideTopProgressBar();
		if (response instanceof AddFamilyResponse) {
			AddFamilyResponse result = (AddFamilyResponse) response;
			switch (result.Result) {
			case 0:
				ToastUtil.showMessage(AddFamilyActivity.this,
						R.string.add_success);
				Intent intent = new Intent();
				// Before it is returned, the record's Remark is replaced with the relation
				// currently in the field.
				result.Family.Remark = mRelationEt.getText().toString()
						.trim();
				intent.putExtra("family", result.Family);
				// The child id goes back with the record so the caller knows which child it
				// belongs to.
				intent.putExtra("family_child_id", getIntent()
						.getIntExtra("family_child_id", -1));
				setResult(RESULT_OK, intent);
				CommonUtils.hideInputMethod(AddFamilyActivity.this);
				finish();
				break;
			// For a non-zero Result nothing is shown and the screen stays open; doing is reset
			// below so the user can try again.
			default:

				break;
			}
			doing = false;
		}
	}

	@Override
	public void onTimeOut(Request received) {
		// A timeout only clears doing, which lets confirm send again.
		doing = false;
	}

}
