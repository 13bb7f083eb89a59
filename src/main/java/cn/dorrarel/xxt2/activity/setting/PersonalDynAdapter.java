/*
 * Binds a list of personal timeline records to list rows, reusing row views and filling each one
 * by record type: 0 shows a topic card, 1 shows a comment with its text and pictures, and 2 shows
 * a message with counts, description, media and an optional topic card. The author header on rows
 * comes from the shared person copy, which setPerson can replace. Like, comment, share,
 * media-preview and topic-card taps are passed to the OnPersonalListener, with the row position
 * carried as the view tag. A like is first toggled locally on the record, and only then is the
 * listener told.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.activity.discovery.ImageLoadingEx;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.activity.setting.biz.TZonePersonCopy;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.emoji.view.EmojiTextView;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.StringUtil;

import com.qt.Apollo.TZoneComment;
import com.qt.Apollo.TZoneMsg;
import com.qt.Apollo.TZoneObject;
import com.qt.Apollo.TZonePerson;
import com.qt.Apollo.TZonePicture;
import com.qt.Apollo.TZonePictureText;
import com.qt.Apollo.TZoneRecord;
import com.qt.Apollo.TZoneTargeterObjcet;
import com.qt.Apollo.TZoneVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a caller-owned record list; the list is held by reference, so changes the caller
 * makes to it show up on the next bind.
 */
