/*
 * Binds `PublicInstitutison` entries to rows, adding alphabetical section headers and divider
 * lines derived from each entry's sort letter. The constructor and `updateListView` keep the list
 * reference they are given rather than copying it, so changes the activity makes to that list
 * appear in the rows. `getView` loads each logo with Universal Image Loader, asking for an 80x80
 * size. An entry whose sort letter is "*" gets a fixed icon and no header. `getSectionForPosition`
 * and `getPositionForSection` map between row positions and first-letter character codes, for the
 * headers and for the activity's side bar.
 */
package cn.dorrarel.xxt2.activity.publicnumber;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.websocket.pojos.PublicInstitutison;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PublicNumberAdapter extends BaseAdapter {
    private static final String TAG = "PublicNumberAdapter";
	private Context context;
	private List<PublicInstitutison> list;
	private LayoutInflater mInflater;
	private ImageLoader imageLoader;
	final List<String> displayedImages = new LinkedList<String>();

	private DisplayImageOptions options;
	private App app;
	NoClearPreHelper noClearPreHelper;
	/**
	 * A null list is replaced by an empty one, so `getCount` and `getView` never see null from
	 * here.
	 */
	public PublicNumberAdapter(PublicNumberActivity context,
			List<PublicInstitutison> list, ImageLoader imageLoader) {
		if (list != null) {
			this.list = list;
		} else {
			this.list = new ArrayList<PublicInstitutison>();
		}
		this.context = context;
		noClearPreHelper = new NoClearPreHelper(context);
		mInflater = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
		// Logos are cached on disk but not in memory, and drawn with corners of radius 10. The
		// `public_no` drawable is shown while loading, for an empty URI and on failure.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.public_no)
				.showImageForEmptyUri(R.drawable.public_no)
				.showImageOnFail(R.drawable.public_no)
				.cacheInMemory(false).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.displayer(new RoundedBitmapDisplayer(10)).build();
		app = (App) context.getApplicationContext();
	}

	public void updateListView(List<PublicInstitutison> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public void setData(List<PublicInstitutison> newList) {
		this.list = newList;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater
					.inflate(R.layout.recommend_group_item, null);
			holder = new ViewHolder();
			holder.mPhoto = (ImageView) convertView
					.findViewById(R.id.recommend_image);
			holder.mName = (TextView) convertView
					.findViewById(R.id.recommend_title);
			holder.mArrow = (ImageView) convertView
					.findViewById(R.id.recommend_arrow);
			holder.mInfo = (TextView) convertView
					.findViewById(R.id.recommend_hint);
			holder.mTag = (ImageView) convertView
					.findViewById(R.id.recommend_img_tag);
			holder.line = (ImageView) convertView
					.findViewById(R.id.recommend_line);
			holder.linex = (ImageView) convertView
					.findViewById(R.id.recommend_linex);
			holder.title = (TextView) convertView
					.findViewById(R.id.recommend_abtitle);
			holder.titlely = (LinearLayout) convertView
					.findViewById(R.id.recommend_abtitle_ly);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The last row hides `line` and shows `linex`; every other row does the reverse. The
		// section logic further down may hide `line` again.
		if (list.size() - 1 == position) {
			holder.line.setVisibility(View.GONE);
			holder.linex.setVisibility(View.VISIBLE);
		} else {
			holder.line.setVisibility(View.VISIBLE);
			holder.linex.setVisibility(View.GONE);
		}
		final PublicInstitutison user = (PublicInstitutison) list.get(position);
		String name = user.getName();
		String photo = user.getLogo();
		// Appends a resize suffix to every logo URL, e.g. ".../a.png?imageView2/1/w/80/h/80".
		photo = photo + "?imageView2/1/w/80/h/80";
		System.out.println(photo);

		holder.mName.setText(name);
		holder.mInfo.setVisibility(View.GONE);
		holder.titlely.setVisibility(View.GONE);
		holder.mTag.setVisibility(View.GONE);
		holder.mArrow.setVisibility(View.GONE);

		if (photo != null && !"".equals(photo)) {
			// Tags the image view with the URL, which `onLoadingComplete` looks up again through
			// `findViewWithTag`.
			holder.mPhoto.setTag(photo);
			imageLoader.displayImage(photo, holder.mPhoto, options,
					new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {

						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							// On failure, the pinned "*" entry falls back to `linkman_icon8` and
							// all others to `public_no`.
							ImageView imageView = (ImageView) view;
							if (imageView != null) {
								if (user.getSortLetters().equals("*")) {
									imageView
											.setImageResource(R.drawable.linkman_icon8);
								} else {
									imageView
											.setImageResource(R.drawable.public_no);
								}
							}
						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							if (loadedImage != null && view != null) {
								ImageView view1 = (ImageView) view
										.findViewWithTag(imageUri);
							}
						}

						@Override
						public void onLoadingCancelled(String imageUri,
								View view) {

						}

					});
		} else {
			holder.mPhoto.setImageResource(R.drawable.public_no);
		}
		holder.mPhoto.setVisibility(View.VISIBLE);
		// The "*" entry has its icon set here, after `displayImage` was started. It shows no
		// header and no divider.
		if(list.get(position).getSortLetters().equals("*")){
			holder.mPhoto.setImageResource(R.drawable.linkman_icon8);
			holder.titlely.setVisibility(View.GONE);
			holder.title.setVisibility(View.GONE);
			holder.line.setVisibility(View.GONE);
		}else{
			//如果当前位置等于该分组第一次出现的位置
			int section = getSectionForPosition(position);
			// A header appears only on the first row of its letter. With letters A, A, B, headers
			// show at rows 0 and 2.
			if(position == getPositionForSection(section)){
				holder.titlely.setVisibility(View.VISIBLE);
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(list.get(position).getSortLetters().toString());
				}else{
				holder.title.setVisibility(View.GONE);
				}
			// A row's divider is hidden when the next row starts a new letter, e.g. row 1 in A, A,
			// B.
			if(position+1<=list.size()-1){
				if(!(list.get(position).getSortLetters().equals(list.get(position+1).getSortLetters()))){
					holder.line.setVisibility(View.GONE);
				}
			}
		}
		return convertView;
	}

	class ViewHolder {
		private ImageView line;
		private ImageView mPhoto;
		private ImageView linex;
		private TextView mName;
		private ImageView mArrow;
		private TextView mInfo;
		private ImageView mTag;
		private TextView title;
		private LinearLayout titlely;
		
	}

	public int getCount() {

		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// Row ids are positions, which is consistent with `hasStableIds` returning false.
		return position;
	}

	/**
	 * 根据ListView的当前位置获取分类的首字母的Char ascii值
	 */
	public int getSectionForPosition(int position) {
		// Returns the character code of the first sort letter, e.g. "B" gives 66. An empty sort
		// letter makes `charAt(0)` throw.
		return list.get(position).getSortLetters().charAt(0);
	}

	/**
	 * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
	 */
	public int getPositionForSection(int section) {
		// A linear scan that returns the first row whose sort letter starts with that code, or -1
		// if none does. It relies on equal letters being adjacent for headers to appear once.
		for (int i = 0; i < getCount(); i++) {
			char firstChar = list.get(i).getSortLetters().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}

	public boolean hasStableIds() {
		return false;
	}
}
