/*
 * Full-width dialog anchored to the bottom of the screen that lists share targets and passes the
 * id of the clicked target to a ShareListener. Any click on a view with a listener dismisses the
 * dialog, including cancel. The icons for uninstalled apps are greyed out and made unclickable,
 * based on the TopicUtils install checks.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import cn.dorrarel.xxt2.R;

import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

public class ShareDialog extends Dialog implements View.OnClickListener {

	private Context mContext;
	private ShareListener listener;
	/**
	 * init() runs before the listener is stored, but clicks can only arrive once the dialog is
	 * shown, by which time the listener is set.
	 */
	public ShareDialog(Context context,ShareListener listener) {
		super(context, R.style.share_dialog);
		this.mContext = context;
		init(mContext);
		setCanceledOnTouchOutside(true);

		this.listener = listener;
	}

	public void setData(Activity context, String shareTitle,
			String shareContent, String shareUrl, UMImage umImage,
			SocializeListeners.SnsPostListener snsPostListener) {

	}

	private void init(Context context) {
		mContext = context;
		View view = View
				.inflate(mContext, R.layout.share_dialog_layout, null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// Forces the content to the display's pixel width, so the dialog spans the whole screen.
		params.width = context.getResources().getDisplayMetrics().widthPixels;
		setContentView(view, params);

		ImageView imgFriends = (ImageView) findViewById(R.id.img_qq_friends);
		ImageView imgqq = (ImageView) findViewById(R.id.img_qq);
		ImageView imgwechat = (ImageView) findViewById(R.id.img_wechat);
		imgFriends.setOnClickListener(this);
		imgqq.setOnClickListener(this);
		imgwechat.setOnClickListener(this);
		findViewById(R.id.img_link).setOnClickListener(this);
		findViewById(R.id.img_refresh).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);

		// setClickable(false) has to come after setOnClickListener, which makes a view clickable
		// again.
		if (!TopicUtils.isInstallWeChatAndFriends(mContext)) {
			imgFriends.setImageResource(R.drawable.icon_friends_no);
			imgwechat.setImageResource(R.drawable.icon_wechat_no);
			imgFriends.setClickable(false);
			imgFriends.setFocusable(false);
			imgwechat.setClickable(false);
			imgwechat.setFocusable(false);
		}
		if (!TopicUtils.isInstallQQ(mContext)) {
			imgqq.setImageResource(R.drawable.found_icon_qq_no);
			imgqq.setClickable(false);
			imgqq.setFocusable(false);
		}
	}

	/**
	 * Works only after construction, because init() inflates the content view.
	 */
	public void hideRefresh() {
		findViewById(R.id.llay_refresh).setVisibility(View.GONE);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onClick(View v) {
		// Only these five ids reach the listener; cancel and any other click fall through to
		// dismiss(), which runs after the callback.
		switch (v.getId()) {
		case R.id.img_wechat:
		case R.id.img_qq:
		case R.id.img_qq_friends:
		case R.id.img_link:
		case R.id.img_refresh:
			if (listener != null) {
				listener.onClick(v.getId());
			}
			break;
		}
		dismiss();
	}

	@Override
	public void show() {
		// Gravity and animation are set on the window on each show(), before super.show().
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.share_style);
		super.show();
	}

	/**
	 * Replaces the listener given to the constructor; passing null stops clicks from being
	 * forwarded.
	 */
	public void setOnShareListener(ShareListener lsn) {
		this.listener = lsn;
	}

	public interface ShareListener {
		/**
		 * R.id.img_wechat R.id.img_qq R.id.img_qq_friends
		 * R.id.img_link R.id.img_refresh
		 * 
		 * @param id id of the clicked view
		 */
		public void onClick(int id);
	}
}
