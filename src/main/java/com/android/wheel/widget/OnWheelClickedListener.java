/*
 * Reports the index of the wheel item that was clicked.
 */
package com.android.wheel.widget;

public interface OnWheelClickedListener {
	void onItemClicked(WheelView wheel, int itemIndex);
}
