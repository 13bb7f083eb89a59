/*
 * Binds a list of message items to list rows, showing "text" items in a custom text view and any
 * other type as a remote image whose row height follows the item's height-to-width ratio. getView
 * reuses each row's cached child views, picks a layout and appends resize and crop parameters to
 * the image URL, then hands the load to the shared ImageLoader. A listener sets the placeholder
 * while loading and picks the scale type once the bitmap arrives. setDatas refills the backing
 * list in place, and static helpers scale bitmaps and map half-width ASCII characters to
 * full-width ones.
 */
package cn.dorrarel.xxt2.activity.publicnumber;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class NumberDetailedAdapter extends BaseAdapter {

	/**
	 * Adding CONVERT_STEP maps this visible ASCII range onto full-width forms: '!' (33) becomes
	 * 65281 and '~' (126) becomes 65374, which is SBC_CHAR_END.
	 */
	static final char DBC_CHAR_START = 33;

	static final char DBC_CHAR_END = 126;

	static final char SBC_CHAR_END = 65374;

	static final int CONVERT_STEP = 65248;

	static final char SBC_SPACE = 12288;

	static final char DBC_SPACE = ' ';

	private Context context;

	private final LayoutInflater mInflater;

	private List<NumberDetailedAcitvity.MsgContent.Msgitem> list;

	private DisplayImageOptions options;

	private ImageLoader imageLoader;

	private float width;

	/**
	 * Mutable and shared by every row: the tall-image branch of getView overwrites it with width *
	 * 1.6.
	 */
	private float hight;

	private float datahight;

	public NumberDetailedAdapter(Context context,
			List<NumberDetailedAcitvity.MsgContent.Msgitem> list, float width, float hight,
			ImageLoader imageLoader) {
		this.list = list;
		this.width = width;
		this.hight = hight;
		this.imageLoader = imageLoader;
		// Images are decoded with integer subsampling, cached on disk but not in memory, and start
		// loading 500 ms after the request. The same placeholder drawable is shown while loading,
		// for an empty URI and on failure.
		options = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.showImageOnLoading(R.drawable.load_image)
				.showImageForEmptyUri(R.drawable.load_image)
				.showImageOnFail(R.drawable.load_image).cacheInMemory(false)
				.delayBeforeLoading(500).cacheOnDisk(true).build();
		this.context = context;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder holder = null;
		// A null view means a new row, so its children are looked up once and kept in a ViewHolder
		// on the view's tag. A recycled view just reads that holder back.
		if (v == null) {
			v = mInflater.inflate(R.layout.number_detailed_item, null);
			holder = new ViewHolder();
			holder.item_img = (ImageView) v
					.findViewById(R.id.number_detailed_img);
			holder.item_context = (MTextView) v
					.findViewById(R.id.number_detailed_text);
			holder.item_relate = (RelativeLayout) v
					.findViewById(R.id.mRelativeLayout);
			holder.item_ck = (TextView) v.findViewById(R.id.number_detailed_ck);
			v.setTag(holder);

		} else {
			holder = (ViewHolder) v.getTag();
		}
		final NumberDetailedAcitvity.MsgContent.Msgitem msg = list.get(position);
		// A recycled row may still show the hint from an earlier tall image, so it is hidden first
		// and shown again only by the tall branch.
		holder.item_ck.setVisibility(View.GONE);
		if (msg.getType().equals("text")) {

			holder.item_context.setVisibility(View.VISIBLE);
			holder.item_relate.setVisibility(View.GONE);
			holder.item_img.setVisibility(View.GONE);
			Resources res = context.getResources();
			// The dimension is read in pixels and truncated to int before it is passed as line
			// spacing.
			int fontSize = (int) res
					.getDimension(R.dimen.pulbic_lineSpacingExtra);
			holder.item_context.setLineSpacingDP(fontSize);
			holder.item_context.setTextColor(res
					.getColor(R.color.notify_content));
			holder.item_context.setMText(msg.getContent());
		} else {
			holder.item_img.setVisibility(View.VISIBLE);
			holder.item_context.setVisibility(View.GONE);
			holder.item_relate.setVisibility(View.VISIBLE);
			String url = msg.getContent();
			// Scales the item's stored size to the row width. With width 720, height "400" and
			// width "800", this gives 720 * 400 / 800 = 360. Text that is not a number throws
			// NumberFormatException.
			float sizeheight = width * Float.parseFloat(msg.getHeight())
					/ Float.parseFloat(msg.getWidth());
			// The limit is six times the truncated width. For width 720, any image taller than
			// 4320 gets a row of 720 * 1.6 = 1152 px.
			if ((int) width * 6 < sizeheight) {
				// very tall images are cropped and shown with a "more" hint
				hight = (float) (width * 1.6);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT, (int) hight);
				holder.item_relate.setLayoutParams(params);
				holder.item_ck.setVisibility(View.VISIBLE);
				url += "?imageView2/3/w/" + (int) width + "/h/"
						+ (int) sizeheight + "|imageMogr2/crop/x"
						+ (int) hight;
			} else if (50 > (int) sizeheight) {
				// A computed height under 50 px gets a fixed 70 px row instead.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT, 70);
				holder.item_relate.setLayoutParams(params);
				url += "?imageView2/3/w/" + (int) width + "/h/"
						+ (int) sizeheight;
			} else {
				// In every other case the row is exactly the computed height, truncated to int.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT, (int) sizeheight);
				holder.item_relate.setLayoutParams(params);
				url += "?imageView2/3/w/" + (int) width + "/h/"
						+ (int) sizeheight;
			}
			// The tag makes findViewWithTag in onLoadingComplete return this view only while it
			// still holds the same URL. A row recycled for another item yields null, and its scale
			// type is left alone.
			holder.item_img.setTag(url);
			imageLoader.displayImage(url, holder.item_img, options,
					new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {
							// The placeholder is centered on a background colour until the real
							// bitmap replaces it.
							ImageView imageView = (ImageView) view;
							if (imageView != null) {
								imageView.setImageResource(R.drawable.load_image);
								imageView
										.setBackgroundResource(R.color.public_load_img);
								imageView
										.setScaleType(ImageView.ScaleType.CENTER);
							}
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							ImageView imageView = (ImageView) view;
							if (imageView != null) {
								imageView.setImageResource(R.drawable.load_image);
								imageView
										.setBackgroundResource(R.color.public_load_img);
							}
						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							// Repeats the height calculation from getView so the scale type
							// matches the chosen row: CENTER for short images, and FIT_XY to fill
							// the row otherwise.
							if (loadedImage != null && view != null) {
								ImageView imageView = (ImageView) view
										.findViewWithTag(imageUri);
								if (imageView != null) {
									imageView
											.setBackgroundResource(R.color.transparent);
									float sizeheight = width
											* Float.parseFloat(msg.getHeight())
											/ Float.parseFloat(msg.getWidth());
									if ((int) width * 6 < sizeheight) {
										hight = (float) (width * 1.6);
										imageView
												.setScaleType(ImageView.ScaleType.FIT_XY);
									} else if (50 > (int) sizeheight) {
										imageView
												.setScaleType(ImageView.ScaleType.CENTER);
									} else {
										imageView
												.setScaleType(ImageView.ScaleType.FIT_XY);
									}
								}
							}
						}

						@Override
						public void onLoadingCancelled(String imageUri,
								View view) {
						}
					});
		}
		return v;
	}

	/**
	 * Copies into the list the adapter already holds, so the list passed to the constructor is
	 * mutated. A null argument leaves the contents unchanged, and observers are not notified here.
	 */
	public void setDatas(List<NumberDetailedAcitvity.MsgContent.Msgitem> list) {
		if (list != null)
			this.list.clear();
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				this.list.add(list.get(i));
			}
		}
	}

	/**
	 * Returns null for a null bitmap or a size that is not positive. Otherwise it scales to the
	 * exact size with filtering off.
	 */
	public static Bitmap getSizedBitmap(Bitmap bitmap, int dstWidth,
			int dstHeight) {
		if (bitmap == null || dstWidth <= 0 || dstHeight <= 0)
			return null;
		return Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, false);
	}

	/**
	 * Holds one row's four child views so getView skips repeated findViewById calls.
	 */
	public class ViewHolder {
		private MTextView item_context;

		private ImageView item_img;

		private RelativeLayout item_relate;

		private TextView item_ck;
	}

	/**
	 * A space becomes SBC_SPACE, and any other char below 127, control characters included, is
	 * shifted by CONVERT_STEP. For example 'A' (65) becomes 65313.
	 */
	public static String ToSBC(String input) {
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == ' ') {
				c[i] = SBC_SPACE;
			} else if (c[i] < 127) {
				c[i] = (char) (c[i] + CONVERT_STEP);
			}
		}
		return new String(c);
	}

	/**
	 * Unlike ToSBC, only the visible range 33 to 126 is shifted and all other chars are kept as
	 * they are. A null input is returned as null.
	 */
	public static String bj2qj(String src) {
		if (src == null) {
			return src;
		}
		StringBuilder buf = new StringBuilder(src.length());
		char[] ca = src.toCharArray();
		for (int i = 0; i < ca.length; i++) {
			if (ca[i] == DBC_SPACE) { // 如果是半角空格，直接用全角空格替代
				buf.append(SBC_SPACE);
			} else if ((ca[i] >= DBC_CHAR_START) && (ca[i] <= DBC_CHAR_END)) { // 字符是!到~之间的可见字符
				// Writes each converted character to standard output.
				System.out.println("-----" + ca[i]);
				buf.append((char) (ca[i] + CONVERT_STEP));
			} else { // 不对空格以及ascii表中其他可见字符之外的字符做任何处理
				buf.append(ca[i]);
			}
		}
		return buf.toString();
	}

}
