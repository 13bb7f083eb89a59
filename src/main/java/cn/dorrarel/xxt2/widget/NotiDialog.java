/*
 * Inflates noti_dialog in the constructor and wires each button to dismiss and then call its
 * optional listener. The chainable setters only change text, colour, visibility or the stored
 * listeners. Listener fields are read at click time rather than copied into the buttons.
 */
package cn.dorrarel.xxt2.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;

/**
 * 通用提示对话框：标题、内容，以及“取消/确定”两个按钮或一个“我知道了”按钮。
 * 视图在构造时就已建好，所以 show() 前后都可以设置文字和监听；任何按钮点击后对话框关闭。
 */
public class NotiDialog extends Dialog {

	private TextView mTitle;
	private TextView mContent;
	private View mTwoBtnLayout;
	private Button mCancelBtn;
	private Button mOkBtn;
	private Button mKnowBtn;

	/**
	 * Read when the matching button is clicked; null means the click only dismisses.
	 */
	private View.OnClickListener mPositiveListener;
	private View.OnClickListener mNegativeListener;
	private View.OnClickListener mKnowListener;

	public NotiDialog(Context context) {
		super(context, R.style.NotiDialog);
		init();
	}

	public NotiDialog(Context context, CharSequence content) {
		this(context);
		// The content is set after init because the views exist only from then on.
		setContentStr(content);
	}

	private void init() {
		setContentView(R.layout.noti_dialog);
		mTitle = (TextView) findViewById(R.id.noti_dialog_title);
		mContent = (TextView) findViewById(R.id.noti_dialog_content);
		mTwoBtnLayout = findViewById(R.id.noti_dialog_two_btn);
		mCancelBtn = (Button) findViewById(R.id.noti_dialog_cancel);
		mOkBtn = (Button) findViewById(R.id.noti_dialog_ok);
		mKnowBtn = (Button) findViewById(R.id.noti_dialog_know);
		mCancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissed before the listener runs, so the listener sees the dialog already
				// closed.
				dismiss();
				if (mNegativeListener != null) {
					mNegativeListener.onClick(v);
				}
			}
		});
		mOkBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (mPositiveListener != null) {
					mPositiveListener.onClick(v);
				}
			}
		});
		mKnowBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (mKnowListener != null) {
					mKnowListener.onClick(v);
				}
			}
		});
	}

	public NotiDialog setTitleStr(CharSequence title) {
		mTitle.setText(title);
		// Null or empty hides the title row entirely.
		mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
		return this;
	}

	public NotiDialog setContentStr(CharSequence content) {
		mContent.setText(content);
		return this;
	}

	public NotiDialog setCancelButtonText(CharSequence text) {
		mCancelBtn.setText(text);
		return this;
	}

	public NotiDialog setOkButtonText(CharSequence text) {
		mOkBtn.setText(text);
		return this;
	}

	/** 设置确定按钮的文字颜色 */
	public NotiDialog setOkButton(int color) {
		mOkBtn.setTextColor(color);
		return this;
	}

	/** 改为只有一个“我知道了”按钮 */
	public NotiDialog setKnowButtonText(CharSequence text) {
		// Switches to single-button mode; nothing here brings the two-button row back.
		mKnowBtn.setText(text);
		mKnowBtn.setVisibility(View.VISIBLE);
		mTwoBtnLayout.setVisibility(View.GONE);
		return this;
	}

	public NotiDialog setPositiveListener(View.OnClickListener listener) {
		mPositiveListener = listener;
		return this;
	}

	public NotiDialog setNegativeListener(View.OnClickListener listener) {
		mNegativeListener = listener;
		return this;
	}

	public NotiDialog setKnowListener(View.OnClickListener listener) {
		mKnowListener = listener;
		return this;
	}
}
