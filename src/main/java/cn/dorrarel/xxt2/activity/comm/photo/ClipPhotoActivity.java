/*
 * Lets the user crop the image whose path arrives in the "path" extra, shown in a ClipImageLayout.
 * Confirming writes the crop to a new file under the app picture directory and returns that file's
 * path in a "path" result extra with RESULT_OK. The left button finishes with no result set.
 */
package cn.dorrarel.xxt2.activity.comm.photo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.widget.ClipImageLayout;

import java.io.File;

public class ClipPhotoActivity extends BaseActivity {
	
	private ClipImageLayout mImageLayout;
	private String mPhotoPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.clip_photo_activity);
		initViews();
		initData();
		initTitle();
	}
	
	private void initViews(){
		mImageLayout = (ClipImageLayout) findViewById(R.id.clipImageLayout);
	}
	
	private void initData(){
		mPhotoPath = "";
		mPhotoPath = getIntent().getStringExtra("path");
		if(mPhotoPath == null)
			mPhotoPath = "";
		// finish() does not end onCreate, so setImagepath below still runs, with the empty path.
		if(mPhotoPath.equals(""))
			finish();
		mImageLayout.setImagepath(mPhotoPath);
	}
	
	private void initTitle(){
		setTopTitle("");
		showRightTextButton();
		setRightTextButton(R.string.sure);
	}
	
	@Override
	protected void onRightTextButtonClick(Button v) {
		// The file name is the current millisecond count followed by "0.jpg"; for a count of 1234
		// the name is 12340.jpg.
		String path = Constant.Common.YOUJIAOPIC_PATH + File.separator + System.currentTimeMillis() + "0.jpg";
		File file = new File(Constant.Common.YOUJIAOPIC_PATH);
		// mkdirs creates the directory and any missing parents before clip writes into it.
		if(!file.exists()){
			file.mkdirs();
		}
		
		mImageLayout.clip(path);
		Intent intent = new Intent();
		intent.putExtra("path", path);
		setResult(RESULT_OK,intent);
		finish();
	}
	@Override
	protected void onLeftTextButtonClick(Button v) {
		finish();
	}

}
