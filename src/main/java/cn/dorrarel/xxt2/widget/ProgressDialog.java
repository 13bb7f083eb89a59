/*
 * Dialog styled with NotiDialog or a given theme that sets the progress layout in onCreate and
 * stays open when the user touches outside it.
 */
package cn.dorrarel.xxt2.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import cn.dorrarel.xxt2.R;

public class ProgressDialog extends Dialog {

	public ProgressDialog(Context context, String contentStr) {
		super(context, R.style.NotiDialog);
	}

	public ProgressDialog(Context context) {
		super(context, R.style.NotiDialog);
	}

	public ProgressDialog(Context context, int theme,String contentStr) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progressdialog);
		this.setCanceledOnTouchOutside(false);
	}

	public void setContentStr(String str){
	}
}
