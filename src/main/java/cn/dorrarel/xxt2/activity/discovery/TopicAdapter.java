/*
 * Feeds a list of topic posts in which row 0 is a blank spacer and every later row shows one
 * TZoneMsg from the shared list, shifted by emptyViewCount. getView fills one reused layout per
 * row. It picks a sent, pending or failed look from the message's id and index, and wires taps to
 * a per-row ClickListener or to an inline like toggle. Like, resend and share taps go to the host
 * through the OnCallbackListener. Avatar, media and comment taps open pages directly. The like
 * toggle changes the message object in place, so the list keeps the like state between redraws.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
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

import com.qt.Apollo.TZoneMsg;
import com.qt.Apollo.TZoneMsgContent;
import com.qt.Apollo.TZonePicture;
import com.qt.Apollo.TZonePictureText;
import com.qt.Apollo.TZoneSenderObject;
import com.qt.Apollo.TZoneVideo;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends BaseAdapter {
    /**
     * The constructor always replaces this empty list with its argument, so this field holds the
     * caller's own list rather than a copy; changes the caller makes show up after
     * notifyDataSetChanged.
     */
    private List<TZoneMsg> mData = new ArrayList<TZoneMsg>();
    private Context mContext;
    /**
     * Widest a preview picture may be, in pixels. -1 means it has not been worked out yet; getView
     * computes it once, on the first row that has media.
     */
    private int maxW = -1;
    /**
     * Number of header rows ahead of the data. A data index is the adapter position minus this, so
     * position 3 reads mData.get(2).
     */
    private final int emptyViewCount = 1;

    private OnCallbackListener mListener;

    private String	title;
    /**
     * The title is passed on to the detail page opened from a comment tap.
     */
    public void setTitle(String title){this.title = title;}

    /**
     * Hooks for the hosting screen. Each receives the data index, not the adapter position.
     */
    interface OnCallbackListener{
        public void onPraiseClickListener(TextView praiseTv, int pos);
        public void onSendUnsentTopic(View v, int pos);
        public void onOpenShareDialogListener(int pos);
    }

    public TopicAdapter(Context context, List<TZoneMsg> data, List<TZoneMsg> unsentData) {
        mContext = context;
        this.mData = data;
    }

    /**
     * Lets the host turn list positions into data indexes the same way this adapter does.
     */
    public int getEmptyViewCount() {
        return emptyViewCount;
    }

    @Override
    public int getCount() {
        // One extra row for the header spacer, so an empty list still gives a count of 1.
        return mData.size() + emptyViewCount;
    }

    @Override
    public Object getItem(int position) {
        // The header row has no message and returns the Integer 0, so only positions from 1 upward
        // yield a TZoneMsg.
        if (position == 0 )
            return 0;
        else {
            return mData.get(position - emptyViewCount);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The header and message rows share one layout. The branches below therefore set their
        // visibilities explicitly, because a recycled view may carry the other kind of row's
        // state.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.topic_item_layout, null);
        }

        ImageView imgHeader = ViewHolder.getView(convertView, R.id.img_header);
        ImageView imgVip = ViewHolder.getView(convertView, R.id.img_vip);
        EmojiTextView tvName	= ViewHolder.getView(convertView, R.id.tv_nickname);
        ImageView imgUnsent = ViewHolder.getView(convertView, R.id.img_unsent);
        TextView tvTime	= ViewHolder.getView(convertView, R.id.tv_time);
        EmojiTextView tvContent	= ViewHolder.getView(convertView, R.id.tv_content);
        RelativeLayout layPic = ViewHolder.getView(convertView, R.id.rllay_pic);
        ImageView imgPic = ViewHolder.getView(convertView, R.id.img_pic);
        TextView tvPicMore = ViewHolder.getView(convertView, R.id.img_pic_more);
        ImageView imgVideo = ViewHolder.getView(convertView, R.id.img_video_play);
        final TextView tvPraise	= ViewHolder.getView(convertView, R.id.tv_praise);
        final TextView tvComm	= ViewHolder.getView(convertView, R.id.tv_comm);
        final TextView tvShare	= ViewHolder.getView(convertView, R.id.tv_share);
        LinearLayout llayPraise	= ViewHolder.getView(convertView, R.id.llay_praise);
        View contentLayout = ViewHolder.getView(convertView, R.id.content_lly);
        View emptyView     = ViewHolder.getView(convertView, R.id.view_empty);
        View dividerView   = ViewHolder.getView(convertView, R.id.view_divider);
        // 头顶第一条说说
        if (position == 0 ) {
            contentLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        // 非头顶
        else {
            contentLayout.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // Step past the header row to reach the message.
            final TZoneMsg msg = mData.get(position - emptyViewCount);
            //刷新显示
            TZoneSenderObject senderObject = msg.getSenderObject();
            // Avatar, badge and name are touched only when a sender is present. Identity 2 shows
            // the VIP badge and any other value hides it, so a recycled row drops a badge it no
            // longer needs.
            if (senderObject != null){
                UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(mContext, senderObject.getPhoto()), imgHeader
                        , R.drawable.icon_user, 360);
                //设置头像用户VIP身份
                if (senderObject.getIdentity() == 2) {
                    imgVip.setVisibility(View.VISIBLE);
                } else {
                    imgVip.setVisibility(View.GONE);
                }
                tvName.setText(senderObject.getSenderName());
            }
            tvName.setMovementMethod(EmojiTextView.LocalLinkMovementMethod.getInstance());
            //设置热点
            Drawable hotD = null;
            if (msg.getHot() == 1) {
                hotD = mContext.getResources().getDrawable(R.drawable.icon_hot);
            }
            // Padding is reset to 0 first, so a recycled row that showed the hot icon loses its
            // 5dp gap. The gap is added back only when the icon is set.
            tvName.setCompoundDrawablePadding(0);
            if (hotD != null) {
                hotD.setBounds(0, 0, hotD.getIntrinsicWidth(), hotD.getIntrinsicHeight());
                tvName.setCompoundDrawablePadding(CommonUtils.dip2px(mContext, 5));
            }
            // Passing a null drawable clears the icon on rows whose hot value is not 1.
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, hotD, null);
            //内容
            if (!TextUtils.isEmpty(msg.getDescribe())) {
                // The description passes through StringUtil.ToDBC and then
                // TopicUtils.parseUrlParams before it is shown. An empty or null description hides
                // the view instead.
                tvContent.setText(TopicUtils.parseUrlParams(mContext, StringUtil.ToDBC(msg.getDescribe()), null));
                tvContent.setVisibility(View.VISIBLE);
            } else {
                tvContent.setVisibility(View.GONE);
            }
            tvContent.setMovementMethod(EmojiTextView.LocalLinkMovementMethod.getInstance());

            //点赞逻辑分析
            /*
             * 发送成功的数据有真实id和index大于0，发送前为-1，发送失败为-2
             * */
            //真实id，index大于0：表示为服务器同步下来的数据。说明已经发送成功
            if (msg.getMsgId() > 0 && msg.getIndex() > 0){
                // A post synced from the server shows its time, counters and like state, and its
                // like bar responds to taps.
                imgUnsent.setVisibility(View.GONE);
                llayPraise.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                // The publish time is formatted against the current clock, so the text stays as it
                // was at bind time until the row is redrawn.
                tvTime.setText(DateUtil.GetDateStringMethodEx(msg.getPublishTime(), System.currentTimeMillis()));
                //设置点赞数
                tvPraise.setText(msg.getLikeNum() > 0 ? TopicUtils.formatCount(msg.getLikeNum()) : mContext.getResources().getString(R.string.praise));
                // Each count goes through formatCount only when it is above zero; zero shows the
                // label string instead. For example, a shareNum of 0 shows R.string.share.
                tvComm.setText(msg.getCommentNum() > 0 ? TopicUtils.formatCount(msg.getCommentNum()) : mContext.getResources().getString(R.string.comment));
                tvShare.setText(msg.getShareNum() > 0 ? TopicUtils.formatCount(msg.getShareNum()) : mContext.getResources().getString(R.string.share));
                //设置点赞点击
                ViewHolder.getView(convertView, R.id.llay_praise_tv).setOnClickListener(new View.OnClickListener() {
                    /**设置点赞数
                     * 1，如果没有点赞，需要+1显示并且设置selected为true
                     * 2， 0的时候显示点赞字样*/
                    @Override
                    public void onClick(View v) {
                        // The host is told first, while msg still holds the like status from
                        // before this tap. The toggle below then updates msg and the view without
                        // waiting for any reply.
                        mListener.onPraiseClickListener(tvPraise, position - emptyViewCount);
                        //当前点赞状态不为1（已点赞），则需要点赞数+1
                        if (msg.getLikeStatus() != 1){
                            // Any status other than 1 counts as not liked. For example, status 0
                            // with likeNum 3 becomes status 1 with likeNum 4, shown as
                            // formatCount(4).
                            msg.setLikeStatus(1);
                            msg.setLikeNum(msg.getLikeNum() + 1);
                            tvPraise.setSelected(true);
                        } else {
                            msg.setLikeStatus(0);
                            // The count never goes below 0. Unliking at likeNum 0 keeps 0, and the
                            // label then shows R.string.praise.
                            if (msg.getLikeNum() > 0){
                                msg.setLikeNum(msg.getLikeNum() - 1);
                            }
                            tvPraise.setSelected(false);
                        }
                        tvPraise.setText(msg.getLikeNum() > 0 ? TopicUtils.formatCount(msg.getLikeNum()) : mContext.getResources().getString(R.string.praise));
                    }
                });
                //点赞
                if (msg.getLikeStatus() == 1){
                    // The selected state is set on every bind, so a recycled row does not keep
                    // another post's like highlight.
                    tvPraise.setSelected(true);
                } else {
                    tvPraise.setSelected(false);
                }
            }
            //index为-1，说明此条为未发送成功的本地数据
            else if (msg.getMsgId() <= 0 && msg.getIndex() == -1){
                // A pending post shows its time but no unsent marker. INVISIBLE, unlike GONE,
                // keeps the like bar's space in the layout.
                imgUnsent.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(DateUtil.GetDateStringMethodEx(msg.getPublishTime(), System.currentTimeMillis()));
                llayPraise.setVisibility(View.INVISIBLE);
            }
            //index 为-2的时候，需要隐藏踩赞和转发栏，显示未发送布局
            else if (msg.getMsgId() <= 0 && msg.getIndex() == -2){
                // A failed post shows the unsent marker. Tapping it reaches onSendUnsentTopic
                // through ClickListener.
                imgUnsent.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(DateUtil.GetDateStringMethodEx(msg.getPublishTime(), System.currentTimeMillis()));
                llayPraise.setVisibility(View.INVISIBLE);
            }

            //视频和图片
            ArrayList<TZonePicture> picList = msg.getPicurls();
            List<TZoneVideo> videoList = msg.getVideourls();
            // The media area hides only when StringUtil.listIsEmpty reports both the picture list
            // and the video list as empty.
            if ((StringUtil.listIsEmpty(picList)) && (StringUtil.listIsEmpty(videoList))) {
                layPic.setVisibility(View.GONE);
            } else {
                layPic.setVisibility(View.VISIBLE);
                // The more-pictures label and the play icon start hidden on every bind and are
                // switched on below only where they apply.
                tvPicMore.setVisibility(View.GONE);
                imgVideo.setVisibility(View.GONE);
                // Computed once and then cached. For example, if dip2px(60) gives 180 on a screen
                // 1080 pixels wide, maxW is 900 for every later row.
                if (-1 == maxW){
                    maxW = mContext.getResources().getDisplayMetrics().widthPixels - CommonUtils.dip2px(mContext, 60);
                }
                String path = "";
                int w = 0, h = 0;
                // Pictures take priority over video. When a post has both, the first picture shows
                // and no play icon appears.
                if (!StringUtil.listIsEmpty(picList)){
                    w = picList.get(0).getWidth();
                    h = picList.get(0).getHeight();
                    path = TopicUtils.convertPicPrefix(mContext, picList.get(0).getUrl().trim());
                    // Only the first picture is drawn. The extra label appears when there are two
                    // or more.
                    if (picList.size()>1) {
                        tvPicMore.setVisibility(View.VISIBLE);
                    }
                } else if (!StringUtil.listIsEmpty(videoList)){
                    // A video row shows the video's cover picture at the video's own width and
                    // height, with the play icon on top.
                    path = TopicUtils.convertPicPrefix(mContext, videoList.get(0).getPictureUrl().trim());
                    w = videoList.get(0).getWidth();
                    h = videoList.get(0).getHeight();
                    imgVideo.setVisibility(View.VISIBLE);
                }

                // ImageLoadingEx receives imgPic, the width cap and the source width and height
                // picked above. Both w and h stay 0 if no media entry set them.
                UniversalImageLoadTool.disPlay(
                    path
                    , imgPic
                    , R.drawable.found_bg01
                    , 10
                    , new ImageLoadingEx(imgPic, maxW, w, h));
            }

            // A new listener is made on each bind and holds the data index. It handles avatar,
            // picture, unsent-marker, comment and share taps by view id.
            ClickListener l = new ClickListener(position - emptyViewCount);
            imgHeader.setOnClickListener(l);
            imgPic.setOnClickListener(l);
            imgUnsent.setOnClickListener(l);
            ViewHolder.getView(convertView, R.id.llay_comm_tv).setOnClickListener(l);
            ViewHolder.getView(convertView, R.id.llay_share_tv).setOnClickListener(l);
        }

        return convertView;
    }

    private void startPraiseAnim(final TextView animTv) {

        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -2.0f);
        animation.setDuration(2000);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                animTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animTv.setVisibility(View.GONE);
            }
        });
        animTv.startAnimation(animation);
    }

    public final float BT_SELECTED[]=new float[]{1, 0, 0, 0, -50 ,0,1, 0, 0, -50,0, 0, 1, 0, -50,0, 0, 0, 1, 0};
    public final float BT_NOT_SELECTED[]=new float[] {1, 0, 0, 0, 0,0,1, 0, 0, 0,0, 0, 1, 0, 0,0, 0, 0, 1, 0};

    View.OnTouchListener touchListener=new View.OnTouchListener()
    {
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            ImageView view = (ImageView) v;
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    view.getDrawable().setColorFilter(new ColorMatrixColorFilter(BT_SELECTED));
                    view.setImageDrawable(view.getDrawable());
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    view.getDrawable().setColorFilter(new ColorMatrixColorFilter(BT_NOT_SELECTED));
                    view.setImageDrawable(view.getDrawable());
                    break;
            }
            return false;
        }
    };

    /**
     * Dispatches taps by view id for one message. It holds that message's data index, not its
     * adapter position.
     */
    class ClickListener implements View.OnClickListener {

        int position;

        public ClickListener(int pos) {
            position = pos;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_header:
                    // An avatar tap does nothing when there is no message or no sender.
                    if ((mData.get(position) == null)
                            || (mData.get(position).getSenderObject() == null)){
                        return;
                    }

                    cn.dorrarel.xxt2.activity.setting.PageEnter.gotoPersonalActivity(mContext, mData.get(position).getSenderObject().getSenderId());
                    break;

                case R.id.img_unsent:
                    // Resending is left to the host, which gets the tapped view and the data
                    // index.
                    mListener.onSendUnsentTopic(v, position);

                    break;

                case R.id.img_pic:

                    List<TZonePicture> piclist = mData.get(position).getPicurls();
                    List<TZoneVideo> videoList = mData.get(position).getVideourls();
                    //图片
                    if (!StringUtil.listIsEmpty(piclist)){
                        // The preview gets the raw picture URLs, not passed through
                        // convertPicPrefix, with blank ones skipped, and opens at index 0. For
                        // example, URLs a, '' and b give [a, b] and a size of 2.
                        List<String> list = new ArrayList<String>();
                        for (TZonePicture zpt : piclist) {
                            if (!TextUtils.isEmpty(zpt.getUrl())) {
                                list.add(zpt.getUrl());
                            }
                        }

                        PageEnter.gotoPicPreDialog(mContext
                                , list
                                , 0, list.size(), list.size(), PicPreviewDialog.Type.BROWSE, null);
                    }
                    //视频
                    else {
                        // Reached only when there are no pictures. The first video's URL is
                        // trimmed, prefix-converted and played if it is not empty.
                        if (!StringUtil.listIsEmpty(videoList)){
                            String videoPath = videoList.get(0).getVideoUrl().trim();
                            //开始播放视频
                            if (!TextUtils.isEmpty(videoPath)){
                                PageEnter.gotoVideoActivity(mContext, TopicUtils.convertPicPrefix(mContext, videoPath));
                            }
                        }
                    }

                    break;

                case R.id.llay_comm_tv:

                    // A comment tap opens the detail page with a CardEntity rebuilt from this
                    // message's fields.
                    TZoneMsg msg = mData.get(position);
                    if(msg != null){
                        //构建体系对象
                        CardEntity entity = new CardEntity();
                        entity.setSenderObject(msg.getSenderObject());
                        entity.setPraiseStatus(msg.getLikeStatus());
                        entity.setTime(msg.getPublishTime());
                        entity.setShareNums(msg.getShareNum());
                        entity.setPraiseNums(msg.getLikeNum());
                        entity.setCommNums(msg.getCommentNum());
                        //添加转换
                        ArrayList<TZonePicture> list = msg.getPicurls();

                        ArrayList<TZonePictureText> picTxts = new ArrayList<TZonePictureText>();
                        TZoneMsgContent content = new TZoneMsgContent();
                        content.setOpenStatus(msg.getOpenStatus());
                        // The message id is carried as the content's tag id, in string form.
                        content.setTagid(String.valueOf(msg.getMsgId()));
                        TZonePictureText tzpt = new TZonePictureText();

                        if (!StringUtil.isEmpty(msg.getDescribe()))
                            tzpt.setText(msg.getDescribe());

                        // The first entry always exists and carries the description, even when the
                        // description is empty.
                        picTxts.add(tzpt); //图文数据

                        if (!StringUtil.listIsEmpty(list)) {
                            // The first non-blank picture joins the text entry, and each later one
                            // gets its own entry. For example, text 'hi' with URLs a, '' and b
                            // gives [{hi, a}, {b}].
                            boolean isFirst = true;

                            for (TZonePicture tzp : list) {
                                if (!StringUtil.isEmpty(tzp.getUrl())) {
                                    TZonePicture picture = new TZonePicture();
                                    picture.setUrl(tzp.getUrl());

                                    if (isFirst) {
                                        picTxts.get(0).setPicture(picture);
                                        isFirst = false;
                                    } else {
                                        TZonePictureText tpt = new TZonePictureText();
                                        tpt.setPicture(picture);
                                        picTxts.add(tpt);
                                    }
                                }
                            }// end of for
                        }

                        content.setContent(picTxts);
                        // The steps that follow cast mContext to Activity and then to
                        // TopicActivity. The adapter must therefore be built with a TopicActivity
                        // context for comment taps to work.
                        entity.setContent(content);
                        //进入详情页
                        PageEnter.gotoCardActivity((Activity)mContext
                                , msg.getMsgId(), title, 2, entity, 16);
                        //添加统计
                        TopicUtils.talkingData(mContext
                                , ((TopicActivity) mContext).getCurrentIdentityId()
                                , msg.getMsgId()
                                , TopicUtils.Status.READ
                                , TopicUtils.Type.CARD
                                , ((TopicActivity) mContext).createTHttpPackageCommonParams()
                                , null);

                    }

                    break;

                case R.id.llay_share_tv:

                    // Sharing is left to the host, which gets the data index.
                    mListener.onOpenShareDialogListener(position);

                    break;
            }
        }
    }

    /**
     * Must be called before any like, resend or share tap, because those taps call mListener
     * directly.
     */
    public void setOnCallbackListener(OnCallbackListener l){
        mListener = l;
    }
}
