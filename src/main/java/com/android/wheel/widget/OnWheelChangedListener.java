/*
 * Lets a listener react when a wheel's value moves from oldValue to newValue.
 */
package com.android.wheel.widget;

/**
 * 滑动改变监听
 */
public interface OnWheelChangedListener {

	void onChanged(WheelView wheel, int oldValue, int newValue);
}
