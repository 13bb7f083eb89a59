package com.handmark.pulltorefresh.library;

/**
 * Callbacks for ListView scrolling.
 */
public abstract class ObservableScrollViewCallbacks {

    /**
     * Called when the ListView's position changes in the y-axis
     * @param scrollY scrollY is the value of ListView vertical scroll position in pixels.
     * @param firstScroll true if this is the first onScroll event after the onDown event.
     * @param dragging true if the user is dragging.
     * @param scrollState the current scroll state.
     */
    public abstract void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging,
                                         MyListView.ScrollState scrollState);

    /**
     * Called when the ListView receives MotionEvent#ACTION_DOWN.
     */
    public void onDownMotionEvent() {
    }

    /**
     * Called when the ListView receives MotionEvent#ACTION_UP or MotionEvent#ACTION_CANCEL.
     * @param scrollState The current {@link MyListView.ScrollState}.
     */
    public void onUpOrCancelMotionEvent(MyListView.ScrollState scrollState) {
    }
}
