/*
 * Builds NotiDialog popups tied to one Context in three forms: two-button, two-button with a
 * coloured right button, and a single acknowledge button. Each form returns the dialog so the
 * caller can attach listeners.
 */
package cn.dorrarel.xxt2.activity.login;

import android.content.Context;

import cn.dorrarel.xxt2.widget.NotiDialog;

public class LoginDialog {

	private Context mContext;

	public LoginDialog(Context mContext) {
		super();
		this.mContext = mContext;
	}

	/*
	 * title 对话框标题 content 对话框内容 cancel 取消按钮内容 ok 确定按钮内容
	 * 
	 * */
	public NotiDialog showDialog(String title, String content, String cancel,
			String ok) {
		// show() runs before the setters, so every text is applied to a dialog that is already
		// visible; all three variants keep this order.
		NotiDialog dialog = new NotiDialog(mContext);
		dialog.show();
		dialog.setTitleStr(title);
		dialog.setContentStr(content);
		dialog.setCancelButtonText(cancel);
		dialog.setOkButtonText(ok);
		return dialog;
	}

	// 设置右边按钮颜色
	public NotiDialog showDialog(String title, String content, String cancel,
			String ok, int ColorRgb) {
		NotiDialog dialog = new NotiDialog(mContext);
		dialog.show();
		dialog.setTitleStr(title);
		dialog.setContentStr(content);
		dialog.setCancelButtonText(cancel);
		dialog.setOkButtonText(ok);
		// Only this variant changes the right-hand button, passing ColorRgb straight to
		// setOkButton.
		dialog.setOkButton(ColorRgb);
		return dialog;
	}

	/** 只有确定按钮的dialog */

	public NotiDialog showDialog_onebtn(String title, String content, String ok) {
		NotiDialog dialog = new NotiDialog(mContext);
		dialog.show();
		dialog.setTitleStr(title);
		dialog.setContentStr(content);
		// The single button is the know button rather than the ok button, so callers attach its
		// action with setKnowListener.
		dialog.setKnowButtonText(ok);
		return dialog;
	}

}