public class PersonalDynAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<TZoneRecord> mList = null;
	/**
	 * Supplies the avatar, name, teacher flag and total record count shown in row headers; it can
	 * be null, in which case header fields keep whatever a recycled row last showed.
	 */
	private TZonePersonCopy mPersonCopy = null;
	/**
	 * Usable width for the media preview in pixels; -1 means not yet computed, and it is filled
	 * once on first use in doPicAndVideo.
	 */
	private int maxW = -1;
	/**
	 * Receives every user action from rows; each call site checks it for null, so a null listener
	 * simply drops the events.
	 */
	private OnPersonalListener mListener = null;

	/**
	 * Callbacks take the row position, letting the host find the record in the same list this
	 * adapter reads.
	 */
	interface OnPersonalListener {
		void onPraiseListener(int index, TextView tv);

		void onShareListener(int index);

		void onCommentListener(int index);

		void onPicAndVideoClickListener(List<TZonePicture> plst,
				List<TZoneVideo> vlst);

		void onTopicClickListener(TZoneObject obj);

	}

	public PersonalDynAdapter(Context context, ArrayList<TZoneRecord> list,
			TZonePersonCopy person, OnPersonalListener listener) {
		mContext = context;
		mList = list;
		mPersonCopy = person;
		mListener = listener;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view draws no rows.
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end yield null instead of throwing.
		return !StringUtil.listIsEmpty(mList) && position < mList.size() ? mList
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A null argument is ignored, keeping the previous person; the caller must refresh the list to
	 * see the new header.
	 */
	public void setPerson(TZonePersonCopy person) {
		if (person != null) {
			mPersonCopy = person;
		}
	}

	/**
	 * Fills one row: header, count banner, divider, then a type-specific body, then the shared
	 * action bar with its click handlers.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// With an empty list nothing is bound and the incoming convertView is returned unchanged.
		if (!StringUtil.listIsEmpty(mList)) {
			TZoneRecord obj = (TZoneRecord) mList.get(position);
			// Rows are inflated only when no recycled view is offered; child views are then looked
			// up through ViewHolder on each bind.
			if (null == convertView) {
				convertView = View.inflate(mContext,
						R.layout.layout_personal_dyn_item, null);
			}

			TextView tvDynNums = (TextView) ViewHolder.getView(convertView,
					R.id.tv_dyn_nums);
			ImageView ivHeader = (ImageView) ViewHolder.getView(convertView,
					R.id.img_header);
			ImageView ivVip = (ImageView) ViewHolder.getView(convertView,
					R.id.img_vip);
			EmojiTextView tvTitle = (EmojiTextView) ViewHolder.getView(
					convertView, R.id.tv_nickname);
			TextView tvTime = (TextView) ViewHolder.getView(convertView,
					R.id.tv_time);
			EmojiTextView tvContent = (EmojiTextView) ViewHolder.getView(
					convertView, R.id.tv_content);
			LinearLayout llPraise = (LinearLayout) ViewHolder.getView(
					convertView, R.id.llay_praise);
			View praiseView = (View) ViewHolder.getView(convertView,
					R.id.praise_divider);
			TextView tvPraiseNums = (TextView) ViewHolder.getView(convertView,
					R.id.tv_praise);
			TextView tvCommentNums = (TextView) ViewHolder.getView(convertView,
					R.id.tv_comm);
			TextView tvShareNums = (TextView) ViewHolder.getView(convertView,
					R.id.tv_share);
			View viewLine = (View) ViewHolder.getView(convertView,
					R.id.view_divider);

			// The "N records" banner appears only on the first row and only when the person
			// reports a positive count, e.g. position 0 with 12 records shows it; any other
			// position hides it.
			if (position == 0 && mPersonCopy != null
					&& mPersonCopy.getRecordNums() > 0) {
				tvDynNums.setVisibility(View.VISIBLE);
				tvDynNums.setText(mContext.getResources().getString(
						R.string.person_dyn_num_tips,
						mPersonCopy.getRecordNums()));
			} else {
				tvDynNums.setVisibility(View.GONE);
			}

			// The bottom divider is hidden on the last row only.
			if (position == mList.size() - 1) {
				viewLine.setVisibility(View.GONE);
			} else {
				viewLine.setVisibility(View.VISIBLE);
			}

			if (obj != null) {
				RelativeLayout rllayPic = (RelativeLayout) ViewHolder.getView(
						convertView, R.id.rllay_pic);
				LinearLayout llayTopic = (LinearLayout) ViewHolder.getView(
						convertView, R.id.llay_topic);

				if (mPersonCopy != null) {
					String imgUrl = "";
					String nickname = "";
					int teacherauth = 0;
					TZonePerson per = mPersonCopy.getPerson();
					imgUrl = TopicUtils.convertPicPrefix(mContext,
							per.getPhoto());
					nickname = per.getName();
					teacherauth = per.getTeacherauth();

					UniversalImageLoadTool.disPlay(imgUrl, ivHeader,
							R.drawable.icon_user, 360);
					// A teacher auth value of 2 shows the badge; every other value hides it.
					if (2 == teacherauth) {
						ivVip.setVisibility(View.VISIBLE);
					} else {
						ivVip.setVisibility(View.GONE);
					}
					tvTitle.setMovementMethod(EmojiTextView.LocalLinkMovementMethod.getInstance());
					tvTitle.setText(nickname);
				}

				// The three action labels start as their plain resource words and are replaced
				// with formatted counts below only when a count is positive.
				String timeStr = "";
				String praiseText = mContext.getResources().getString(
						R.string.praise);//点赞文字
				String commentText = mContext.getResources().getString(
						R.string.comment);//评论文字
				String shareText = mContext.getResources().getString(
						R.string.share);//转发文字

				switch (obj.getType()) {
				// Topic records show only the topic card: media, body text and the like list are
				// hidden, and the like divider is set to INVISIBLE, so it still takes up its
				// space.
				case 0: { // Zone
					TZoneObject topic = obj.getZone();
					if (topic != null) {
						llayTopic.setVisibility(View.VISIBLE);
						rllayPic.setVisibility(View.GONE);
						tvContent.setVisibility(View.GONE);
						llPraise.setVisibility(View.GONE);
						praiseView.setVisibility(View.INVISIBLE);
						timeStr = DateUtil.GetDateStringMethodEx(
								topic.getPublishTime(),
								System.currentTimeMillis());
					}
					// Runs even when the topic is null; setTopic then leaves the card's contents
					// untouched.
					setTopic(convertView, topic);
					break;
				}
				// For comment records the comment label keeps its default word, since no comment
				// count is read in this branch.
				case 1: { // Comment
					TZoneComment comm = obj.getComment();
					if (comm != null) {
						llayTopic.setVisibility(View.GONE);
						llPraise.setVisibility(View.VISIBLE);
						praiseView.setVisibility(View.VISIBLE);
						timeStr = DateUtil.GetDateStringMethodEx(
								comm.getSendTime(), System.currentTimeMillis());
						if (null != comm.getContent()) {
							if (comm.getContent().getLikeCount() > 0) {
								praiseText = TopicUtils.formatCount(comm
										.getContent().getLikeCount());
							} else {
								praiseText = mContext.getResources().getString(
										R.string.praise);
							}
							if (comm.getContent().getSharecount() > 0) {
								shareText = TopicUtils.formatCount(comm
										.getContent().getSharecount());
							} else {
								shareText = mContext.getResources().getString(
										R.string.share);
							}
							// Text pieces are joined in order into one body string, and only
							// pictures with a non-empty URL are collected for the preview.
							List<TZonePictureText> cmtLst = comm.getContent()
									.getContent();
							StringBuilder builder = new StringBuilder();
							List<TZonePicture> pVideoLst = new ArrayList<TZonePicture>();
							for (TZonePictureText tpt : cmtLst) {
								if (!TextUtils.isEmpty(tpt.getText())) {
									builder.append(tpt.getText());
								}
								if (tpt.getPicture() != null
										&& !TextUtils.isEmpty(tpt.getPicture()
												.getUrl())) {
									pVideoLst.add(tpt.getPicture());
								}
							}

							// The joined text is turned into a reply span by TopicUtils together
							// with the reply target, and the body is hidden when no text was
							// found.
							if (!TextUtils.isEmpty(builder.toString())) {
								tvContent.setVisibility(View.VISIBLE);
								tvContent.setMovementMethod(EmojiTextView.LocalLinkMovementMethod.getInstance());
								TZoneTargeterObjcet target = comm.getContent()
										.getTargeter();
								SpannableString span = TopicUtils
										.doReplyTvSpannable(mContext, target,
												builder);
								tvContent.setText(span);
							} else {
								tvContent.setVisibility(View.GONE);
							}

							// Comment media carries pictures only, so the video list passed on is
							// null.
							if (!StringUtil.listIsEmpty(pVideoLst)) {
								rllayPic.setVisibility(View.VISIBLE);
								doPicAndVideo(convertView, pVideoLst, null);
							} else {
								rllayPic.setVisibility(View.GONE);
							}
						}

						// A like status of exactly 1 marks the like label as selected; any other
						// value clears it.
						if (1 == comm.getLikeStatus()) {
							tvPraiseNums.setSelected(true);
						} else {
							tvPraiseNums.setSelected(false);
						}
					}

					break;
				}
				case 2: {// Msg
					TZoneObject topic = obj.getZone();
					TZoneMsg msg = obj.getMsg();
					// The embedded topic card is shown only for a topic with a positive id;
					// otherwise it is hidden.
					if (topic != null && topic.getZid() > 0) {
						llayTopic.setVisibility(View.VISIBLE);
						setTopic(convertView, topic);
					} else {
						llayTopic.setVisibility(View.GONE);
					}
					if (msg != null) {
						llPraise.setVisibility(View.VISIBLE);
						praiseView.setVisibility(View.VISIBLE);
						timeStr = DateUtil.GetDateStringMethodEx(
								msg.getPublishTime(),
								System.currentTimeMillis());
						if (msg.getLikeNum() > 0) {
							praiseText = TopicUtils.formatCount(msg
									.getLikeNum());
						} else {
							praiseText = mContext.getResources().getString(
									R.string.praise);
						}
						if (msg.getShareNum() > 0) {
							shareText = TopicUtils.formatCount(msg
									.getShareNum());
						} else {
							shareText = mContext.getResources().getString(
									R.string.share);
						}
						if (msg.getCommentNum() > 0) {
							commentText = TopicUtils.formatCount(msg
									.getCommentNum());
						} else {
							commentText = mContext.getResources().getString(
									R.string.comment);
						}
						if (1 == msg.getLikeStatus()) {
							tvPraiseNums.setSelected(true);
						} else {
							tvPraiseNums.setSelected(false);
						}
						// The description is converted with StringUtil.ToDBC before
						// TopicUtils.parseUrlParams builds the displayed text.
						if (!StringUtil.isNullOrEmpty(msg.getDescribe())) {
							tvContent.setMovementMethod(EmojiTextView.LocalLinkMovementMethod.getInstance());
							tvContent.setText(TopicUtils.parseUrlParams(
									mContext,
									StringUtil
											.ToDBC(msg.getDescribe()), null));
							tvContent.setVisibility(View.VISIBLE);
						} else {
							tvContent.setVisibility(View.GONE);
						}

						// The preview is shown if either pictures or videos exist; doPicAndVideo
						// decides which one to use.
						ArrayList<TZonePicture> plst = msg.getPicurls();
						List<TZoneVideo> vlst = msg.getVideourls();
						if (!StringUtil.listIsEmpty(plst)
								|| !StringUtil.listIsEmpty(vlst)) {
							rllayPic.setVisibility(View.VISIBLE);
							doPicAndVideo(convertView, plst, vlst);
						} else {
							rllayPic.setVisibility(rllayPic.GONE);
						}

					}
					break;
				}
				}

				// All four labels are written on every bind, so a recycled row never keeps a
				// previous record's time or counts.
				tvTime.setText(timeStr);
				tvPraiseNums.setText(praiseText);
				tvCommentNums.setText(commentText);
				tvShareNums.setText(shareText);

				LinearLayout llComment = (LinearLayout) ViewHolder.getView(
						convertView, R.id.llay_comm_tv);
				LinearLayout llShare = (LinearLayout) ViewHolder.getView(
						convertView, R.id.llay_share_tv);
				LinearLayout llayPratise = (LinearLayout) ViewHolder.getView(
						convertView, R.id.llay_praise_tv);

				// The position is stored as an Integer tag so the shared click listener and the
				// like handler can find the record without capturing it.
				llComment.setTag(position);
				llShare.setTag(position);
				llayPratise.setTag(position);

				llComment.setOnClickListener(clickListener);
				llShare.setOnClickListener(clickListener);
				// A new listener is made per bind so it can capture this row's like label and
				// update it in place.
				llayPratise.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The tag is checked to be numeric before the Integer cast, so a missing
						// or foreign tag does nothing.
						if (v.getTag() != null
								&& StringUtil
										.isNumber(v.getTag().toString())) {
							int index = (Integer) v.getTag();
							triggerPraise(index, tvPraiseNums);
						}
					}
				});
			}
		}
		return convertView;
	}

	/**
	 * Flips the like state of the record at index, adjusts its stored count and label, then
	 * notifies the listener; records of other types only trigger the notification.
	 */
	private void triggerPraise(int index, TextView tvPraiseNums) {
		TZoneRecord obj = mList.get(index);
		if (obj != null) {
			switch (obj.getType()) {
			case 1: {// Comment
				TZoneComment comm = obj.getComment();
				if (comm != null) {
					// Like status 1 becomes 0, and any other value becomes 1.
					comm.setLikeStatus(1 == comm.getLikeStatus() ? 0 : 1);
					// Without content there is no count to change, so only the selected state
					// follows the new status.
					if (null == comm.getContent()) {
						tvPraiseNums.setSelected(1 == comm.getLikeStatus());
						break;
					}
					if (1 == comm.getLikeStatus()) {
						tvPraiseNums.setSelected(true);
						comm.getContent().setLikeCount(
								comm.getContent().getLikeCount() + 1);
					} else {
						tvPraiseNums.setSelected(false);
						// Unliking lowers the count but never below zero; e.g. count 1 liked
						// becomes 0 and the label falls back to the praise word, while liking from
						// 0 gives 1 and shows the formatted "1".
						comm.getContent().setLikeCount(
								comm.getContent().getLikeCount() > 0 ? comm
										.getContent().getLikeCount() - 1 : 0);
					}
					tvPraiseNums.setText(comm.getContent().getLikeCount() > 0 ? TopicUtils
							.formatCount(comm.getContent().getLikeCount())
							: mContext.getResources().getString(
									R.string.praise));
				}
				break;
			}
			case 2: {// Msg
				TZoneMsg msg = obj.getMsg();
				if (msg != null) {
					// Messages keep their like count on the message itself, and it is updated the
					// same way with a floor of zero.
					msg.setLikeStatus(1 == msg.getLikeStatus() ? 0 : 1);
					if (1 == msg.getLikeStatus()) {
						tvPraiseNums.setSelected(true);
						msg.setLikeNum(msg.getLikeNum() + 1);
					} else {
						tvPraiseNums.setSelected(false);
						msg.setLikeNum(msg.getLikeNum() > 0 ? msg.getLikeNum() - 1
								: 0);
					}
					tvPraiseNums.setText(msg.getLikeNum() > 0 ? TopicUtils
							.formatCount(msg.getLikeNum()) : mContext
							.getResources().getString(R.string.praise));
				}
			}
			default:
				break;
			}

			// Called after the local record and label are already updated, so the host sees the
			// new state.
			if (mListener != null) {
				mListener.onPraiseListener(index, tvPraiseNums);
			}
		}
	}

	/**
	 * Shows one preview image for a row's media; pictures take priority over videos, and only the
	 * first item of the chosen list is displayed.
	 */
	private void doPicAndVideo(View convertView,
			final List<TZonePicture> plst, final List<TZoneVideo> vlst) {
		ImageView ivPic = (ImageView) ViewHolder.getView(convertView,
				R.id.img_pic);
		TextView tvCount = (TextView) ViewHolder.getView(convertView,
				R.id.img_pic_more);
		ImageView ivVideoPlay = (ImageView) ViewHolder.getView(convertView,
				R.id.img_video_play);

		int oriW = 0;
		int oriH = 0;

		// With both lists empty nothing is changed, leaving the preview views as they were.
		if (!StringUtil.listIsEmpty(plst) || !StringUtil.listIsEmpty(vlst)) {
			tvCount.setVisibility(View.GONE);
			ivVideoPlay.setVisibility(View.GONE);
			// Preview width is the screen width minus 70dp, computed once per adapter and reused
			// for all rows.
			if (maxW == -1) {
				maxW = mContext.getResources().getDisplayMetrics().widthPixels
						- CommonUtils.dip2px(mContext, 70);
			}

			String source = "";
			if (!StringUtil.listIsEmpty(plst)) {
				oriW = plst.get(0).getWidth();
				oriH = plst.get(0).getHeight();

				source = plst.get(0).getUrl().trim();
				// The "more" marker is shown only when there is more than one picture.
				if (plst.size() > 1) {
					tvCount.setVisibility(View.VISIBLE);
				}
			} else if (!StringUtil.listIsEmpty(vlst)) {
				source = vlst.get(0).getPictureUrl().trim();

				oriW = vlst.get(0).getWidth();
				oriH = vlst.get(0).getHeight();

				ivVideoPlay.setVisibility(View.VISIBLE);
			}

			String src = TopicUtils.convertPicPrefix(mContext, source);

			// ImageLoadingEx gets the max width and the item's original width and height to size
			// the image as it loads.
			UniversalImageLoadTool.disPlay(src, ivPic,
					R.drawable.found_bg01, 10, new ImageLoadingEx(ivPic, maxW,
							oriW, oriH));

			// The whole picture and video lists are handed to the listener, not just the previewed
			// item.
			ivPic.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListener != null) {
						mListener.onPicAndVideoClickListener(plst, vlst);
					}
				}
			});
		}
	}

	/**
	 * Fills the topic card's icon, title and summary and makes the card open the topic through the
	 * listener; a null topic leaves the card unchanged.
	 */
	private void setTopic(View convertView, final TZoneObject topic) {
		ImageView imgTopic = (ImageView) ViewHolder.getView(convertView,
				R.id.img_topic_photo);
		EmojiTextView tvTopicTitle = (EmojiTextView) ViewHolder.getView(convertView, R.id.etv_topic_title);
		EmojiTextView tvTopicSummary = (EmojiTextView) ViewHolder.getView(
				convertView, R.id.etv_topic_summary);
		if (topic != null) {
			UniversalImageLoadTool.disPlay(
					TopicUtils.convertPicPrefix(mContext, topic.getIcon()),
					imgTopic, R.drawable.found_icon00);
			tvTopicTitle.setText(topic.getTitle());
			tvTopicSummary.setText(topic.getSummary());
			ViewHolder.getView(convertView, R.id.llay_topic)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (mListener != null) {
								mListener.onTopicClickListener(topic);
							}
						}
					});
		}
	}

	/**
	 * Shared by the comment and share areas of all rows; the view id chooses the callback, and the
	 * tag supplies the row position.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Relies on the Integer tag set in getView; this listener is only attached after that
			// tag has been set.
			int index = (Integer) v.getTag();
			switch (v.getId()) {
			case R.id.llay_comm_tv:
				if (mListener != null) {
					mListener.onCommentListener(index);
				}
				break;
			case R.id.llay_share_tv:
				if (mListener != null) {
					mListener.onShareListener(index);
				}
				break;
			}
		}
	};
}
