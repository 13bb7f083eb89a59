/*
 * Shows a splash advert for about three seconds, with a countdown label that doubles as a skip
 * button. onCreate reads the cached picture name and target URL from preferences and loads the
 * image from the local picture folder. It then starts two timers: the handler redraws the label
 * once a second, and a background thread sleeps three seconds before finishing the page. Tapping
 * the image opens the ad target, and tapping the label just closes the page. Both taps clear
 * needFinish, so the timer thread does not finish the page a second time.
 */
package cn.dorrarel.xxt2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.utils.BitmapUtil;

import java.io.File;

public class AdActivity extends Activity {
	private ImageView imageView;
	private TextView textView1;
	protected PreferencesHelper mPreHelper;
	private Thread myThread;
	int count = 3;
	/**
	 * Each message 1 shows count, decrements it and schedules itself again a second later;
	 * starting from 3, the label reads 3, 2, 1, then count is 0 and the chain stops.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (1 == msg.what && count > 0) {
				textView1.setText(count + " S  跳过");
				count--;
				// 延迟1秒后再次发送消息，刷新倒计时
				handler.sendEmptyMessageDelayed(1, 1000);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad);
		mPreHelper = new PreferencesHelper(this);

		imageView = (ImageView) findViewById(R.id.image);
		textView1 = (TextView) findViewById(R.id.textView1);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The stored ad URL and the user id go to TopicUtils; a null intent opens nothing,
				// but the page still closes.
				Intent intent = TopicUtils.getSkipIntent(AdActivity.this,
						3,
						mPreHelper.getString(
								"RespConfigCenterGetLoadingAd_url",
								""), mPreHelper.getId());
				if (intent != null) {
					startActivity(intent);
				}
				finish();
				// Tells the sleeping thread that the page is already closed.
				needFinish = false;
			}
		});
		textView1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				needFinish = false;
			}
		});
		initData();
		String pic = mPreHelper.getString(
				"RespConfigCenterGetLoadingAd_pic", "");
		// An empty stored name means no picture was cached, so the image view keeps its layout
		// default.
		if (!TextUtils.isEmpty(pic)) {
			String path = Constant.Common.YOUJIAOPIC_PATH+File.separator+pic;
			Bitmap bitmap;
			try {
				bitmap = BitmapUtil.readBitMap(path);
				imageView.setImageBitmap(bitmap);
			} catch (Exception e) {//图片不存在，或者读取该路径发生异常
				e.printStackTrace();
			}
		}
		 doSkipActivity();
	}

	private void initData() {
	}

	@Override
	protected void onDestroy() {
		// Drops the bitmap reference before the view is destroyed.
		if (imageView != null) {
			imageView.setImageBitmap(null);
			imageView = null;
		}
		super.onDestroy();
	}

	/**
	 * Cleared by either click handler and read by the three-second thread, which calls finish only
	 * while it is still true.
	 */
	private boolean needFinish = true;

	@Override
	protected void onPause() {
		super.onPause();
	}

	// 开始倒计时，3秒后关闭广告页
	private void doSkipActivity() {
		handler.sendEmptyMessage(1);
		myThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// 使用了Thread类的sleep方法来使加载画面停止3秒
					Thread.sleep(3000);
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (needFinish) {
					AdActivity.this.finish();// finish此广告界面
				}
			}
		});

		myThread.start();// 开始线程
	}

}
