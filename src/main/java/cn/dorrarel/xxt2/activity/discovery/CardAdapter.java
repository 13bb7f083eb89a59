/*
 * Feeds a ListView that shows one discussion card. It has three fixed rows (the card header, the
 * people who praised the card, and the hot comments block), followed by one row per reply in
 * mData. The fixed rows are built once, kept in fields and returned on every call. Reply rows are
 * recycled and refilled by getItemView. User actions go to the OnCallbackListener set through
 * setOnCallbackListener.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.comm.photo.PicPreviewDialog;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.emoji.view.EmojiTextView;
import cn.dorrarel.xxt2.emoji.view.EmojiTextView.LocalLinkMovementMethod;
import cn.dorrarel.xxt2.emoji.view.EmojiTextView.onMaxIndexListener;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.StringUtil;

import com.qt.Apollo.TZoneComment;
import com.qt.Apollo.TZonePicture;
import com.qt.Apollo.TZonePictureText;
import com.qt.Apollo.TZoneSenderObject;
import com.qt.Apollo.TZoneTargeterObjcet;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends BaseAdapter {

	/**
	 * Row kinds. The first three match list positions 0, 1 and 2, and every later position is a
	 * reply.
	 */
	private static final int TYPE_HEADER = 0;
	private static final int TYPE_PRAISE = 1;
	private static final int TYPE_HOT = 2;
	private static final int TYPE_ITEM = 3;
	/**
	 * Must equal the number of kinds above, so the ListView keeps a separate recycle pool for each
	 * kind.
	 */
	private static final int TYPE_COUNT = 4;

	/**
	 * Replies shown after the three fixed rows. The constructor stores the caller's list itself in
	 * place of this one.
	 */
	private List<TZoneComment> mData = new ArrayList<TZoneComment>();
	private CardEntity mEntity = new CardEntity();
	private List<TZoneComment> mHotComms = null;
	private Context mContext;
	private OnCallbackListener mListener;// 卡片的点击事件
	private CardHeaderView cardHeaderView = null;// 卡片的头部
	private CardHotView cardHotView = null;// 卡片中热门的模块
	PraiseViewHolder praiseViewHolder;// 头部赞模块
	/**
	 * Read only when the header view is first created, so changing it later does not affect a
	 * header that is already built.
	 */
	private boolean isunsent = false;// topic是否是未发送状态
	/**
	 * Width cap for reply pictures, computed when first needed. A value of -1 means it has not
	 * been computed yet.
	 */
	private int maxW = -1; // 图片最大宽度
	OnClickListener extendClickListener;

	// 点击图片进入图片预览
	OnClickListener imgClickListener = new OnClickListener() {

		// The tag holds the picture list that getItemView set on the image. Every URL goes to the
		// preview, which opens at the first one.
		@SuppressWarnings("unchecked")
		public void onClick(View v) {
			List<TZonePicture> list = (List<TZonePicture>) v.getTag();
			if (!StringUtil.listIsEmpty(list)) {
				List<String> strList = new ArrayList<String>();
				for (TZonePicture picture : list) {
					strList.add(picture.getUrl());
				}
				PageEnter.gotoPicPreDialog(mContext, strList, 0, list.size(),
						list.size(), PicPreviewDialog.Type.BROWSE, null);
			}
		}
	};

	public CardAdapter(Context context, List<TZoneComment> data,
			List<TZoneComment> hotComms) {
		mContext = context;
		mData = data;
		mHotComms = hotComms;
	}

	public void setUnsent(boolean isunsent) {
		this.isunsent = isunsent;
	}

	/**
	 * 设置头部内容
	 */
	public void setEntity(CardEntity entity) {
		mEntity = entity;
	}

	/**
	 * 更新热门评论模块
	 */
	public void updateCardHotView(List<TZoneComment> hotComments) {
		// Before the hot view exists, the list is only stored, and getView uses it when it builds
		// the view. After that, the built view is updated directly.
		mHotComms = hotComments;
		if (cardHotView != null) {
			cardHotView.updateCardHot(hotComments);
		}
	}

	/**
	 * Always three more than the number of replies, e.g. 5 replies give 8 rows. The header, praise
	 * and hot rows are counted even when they render empty.
	 */
	public int getCount() {
		return mData.size() + 3;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		int type = TYPE_ITEM;
		switch (position) {
		case 0:
			type = TYPE_HEADER;
			break;
		case 1:
			type = TYPE_PRAISE;
			break;
		case 2:
			type = TYPE_HOT;
			break;
		}
		return type;
	}

	@Override
	public int getViewTypeCount() {
		// 获取类型数目
		return TYPE_COUNT;
	}

	public OnClickListener getExtendClickListener() {
		return extendClickListener;
	}

	public void setExtendClickListener(OnClickListener extendClickListener) {
		this.extendClickListener = extendClickListener;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);

		switch (type) {
		case TYPE_HEADER:
			// With no header content, a blank View stands in so the row count stays fixed.
			// Otherwise the cached header is reused and refreshed from mEntity on each call.
			if (this.mEntity != null
					&& this.mEntity.getContent().getContent() != null) {
				if (cardHeaderView == null) {
					cardHeaderView = new CardHeaderView(mContext, mEntity,
							isunsent, null);
					cardHeaderView.setExtendClickListener(extendClickListener);
				}
				cardHeaderView.reSetViewFromData();
				convertView = cardHeaderView;
			} else {
				convertView = new View(mContext);
			}
			break;
		case TYPE_PRAISE: // 点赞Layout
			// Shown only when the card has a positive praise count and a non-empty like list. The
			// holder and its inflated layout are built once and then reused.
			if (this.mEntity != null && this.mEntity.getPraiseNums() > 0
					&& !StringUtil.listIsEmpty(this.mEntity.getLikeList())) {
				if (praiseViewHolder == null) {
					View v = View.inflate(mContext,
							R.layout.card_praise_layout, null);
					praiseViewHolder = new PraiseViewHolder();
					praiseViewHolder.view = v;
					// 赞数量
					praiseViewHolder.mPraiseNumsTv = (TextView) v
							.findViewById(R.id.tv_praise_nums);
					// 赞人头像父容器
					praiseViewHolder.praiseLay = (PraiseLinerlayout) v
							.findViewById(R.id.praise);
					praiseViewHolder.praiseRlay = v.findViewById(R.id.rlly_praise);
					praiseViewHolder.praiseLinearLayout = v
							.findViewById(R.id.llay_praise);
				}
				updatePraiseLlay();// 更新点赞片段
				convertView = praiseViewHolder.view;
			} else {
				convertView = new View(mContext);
			}
			break;
		case TYPE_HOT:// 热门评论模块
			// The hot view is built once, with the list held at that moment. Later lists reach it
			// only through updateCardHotView. Taps are forwarded with their position in the hot
			// list.
			if (!StringUtil.listIsEmpty(mHotComms)) {
				if (cardHotView == null) {
					cardHotView = new CardHotView(mContext, mHotComms,
							new OnItemClickListener() {

								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									if (mListener != null) {
										mListener.onHotItemClickListener(position);
									}
								}
							});
				}
				convertView = cardHotView;
			} else {
				convertView = new View(mContext);
			}
			break;
		case TYPE_ITEM:
			// Only reply rows recycle convertView, and the view type count keeps the ListView from
			// passing a fixed-row view here. The reply index is the position minus the three fixed
			// rows, e.g. list position 3 is reply 0.
			if (convertView == null) {
				convertView = View.inflate(mContext,
						R.layout.card_item_layout, null);
			}
			getItemView(convertView, position - 3);
			break;

		}

		return convertView;
	}

	/**
	 * Fills a recycled reply row. Here position is the index in mData, not the list position.
	 * Visibilities are reset in each branch because the view may still carry state from another
	 * reply.
	 */
	private void getItemView(View convertView, final int position) {
		RelativeLayout replyCardLLay = ViewHolder.getView(convertView,
				R.id.llay_reply);
		TextView replyNumsTv = ViewHolder.getView(convertView,
				R.id.tv_reply_nums);
		ImageView headerImg = ViewHolder.getView(convertView, R.id.img_header);
		ImageView vipImg = ViewHolder.getView(convertView, R.id.img_vip);
		EmojiTextView nickTv = ViewHolder.getView(convertView,
				R.id.tv_nickname);
		TextView timeTv = ViewHolder.getView(convertView, R.id.tv_time);
		final TextView praiseTv = ViewHolder.getView(convertView,
				R.id.tv_praise);
		TextView praiseAnimTv = ViewHolder.getView(convertView,
				R.id.tv_praise_anim);
		final ImageView unsentImg = ViewHolder.getView(convertView,
				R.id.img_unsent);

		EmojiTextView contentTv = ViewHolder.getView(convertView,
				R.id.tv_content);
		RelativeLayout picLlay = ViewHolder.getView(convertView,
				R.id.rllay_pic);
		ImageView picImg = ViewHolder.getView(convertView, R.id.img_pic);
		TextView moreImg = ViewHolder.getView(convertView, R.id.img_pic_more);

		final TZoneComment comment = mData.get(position);
		if (comment != null) {
			// 新帖提示
			if (position == 0) {
				replyCardLLay.setVisibility(View.GONE);
				if (mEntity.getCommNums() > 0) {// 有新帖才显示
					replyCardLLay.setVisibility(View.VISIBLE);
					replyNumsTv.setText(mContext
							.getResources()
							.getString(
									R.string.discovery_card_new_tips,
									String.format("%,d", mEntity.getCommNums())));
				}
			} else {
				replyCardLLay.setVisibility(View.GONE);
			}

			if (comment.getContent() != null) {
				// 跟帖评论时间和预览区域
				if (comment.getCommentId() > 0 && comment.getIndex() > 0) {// 服务器返回的评论

					timeTv.setVisibility(View.VISIBLE);
					praiseTv.setVisibility(View.VISIBLE);
					unsentImg.setVisibility(View.GONE);

					timeTv.setText(DateUtil.GetDateStringMethodEx(
							comment.getSendTime(), System.currentTimeMillis()));

					praiseTv.setOnClickListener(new OnClickListener() {

						// The listener is told first, then the local count and like status toggle.
						// Liking adds one; unliking subtracts one but never goes below zero. The
						// label shows the formatted count, or the praise string when the count is
						// zero.
						public void onClick(View v) {

							mListener.onPraiseClickListener(praiseTv, position);
							if (1 != comment.getLikeStatus()) {
								comment.getContent().setLikeCount(
										comment.getContent().getLikeCount() + 1);
								comment.setLikeStatus(1);
								praiseTv.setSelected(true);
							} else {
								if (comment.getContent().getLikeCount() > 0) {
									comment.getContent()
											.setLikeCount(
													comment.getContent()
															.getLikeCount() - 1);
								}
								comment.setLikeStatus(0);
								praiseTv.setSelected(false);
							}

							praiseTv.setText(comment.getContent()
									.getLikeCount() > 0 ? TopicUtils
									.formatCount(comment.getContent()
											.getLikeCount()) : mContext
									.getResources().getString(R.string.praise));

						}
					});
					praiseTv.setText(comment.getContent().getLikeCount() > 0 ? TopicUtils
							.formatCount(comment.getContent().getLikeCount())
							: mContext.getResources()
									.getString(R.string.praise));
					if (1 == comment.getLikeStatus()) {
						praiseTv.setSelected(true);
					} else {
						praiseTv.setSelected(false);
					}
						
				} else if (comment.getCommentId() <= 0
						&& comment.getIndex() == -1) {// 本地预览的评论
					timeTv.setText(DateUtil.GetDateStringMethodEx(
							comment.getSendTime(), System.currentTimeMillis()));
					timeTv.setVisibility(View.VISIBLE);
					praiseTv.setVisibility(View.GONE);
					unsentImg.setVisibility(View.GONE);
				} else if (comment.getCommentId() <= 0
						&& comment.getIndex() == -2) {// 未发成功评论
					timeTv.setText(DateUtil.GetDateStringMethodEx(
							comment.getSendTime(), System.currentTimeMillis()));
					timeTv.setVisibility(View.VISIBLE);
					praiseTv.setVisibility(View.GONE);
					unsentImg.setVisibility(View.VISIBLE);
				}

				// Avatar, VIP badge and nickname all come from the sender. Identity 2 shows the
				// badge; any other value hides it but keeps its space.
				TZoneSenderObject sender = comment.getContent().getSender();
				if (sender != null) {
					UniversalImageLoadTool
							.disPlay(TopicUtils.convertPicPrefix(mContext,
									sender.getPhoto()), headerImg,
									R.drawable.icon_user,360);
					// 身份
					if (sender.getIdentity() == 2) {
						vipImg.setVisibility(View.VISIBLE);
					} else {
						vipImg.setVisibility(View.INVISIBLE);
					}
					if (!TextUtils.isEmpty(sender.getSenderName())) {
						nickTv.setText(sender.getSenderName());
					}
				}

				// 内容处理
				List<TZonePictureText> pictureTexts = comment.getContent()
						.getContent();
				final StringBuilder builder = new StringBuilder();
				List<TZonePicture> picList = new ArrayList<TZonePicture>();
				// Text parts are joined in order into one string, and every picture with a
				// non-empty URL is collected. For example, the parts text "a", picture P, text "b"
				// give the text "ab" and one picture.
				for (TZonePictureText tpt : pictureTexts) {
					if (!TextUtils.isEmpty(tpt.getText())) {
						builder.append(tpt.getText());
					}
					if (tpt.getPicture() != null
							&& !TextUtils.isEmpty(tpt.getPicture().getUrl())) {
						picList.add(tpt.getPicture());
					}
				}

				SpannableString spannable;
				if (!TextUtils.isEmpty(builder.toString())) {

					contentTv
							.setMovementMethod(LocalLinkMovementMethod
									.getInstance());
					contentTv.setVisibility(View.VISIBLE);
					final TZoneTargeterObjcet targeterObjcet = comment
							.getContent().getTargeter();
					if (targeterObjcet != null
							&& !TextUtils.isEmpty(targeterObjcet.getTName())) {
						// When the text reaches the line end reported by the view, the builder is
						// cut so the target's name plus five characters still fit, and "..." is
						// appended. For example, lineEnd 40 and a 5-character name cut the text at
						// 30. This changes the same builder used for the first text set below.
						contentTv.setMaxIndexListener(new onMaxIndexListener() {

							public void onMaxIndex(int lineEnd, EmojiTextView tv) {
								if (builder.length() >= lineEnd
										- targeterObjcet.getTName().length() - 5) {
									builder.delete(
											lineEnd
													- targeterObjcet.getTName()
															.length() - 5,
											builder.length());
									builder.append("...");

									SpannableString spannable = TopicUtils
											.doReplyTvSpannable(mContext,
													targeterObjcet, builder);
									tv.setText(spannable);
								}

							}
						});

					} else {
						// Cleared explicitly because the recycled view may still hold the listener
						// from another reply.
						contentTv.setMaxIndexListener(null);
					}
					spannable = TopicUtils.doReplyTvSpannable(mContext,
							targeterObjcet, builder);
					contentTv.setText(spannable);
				} else {
					contentTv.setVisibility(View.GONE);
				}

				// 图片
				if (!StringUtil.listIsEmpty(picList)) {
					picLlay.setVisibility(View.VISIBLE);
					// Screen width in pixels minus 70 dp converted to pixels. If 70 dp comes to
					// 210 px, a 1080 px screen gives 870.
					if (maxW == -1) {
						maxW = mContext.getResources().getDisplayMetrics().widthPixels
								- CommonUtils.dip2px(mContext, 70);
					}
					// Only the first picture is loaded, and maxW plus its reported width and
					// height go to the loading callback. The "more" marker appears when there are
					// two or more pictures.
					UniversalImageLoadTool.disPlay(TopicUtils
							.convertPicPrefix(mContext, picList.get(0)
									.getUrl()), picImg, R.drawable.found_bg01,
							10, new ImageLoadingEx(picImg, maxW, picList.get(0)
									.getWidth(), picList.get(0).getHeight()));
					picImg.setTag(picList);
					picImg.setOnClickListener(imgClickListener);
					if (picList.size() > 1) {
						moreImg.setVisibility(View.VISIBLE);
					} else {
						moreImg.setVisibility(View.GONE);
					}
				} else {
					picLlay.setVisibility(View.GONE);
				}

				// 点击头像进入个人中心
				headerImg.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						if (comment.getContent() != null
								&& comment.getContent().getSender() != null) {
							cn.dorrarel.xxt2.activity.setting.PageEnter
									.gotoPersonalActivity(mContext, comment
											.getContent().getSender()
											.getSenderId());
						}
					}
				});
				unsentImg.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						mListener.onSendUnsentTopic(unsentImg, position);
					}
				});
			}
		}
	}

	/**
	 * Slides the view up by its own height over 600 ms, and shows it only while the animation
	 * runs.
	 */
	private void startPraiseAnim(final TextView animTv) {
		TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, -1);
		animation.setDuration(600);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
		animation.setAnimationListener(new AnimationListener() {

			public void onAnimationStart(Animation animation) {
				animTv.setVisibility(View.VISIBLE);
			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				animTv.setVisibility(View.GONE);
			}
		});
		animTv.setAnimation(animation);
		animation.startNow();
	}

	public void setOnCallbackListener(OnCallbackListener listener) {
		mListener = listener;
	}

	/**
	 * Callbacks for user actions on the card. Positions are either reply indexes in mData or
	 * positions in the hot list, never list positions.
	 */
	interface OnCallbackListener {
		void onSendUnsentTopic(View v, int position);
		void onHotItemClickListener(int position);
		void onPraiseAreaClickListener();
		void onPraiseClickListener(TextView praiseTv,int position);
	}

	/**
	 * 头部赞模块的ViewHolder
	 */
	class PraiseViewHolder {
		// 头部赞
		private View view;
		private TextView mPraiseNumsTv;
		private PraiseLinerlayout praiseLay;
		private View praiseRlay;
		private View praiseLinearLayout;
	}

	/**
	 * 显示赞的区域区域
	 */
	private void updatePraiseLlay() {
		// The inner layout is hidden first. It is shown again, with the formatted praise count and
		// the likers' avatars, only when there is at least one praise and one liker. The click
		// listener is reattached on each refresh.
		if (mEntity != null && praiseViewHolder != null) {
			praiseViewHolder.praiseLinearLayout.setVisibility(View.GONE);
			if (this.mEntity.getPraiseNums() > 0
					&& !StringUtil.listIsEmpty(this.mEntity.getLikeList())) {
				// 有人点赞时设置点赞条目可见，并设置内容
				praiseViewHolder.praiseLinearLayout.setVisibility(View.VISIBLE);
				// 点赞人数
				praiseViewHolder.mPraiseNumsTv
						.setText(mContext.getResources().getString(
								R.string.discovery_card_praise_tips,
								String.format("%,d",
										this.mEntity.getPraiseNums())));
				praiseViewHolder.praiseLay.setChild(mEntity.getLikeList());// 更新点赞人布局

			}
			// 点击了赞布局
			praiseViewHolder.praiseRlay.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					mListener.onPraiseAreaClickListener();
				}
			});
		}
	}
}
