/*
 * Previews a picture picked elsewhere, lets the user rotate it, and returns a saved copy to the
 * caller. onCreate reads the source path and the destination file from the launching intent and
 * starts LoadImgTask, which scales and saves the image off the UI thread and puts the result in
 * selectBitmap. The handler then draws that bitmap or switches to an empty-image state. Confirm
 * writes selectBitmap to the destination and returns its path with RESULT_OK, while the top-left
 * button returns RESULT_CANCELED.
 */
package cn.dorrarel.xxt2.activity.comm;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.BitmapUtil;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.ToastUtil;

public class DealPicActivity extends BaseActivity implements View.OnClickListener {
	private Bitmap selectBitmap = null;
	private String file = null;
	private int angle = 0;
	private float hh = 800, ww = 480;
	private Button confire;
	private Button leftBtn;
	private LinearLayout progressLy;
	private ImageView progress;
	private ImageView showimg;
	private ImageView noimg;
	private ImageButton trunImgBtn;
	private RelativeLayout confirely;
	/**
	 * Created on the UI thread, so its messages run there. Message 1000 hides the spinner and
	 * shows the current selectBitmap. Message 2000 shows the no-image drawable and hides the
	 * rotate button and the confirm bar, so a missing bitmap cannot be rotated or saved.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1000: {
				progressLy.setVisibility(View.GONE);
				showimg.setImageBitmap(selectBitmap);
				break;
			}
			case 2000: {
				noimg.setVisibility(View.VISIBLE);
				progressLy.setVisibility(View.GONE);
				confirely.setVisibility(View.GONE);
				trunImgBtn.setVisibility(View.GONE);
				noimg.setImageResource(R.drawable.no_img);
				progress.setBackgroundResource(R.drawable.no_img);
				break;
			}
			default:
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App app = (App)getApplicationContext();
		 hh=app.HEIGHT;
		 ww=app.WIDTH;
		setContentViewWithTop(R.layout.activity_dealpic);
		hideLeftIconButton();
		showLeftTextButton();
		this.setTopTitle("图片预览");
		confire = (Button) findViewById(R.id.confire);
		confire.setOnClickListener(this);
		leftBtn = (Button) findViewById(R.id.top_bar_left_btn_s);
		leftBtn.setOnClickListener(this);
		showimg = (ImageView) findViewById(R.id.showimg);
		trunImgBtn = (ImageButton) findViewById(R.id.trunImgBtn);
		trunImgBtn.setOnClickListener(this);
		progressLy = (LinearLayout) findViewById(R.id.progressLy);
		progress = (ImageView) findViewById(R.id.progressBar);
		noimg = (ImageView) findViewById(R.id.noimg);
		confirely = (RelativeLayout) findViewById(R.id.confirely);
		Intent i = getIntent();
		String path = i.getStringExtra("picPath");
		file = i.getStringExtra("newFile");
		app.setImgpath(path);
		app.setNewimgpath(file);
		new LoadImgTask(DealPicActivity.this, file, path).execute();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.trunImgBtn:
			if (angle == 270) {
				angle = 360;
			} else if (angle == 360) {
				angle = 90;
			} else if (angle == 90) {
				angle = 180;
			} else if (angle == 180) {
				angle = 270;
			}
			// The bitmap turns by a fixed 90 degrees on every tap, whatever angle holds, so four
			// taps bring it back to where it started.
			selectBitmap = BitmapUtil.rotaleBitmap(selectBitmap, 90);
			handler.sendEmptyMessage(1000);
			break;

		case R.id.confire:

			// The bitmap is saved before it is recycled, because a recycled Bitmap can no longer
			// be compressed. The path sent back is the same destination file the task wrote first.
			BitmapUtil.saveBitmapToSDCard(selectBitmap, file);
			BitmapUtil.recyleBitmap(selectBitmap);
			LogUtil.info("json", "UploadResult file= " + file);
			 Bundle b = new Bundle();
			 b.putString("path", file);
			 Intent intent = new Intent();
			 intent.putExtras(b);
			setResult(RESULT_OK, intent);
			finish();
			break;
		case R.id.top_bar_left_btn_s:
			Intent intent1 = new Intent();
			setResult(RESULT_CANCELED, intent1);
			finish();
			break;

		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	public class LoadImgTask extends AsyncTask<Void, Void, Boolean> {
		String file;
		String path;
		Bitmap b;
		private Context context;

		public LoadImgTask(Context ctx, String filepath, String srcPath) {
			this.context = ctx;
			this.file = filepath;
			this.path = srcPath;
		}

		boolean isSuccess = true;

		@Override
		protected void onPreExecute() {
			progressLy.setVisibility(View.VISIBLE);
			noimg.setVisibility(View.GONE);
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// Runs on a worker thread: the source is decoded through fitSizeImg with 2, and that
			// result is written to the destination file before any preview appears.
			b = BitmapUtil.fitSizeImg(path, 2);
			BitmapUtil.saveBitmapToSDCard(b, file);

			return isSuccess;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// Back on the UI thread, success is judged by the decoded bitmap b rather than the
			// returned flag. This is the only place the task hands its bitmap to selectBitmap.
			if (b == null) {
				ToastUtil.showMessage(context, "图片不存在或已损坏");
				handler.sendEmptyMessage(2000);
			} else {
				selectBitmap = b;
				handler.sendEmptyMessage(1000);
			}
		}
	}
}
