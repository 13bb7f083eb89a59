/*
 * A ProgressDialog that uses the waiting_dialog layout instead of its own and shows the message
 * passed at construction in that layout's text view. Touching outside the dialog does not close
 * it.
 */
package cn.dorrarel.xxt2.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;

/**
 * 等待对话框：转圈和一行提示文字（如“加载中”）。调用方按 ProgressDialog 持有它。
 */
public class WaitingDialog extends ProgressDialog {

	private final String mMessageText;

	public WaitingDialog(Context context, int theme, String message) {
		super(context, theme);
		mMessageText = message;
		setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 用自己的布局代替 ProgressDialog 的默认布局
		setContentView(R.layout.waiting_dialog);
		((TextView) findViewById(R.id.waiting_dialog_message)).setText(mMessageText);
	}
}
