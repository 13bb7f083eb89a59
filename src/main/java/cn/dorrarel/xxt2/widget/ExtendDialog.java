/*
 * Shows a dialog with four action views, each wired in onCreate to this dialog. Any tap forwards
 * the view to the caller's listener and then closes the dialog. Tapping outside also cancels it.
 */
package cn.dorrarel.xxt2.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import cn.dorrarel.xxt2.R;

public class ExtendDialog extends Dialog implements View.OnClickListener {

	private Context mContext;
	private View.OnClickListener listener;

	public ExtendDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public ExtendDialog(Context context, int theme) {
		super(context, R.style.BottomNotiDialog);
	}

	/**
	 * This is the only constructor that keeps a listener; dialogs built with the others still
	 * close on a tap but report it to nobody.
	 */
	public ExtendDialog(Context context, View.OnClickListener listener) {
		super(context, R.style.BottomNotiDialog);
		this.mContext = context;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.extend_dialog_view);
		findViewById(R.id.notify_guardian).setOnClickListener(this);
		findViewById(R.id.assign_homework).setOnClickListener(this);
		findViewById(R.id.add_class).setOnClickListener(this);
		findViewById(R.id.add_child).setOnClickListener(this);
		setCanceledOnTouchOutside(true);
	}

	@Override
	public void onClick(View v) {
		// The listener runs before dismiss, so it can read the clicked view's id while the dialog
		// is still showing.
		if (listener != null)
			listener.onClick(v);
		this.dismiss();
	}

}
