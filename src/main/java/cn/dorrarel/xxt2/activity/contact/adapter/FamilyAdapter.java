/*
 * Shows a list of contact rows, and only UserCard items get text, an avatar address and a click
 * action. Avatars load through the given ImageLoader with a shared listener. That listener fades
 * each image address in once, remembers it in displayedImages, and falls back to built-in icons
 * when a load fails. Clicking a card whose Userid equals currentId opens the contact info screen,
 * and clicking any other card opens a chat. Every row except the last shows a divider line.
 */
package cn.dorrarel.xxt2.activity.contact.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.ChatActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.ContactInfoActivity;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.websocket.pojos.UserCard;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.LinkedList;
import java.util.List;

public class FamilyAdapter extends BaseAdapter {

	/**
	 * Items may be of any type, but getView fills in text and a click action only for UserCard
	 * entries.
	 */
	List<?> data;

	Context context;

	LayoutInflater inflater;

	/**
	 * One holder field is shared by all rows and is reassigned on every getView call, so it always
	 * refers to the row bound most recently.
	 */
	ViewHolder holder;

	ImageLoader imageLoader;

	DisplayImageOptions options;

	/**
	 * Entries are never removed, so each image address fades in at most once for the life of this
	 * adapter.
	 */
	final List<String> displayedImages = new LinkedList<String>();

	ImageLoadingListener imageLoaderListener = new ImageLoadingListener() {

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
		}

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage == null)
				return;
			if (view == null)
				return;
			// Looks for the view tagged with the address inside the view passed back; if none
			// matches, there is no fade and the address is not recorded.
			ImageView imageView = (ImageView) view.findViewWithTag(imageUri);
			boolean firstDisplay = !displayedImages.contains(imageUri);
			if (firstDisplay && imageView != null) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedImages.add(imageUri);
			}
			// The list is redrawn after every completed load, whether or not the image was shown
			// for the first time.
			notifyDataSetChanged();
		}

		@Override
		public void onLoadingFailed(String imageUri, View view,
				FailReason failReason) {
			// A failed load gets a built-in icon: the class icon for the address "class", and the
			// user icon for any other address.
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
		public void onLoadingStarted(String imageUri, View view) {
		}

	};

	NoClearPreHelper noClearPreHelper;

	public FamilyAdapter(Context context, List<?> data,
			ImageLoader imageLoader, DisplayImageOptions options,
			String currentId) {
		this.data = data;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
		this.options = options;
		// Supplies the upload base address that getView reads from preferences.
		this.noClearPreHelper = new NoClearPreHelper(context);
		// Compared as a string with each card's Userid to choose which screen a click opens.
		this.currentId = currentId;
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
		// The position serves as the id, so ids are not stable when the list changes.
		return position;
	}

	private String currentId;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows reuse the holder stored in their tag, so child views are looked up only
		// when a row is first inflated.
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.contacts_group_item, null);

			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.hint = (TextView) convertView.findViewById(R.id.hint);
			holder.remark = (TextView) convertView.findViewById(R.id.info);
			holder.buttonLine = (ImageView) convertView.findViewById(R.id.line);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Object obj = data.get(position);

		// Rows that are not UserCard keep this empty address and still go through displayImage.
		String url = "";

		if (obj instanceof UserCard) {
			final UserCard uc = (UserCard) obj;
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.title.setText(uc.Remark);
			holder.hint.setText(uc.Name);
			// Example: with Userid 42 and Photo p.jpg, the result is the base plus
			// "?ac=getfile&Type=1&Name=42&Thumbnail=1&photo=p.jpg". The base comes from the
			// "upload_url" preference, or Constant.HOST_FILE_URL when that is not set.
			url = noClearPreHelper.getString(
					"upload_url",
					Constant.HOST_FILE_URL)
					+ "?ac=getfile&Type=1&Name="
					+ uc.Userid
					+ "&Thumbnail=1"
					+ "&photo=" + uc.Photo;
			// The listener is replaced on every bind, so a recycled row opens the card it
			// currently shows.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The Userid is turned into a string to compare it with currentId; a match
					// opens the info screen with the id, remark and identity.
					if (("" + uc.Userid).equals(currentId)) {
						Intent intent = new Intent(context,
								ContactInfoActivity.class);
						intent.putExtra("user_id", uc.Userid + "");
						intent.putExtra("user_remark", uc.Remark);
						intent.putExtra("Identity", uc.getIdentity());
						context.startActivity(intent);
						return;
					}
					// Any other user opens a chat with flag_tag 0 and fromInfo set to true.
					Intent intent = new Intent(context, ChatActivity.class);
					intent.putExtra("flag_id", uc.Userid + "");
					intent.putExtra("flag_name", uc.Name);
					intent.putExtra("flag_tag", 0);
					intent.putExtra("fromInfo", true);
					context.startActivity(intent);
				}
			});
		}

		imageLoader.displayImage(url, holder.image, options, imageLoaderListener);
		// Example: with 5 items, only position 4 hides the divider.
		holder.buttonLine.setVisibility(position == getCount() - 1 ? View.GONE
				: View.VISIBLE);
		return convertView;
	}

	/**
	 * Caches a row's child views so that rebinding a recycled row skips findViewById.
	 */
	class ViewHolder {
		ImageView image, buttonLine;

		TextView title, hint, remark;
	}

}
