/*
 * Shows a user's profile page: a header with the person's details and a like control, above a
 * pull-to-refresh list of that user's topic, comment and card records. Data comes from command 630
 * requests, which either load the first page or append the next one, and from command 630/631
 * replies handled in onHttpApolloResponse. That handler fills the shared mData list and the
 * mPersonCopy profile, which the header, adapter and click handlers all read. Likes, praises and
 * shares update local counts first and roll them back when a request or share fails. A broadcast
 * receiver, registered while the window is attached, removes deleted records from the list.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.photo.PicPreviewDialog;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.activity.discovery.CardEntity;
import cn.dorrarel.xxt2.activity.discovery.ShareDialog;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.activity.setting.biz.TZonePersonCopy;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.emoji.view.EmojiTextView;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.ShareUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.SettingDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.handmark.pulltorefresh.library.MyListView;
import com.handmark.pulltorefresh.library.ObservableScrollViewCallbacks;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView1;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqPersonHomePage;
import com.qt.Apollo.TReqPersonHomePageLike;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespPersonHomePage;
import com.qt.Apollo.TRespPersonHomePageLike;
import com.qt.Apollo.TZoneComment;
import com.qt.Apollo.TZoneMsg;
import com.qt.Apollo.TZoneMsgContent;
import com.qt.Apollo.TZoneObject;
import com.qt.Apollo.TZonePerson;
import com.qt.Apollo.TZonePicture;
import com.qt.Apollo.TZonePictureText;
import com.qt.Apollo.TZoneRecord;
import com.qt.Apollo.TZoneTargeterObjcet;
import com.qt.Apollo.TZoneVideo;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 个人主页
 */
