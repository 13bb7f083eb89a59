/*
 * Shows one image slot's download: onDownload switches between the progress bar and imageView,
 * stores the state as an Integer tag under R.id.download_state, and forwards each update to an
 * optional OnDownloadProgressListener with imageView's R.id.download_position tag. imageView,
 * progressView and click2Reload must be assigned before start or a failed download, because those
 * paths use them without null checks.
 */
package cn.dorrarel.xxt2.utils.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dorrarel.framework.net.OnDownloadProgressListener;
import cn.dorrarel.framework.util.Log;
import cn.dorrarel.xxt2.R;

public class DownloadView implements DownloadCallback {

	public static final int STATE_START = 0;
	public static final int STATE_DOWNLOADING = 1;
	public static final int STATE_DOWNLOAD_FINISHED = 2;
	public static final int STATE_DOWNLOAD_FAILED = 4;

	public ProgressBar progressView;
	public TextView click2Reload;
	public View layout;
	public ImageView imageView;
	public boolean showProgress = true;
	private OnDownloadProgressListener mListener;
	
	public void setOnDownloadProgressListener(OnDownloadProgressListener l) {
		mListener = l;
	}
	
	public void setProgress(long progress) {
	}

	public void setLength(long length) {
	}

	/**
	 * Clears the previous drawable and marks the slot as downloading before the first progress
	 * callback arrives.
	 */
	public void start() {
		imageView.setImageDrawable(null);
		imageView.setTag(R.id.download_state, STATE_DOWNLOADING);
		showProgress();
	}

	public void downFailed() {
		imageView.setImageResource(R.drawable.notice_old_pic2);
		click2Reload.setVisibility(View.VISIBLE);
		showImage();
	}

	public void showProgress() {
		progressView.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the image's layout space while the bar is shown.
		imageView.setVisibility(View.INVISIBLE);
		click2Reload.setVisibility(View.GONE);
	}

	public void showImage() {
		progressView.setVisibility(View.GONE);
		imageView.setVisibility(View.VISIBLE);
		click2Reload.setVisibility(View.GONE);
	}

	public void cancel() {
	}

	@Override
	public void onDownload(long length, long transforred, boolean finished,
			boolean error) {
		// On error the listener gets status 4, the same value as STATE_DOWNLOAD_FAILED, and the
		// download_state tag is left as it was.
		if (error) {
			// 失败
			progressView.setProgress(0);
			click2Reload.setVisibility(View.VISIBLE);
			showImage();
			downFailed();
			if (mListener != null) {
				mListener.onDownload(length, imageView.getTag(R.id.download_position), transforred, 4);
			}
		} else {
			Log.d("may", "length: " + length + ", transforred: " + transforred + ", finished: " + finished + ", error: " + error);
			// When progressView is unset, a non-error update does nothing beyond the log line.
			if (progressView != null) {
				if (finished) {
					progressView.setVisibility(View.GONE);
					imageView.setVisibility(View.VISIBLE);
					showImage();
					// The listener gets status 7 and then onFinish(null) before the tag becomes
					// STATE_DOWNLOAD_FINISHED, so during these calls it still reads the earlier
					// state.
					if (mListener != null) {
						mListener.onDownload(length, imageView.getTag(R.id.download_position), transforred, 7);
						mListener.onFinish(null);
					}
					imageView.setTag(R.id.download_state, STATE_DOWNLOAD_FINISHED);
				} else {
					showProgress();
					progressView.setVisibility(View.VISIBLE);
					imageView.setTag(R.id.download_state, STATE_DOWNLOADING);
					if (mListener != null) {
						mListener.onDownload(length, imageView.getTag(R.id.download_position), transforred, 1);
					}
				}
			}
		}
	}
}
