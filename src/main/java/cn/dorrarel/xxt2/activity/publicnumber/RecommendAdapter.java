/*
 * Binds sorted PublicInstitutison rows to list items and serves as a section index keyed on each
 * row's sort letter. getView shows the name and a rounded logo fetched through the shared
 * ImageLoader. A letter header appears only on the first row of each letter, found by comparing
 * the row with getPositionForSection. Rows must already be ordered by sort letter, and each row
 * needs a non-empty sort letter because sections use its first character.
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
import android.widget.SectionIndexer;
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

public class RecommendAdapter extends BaseAdapter implements SectionIndexer {
	private static final String TAG = RecommendAdapter.class.getSimpleName();
	private List<PublicInstitutison> list;
	private LayoutInflater mInflater;
	private Context mContext;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	/**
	 * Logo URIs that onLoadingComplete has already set. The list only grows.
	 */
	final List<String> displayedImages = new LinkedList<String>();
	NoClearPreHelper noClearPreHelper;
	private App app;

	/**
	 * A null list becomes an empty one, so getCount returns 0.
	 */
	public RecommendAdapter(Context context, List<PublicInstitutison> list, ImageLoader imageLoader) {
		this.mContext = context;
		noClearPreHelper = new NoClearPreHelper(context);
		this.mInflater = LayoutInflater.from(context);
		if (list != null)
			this.list = list;
		else
			this.list = new ArrayList<PublicInstitutison>();
		mContext = context;
		mInflater = LayoutInflater.from(context);

		this.imageLoader = imageLoader;
		// Logos are cached in memory and on disc, so rows recycled while scrolling reuse an
		// already loaded image.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.public_no)
				.showImageForEmptyUri(R.drawable.public_no)
				.showImageOnFail(R.drawable.public_no).cacheInMemory(true)
				.cacheOnDisc(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.displayer(new RoundedBitmapDisplayer(10)).build();
		app = (App) mContext.getApplicationContext();
	}

	/**
	 * Replaces the rows without calling notifyDataSetChanged. updateListView does both.
	 */
	public void setData(List<PublicInstitutison> list) {
		this.list = list;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView =  mInflater.inflate(R.layout.recommend_group_item, null);
			holder = new ViewHolder();
			holder.mPhoto = (ImageView) convertView.findViewById(R.id.recommend_image);
			holder.mName = (TextView) convertView.findViewById(R.id.recommend_title);
			holder.mArrow = (ImageView) convertView.findViewById(R.id.recommend_arrow);
			holder.mInfo = (TextView) convertView.findViewById(R.id.recommend_hint);
			holder.mTag = (ImageView) convertView.findViewById(R.id.recommend_img_tag);
			holder.line = (ImageView) convertView.findViewById(R.id.recommend_line);
			holder.linex = (ImageView) convertView.findViewById(R.id.recommend_linex);
			holder.title = (TextView) convertView.findViewById(R.id.recommend_abtitle);
			holder.titlely = (LinearLayout) convertView.findViewById(R.id.recommend_abtitle_ly);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		// The last row swaps the normal divider line for linex.
		if (list.size() - 1 == position) {
			holder.line.setVisibility(View.GONE);
			holder.linex.setVisibility(View.VISIBLE);
		} else {
			holder.line.setVisibility(View.VISIBLE);
			holder.linex.setVisibility(View.GONE);
		}
		PublicInstitutison user = list.get(position);
		String name = user.getName();
		String photo = user.getLogo();
		// Appends a fixed size suffix with width and height of 80 to the logo URL.
		photo =  photo + "?imageView2/1/w/80/h/80";
		holder.mName.setText(name);
		holder.titlely.setVisibility(View.GONE);
		holder.mInfo.setVisibility(View.GONE);
		holder.mTag.setVisibility(View.GONE);
		holder.mArrow.setVisibility(View.GONE);
		if (photo != null && !"".equals(photo)) {
			// The URL is stored as the view's tag so that onLoadingComplete can find the view with
			// findViewWithTag. A recycled view that now carries a newer URL no longer matches and
			// keeps its own image.
			holder.mPhoto.setTag(photo);
			imageLoader.displayImage(photo, holder.mPhoto, options,
					new ImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {
							ImageView imageView = (ImageView) view;
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							ImageView imageView = (ImageView) view;
							if (imageView != null) {
								imageView.setImageResource(R.drawable.public_no);
							}
						}

						@Override
						public void onLoadingComplete(String imageUri,View view, Bitmap loadedImage) {
							if (loadedImage != null) {
								if (view != null) {
									ImageView imageView = (ImageView) view.findViewWithTag(imageUri);
									boolean firstDisplay = !displayedImages.contains(imageUri);
									if (firstDisplay && imageView != null) {
										imageView.setImageBitmap(loadedImage);
										displayedImages.add(imageUri);
									}
									if (imageView != null) {
										imageView.setImageBitmap(loadedImage);
									}
								}
							}
						}

						@Override
						public void onLoadingCancelled(String imageUri,View view) {
						}
					});
		} else {
			holder.mPhoto.setImageResource(R.drawable.public_no);
		}
		holder.mPhoto.setVisibility(View.VISIBLE);
		// Example with sort letters A, A, B: the sections are 65, 65 and 66. Rows 0 and 2 equal
		// getPositionForSection of their section and get headers A and B, while row 1 gets none.
		int section = getSectionForPosition(position);
		if (position == getPositionForSection(section)) {
			holder.titlely.setVisibility(View.VISIBLE);
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(list.get(position).getSortLetters());
		} else {
			holder.titlely.setVisibility(View.GONE);
			holder.title.setVisibility(View.GONE);
		}
		// The divider is also hidden when the next row starts a new letter, because that row draws
		// its own header.
		if ((position + 1 <= list.size() - 1)
				&& !list.get(position).getSortLetters().equals(list.get(position + 1).getSortLetters())) {
			holder.line.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	public synchronized void updateListView(List<PublicInstitutison> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// Ids are positions, so they change when the list is filtered, which is why hasStableIds
		// reports false.
		return position;
	}

	/**
	 * Returns the upper-case first letter of the string, or "#" if it is not A-Z.
	 */
	private String getAlpha(String str) {
		String sortStr = str.trim().substring(0, 1).toUpperCase();
		if (sortStr.matches("[A-Z]")) {
			return sortStr;
		} else {
			return "#";
		}
	}

	/**
	 * No section objects are exposed. RecommendActivity's side bar calls getPositionForSection
	 * directly with a letter's char code.
	 */
	public Object[] getSections() {
		return null;
	}

	
	class ViewHolder {
		private ImageView mPhoto;
		private ImageView mArrow;
		private ImageView mTag;
		private ImageView line;
		private ImageView linex;
		private TextView title;
		private TextView mName;
		private TextView mHint;
		private TextView mInfo;
		private LinearLayout titlely;
	}

	@Override
	public int getSectionForPosition(int position) {
		return list.get(position).getSortLetters().charAt(0);
	}

	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			char sortStr = list.get(i).getSortLetters().charAt(0);
			if (sortStr == section) {
				return i;
			}
		}
		return -1;
	}
}
