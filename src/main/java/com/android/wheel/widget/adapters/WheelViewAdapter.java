package com.android.wheel.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * The adapter for wheel view
 */
public interface WheelViewAdapter {

	/**
	 * Gets items count
	 * 
	 * @return the count of wheel items
	 */
	public int getItemsCount();

	/**
	 * Get a View that displays an item.
	 * 
	 * @param index
	 *            the item index
	 * @param cachedView
	 *            the old view or null. The old view may be used to improve performance.
	 * @param parent
	 *            the parent that this view will eventually be attached to
	 * @return the wheel item View.
	 */

	public View getItem(int index, View cachedView, ViewGroup parent);

	/**
	 * get current empty View
	 * 
	 * @param cachedView
	 * @param parent
	 * @return View
	 */
	public View getEmptyItem(View cachedView, ViewGroup parent);

	/**
	 * Register an observer that is called when changes happen to the data used by this adapter.
	 * 
	 * @param observer
	 *            the object that gets notified when the data set changes.
	 */
	public void registerDataSetObserver(DataSetObserver observer);

	/**
	 * unregister an observer.
	 * 
	 * @param observer
	 *            the object to unregister.
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);
}
