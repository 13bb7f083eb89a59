/*
 * Text input dialog. Its confirm button passes trimmed, non-empty text to the listener and closes;
 * cancel just closes.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.utils.ToastUtil;

/**
 * 添加个人标签的输入框：点“确定”把输入的标签文字交给 OnBtnClickListener，空文字不交。
 */
public class TagEditDialog extends Dialog implements View.OnClickListener {

	public interface OnBtnClickListener {
		void onSureListener(String text);
	}

	private final OnBtnClickListener mListener;
	/**
	 * Set in onCreate; onClick can only run after that.
	 */
	private EditText mEdit;

	public TagEditDialog(Context context, OnBtnClickListener listener) {
		super(context, R.style.normal_dialog);
		this.mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_tag_edit);
		mEdit = (EditText) findViewById(R.id.tag_edit);
		findViewById(R.id.dialog_cancel).setOnClickListener(this);
		findViewById(R.id.dialog_sure).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.dialog_sure) {
			// The text is trimmed first, so input of only spaces counts as empty.
			String text = mEdit.getText().toString().trim();
			if (TextUtils.isEmpty(text)) {
				ToastUtil.showMessage(getContext(), R.string.tag_empty_setting);
				// Returning before dismiss keeps the dialog open so the user can type again.
				return;
			}
			if (mListener != null) {
				mListener.onSureListener(text);
			}
		}
		dismiss();
	}
}
