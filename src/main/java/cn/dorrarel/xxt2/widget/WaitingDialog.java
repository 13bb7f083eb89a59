package cn.dorrarel.xxt2.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;

/**
 * 等待对话框：转圈和一行提示文字（如“加载中”）。
 */
public class WaitingDialog extends Dialog {

	private TextView mMessage;

	public WaitingDialog(Context context, int theme, String message) {
		super(context, theme);
		setContentView(R.layout.waiting_dialog);
		mMessage = (TextView) findViewById(R.id.waiting_dialog_message);
		mMessage.setText(message);
		setCanceledOnTouchOutside(false);
	}
}
