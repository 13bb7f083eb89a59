/*
 * Lays its children out side by side and shows one of them at a time, at scroll offset mCurScreen
 * times the width. A horizontal drag past the touch slop is taken from the children. After that,
 * onTouchEvent moves the content with the finger and, on release, picks a screen by fling speed or
 * by the nearer half. snapToScreen starts a Scroller animation, which computeScroll advances frame
 * by frame, and it notifies both listeners.
 */
package cn.dorrarel.xxt2.activity.chat.face;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 横向分屏的容器（表情面板）：每个子 View 占一屏，左右滑动翻屏，翻屏时通知监听者。
 */
public class ScrollLayout extends ViewGroup {

	/**
	 * Called only when the screen index actually changes.
	 */
	public interface OnScreenChangeListener {
		void onScreenChange(int currentIndex);
	}

	/**
	 * onScreenChange fires only when the index changes, but onScreenComplete fires after every
	 * snap, even one that stays on the same screen.
	 */
	public interface OnScreenChangeListenerDataLoad {
		void onScreenChange(int currentIndex);

		void onScreenComplete(int currentIndex);
	}

	/**
	 * In pixels per second, because the velocity is computed with units of 1000 ms.
	 */
	private static final int SNAP_VELOCITY = 600;

	private final Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private int mCurScreen;
	private float mLastMotionX;
	private boolean mDragging;
	private final int mTouchSlop;
	private OnScreenChangeListener onScreenChangeListener;
	private OnScreenChangeListenerDataLoad onScreenChangeListenerDataLoad;

	public ScrollLayout(Context context) {
		this(context, null);
	}

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Children are placed left to right from x = 0; with widths of 320, child i starts at 320
		// * i. A GONE child takes no space.
		int childLeft = 0;
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int width = child.getMeasuredWidth();
				child.layout(childLeft, 0, childLeft + width, child.getMeasuredHeight());
				childLeft += width;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			// Each child gets this view's own measure specs, so with an exact width every child is
			// exactly one screen wide.
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
		// Keeps the current screen in view after a re-measure. With a width of 480 and screen 2,
		// scrollX becomes 960.
		scrollTo(mCurScreen * MeasureSpec.getSize(widthMeasureSpec), 0);
	}

	public int getCurrentScreenIndex() {
		return mCurScreen;
	}

	public void setOnScreenChangeListener(OnScreenChangeListener listener) {
		this.onScreenChangeListener = listener;
	}

	public void setOnScreenChangeListenerDataLoad(OnScreenChangeListenerDataLoad listener) {
		this.onScreenChangeListenerDataLoad = listener;
	}

	/** 滑到第 whichScreen 屏（越界时取边界） */
	private void snapToScreen(int whichScreen) {
		// Clamps the index to 0..count-1; with 5 children, 7 becomes 4 and -1 becomes 0. With no
		// children the result is 0.
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		// Before layout the width is 0, so no animation starts, but the index and the callbacks
		// are still updated.
		if (getWidth() > 0 && getScrollX() != whichScreen * getWidth()) {
			int delta = whichScreen * getWidth() - getScrollX();
			// The duration is 2 ms per pixel to travel, so a distance of 300 px takes 600 ms.
			mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
			// invalidate() leads to a redraw, and the redraw calls computeScroll, which runs the
			// animation.
			invalidate();
		}
		if (mCurScreen != whichScreen) {
			mCurScreen = whichScreen;
			if (onScreenChangeListener != null) {
				onScreenChangeListener.onScreenChange(mCurScreen);
			}
			if (onScreenChangeListenerDataLoad != null) {
				onScreenChangeListenerDataLoad.onScreenChange(mCurScreen);
			}
		}
		if (onScreenChangeListenerDataLoad != null) {
			onScreenChangeListenerDataLoad.onScreenComplete(mCurScreen);
		}
	}

	@Override
	public void computeScroll() {
		// While the Scroller is still running, each frame jumps to its current position and posts
		// the next frame. Once the Scroller stops, nothing more is posted.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// getAction is compared unmasked, so down and up events of a second finger fall to the
			// default branch.
			mLastMotionX = ev.getX();
			// A touch that lands while an animation is still running is intercepted at once, so
			// onTouchEvent can stop that animation.
			mDragging = !mScroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			// mLastMotionX is not updated on MOVE here, so the slop is measured from the point of
			// the down event.
			if (Math.abs(ev.getX() - mLastMotionX) > mTouchSlop) {
				mDragging = true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mDragging = false;
			break;
		default:
			break;
		}
		// Returning true takes the rest of the gesture away from the children and sends it to
		// onTouchEvent.
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The tracker is obtained lazily and recycled on UP or CANCEL, so each gesture starts with
		// a fresh one.
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!mScroller.isFinished()) {
				// Stopping the animation leaves the content where it was, and the finger continues
				// from that position.
				mScroller.abortAnimation();
			}
			mLastMotionX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// A finger moving left gives a positive delta, which scrolls toward the next screen;
			// last x 200 and now 150 give scrollBy(50). Nothing bounds the drag, so the content
			// can go past the first or last screen until the release snaps it back.
			int deltaX = (int) (mLastMotionX - x);
			mLastMotionX = x;
			scrollBy(deltaX, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mVelocityTracker.computeCurrentVelocity(1000);
			int velocityX = (int) mVelocityTracker.getXVelocity();
			// A positive velocity means the finger moved right, so the previous screen is shown.
			// The index guards keep a fling at either edge from leaving the current screen.
			if (velocityX > SNAP_VELOCITY && mCurScreen > 0) {
				snapToScreen(mCurScreen - 1);
			} else if (velocityX < -SNAP_VELOCITY && mCurScreen < getChildCount() - 1) {
				snapToScreen(mCurScreen + 1);
			} else if (getWidth() > 0) {
				// Rounds to the nearest screen: with a width of 480, scrollX 700 gives (700 + 240)
				// / 480 = 1 and scrollX 730 gives 2. scrollX -300 gives -60 / 480, and integer
				// division truncates that to 0.
				snapToScreen((getScrollX() + getWidth() / 2) / getWidth());
			}
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			mDragging = false;
			break;
		default:
			break;
		}
		// Always claims the event, so this view keeps receiving the rest of the gesture.
		return true;
	}
}
