/*
 * Modal notice dialog with one text line and one button. Touches outside the dialog do not close
 * it, and pressing the button runs the caller's listener, if any, then dismisses the dialog.
 */
package cn.dorrarel.xxt2.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;

public class LoginDialog extends Dialog {

	private TextView mTextView;
	private Button mBtn;

	public LoginDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public LoginDialog(Context context, int theme) {
		super(context, R.style.NotiDialog);
	}

	public LoginDialog(Context context) {
		super(context, R.style.NotiDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_dialog_view);
		setCanceledOnTouchOutside(false);
		mTextView = (TextView) findViewById(R.id.login_dialog_tv);
		mBtn = (Button) findViewById(R.id.login_dialog_btn);
	}

	/**
	 * Views are bound in onCreate, so this method and setButtonText need the dialog to have been
	 * created, e.g. by show().
	 */
	public void setText(String str) {
		mTextView.setText(str);
	}

	public void setButtonText(String str) {
		mBtn.setText(str);
	}

	public void setOnClickListener(final View.OnClickListener listener) {
		mBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					// The dialog is dismissed whether or not a listener was given.
					listener.onClick(mBtn);
				}
				LoginDialog.this.dismiss();
			}
		});
	}
}
