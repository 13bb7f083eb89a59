/*
 * Text-based wheel contract: an item by index, the item count and a maximum length.
 */
package com.android.wheel.widget;

public interface WheelAdapter {

	String getItem(int index);

	int getItemsCount();

	int getMaximumLength();
}
