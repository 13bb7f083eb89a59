/*
 * Share confirmation dialog that shows a text, a send button wired to a caller-supplied listener,
 * and a cancel button that closes it. In onCreate its width is set to the window width less 40 dp,
 * using the Activity stored by the three-argument Activity constructor.
 */
package cn.dorrarel.xxt2.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.CommonUtils;

public class OneKeyShareDialog extends Dialog implements View.OnClickListener {
	TextView contentTextView;
	Button cancelButton;
	String content;
	View.OnClickListener onClickListener;
	Activity activity;

	public OneKeyShareDialog(Context context, String content) {
		super(context, R.style.NotiDialog);
		this.content = content;
	}

	/**
	 * 
	 * @param context
	 * @param content
	 * @param onClickListener
	 *            发送按钮的点击监听
	 */
	public OneKeyShareDialog(Activity context, String content,
			View.OnClickListener onClickListener) {
		super(context, R.style.NotiDialog);
		// Only this constructor sets activity and the send listener; the other constructors leave
		// both null.
		this.onClickListener = onClickListener;
		activity = context;
		this.content = content;
	}

	public OneKeyShareDialog(Context context) {
		super(context, R.style.NotiDialog);
	}

	/**
	 * The theme is passed to the superclass and the content is stored for display.
	 */
	public OneKeyShareDialog(Context context, int theme, String content) {
		super(context, theme);
		this.content = content;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_one_key_share_layout);

		contentTextView = (TextView) findViewById(R.id.txt);
		cancelButton = (Button) findViewById(R.id.cancel);
		// Appending an empty string turns a null content into the text "null" instead of passing
		// null.
		contentTextView.setText(content + "");

		setCanceledOnTouchOutside(true);
		cancelButton.setOnClickListener(this);
		findViewById(R.id.send_btn).setOnClickListener(onClickListener);

		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.width = CommonUtils.getWindowWidth(activity)
				- CommonUtils.dip2px(activity, 40);
		this.getWindow().setAttributes(params);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			dismiss();
			break;
		default:
			break;
		}
		dismiss();
	}

}
