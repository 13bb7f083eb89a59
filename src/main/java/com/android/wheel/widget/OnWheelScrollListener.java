/*
 * Pairs notifications for the start and end of a wheel's scrolling.
 */
package com.android.wheel.widget;

public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
