/*
 * Renders each class fee card as a list row whose background, colors and status labels depend on
 * the card's status and category. It reads the list it was given by reference, so the activity
 * refills that list and calls notifyDataSetChanged instead of building a new adapter. Row views
 * are recycled through a ViewHolder stored as the view's tag.
 */
package cn.dorrarel.xxt2.activity.setting.classfeecard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.utils.DateUtil;

import com.qt.Apollo.TClassFeeCard;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.List;

public class MyClassFeeCardAdapter extends BaseAdapter {
	int shareItem = 0;

	private Context context;
	private LayoutInflater inflater;
	/**
	 * The same List instance that the activity refills; the adapter only reads it.
	 */
	private List<TClassFeeCard> classFeeList;
	private final UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.dorrarel.share");// 第三方分享初始化

	PreferencesHelper preferencesHelper;

	public MyClassFeeCardAdapter(Context context,
			List<TClassFeeCard> classFellList,
			PreferencesHelper preferencesHelper) {
		this.context = context;
		inflater = LayoutInflater.from(context);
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
		// The position doubles as the id, and MyClassFeeCardActivity.onItemClick uses that id to
		// index its cards list.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		// A new row is inflated and its child views looked up once; recycled rows reuse the holder
		// kept in the tag.
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.my_classfeecard_item, null);
			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.container);
			holder.money = (TextView) convertView.findViewById(R.id.money);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.end_time_label = (TextView) convertView
					.findViewById(R.id.end_time_label);
			holder.end_time = (TextView) convertView.findViewById(R.id.end_time);
			holder.unusable_text = (TextView) convertView
					.findViewById(R.id.unusable_text);
			holder.unusable_icon = (ImageView) convertView
					.findViewById(R.id.unusable_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TClassFeeCard classFeeInfo = classFeeList.get(position);
		// Because rows are recycled, both branches set every background, color and visibility.
		// Leaving one out would carry the previous card's look into this row.
		if (classFeeInfo.getStatus() == 0) {
			// Categories 1 and 2 each get their own background; any other category uses the third.
			if(1 == classFeeInfo.getCategory()){
				holder.container.setBackgroundResource(R.drawable.me_07_yellow01_selector);
			}else if(2 == classFeeInfo.getCategory()){
				holder.container.setBackgroundResource(R.drawable.me_07_yellow02_selector);
			}else{
				holder.container.setBackgroundResource(R.drawable.me_07_yellow03_selector);
			}
			
			holder.money.setTextColor(context.getResources().getColor(
					R.color.maintheme));
			holder.name.setTextColor(context.getResources().getColor(
					R.color.black));
			holder.end_time_label.setVisibility(View.VISIBLE);
			holder.unusable_text.setVisibility(View.GONE);
			holder.unusable_icon.setVisibility(View.GONE);
		} else {
			holder.container
					.setBackgroundResource(R.drawable.me_07_yellow_no);
			holder.money.setTextColor(context.getResources().getColor(
					R.color.about_bg_press));
			holder.name.setTextColor(context.getResources().getColor(
					R.color.about_bg_press));
			holder.end_time_label.setVisibility(View.GONE);
			holder.unusable_text.setVisibility(View.VISIBLE);
			holder.unusable_icon.setVisibility(View.VISIBLE);
			// Status 1 shows as used; any other non-zero status is shown as expired.
			if (1 == classFeeInfo.getStatus()) {
				holder.unusable_text.setText("已使用");
				holder.unusable_icon.setImageResource(R.drawable.me_07_icon02);
			} else {
				holder.unusable_text.setText("已过期");
				holder.unusable_icon.setImageResource(R.drawable.me_07_icon03);
			}
		}
		// Money is in hundredths of a yuan and is divided as a double, so 1250 shows "12.5" and
		// 1000 shows "10.0".
		holder.money.setText((classFeeInfo.getMoney()/100.0) + "");
		holder.name.setText(classFeeInfo.getName());
		// The end date is shown for every card, while its label appears only on usable ones.
		holder.end_time.setText(DateUtil.getTimeByDayLong(classFeeInfo
				.getEndtime()));

		return convertView;
	}

	class ViewHolder {
		RelativeLayout container;
		TextView money;
		TextView name;
		TextView end_time_label;
		TextView end_time;
		TextView unusable_text;
		ImageView unusable_icon;

	}
}
