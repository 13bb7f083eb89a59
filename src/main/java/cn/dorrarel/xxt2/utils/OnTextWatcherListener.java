/*
 * An empty TextWatcher, so a subclass overrides only the callbacks it needs; all three do nothing
 * by default.
 */
package cn.dorrarel.xxt2.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher 的空实现，只覆写需要的方法。
 */
public class OnTextWatcherListener implements TextWatcher {

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
