/*
 * Screen that takes a phone number and a relation label and sends them, with the child id from the
 * launching Intent, as a command-341 request. On success it returns the created focus user to the
 * caller. Text watchers on both fields toggle each field's clear button and keep the complete
 * button enabled only while both fields are non-empty. The response callback closes the shared
 * waiting dialog and then either finishes with RESULT_OK, opens an AddFocusFailDialog offering
 * WeChat or QQ sharing for result 3411, or shows the server message. showShareDialog fills the
 * share fields before either share callback reads them.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.ShareUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.TChildFocusUser;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqAddChildFocusUser;
import com.qt.Apollo.TRespAddChildFocusUser;
import com.qt.Apollo.TRespPackage;
import com.umeng.socialize.media.UMImage;

import java.util.UUID;

/**
 * 添加家长关注
 */
public class AddChildFocusActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText mEditPhone, mEditRela;
	private Button mBtnDelPhone, mBtnDelRela;
	private Button mBtnComplete;
	private Context mContext;

	/**
	 * Read once from the "childid" extra and passed unchanged into the request and into both share
	 * URLs; it is null if the launcher omits the extra.
	 */
	private String childId;

	/** 等待窗 */
	private ProgressDialog dialog;

	/**
	 * 分享
	 */

	String shareTitle = "";
	/**
	 * Along with shareTitle, these are written by showShareDialog and read later inside the share
	 * callbacks; shareUrl is rewritten on each channel tap.
	 */
	String shareContent = "";
	String shareUrl = "";
	UMImage shareUMImage = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_add_child_focus);
		mContext = this;
		// initData runs before initViews, so childId is already set before any click can build a
		// request.
		initData();
		initViews();
	}

	private void initData() {
		childId = getIntent().getStringExtra("childid");
	}

	private void initViews() {
		showLeftIconButton();
		hideRightIconButton();
		setLeftIconButtonText(R.string.back);
		setTopTitle(R.string.child_add_focus_title);

		mEditPhone = (EditText) ViewHolder
				.generateViewById(this, R.id.edit_phone);
		mEditRela = (EditText) ViewHolder.generateViewById(this,
				R.id.edit_relation);
		mBtnComplete = (Button) ViewHolder.generateViewById(this,
				R.id.btn_complete);
		mBtnDelPhone = (Button) ViewHolder.generateViewById(this,
				R.id.btn_del_phone);
		mBtnDelRela = (Button) ViewHolder.generateViewById(this,
				R.id.btn_del_relation);

		mBtnComplete.setOnClickListener(this);
		mBtnDelPhone.setOnClickListener(this);
		mBtnDelRela.setOnClickListener(this);

		// OnTextChangedListener supplies no-op methods, so only afterTextChanged is overridden
		// here; each edit shows the clear button while the field has text and re-evaluates the
		// complete button.
		mEditPhone.addTextChangedListener(new OnTextChangedListener() {

			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				if (!StringUtil.isNullOrEmpty(s.toString())) {
					mBtnDelPhone.setVisibility(View.VISIBLE);
				} else {
					mBtnDelPhone.setVisibility(View.GONE);
				}
				updateBtnComplete();
			}
		});

		mEditRela.addTextChangedListener(new OnTextChangedListener() {

			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				if (!StringUtil.isNullOrEmpty(s.toString())) {
					mBtnDelRela.setVisibility(View.VISIBLE);
				} else {
					mBtnDelRela.setVisibility(View.GONE);
				}
				updateBtnComplete();
			}
		});
	}

	/**
	 * Whitespace-only text counts as present here, although both values are trimmed when the
	 * request is built.
	 */
	private void updateBtnComplete() {
		if (!StringUtil.isNullOrEmpty(mEditPhone.getText().toString())
				&& !StringUtil.isNullOrEmpty(mEditRela.getText().toString())) {
			mBtnComplete.setEnabled(true);
		} else {
			mBtnComplete.setEnabled(false);
		}
	}

	/**
	 * Adapter with empty TextWatcher callbacks, so the anonymous subclasses above override only
	 * afterTextChanged.
	 */
	class OnTextChangedListener implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}

	}

	@Override
	public void finish() {
		// Every finish path, including the success branch, hides the soft keyboard first.
		CommonUtils.hideInputMethod(mContext);
		super.finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_del_phone:
			// Setting empty text fires the watcher, which hides this clear button and disables
			// complete.
			mEditPhone.setText("");
			break;

		case R.id.btn_del_relation:
			mEditRela.setText("");
			break;

		case R.id.btn_complete:
			// Same rule as updateBtnComplete; if either field is empty the click does nothing.
			if (!StringUtil.isNullOrEmpty(mEditPhone.getText().toString())
					&& !StringUtil
							.isNullOrEmpty(mEditRela.getText().toString())) {
				CommonUtils.hideInputMethod(mContext);
				// Shown before sending; each of the three response callbacks below dismisses it.
				showDialog();// 显示等待窗
				TReqAddChildFocusUser request = new TReqAddChildFocusUser(
						childId,
						mEditPhone.getText().toString().trim(),
						mEditRela.getText().toString().trim());

				// Command id 341 must match the case handled in onHttpApolloResponse. The sequence
				// number is the hash of a random UUID, so it can be any int, including a negative
				// one.
				THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
						341, request, UUID
								.randomUUID().hashCode(),
						createTHttpPackageCommonParams());
				// The activity is the callback target, so the outcome arrives through
				// onHttpApolloResponse, onHttpApolloNetUnavialable or onHttpApolloTimeout.
				HttpApolloUtils.sendHttpApolloRequest(mContext,
						"http://api.example:80/httpclass", httpPackage, this);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		// Dismissed before the package is inspected, so a null respPackage still closes the
		// waiting dialog but shows nothing.
		dismissDialog();
		if (respPackage != null) {
			switch (respPackage.getNCMDID()) {
			// 添加关注返回
			case 341:
				// A result of 0 is success, and the payload decoded from getVecData goes back as
				// the "user" extra. If decoding yields null, the toast still appears but the
				// screen stays open.
				if (respPackage.getIResult() == 0) {
					ToastUtil.showMessage(mContext, R.string.add_success);

					// 解析返回参数
					TRespAddChildFocusUser response = JceUtils.fromJce(
							respPackage.getVecData(),
							TRespAddChildFocusUser.class);
					if (response != null) {
						TChildFocusUser user = response.getFocusUser();

						Intent intent = new Intent();
						intent.putExtra("user", user);
						setResult(Activity.RESULT_OK, intent);
						finish();
					}

				} else {
					// Nonzero results split three ways: 3411 opens the share dialog, 3412 and 3413
					// show the server message in a dialog, and any other value shows it as a
					// toast.
					if (3411 == respPackage
							.getIResult()) {
						showShareDialog();
					} else if (3413 == respPackage
							.getIResult()
							|| 3412 == respPackage
									.getIResult()) {

						ToastUtil.showErrorMessageDialog(this,
								respPackage.getSMessage());
					} else {
						ToastUtil.showErrorMessageToast(this,
								respPackage.getSMessage());
					}
				}
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		dismissDialog();
		// The message comes from TipsUtils by key rather than from a string resource.
		ToastUtil.showMessage(this, TipsUtils
				.getTips(this, "1000101"));
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		dismissDialog();
		ToastUtil.showMessage(this, TipsUtils
				.getTips(this, "1000102"));
	}

	// 显示添加失败分享
	private void showShareDialog() {
		// The title is formatted with the stored "Name" preference, or with an empty string when
		// that preference is absent.
		shareTitle = getResources().getString(R.string.child_focus_share_title,
				mPreHelper.getString("Name", ""));
		shareContent = getResources().getString(
				R.string.child_focus_share_content);

		shareUMImage = new UMImage(this, R.drawable.share);

		// The trimmed phone is highlighted in the dialog's tip. The dialog dismisses itself after
		// invoking either callback.
		AddFocusFailDialog shareDialog = new AddFocusFailDialog(mContext,
				mEditPhone.getText().toString().trim(),
				new AddFocusFailDialog.OnShareListener() {

					@Override
					public void onWeChatListener() {
						// Each channel first checks that its client is installed. The URL is built
						// at tap time from the current identity and childId, with 1 as the last
						// argument for WeChat and 3 for QQ.
						if (!ShareUtil.isWeChatClientInstalled(AddChildFocusActivity.this)) {
							ToastUtil
									.showMessage(
											mContext,
											getResources().getString(
													R.string.uninstalled_wechat));
						} else {
							// 设置跳转连接
							shareUrl = Constant.Share.getChildFocusShareUrl(
									getCurrentIdentityId(), childId, 1);

							ShareUtil.toWeChat(AddChildFocusActivity.this,
									shareTitle, shareContent, shareUrl,
									shareUMImage, null);
						}
					}

					@Override
					public void onQQListener() {
						if (!ShareUtil.isQQClientInstalled(AddChildFocusActivity.this)) {
							ToastUtil.showMessage(mContext,
									getResources()
											.getString(R.string.uninstalled_qq));
						} else {
							// 设置跳转连接
							shareUrl = Constant.Share.getChildFocusShareUrl(
									getCurrentIdentityId(), childId, 3);

							ShareUtil.toQQ(AddChildFocusActivity.this,
									shareTitle, shareContent, shareUrl,
									shareUMImage, null);
						}
					}
				});
		shareDialog.show();
	}

	/**
	 * 显示对话框
	 */
	private void showDialog() {
		// Created lazily once and reused, and the isShowing check keeps repeated submits from
		// showing it twice.
		if (dialog == null) {
			dialog = new WaitingDialog(AddChildFocusActivity.this,
					R.style.cancel_dialog_style, getResources().getString(
							R.string.request_loading));
		}

		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	/**
	 * 关闭对话框
	 */
	private void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

}
