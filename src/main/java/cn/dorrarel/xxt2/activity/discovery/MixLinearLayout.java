/*
 * Builds a vertical stack of rows from a list of TZonePictureText items, where each row is
 * inflated from pic_txt_item_layout and shows text, a picture or a video cover. setChild replaces
 * the stored list and the child views together. It also tags each image with its row index, so the
 * shared click listener can find the item again. Images are sized to the available width by
 * ImageLoadingEx.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.comm.photo.PicPreviewDialog;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.emoji.view.EmojiTextView;
import cn.dorrarel.xxt2.utils.StringUtil;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.qt.Apollo.TZonePictureText;
import com.qt.Apollo.TZoneTargeterObjcet;

import java.util.ArrayList;
import java.util.List;

public class MixLinearLayout extends LinearLayout {

	/**
	 * Items last passed to setChild. The click listener indexes into this list by view tag, so it
	 * must stay in step with the child views.
	 */
	private List<TZonePictureText> list = new ArrayList<TZonePictureText>();
	private List<String> picList = new ArrayList<String>();
	private Context mContext;

	public MixLinearLayout(Context context) {
		super(context);
		mContext = context;
		setOrientation(VERTICAL);
		iniView();
	}

	public MixLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mContext = context;
		iniView();
	}

	private int swcreenWidth;
	private int width;

	/**
	 * Image width is the screen width minus 30dp converted to pixels. For example, if 30dp is 90
	 * px on a 1080 px screen, width is 990. It is computed once, at construction.
	 */
	private void iniView() {
		swcreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
		width = swcreenWidth - CommonUtils.dip2px(mContext, 30);
	}

	public void setChild(List<TZonePictureText> li, Object object) {
		// A null or empty list returns without touching the views, so the previous rows stay on
		// screen.
		if (!StringUtil.listIsEmpty(li)) {
			if (list.size() > 0) {
				list.clear();
			}
			if (getChildCount() > 0) {
				removeAllViews();
			}
			list.addAll(li);
			for (int i = 0; i < list.size(); i++) {
				TZonePictureText zpt = list.get(i);
				View view = View.inflate(mContext, R.layout.pic_txt_item_layout, null);
				EmojiTextView tv = (EmojiTextView) view.findViewById(R.id.txt);
				ImageView img = (ImageView) view.findViewById(R.id.img);
				ImageView videoImg = (ImageView) view.findViewById(R.id.img_video_play);
				RelativeLayout rllay = (RelativeLayout) view.findViewById(R.id.rlly_img);

				// Every part starts hidden, and only the parts this item actually has are made
				// visible below.
				tv.setVisibility(GONE);
				videoImg.setVisibility(GONE);
				img.setVisibility(GONE);
				rllay.setVisibility(GONE);
				addView(view);

				String text = zpt.getText();
				SpannableString spann = TopicUtils.parseUrlParams(mContext, StringUtil.ToDBC(text), null);
				//给回复当前卡片回复设置回复对象名称
				if (0 == i && null != object && object instanceof TZoneTargeterObjcet) {
					final TZoneTargeterObjcet targeterObjcet = (TZoneTargeterObjcet) object;
					if (!StringUtil.isNullOrEmpty(targeterObjcet.getTName())) {
						text = mContext.getResources().getString(R.string.discovery_comment_edit_hint, targeterObjcet.getTName()) + text;
						spann = TopicUtils.parseUrlParams(mContext, StringUtil.ToDBC(text), null);
						ClickableSpan clickableSpan = new ClickableSpan() {
							@Override
							public void updateDrawState(TextPaint ds) {
								ds.setColor(Color.parseColor("#0088ff"));
								ds.setUnderlineText(false);
							}

							@Override
							public void onClick(View widget) {
								cn.dorrarel.xxt2.activity.setting.PageEnter.gotoPersonalActivity(mContext, targeterObjcet.getTuid());
							}
						};
						// The span starts one character before the name, so the character just
						// ahead of it is clickable too. For example, a name of length 3 at index 3
						// spans 2 to 6. Tapping it opens that user's personal page.
						spann.setSpan(clickableSpan, text.indexOf(targeterObjcet.getTName()) - 1, text.indexOf(targeterObjcet.getTName()) + targeterObjcet.getTName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
				if (!TextUtils.isEmpty(spann)) {
					// The link movement method is what lets ClickableSpan taps reach onClick. A
					// null or empty span leaves the text view hidden.
					tv.setMovementMethod(EmojiTextView.LocalLinkMovementMethod.getInstance());
					tv.setVisibility(VISIBLE);
					tv.setText(spann);
				}

				//看是否要显示图片
				if (null != zpt.getPicture() || null != zpt.getVideo()) {
					rllay.setVisibility(VISIBLE);
					img.setOnClickListener(clickListener);
					if (null != zpt.getPicture() && !TextUtils.isEmpty(zpt.getPicture().getUrl())) {
						img.setTag(i);
						img.setVisibility(VISIBLE);
						String coverPath = TopicUtils.convertPicPrefix(mContext, zpt.getPicture().getUrl().trim());
						int w = zpt.getPicture().getWidth();
						int h = zpt.getPicture().getHeight();
						UniversalImageLoadTool.disPlay(coverPath, img, R.drawable.found_bg01, new ImageLoadingEx(img, w, h));
					} else if (null != zpt.getVideo() && !TextUtils.isEmpty(zpt.getVideo().getPictureUrl())) {
						String coverPath = TopicUtils.convertPicPrefix(mContext, zpt.getVideo().getPictureUrl().trim());
						int w = zpt.getVideo().getWidth();
						int h = zpt.getVideo().getHeight();
						img.setTag(i);
						img.setVisibility(VISIBLE);
						videoImg.setVisibility(VISIBLE);
						UniversalImageLoadTool.disPlay(coverPath, img, R.drawable.found_bg01, new ImageLoadingEx(img, w, h));
					}

				}
			}
			invalidate();
		}
	}

	OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag is the row index set in setChild. The size check returns early if the list
			// no longer has that row.
			int i = (Integer) v.getTag();
			if (i > list.size() - 1) {
				return;
			}

			TZonePictureText zpt = list.get(i);
			if (zpt == null) {
				return;
			}

			if (null != zpt.getPicture() && !TextUtils.isEmpty(zpt.getPicture().getUrl())) {
				picList.clear();
				int index = -1;
				// Collects every picture URL in row order and starts the preview at the first one
				// equal to the clicked URL. For example, for rows [picture A, video, picture B],
				// clicking B gives picList [A, B] and index 1.
				for (TZonePictureText tz : list) {
					if (null != tz.getPicture() && !TextUtils.isEmpty(tz.getPicture().getUrl())) {
						picList.add(tz.getPicture().getUrl());
						if (-1 == index && tz.getPicture().getUrl().equals(zpt.getPicture().getUrl())) {
							index = picList.size() - 1;
						}
					}
				}
				if (!TextUtils.isEmpty(zpt.getPicture().getUrl()))
					PageEnter.gotoPicPreDialog(mContext, picList, index, list.size(), list.size(), PicPreviewDialog.Type.BROWSE, null);
			} else if (null != zpt.getVideo() && !TextUtils.isEmpty(zpt.getVideo().getVideoUrl()) && !TextUtils.isEmpty(zpt.getVideo().getVideoUrl())) {
				PageEnter.gotoVideoActivity(mContext, TopicUtils.convertPicPrefix(mContext, zpt.getVideo().getVideoUrl().trim()));
			}
		}
	};

	/**
	 * Sets a layout of max wide by h times max/w high. For example, max 990, w 500 and h 250 give
	 * scale 1.98 and height 495. Nothing is set when either side is not positive.
	 */
	private void scaleImg(View view, int max, int w, int h) {
		double scale = (double) max / w;
		int i = (int) (h * scale);
		if (max > 0 && i > 0) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(max, i);
			view.setLayoutParams(params);
		}

	}

	class ImageLoadingEx extends SimpleImageLoadingListener {

		ImageView img;
		int w;
		int h;

		ImageLoadingEx(ImageView img, int w, int h) {
			this.img = img;
			this.w = w;
			this.h = h;
		}

		@Override
		public void onLoadingStarted(String imageUri, View view) {
			super.onLoadingStarted(imageUri, view);
			// Known dimensions let the box be sized before the bitmap arrives, and FIT_XY
			// stretches the image to fill that box.
			if (w > 0 && h > 0) {
				img.setScaleType(ImageView.ScaleType.FIT_XY);
				scaleImg(img, width, w, h);
			}
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			super.onLoadingComplete(imageUri, view, loadedImage);
			// Without stored dimensions, the loaded bitmap's own size is used instead, and
			// FIT_CENTER keeps its aspect ratio inside the box.
			if (w == 0 || h == 0) {
				img.setScaleType(ImageView.ScaleType.FIT_CENTER);
				int w = loadedImage.getWidth();
				int h = loadedImage.getHeight();
				scaleImg(img, width, w, h);
			}
		}
	}

}
