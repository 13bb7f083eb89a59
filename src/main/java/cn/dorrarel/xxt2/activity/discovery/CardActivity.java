/*
 * Shows one card with its like list, its hot comments and its paged comment list, and keeps that
 * view in step with replies sent in the background. The first pull-down loads the card detail
 * (command 606); later pulls page through comments (command 605). Both responses rebuild
 * mCommentList with the same layout: locally saved unsent replies first, then replies that
 * PublishService is still sending, then server comments. Broadcasts on the publishservice action
 * move replies between those groups as they succeed or fail. Results from the reply screens keep
 * deletions, new replies and comment likes in sync. finish() hands the card's like state back to
 * the caller.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.biz.TopicUnsentBiz;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.ShareUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqCommentList;
import com.qt.Apollo.TReqZoneMsgDetail;
import com.qt.Apollo.TRespCommentList;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespZoneMsgDetail;
import com.qt.Apollo.TZoneComment;
import com.qt.Apollo.TZoneCommentContent;
import com.qt.Apollo.TZoneLikerObject;
import com.qt.Apollo.TZoneMsg;
import com.qt.Apollo.TZoneMsgContent;
import com.qt.Apollo.TZonePicture;
import com.qt.Apollo.TZonePictureText;
import com.qt.Apollo.TZoneSenderObject;
import com.qt.Apollo.TZoneTargeterObjcet;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import de.tavendo.autobahn.utils.JsonMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Acts as its own listener for pull-to-refresh, adapter callbacks, list item clicks and the bottom
 * bar, so all screen state sits in the fields below.
 */
public class CardActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, CardAdapter.OnCallbackListener, AdapterView.OnItemClickListener, View.OnClickListener{

	/**
	 * onActivityResult acts only on results that arrive with this request code.
	 */
	private final static int REQUEST_CODE_01 = 1;
	
	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	private Context mContext;
	private CardAdapter mAdapter;
	private ImageView mShareImg;
	private TextView mPraiseTv,mCommTv;
	private RelativeLayout mPraiseLlay,mCommLlay;
	private LinearLayout mEditLlay;
	
