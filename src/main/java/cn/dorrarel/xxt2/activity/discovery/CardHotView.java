/*
 * Shows the hot comments of a card as a list view inside a LinearLayout, built from
 * card_hot_layout and one card_item_layout row per comment. The inner adapter reads the outer
 * mHotList on every call, so updateCardHot only has to swap that field and notify. Each row shows
 * the sender, time, like count, merged text (optionally truncated around a reply target) and the
 * first attached picture, sized to fit the screen width. Tapping the like label first sends a
 * request, then flips the like state locally. If the request fails, the flip is reverted on the
 * captured comment and the list is redrawn.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.comm.photo.PicPreviewDialog;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.emoji.view.EmojiTextView;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.widget.MyListViewTo;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.qt.Apollo.TZoneComment;
import com.qt.Apollo.TZonePicture;
import com.qt.Apollo.TZonePictureText;
import com.qt.Apollo.TZoneSenderObject;
import com.qt.Apollo.TZoneTargeterObjcet;

import java.util.ArrayList;
import java.util.List;

public class CardHotView extends LinearLayout {

    private Context mContext;
    private MyListViewTo mListView;
    private HotAdapter mAdapter;
    private List<TZoneComment> mHotList;
    private AdapterView.OnItemClickListener itemClickListener = null;

    /**
     * The list must be non-null, because the adapter reads its size as soon as it is attached. A
     * null listener leaves rows without an item click handler.
     */
    public CardHotView(Context context, List<TZoneComment> list, AdapterView.OnItemClickListener itemClickListener) {
        super(context);
        this.mHotList = list;
        this.mContext = context;
        this.itemClickListener = itemClickListener;
        initView();
    }

    private void initView() {
        View.inflate(mContext, R.layout.card_hot_layout, this);
        mListView = (MyListViewTo) findViewById(R.id.listview);
        mAdapter = new HotAdapter();
        mListView.setAdapter(mAdapter);
        if (itemClickListener != null) {
            mListView.setOnItemClickListener(itemClickListener);
        }
    }

    /**
     * A null list, or a call made before the adapter exists, is ignored; otherwise the field is
     * replaced and every row is rebound.
     */
    public void updateCardHot(List<TZoneComment> newList) {
        if (mAdapter == null || newList == null) {
            return;
        }
        this.mHotList = newList;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Each method reads mHotList from the outer view at call time, so the adapter never holds its
     * own copy of the list.
     */
    class HotAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mHotList.size();
        }

        @Override
        public Object getItem(int position) {
            return mHotList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.card_item_layout, null);
            }
            final RelativeLayout replyCardLLay = ViewHolder.getView(convertView, R.id.llay_reply);
            final TextView replyNumsTv = ViewHolder.getView(convertView, R.id.tv_reply_nums);
            final ImageView headerImg = ViewHolder.getView(convertView, R.id.img_header);
            final ImageView vipImg = ViewHolder.getView(convertView, R.id.img_vip);
            final EmojiTextView nickTv = ViewHolder.getView(convertView, R.id.tv_nickname);
            final TextView timeTv = ViewHolder.getView(convertView, R.id.tv_time);
            final TextView praiseTv = ViewHolder.getView(convertView, R.id.tv_praise);
            final EmojiTextView contentTv = ViewHolder.getView(convertView, R.id.tv_content);
            final RelativeLayout picLlay = ViewHolder.getView(convertView, R.id.rllay_pic);
            final ImageView picImg = ViewHolder.getView(convertView, R.id.img_pic);
            final TextView moreImg = ViewHolder.getView(convertView, R.id.img_pic_more);
            contentTv.setMovementMethod(EmojiTextView.LocalLinkMovementMethod.getInstance());

            final TZoneComment comment = mHotList.get(position);
            // A row whose comment or content is null is returned as it was inflated or recycled,
            // without binding.
            if (comment != null && comment.getContent() != null) {
                // Only the first row shows the header, which gives the total number of hot
                // comments (mHotList.size()).
                if (position == 0) {
                    replyCardLLay.setVisibility(View.VISIBLE);
                    replyNumsTv.setText(mContext.getResources().getString(R.string.discovery_card_hot_tips, mHotList.size()));
                } else {
                    replyCardLLay.setVisibility(View.GONE);
                }
                timeTv.setVisibility(View.VISIBLE);
                praiseTv.setVisibility(View.VISIBLE);
                TZoneSenderObject sender = comment.getContent().getSender();
                if (sender != null) {
                    UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(mContext, sender.getPhoto()), headerImg, R.drawable.icon_user, 360);
                }
                // Only identity 2 shows the vip mark; any other identity, or no sender, makes it
                // invisible but keeps its space.
                if (sender != null && sender.getIdentity() == 2) {
                    vipImg.setVisibility(View.VISIBLE);
                } else {
                    vipImg.setVisibility(View.INVISIBLE);
                }

                if (sender != null && !TextUtils.isEmpty(sender.getSenderName())) {
                    nickTv.setText(sender.getSenderName());
                }

                timeTv.setText(DateUtil.GetDateStringMethodEx(comment.getSendTime(), System.currentTimeMillis()));
                // A positive like count is shown formatted; zero or less shows the plain praise
                // label.
                praiseTv.setText(comment.getContent().getLikeCount() > 0 ? TopicUtils.formatCount(comment.getContent().getLikeCount()) : mContext.getResources().getString(R.string.praise));
                // A like status of 1 means the current user has liked the comment, shown as the
                // selected state.
                if (1 == comment.getLikeStatus()) {
                    praiseTv.setSelected(true);
                } else {
                    praiseTv.setSelected(false);
                }
                // Joins every non-empty text piece into one string and collects every picture with
                // a non-empty URL; only the first picture is displayed later.
                List<TZonePictureText> pictureTexts = comment.getContent().getContent();
                final StringBuilder builder = new StringBuilder();
                final List<TZonePicture> picList = new ArrayList<TZonePicture>();
                for (TZonePictureText tpt : pictureTexts) {
                    if (!TextUtils.isEmpty(tpt.getText())) {
                        builder.append(tpt.getText());
                    }
                    if (tpt.getPicture() != null && !TextUtils.isEmpty(tpt.getPicture().getUrl())) {
                        picList.add(tpt.getPicture());
                    }
                }
                if (!TextUtils.isEmpty(builder.toString())) {
                    contentTv.setMovementMethod(EmojiTextView.LocalLinkMovementMethod.getInstance());
                    contentTv.setVisibility(View.VISIBLE);
                    final TZoneTargeterObjcet targeterObjcet = comment.getContent().getTargeter();
                    // Clears any listener left from a recycled row, so an earlier comment's
                    // closure cannot truncate this one.
                    contentTv.setMaxIndexListener(null);
                    if (targeterObjcet != null && !TextUtils.isEmpty(targeterObjcet.getTName())) {
                        contentTv.setMaxIndexListener(new EmojiTextView.onMaxIndexListener() {
                            @Override
                            public void onMaxIndex(int lineEndIndex, EmojiTextView textView) {
                                // Truncates once the text reaches the visible line end. For
                                // example, with lineEndIndex 40 and a target name of length 5,
                                // everything from index 30 is deleted and "..." is appended before
                                // the span is rebuilt. The shared builder is changed in place.
                                if (builder.length() >= lineEndIndex - targeterObjcet.getTName().length() - 5) {
                                    builder.delete(lineEndIndex - targeterObjcet.getTName().length() - 5, builder.length());
                                    builder.append("...");
                                    SpannableString spannable = TopicUtils.doReplyTvSpannable(mContext, targeterObjcet, builder);
                                    textView.setText(spannable);
                                }
                            }
                        });
                    }

                    // The full text is set first; the listener above may later shorten it once the
                    // view reports its line end.
                    SpannableString spannable = TopicUtils.doReplyTvSpannable(mContext, targeterObjcet, builder);
                    contentTv.setText(spannable);
                } else {
                    contentTv.setVisibility(View.GONE);
                }
                if (!StringUtil.listIsEmpty(picList)) {
                    picLlay.setVisibility(View.VISIBLE);
                    showImg(picImg, picList);
                    // The picture list is stored on the view, so the shared click listener can
                    // read it back without any reference to this position.
                    picImg.setTag(picList);
                    picImg.setOnClickListener(imgClickListener);
                    // The "more" marker appears only when the comment has two or more pictures.
                    if (picList.size() > 1) {
                        moreImg.setVisibility(View.VISIBLE);
                    } else {
                        moreImg.setVisibility(View.GONE);
                    }
                } else {
                    picLlay.setVisibility(View.GONE);
                }

                // The sender is read again at click time, so the page opens only if the comment
                // still has content and a sender.
                headerImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (comment.getContent() != null && comment.getContent().getSender() != null) {
                            cn.dorrarel.xxt2.activity.setting.PageEnter.gotoPersonalActivity(mContext, comment.getContent().getSender().getSenderId());
                        }
                    }
                });

                final int index = position;
                praiseTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onPraiseClick reads the like status before the local toggle below, so
                        // the request asks for the opposite of the current state.
                        onPraiseClick(praiseTv, index);
                        if (1 != comment.getLikeStatus()) {
                            // Optimistic update: a count of 3 becomes 4 and the status 1, before
                            // the server has answered.
                            comment.getContent().setLikeCount(comment.getContent().getLikeCount() + 1);
                            comment.setLikeStatus(1);
                            praiseTv.setSelected(true);
                        } else {
                            // Unliking never lowers the count below 0.
                            if (comment.getContent().getLikeCount() > 0) {
                                comment.getContent().setLikeCount(comment.getContent().getLikeCount() - 1);
                            }
                            comment.setLikeStatus(0);
                            praiseTv.setSelected(false);
                        }
                        praiseTv.setText(comment.getContent().getLikeCount() > 0 ? TopicUtils.formatCount(comment.getContent().getLikeCount()) : mContext.getResources().getString(R.string.praise));
                    }
                });
            }
            return convertView;

        }
    }

    /**
     * Turns the tagged pictures into a list of URLs and opens the preview in browse mode at index
     * 0; an empty or missing tag does nothing.
     */
    View.OnClickListener imgClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            List<TZonePicture> list = (List<TZonePicture>) v.getTag();
            if (StringUtil.listIsEmpty(list)) {
                return;
            }
            List<String> strList = new ArrayList<String>();
            for (TZonePicture tZonePicture : list) {
                strList.add(tZonePicture.getUrl());
            }
            PageEnter.gotoPicPreDialog(mContext, strList, 0, list.size(),
                    list.size(), PicPreviewDialog.Type.BROWSE, null);
        }
    };

    /**
     * Computed once per process from the first context: screen width minus 70dp converted to
     * pixels, then shared by every instance.
     */
    private static int maxW = -1;

    /**
     * Only the first picture is loaded. When the server gives positive dimensions, the view is
     * sized as loading starts; otherwise it is sized from the decoded bitmap once loading
     * completes.
     */
    private void showImg(final ImageView img, final List<TZonePicture> list) {
        if (maxW == -1) {
            maxW = mContext.getResources().getDisplayMetrics().widthPixels - CommonUtils.dip2px(mContext, 70);
        }
        UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(mContext, list.get(0).getUrl()), img, R.drawable.found_bg02, 5, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                super.onLoadingStarted(imageUri, view);
                if (list.get(0).getWidth()>0&&list.get(0).getHeight()>0) {
                    int w = list.get(0).getWidth();
                    int h = list.get(0).getHeight();
                    scaleImgPic(img,maxW, w, h);
                }
                
            }


            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                // Used when either reported dimension is 0; the bitmap's own size is then used,
                // with FIT_CENTER scaling.
                if (list.get(0).getWidth() == 0 || list.get(0).getHeight() == 0) {
                    img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    int w = loadedImage.getWidth();
                    int h = loadedImage.getHeight();
                    scaleImgPic(img,maxW, w, h);
                }
            }


        });

    }

    /**
     * Scales so the longer side is at most scaleW, and never enlarges. With scaleW 1000 and a
     * 2000x1000 image, max is 2000 and scale is 0.5, giving 1000x500. A 400x300 image gets max
     * 1000 and scale 1, so it stays 400x300. A result with a zero side leaves the layout params
     * unchanged.
     */
    private void scaleImgPic(View view, int scaleW, int w, int h) {
        double scale = 0.0;
        int max = w > h ? w : h;
        if (max > scaleW) {
            max = w > h ? w : h;
        } else {
            max = scaleW;
        }
        scale = (double) scaleW / (double) max;

        int sW = (int) (w * scale);
        int sH = (int) (h * scale);
        // 设置缩放比例
        if (sW > 0 && sH > 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sW, sH);
            view.setLayoutParams(params);
        }
    }

    private void onPraiseClick(TextView praiseTv, final int position) {
        // The context must be a CardActivity, or this cast throws ClassCastException.
        CardActivity activity = (CardActivity) mContext;
        final TZoneComment comm = mHotList.get(position);
        // Sends 2 when the comment is not yet liked and 0 when it is, based on the status before
        // the local toggle in the click handler.
        TopicUtils.requestPraise(mContext, activity.getCurrentIdentityId(), mHotList.get(position).getCommentId(), mHotList.get(position).getLikeStatus() != 1 ? 2 : 0, 2, position, activity.createTHttpPackageCommonParams(),
                new TopicUtils.OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(long conn_id) {

                    }

                    @Override
                    public void onHttpException(long conn_id) {
                        // The comment captured when the request was sent is reverted, even if the
                        // list was replaced meanwhile.
                        if (comm != null) {
                            // Reverts the earlier flip. If the status is now 1, it goes back to 0
                            // and the count drops by one, but not below 0. Otherwise it goes back
                            // to 1 and the count rises by one. For example, a comment liked from 3
                            // to 4 returns to 3 and unliked.
                            if (comm.getLikeStatus() == 1) {
                                comm.setLikeStatus(0);
                                comm.getContent().setLikeCount(comm.getContent().getLikeCount() - 1 >= 0 ? comm.getContent().getLikeCount() - 1 : 0);
                            } else {
                                comm.setLikeStatus(1);
                                comm.getContent().setLikeCount(comm.getContent().getLikeCount() + 1);
                            }
                            // Rebinds every row so the reverted state and count are shown.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
