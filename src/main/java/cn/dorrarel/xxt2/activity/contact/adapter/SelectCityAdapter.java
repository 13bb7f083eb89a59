/*
 * Fills the shared grouped list with cities under their header titles. Each row shows only the
 * city name.
 */
package cn.dorrarel.xxt2.activity.contact.adapter;

import android.content.Context;
import android.view.View;

import cn.dorrarel.xxt2.activity.contact.pojos.City;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表：组名为首字母，子项为城市名。
 */
public class SelectCityAdapter extends GroupedContactAdapter<City> {

	public SelectCityAdapter(Context context, ArrayList<String> groups, ArrayList<List<City>> childs,
			ImageLoader imageLoader, DisplayImageOptions options) {
		super(context, groups, childs, imageLoader, options);
	}

	@Override
	protected void bindChild(ViewHolder holder, City city) {
		holder.mName.setText(city.getName());
		// Info text, arrow and icon are hidden on every bind because rows are reused, so a city
		// row never shows another item's leftovers.
		holder.mInfo.setVisibility(View.GONE);
		holder.mArrow.setVisibility(View.GONE);
		holder.mPhoto.setVisibility(View.GONE);
	}
}
