/*
 * Plays the single video named by the "url" extra in a VideoView with standard media controls,
 * closes at once with a toast when the extra is empty, and pauses playback whenever the page
 * leaves the foreground.
 */
package cn.dorrarel.xxt2.activity.discovery.video;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.utils.ToastUtil;

/**
 * 视频播放页：播放上个页面传来的 "url"
 */
public class DiscoveryVideoActivity extends Activity {

	private VideoView mVideoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discovery_video_activity);
		mVideoView = (VideoView) findViewById(R.id.video_view);
		String url = getIntent().getStringExtra("url");
		if (TextUtils.isEmpty(url)) {
			ToastUtil.showMessage(this, "视频地址为空");
			finish();
			return;
		}
		mVideoView.setMediaController(new MediaController(this));
		// The extra is passed through Constant.toServerUrl before Uri.parse; start() is called
		// right away, and VideoView begins playing once the stream is prepared.
		mVideoView.setVideoURI(Uri.parse(Constant.toServerUrl(url)));
		mVideoView.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mVideoView != null) {
			mVideoView.pause();
		}
	}
}
