/*
 * A pull-to-refresh list container: a header bar sits above a ListView inside a FrameLayout, and
 * vertical drags seen by a GestureDetector move both views together. dispatchTouchEvent feeds each
 * event to the detector; its onScroll scales the drag and calls move, which offsets header and
 * list and records the header's top in mPading so onLayout keeps that position. On release the
 * header flings either back to hidden or to fully shown through FlingRunnable, and landing fully
 * shown fires the refresh callback. A footer inside the list's footer container drives load-more
 * by click or, when automatic, by scrolling to the end; onRefreshComplete and onLoadMoreComplete
 * reset mState and the header or footer afterward.
 */
package cn.dorrarel.xxt2.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;

/**
 * 
 * @description: 主要完成滚动渲染
 */
public class PullDownListView extends FrameLayout implements
		GestureDetector.OnGestureListener, Animation.AnimationListener {
	/**
	 * move tests only for MODE_LOAD_MORE, which stops the header from following drags; the other
	 * modes leave pulling enabled.
	 */
	public static final int MODE_REFRESH = 1;
	public static final int MODE_BOTH = 0;
	public static final int MODE_LOAD_MORE = 2;

	/**
	 * Durations in milliseconds of the fling that hides the header and of the fling that brings it
	 * fully into view.
	 */
	private static final int CLOSEDELAY = 300;
	private static final int REFRESHDELAY = 300;
	/**
	 * Values of mState: 3 while flinging the header to fully shown, 2 while flinging it closed, 1
	 * while a refresh or load runs; -1 is written as the idle value after a close or a load
	 * completes.
	 */
	public static final int SCROLL_TO_REFRESH = 3;
	public static final int SCROLL_TO_CLOSE = 2;
	public static final int STATE_REFRESH = 1;
	/**
	 * Factor applied to drag distances in onScroll, so the header moves 0.3 pixels per pixel of
	 * finger travel.
	 */
	public static final double SCALE = 0.3;
	/**
	 * Header height in pixels, read from a dimension in init; it is static, so every instance
	 * shares the last value written.
	 */
	public static int MAX_LENGHT = 0;

	ScrollListener mScrollListener;

	/**
	 * Footer content (text and spinner); it is placed in or taken out of footer_layout rather than
	 * added to the list directly.
	 */
	LinearLayout foot;

	private GestureDetector mDetector;
	private FlingRunnable mFlinger;
	private LinearLayout mFirstChild;
	/**
	 * Current top of the header; onLayout places both children from it, so it must be updated
	 * after every direct offset or a relayout would snap them back.
	 */
	private int mPading;
	/**
	 * Target header top for the running fling: 0 to show fully, -MAX_LENGHT to hide.
	 */
	private int mDestPading;

	private TextView more;

	/**
	 * Container registered once as the list footer; foot is swapped in and out of it.
	 */
	LinearLayout footer_layout;
	private RelativeLayout mUpdateContent;
	private ImageView mArrow;
	private TextView mTitle;
	private ProgressBar mProgressBar, mProgressBar2;

	private String pulldowntorefresh;
	private String releasetorefresh;
	private String loading;
	private Animation mAnimationUp, mAnimationDown;
	/**
	 * Header top at the previous updateView, used to detect crossing 0 so each arrow rotation
	 * starts once.
	 */
	private int mLastTop;
	private int mState;
	/**
	 * While true, dispatchTouchEvent drops every event except ACTION_DOWN and returns false.
	 */
	private boolean mLongPressing;
	public ListView mListView;
	ColorStateList colorStateList;
	private OnRefreshListener mRefreshListener;
	/**
	 * 是否自动载入
	 */
	private boolean isAutoLoadMore = false;

	/**
	 * 是否还有更多
	 */
	private boolean hasMore = true;

	/**
	 * 是否已滚动到最后一个条目
	 */
	private boolean isEnd = true;

	/**
	 * When set, release clears it and returns true without flinging the header.
	 */
	private boolean listviewDoScroll = false;

	/**
	 * True between onFirstLoad and onLoadMoreComplete; dispatchTouchEvent ignores all touches
	 * meanwhile.
	 */
	private boolean isFirstLoading = false;

	/**
	 * Y of the previous move event, used for the per-event step scrollY in dispatchTouchEvent.
	 */
	private float lastY;

	private boolean mPendingRemoved = false;

	Rect r = new Rect();
	private PullDownListView.CheckForLongPress mPendingCheckForLongPress = new PullDownListView.CheckForLongPress();

	/**
	 * 是否采用 空view
	 */
	private boolean useempty = true;
	/**
	 * 滚动位置
	 */
	private int mScrollPos = 0;
	/**
	 * item top position
	 */
	private int mScrollTop = 0;

	/**
	 * Only created when useempty is true; it hosts emptyHeaderView as a list header.
	 */
	LinearLayout header;

	String TAG = "PullDownListView";
	private int mMode = MODE_BOTH;

	/**
	 * The detector and flinger are created first because init and later touches use them.
	 */
	public PullDownListView(final Context context) {
		super(context);
		mDetector = new GestureDetector(context, this);
		mFlinger = new FlingRunnable();
		init();
		addRefreshBar();
	}

	/**
	 * Reads the boolean useempty attribute (no namespace, default true). The header is added here,
	 * before the inflater adds the XML children, so the header is child 0 and the XML ListView
	 * becomes child 1.
	 */
	public PullDownListView(final Context context, final AttributeSet att) {
		super(context, att);
		useempty = att.getAttributeBooleanValue(null, "useempty", true);
		mDetector = new GestureDetector(this);
		mFlinger = new FlingRunnable();
		init();
		addRefreshBar();
	}

	public int getmScrollPos() {
		return mScrollPos;
	}

	public void setmScrollPos(int mScrollPos) {
		this.mScrollPos = mScrollPos;
	}

	public int getmScrollTop() {
		return mScrollTop;
	}

	public void setmScrollTop(int mScrollTop) {
		this.mScrollTop = mScrollTop;
	}

	private Button mGoTopBtn = null;

	View view;

	/**
	 * Loads the two arrow rotations with this view as listener, so onAnimationEnd can swap the
	 * arrow image, then inflates the header and looks up its parts.
	 */
	private void addRefreshBar() {
		mAnimationUp = AnimationUtils.loadAnimation(getContext(),
				R.anim.pull_rotate_up);
		mAnimationUp.setAnimationListener(this);
		mAnimationDown = AnimationUtils.loadAnimation(getContext(),
				R.anim.pull_rotate_down);
		mAnimationDown.setAnimationListener(this);
		view = LayoutInflater.from(getContext()).inflate(
				R.layout.pull_header, null);
		addView(view);
		mFirstChild = (LinearLayout) view;
		mUpdateContent = (RelativeLayout) getChildAt(0).findViewById(
				R.id.xlistview_header_content);
		mArrow = (ImageView) getChildAt(0).findViewById(
				R.id.xlistview_header_arrow);
		mProgressBar = (ProgressBar) getChildAt(0).findViewById(
				R.id.xlistview_header_progressbar);
		mTitle = (TextView) findViewById(R.id.header_tv_title);
	}

	public void setGone() {
		mTitle.setVisibility(View.GONE);
		mUpdateContent.setVisibility(View.GONE);
	}

	public void setFootBackgroundColor(final int color) {
		foot.setBackgroundColor(color);
	}

	public void setFooterBackground(final int resId) {
		foot.setBackgroundResource(resId);
	}

	public void setFooterBackgroundColor(final int color) {
		foot.setBackgroundColor(color);
	}

	/**
	 * Runs after XML children are added, so child 1 must be a ListView. The empty-view header
	 * (when useempty) and the footer container are added here once; later methods only change
	 * their contents.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		mListView = (ListView) getChildAt(1);
		mListView.setHeaderDividersEnabled(false);
		mListView.setFooterDividersEnabled(false);
		footer_layout = (LinearLayout) LayoutInflater.from(getContext())
				.inflate(R.layout.pull_main, null);
		foot = (LinearLayout) LayoutInflater.from(getContext()).inflate(
				R.layout.pull_footer, null);
		more = (TextView) foot.findViewById(R.id.footer_tv_title);
		// Keeps the footer text's default colors so they can be restored after setFootClickTxt
		// sets a custom color.
		colorStateList = more.getTextColors();
		mProgressBar2 = (ProgressBar) foot.findViewById(R.id.footer_progressbar);
		mProgressBar2.setVisibility(View.GONE);

		if (useempty) {
			header = (LinearLayout) LayoutInflater.from(getContext()).inflate(
					R.layout.pull_main, null);
			mListView.addHeaderView(header);
		}
		mListView.addFooterView(footer_layout);
		// This click listener and the scroll listener below are replaced when setAutoLoadMore is
		// called.
		foot.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!isAutoLoadMore) {
					onLoadMore();
				}

			}
		});
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Saves the position and pixel offset of the first visible row on each
				// scroll-state change, e.g. row 5 scrolled 30 px out gives 5 and -30.
				setmScrollPos(view.getFirstVisiblePosition());
				View v = view.getChildAt(0);
				setmScrollTop((v == null) ? 0 : v.getTop());

				// Auto-load fires only when scrolling stops idle near the end and more data is
				// expected.
				if (isEnd && scrollState == SCROLL_STATE_IDLE && hasMore
						&& isAutoLoadMore) {
					onLoadMore();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				if (mGoTopBtn != null) {

					// The go-top button is hidden near the top and shown once more than a screen
					// of rows has passed: with 8 rows visible, first item 5 hides it and first
					// item 9 shows it.
					if (firstVisibleItem <= 2) {
						changeViewVisable(false);
					} else {
						if (firstVisibleItem >= visibleItemCount) {
							changeViewVisable(true);
						} else {
							changeViewVisable(false);
						}
					}
				}

				if (isAutoLoadMore) {
					// The end counts as reached one row early: total 20 (headers and footers
					// included), first 12, visible 7 gives 19 >= 19.
					if ((firstVisibleItem + visibleItemCount) >= (totalItemCount - 1)) {
						isEnd = true;
					} else {
						isEnd = false;
					}
				}

			}
		});
	}

	/**
	 * Toggles only between VISIBLE and GONE and only when the state differs; an INVISIBLE button
	 * is left alone.
	 */
	private void changeViewVisable(boolean isVisable) {
		if (isVisable) {
			if (mGoTopBtn.getVisibility() == View.GONE) {
				mGoTopBtn.setVisibility(View.VISIBLE);
			}

		} else {
			if (mGoTopBtn.getVisibility() == View.VISIBLE) {
				mGoTopBtn.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Clicking jumps the list to its first row and reports -1 through onScrollY.
	 */
	public void setGoTopBtn(Button button) {
		mGoTopBtn = button;
		mGoTopBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mListView.setSelection(0);
				if (mScrollListener != null) {
					mScrollListener.onScrollY(-1);
				}
			}
		});
	}

	private View emptyHeaderView;

	/**
	 * 设置空view
	 * 
	 * @param empty
	 */
	public void setEmptyHeaderView(View empty) {
		emptyHeaderView = empty;
	}

	/**
	 * 添加空View
	 */
	public void addEmptyHeaderView() {
		header.removeAllViews();
		if (emptyHeaderView != null) {
			header.addView(emptyHeaderView);
		}
	}

	/**
	 * 移除空view
	 */
	public void removeEmptyHeaderView() {
		if (emptyHeaderView != null && header != null) {
			header.removeView(emptyHeaderView);
		}
	}

	/**
	 * The header starts fully hidden above the list, so mPading and mLastTop begin at minus its
	 * height; long press in the detector is turned off.
	 */
	private void init() {
		MAX_LENGHT = getResources().getDimensionPixelSize(
				R.dimen.pull_header_height);
		setDrawingCacheEnabled(false);
		setBackgroundDrawable(null);
		setClipChildren(false);
		mDetector.setIsLongpressEnabled(false);

		mPading = -MAX_LENGHT;

		mLastTop = -MAX_LENGHT;

		pulldowntorefresh = getContext().getText(R.string.xlistview_header_hint_normal)
				.toString();
		releasetorefresh = getContext().getText(R.string.xlistview_header_hint_ready)
				.toString();
		loading = getContext().getText(R.string.xlistview_header_hint_loading).toString();

		setmScrollPos(0);
		setmScrollTop(0);
	}

	public void setmMode(final int mMode) {
		this.mMode = mMode;
	}

	/**
	 * Moves header and list together by -delta (delta below 0 means the finger went down, so they
	 * move down) and returns whether the drag was used. auto comes from FlingRunnable and clamps
	 * at mDestPading; a manual drag while refreshing cannot pull the header below top 0, and
	 * pushing up stops at fully hidden. Returns false without moving in MODE_LOAD_MORE.
	 */
	private boolean move(final float delta, final boolean auto) {
		float distanceY = delta;
		boolean next = false;
		if (mMode != MODE_LOAD_MORE) {
			// Pushing up with the header already hidden leaves nothing to move, so the list keeps
			// the gesture.
			if (distanceY > 0 && mFirstChild.getTop() == -MAX_LENGHT) {
				mPading = -MAX_LENGHT;
				next = false;
			} else {
				if (auto) {// 自动刷新
					// Clamp so the fling stops exactly at the target: top 40, target 0, step 50
					// becomes step 40.
					if ((mFirstChild.getTop() - distanceY) < mDestPading) {
						distanceY = mFirstChild.getTop() - mDestPading;
					}
					mFirstChild.offsetTopAndBottom((int) -distanceY);
					mListView.offsetTopAndBottom((int) -distanceY);
					mPading = mFirstChild.getTop();
					if (mDestPading == 0) {
						if (mFirstChild.getTop() == 0) {
							if (mState == SCROLL_TO_REFRESH) {
								// 只有update时才会调用，避免close时调用
								onRefresh();
							}
						}
					} else if (mDestPading == -MAX_LENGHT) {
					}
					if (mScrollListener != null) {
						mScrollListener.onScroll((int) distanceY);
					}
					invalidate();
					updateView();
					next = true;
				} else {
					// Free movement unless refreshing; during a refresh only upward pushes take
					// this branch.
					if (mState != STATE_REFRESH
							|| (mState == STATE_REFRESH && distanceY > 0)) {
						if (mScrollListener != null) {
							mScrollListener.onScroll((int) distanceY);
						}
						mFirstChild.offsetTopAndBottom((int) -distanceY);
						mListView.offsetTopAndBottom((int) -distanceY);
						mPading = mFirstChild.getTop();
					} else if (mState == STATE_REFRESH && distanceY < 0) {// 刷新时的下拉，不能超过原来位置
						if (mFirstChild.getTop() > 0) {
						} else {
							// Clamp to top 0: top -20 with step -50 becomes step -20.
							if ((mFirstChild.getTop() - distanceY) > 0) {
								distanceY = mFirstChild.getTop();
							}
							if (mScrollListener != null) {
								mScrollListener.onScroll((int) distanceY);
							}
							mFirstChild.offsetTopAndBottom((int) -distanceY);
							mListView.offsetTopAndBottom((int) -distanceY);
							mPading = mFirstChild.getTop();
						}
					}

					// If pushing up overshot past hidden, move back to exactly -MAX_LENGHT: MAX
					// 100 and top -110 give a +10 offset, and false lets the list take over the
					// gesture.
					if (distanceY > 0 && mFirstChild.getTop() <= -MAX_LENGHT) {
						mPading = -MAX_LENGHT;
						distanceY = -MAX_LENGHT - mFirstChild.getTop();
						mFirstChild.offsetTopAndBottom((int) distanceY);
						mListView.offsetTopAndBottom((int) distanceY);
						mPading = mFirstChild.getTop();
						if (mScrollListener != null) {
							mScrollListener.onScroll((int) -distanceY);
						}
						updateView();
						invalidate();
						next = false;
					} else {
						updateView();
						invalidate();
						next = true;
					}
				}
			}
		}
		return next;
	}

	/**
	 * Switches the header text and arrow by which side of 0 the header is on, starting a rotation
	 * only when the top crossed 0 since the last call; at exactly 0 only mLastTop changes. Nothing
	 * but mLastTop is touched during a refresh.
	 */
	private void updateView() {
		String lastUpdateDate = "";
		if (mState != STATE_REFRESH) {
			if (mFirstChild.getTop() < 0) {
				mArrow.setVisibility(View.VISIBLE);
				mProgressBar.setVisibility(View.INVISIBLE);
				mTitle.setText(pulldowntorefresh);
				// The up rotation is skipped while closing after a refresh.
				if (mLastTop >= 0 && mState != SCROLL_TO_CLOSE) {
					mArrow.startAnimation(mAnimationUp);
				}
			} else if (mFirstChild.getTop() > 0) {
				mTitle.setText(releasetorefresh + lastUpdateDate);
				mProgressBar.setVisibility(View.INVISIBLE);
				mArrow.setVisibility(View.VISIBLE);
				if (mLastTop <= 0) {
					mArrow.startAnimation(mAnimationDown);
				}
			}
		}
		mLastTop = mFirstChild.getTop();
	}

	/**
	 * Called when the finger lifts or the gesture is cancelled: a header pulled below top 0 flings
	 * to fully shown and then refreshes; otherwise it flings closed.
	 */
	private boolean release() {
		boolean next = false;
		if (listviewDoScroll) {
			listviewDoScroll = false;
			next = true;
		} else {
			if (mFirstChild.getTop() > 0) {
				// 显示刷新文件，然后刷新
				scrollToUpdate(false);
			} else {
				scrollToClose();
			}
			invalidate();
		}
		return next;
	}

	/**
	 * Requests a fling of MAX_LENGHT pixels; move clamps it at -MAX_LENGHT, so from any partly
	 * shown top it ends hidden.
	 */
	private void scrollToClose() {
		mDestPading = -MAX_LENGHT;
		mFlinger.startUsingDistance(MAX_LENGHT, CLOSEDELAY);
	}

	/**
	 * Sets the state that lets move start the refresh once the header lands at 0, then flings
	 * toward 0.
	 */
	public void scrollToUpdate(final boolean load) {
		mState = SCROLL_TO_REFRESH;
		mDestPading = 0;

		// The header scrolls by its current top, which brings it to 0.
		mFlinger.startUsingDistance(mFirstChild.getTop(), REFRESHDELAY);
	}

	/**
	 * Entered from move when the refresh fling lands; STATE_REFRESH then limits dragging in move
	 * and routes lifts to the list in dispatchTouchEvent until onRefreshComplete.
	 */
	private void onRefresh() {
		mState = STATE_REFRESH;
		mTitle.setText(loading);
		mProgressBar.setVisibility(View.VISIBLE);
		mArrow.setVisibility(View.INVISIBLE);

		if (mRefreshListener != null) {
			mRefreshListener.onRefresh();
		}
	}

	public void onRefreshComplete() {
		onRefreshComplete(null);
	}

	/**
	 * Updates the empty view and footer from the new row count, then flings the header closed;
	 * SCROLL_TO_CLOSE suppresses the up rotation and is reset to -1 when the fling ends.
	 */
	public void onRefreshComplete(String lastUpdateDate) {
		mState = SCROLL_TO_CLOSE;
		mArrow.setImageResource(R.drawable.unified_renovate);
		updateCommon();
		scrollToClose();
	}

	/**
	 * Both branches clear footer_layout first so foot is attached at most once; with no more data
	 * it shows the no-more text in the default color without a spinner.
	 */
	public void setMore(boolean hasMore) {
		if (hasMore) {
			mListView.setFooterDividersEnabled(true);
			footer_layout.removeAllViews();
			footer_layout.addView(foot);
		} else {
			mListView.setFooterDividersEnabled(true);
			footer_layout.removeAllViews();
			more.setTextColor(colorStateList);
			more.setText(getResources().getString(R.string.xlistview_footer_no_more));
			mProgressBar2.setVisibility(View.GONE);
			footer_layout.addView(foot);
		}
	}

	/**
	 * Same as setMore, with caller-supplied text for the no-more case.
	 */
	public void setMoreWithTxt(boolean hasMore, String text) {
		if (hasMore) {
			mListView.setFooterDividersEnabled(true);
			footer_layout.removeAllViews();
			footer_layout.addView(foot);
		} else {
			mListView.setFooterDividersEnabled(true);
			footer_layout.removeAllViews();
			more.setTextColor(colorStateList);
			more.setText(text);
			mProgressBar2.setVisibility(View.GONE);
			footer_layout.addView(foot);
		}
	}

	public void setFootViewGone() {
		if (footer_layout.getVisibility() == View.VISIBLE) {
			footer_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * Counts data rows by subtracting header and footer views from getCount: 0 rows shows the
	 * empty view when useempty; any rows remove it and empty footer_layout, so foot disappears
	 * until setMore or addFoot.
	 */
	private void updateCommon() {
		// 增加更新条目更改
		int i = mListView.getCount() - mListView.getHeaderViewsCount()
				- mListView.getFooterViewsCount();
		if (i == 0) {
			if (useempty) {
				addEmptyHeaderView();
			}
		} else {// 如果有内容了，就没必要显示空view了
			removeEmptyHeaderView();
			mListView.setFooterDividersEnabled(false);
			footer_layout.removeAllViews();
		}
	}

	public void setFoot() {
		footer_layout.setVisibility(View.GONE);
	}

	/**
	 * Shows the footer spinner for the first load and blocks touches through isFirstLoading until
	 * onLoadMoreComplete.
	 */
	public void onFirstLoad() {
		if (footer_layout.getChildCount() == 0) {
			footer_layout.addView(foot);
		}
		isFirstLoading = true;
		foot.setEnabled(false);
		mState = STATE_REFRESH;
		mProgressBar2.setVisibility(View.VISIBLE);
		more.setText(R.string.xlistview_header_hint_loading);
		more.setTextColor(colorStateList);
	}

	/**
	 * Disabling foot stops repeated clicks until onLoadMoreComplete enables it again.
	 */
	public void onLoadMore() {
		foot.setEnabled(false);
		mState = STATE_REFRESH;
		mProgressBar2.setVisibility(View.VISIBLE);
		more.setTextColor(colorStateList);
		more.setText(R.string.xlistview_header_hint_loading);
		if (mRefreshListener != null) {
			mRefreshListener.onLoadMore();
		}

	}

	/**
	 * Resets mState to idle and re-enables the footer; the label goes back to the loading text,
	 * and setFootClickTxt or setMore can change it afterward.
	 */
	public void onLoadMoreComplete(String lastUpdateDate) {
		mState = -1;
		mProgressBar2.setVisibility(View.INVISIBLE);
		// 增加更新条目更改
		updateCommon();
		if (isFirstLoading) {
			isFirstLoading = false;
		}
		foot.setEnabled(true);
		if (hasMore) {
		}

		more.setText(R.string.xlistview_header_hint_loading);
		more.setTextColor(colorStateList);
	}

	public void setFootClickTxt() {
		more.setText(R.string.xlistview_footer_hint_normal);
		more.setTextColor(colorStateList);
	}

	/**
	 * color is a color resource id, resolved through getResources.
	 */
	public void setFootClickTxt(final String txt, final int color) {
		more.setTextColor(getResources().getColor(color));
		more.setText(txt + "");
	}

	public void onLoadMoreComplete() {
		onLoadMoreComplete(null);
	}

	/**
	 * Every event first goes to the detector, whose result (last) is true when its onScroll moved
	 * the header. Moves used for the header are kept from the list; other events reach the
	 * children. Returns false for everything while isFirstLoading; otherwise true, except that a
	 * move passed straight to the children returns their result.
	 */
	@Override
	public boolean dispatchTouchEvent(final MotionEvent e) {
		boolean next = false;
		if (!isFirstLoading) {
			// 获取Y坐标
			final float y = e.getY();
			final int what = e.getAction();

			if (mLongPressing && what != MotionEvent.ACTION_DOWN) {
				next = false;
			} else {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					mLongPressing = true;
				}
				final boolean last = mDetector.onTouchEvent(e);
				boolean test;
				switch (what) {
				case MotionEvent.ACTION_DOWN:
					mLongPressing = false;

					// 延长长点击的时间
					postDelayed(mPendingCheckForLongPress, ViewConfiguration
							.getLongPressTimeout() + 100);
					mPendingRemoved = false;
					super.dispatchTouchEvent(e);
					break;
				case MotionEvent.ACTION_MOVE:
					// 获取当前位置和手指最初的位置做差 最后再付给您前位置
					final float scrollY = lastY - y;
					lastY = y;
					if (!mPendingRemoved) {
						removeCallbacks(mPendingCheckForLongPress);
						mPendingRemoved = true;
					}
					// 下拉
					if (last || mFirstChild.getTop() != -MAX_LENGHT) {
						if (last && mListView.getTop() > 0 && scrollY < 0) {
							// 取消MotionEvent让它不产生任何行为
							e.setAction(MotionEvent.ACTION_CANCEL);
							super.dispatchTouchEvent(e);
							next = true;
						} else {
							next = true;
						}
					} else {
						// Header hidden and drag unused, so the list scrolls normally; an
						// exception from the children is printed and the event counted as handled.
						try {
							return super.dispatchTouchEvent(e);
						} catch (Exception cce) {
							cce.printStackTrace();
							return true;
						}
					}
					break;
				case MotionEvent.ACTION_UP:

					// 判断触点是否在列表内
					boolean isListView = false;
					test = mListView.getTop() <= e.getY() && e.getY() <= mListView.getBottom();
					if (test) {
						isListView = true;
					} else {
						isListView = false;
					}
					// The list receives the lift (so its clicks work) only when nothing was
					// dragged, the header is hidden and the touch is inside the list, or while
					// refreshing; otherwise the header is released.
					if ((!last && mFirstChild.getTop() == -MAX_LENGHT && isListView)
							|| mState == STATE_REFRESH) {
						super.dispatchTouchEvent(e);
					} else {
						release();
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					// Cancel also releases the header so it never stays half pulled.
					release();
					super.dispatchTouchEvent(e);
					break;
				default:
					break;
				}
				next = true;
			}
		}else{
			next=false;
		}
		return next;
	}

	/**
	 * Animates the header by feeding per-frame steps of a Scroller into move(delta, true),
	 * reposting itself on this view each frame until the scroll ends.
	 */
	class FlingRunnable implements Runnable {
		private Scroller mScroller;
		private int mLastFlingY;

		public FlingRunnable() {
			mScroller = new Scroller(getContext());
		}

		private void startCommon() {
			// Cancels a fling already posted so only one runs at a time.
			removeCallbacks(this);
		}

		@Override
		public void run() {
			final Scroller scroller = mScroller;
			final boolean more = scroller.computeScrollOffset();
			final int y = scroller.getCurrY();
			// Scroller positions are cumulative, so the step is the change since the last frame:
			// positions 0, 40, 95 give steps 40 and 55.
			final int delta = y - mLastFlingY;
			if (more) {
				move(delta, true);
				mLastFlingY = y;

				post(this);
			} else {
				removeCallbacks(this);
				// 收缩结束后重置状态
				if (mState == SCROLL_TO_CLOSE) {
					mState = -1;
				}
			}
		}

		public void startUsingDistance(final int distance, int duration) {
			int df = distance;
			// A zero distance is replaced by -1 so the scroller is given a nonzero offset.
			if (distance == 0) {
				df--;
			}
			startCommon();
			mLastFlingY = 0;
			mScroller.startScroll(0, 0, 0, df, duration);

			post(this);
		}

	}

	@Override
	public void onLongPress(final MotionEvent e) {

	}

	/**
	 * distanceY is previous minus current Y, so dragging down is negative; after scaling, a 100 px
	 * drag down becomes -30. The header follows when pulling down with the list at its top (no
	 * items at all, or the first child flush at 0) or whenever it is already partly shown.
	 */
	@Override
	public boolean onScroll(final MotionEvent e1, final MotionEvent e2,
			final float distanceX, float distanceY) {
		boolean next = false;

		if (mScrollListener != null) {
			mScrollListener.onScrollY(mListView.getFirstVisiblePosition());
		}

		// 加个系数，控制高度变化速率
		distanceY = (float) (distanceY * SCALE);
		boolean listisTop = false;
		if (mListView.getCount() == 0) {
			listisTop = true;
		} else if (mListView.getFirstVisiblePosition() == 0
				&& mListView.getChildAt(0) != null
				&& mListView.getChildAt(0).getTop() == 0) {
			listisTop = true;
		}
		if ((distanceY < 0 && listisTop) || getChildAt(0).getTop() > -MAX_LENGHT) {
			next = move(distanceY, false);
		}

		return next;
	}

	@Override
	public void onShowPress(final MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(final MotionEvent e) {
		return false;
	}

	@Override
	public boolean onDown(final MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(final MotionEvent e1, final MotionEvent e2,
			final float velocityX, final float velocityY) {
		return false;
	}

	/**
	 * Lays out from mPading so manual offsets survive relayout: MAX 100 and mPading -60 put the
	 * header at -60..40 and the list at 40..height+40.
	 */
	@Override
	protected void onLayout(final boolean changed, final int l, final int t,
			final int r, final int b) {
		int top = mPading;
		final int width = getMeasuredWidth();

		mFirstChild.layout(0, top, width, top + MAX_LENGHT);
		top = getMeasuredHeight() + mPading + MAX_LENGHT;
		mListView.layout(0, MAX_LENGHT + mPading, width, top);

	}

	private class CheckForLongPress implements Runnable {
		@Override
		public void run() {
		}
	}

	public void setRefreshListener(final OnRefreshListener refreshListener) {
		mRefreshListener = refreshListener;
	}

	public void setScrollListener(final ScrollListener mScrollListener) {
		this.mScrollListener = mScrollListener;
	}

	/**
	 * Host callbacks: onRefresh after the header lands fully shown, onLoadMore from the footer
	 * click or auto-load.
	 */
	public static interface OnRefreshListener {
		public void onRefresh();

		public void onLoadMore();
	}

	/**
	 * 滚动监听接口
	 * 
	 * 
	 */
	public interface ScrollListener {
		/**
		 * 当ListView开始移动时调用
		 * 
		 * @param Ysc
		 */
		public void onScroll(int Ysc);

		/**
		 * 当ListView处于顶部时的移动
		 * 
		 * @param pos
		 */
		public void onScrollY(int pos);

	}

	/**
	 * 是否自动载入数据
	 * 
	 * @return
	 */
	public boolean isAutoLoadMore() {
		return isAutoLoadMore;
	}

	/**
	 * 设置自动载入更多功能，设置foot按钮是否可以点击
	 * 
	 * @param isAutoLoadMore
	 * @param isFootCanClick
	 */
	public void setAutoLoadMore(boolean isAutoLoadMore, boolean isFootCanClick) {
		// isFootCanClick false removes the footer click even when auto-load is off.
		setAutoLoadMore(isAutoLoadMore);
		if (!isFootCanClick) {
			foot.setOnClickListener(null);
		}
	}

	/**
	 * Replaces the listeners set in onFinishInflate. Off makes the footer clickable and removes
	 * the scroll listener, so the go-top button and saved scroll position stop updating; on loads
	 * when scrolling stops idle near the end while hasMore, and removes the footer click.
	 */
	public void setAutoLoadMore(boolean isAutoLoadMore) {
		this.isAutoLoadMore = isAutoLoadMore;
		if (!isAutoLoadMore) {
			foot.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					onLoadMore();
				}
			});
			mListView.setOnScrollListener(null);
		} else {

			mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

				@Override
				public void onScrollStateChanged(AbsListView view,
						int scrollState) {
					if (mScrollListener != null) {
						mScrollListener.onScrollY(mListView
								.getFirstVisiblePosition());
					}
					if (isEnd && scrollState == SCROLL_STATE_IDLE && hasMore) {
						onLoadMore();
					}
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {

					if (mGoTopBtn != null) {

						if (firstVisibleItem <= 2) {
							changeViewVisable(false);
						} else {
							if (firstVisibleItem >= visibleItemCount) {
								changeViewVisable(true);
							} else {
								changeViewVisable(false);
							}
						}
					}

					if ((firstVisibleItem + visibleItemCount) >= (totalItemCount - 1)) {
						isEnd = true;
					} else {
						isEnd = false;
					}
				}
			});
			foot.setOnClickListener(null);
		}
	}

	public boolean getAutoLoadMore() {
		return isAutoLoadMore;
	}

	/**
	 * Read only by the scroll listeners' auto-load check.
	 */
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public void removeFoot() {
		footer_layout.removeAllViews();
	}

	/**
	 * Clearing first keeps foot from being added twice.
	 */
	public void addFoot() {
		footer_layout.removeAllViews();
		footer_layout.addView(foot);
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	/**
	 * After a rotation finishes, the arrow image is set to match the side of 0 the header ended
	 * on; at exactly 0 the direction relative to mLastTop decides.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		final int top = mFirstChild.getTop();
		// 不设颠倒
		if (top < 0) {
			mArrow.setImageResource(R.drawable.unified_renovate);
		} else if (top > 0) {
			mArrow.setImageResource(R.drawable.unified_renovate1);
		} else {
			if (top < mLastTop) {
				mArrow.setImageResource(R.drawable.unified_renovate);
			} else {
				mArrow.setImageResource(R.drawable.unified_renovate1);
			}
		}
	}

}
