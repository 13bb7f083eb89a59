/*
 * An EditText that, after every change, passes its Editable and its text size in pixels to
 * ListLinkCopyEmojiTextView.addFaceSpans. All three constructors call init, so the watcher is
 * attached however the view is created.
 */
package cn.dorrarel.xxt2.emoji.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 可输入表情文字的输入框：表情按系统字体里的字符原样显示；输入的表情代码（"[/n]"）显示成表情图片
 * （文字本身不变，取出的仍是代码）。
 */
public class EmojiEditText extends EditText {

	public EmojiEditText(Context context) {
		super(context);
		init();
	}

	public EmojiEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EmojiEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs on the same Editable after each edit, with the text size in pixels
				// truncated to an int.
				ListLinkCopyEmojiTextView.addFaceSpans(getContext(), s, (int) getTextSize());
			}
		});
	}
}
