/*
 * Pages through one image per integer drawable resource in the list, inflating a fresh page
 * whenever the ViewPager asks and removing it when the page is destroyed. When the ClassFeeInfo
 * has a non-empty URL, the image loader loads that same URL into every page. The drawable is then
 * visible only until the load replaces it.
 */
package cn.dorrarel.xxt2.activity.classfee;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.pojo.ClassFeeInfo;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ViewFlowAdapter extends PagerAdapter {

	private LayoutInflater mInflater;
	private List<Integer> list;
	private ClassFeeInfo classFeeInfo;
	private Context context;
	private ImageLoader imageLoader;

	public ViewFlowAdapter(Context context, List<Integer> list, ImageLoader imageLoader, ClassFeeInfo classFeeInfo) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		this.list = list;
		this.context = context;
		this.imageLoader = imageLoader;
		this.classFeeInfo = classFeeInfo;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View v, Object o) {
		// instantiateItem returns the page view itself as its key, so equality is enough to match
		// a view to its key.
		return v.equals(o);
	}

	@Override
	public void destroyItem(View v, int i, Object o) {
		((ViewPager) v).removeView((View) o);
	}

	@Override
	public void finishUpdate(View arg0) {
	}

	@Override
	public Object instantiateItem(View v, int i) {
		View view = mInflater.inflate(R.layout.view_flow_item, null);
		ImageView imgImageView = (ImageView) view.findViewById(R.id.img);
		// The resource is set first, so a page shows it when there is no URL or until the remote
		// image arrives.
		imgImageView.setImageResource(list.get(i));
		if(null != classFeeInfo && !TextUtils.isEmpty(classFeeInfo.getUrl())){
			imageLoader.displayImage(classFeeInfo.getUrl(), imgImageView);
		}
		((ViewPager) v).addView(view, 0);
		return view;
	}

}
