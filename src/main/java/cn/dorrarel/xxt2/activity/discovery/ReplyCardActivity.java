/*
 * Shows one card comment in a scroll view under a header view and lets the user praise it, open a
 * reply composer, delete it from the right title button, or share it. Praise state lives in
 * mEntity, and isPraised records the last successful change so that finish() can report it to the
 * caller with result 103. openShareDialog() and the header's clickListener both fill the share
 * fields (shareTitle, shareContent, shareUMImage, shareId) before any share target uses them.
 * snsPostListener sends a share record only when a share callback reports a code other than 200.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.emoji.view.EmojiTextView;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.ShareUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.ToastUtil;

import com.qt.Apollo.TZonePictureText;
import com.qt.Apollo.TZoneTargeterObjcet;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import java.util.UUID;

public class ReplyCardActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * onActivityResult handles only this request code: a RESULT_OK reply is passed through to this
	 * activity's caller, and the activity closes.
	 */
	private static final int REQUEST_CODE_01 = 1;
	/**
	 * Starts as an empty entity so the views still have something to read when no "entity" extra
	 * is supplied.
	 */
	private CardEntity mEntity = new CardEntity();
	private ScrollView scrollView;
	private CardHeaderView cardHeaderView;
	private String title = "";
	private Context mContext;
	/**
	 * A missing "commid" extra reads as 0, and any value of 0 or less hides the comment bar and
	 * builds the header with its flag set to true.
	 */
	private long commId;
	private long cardId;
	private RelativeLayout mPraiseRlly;
	private TextView mPriaseTv;
	/**
	 * -1 means no praise request has succeeded yet; after a success it holds 1 (praised) or 0
	 * (unpraised), and finish() reads it.
	 */
	private int isPraised = -1;
	private TZoneTargeterObjcet targeterObjcet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.reply_card_activity);
		mContext = this;
		initData();
		intViews();
	}

	/**
	 * Must run before intViews(), which reads commId, title, mEntity and targeterObjcet.
	 */
	private void initData() {
		uid = getCurrentIdentityId();
		commId = getIntent().getLongExtra("commid", 0);
		cardId = getIntent().getLongExtra("cardid", 0);
		// Null when the extra is absent; the value is used both as the top title and as the share
		// title.
		title = getIntent().getStringExtra("title");
		if (getIntent().getSerializableExtra("entity") != null) {
			mEntity = (CardEntity) getIntent().getSerializableExtra("entity");
		}
		if (getIntent().getSerializableExtra("receiver") != null) {
			targeterObjcet = (TZoneTargeterObjcet) getIntent()
					.getSerializableExtra("receiver");
		}
	}

	private void intViews() {
		setTopTitle(title);
		showRightIconButton();
		setRightIconBtnDrawableRight(R.drawable.found_more_selector);
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		mPraiseRlly = (RelativeLayout) findViewById(R.id.rlly_praise);
		mPriaseTv = (TextView) findViewById(R.id.txt_praise);
		// The flag is true when commId <= 0, e.g. commId 0 gives true and commId 12 gives false.
		cardHeaderView = new CardHeaderView(mContext, mEntity, commId > 0 ? false
				: true, targeterObjcet);
		// Share clicks inside the header fill the share fields and share directly, without opening
		// ShareDialog.
		cardHeaderView.setExtendClickListener(clickListener);
		scrollView.addView(cardHeaderView);
		LinearLayout editLayout = (LinearLayout) findViewById(R.id.llay_edit);
		findViewById(R.id.rlly_comm).setVisibility(View.GONE);

		findViewById(R.id.img_share).setOnClickListener(this);
		editLayout.setOnClickListener(this);
		mPraiseRlly.setOnClickListener(this);
		if (commId <= 0) {
			findViewById(R.id.llay_comment).setVisibility(View.GONE);
		}
		// Only status 1 marks the praise button as selected; every other value leaves it
		// unselected.
		if (1 == mEntity.getPraiseStatus()) {
			mPraiseRlly.setSelected(true);
		}
		changePraise();
		EmojiTextView ediTextView = (EmojiTextView) findViewById(R.id.txt_edit);
		ediTextView
				.setMovementMethod(EmojiTextView.LocalLinkMovementMethod.getInstance());
		// The hint text and left alignment are applied only when a sender exists and has a
		// non-empty name; otherwise the layout's defaults stay.
		if (mEntity.getSenderObject() != null) {
			if (!StringUtil.isNullOrEmpty(mEntity.getSenderObject()
					.getSenderName())) {
				ediTextView.setText(getString(R.string.discovery_comment_edit_hint,mEntity
						.getSenderObject().getSenderName()));
				editLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			}
		}
	}

	private void changePraise() {
		// Shows nothing for a count of 0 or less, so 0 displays an empty label while 5 is passed
		// through formatPraiseNums.
		mPriaseTv.setText(mEntity.getPraiseNums() > 0 ? TopicUtils
				.formatPraiseNums(mEntity.getPraiseNums()) : "");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The selected state flips at once, before the request. mEntity keeps its old status until
		// the server answers, so both callbacks can still read the pre-click status.
		case R.id.rlly_praise:
			if (mEntity.getPraiseStatus() != 1) {
				mPraiseRlly.setSelected(true);
			} else {
				mPraiseRlly.setSelected(false);
			}
			// Action 2 is sent when the card is not yet praised and 0 when it is; the request id
			// is the hash of a random UUID.
			TopicUtils.requestPraise(mContext, getCurrentIdentityId(), commId, mEntity.getPraiseStatus() !=  1 ? 2: 0,
					2, UUID.randomUUID().hashCode(),
					createTHttpPackageCommonParams(),
					new TopicUtils.OnHttpResponseListener() {

						@Override
						public void onHttpResponse(long requestId) {
							// On success the status flips from its old value: the count rises by
							// one when praising and falls by one when unpraising, never below 0.
							if (mEntity.getPraiseStatus() != 1) {
								isPraised = 1;
								mEntity.setPraiseStatus(1);
								mEntity.setPraiseNums(mEntity.getPraiseNums()+1);
							} else {
								isPraised = 0;
								mEntity.setPraiseStatus(0);
								mEntity.setPraiseNums(mEntity.getPraiseNums()>0 ?mEntity.getPraiseNums() -1  : 0 );
							}
							changePraise();
						}

						@Override
						public void onHttpException(long requestId) {
							// The status is still the old one here, so the selection is reset to
							// match it, undoing the change made on click.
							if (mEntity.getPraiseStatus() != 1) {
								mPraiseRlly.setSelected(false);
							} else {
								mPraiseRlly.setSelected(true);
							}
						}
					});
			break;
		case R.id.img_share:
			openShareDialog();
			break;
		case R.id.llay_edit:
			// When there is no sender, the target is passed on with no user id or name set.
			TZoneTargeterObjcet tarObjcet = new TZoneTargeterObjcet();
			// The target is filled only when the entity has a sender.
			if (mEntity.getSenderObject() != null) {
				tarObjcet.setTuid(mEntity.getSenderObject().getSenderId());
				tarObjcet.setTName(mEntity.getSenderObject().getSenderName());
			}
			PageEnter.gotoPublishCardActivity(this, "", 1, cardId,
					tarObjcet, 1, commId);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_CODE_01:
			if (Activity.RESULT_OK == resultCode) {
				setResult(Activity.RESULT_OK, data);
				finish();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onRightIconButtonClick(Button right) {
		super.onRightIconButtonClick(right);
		TopicUtils topicUtils = new TopicUtils();
		topicUtils.showDelRepDialog(mContext, uid,
				mEntity.getSenderObject() != null && mEntity.getSenderObject().getSenderId()
						.equals(getCurrentIdentityId()), commId,
				TopicUtils.Type.COMMENT, createTHttpPackageCommonParams(),
				new TopicUtils.OnHttpResponseListener() {

					@Override
					public void onHttpResponse(long result) {
						// Broadcasts a "del" event carrying the comment id and the COMMENT type
						// value, then returns 101. If a praise change succeeded earlier, finish()
						// replaces this with 103.
						Intent intent = new Intent();
						intent.setAction("cn.dorrarel.xxt2.activity.setting.personal_receiver");
						intent.putExtra("type", "del");
						intent.putExtra("id", commId);
						intent.putExtra("flag", TopicUtils.Type.COMMENT.getValue());
						sendBroadcast(intent);
						setResult(101, getIntent());
						ReplyCardActivity.this.finish();
					}

					@Override
					public void onHttpException(long result) {
						ToastUtil.showMessage(mContext, R.string.delete_failure);
					}
				});
	}

	@Override
	public void finish() {
		// The starting intent is reused as the result, with "ispraised" added only when a praise
		// request has succeeded.
		if (-1 != isPraised) {
			Intent intent = getIntent();
			intent.putExtra("ispraised", isPraised);
			setResult(103, intent);
		}
		super.finish();
		// Runs after super.finish() so the slide-out animation replaces the default exit
		// transition.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	/**
	 * Builds the share data the same way as openShareDialog(), then shares straight to the target
	 * for the clicked view id. The channel numbers passed to getCardUrl are 1, 2 and 3 for the
	 * three targets.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			shareUMImage = new UMImage(ReplyCardActivity.this,
					R.drawable.share);
			shareTitle = title;
			shareContent = getResources().getString(R.string.discovery_share_image_title);
			// The first piece with non-empty text becomes the content; if none has text, the
			// string resource is kept.
			for (TZonePictureText zonePictureText : mEntity.getContent()
					.getContent()) {
				if (!TextUtils.isEmpty(zonePictureText.getText())) {
					shareContent = zonePictureText.getText();
					break;
				}
			}
			// The first piece with a non-empty picture URL supplies the image, built as the stored
			// "QiNiuUrl" base followed by that URL; if none has one, the bundled drawable is kept.
			for (TZonePictureText zonePictureText : mEntity.getContent()
					.getContent()) {
				if (zonePictureText
						.getPicture() != null&&!TextUtils.isEmpty(zonePictureText
								.getPicture().getUrl())) {

					shareUMImage = new UMImage(
							ReplyCardActivity.this,
							noClearPreHelper.getString("QiNiuUrl",
									"http://qiniu-cdn.example/")
									+ zonePictureText
											.getPicture().getUrl());
					break;
				}
			}
			shareId = commId;
			switch (v.getId()) {
			case R.id.img_wei:
				if (!ShareUtil.isWeChatClientInstalled(ReplyCardActivity.this)) {
					ToastUtil.showMessage(ReplyCardActivity.this,
							R.string.uninstalled_wechat);
					return;
				}
				// 微信
				shareUrl = Constant.Share.getCardUrl(uid,
						App.getInstance().VERSION, shareId, 1);
				ShareUtil.toWeChat(ReplyCardActivity.this, shareTitle,
						shareContent, shareUrl, shareUMImage,
						snsPostListener);
				break;
			case R.id.img_friends:
				if (!ShareUtil.isWeChatClientInstalled(ReplyCardActivity.this)) {
					ToastUtil.showMessage(ReplyCardActivity.this,
							R.string.uninstalled_wechat);
					return;
				}
				// 微信朋友圈
				shareUrl = Constant.Share.getCardUrl(uid,
						App.getInstance().VERSION, shareId, 2);
				ShareUtil.toWeChatCircle(ReplyCardActivity.this, shareTitle,
						shareContent, shareUrl, shareUMImage,
						snsPostListener);
				break;
			case R.id.img_tencent_qq:
				if (!ShareUtil.isQQClientInstalled(ReplyCardActivity.this)) {
					ToastUtil.showMessage(ReplyCardActivity.this,
							R.string.uninstalled_qq);
					return;
				}
				// QQ
				shareUrl = Constant.Share.getCardUrl(uid,
						App.getInstance().VERSION, shareId, 3);
				ShareUtil.toQQ(ReplyCardActivity.this, shareTitle,
						shareContent, shareUrl, shareUMImage,
						snsPostListener);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Set in initData() from the current identity; used for share URLs and share records.
	 */
	String uid;
	long shareId;
	String shareTitle = "";
	String shareContent = "";
	String shareUrl = "";
	UMImage shareUMImage = null;
	/**
	 * Shared by every share call in this activity.
	 */
	SocializeListeners.SnsPostListener snsPostListener = new SocializeListeners.SnsPostListener() {

		@Override
		public void onStart() {
		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int eCode,
				SocializeEntity entity) {
			if (eCode != 200) {
				int useType;
				// A platform maps to a use type of 1, 2 or 3, and the record is sent with the
				// values 5 and 2 and a null listener, so its result is ignored.
				if (platform == SHARE_MEDIA.WEIXIN) {
					useType = 1;
				} else if (platform == SHARE_MEDIA.QQ) {
					useType = 2;
				} else {
					useType = 3;
				}
				TopicUtils.requestShare(ReplyCardActivity.this, uid, shareId, 5, 2,
						useType, 0, createTHttpPackageCommonParams(), null);
			}
		}

	};

	/**
	 * Fills the share fields, then opens ShareDialog with its refresh row hidden.
	 */
	private void openShareDialog() {
		shareUMImage = new UMImage(this, R.drawable.share);
		shareTitle = title;
		shareContent = getResources().getString(R.string.discovery_share_image_title);
		for (TZonePictureText zonePictureText : mEntity.getContent()
				.getContent()) {
			if (!TextUtils.isEmpty(zonePictureText.getText())) {
				shareContent = zonePictureText.getText();
				break;
			}
		}
		for (TZonePictureText zonePictureText : mEntity.getContent()
				.getContent()) {
			if (zonePictureText.getPicture() != null
					&&!TextUtils.isEmpty(zonePictureText.getPicture().getUrl())) {

				shareUMImage = new UMImage(
						ReplyCardActivity.this,
						noClearPreHelper.getString("QiNiuUrl",
								"http://qiniu-cdn.example/")
								+ zonePictureText
										.getPicture().getUrl());
				break;
			}
		}
		shareId = commId;
		// Each target records the share with 3 and 2 right after starting it, using its own use
		// type (1, 2 or 3), and passes its own channel number to getCardUrl. The link target skips
		// the install check and only copies the URL to the clipboard.
		ShareDialog shareDialog = new ShareDialog(mContext,
				new ShareDialog.ShareListener() {

					@Override
					public void onClick(int id) {
						switch (id) {
						case R.id.img_wechat:
							if (!ShareUtil
									.isWeChatClientInstalled(ReplyCardActivity.this)) {
								ToastUtil.showMessage(ReplyCardActivity.this,
										R.string.uninstalled_wechat);
								return;
							}
							shareUrl = Constant.Share.getCardUrl(uid,
									App.getInstance().VERSION, shareId, 1);
							ShareUtil
									.toWeChat(ReplyCardActivity.this, shareTitle,
											shareContent, shareUrl, shareUMImage,
											snsPostListener);
							TopicUtils.requestShare(ReplyCardActivity.this, uid,
									shareId, 3, 2, 1, 0,
									createTHttpPackageCommonParams(), null);
							break;
						case R.id.img_qq:
							if (!ShareUtil
									.isQQClientInstalled(ReplyCardActivity.this)) {
								ToastUtil.showMessage(ReplyCardActivity.this,
										R.string.uninstalled_qq);
								return;
							}
							// QQ
							shareUrl = Constant.Share.getCardUrl(uid,
									App.getInstance().VERSION, shareId, 3);
							ShareUtil.toQQ(ReplyCardActivity.this, shareTitle,
									shareContent, shareUrl, shareUMImage,
									snsPostListener);
							TopicUtils.requestShare(ReplyCardActivity.this, uid,
									shareId, 3, 2, 2, 0,
									createTHttpPackageCommonParams(), null);
							break;
						case R.id.img_qq_friends:
							if (!ShareUtil
									.isWeChatClientInstalled(ReplyCardActivity.this)) {
								ToastUtil.showMessage(ReplyCardActivity.this,
										R.string.uninstalled_wechat);
								return;
							}
							// 微信朋友圈
							shareUrl = Constant.Share.getCardUrl(uid,
									App.getInstance().VERSION, shareId, 2);
							ShareUtil.toWeChatCircle(ReplyCardActivity.this,
									shareTitle, shareContent, shareUrl,
									shareUMImage, snsPostListener);
							TopicUtils.requestShare(ReplyCardActivity.this, uid,
									shareId, 3, 2, 3, 0,
									createTHttpPackageCommonParams(), null);
							break;
						case R.id.img_link:
							// 链接
							shareUrl = Constant.Share.getCardUrl(uid,
									App.getInstance().VERSION, shareId, 4);
							StringUtil.CopeText(ReplyCardActivity.this, shareUrl);
							ToastUtil.showMessage(ReplyCardActivity.this,
									R.string.url_already_copy);
							break;
						}

					}
				});
		// Must be called after construction, because the dialog's views are inflated in its
		// constructor.
		shareDialog.hideRefresh();
		shareDialog.show();
	}
}
