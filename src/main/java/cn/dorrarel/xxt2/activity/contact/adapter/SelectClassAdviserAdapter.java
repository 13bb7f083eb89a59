/*
 * Binds a list of TTeacher records to rows that show a name, a subject and a photo, and marks one
 * chosen row with an arrow. getView reuses inflated rows through a ViewHolder kept as each row's
 * tag, and hides the divider on the last row. It fetches photos with the supplied ImageLoader from
 * a base URL read through NoClearPreHelper plus the teacher's photo value. The loading callbacks
 * share displayedImages, so a photo fades in only the first time its URL finishes loading.
 */
package cn.dorrarel.xxt2.activity.contact.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.qt.Apollo.TTeacher;

import java.util.LinkedList;
import java.util.List;

/**
 * 选择班级班主任
 * */
public class SelectClassAdviserAdapter extends BaseAdapter {

	/**
	 * Every element must be a TTeacher, because getView casts each item to that type and would
	 * throw ClassCastException otherwise.
	 */
	List<?> data;

	LayoutInflater inflater;

	Context context;

	ViewHolder holder;

	ImageLoader imageLoader;

	DisplayImageOptions options;

	NoClearPreHelper noClearPreHelper;

	/**
	 * Holds the URIs that have already faded in; entries are only ever added, and contains() scans
	 * the linked list.
	 */
	final List<String> displayedImages = new LinkedList<String>();

	boolean isSelect = false;

	View.OnClickListener onClickListener;

	/**
	 * A value of -1 matches no position, since positions start at 0, so no arrow is shown until
	 * setSelect(int) picks a row.
	 */
	int select = -1;

	private String currentId;

	public int getSelect() {
		return select;
	}

	/**
	 * Calls no notifyDataSetChanged, so the arrow moves only when the list next redraws or the
	 * caller notifies it.
	 */
	public void setSelect(int select) {
		this.select = select;
	}

	/**
	 * Refreshes the rows only when the flag really changes, which avoids redrawing when the value
	 * is set again unchanged.
	 */
	public void setSelect(boolean isSelect) {
		if (isSelect != this.isSelect) {
			this.isSelect = isSelect;
			SelectClassAdviserAdapter.this.notifyDataSetChanged();
		}
	}

	public SelectClassAdviserAdapter(Context context, List<?> data,
			ImageLoader imageLoader, DisplayImageOptions options,
			String currentId, boolean isSelect,
			View.OnClickListener deleteOnClickListener) {
		this.data = data;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
		this.options = options;
		this.noClearPreHelper = new NoClearPreHelper(context);
		this.currentId = currentId;
		this.isSelect = isSelect;
		this.onClickListener = deleteOnClickListener;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the id, so ids follow list order and are not tied to a particular
		// teacher.
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row inflates the layout and caches its child lookups in a holder, so recycled rows
		// skip findViewById.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.select_class_adviser_item,
					null);
			holder = new ViewHolder();
			holder.mPhoto = (ImageView) convertView.findViewById(R.id.image);
			holder.mName = (TextView) convertView.findViewById(R.id.title);
			holder.mArrow = (ImageView) convertView.findViewById(R.id.arrow);
			holder.mInfo = (TextView) convertView.findViewById(R.id.hint);
			holder.mTag = (ImageView) convertView.findViewById(R.id.img_tag);
			holder.line = (ImageView) convertView.findViewById(R.id.line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// With 5 teachers only position 4 hides the divider; the else branch restores it on
		// recycled rows that were last shown at the end.
		if (getCount() - 1 == position) {
			holder.line.setVisibility(View.GONE);
		} else {
			holder.line.setVisibility(View.VISIBLE);
		}

		final TTeacher user = (TTeacher) getItem(position);
		String name = user.getName();
		// Concatenating an empty string turns whatever getPhoto returns into a String.
		String photo = user.getPhoto() + "";
		holder.mName.setText(name);
		holder.mInfo.setVisibility(View.VISIBLE);
		holder.mInfo.setText(user.getSubject());
		holder.mTag.setVisibility(View.GONE);
		// Both branches are needed because a recycled row may still show the arrow from the row it
		// last displayed.
		if (select == position) {
			holder.mArrow.setVisibility(View.VISIBLE);
		} else {
			holder.mArrow.setVisibility(View.GONE);
		}

		// An empty photo value shows the default user icon and makes no network request.
		if (photo == null || "".equals(photo)) {
			holder.mPhoto.setImageResource(R.drawable.icon_user);
		} else {
			// The base comes from the stored "QiNiuUrl" preference, with a fixed default when it
			// has not been saved.
			String photoUrl=noClearPreHelper.getString("QiNiuUrl", "http://images.example/")+photo;
			System.out.println(name+"~~~"+photoUrl);
			// Tagging the view with its URL lets onLoadingComplete find it through findViewWithTag
			// only while it still shows this URL.
			holder.mPhoto.setTag(photoUrl);
			imageLoader.displayImage(photoUrl, holder.mPhoto, options,
					new ImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							ImageView imageView = (ImageView) view;
							if (imageView != null) {
								// On failure a URI of exactly "class" shows the class icon, and
								// any other URI falls back to the user icon.
								if ("class".equals(imageUri)) {
									imageView
											.setImageResource(R.drawable.icon_class);
								} else {
									imageView
											.setImageResource(R.drawable.icon_user);
								}
							}
						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							if (loadedImage != null && view != null) {
								ImageView imageView = (ImageView) view
										.findViewWithTag(imageUri);
								// A fade of 500 ms runs only on the first completed load of a URI,
								// so later loads of the same photo, such as after scrolling, show
								// at once.
								boolean firstDisplay = !displayedImages
										.contains(imageUri);
								if (firstDisplay && imageView != null) {
									FadeInBitmapDisplayer.animate(imageView, 500);
									displayedImages.add(imageUri);
								}
							}
						}

						@Override
						public void onLoadingCancelled(String imageUri, View view) {
						}
					});
		}

		holder.mPhoto.setVisibility(View.VISIBLE);
		return convertView;
	}

	/**
	 * Swaps the list without notifying, so the caller must call notifyDataSetChanged to redraw.
	 */
	public void setData(List<?> privateSpaceList) {
		this.data = privateSpaceList;
	}

	/**
	 * Behaves like the listener built inside getView, but also calls notifyDataSetChanged after
	 * each completed load.
	 */
	ImageLoadingListener imageLoaderListener = new ImageLoadingListener() {
		@Override
		public void onLoadingStarted(String imageUri, View view) {
		}

		@Override
		public void onLoadingFailed(String imageUri, View view,
				FailReason failReason) {
			ImageView imageView = (ImageView) view;
			if (imageView != null) {
				if ("class".equals(imageUri)) {
					imageView.setImageResource(R.drawable.icon_class);
				} else {
					imageView.setImageResource(R.drawable.icon_user);
				}
			}
		}

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null && view != null) {
				ImageView imageView = (ImageView) view.findViewWithTag(imageUri);
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay && imageView != null) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
				SelectClassAdviserAdapter.this.notifyDataSetChanged();
			}
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
		}
	};

	class ViewHolder {
		private ImageView mPhoto, mArrow, mTag, line;
		private TextView mName, mInfo, mHint;
	}
}
