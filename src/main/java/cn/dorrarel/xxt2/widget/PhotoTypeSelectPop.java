/*
 * Offers a choice between camera and local photos in a popup anchored to a view, and reports the
 * choice through OnPhotoSelectListener. Each button carries a Runnable in its tag. onClick posts
 * that Runnable to the handler, which dismisses the popup and reports TYPE_CAMERA or TYPE_PHOTO.
 * An anchor that already has a tag gets no popup and reports TYPE_SHOW instead.
 */
package cn.dorrarel.xxt2.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.App;

/**
 * <p>
 * 标题：照片来源
 * </p>
 * <p>
 * 功能概要：照片来源
 * </p>
 * 
 * 
 */
public class PhotoTypeSelectPop implements View.OnClickListener {
	public static final int TYPE_CAMERA = 0x1;
	public static final int TYPE_PHOTO = 0x2;

	public interface OnPhotoSelectListener {
		public void onPhotoSelected(int type);
	}
	public static final int TYPE_SHOW = 0x3;

	/**
	 * The handler is created with the object, so it posts to the looper of the constructing
	 * thread.
	 */
	private Handler mHandler = new Handler();
	private final LayoutInflater mInflater;

	public PhotoTypeSelectPop(Activity context) {
		super();
		mInflater = LayoutInflater.from(context);
	}

	private View getView() {
		View v = mInflater.inflate(R.layout.photo_type_select_pop, null);
		initListener(v, R.id.publish_camerPic, cameraAction());
		initListener(v, R.id.publish_localPic, photoAction());
		return v;
	}

	/**
	 * Tags the button with its action so that the shared onClick can find it without a separate
	 * listener per button.
	 */
	private View initListener(View v, int id, Runnable r) {
		View actionBtn = v.findViewById(id);
		actionBtn.setTag(r);
		actionBtn.setOnClickListener(this);
		return actionBtn;
	}

	public void show(final View view, boolean postFlag) {
		dismiss();
		if (view.getTag() != null) {
			if (mSelectListener != null) {
				mSelectListener.onPhotoSelected(TYPE_SHOW);
			}
		} else {
			View v = getView();

			mPopup = new PopupWindow(v, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			mPopup.setOutsideTouchable(false);
			mPopup.setBackgroundDrawable(new BitmapDrawable());
			mPopup.setFocusable(true);
			// The vertical offset pulls the popup up from the anchor's bottom edge, e.g. -240 px
			// at density 2.
			final int y = (int) (-120 * App.getInstance().PIXEL_DENSITY);
			if (postFlag) {
				// Delayed by 500ms when postFlag is set. The task shows the popup only if it is
				// still the current one when the task runs.
				final PopupWindow popup = mPopup;
				mHandler.postDelayed(new Runnable() {
					public void run() {
						if (popup == mPopup) {
							popup.showAsDropDown(view, 0, y);
						}
					}
				}, 500);
			} else {
				mPopup.showAsDropDown(view, 0, y);
			}
		}

	}

	public void dismiss() {
		if (mPopup != null && mPopup.isShowing()) {
			mPopup.dismiss();
		}
		// Clearing mPopup also makes any pending delayed show skip, because its identity check
		// then fails.
		mPopup = null;
	}

	private Runnable cameraAction() {
		return new Runnable() {

			@Override
			public void run() {
				dismiss();
				if (mSelectListener != null) {
					mSelectListener.onPhotoSelected(TYPE_CAMERA);
				}
			}
		};
	}

	public Runnable photoAction() {
		return new Runnable() {

			@Override
			public void run() {
				dismiss();
				if (mSelectListener != null) {
					mSelectListener.onPhotoSelected(TYPE_PHOTO);
				}
			}
		};
	}

	private OnPhotoSelectListener mSelectListener;
	private PopupWindow mPopup;

	/**
	 * The listener may be null; every notification checks for it.
	 */
	public void setOnPhotoSelectListener(OnPhotoSelectListener l) {
		mSelectListener = l;
	}

	@Override
	public void onClick(View v) {
		Object o = v.getTag();
		if (o instanceof Runnable) {
			// Posting runs the action on a later handler turn, after this click dispatch has
			// returned.
			mHandler.post((Runnable) o);
		}
	}

}
