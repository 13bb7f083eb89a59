/*
 * Footer view that inflates its own layout and switches between a hint text and a progress spinner
 * according to the state passed in. hide and show collapse or restore it by changing only the
 * inner content's height, so the outer view stays attached to the list.
 */
package cn.dorrarel.xxt2.widget.xListView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;

/**
 * XListView 的底部：“查看更多”提示或加载中的转圈。
 */
public class XListViewFooter extends LinearLayout {

	/**
	 * These are the values setState accepts. Any value other than STATE_LOADING shows the hint,
	 * and any value other than STATE_READY shows the normal hint text.
	 */
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;

	private final View mContentView;
	private final View mProgressBar;
	private final TextView mHintView;

	public XListViewFooter(Context context) {
		super(context);
		// The layout is inflated with a null parent, so its root layout params are dropped and
		// replaced by the MATCH_PARENT/WRAP_CONTENT params given to addView.
		LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
		addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mContentView = layout.findViewById(R.id.xlistview_footer_content);
		mProgressBar = layout.findViewById(R.id.xlistview_footer_progressbar);
		mHintView = (TextView) layout.findViewById(R.id.xlistview_footer_hint_textview);
	}

	public void setState(int state) {
		mProgressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
		mHintView.setVisibility(state == STATE_LOADING ? View.GONE : View.VISIBLE);
		mHintView.setText(state == STATE_READY ? R.string.xlistview_footer_hint_ready
				: R.string.xlistview_footer_hint_normal);
	}

	public void setLeftMargin(int px) {
		// The cast holds because the content sits inside the inflated LinearLayout root. The
		// params object is changed in place and then set again so that a new layout pass runs.
		LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
		lp.leftMargin = px;
		mContentView.setLayoutParams(lp);
	}

	/** 收起底部（高度为 0） */
	public void hide() {
		LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
		lp.height = 0;
		mContentView.setLayoutParams(lp);
	}

	public void show() {
		LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		mContentView.setLayoutParams(lp);
	}
}
