/*
 * Dialog shown after a failed add. It displays a tip with the phone number colored in the theme
 * color and offers three buttons: WeChat and QQ call the OnShareListener given at construction and
 * then dismiss, while the remove button only dismisses. Only the three-argument constructor sets
 * phone and listener; with the other constructors the tip keeps its layout text and share taps do
 * nothing.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.utils.StringUtil;

public class AddFocusFailDialog extends Dialog implements View.OnClickListener {

	private Context mContext;

	private String phone;

	private OnShareListener listener;

	public AddFocusFailDialog(Context context, String phone,
			OnShareListener listener) {
		super(context, R.style.normal_dialog);
		this.mContext = context;
		this.listener = listener;
		this.phone = phone;
	}

	public AddFocusFailDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.mContext = context;
	}

	public AddFocusFailDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_add_focus_fail_share);
		// Touches outside do not close it, so the remove button or a share tap is the way out.
		setCanceledOnTouchOutside(false);
		initView();
	}

	private void initView() {
		TextView tv = generateFindViewById(R.id.tv_tips);
		if (!StringUtil.isNullOrEmpty(phone)) {
			String str = mContext.getResources().getString(
					R.string.child_add_focus_failure_tips, phone);
			SpannableString spannableString = new SpannableString(str);
			// The span runs from one character before the phone's first occurrence to one past its
			// end, so the characters on either side are colored too. SPAN_EXCLUSIVE_INCLUSIVE
			// extends the span over text inserted at its end.
			spannableString.setSpan(new ForegroundColorSpan(mContext
					.getResources().getColor(R.color.maintheme)), str
					.indexOf(phone) - 1, str.indexOf(phone) + phone.length() + 1,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			tv.setText(spannableString);
		}

		generateFindViewById(R.id.img_remove).setOnClickListener(this);
		generateFindViewById(R.id.img_wechat).setOnClickListener(this);
		generateFindViewById(R.id.img_qq).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_wechat:
			if (null != listener) {
				listener.onWeChatListener();
				dismiss();
			}
			break;

		case R.id.img_qq:
			if (null != listener) {
				listener.onQQListener();
				dismiss();
			}
			break;

		case R.id.img_remove:
			dismiss();
			break;

		default:
			break;
		}

	}

	interface OnShareListener {
		// 分享微信
		void onWeChatListener();

		// 分享QQ
		void onQQListener();

	}

	/**
	 * Unchecked generic cast: a mismatched target type fails with ClassCastException where the
	 * result is assigned.
	 */
	private <T extends View> T generateFindViewById(int resid) {
		return (T) findViewById(resid);
	}

}
