/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: a yes/no question
 * whose answer goes to OnDialogActionListener.
 */
package com.qiyukf.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ConfirmDialogHelper {

	public interface OnDialogActionListener {
		void onPositive();

		void onNegative();
	}

	public static AlertDialog showConfirmDialog(Context context, String message, String positive, String negative,
			final OnDialogActionListener listener) {
		AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(positive, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onPositive();
					}
				}).setNegativeButton(negative, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onNegative();
					}
				}).setCancelable(false).create();
		dialog.show();
		return dialog;
	}
}
