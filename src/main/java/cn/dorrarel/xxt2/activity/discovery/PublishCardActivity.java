/*
 * Composes a post (type 0) or a comment (type 1) from text plus up to MAX_PIC local images. The
 * image picker returns absolute paths that go into mPicList, and showPics rebuilds the thumbnail
 * strip from that list after every change. Publishing hands a copy of the data to
 * PageEnter.startPublishCardService and returns the same copy as the activity result, then closes
 * the screen without waiting for the upload.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.comm.photo.PhotoInfo;
import cn.dorrarel.xxt2.emoji.view.EmojiEditText;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.ToastUtil;

import com.qt.Apollo.TZoneTargeterObjcet;

import java.util.ArrayList;

/**
 * 发帖（type 0）或发评论（type 1）：写文字、选图片，点“发布”交给 PublishService 在后台上传和发送，
 * 并把这条（list、text、mid、time、receiver）作为结果返回，上个页面先以“发送中”显示。
 * extras：id（话题id或帖子id）、title、type、cid（回复的评论id）、receiver（回复的人）
 */
public class PublishCardActivity extends BaseActivity implements View.OnClickListener {

	/** 选图片的请求码 */
	private static final int REQUEST_CODE_PHOTO = 10;
	/** 最多几张图片 */
	public static final int MAX_PIC = 9;

	private EmojiEditText mEditText;
	private LinearLayout mPicLayout;
	private ImageView mAddImg;
	/**
	 * Absolute file paths in pick order; the thumbnail strip and the publish request are both
	 * built from this list.
	 */
	private ArrayList<String> mPicList = new ArrayList<String>();

	private long id;
	private int type;
	private long cid;
	/**
	 * Set only when the launching intent carried a receiver; it stays null for a plain post or
	 * comment.
	 */
	private TZoneTargeterObjcet receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.publish_card_activity);
		id = getIntent().getLongExtra("id", 0L);
		type = getIntent().getIntExtra("type", 0);
		cid = getIntent().getLongExtra("cid", 0L);
		if (getIntent().getSerializableExtra("receiver") != null) {
			receiver = (TZoneTargeterObjcet) getIntent().getSerializableExtra("receiver");
		}
		initViews();
	}

	private void initViews() {
		String title = getIntent().getStringExtra("title");
		if (!TextUtils.isEmpty(title)) {
			setTopTitle(title);
		} else {
			setTopTitle(type == 1 ? R.string.discovery_publish_comment_title : R.string.discovery_publish_title);
		}
		setRightTextButton(R.string.discovery_publish_btn);
		showRightTextButton();
		mEditText = (EmojiEditText) findViewById(R.id.edit);
		mPicLayout = (LinearLayout) findViewById(R.id.llay_pics);
		mAddImg = (ImageView) findViewById(R.id.img_add);
		mAddImg.setOnClickListener(this);
		if (receiver != null && !TextUtils.isEmpty(receiver.getTName())) {
			mEditText.setHint(getString(R.string.discovery_reply_hint, receiver.getTName()));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.img_add) {
			// Example: with 3 pictures chosen, the picker may return at most 6 more.
			if (mPicList.size() >= MAX_PIC) {
				ToastUtil.showMessage(this, R.string.last_img_size);
			} else {
				PageEnter.gotoPhotoActivity(this, MAX_PIC - mPicList.size(), REQUEST_CODE_PHOTO);
			}
		}
	}

	@Override
	protected void onRightTextButtonClick(Button v) {
		String text = mEditText.getText().toString().trim();
		// Either text or at least one picture is enough; the text is trimmed first, so whitespace
		// alone counts as empty.
		if (TextUtils.isEmpty(text) && mPicList.isEmpty()) {
			ToastUtil.showMessage(this, R.string.discovery_publish_empty_tips);
			return;
		}
		// 本地临时id（负数，列表据此显示“发送中/未发送”），发送成功后由服务器的id替换
		long time = System.currentTimeMillis();
		// The negative current time serves as a local id that cannot clash with positive server
		// ids; e.g. a time of 5000 ms gives mid -5000.
		long mid = -time;
		// A copy, so later changes to mPicList do not reach the service or the result intent.
		ArrayList<String> list = new ArrayList<String>(mPicList);
		PageEnter.startPublishCardService(this, list, text, id, type, mid, receiver, cid);

		Intent data = new Intent();
		data.putStringArrayListExtra("list", list);
		data.putExtra("text", text);
		data.putExtra("mid", mid);
		data.putExtra("time", time);
		if (receiver != null) {
			data.putExtra("receiver", receiver);
		}
		// The caller gets the same list, text, mid and time as the service, so it can show the
		// entry at once and match it by mid later.
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_PHOTO && resultCode == RESULT_OK && data != null) {
			ArrayList<PhotoInfo> infos = data.getParcelableArrayListExtra("list");
			if (infos != null) {
				for (PhotoInfo info : infos) {
					// Paths beyond the cap are dropped silently, as are empty ones.
					if (!TextUtils.isEmpty(info.getPath_absolute()) && mPicList.size() < MAX_PIC) {
						mPicList.add(info.getPath_absolute());
					}
				}
			}
			showPics();
		}
	}

	private void showPics() {
		// 加号之前的图片全部重建
		mPicLayout.removeViews(0, mPicLayout.getChildCount() - 1);
		int size = (int) (64 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < mPicList.size(); i++) {
			final String path = mPicList.get(i);
			ImageView img = new ImageView(this);
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.rightMargin = size / 8;
			img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 点图片去掉这张
					mPicList.remove(path);
					showPics();
				}
			});
			// Inserting at index i keeps the thumbnails in list order and always before the add
			// button.
			mPicLayout.addView(img, i, lp);
			UniversalImageLoadTool.disPlay("file://" + path, img, R.drawable.f2f2f2);
		}
		// Hiding the add button at MAX_PIC matches the cap check in onClick.
		mAddImg.setVisibility(mPicList.size() >= MAX_PIC ? View.GONE : View.VISIBLE);
	}

	@Override
	public void finish() {
		super.finish();
		// Applies to every way of closing this screen, including back, not only after publishing.
		overridePendingTransition(R.anim.fade_in_250, R.anim.pull_bottom_out);
	}
}
