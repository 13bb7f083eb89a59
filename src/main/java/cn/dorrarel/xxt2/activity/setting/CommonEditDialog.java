/*
 * A confirmation dialog filled in onCreate from a TSameChildInClassCopy, showing the child's photo
 * and a message built from the child's name. Both buttons close it, and only the confirm button
 * calls back first.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.activity.setting.pojos.TSameChildInClassCopy;

/**
 * 关注同名孩子前的确认框：显示孩子的头像和名字，点“确定”交给 OnBtnClickListener。
 */
public class CommonEditDialog extends Dialog implements View.OnClickListener {

	public interface OnBtnClickListener {
		void onSureListener();
	}

	/**
	 * Given at construction and read in onCreate, so it must not be null when the dialog is shown.
	 */
	private final TSameChildInClassCopy mChild;
	private final OnBtnClickListener mListener;

	public CommonEditDialog(Context context, TSameChildInClassCopy child, OnBtnClickListener listener) {
		super(context, R.style.normal_dialog);
		this.mChild = child;
		this.mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_common_edit);
		ImageView photo = (ImageView) findViewById(R.id.dialog_child_photo);
		TextView content = (TextView) findViewById(R.id.dialog_content);
		// The photo path goes through convertPicPrefix before loading, and icon_child is the
		// fallback image.
		UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(getContext(), mChild.getPhoto()), photo,
				R.drawable.icon_child, 360);
		content.setText(getContext().getString(R.string.focus_child_confirm_setting, mChild.getName()));
		findViewById(R.id.dialog_cancel).setOnClickListener(this);
		findViewById(R.id.dialog_sure).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The callback runs before dismiss. Cancel, or confirm with a null listener, only
		// dismisses.
		if (v.getId() == R.id.dialog_sure && mListener != null) {
			mListener.onSureListener();
		}
		dismiss();
	}
}