public class PersonalActivity extends BaseActivity implements
		PullToRefreshBase.OnRefreshListener<ListView>,
		PersonalDynAdapter.OnPersonalListener, android.view.View.OnClickListener {
	/**
	 * Action for the delete broadcast; mReceiver is registered for it only between
	 * onAttachedToWindow and onDetachedFromWindow.
	 */
	public static final String PERSONAL_RECEIVER = "cn.dorrarel.xxt2.activity.setting.personal_receiver";
	
	private Context mContext;
	private PersonalHeaderView mHeaderView;
	private PullToRefreshListView1 mPullListView1;
	private MyListView mListView;
	private PersonalDynAdapter mAdapter;
	private TZonePersonCopy mPersonCopy;
	private ArrayList<TZoneRecord> mData = new ArrayList<>();
	/**
	 * Identity of the signed-in user, compared case-insensitively with the profile's uid to decide
	 * between edit and report behaviour.
	 */
	private String mUid;
	/**
	 * Page mode sent in TReqPersonHomePage and checked when the reply arrives: 1 rebuilds the
	 * profile and replaces mData, 2 appends to mData.
	 */
	private int flag = 1;
	private RelativeLayout llay;
	private Button leftBtn, rightBtn;
	private EmojiTextView title;
	private View line;
	private static final int REQUEST_CODE01 = 0xF10;
	private ProgressDialog dialog;
	/**
	 * Uid of the profile being viewed, read from the launching intent's "uid" extra and reused by
	 * every page request.
	 */
	private String currUid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views must exist before initDate sends the request, because the reply handler touches
		// mPullListView1 and mHeaderView.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_layout);
		mContext = this;
		intViews();
		showDialog();
		initDate();
		initListener();
	}

	/**
	 * Sends the first-page request (flag 1, index 0) for currUid; the reply goes to this
	 * activity's onHttpApolloResponse, timeout or net-unavailable callbacks.
	 */
	private void initDate() {
		flag = 1;
		currUid = getIntent().getStringExtra("uid");

		TReqPersonHomePage request = new TReqPersonHomePage(currUid, flag, 0);
		com.qt.Apollo.THttpPackage httpPackage = HttpApolloUtils
				.createHttpPackage(630,
						request, UUID.randomUUID().hashCode(),
						createTHttpPackageCommonParams());
		HttpApolloUtils
				.sendHttpApolloRequest(mContext,
						"http://api.example:80/zone", httpPackage, this);
	}

	/**
	 * Finds the title bar views and builds the header and adapter. mPersonCopy is still null here,
	 * so both start without a person until the first 630 reply calls update and setPerson.
	 */
	private void intViews() {
		mUid = getCurrentIdentityId();
		llay = (RelativeLayout) findViewById(R.id.rlly_title);
		leftBtn = (Button) findViewById(R.id.btn_left);
		rightBtn = (Button) findViewById(R.id.btn_right);
		title = (EmojiTextView) findViewById(R.id.tv_titlename);
		line = findViewById(R.id.line_title);
		mPullListView1 = (PullToRefreshListView1) ViewHolder.generateViewById(
				this, R.id.pulllistview);
		mListView = (MyListView) mPullListView1.getRefreshableView();
		mHeaderView = new PersonalHeaderView(mContext, mUid, mPersonCopy,
				likeListener);
		mHeaderView.setNoLlayVisiable(View.GONE);
		mListView.addHeaderView(mHeaderView);
		mAdapter = new PersonalDynAdapter(mContext, mData, mPersonCopy,
				PersonalActivity.this);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(itemlistener);
		// With mPersonCopy null this only sets the transparent bar, hides the divider and clears
		// the title; the right button is left unset.
		changeTitle(false);
	}

	/**
	 * Wires pull-to-refresh and the title buttons. The scroll callback switches the title bar
	 * style once the list has scrolled at least the header's total height.
	 */
	private void initListener() {
		mPullListView1.setOnRefreshListener(this);
		mListView.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {

			@Override
			public void onScrollChanged(int scrollY, boolean firstScroll,
					boolean dragging, MyListView.ScrollState scrollState) {
				if (mHeaderView != null) {
					if (scrollY >= mHeaderView.getTotalHeight()) {
						changeTitle(true);
					} else {
						changeTitle(false);
					}
				}
			}
		});
		leftBtn.setOnClickListener(this);
		rightBtn.setOnClickListener(this);
	}

	/**
	 * Styles the title bar for two states. When isRn is true the bar turns white, shows the
	 * divider and the person's name, and uses the dark back icon. Otherwise it is transparent with
	 * no divider and an empty title. In both states the right button shows edit text on one's own
	 * profile and a "more" icon otherwise, but only after mPersonCopy has a person.
	 */
	private void changeTitle(boolean isRn) {
		String txt = "";
		Drawable left = getResources().getDrawable(
				R.drawable.back_bg_selector);

		if (isRn) {

			llay.setBackgroundColor(getResources().getColor(R.color.white));
			left = getResources()
					.getDrawable(R.drawable.comm_icon1_selector);
			if (mPersonCopy != null && mPersonCopy.getPerson() != null) {
				txt = mPersonCopy.getPerson().getName();
				if (mPersonCopy.getPerson().getUid()
						.equalsIgnoreCase(mUid)) {
					rightBtn.setTextColor(getResources().getColorStateList(
							R.color.yellow_to_orange));
					rightBtn.setText(R.string.person_edit_tips);
				} else {
					Drawable right = getResources().getDrawable(
							R.drawable.found_more_selector);
					rightBtn.setCompoundDrawablesWithIntrinsicBounds(null, null,
							right, null);
				}
			}
			line.setVisibility(View.VISIBLE);
		} else {
			llay.setBackgroundColor(getResources().getColor(
					R.color.transparent));
			line.setVisibility(View.GONE);
			if (mPersonCopy != null && mPersonCopy.getPerson() != null) {
				if (mPersonCopy.getPerson().getUid()
						.equalsIgnoreCase(mUid)) {
					rightBtn.setTextColor(getResources().getColorStateList(
							R.color.white_to_yellow));
					rightBtn.setText(R.string.person_edit_tips);
				} else {
					Drawable rightDraw = getResources().getDrawable(
							R.drawable.profile_more_selector);
					rightBtn.setCompoundDrawablesWithIntrinsicBounds(null, null,
							rightDraw, null);
				}
				
			}
		}
		title.setText(txt);
		title.setMovementMethod(EmojiTextView.LocalLinkMovementMethod
				.getInstance());
		left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
		leftBtn.setCompoundDrawables(left, null, null, null);
		llay.setOnClickListener(null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.btn_right:
			if (mPersonCopy != null) {
				if (mPersonCopy.getPerson().getUid()
						.equalsIgnoreCase(mUid)) {
					Intent intent = new Intent();
					intent.setClass(this, PersonInfoActivity.class);
					startActivityForResult(intent, REQUEST_CODE01);
				} else {
					showReportDialog();
				}
			}
			break;
		}
	}
	
	SettingDialog settingDialog;
	/**
	 * Shows a one-item menu; choosing the report entry opens the card report screen for the viewed
	 * user's uid, and the dialog is dismissed after any selection.
	 */
	private void showReportDialog(){
		final String[] selections = { getResources().getString(R.string.report)};
		settingDialog = new SettingDialog(this,null,selections,new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	if(selections[position].equalsIgnoreCase(getResources().getString(R.string.report))){
					cn.dorrarel.xxt2.activity.discovery.PageEnter.gotoCardReportActivity(
							mContext, mPersonCopy.getPerson().getUid(), "0",3);
				}
				settingDialog.dismiss();
            }
         });
		settingDialog.show();

	}

	PersonalHeaderView.OnLikeListener likeListener = new PersonalHeaderView.OnLikeListener() {

		@Override
		public void onLikeListener(int likeStatus) {
			// The header passes its like status; 1 is sent as 1 and any other value as 2, then the
			// reply arrives as command 631.
			TReqPersonHomePageLike request = new TReqPersonHomePageLike(
					mPersonCopy.getPerson().getUid(),
					1 != likeStatus ? 2 : 1);
			com.qt.Apollo.THttpPackage httpPackage = HttpApolloUtils
					.createHttpPackage(631,
							request, UUID.randomUUID().hashCode(),
							createTHttpPackageCommonParams());
			HttpApolloUtils.sendHttpApolloRequest(mContext,
					"http://api.example:80/zone", httpPackage,
					PersonalActivity.this);
		}
	};
	/**
	 * Handles taps on list rows, which are offset by the header views. With one header, position 1
	 * maps to mData index 0, and taps on the header (index below 0) are ignored.
	 */
	AdapterView.OnItemClickListener itemlistener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, final View view,
				int position, long id) {
			int index = position - mListView.getHeaderViewsCount();
			if (index < 0 || index >= mData.size()) {
				return;
			}
			if (mData.get(position
					- mListView.getHeaderViewsCount()) != null) {
				TZoneRecord record = mData.get(position
						- mListView.getHeaderViewsCount());
				// Record type picks the target: 0 opens the record's zone object, 1 opens a
				// comment reply screen, 2 opens the card screen.
				switch (record.getType()) {
				case 0:
					onTopicClickListener(record.getZone());
					break;
				case 1: {
					TZoneComment comment = record.getComment();
					if (comment != null && comment.getContent() != null) {
						CardEntity entity = new CardEntity();
						entity.setSenderObject(comment.getContent()
								.getSender());
						entity.setShareNums(comment.getContent()
								.getSharecount());
						entity.setTime(comment.getSendTime());
						entity.setPraiseStatus(comment.getLikeStatus());
						entity.setPraiseNums(comment.getContent()
								.getLikeCount());
						TZoneMsgContent msgContent = new TZoneMsgContent();
						ArrayList<TZonePictureText> list = new ArrayList<TZonePictureText>();
						TZoneTargeterObjcet targeterObjcet = null;
						if (comment.getContent() != null) {
							list = comment.getContent().getContent();
							targeterObjcet = comment.getContent()
									.getTargeter();
						}
						msgContent.setContent(list);
						entity.setContent(msgContent);
						// The card id is a string and is passed through Integer.parseInt, so
						// navigation and the read report only happen when it is numeric.
						if (comment.getContent() != null) {
							String cardId = comment.getContent().getMsgId();
							if (StringUtil.isNumber(cardId)) {
								cn.dorrarel.xxt2.activity.discovery.PageEnter.gotoReplyCardActivity(PersonalActivity.this,
										comment.getCommentId(),
										Integer.parseInt(cardId),
										record.getTitle(), entity, 0,
										targeterObjcet);
								TopicUtils.talkingData(
										mContext,
										mUid,
										comment.getCommentId(),
										TopicUtils.Status.READ,
										TopicUtils.Type.COMMENT,
										createTHttpPackageCommonParams(), null);
							}
						}
					}
					break;
				}
				case 2: {
					TZoneMsg msg = record.getMsg();
					if (msg != null) {
						CardEntity entity = new CardEntity();
						entity.setSenderObject(msg.getSenderObject());
						entity.setCommNums(msg.getCommentNum());
						entity.setPraiseStatus(msg.getLikeStatus());
						entity.setPraiseNums(msg.getLikeNum());
						entity.setShareNums(msg.getShareNum());
						entity.setTime(msg.getPublishTime());
						ArrayList<TZonePicture> list = msg.getPicurls();
						// Builds the card's picture-text list: the first entry carries the
						// description and the first picture, and each later picture gets its own
						// entry. For example, describe "hi" with urls [a, "", b] gives [{hi, a},
						// {b}]; empty urls are skipped.
						ArrayList<TZonePictureText> picTxts = new ArrayList<>();
						TZoneMsgContent content = new TZoneMsgContent();
						content.setOpenStatus(msg.getOpenStatus());
						content.setTagid(String.valueOf(msg.getMsgId()));
						TZonePictureText tzpt = new TZonePictureText();
						if (!StringUtil.isEmpty(msg.getDescribe())) {
							tzpt.setText(msg.getDescribe());
						}
						picTxts.add(tzpt);
						if (!StringUtil.listIsEmpty(list)) {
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
							}
						}
						content.setContent(picTxts);
						entity.setContent(content);
						cn.dorrarel.xxt2.activity.discovery.PageEnter.gotoCardActivity((Activity) mContext, msg.getMsgId(),
								record.getTitle(), 3, entity, 0);
						TopicUtils.talkingData(
								mContext,
								mUid,
								msg.getMsgId(),
								TopicUtils.Status.READ,
								TopicUtils.Type.CARD,
								createTHttpPackageCommonParams(), null);
					}
					break;
				}
				}
			}
		}
	};

	@Override
	public void onTopicClickListener(TZoneObject topic) {
		if (topic != null) {
			TopicUtils.gotoByAdv(this, topic.getUrlType(), topic.getUrl(),
					topic.getZid(), mUid,
					createTHttpPackageCommonParams(), null);
		}
	}

	@Override
	public void onPicAndVideoClickListener(List<TZonePicture> picList,
			List<TZoneVideo> videoList) {
		if (!StringUtil.listIsEmpty(picList)) {
			List<String> strList = new ArrayList<>();
			for (TZonePicture tZonePicture : picList) {
				strList.add(tZonePicture.getUrl());
			}
			cn.dorrarel.xxt2.activity.discovery.PageEnter.gotoPicPreDialog(mContext, strList, 0,
					strList.size(), strList.size(),
					PicPreviewDialog.Type.BROWSE, null);
		} else if (!StringUtil.listIsEmpty(videoList)) {
			String url = videoList.get(0).getVideoUrl().trim();
			if (!TextUtils.isEmpty(url)) {
				cn.dorrarel.xxt2.activity.discovery.PageEnter.gotoVideoActivity(mContext,
						TopicUtils.convertPicPrefix(mContext, url));
			}
		}
	}

	@Override
	public void onPraiseListener(int position, TextView tv) {
		TZoneRecord record = mData.get(position);
		long id = 0;
		int status = 0, type = -1;
		if (record != null) {
			if (1 == record.getType()) {
				TZoneComment comment = record.getComment();
				id = comment.getCommentId();
				status = comment.getLikeStatus();
				type = 2;
			} else if (2 == record.getType()) {
				TZoneMsg msg = record.getMsg();
				id = msg.getMsgId();
				status = msg.getLikeStatus();
				type = 1;
			}
		}
		if (0 != id) {
			TopicUtils.requestPraise(mContext, mUid, id, 1 == status ? 2 : 0,
					type, position, createTHttpPackageCommonParams(),
					httpResponseListener);
		}
	}

	@Override
	public void onCommentListener(int position) {
		itemlistener.onItemClick(mListView, null,
				position + mListView.getHeaderViewsCount(), 0);
	}

	// 点赞请求失败时回滚本地的点赞状态和数量
	TopicUtils.OnHttpResponseListener httpResponseListener = new TopicUtils.OnHttpResponseListener() {
		@Override
		public void onHttpResponse(long position) {

		}

		@Override
		public void onHttpException(long position) {
			TZoneRecord record = mData.get((int) position);
			if (record != null) {
				if (1 == record.getType()) {
					TZoneComment comment = record.getComment();
					if (comment != null) {
						if (null == comment.getContent()) {
							comment.setLikeStatus(1 == comment.getLikeStatus() ? 0 : 1);
						} else if (1 == comment.getLikeStatus()) {
							comment.setLikeStatus(0);
							comment.getContent().setLikeCount(
									comment.getContent().getLikeCount() > 0 ? comment
											.getContent().getLikeCount() - 1
											: 0);
						} else {
							comment.setLikeStatus(1);
							comment.getContent().setLikeCount(
									comment.getContent().getLikeCount() + 1);
						}
						mAdapter.notifyDataSetChanged();
					}
				} else if (2 == record.getType()) {
					TZoneMsg msg = record.getMsg();
					if (msg != null) {
						if (1 == msg.getLikeStatus()) {
							msg.setLikeStatus(0);
							msg.setLikeNum(msg.getLikeNum() > 0 ? msg
									.getLikeNum() - 1 : 0);
						} else {
							msg.setLikeStatus(1);
							msg.setLikeNum(msg.getLikeNum() + 1);
						}
						mAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	};

	/**
	 * Index into mData of the record last offered for sharing; -1 until onShareListener runs.
	 */
	int sharePosition = -1;
	/**
	 * Adds one share on success or removes one on failure, never going below zero: a sharecount of
	 * 3 becomes 4 on success, and 0 stays 0 on failure because 0 - 1 is not above 0.
	 */
	private void updateShareNum(boolean isSucc) {
		if (shareId <= 0 && sharePosition >= 0) {
			return;
		}
		TZoneRecord record = mData.get(sharePosition);
		if (record != null) {
			if (1 == record.getType()) {
				TZoneComment comment = record.getComment();
				if (comment != null && comment.getContent() != null) {
					comment.getContent()
							.setSharecount(
									comment.getContent().getSharecount()
											+ (isSucc ? 1 : -1) > 0 ? comment
											.getContent().getSharecount()
											+ (isSucc ? 1 : -1)
											: 0);
					mAdapter.notifyDataSetChanged();
				}
			} else if (2 == record.getType()) {
				TZoneMsg msg = record.getMsg();
				if (msg != null) {
					msg.setShareNum(msg.getShareNum() + (isSucc ? 1 : -1) > 0 ? msg
							.getShareNum() + (isSucc ? 1 : -1) : 0);
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Share state filled by onShareListener and read later by the dialog and the share callback.
	 */
	long shareId;
	String shareTitle = "";
	String shareContent = "";
	String shareUrl = "";
	UMImage shareUMImage = null;
	/**
	 * Reset to false before each share and set true on the first failed callback, so a failed
	 * share rolls back and reports only once.
	 */
	boolean isRn = false;

	@Override
	public void onShareListener(int position) {
		shareUMImage = new UMImage(this, R.drawable.share);
		sharePosition = position;
		shareTitle = getResources().getString(R.string.discovery_share_pre_tips, "");
		shareContent = getResources().getString(R.string.discovery_share_image_title);
		TZoneRecord record = mData.get(position);
		if (record != null) {
			if (1 == record.getType()) {
				TZoneComment comment = record.getComment();
				if (!StringUtil.isNullOrEmpty(record.getTitle())) {
					shareTitle = record.getTitle();
				}
				if (comment != null && comment.getContent() != null) {
					shareId = comment.getCommentId();
					for (TZonePictureText zonePictureText : comment.getContent()
							.getContent()) {
						if (!TextUtils.isEmpty(zonePictureText.getText())) {
							shareContent = zonePictureText.getText();
							break;
						}
					}
					for (TZonePictureText zonePictureText : comment.getContent()
							.getContent()) {
						if (zonePictureText.getPicture() != null
								&& !TextUtils.isEmpty(zonePictureText
										.getPicture().getUrl())) {
							// Picture urls are relative, so the prefix stored under "QiNiuUrl" in
							// noClearPreHelper, or the default prefix, is prepended.
							shareUMImage = new UMImage(this, noClearPreHelper
									.getString("QiNiuUrl",
											"http://cdn.example/")
									+ zonePictureText.getPicture().getUrl());
							break;
						}
					}
					openShareDialog(1);
				}
			} else if (2 == record.getType()) {
				TZoneMsg msg = record.getMsg();
				if (msg != null) {
					shareId = msg.getMsgId();
					shareTitle = getResources().getString(R.string.discovery_share_pre_tips, msg.getTitle());
					if (!StringUtil.isNullOrEmpty(msg.getDescribe())) {
						shareContent = msg.getDescribe();
					}
					if (!StringUtil.listIsEmpty(msg.getPicurls())
							&& !StringUtil.isEmpty(msg.getPicurls().get(0)
									.getUrl())) {
						shareUMImage = new UMImage(this, noClearPreHelper
								.getString("QiNiuUrl",
										"http://cdn.example/")
								+ msg.getPicurls().get(0).getUrl());
					} else if (!StringUtil.listIsEmpty(msg.getVideourls())
							&& !StringUtil.isNullOrEmpty(msg.getVideourls()
									.get(0).getPictureUrl())) {
						shareUMImage = new UMImage(
								mContext,
								TopicUtils.convertPicPrefix(
										mContext,
										msg.getVideourls().get(0)
												.getPictureUrl()));
					}
					openShareDialog(2);
				}
			}
		}
	}

	private void openShareDialog(final int type) {
		// Type 1 means a comment and 2 a card; the type is passed to requestShare as 2 or 1. Each
		// app button builds the card url with its own channel number, raises the local share
		// count, clears isRn, reports the share and starts the share with snsPostListener. The
		// link button only copies the url.
		ShareDialog dialog = new ShareDialog(mContext,
				new ShareDialog.ShareListener() {
					@Override
					public void onClick(int id) {
						switch (id) {
						case R.id.img_wechat:
							// A missing client stops the share before any count is changed or
							// report sent.
							if (!ShareUtil
									.isWeChatClientInstalled(PersonalActivity.this)) {
								ToastUtil.showMessage(
										PersonalActivity.this,
										R.string.uninstalled_wechat);
								return;
							}
							shareUrl = Constant.Share.getCardUrl(mUid,
									App.getInstance().VERSION, shareId,
									1);
							updateShareNum(true);
							isRn = false;
							if (1 == type) {
								TopicUtils.requestShare(PersonalActivity.this,
										mUid, shareId, 3, 2, 1, 0,
										createTHttpPackageCommonParams(), null);
							} else if (2 == type) {
								TopicUtils.requestShare(PersonalActivity.this,
										mUid, shareId, 3, 1, 1, 0,
										createTHttpPackageCommonParams(), null);
							}
							ShareUtil.toWeChat(
									PersonalActivity.this,
									shareTitle,
									shareContent,
									shareUrl,
									shareUMImage,
									snsPostListener);
							break;
						case R.id.img_qq:
							if (!ShareUtil
									.isQQClientInstalled(PersonalActivity.this)) {
								ToastUtil.showMessage(PersonalActivity.this,
										R.string.uninstalled_qq);
								return;
							}
							shareUrl = Constant.Share.getCardUrl(mUid,
									App.getInstance().VERSION, shareId,
									3);
							updateShareNum(true);
							isRn = false;
							if (1 == type) {
								TopicUtils.requestShare(PersonalActivity.this,
										mUid, shareId, 3, 2, 2, 0,
										createTHttpPackageCommonParams(), null);
							} else if (2 == type) {
								TopicUtils.requestShare(PersonalActivity.this,
										mUid, shareId, 3, 1, 2, 0,
										createTHttpPackageCommonParams(), null);
							}
							ShareUtil.toQQ(
									PersonalActivity.this,
									shareTitle,
									shareContent,
									shareUrl,
									shareUMImage,
									snsPostListener);
							break;
						// This entry checks for the WeChat client and calls toWeChatCircle, using
						// card-url channel 2 and requestShare source 3.
						case R.id.img_qq_friends:
							if (!ShareUtil
									.isWeChatClientInstalled(PersonalActivity.this)) {
								ToastUtil.showMessage(
										PersonalActivity.this,
										R.string.uninstalled_wechat);
								return;
							}
							shareUrl = Constant.Share.getCardUrl(mUid,
									App.getInstance().VERSION, shareId,
									2);
							updateShareNum(true);
							isRn = false;
							if (1 == type) {
								TopicUtils.requestShare(PersonalActivity.this,
										mUid, shareId, 3, 2, 3, 0,
										createTHttpPackageCommonParams(), null);
							} else if (2 == type) {
								TopicUtils.requestShare(PersonalActivity.this,
										mUid, shareId, 3, 1, 3, 0,
										createTHttpPackageCommonParams(), null);
							}
							ShareUtil.toWeChatCircle(
									PersonalActivity.this,
									shareTitle,
									shareContent,
									shareUrl,
									shareUMImage,
									snsPostListener);
							break;
						case R.id.img_link:
							shareUrl = Constant.Share.getCardUrl(mUid,
									App.getInstance().VERSION, shareId,
									0);
							StringUtil.CopeText(PersonalActivity.this, shareUrl);
							ToastUtil.showMessage(PersonalActivity.this,
									R.string.url_already_copy);
							break;
						}
					}
				});
		dialog.hideRefresh();
		dialog.show();
	}

	// 分享失败时回滚分享数并上报
	SocializeListeners.SnsPostListener snsPostListener = new SocializeListeners.SnsPostListener() {

		@Override
		public void onStart() {

		}

		// A result code other than 200 undoes the share count raised in the dialog and sends a
		// report with 5 in place of 3. Source is 1 for WEIXIN, 2 for QQ and 3 for any other
		// platform.
		@Override
		public void onComplete(SHARE_MEDIA platform, int eCode,
				SocializeEntity entity) {
			if (eCode != 200 && !isRn) {
				isRn = true;
				int source = 0;
				if (platform == SHARE_MEDIA.WEIXIN) {
					source = 1;
				} else if (platform == SHARE_MEDIA.QQ) {
					source = 2;
				} else {
					source = 3;
				}
				if (-1 != sharePosition) {
					TZoneRecord record = mData.get(sharePosition);
					if (record != null) {
						int type = -1;
						if (1 == record.getType()) {
							type = 2;
						} else if (2 == record.getType()) {
							type = 1;
						}
						// Runs only when the record's type is 1 or 2 has been checked above;
						// updateShareNum reads the same sharePosition.
						updateShareNum(false);
						if (-1 != type) {
							TopicUtils.requestShare(PersonalActivity.this,
									mUid, shareId, 5, type, source, 0,
									createTHttpPackageCommonParams(), null);
						}
					}
				}
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CODE01:
				if (data.getSerializableExtra("person") != null) {
					TZonePerson person = (TZonePerson) data
							.getSerializableExtra("person");
					mPersonCopy.getPerson().setName(person.getName());
					mPersonCopy.getPerson().setAddress(person.getAddress());
					mPersonCopy.getPerson().setPhoto(person.getPhoto());
					mPersonCopy.getPerson().setUserdesc(person.getUserdesc());
					mPersonCopy.getPerson().setVLabels(person.getVLabels());
					if (mHeaderView != null) {
						mHeaderView.update(mPersonCopy);
					}
					mAdapter.notifyDataSetChanged();
				}
				break;
			}
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {

		flag = 2;
		if (StringUtil.listIsEmpty(mData)) {
			initDate();
		} else {
			if (mData.get(mData.size() - 1) != null) {
				TReqPersonHomePage request = new TReqPersonHomePage(currUid, flag, mData.get(mData.size()-1).getIndex());
				com.qt.Apollo.THttpPackage httpPackage = HttpApolloUtils
						.createHttpPackage(
								630, request,
								UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
				HttpApolloUtils.sendHttpApolloRequest(mContext,
						"http://api.example:80/zone", httpPackage, this);
			}
		}

	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		mPullListView1.onRefreshComplete();
		dismissDialog();
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
		if (631 == httpPackage.getNCMDID()) {
			mHeaderView.likeSuccessOrFail(1 == mPersonCopy.getLikeStatus(),
					false);
			mPersonCopy
					.setLikeStatus(1 != mPersonCopy.getLikeStatus() ? 1 : 0);
			mHeaderView.changeLikeStatus(mPersonCopy.getLikeStatus());
		}
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		mPullListView1.onRefreshComplete();
		dismissDialog();
		if (respPackage != null) {
			switch (respPackage.getNCMDID()) {
			case 630:
				if (respPackage.getIResult() == 0) {
					TRespPersonHomePage result = JceUtils.fromJce(respPackage.getVecData(),
							TRespPersonHomePage.class);
					if (result != null) {
						ArrayList<TZoneRecord> list = result.getRecordContent();
						// Only a first-page reply rebuilds the profile holder from the person,
						// like status, like count and record count, and hands it to the header and
						// adapter.
						if (flag == 1) {
							TZonePerson person = result.getPerson();
							mPersonCopy = new TZonePersonCopy(person, result
									.getLikeStatus(), result.getLikeNum(),
									result.getRecordNum());
							mHeaderView.update(mPersonCopy);
							mAdapter.setPerson(mPersonCopy);
						}
						// An empty page leaves mData untouched, so a load-more with no new records
						// keeps the existing rows.
						if (!StringUtil.listIsEmpty(list)) {
							mHeaderView.setNoLlayVisiable(View.GONE);
							if (flag == 1) {
								mData.clear();
							}
							mData.addAll(list);
							mAdapter.notifyDataSetChanged();
						}
						// The empty-state layout appears whenever no records remain after this
						// reply.
						if (StringUtil.listIsEmpty(mData)) {
							mHeaderView.setNoLlayVisiable(View.VISIBLE);
						}
					}
				} else {
					ToastUtil.showErrorMessageToast(this,
							respPackage.getSMessage());
				}
				break;
			case 631:
				if (respPackage.getIResult() == 0) {
					TRespPersonHomePageLike result = JceUtils.fromJce(
							respPackage.getVecData(), TRespPersonHomePageLike.class);
					if (result != null) {
						int likeNums = result.getLikeNum();
						int likeStatus = result.getLikeStatus();
						// A successful like reply replaces the local count and status with the
						// server's values.
						mPersonCopy.setLiekNums(likeNums);
						mPersonCopy.setLikeStatus(likeStatus);
						mHeaderView.setLikeStatusByPerson(likeStatus, likeNums);
					}
				} else {
					ToastUtil.showErrorMessageToast(this,
							respPackage.getSMessage());
					// Same rollback as the timeout and net-unavailable paths: report the failure
					// to the header, then flip the status back.
					mHeaderView.likeSuccessOrFail(
							1 == mPersonCopy.getLikeStatus(), false);
					mPersonCopy
							.setLikeStatus(1 != mPersonCopy.getLikeStatus() ? 1
									: 0);
					mHeaderView.changeLikeStatus(mPersonCopy.getLikeStatus());
				}
				break;
			}
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		mPullListView1.onRefreshComplete();
		dismissDialog();
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
		if (631 == httpPackage.getNCMDID()) {
			mHeaderView.likeSuccessOrFail(1 == mPersonCopy.getLikeStatus(),
					false);
			mPersonCopy
					.setLikeStatus(1 != mPersonCopy.getLikeStatus() ? 1 : 0);
			mHeaderView.changeLikeStatus(mPersonCopy.getLikeStatus());
		}
	}

	// 收到删除广播时从列表中移除对应的卡片或评论
	BroadcastReceiver mReceiver = new BroadcastReceiver() {

		// Acts only on "del" broadcasts with an id above 0. A record matches when the flag names
		// its kind (card for type 2, comment for type 1) and its message or comment id equals the
		// id.
		@Override
		public void onReceive(Context context, Intent intent) {
			String type = intent.getStringExtra("type");
			if (!StringUtil.isNullOrEmpty(type) && type.equalsIgnoreCase("del")) {
				long id = intent.getLongExtra("id", 0);
				int flag = intent.getIntExtra("flag", -1);
				if (id > 0) {
					for (int i = 0; i < mData.size(); i++) {
						TZoneRecord record = mData.get(i);
						if (record != null
								&& ((flag == TopicUtils.Type.CARD.getValue() && 2 == record
										.getType()) || (flag == TopicUtils.Type.COMMENT
										.getValue() && 1 == record.getType()))
								&& ((record.getMsg() != null && record.getMsg()
										.getMsgId() == id)
								|| (record.getComment() != null && record
										.getComment().getCommentId() == id))) {
							// Only the first match is removed; the loop stops because indexes
							// shift after remove.
							mData.remove(i);
							mAdapter.notifyDataSetChanged();
							if (StringUtil.listIsEmpty(mData)) {
								mHeaderView.setNoLlayVisiable(View.VISIBLE);
							}
							break;
						}
					}
				}
			}
		}
	};

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mReceiver != null) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(PERSONAL_RECEIVER);
			registerReceiver(mReceiver, filter);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
		}
	}
	
    /**
     * Creates the waiting dialog lazily and shows it only if not already showing, so repeated
     * calls do not stack dialogs.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new WaitingDialog(this, R.style.cancel_dialog_style, getResources().getString(R.string.request_loading));
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Safe to call on every network callback, since it does nothing when the dialog was never
     * created or is already hidden.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
