/*
 * Lists classes for selection, one row per ClassCardInfo, showing its name, code and adviser name.
 * Rows are recycled through a ViewHolder, so getView inflates select_class_item only when no view
 * is passed in. The list given to the constructor is kept by reference, so changes to it appear
 * after notifyDataSetChanged.
 */
package cn.dorrarel.xxt2.activity.classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.pojo.ClassCardInfo;
import cn.dorrarel.xxt2.dao.PreferencesHelper;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.List;

public class SelectClassAdapter extends BaseAdapter {
	int shareItem = 0;
	private final UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.dorrarel.share");
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Backs getCount, getItem and getView directly; it must not be null, because getCount calls
	 * size on it.
	 */
	private List<ClassCardInfo> classFeeList;
	PreferencesHelper preferencesHelper;

	public SelectClassAdapter(Context context,
			List<ClassCardInfo> classFellList, PreferencesHelper preferencesHelper) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.classFeeList = classFellList;
		this.preferencesHelper = preferencesHelper;
	}

	@Override
	public int getCount() {
		return classFeeList.size();
	}

	@Override
	public Object getItem(int position) {
		return classFeeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view,
			ViewGroup parent) {
		// Each call sets all three texts, so a recycled view never keeps the previous class's
		// values.
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.select_class_item, null);
			
			holder.class_name = (TextView) view.findViewById(R.id.class_name);
			holder.class_code = (TextView) view.findViewById(R.id.class_code);
			holder.class_adviser_name = (TextView) view.findViewById(R.id.class_adviser_name);
			
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		ClassCardInfo classFeeInfo = classFeeList.get(position);
		
		holder.class_name.setText(classFeeInfo.getCName());
		holder.class_code.setText(classFeeInfo.getClassCode());
		holder.class_adviser_name.setText(classFeeInfo.getMasterName());
		return view;
	}

	/**
	 * Caches the three text views of a row so they are looked up only once per inflated view.
	 */
	class ViewHolder {
		TextView class_name;
		TextView class_code;
		TextView class_adviser_name;
	}
}
