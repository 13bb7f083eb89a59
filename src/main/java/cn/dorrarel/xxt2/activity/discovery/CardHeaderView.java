/*
 * Builds the header of a post card from a CardEntity: avatar, badge, name, relative send time,
 * mixed picture and text content, share count and praise list, with three share buttons. initView
 * inflates the layout and looks up the child views once. It greys out and disables share buttons
 * whose apps are missing, then fills the views through reSetViewFromData. setmEntity swaps the
 * entity and refills the same views. Share-button clicks are passed on to extendClickListener, and
 * avatar taps open the sender's personal page.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.emoji.view.EmojiTextView;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.StringUtil;

import com.qt.Apollo.TZonePictureText;
import com.qt.Apollo.TZoneSenderObject;

import java.util.List;

public class CardHeaderView extends LinearLayout implements View.OnClickListener {

	private ImageView mHeaderImg;//头像图片
	private ImageView mVipImg;//认证Vip图片

	private ImageView mFriendImg;//分享朋友圈
	private ImageView mWechatImg;//分享微信好友
	private ImageView mQQImg;//分享QQ好友

	private EmojiTextView mNameTv;//姓名
	private TextView mTimeTv;//时间

	private MixLinearLayout mixllay;//用于装载帖子内容：包括图片、文字、emotion

	private TextView mShareNumsTv;//分享数
	private TextView mShareNumTipsTv;//分享数暗示

	private TextView mPraiseNumsTv;//点赞数


	private Context mContext;
	private CardEntity mEntity;
	/**
	 * Set only by the four-argument constructor. When true, reSetViewFromData hides the time and
	 * the llay_function row.
	 */
	private boolean isunsent=false;//是否是未发送消息
	/**
	 * Passed unchanged to mixllay.setChild together with the content list.
	 */
	private Object object;
	/**
	 * Receives the clicks of the three share images through onClick. While it is null those clicks
	 * do nothing.
	 */
	View.OnClickListener extendClickListener;

	public View.OnClickListener getExtendClickListener() {
		return extendClickListener;
	}

	public void setExtendClickListener(
			View.OnClickListener extendClickListener) {
		this.extendClickListener = extendClickListener;
	}

	private PraiseLinerlayout praiseLay;//点赞内容
    private RelativeLayout praiseRlay;//点赞点击区域
	private LinearLayout praiseLinearLayout; //点赞用户信息

	/**
	 * Fills the header from a blank CardEntity. With time 0, no content and a share count of 0,
	 * only the share tips text (tips02) and the visibility defaults are applied.
	 */
	public CardHeaderView(Context context){
		super(context);
		this.mContext = context;
		mEntity = new CardEntity();
		initView();
	}

	public CardHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * mEntity may be null here; initView then skips filling and the layout keeps its defaults.
	 */
	public CardHeaderView(Context context, CardEntity mEntity,boolean isunsent,Object object) {
		super(context);
		this.mContext = context;
		this.mEntity = mEntity;
		this.isunsent = isunsent;
		this.object=object;
		initView();
	}
	/**
	 * mEntity must not be null, because reSetViewFromData calls mEntity.getSenderObject() without
	 * a check. The child views must already exist, which means initView has run.
	 */
	public void setmEntity(CardEntity mEntity) {
		this.mEntity = mEntity;
		reSetViewFromData();
	}

	private void initView() {
		// Inflates into this LinearLayout, which makes the findViewById lookups below find the
		// card's children.
		View.inflate(mContext, R.layout.card_header_layout, this);
		mHeaderImg = (ImageView) findViewById(R.id.img_header);
		mVipImg = (ImageView) findViewById(R.id.img_vip);

		mFriendImg = (ImageView) findViewById(R.id.img_friends);
		mWechatImg = (ImageView) findViewById(R.id.img_wei);
		mQQImg = (ImageView) findViewById(R.id.img_tencent_qq);

		mNameTv = (EmojiTextView) findViewById(R.id.tv_name);
		mTimeTv = (TextView) findViewById(R.id.tv_time);

		mixllay = (MixLinearLayout) findViewById(R.id.mixllay);

		mShareNumsTv = (TextView) findViewById(R.id.tv_share_nums);
		mShareNumTipsTv =  (TextView) findViewById(R.id.tv_share_tips);

		mPraiseNumsTv = (TextView)findViewById(R.id.tv_praise_nums);
	    praiseLay = (PraiseLinerlayout)findViewById(R.id.praise);
		praiseRlay = (RelativeLayout)findViewById(R.id.rlly_praise);
		praiseLinearLayout = (LinearLayout)findViewById(R.id.llay_praise);
		mFriendImg.setOnClickListener(this);
		mWechatImg.setOnClickListener(this);
		mQQImg.setOnClickListener(this);

		// 微信朋友圈和朋友未安装时，灰色化
		if (!TopicUtils.isInstallWeChatAndFriends(mContext)) {
			mFriendImg.setImageResource(R.drawable.icon_friend_no);
			mWechatImg.setImageResource(R.drawable.icon_wei_no);
			mFriendImg.setFocusable(false);
			mFriendImg.setClickable(false);
			mWechatImg.setFocusable(false);
			mWechatImg.setClickable(false);
		}

		// QQ未安装时，灰色化
		if (!TopicUtils.isInstallQQ(mContext)) {
			mQQImg.setImageResource(R.drawable.icon_tencent_qq_no);
			mQQImg.setFocusable(false);
			mQQImg.setClickable(false);
		}

		if( mEntity != null )
			reSetViewFromData();
	}

	/**
	 * Empty or zero fields leave their views untouched rather than cleared. A view refilled
	 * through setmEntity keeps the earlier avatar, name or content for such fields.
	 */
	public void reSetViewFromData() {

		//填充帖子发送者头像、姓名和认证
		TZoneSenderObject sender = mEntity.getSenderObject();
		if (sender != null) {
			if (!TextUtils.isEmpty(sender.getPhoto())) {

				// The photo path goes through TopicUtils.convertPicPrefix before loading.
				// icon_user is shown as the placeholder, and 360 is passed as it stands.
				UniversalImageLoadTool.disPlay(
						TopicUtils.convertPicPrefix(mContext, sender.getPhoto()),
						mHeaderImg, R.drawable.icon_user, 360);
			}
			// Only an identity equal to 2 shows mVipImg; every other value hides it.
			if (sender.getIdentity() == 2) {

				mVipImg.setVisibility(View.VISIBLE);
			} else {
				mVipImg.setVisibility(View.GONE);
			}
			if(!TextUtils.isEmpty(sender.getSenderName())){
				mNameTv.setText(sender.getSenderName());
			}
		}

		//填充发送时间
		if( 0 != mEntity.getTime() ){

			mTimeTv.setVisibility(View.VISIBLE);
			// The date is formatted against the current clock, so the text depends on when the
			// card is filled. A time of 0 skips this step.
			mTimeTv.setText(DateUtil.GetDateStringMethodEx(mEntity.getTime(), System.currentTimeMillis()));
		}

		//填充帖子内容
		if( mEntity.getContent()!=null ){
			List<TZonePictureText> piclist = mEntity.getContent().getContent();
			if(!StringUtil.listIsEmpty(piclist))
			{
				mixllay.setChild(piclist,object);//添加内容
			}
		}
		//填充分享数
		if( mEntity.getShareNums() > 0 ){

			// "%,d" adds the grouping separator of the default locale, so 12345 becomes "12,345"
			// in an English locale. A count of 0 or less hides the number and shows the tips02
			// text instead.
			mShareNumsTv.setText(String.format("%,d",mEntity.getShareNums()));
			mShareNumsTv.setVisibility(View.VISIBLE);
			mShareNumTipsTv.setText(R.string.discovery_share_num_pre_tips01);
		}else{

			mShareNumsTv.setVisibility(View.GONE);
			mShareNumTipsTv.setText(R.string.discovery_share_num_pre_tips02);
		}


		//更新赞的列表
		updatePraiseLlay();

		//如果是未发送成功，则不显示计时时间、赞和分享功能内容
		if( isunsent )
		{
			mTimeTv.setVisibility(View.GONE);
			findViewById(R.id.llay_function).setVisibility(View.GONE);
		}else{
			mTimeTv.setVisibility(View.VISIBLE);
			findViewById(R.id.llay_function).setVisibility(View.VISIBLE);
		}
		// The listener reads mEntity when it is clicked, not when it is set, so it always follows
		// the latest entity.
		mHeaderImg.setOnClickListener(headerClickListener);
	}
	/**
	 * Does nothing when the entity has no sender object.
	 */
	View.OnClickListener headerClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(mEntity.getSenderObject()!=null)
				cn.dorrarel.xxt2.activity.setting.PageEnter.gotoPersonalActivity(mContext, mEntity.getSenderObject().getSenderId());
		}
	};

	/**
	 * The count text and the liker list are written only when the praise count is above 0 and the
	 * like list is not empty. A positive count with an empty list leaves mPraiseNumsTv and
	 * praiseLay as they were.
	 */
	private void updatePraiseLlay(){

		if( mEntity != null ){
			if( mEntity.getPraiseNums() > 0 ){

				praiseLinearLayout.setVisibility(View.GONE);
				if( !StringUtil.listIsEmpty(mEntity.getLikeList()) ){

					praiseLinearLayout.setVisibility(View.GONE);
					mPraiseNumsTv.setText(String.format("%,d",mEntity.getPraiseNums()));
					praiseLay.setChild(mEntity.getLikeList());//更新点赞列表
				}
			}else{

				praiseLinearLayout.setVisibility(View.GONE);
			}

			//点赞区域点击事件置空
			praiseRlay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}
	}

	/**
	 * v is one of the three share images, so the outer listener can tell the channels apart by
	 * view id.
	 */
	@Override
	public void onClick(View v) {
		if (extendClickListener != null)
			extendClickListener.onClick(v);
	}

}
