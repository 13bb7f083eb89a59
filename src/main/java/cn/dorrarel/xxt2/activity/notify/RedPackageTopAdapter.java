/*
 * Renders the rows of the red-package ranking. setDatas stores the list and triggers
 * notifyDataSetChanged, after which getCount reports its size and getView fills one row per entry.
 * Each row shows a medal image for the first three places or a numeric rank after that, plus a
 * round avatar loaded through the universal image loader. It also shows the entry's name joined
 * with its relation and the amount divided by 100 with a 元 suffix.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;

import com.CustomRoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.qt.Apollo.TNoticeRedPackageClassTop;
import com.qt.Apollo.TNoticeReplyBox;

import java.util.LinkedList;
import java.util.List;

public class RedPackageTopAdapter extends BaseAdapter{
	private final LayoutInflater mInflater; 
	private Activity context;
	private List<TNoticeRedPackageClassTop> funtionMsgs; 
	private int horizontalPadding = 0;
	NoClearPreHelper noClearPreHelper;
	private int uid = 0;
	final List<String> displayedImages = new LinkedList<String>();  
	ImageLoader imageLoader;
	DisplayImageOptions options;
    private String currentUid;
    

    public RedPackageTopAdapter(Activity context, List<TNoticeReplyBox> funtionMsgs, ImageLoader bitmapUtils,DisplayImageOptions options,String currentUid) {
        this.context = context;
        this.noClearPreHelper = new NoClearPreHelper(context);
        mInflater = LayoutInflater.from(context);
        this.imageLoader = bitmapUtils;
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
		// Derived from the screen width; for example, a 1080-pixel-wide display gives 1080 / 45 =
		// 24.
		horizontalPadding = mDisplayMetrics.widthPixels / 45;    
        this.currentUid = currentUid;
    }
    
	public void setDatas(List<TNoticeRedPackageClassTop> funtionMsgs){
		// The list is kept by reference, and notifyDataSetChanged makes the ListView call getCount
		// and getView again. Passing null empties the list because getCount maps null to 0.
		this.funtionMsgs = funtionMsgs;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return funtionMsgs == null ? 0 : funtionMsgs.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public boolean isEnabled(int position) {
		return false;
	}
	
	public class ViewHolder{
		ImageView imageView1;
		ImageView icon;
		LinearLayout item_ly;
		TextView content;
		TextView className;
		TextView index;
		TextView time;
		TextView readableSize;
		ImageView failureStatic;
	    public ImageView line;
		public View img_tag,line1;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means there is no row to reuse, so a new one is inflated and its
		// holder is stored with setTag. Otherwise the holder saved in the tag is reused.
		if (v == null) {
			v = mInflater.inflate(R.layout.red_package_top_item, null);
			
			holder = new ViewHolder();		
			holder.imageView1 = (ImageView) v.findViewById(R.id.imageView1);
			holder.index = (TextView) v.findViewById(R.id.index);
			holder.icon = (ImageView) v.findViewById(R.id.item_pic);
			holder.item_ly = (LinearLayout) v.findViewById(R.id.item_ly);
			holder.content = (TextView) v.findViewById(R.id.item_content);
			holder.content.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			holder.className = (TextView) v.findViewById(R.id.item_name);
			holder.className.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			
			holder.time = (TextView) v.findViewById(R.id.item_time) ; 
			holder.readableSize = (TextView) v.findViewById(R.id.readableSize);
			holder.failureStatic = (ImageView) v.findViewById(R.id.failureStatic);
			holder.line = (ImageView) v.findViewById(R.id.xxt_item_line);
            holder.img_tag =  v.findViewById(R.id.img_tag);
            holder.line1 =  v.findViewById(R.id.line1);

			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		// Recycled rows keep their old state, so every branch sets both imageView1 and index
		// visibility explicitly. Positions 0 to 2 show medal drawables, and later positions show
		// text; for example, position 3 shows "4".
		if(position==0){
			holder.imageView1.setVisibility(View.VISIBLE);
			holder.index.setVisibility(View.GONE);
			holder.imageView1.setImageResource(R.drawable.abel_tip_first01);
		}else if(1==position){
			holder.imageView1.setVisibility(View.VISIBLE);
			holder.index.setVisibility(View.GONE);
			holder.imageView1.setImageResource(R.drawable.abel_tip_second01);
		}else if(2==position){
			holder.imageView1.setVisibility(View.VISIBLE);
			holder.index.setVisibility(View.GONE);
			holder.imageView1.setImageResource(R.drawable.abel_tip_thirdly01);
		}else{
			holder.imageView1.setVisibility(View.INVISIBLE);
			holder.index.setVisibility(View.VISIBLE);

			holder.index.setText((position+1)+"");
		}
		if(position==0){
			holder.line.setVisibility(View.GONE);
		}else{
			holder.line.setVisibility(View.VISIBLE);
		}
		// The bottom divider line1 appears only on the last row; with 5 entries, only position 4
		// shows it. The divider line is hidden only on the first row.
		if(getCount()==(position+1)){
			holder.line1.setVisibility(View.VISIBLE);
		} else{
			holder.line1.setVisibility(View.GONE);
		}
		TNoticeRedPackageClassTop en = funtionMsgs.get(position);
		// The avatar URL is the prefix stored under the QiNiuUrl preference, or a built-in default
		// when that preference is unset, followed by the entry's photo path.
		String url = noClearPreHelper.getString("QiNiuUrl", "http://cdn.example/")+en.photo;
		imageLoader.displayImage(url, holder.icon, getOptionsNoti(R.drawable.icon_user));
		
		holder.content.setText(en.sname+"的"+en.relation);
		// Dividing by 100.00f gives yuan with two decimals; for example, dmoney 1234 becomes 12.34
		// and shows as "12.34元". String.format uses the default locale, so the decimal separator
		// can vary.
		float d = en.dmoney/100.00f;
		holder.readableSize.setText(String.format("%.2f", d)+"元");
		return v;
	}


	private void showChatIcon(TNoticeReplyBox en, ImageView icon) {

		String url = noClearPreHelper.getString("QiNiuUrl", "http://cdn.example/")+en.getMessage().getSenderphoto();
		icon.setTag(url);
		
		imageLoader.displayImage(url, icon, getOptionsNoti(R.drawable.icon_user));
		
	}
	
	/**
	 * Builds new options on every call. The given drawable serves as the placeholder while
	 * loading, for an empty URI and on failure. Images are cached in memory and on disk, and they
	 * are drawn through CustomRoundedBitmapDisplayer(360).
	 */
	public DisplayImageOptions getOptionsNoti(int drawableid) {

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(drawableid) 
				.showImageForEmptyUri(drawableid)
				.showImageOnFail(drawableid)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.displayer(new CustomRoundedBitmapDisplayer(360))
				.build();
		return options;
	}
}