	/**
	 * Comes from the "msgid" extra. A value of 0 or less means the card itself was never sent, so
	 * it is read from local storage and nothing is requested from the server.
	 */
	private long msgId;
	private String uid;
	/**
	 * The adapter holds this exact list, so it is cleared and refilled in place, never reassigned.
	 * Its first mUnsentList.size() entries are the unsent replies, in the same order as
	 * mUnsentList.
	 */
	private ArrayList<TZoneComment> mCommentList = new ArrayList<TZoneComment>();
	/**
	 * Unlike mCommentList, this list is reassigned by responses, so every change must go to the
	 * adapter through updateCardHotView.
	 */
	private List<TZoneComment> mHotComms = new ArrayList<TZoneComment>();
	/**
	 * Local replies that failed to send (index -2). Index i here matches index i in mCommentList,
	 * and the removals below rely on that.
	 */
	private List<TZoneComment> mUnsentList = new ArrayList<TZoneComment>();
	private CardEntity mEntity = new CardEntity();
	private String title = "";
	/**
	 * Taken from the intent. It selects the request parameter in loadingData, whether card fields
	 * are copied from the 606 response, and whether the list scrolls to the comments after the
	 * first load.
	 */
	private int type = 0;
	/**
	 * onHttpApolloResponse reads this for command 605, so it must be set before each comment
	 * request is sent.
	 */
	private int flag = 1;//翻页标志位，1刷新，2翻页
	/**
	 * Stays -1 until a card like or unlike succeeds, then holds 1 or 0. finish() returns it only
	 * when it is not -1.
	 */
	private int isPraised = -1;
	/**
	 * Also hides the comment bar and is passed to the adapter.
	 */
	private boolean isUnsent = false;//卡片本身未发送成功时，不去请求
	/**
	 * The first pull-down loads the full detail and the saved replies. Every later pull-down pages
	 * through comments instead.
	 */
	private boolean isFirstRefresh = true;
	/**
	 * Allows the jump to the comment section only once. Timeouts and network failures on the
	 * detail request also clear it, so a later refresh does not jump.
	 */
	private boolean isInit = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.card_layout);
		
		mContext = this;
		
		// initData must run before initViews, because initViews reads title, isUnsent and mEntity.
		initData();
		initViews();
		
		// Starts the pull-down, which ends in onPullDownToRefresh. This is skipped for an unsent
		// card, so no request goes out.
		if (isFirstRefresh) {mPullToRefreshListView.startAutoPullDownRefresh(); }
	
	}
	private void initData() {
		uid = getCurrentIdentityId();
		// A default of 0 marks the card as unsent, which is handled below.
		msgId = getIntent().getLongExtra("msgid", 0);
		title = getIntent().getStringExtra("title");
		type = getIntent().getIntExtra("type", 0);
		// An entity passed in the intent lets the header draw before any response arrives.
		if (getIntent().getSerializableExtra("entity") != null) {
			mEntity = (CardEntity) getIntent().getSerializableExtra("entity");
		}
		
		if (msgId <= 0) {
			isFirstRefresh = false;
			isUnsent = true;
			queryLocalUnsentInfo();
		}
		
	}
	
	private void initViews() {
		
		setTopTitle(title);
		showRightIconButton();
		findViewById(R.id.top_bar_right_btn).setVisibility(View.GONE);
		findViewById(R.id.top_bar_right_btn_ex).setVisibility(View.GONE);
		setRightIconBtnDrawableRight(R.drawable.found_more_selector);
		
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pulllistView);
		mListView = mPullToRefreshListView.getRefreshableView();
		mPullToRefreshListView.setOnRefreshListener(this);
		mShareImg = (ImageView) findViewById(R.id.img_share);
		mPraiseTv = (TextView) findViewById(R.id.txt_praise);
		mCommTv = (TextView) findViewById(R.id.txt_comm);
		mPraiseLlay = (RelativeLayout) findViewById(R.id.rlly_praise);
		mCommLlay = (RelativeLayout) findViewById(R.id.rlly_comm);
		mEditLlay = (LinearLayout) findViewById(R.id.llay_edit);
		
		mListView.setOnItemClickListener(this);
		mShareImg.setOnClickListener(this);
		mPraiseLlay.setOnClickListener(this);
		mCommLlay.setOnClickListener(this);
		mEditLlay.setOnClickListener(this);
		
		initAdapter();
		
		changePraiseBtn();
		changeComm();
		
		if (!isUnsent) {findViewById(R.id.llay_comment).setVisibility(View.VISIBLE); }
		else {
			findViewById(R.id.llay_comment).setVisibility(View.GONE);
			mAdapter.setEntity(mEntity);
			mAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 查询本地保存的未发送成功的卡片信息
	 */
	private void queryLocalUnsentInfo() {
		// Looks up the locally saved card by user, card id and the TOPIC record type.
		TopicUnsentBiz biz = new TopicUnsentBiz(mContext);
		TTopicUnsentInfo libIinfo = biz.queryUnsentInfoById(uid, msgId, TTopicUnsentInfo.TYPE.TOPIC);
		if (libIinfo != null){
			TZoneMsgContent content = new TZoneMsgContent();
			ArrayList<TZonePictureText> list = new ArrayList<TZonePictureText>();
			String text = libIinfo.getContent();
			String picjson = libIinfo.getPicjson();
			List<String> picList = new ArrayList<String>();
			
			// picjson holds a JSON array of URL strings. With no pictures, picList stays empty and
			// the card gets a single text item.
			if (!TextUtils.isEmpty(picjson)) {picList = JsonMapper.fromJsonToList(picjson, new TypeToken<List<String>>(){}); }
			
			// The text and the first picture share one item, and each later picture gets its own
			// item. Example: text "hi" with pictures p0, p1, p2 becomes [hi+p0, p1, p2].
			TZonePictureText zpt = new TZonePictureText();
			if (!TextUtils.isEmpty(text)) { zpt.setText(text); }
			
			list.add(zpt);
			for (int i = 0; i < picList.size(); i++) {
				TZonePicture picture = new TZonePicture();
				if (!TextUtils.isEmpty(picList.get(i))) {
					picture.setUrl(picList.get(i));
				}
				
				if (i == 0) {
					TZonePictureText tzp = list.get(0);
					tzp.setPicture(picture);
				}
				else {
					TZonePictureText tzp = new TZonePictureText();
					tzp.setPicture(picture);
					list.add(tzp);
				}
			}
			

			content.setContent(list);
			mEntity.setContent(content);
			// The card time is set to the negated local row id. Row 5 gives a time of -5.
			mEntity.setTime(-libIinfo.get_id());
			
		}
	}
	
	private void loadingData() {
		// type 2 maps to 0, type 3 maps to 1, and every other type sends 0.
		int t = 0;
		if (type == 2) { t = 0; }
		else if (type == 3) { t = 1; }
		
		TReqZoneMsgDetail reqZoneMsgDetail = new TReqZoneMsgDetail(getCurrentIdentityId(), msgId, t);
		// Command 606 asks for the card detail. The request id is a random UUID hash, and the
		// response comes back through onHttpApolloResponse.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(606, reqZoneMsgDetail, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(mContext, "http://zone.api.example:80/zone", httpPackage, this);
	}
	
	/**
	 * Returns null until the service is bound; callers treat null the same as an empty list.
	 */
	private List<PublishService.RequestMsg> getSendingTopicByService() {
		return mService != null ? mService.getRequestList() : null;
	}
	
	/**
	 * Rebuilds the head of mCommentList. It must be called right after mCommentList.clear() and
	 * before server comments are appended. It drops unsent entries that the service is already
	 * sending for this card, appends the remaining unsent replies, then inserts each in-flight
	 * message directly after them.
	 */
	private void setFilterServiceData() {
		List<PublishService.RequestMsg> serviceData = getSendingTopicByService();
		if (!StringUtil.listIsEmpty(serviceData)) {
			// After a removal, i-- makes the loop check the element that moved into the same slot.
			// The break stops matching messages against a slot that is already gone.
			for (int i = 0; i < mUnsentList.size(); i++) {
				for (PublishService.RequestMsg msg : serviceData) {
					if (msg.tid == msgId) {
						// The bounds check guards against the list having shrunk below i.
						if (i < mUnsentList.size() && mUnsentList.get(i).getCommentId() == msg.mid) {
							mUnsentList.remove(i);
							i--;
							break;
						}
					}
				}
			}
		}
		
		if (!StringUtil.listIsEmpty(mUnsentList)) {mCommentList.addAll(mUnsentList);}
		
		if (!StringUtil.listIsEmpty(serviceData)) {
			for (PublishService.RequestMsg msg: serviceData) {
				// An in-flight reply uses the message's mid as its comment id, -mid as its time
				// and -1 as its index. The receiver later finds it by that mid.
				TZoneComment comment = createComment(msg.list, msg.text, msg.mid, -msg.mid, -1l, msg.targeterObjcet);
				// Each message is inserted at mUnsentList.size(), so later messages end up ahead
				// of earlier ones. Example: 2 unsent and service messages [A, B] give [u0, u1, B,
				// A, ...].
				mCommentList.add(mUnsentList.size() >= 0 ? mUnsentList.size() : 0, comment);
			}
		}
	}
	
	/**
	 * Builds a comment from local data, with the current user's name, icon and teacher flag read
	 * from preferences as the sender. Each non-blank picture gets its own item. Text without
	 * pictures becomes a single text item.
	 */
	private TZoneComment createComment(List<String> picList, String text, long commId, long time, long index, TZoneTargeterObjcet targeterObjcet) {
		TZoneComment comment = new TZoneComment();
		TZoneCommentContent content = new TZoneCommentContent();
		content.setSender(new TZoneSenderObject(getCurrentIdentityId(), mPreHelper.getString("Name", ""), mPreHelper.getString("Icon", ""), mPreHelper.getInt("teacherauth", 0), "", ""));
		if (targeterObjcet != null) {
			content.setTargeter(targeterObjcet);
		}
		ArrayList<TZonePictureText> picTexts = new ArrayList<TZonePictureText>();
		if (!StringUtil.listIsEmpty(picList)) {
			for (String pic : picList) {
				if (!TextUtils.isEmpty(pic)) {
					TZonePictureText tpt = new TZonePictureText();
					TZonePicture picture = new TZonePicture();
					picture.setUrl(pic);
					tpt.setPicture(picture);
					picTexts.add(tpt);
				}
			}
			// The text goes onto the first picture item, matching the layout used for the card
			// itself.
			if (!StringUtil.isEmpty(text)) {picTexts.get(0).setText(text);}
		}
		else if (!StringUtil.isEmpty(text)) {
			TZonePictureText tpt = new TZonePictureText();
			tpt.setText(text);
			picTexts.add(tpt);
		}
		content.setContent(picTexts);
		content.setSimpleDesp(TopicUtils.getStrBetweenIndex(text) + "");
		comment.setContent(content);
		comment.setCommentId(commId);
		comment.setSendTime(time);
		// Callers pass -1 for replies still being sent and -2 for saved unsent replies. The
		// adapter and the receiver read these values as states.
		comment.setIndex(index);
		return comment;
	}
	
	private void initAdapter() {
		if (mAdapter == null) {
			// Created only once. The adapter keeps these list references, so later changes to
			// mHotComms must go through updateCardHotView.
			mAdapter = new CardAdapter(mContext, mCommentList, mHotComms);
			if (mEntity != null) { mAdapter.setEntity(mEntity); }
			mAdapter.setUnsent(isUnsent);
			mAdapter.setOnCallbackListener(this);
			mListView.setAdapter(mAdapter);
			
			// Handles the inline share buttons. It builds the same title, text and image as
			// openShareDialog, but without that method's null checks on the card content.
			mAdapter.setExtendClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					shareUMImage = new UMImage(CardActivity.this, R.drawable.share);
					shareTitle = getResources().getString(R.string.discovery_share_pre_tips, title);
					shareContent = "分享图片";
					
					// The first non-empty text becomes the share text; otherwise the fixed default
					// is kept.
					for (TZonePictureText zonePictureText : mEntity.getContent().getContent()) {
						if (!TextUtils.isEmpty(zonePictureText.getText())) {
							shareContent = zonePictureText.getText();
							break;
						}
					}
					
					// The first real picture, prefixed with the "QiNiuUrl" preference, wins and
					// ends the loop. A video thumbnail is used only until a later picture replaces
					// it. Example: [video, picture] shares the picture.
					for (TZonePictureText zonePictureText : mEntity.getContent().getContent()) {
						if (zonePictureText.getPicture() != null && !TextUtils.isEmpty(zonePictureText.getPicture().getUrl())) {
							shareUMImage = new UMImage(CardActivity.this, noClearPreHelper.getString("QiNiuUrl", "http://cdn.files.example/") + zonePictureText.getPicture().getUrl());
							break;
						}
						else if (zonePictureText.getVideo() != null && !TextUtils.isEmpty(zonePictureText.getVideo().getPictureUrl())) {
							shareUMImage = new UMImage(mContext, TopicUtils.convertPicPrefix(mContext, zonePictureText.getVideo().getPictureUrl()));
						}	 
					}
					
					shareId = msgId;
					switch (v.getId()) {
					case R.id.img_friends://朋友圈
						if (!ShareUtil.isWeChatClientInstalled(CardActivity.this)) {
							ToastUtil.showMessage(CardActivity.this, getResources().getString(R.string.uninstalled_wechat));
							return;
						}
						// Clearing isRn lets snsPostListener report a failure once for this new
						// share.
						isRn = false;
						// The share count goes up before the outcome is known. snsPostListener
						// lowers it again if the share fails.
						sendShareNumBroadcast(true);
						TopicUtils.requestShare(CardActivity.this, uid, shareId, 3, 1, 3, 0, createTHttpPackageCommonParams(), null);
						shareUrl = Constant.Share.getCardUrl(uid, App.getInstance().VERSION, shareId, 2);
						ShareUtil.toWeChatCircle(CardActivity.this, shareTitle, shareContent, shareUrl, shareUMImage, snsPostListener);
						break;
					case R.id.img_wei://微信好友
						if (!ShareUtil.isWeChatClientInstalled(CardActivity.this)) {
							ToastUtil.showMessage(CardActivity.this, getResources().getString(R.string.uninstalled_wechat));
							return;
						}
						isRn = false;
						sendShareNumBroadcast(true);
						TopicUtils.requestShare(CardActivity.this, uid, shareId, 3, 1, 1, 0, createTHttpPackageCommonParams(), null);
						shareUrl = Constant.Share.getCardUrl(uid, App.getInstance().VERSION, shareId, 1);
						ShareUtil.toWeChat(CardActivity.this, shareTitle, shareContent, shareUrl, shareUMImage, snsPostListener);
						break;
					case R.id.img_tencent_qq://QQ
						if (!ShareUtil.isQQClientInstalled(CardActivity.this)) {
							ToastUtil.showMessage(CardActivity.this, getResources().getString(R.string.uninstalled_qq));
							return;
						}
						isRn = false;
						sendShareNumBroadcast(true);
						TopicUtils.requestShare(CardActivity.this, uid, shareId, 3, 1, 2, 0, createTHttpPackageCommonParams(), null);
						shareUrl = Constant.Share.getCardUrl(uid, App.getInstance().VERSION, shareId, 3);
						ShareUtil.toQQ(CardActivity.this, shareTitle, shareContent, shareUrl, shareUMImage, snsPostListener);
						break;

					default:
						break;
					}
					
				}
			});
		}
	}
	
	/**
	 * Loads the replies saved locally for this card (record type CARD) into mUnsentList with index
	 * -2, using the saved row id as comment id. If nothing is found, mUnsentList is left
	 * unchanged, not cleared.
	 */
	private void queryUnsentReply() {
		if (msgId > 0) {
			TopicUnsentBiz biz = new TopicUnsentBiz(mContext);
			List<TTopicUnsentInfo> list = biz.queryUnsentTopic(getCurrentIdentityId(), msgId, TTopicUnsentInfo.TYPE.CARD);
			List<TZoneComment> data = null;
			if (!StringUtil.listIsEmpty(list)) {
				if (data ==null) { data = new ArrayList<TZoneComment>(); }
				for (TTopicUnsentInfo info : list) {
					String picJson = info.getPicjson();
					List<String> picList = new ArrayList<String>();
					if (!TextUtils.isEmpty(picJson)) {picList = JsonMapper.fromJsonToList(picJson, new TypeToken<List<String>>(){});}
					TZoneTargeterObjcet targeterObjcet = null;
					// A saved receiver uid makes this a reply to that user; the name is added only
					// when present.
					if (!StringUtil.isNullOrEmpty(info.getReceiverUid())) {
						targeterObjcet = new TZoneTargeterObjcet();
						targeterObjcet.setTuid(info.getReceiverUid());
						if (!StringUtil.isNullOrEmpty(info.getReceiverName())) {
							targeterObjcet.setTName(info.getReceiverName());
						}
					}
					
					TZoneComment comment = createComment(picList, info.getContent(), info.get_id(), info.getTime(), -2, targeterObjcet);
					data.add(comment);					
				}
				mUnsentList.clear();
				mUnsentList.addAll(data);
			}
		}
	}
	
	
	
	@Override
	public void onPraiseClickListener(TextView praiseTv, int position) {
		// Sends 2 to like when the comment is not liked and 0 to unlike, with type 2 for a
		// comment. The list position travels with the request and comes back to the callbacks.
		TopicUtils.requestPraise(mContext, getCurrentIdentityId(), mCommentList.get(position).getCommentId(), mCommentList.get(position).getLikeStatus() != 1 ? 2 : 0, 2, position, createTHttpPackageCommonParams(), new TopicUtils.OnHttpResponseListener() {
			
			@Override
			public void onHttpResponse(long position) {
			}
			
			@Override
			public void onHttpException(long position) {
				
				// The position is cast back to an int and used to reread the comment. If the list
				// was rebuilt while the request was pending, it may point at another comment.
				TZoneComment comm = mCommentList.get((int) position);
				if (comm != null) {
					
					// On failure, the like status and count are flipped, and the count is clamped
					// at zero.
					if (comm.getLikeStatus() == 1) {
						comm.setLikeStatus(0);
						comm.getContent().setLikeCount(comm.getContent().getLikeCount() - 1 >= 0 ? comm.getContent().getLikeCount() - 1 : 0);
					}
					else {
						comm.setLikeStatus(1);
						comm.getContent().setLikeCount(comm.getContent().getLikeCount() + 1);
					}
					mAdapter.notifyDataSetChanged();
					
				}
				
			}
		});
	}
	
	/**
	 * 重发
	 */
	@Override 
	public void onSendUnsentTopic(View img, int position) {
		// Resends a failed reply. It is marked as sending (index -1, current time) at once, so the
		// list shows progress before the service answers.
		TZoneComment comment = mCommentList.get(position);
		
		if (comment != null) {
			comment.setSendTime(System.currentTimeMillis());
			comment.setIndex(-1);
			mAdapter.notifyDataSetChanged();
			
			TZoneTargeterObjcet targeterObjcet = null;
			ArrayList<TZonePictureText> picList = new ArrayList<TZonePictureText>();
			if (comment.getContent() != null) {
				picList = comment.getContent().getContent();
				targeterObjcet = comment.getContent().getTargeter();
			}
			
			// The text of all items is joined and every picture URL is gathered, reversing how
			// createComment split them.
			StringBuilder text = new StringBuilder();
			ArrayList<String> list = new ArrayList<String>();
			for (TZonePictureText tpt : picList) {
				if (!TextUtils.isEmpty(tpt.getText())) {text.append(tpt.getText());}
				if (tpt.getPicture() != null && !TextUtils.isEmpty(tpt.getPicture().getUrl())) {list.add(tpt.getPicture().getUrl());}
			}
			
			// The existing comment id is passed twice, so the receiver can find this same entry by
			// mid when the result arrives.
			PageEnter.startPublishCardService(mContext, list, text.toString(), msgId, 1, comment.getCommentId(), targeterObjcet, comment.getCommentId());
		}
	}
	
	@Override
	public void onHotItemClickListener(int position) {
		
		// Guards against a click arriving after the hot list was emptied.
		if (!StringUtil.listIsEmpty(mHotComms) && mHotComms.get(position) != null) {
			
			performItemClick(mHotComms.get(position));
		}
		
	}
	
	@Override
	public void onPraiseAreaClickListener() {
		PageEnter.gotoPraiseListActivity(mContext, 1, msgId, mEntity.getPraiseNums());
	}
	
	@Override
	protected void onRightIconButtonClick(Button right) {
		super.onRightIconButtonClick(right);
		
		// The owner check compares the card sender with the current identity. A card without a
		// sender is treated as not owned.
		new TopicUtils().showDelRepDialog(mContext, uid, mEntity.getSenderObject() != null && mEntity.getSenderObject().getSenderId().equals(getCurrentIdentityId()), msgId, TopicUtils.Type.CARD, createTHttpPackageCommonParams(), new TopicUtils.OnHttpResponseListener() {
			
			@Override
			public void onHttpResponse(long position) {
				// After a successful delete, other screens are told through a broadcast, and the
				// caller gets result 101.
				Intent intent = new Intent();
				intent.setAction("cn.dorrarel.xxt2.activity.setting.personal_receiver");
				intent.putExtra("type", "del");
				intent.putExtra("id", msgId);
				intent.putExtra("flag", TopicUtils.Type.CARD.getValue());
				sendBroadcast(intent);
				setResult(101, getIntent());
				finish();
			}
			
			@Override
			public void onHttpException(long position) {
				ToastUtil.showMessage(mContext, R.string.delete_failure);
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rlly_praise:
			
			// The button state flips before the request. changePraiseBtn then resets it from
			// mEntity on success or failure.
			if (mEntity.getPraiseStatus() != 1) {
				mPraiseLlay.setSelected(true);
			} else {
				mPraiseLlay.setSelected(false);
			}
			
			// Same like call as for comments, but with the card id and type 1. The random hash
			// only fills the position slot.
			TopicUtils.requestPraise(mContext, getCurrentIdentityId(), msgId, mEntity.getPraiseStatus() != 1 ? 2 : 0, 1, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams(), new TopicUtils.OnHttpResponseListener() {

				@Override
				public void onHttpResponse(long position) {
					// On success, the local state flips to match. A like puts the current user
					// first in the likers and adds one to the count.
					if (mEntity.getPraiseStatus() != 1) {
						isPraised = 1;
						TZoneLikerObject object = new TZoneLikerObject(uid, mPreHelper.getString("Name", ""), mPreHelper.getString("Icon", ""), mPreHelper.getInt("teacherauth", 0), 1);
						mEntity.getLikeList().add(0, object);
						mEntity.setPraiseNums(mEntity.getPraiseNums() + 1);
						mEntity.setPraiseStatus(1);
						mAdapter.setEntity(mEntity);
					} else {
						// An unlike removes the first liker whose uid matches, ignoring case, and
						// takes one from the count. The break right after remove keeps the
						// for-each loop from going on over the changed list.
						isPraised = 0;
						if (mEntity.getLikeList() != null) {
							for (TZoneLikerObject obj : mEntity.getLikeList()) {
								if (obj.getUid().equalsIgnoreCase(uid)) {
									mEntity.getLikeList().remove(obj);
									mEntity.setPraiseNums(mEntity.getPraiseNums() - 1);
									mEntity.setPraiseStatus(0);
									mAdapter.setEntity(mEntity);
									break;
								}
							}
						}
					}
					
					mAdapter.notifyDataSetChanged();
					changePraiseBtn();
				}
				
				@Override
				public void onHttpException(long position) {
					changePraiseBtn();
				}
			});
			break;
		case R.id.img_share:
			openShareDialog();
			break;
		case R.id.rlly_comm:
			// If the row just after the headers is already on screen, the list jumps straight to
			// row 130. Otherwise it selects that row, or row 130 when the adapter is empty.
			if ((mListView.getHeaderViewsCount() + 1 >= mListView.getFirstVisiblePosition()) && (mListView.getHeaderViewsCount() + 1 <= mListView.getLastVisiblePosition())) {
				mListView.setSelection(130);
				return;
			}
			if (mAdapter.getCount() >= 1) {
				mListView.setSelection(mListView.getHeaderViewsCount() + 1);
			} else {
				mListView.setSelection(130);
			}
			break;
		case R.id.llay_edit:
			PageEnter.gotoPublishCardActivity(this, title, 1, msgId, null, 1, 0);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// The adapter puts three rows before the comments. With one header, position 4 maps to
		// comment 0, and clicks above that are ignored.
		if (position - 3 >= mListView.getHeaderViewsCount()) {
			TZoneComment comment = mCommentList.get(position - 3 - mListView.getHeaderViewsCount());
			
			performItemClick(comment);
		}
	}
	
	private void performItemClick(TZoneComment comment) {
		// Copies the comment into a CardEntity, so the reply screen can show it as its own card
		// with this card's id as parent.
		CardEntity entity = new CardEntity();
		entity.setSenderObject(comment.getContent().getSender());
		entity.setShareNums(comment.getContent().getSharecount());
		entity.setTime(comment.getSendTime());
		entity.setPraiseStatus(comment.getLikeStatus());
		entity.setPraiseNums(comment.getContent().getLikeCount());
		
		TZoneMsgContent msgContent = new TZoneMsgContent();
		ArrayList<TZonePictureText> list = new ArrayList<TZonePictureText>();
		TZoneTargeterObjcet targeterObjcet = null;
		if (comment.getContent() != null) {
			list = comment.getContent().getContent();
			targeterObjcet = comment.getContent().getTargeter();
		}
		msgContent.setContent(list);
		
		entity.setContent(msgContent);		
		PageEnter.gotoReplyCardActivity(this, comment.getCommentId(), msgId, title, entity, 1, targeterObjcet);
		
		// Reports a READ event for the opened comment. A null listener means the result is
		// ignored.
		TopicUtils.talkingData(mContext, getCurrentIdentityId(), comment.getCommentId(), TopicUtils.Status.READ, TopicUtils.Type.COMMENT, createTHttpPackageCommonParams(), null);
	
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		
		// Every response ends the refresh spinner, whatever the command or result.
		mPullToRefreshListView.onRefreshComplete();
		
		switch (respPackage.getNCMDID()) {
		case 605:
			if (respPackage.getIResult() == 0) {
				TRespCommentList resp = (TRespCommentList) JceUtils.fromJce(respPackage.getVecData(), TRespCommentList.class);
				if (resp != null) {
					List<TZoneComment> list = resp.getVComments();
					List<TZoneComment> hotList = resp.getVhotComments();
					int count = resp.getCommentNum();
					int praiseNums = resp.getLikeNum();
					// Entries with comment id 0 are removed before use.
					filterData(list);//特殊空数据处理
					filterData(hotList);
					// A refresh rebuilds the list in a fixed order: clear, the unsent and
					// in-flight head, then server comments. Negative counts from the server are
					// ignored.
					if (flag == 1) {
						List<TZoneLikerObject> likerObjects = resp.getLikers();
						mCommentList.clear();
						setFilterServiceData();
						if (!StringUtil.listIsEmpty(list)) { mCommentList.addAll(list); }
						if (count >= 0) { mEntity.setCommNums(count); }
						if (praiseNums >= 0) { mEntity.setPraiseNums(praiseNums); }
						if (!StringUtil.listIsEmpty(likerObjects)) { mEntity.setLikeList(likerObjects); }
						mAdapter.setEntity(mEntity);
						// The new hot list is handed to the adapter, and onHotItemClickListener
						// indexes this same list.
						mHotComms = hotList;
						mAdapter.updateCardHotView(mHotComms);
						changeComm();
						changePraiseBtn();
					} else if (flag == 2) {
						// A page request only appends older server comments after the current
						// ones.
						mCommentList.addAll(list);
					}
					mAdapter.notifyDataSetChanged();
				}
			}
			else ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
			break;
		case 606:
			if (respPackage.getIResult() == 0) {
				TRespZoneMsgDetail detail = (TRespZoneMsgDetail) JceUtils.fromJce(respPackage.getVecData(), TRespZoneMsgDetail.class);
				TZoneMsgContent content = detail.getConent();
				List<TZoneComment> comments = detail.getComments();
				mHotComms = detail.getHotComments();
				filterData(mHotComms);
				filterData(comments);
				List<TZoneLikerObject> praiseList = detail.getLikers();
				// Only types 1 and 3 copy title, counts, time, like status and sender from the
				// response. Other types keep the header taken from the intent entity.
				if (type == 1 || type == 3) {
					TZoneMsg msg = detail.getMsg();
					if (!TextUtils.isEmpty(msg.getTitle())) {
						title = msg.getTitle();
						setTopTitle(title);
					}
					
					mEntity.setCommNums(msg.getCommentNum());
					mEntity.setTime(msg.getPublishTime());
					mEntity.setShareNums(msg.getShareNum());
					mEntity.setPraiseNums(msg.getLikeNum());
					mEntity.setPraiseStatus(msg.getLikeStatus());
					TZoneSenderObject sender = msg.getSenderObject();
					if (sender != null) {mEntity.setSenderObject(sender);}
					
				}
				
				mEntity.setContent(content);
				mEntity.setLikeList(praiseList);
				// Uses the same rebuild order as the 605 refresh, so the unsent head stays aligned
				// with mUnsentList.
				mCommentList.clear();
				setFilterServiceData();
				if (comments != null) {mCommentList.addAll(comments);}
				mAdapter.setEntity(mEntity);
				mAdapter.updateCardHotView(mHotComms);
				mAdapter.notifyDataSetChanged();
				changePraiseBtn();
				changeComm();
				// Types 1 and 2 jump to the comment section after the first detail load only.
				if ((type == 1 || 2 == type) && isInit) {
					isInit = false;
					mListView.setSelection(mListView.getHeaderViewsCount() + 1);
				}
			}
			else ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_01) {
			switch (resultCode) {
			// A reply screen deleted the comment with this id. It is removed from the hot list and
			// the main list separately, since it may be in both.
			case 101://删除评论
                long id = data.getLongExtra("commid", 0);

				int index = -1;
				for (int i = 0; i < mHotComms.size(); i++) {
					if (mHotComms.get(i).getCommentId() == id) {
						index = i;
						break;
					}
				}
				
				if (index > -1) {
					mHotComms.remove(index);
					Intent intent = new Intent();
					intent.setAction("cn.dorrarel.xxt2.discovery.publishservice");
					intent.putExtra("tid", msgId);
					intent.putExtra("type", 1);
					intent.putExtra("issucc", false);
					sendBroadcast(intent);
					mAdapter.updateCardHotView(mHotComms);
				}
				
				index = -1;
				for (int i = 0; i < mCommentList.size(); i++) {
					if (mCommentList.get(i).getCommentId() == id) {
						index = i;
						break;
					}
				}
				
				// An index inside the unsent head means a local reply, so it also leaves
				// mUnsentList at the same index and the server count is unchanged. Otherwise it
				// was a server comment, so the count drops by one, clamped at 0.
				if (index > -1) {
					mCommentList.remove(index);
					if (index <= mUnsentList.size() - 1) {mUnsentList.remove(index);}
					else {
						mEntity.setCommNums(mEntity.getCommNums() > 0 ? mEntity.getCommNums() - 1 : 0);
						Intent intent = new Intent();
						intent.setAction("cn.dorrarel.xxt2.discovery.publishservice");
						intent.putExtra("tid", msgId);
						intent.putExtra("type", 1);
						intent.putExtra("issucc", false);
						sendBroadcast(intent);
					}
					mAdapter.setEntity(mEntity);
					changeComm();
					mAdapter.notifyDataSetChanged();
				}
				break;
			// A reply was published. The comment is built locally with the sender from preferences
			// and index -1, so it shows as sending until the receiver confirms it.
			case Activity.RESULT_OK://添加评论
				ArrayList<String> list = data.getStringArrayListExtra("list");
				String text = data.getStringExtra("text");
				long mid = data.getLongExtra("mid", 0);
				long time = data.getLongExtra("time", 0);
				TZoneTargeterObjcet targeterObjcet = null;
				if (data.getSerializableExtra("receiver") != null) {
					targeterObjcet = (TZoneTargeterObjcet) data.getSerializableExtra("receiver");
				}
				TZoneComment comment = new TZoneComment();
				comment.setCommentId(mid);
				comment.setHot(1);
				TZoneCommentContent content = new TZoneCommentContent();
				content.setMsgId(String.valueOf(msgId));
				TZoneSenderObject senderObject = new TZoneSenderObject();
				senderObject.setSenderId(getCurrentIdentityId());
				senderObject.setPhoto(mPreHelper.getString("Icon", ""));
				senderObject.setSenderName(mPreHelper.getString("Name", ""));
				senderObject.setIdentity(mPreHelper.getInt("teacherauth", 0));
				content.setSender(senderObject);
				
				if (targeterObjcet != null) {
					content.setTargeter(targeterObjcet);
				}
				
				ArrayList<TZonePictureText> picList = new ArrayList<TZonePictureText>();
				// Same layout as queryLocalUnsentInfo: the text and the first picture share item
				// 0. Example: text with pictures [a, b] gives [text+a, b].
				picList.add(new TZonePictureText());
				if (!TextUtils.isEmpty(text)) {
					picList.get(0).setText(text);
				}
				
				for (int i = 0; i < list.size(); i++) {
					if (i == 0) {
						TZonePicture picture = new TZonePicture();
						picture.url = list.get(i);
						picList.get(0).setPicture(picture);
					}
					else {
						TZonePictureText tpt = new TZonePictureText();
						TZonePicture picture = new TZonePicture();
						picture.url = list.get(i);
						tpt.setPicture(picture);
						picList.add(tpt);
					}
				}
				
				content.setContent(picList);
				content.setSimpleDesp(TopicUtils.getStrBetweenIndex(text) + "");
				comment.setContent(content);
				comment.setSendTime(time);
				comment.setIndex(-1);
				// It goes right after the unsent head. An empty list puts it at 0.
				mCommentList.add(mCommentList.size() > 0 ? mUnsentList.size() : 0, comment);
				mAdapter.notifyDataSetChanged();
				break;
			case 103://评论点赞
				// A reply screen changed a comment's like. -1 means no change. A count changes
				// only when the stored status differs, so reporting the same state twice cannot
				// count it twice.
				int isPraise = data.getIntExtra("ispraised", -1);
				if (-1 != isPraise) {
					long id2 = data.getLongExtra("commid", 0);
					
					if (!StringUtil.listIsEmpty(mHotComms)) {
						for (TZoneComment hot : mHotComms) {
							if (id2 == hot.getCommentId()) {
								if (isPraise == 0 && 1 == hot.getLikeStatus()) {
									hot.setLikeStatus(0);
									TZoneCommentContent contents = hot.getContent();
									contents.setLikeCount(contents.getLikeCount() > 0 ? contents.getLikeCount() - 1 : 0);
									hot.setContent(contents);
									mAdapter.updateCardHotView(mHotComms);
								}
								else if (1 == isPraise && 1 != hot.getLikeStatus()) {
									hot.setLikeStatus(1);
									TZoneCommentContent contents = hot.getContent();
									contents.setLikeCount(contents.getLikeCount() + 1);
									hot.setContent(contents);
									mAdapter.updateCardHotView(mHotComms);
								}
								break;
							}
						}
					}
					
					for (TZoneComment comm : mCommentList) {
						if (id2 == comm.getCommentId()) {
							if (isPraise == 0 && 1 == comm.getLikeStatus()) {
								comm.setLikeStatus(0);
								TZoneCommentContent contents = comm.getContent();
								contents.setLikeCount(contents.getLikeCount() > 0 ? contents.getLikeCount() - 1 : 0);
								comm.setContent(contents);
								mAdapter.notifyDataSetChanged();
							}
							else if (1 == isPraise && 1 != comm.getLikeStatus()) {
								comm.setLikeStatus(1);
								TZoneCommentContent contents = comm.getContent();
								contents.setLikeCount(contents.getLikeCount() + 1);
								comm.setContent(contents);
								mAdapter.notifyDataSetChanged();
							}
							break;
						}
					}
					
				}
				break;

			default:
				break;
			}
		}
	}
	

	private void changePraiseBtn() {
		
		if (mEntity.getPraiseStatus() == 1) {
			mPraiseLlay.setSelected(true);
		} else {
			mPraiseLlay.setSelected(false);
		}
		// Zero or negative counts show no text rather than "0".
		mPraiseTv.setText(mEntity.getPraiseNums() > 0 ? TopicUtils.formatPraiseNums(mEntity.getPraiseNums()) : "");
		
	}
	
	private void changeComm() {
		mCommTv.setText(mEntity.getCommNums() > 0 ? TopicUtils.formatPraiseNums(mEntity.getCommNums()) : "");
	}
	
	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		
		mPullToRefreshListView.onRefreshComplete();
		
		// Shows the timeout tip looked up by its code.
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
		// A failed first detail load uses up the one-time scroll.
		if ((606 == httpPackage.getNCMDID()) && isInit) {
			isInit = false;
		}
	}
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		
		mPullToRefreshListView.onRefreshComplete();
		
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
		if ((606 == httpPackage.getNCMDID()) && isInit) {
			isInit = false;
		}
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The first pull loads saved replies before the detail request, so setFilterServiceData
		// can place them when the response arrives.
		if (isFirstRefresh) {
			queryUnsentReply();
			loadingData();
			isFirstRefresh = false;
		} else {
			flag = 1;
			// Pages only when there are server or in-flight comments after the unsent head, keyed
			// by the index of the first one. Example: 2 unsent gives the index of entry 2. With
			// nothing past the head, the full detail is reloaded instead.
			if (!StringUtil.listIsEmpty(mCommentList) && mCommentList.size() > mUnsentList.size()) {
				TReqCommentList reqCommentList = new TReqCommentList(msgId, (int) mCommentList.get(mUnsentList.size()).getIndex(), flag);
				THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(605, reqCommentList, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
				HttpApolloUtils.sendHttpApolloRequest(mContext, "http://zone.api.example:80/zone", httpPackage, this);
			}
			else {loadingData();	}
		}
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		// Asks for comments after the last entry's index. The response is appended because flag is
		// 2.
		flag = 2;
		if (!StringUtil.listIsEmpty(mCommentList) && mCommentList.size() > mUnsentList.size()) {
			TReqCommentList reqCommentList = new TReqCommentList(msgId, (int) mCommentList.get(mCommentList.size() - 1).getIndex(), flag);
			THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(605, reqCommentList, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
			HttpApolloUtils.sendHttpApolloRequest(mContext, "http://zone.api.example:80/zone", httpPackage, this);
		}
		else {loadingData();}
			
	}
	
	/**
	 * Set once the service connects and null before that. setFilterServiceData handles the null.
	 */
	PublishService mService;
	@Override
	protected void onStart() {
		super.onStart();
		// Bound in onStart and unbound in onStop, so each bind has a matching unbind.
		bindService(new Intent(this, PublishService.class), serviceConnection, Context.BIND_AUTO_CREATE);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		unbindService(serviceConnection);
	}
	
	ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			
		}
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			if (service != null) {
				mService = ((PublishService.PublishBinder) service).getPublishService();
			}
		}
	};

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registered while the window is attached and unregistered on detach, so the receiver is
		// never registered twice.
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.dorrarel.xxt2.discovery.publishservice");
		mContext.registerReceiver(receiver, filter);
	}
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		mContext.unregisterReceiver(receiver);
	}
	
	/**
	 * 接收评论发送结果，更新评论状态，重设position值
	 */
	BroadcastReceiver receiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only type 1 (reply result) is handled. Types 2 and 3, sent by sendShareNumBroadcast,
			// are ignored here.
			int type = intent.getIntExtra("type", 0);
			if (1 == type) {
				boolean isSucc = intent.getBooleanExtra("issucc", true);
				long mid = intent.getLongExtra("mid", 0);
				if (isSucc) {
					
					// On success the comment count goes up. The entry found by its temporary mid
					// takes the server comment id, index and current time.
					mEntity.setCommNums(mEntity.getCommNums() + 1);
					long cid = intent.getLongExtra("id", 0);
					long index = intent.getLongExtra("index", 0);
					int position = -1;
					TZoneComment comm = null;
					for (int i = 0; i < mCommentList.size(); i++) {
						if (mid == mCommentList.get(i).getCommentId()) {
							position = i;
							comm = mCommentList.get(i);
							comm.setIndex(index);
							comm.setCommentId(cid);
							comm.setSendTime(System.currentTimeMillis());
							
							ArrayList<String> list = intent.getStringArrayListExtra("list");
							if (!StringUtil.listIsEmpty(list)) {
								// The first item's picture is replaced with the first URL from the
								// broadcast. This assumes item 0 has a picture whenever the list
								// is non-empty.
								comm.getContent().getContent().get(0).getPicture().setUrl(list.get(0));
							}
							
							break;
						}
					}
					
					// A reply that was in the unsent head leaves mUnsentList and moves just past
					// the head. Example: 3 unsent and a success at position 1 leave 2 unsent, and
					// the reply lands at index 2.
					if (position >= 0 && position <=  mUnsentList.size() - 1 && comm != null) {
						mUnsentList.remove(position);
						mCommentList.remove(position);
						mCommentList.add(mCommentList.size() > 0 ? mUnsentList.size() : 0, comm);
					}
					
					changeComm();
					mAdapter.notifyDataSetChanged();
				}
				else {
					
					TZoneComment comment = null;
					int position = -1;
					for (int i = 0; i < mCommentList.size(); i++) {
						if (mid == mCommentList.get(i).getCommentId()) {
							position = i;
							comment = mCommentList.get(i);
							comment.setSendTime(System.currentTimeMillis());
							// A failed send is marked unsent (-2) and moved to the front of both
							// lists, keeping their indices aligned.
							comment.setIndex(-2);
							break;
						}
					}
					
					if (position >= 0 && position <=  mUnsentList.size() - 1 && comment != null) {
						mCommentList.remove(position);
						mCommentList.add(0, comment);
						mUnsentList.remove(position);
						mUnsentList.add(0, comment);
					}
					else if (position >=  mUnsentList.size() - 1 && comment != null) {
						mCommentList.remove(position);
						mCommentList.add(0, comment);
						mUnsentList.add(0, comment);
					}
					mAdapter.notifyDataSetChanged();
					
				}
			}
		}
	};
	
	@Override
	public void finish() {
		// The like state is returned only when it changed on this screen.
		if (-1 != isPraised) {
			Intent intent = getIntent();
			intent.putExtra("ispraised", isPraised);
			setResult(Activity.RESULT_OK, intent);
		}
		super.finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	private void sendShareNumBroadcast(boolean isSuccess) {
		Intent intent = new Intent();
		// Sends type 2 when a share starts and type 3 when it fails, together with the card id.
		// The local share count follows, clamped at 0.
		intent.putExtra("type", isSuccess ? 2 : 3);
		intent.putExtra("msgid", msgId);
		intent.setAction("cn.dorrarel.xxt2.discovery.publishservice");
		sendBroadcast(intent);
		
		if (isSuccess) {mEntity.setShareNums(mEntity.getShareNums() + 1);}
		else {
			mEntity.setShareNums(mEntity.getShareNums() - 1 > 0 ? mEntity.getShareNums() - 1 : 0);
		}
		mAdapter.notifyDataSetChanged();
	}
	
	/**
	 * This share state is shared by the dialog, the inline buttons and snsPostListener, so the
	 * failure handler reports the right card.
	 */
	String shareTitle = "";
	String shareContent = "";
	String shareUrl = "";
	UMImage shareUMImage = null;
	long shareId;
	/**
	 * Set once a failure has been reported, so repeated callbacks for one share lower the count
	 * only once.
	 */
	boolean isRn = false;
	/**
	 * Builds the title, text and image like the inline share buttons, but checks the card content
	 * for null first. The dialog entries below then run the matching share.
	 */
	private void openShareDialog() {
		shareUMImage = new UMImage(CardActivity.this, R.drawable.share);
		shareTitle = getResources().getString(R.string.discovery_share_pre_tips, title);
		shareContent = getResources().getString(R.string.discovery_share_image_title);
		
		if (mEntity != null && mEntity.getContent() != null && mEntity.getContent().getContent() != null) {
			for (TZonePictureText zonePictureText : mEntity.getContent().getContent()) {
				if (!TextUtils.isEmpty(zonePictureText.getText())) {
					shareContent = zonePictureText.getText();
					break;
				}
			}
			
			for (TZonePictureText zonePictureText : mEntity.getContent().getContent()) {
				if (zonePictureText.getPicture() != null && !TextUtils.isEmpty(zonePictureText.getPicture().getUrl())) {
					shareUMImage = new UMImage(CardActivity.this, noClearPreHelper.getString("QiNiuUrl", "http://cdn.files.example/") + zonePictureText.getPicture().getUrl());
					break;
				}
				else if (zonePictureText.getVideo() != null && !TextUtils.isEmpty(zonePictureText.getVideo().getPictureUrl())) {
					shareUMImage = new UMImage(CardActivity.this, TopicUtils.convertPicPrefix(mContext, zonePictureText.getVideo().getPictureUrl()));
				}	 
			}
		}
		
		shareId = msgId;
		ShareDialog dialog = new ShareDialog(mContext, new ShareDialog.ShareListener() {
			
			@Override
			public void onClick(int id) {
				switch (id) {
				case R.id.img_wechat:
					if (!ShareUtil.isWeChatClientInstalled(CardActivity.this)) {
						ToastUtil.showMessage(CardActivity.this, getResources().getString(R.string.uninstalled_wechat));
						return;
					}
					isRn = false;
					sendShareNumBroadcast(true);
					shareUrl = Constant.Share.getCardUrl(uid, App.getInstance().VERSION, shareId, 1);
					TopicUtils.requestShare(CardActivity.this, uid, shareId, 3, 1, 1, 0, createTHttpPackageCommonParams(), null);
					ShareUtil.toWeChat(CardActivity.this, shareTitle, shareContent, shareUrl, shareUMImage, snsPostListener);
					break;
				case R.id.img_qq_friends:
					if (!ShareUtil.isWeChatClientInstalled(CardActivity.this)) {
						ToastUtil.showMessage(CardActivity.this, getResources().getString(R.string.uninstalled_wechat));
						return;
					}
					isRn = false;
					sendShareNumBroadcast(true);
					shareUrl = Constant.Share.getCardUrl(uid, App.getInstance().VERSION, shareId, 2);
					TopicUtils.requestShare(CardActivity.this, uid, shareId, 3, 1, 3, 0, createTHttpPackageCommonParams(), null);
					ShareUtil.toWeChatCircle(CardActivity.this, shareTitle, shareContent, shareUrl, shareUMImage, snsPostListener);
					break;
				case R.id.img_qq:
					if (!ShareUtil.isQQClientInstalled(CardActivity.this)) {
						ToastUtil.showMessage(CardActivity.this, getResources().getString(R.string.uninstalled_qq));
						return;
					}
					sendShareNumBroadcast(true);
					shareUrl = Constant.Share.getCardUrl(uid, App.getInstance().VERSION, shareId, 3);
					TopicUtils.requestShare(CardActivity.this, uid, shareId, 3, 1, 2, 0, createTHttpPackageCommonParams(), null);
					isRn = false;
					ShareUtil.toQQ(CardActivity.this, shareTitle, shareContent, shareUrl, shareUMImage, snsPostListener);
					break;
				// Copying the link does not change the share count and sends no share request.
				case R.id.img_link:
					shareUrl = Constant.Share.getCardUrl(uid, App.getInstance().VERSION, shareId, 4);
					StringUtil.CopeText(CardActivity.this, shareUrl);
					ToastUtil.showMessage(CardActivity.this, "链接已复制");
					break;
				default:
					break;
				}
				
			}
		});
		// The refresh entry is hidden in this dialog.
		dialog.hideRefresh();
		dialog.show();
	}
	
	SocializeListeners.SnsPostListener snsPostListener = new SocializeListeners.SnsPostListener() {
		
		@Override
		public void onStart() {
		}
		
		@Override
		public void onComplete(SHARE_MEDIA platform, int eCode,
				SocializeEntity entity) {
			// A result other than 200 counts as a failure. The platform maps to the same source
			// value passed at share time: 1 for WEIXIN, 2 for QQ and 3 for anything else.
			if (eCode != 200 && !isRn) {
				
				isRn = true;
				
				int source;
				if (platform == SHARE_MEDIA.WEIXIN) {
					source = 1;
				}
				else if (platform == SHARE_MEDIA.QQ) {
					source = 2;
				}
				else {
					source = 3;
				}
				
				sendShareNumBroadcast(false);
				TopicUtils.requestShare(CardActivity.this, uid, shareId, 5, 1, source, 0, createTHttpPackageCommonParams(), null);//分享失败时，再请求一次修订分享数据
			}
			
		}
		
	};
	
	/**
	 * Removes entries whose comment id is 0 from the caller's list in place; i-- keeps the next
	 * entry from being skipped. Null or empty lists are left as they are.
	 */
	private void filterData(List<TZoneComment> list) {
		if (!StringUtil.listIsEmpty(list)) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getCommentId() == 0) {
					list.remove(i);
					i--;
				}
			}
		}
	}
}
