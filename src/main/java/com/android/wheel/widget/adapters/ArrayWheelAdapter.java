/*
 * Supplies wheel row labels from a list: province and city models show their names, and any other
 * item shows its toString().
 */
package com.android.wheel.widget.adapters;

import android.content.Context;

import com.android.wheel.province.CityModel;
import com.android.wheel.province.ProvinceModel;

import java.util.List;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

	private List<T> items;

	public ArrayWheelAdapter(Context context, List<T> items) {
		super(context);

		this.items = items;
	}

	@Override
	public CharSequence getItemText(int index) {
		CharSequence ret = null;
		// Indexes outside the list yield a null label instead of throwing.
		if (index >= 0 && index < items.size()) {
			T item = items.get(index);
			if (item instanceof ProvinceModel) {
				ret = ((ProvinceModel) item).getName();
			} else if (item instanceof CityModel) {
				ret = ((CityModel) item).getName();
			} else {
				ret = item.toString();
			}
		}
		return ret;
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}

}
