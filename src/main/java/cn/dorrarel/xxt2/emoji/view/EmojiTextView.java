/*
 * A TextView that tells a listener, one time only, the text offset where its last allowed line
 * ends, so the caller can shorten the text and add an ellipsis. It also supplies a movement method
 * that handles only touches that land on a link. onLayout checks the new layout after each pass,
 * clears the listener, and posts the callback. The click, long-click and focus overrides read the
 * current movement method when they are called, so they take effect once LocalLinkMovementMethod
 * is set.
 */
package cn.dorrarel.xxt2.emoji.view;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 显示表情文字的 TextView：表情按系统字体里的字符原样显示。文字占满 maxLines 行时，把最后一行
 * 的结束位置交给 onMaxIndexListener（调用方据此截断并加“...”）。
 */
public class EmojiTextView extends TextView {

	/**
	 * lineEndIndex comes from Layout.getLineEnd for the last allowed line. It is the offset in the
	 * current text just past that line's last character.
	 */
	public interface onMaxIndexListener {
		void onMaxIndex(int lineEndIndex, EmojiTextView textView);
	}

	private onMaxIndexListener mMaxIndexListener;

	public EmojiTextView(Context context) {
		super(context);
	}

	public EmojiTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Requesting a layout makes the check in onLayout run again even when the text has not
	 * changed.
	 */
	public void setMaxIndexListener(onMaxIndexListener listener) {
		this.mMaxIndexListener = listener;
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		Layout layout = getLayout();
		int maxLines = getMaxLines();
		// Integer.MAX_VALUE means no line limit was set, and 0 or less gives no line to read.
		// Example: with maxLines 3 and 5 laid-out lines, the listener gets getLineEnd(2).
		if (mMaxIndexListener != null && layout != null && maxLines > 0 && maxLines != Integer.MAX_VALUE
				&& layout.getLineCount() >= maxLines) {
			final int lineEnd = layout.getLineEnd(maxLines - 1);
			final onMaxIndexListener listener = mMaxIndexListener;
			// 只回调一次，回调里改文字不会再次触发
			mMaxIndexListener = null;
			// Posting instead of calling inline lets this layout pass finish first, so the
			// callback can call setText without running inside onLayout.
			post(new Runnable() {

				@Override
				public void run() {
					listener.onMaxIndex(lineEnd, EmojiTextView.this);
				}
			});
		}
	}

	// setMovementMethod 会把控件设成可点、可长按、可获焦点，那样它就接走了所有触摸；用
	// LocalLinkMovementMethod 时这三样都不设，点不到链接的触摸和点击才交回所在的条目。
	@Override
	public void setClickable(boolean clickable) {
		super.setClickable(clickable && !(getMovementMethod() instanceof LocalLinkMovementMethod));
	}

	@Override
	public void setLongClickable(boolean longClickable) {
		super.setLongClickable(longClickable && !(getMovementMethod() instanceof LocalLinkMovementMethod));
	}

	@Override
	public void setFocusable(int focusable) {
		super.setFocusable(getMovementMethod() instanceof LocalLinkMovementMethod ? NOT_FOCUSABLE : focusable);
	}

	/**
	 * 只在点到链接时处理触摸的 LinkMovementMethod，其余触摸交回列表（条目仍可点击）。
	 */
	public static class LocalLinkMovementMethod extends LinkMovementMethod {

		/**
		 * One shared instance is created on first use and reused by every view.
		 */
		private static LocalLinkMovementMethod sInstance;

		public static LocalLinkMovementMethod getInstance() {
			if (sInstance == null) {
				sInstance = new LocalLinkMovementMethod();
			}
			return sInstance;
		}

		@Override
		public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
			int action = event.getAction();
			// ACTION_DOWN on a link returns true so the view keeps the gesture and receives the
			// matching ACTION_UP. Moves, cancels and touches off a link return false and go back
			// to the parent.
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
				// Converts the touch point to layout coordinates by subtracting the total padding
				// and adding the scroll offset.
				int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
				int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
				Layout layout = widget.getLayout();
				if (layout == null) {
					return false;
				}
				int line = layout.getLineForVertical(y);
				int off = layout.getOffsetForHorizontal(line, x);
				// A zero-length range at off returns the spans that touch that character offset.
				android.text.style.ClickableSpan[] links = buffer.getSpans(off, off,
						android.text.style.ClickableSpan.class);
				if (links.length == 0) {
					return false;
				}
				// The click fires only on ACTION_UP, using the first span found when several
				// overlap.
				if (action == MotionEvent.ACTION_UP) {
					links[0].onClick(widget);
				}
				return true;
			}
			return false;
		}
	}
}
