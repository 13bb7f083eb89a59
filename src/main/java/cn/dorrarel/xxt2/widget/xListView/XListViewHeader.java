/*
 * Pull-down header whose visible height is driven from outside through setVisiableHeight, starting
 * at 0 because the container is added with zero height. setState swaps the hint text and the
 * spinner, and setMode decides whether the text block shows at all. Both methods consult mState
 * and mMode, so in mode 2 the spinner stays visible whatever the state.
 */
package cn.dorrarel.xxt2.widget.xListView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;

/**
 * XListView 的头部：提示文字、上次更新时间和转圈；可见高度随下拉改变。
 * 模式 1 显示提示和时间；模式 2 只显示转圈（如聊天记录加载更早的消息）。
 */
public class XListViewHeader extends LinearLayout {

	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;

	private final View mContainer;
	private final TextView mHintTextView;
	private final TextView mTimeTextView;
	private final View mTextLayout;
	private final ProgressBar mProgressBar;
	private int mState = STATE_NORMAL;
	private int mMode = 1;

	public XListViewHeader(Context context) {
		super(context);
		mContainer = LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
		addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		mHintTextView = (TextView) findViewById(R.id.xlistview_header_hint_textview);
		mTimeTextView = (TextView) findViewById(R.id.xlistview_header_time);
		mTextLayout = findViewById(R.id.xlistview_header_text);
		mProgressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);
	}

	public void setState(int state) {
		// Repeating the current state does nothing, so a caller may pass the same state on every
		// move without resetting the text.
		if (state == mState) {
			return;
		}
		// In mode 2 the spinner shows for every state, because the text block is hidden in that
		// mode.
		mProgressBar.setVisibility(state == STATE_REFRESHING || mMode == 2 ? View.VISIBLE : View.INVISIBLE);
		switch (state) {
		case STATE_READY:
			mHintTextView.setText(R.string.xlistview_header_hint_ready);
			break;
		case STATE_REFRESHING:
			mHintTextView.setText(R.string.xlistview_header_hint_loading);
			break;
		default:
			mHintTextView.setText(R.string.xlistview_header_hint_normal);
			break;
		}
		mState = state;
	}

	public int getState() {
		return mState;
	}

	public void setMode(int mode) {
		mMode = mode;
		mTextLayout.setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
		// The spinner visibility is recomputed here too, because setState returns early when the
		// state has not changed.
		mProgressBar.setVisibility(mode == 2 || mState == STATE_REFRESHING ? View.VISIBLE : View.INVISIBLE);
	}

	public void setTime(String time) {
		mTimeTextView.setText(time);
	}

	public void setVisiableHeight(int height) {
		// Negative heights are clamped, e.g. -15 becomes 0. Otherwise they would collide with the
		// MATCH_PARENT (-1) and WRAP_CONTENT (-2) layout constants.
		if (height < 0) {
			height = 0;
		}
		LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
		lp.height = height;
		mContainer.setLayoutParams(lp);
	}

	public int getVisiableHeight() {
		// This returns the height last requested in the params, not the measured height, so it
		// reflects a new value before layout has run.
		return mContainer.getLayoutParams().height;
	}
}
