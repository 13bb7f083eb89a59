/*
 * Header view filled from a TZonePersonCopy via update, which the constructor also calls; update
 * can be called again with fresh data. The like text serves two modes, chosen by isMine. On one's
 * own page it opens UserLikeListActivity. On someone else's page it flips the like state in the
 * held copy, redraws, and tells OnLikeListener, whose caller later reports back through
 * likeSuccessOrFail and changeLikeStatus.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.activity.setting.biz.TZonePersonCopy;
import cn.dorrarel.xxt2.utils.ToastUtil;

import com.qt.Apollo.TUserLabel;
import com.qt.Apollo.TZonePerson;

/**
 * 个人主页的列表头：头像、名字、简介、标签和赞。看别人的主页时点赞/取消赞（先改显示，
 * 结果由 PersonalActivity 交回）；看自己的主页时点赞数进入赞过我的人（UserLikeListActivity）。
 * 没有动态时显示空提示。
 */
public class PersonalHeaderView extends LinearLayout implements View.OnClickListener {

	public interface OnLikeListener {
		/** likeStatus：点击后的状态，1 赞，0 未赞 */
		void onLikeListener(int likeStatus);
	}

	private final String mUid;
	/**
	 * The last data passed to update. onClick writes the new like status back into it, so it
	 * decides the next toggle.
	 */
	private TZonePersonCopy mPersonCopy;
	private final OnLikeListener mListener;
	private final ImageView mPhoto;
	private final TextView mName;
	private final TextView mDesc;
	private final TextView mLabels;
	private final TextView mLike;
	private final View mNoLlay;

	public PersonalHeaderView(Context context, String uid, TZonePersonCopy personCopy, OnLikeListener listener) {
		super(context);
		this.mUid = uid;
		this.mListener = listener;
		inflate(context, R.layout.layout_personal_header, this);
		mPhoto = (ImageView) findViewById(R.id.personal_photo);
		mName = (TextView) findViewById(R.id.personal_name);
		mDesc = (TextView) findViewById(R.id.personal_desc);
		mLabels = (TextView) findViewById(R.id.personal_labels);
		mLike = (TextView) findViewById(R.id.personal_like);
		mNoLlay = findViewById(R.id.personal_no_llay);
		mLike.setOnClickListener(this);
		// Runs last, after all child views are found, because update writes into them.
		update(personCopy);
	}

	/**
	 * This is one's own page when the person's uid equals mUid ignoring case; it is false while no
	 * person is loaded.
	 */
	private boolean isMine() {
		return mPersonCopy != null && mPersonCopy.getPerson() != null
				&& mPersonCopy.getPerson().getUid().equalsIgnoreCase(mUid);
	}

	public void update(TZonePersonCopy personCopy) {
		this.mPersonCopy = personCopy;
		// With no person, only the like text is hidden; name, photo and the other fields keep
		// whatever an earlier update set.
		if (personCopy == null || personCopy.getPerson() == null) {
			mLike.setVisibility(View.INVISIBLE);
			return;
		}
		TZonePerson person = personCopy.getPerson();
		UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(getContext(), person.getPhoto()), mPhoto,
				R.drawable.icon_user, 360);
		mName.setText(person.getName());
		mDesc.setText(TextUtils.isEmpty(person.getUserdesc()) ? getContext().getString(R.string.personal_no_desc_setting)
				: person.getUserdesc());
		// Labels are joined with two spaces, so "A" and "B" become "A  B". With no labels the row
		// is removed from the layout.
		StringBuilder labels = new StringBuilder();
		if (person.getVLabels() != null) {
			for (TUserLabel label : person.getVLabels()) {
				if (labels.length() > 0) {
					labels.append("  ");
				}
				labels.append(label.getText());
			}
		}
		mLabels.setText(labels);
		mLabels.setVisibility(labels.length() > 0 ? View.VISIBLE : View.GONE);
		mLike.setVisibility(View.VISIBLE);
		setLikeStatusByPerson(personCopy.getLikeStatus(), personCopy.getLiekNums());
	}

	/** 服务器返回的赞状态和赞数 */
	public void setLikeStatusByPerson(int likeStatus, int likeNums) {
		// Selected only when the status is 1. One's own page always uses the "liked me" string
		// with the count; other pages pick the liked or not-liked string by status.
		mLike.setSelected(1 == likeStatus);
		mLike.setText(getContext().getString(isMine() ? R.string.personal_like_me_setting
				: (1 == likeStatus ? R.string.personal_liked_setting : R.string.personal_like_setting), likeNums));
	}

	/** 只改显示的赞状态（点击时先改，失败时改回） */
	public void changeLikeStatus(int likeStatus) {
		if (mPersonCopy == null) {
			return;
		}
		// Keeps the stored count, so the number shown does not change on a local toggle.
		setLikeStatusByPerson(likeStatus, mPersonCopy.getLiekNums());
	}

	/** 点赞/取消赞的结果：失败时提示 */
	public void likeSuccessOrFail(boolean isLike, boolean success) {
		// Only reports failure; a success shows nothing, and nothing is reverted here.
		if (!success) {
			ToastUtil.showMessage(getContext(), isLike ? R.string.personal_like_fail_setting
					: R.string.personal_unlike_fail_setting);
		}
	}

	public void setNoLlayVisiable(int visibility) {
		mNoLlay.setVisibility(visibility);
	}

	public int getTotalHeight() {
		// Zero until the view has been laid out.
		return getHeight();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() != R.id.personal_like || mPersonCopy == null || mPersonCopy.getPerson() == null) {
			return;
		}
		if (isMine()) {
			getContext().startActivity(new Intent(getContext(), UserLikeListActivity.class));
			return;
		}
		// Toggles the status: 1 becomes 0, and any other value becomes 1.
		int status = 1 == mPersonCopy.getLikeStatus() ? 0 : 1;
		mPersonCopy.setLikeStatus(status);
		changeLikeStatus(status);
		if (mListener != null) {
			mListener.onLikeListener(status);
		}
	}
}
