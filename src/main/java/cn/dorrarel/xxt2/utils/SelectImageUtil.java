/*
 * Picks a picture from the camera or the gallery for an Activity and hands the resulting file path
 * to selectedPicture, which does nothing here and can be overridden. doSeletePic launches an
 * intent with request code 0 or 1, matching DO_CAMERA_PIC and DO_PATH_PIC. The Activity must pass
 * that code and the result intent to onActivityResult, which dispatches on it. The source and
 * target paths travel through App between launch and result.
 */
package cn.dorrarel.xxt2.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.Constant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 相机拍照和相册文件管理工具类
 * 
 * 
 */
public class SelectImageUtil {
	/**
	 * 相机拍照
	 */
	public static final int DO_CAMERA_PIC = 0x000; 
	/**
	 * 本地相册
	 */
	public static final int DO_PATH_PIC = 0x001;
	/**
	 * 移除
	 */
	public static final int DO_REMOVE_PIC = 0x002; 
	/**
	 * 返回
	 */
	public static final int DO_PIC_BACK =0x003;
	/**
	 * 拍照裁剪
	 */
	public static final int  DO_CLIP_PIC=0x004;
	/**
	 * Must be an Activity: every intent launch and query casts it.
	 */
	private Context mContext;
	private App app;
	private ImageView mImageView;
	private String imageFilePath; // 拍照缓存图片
	private String selectPicPath;// 选中图片文件的地址
	/**
	 * Target path for a processed copy. Here it is only built and stored in App, never written.
	 */
	private String newFile;//压缩后图片地址
	/**
	 * 捕捉选中的bitmap
	 */
	public static Bitmap selectBitmap;
	/**
	 * 日志输出
	 */
	private static final String TAG = SelectImageUtil.class.getSimpleName();

	/**
	 * contructor
	 * 
	 * @param context
	 *            context
	 * @param mImageView
	 *            显示图片的控件
	 */
	public SelectImageUtil(Context context,ImageView mImageView) {
		// The cast throws ClassCastException for a non-Activity context.
		mContext = context;
		app = (App) ((Activity) mContext).getApplication();
		this.mImageView=mImageView;
	}
	/**
	 * 
	 * @param context
	 *            context
	 */
	public SelectImageUtil(Context context) {
		mContext = context;
		app = (App) ((Activity) mContext).getApplication();
	}
	/**
	 * 相册选择图片分发方法
	 * 
	 * @param which
	 */
	public void doSeletePic(int which) {
		// Other codes, including DO_PIC_BACK and DO_CLIP_PIC, do nothing.
		switch (which) {
			case DO_CAMERA_PIC:
				setToCamera();
				break;
			case DO_PATH_PIC:
				getPicForSDCard();
				break;
			case DO_REMOVE_PIC:
				// mImageView is set only by the two-argument constructor.
				mImageView.setImageResource(R.drawable.icon_user);
				break;		
		}
	}
	private void setToCamera() {
		if (ActivityTools.isSDCardExist()) {
			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE); // 照相
			FileUtil.makeDir(Constant.Common.YOUJIAOPIC_PATH);
			// currentTimeMillis is read twice, so for a first read T the files are T.jpg and
			// T'0.jpg, with T' possibly later than T.
			imageFilePath = new StringBuilder().append(Constant.Common.YOUJIAOPIC_PATH).append(File.separator).append(System.currentTimeMillis()).append(".jpg").toString();
			// Stored in App; doCameraPicResult reads the paths back from there, not from this
			// instance's fields.
			app.setImgpath(imageFilePath);
			newFile = new StringBuilder().append(Constant.Common.YOUJIAOPIC_PATH).append(File.separator).append(System.currentTimeMillis()).append("0.jpg").toString();
			app.setNewimgpath(newFile);
			File imageFile = new File(imageFilePath);
			
			Uri photoUri = Uri.fromFile(imageFile);
			 LogUtil.info("zzx", "imageFile=="+imageFile);
			// With EXTRA_OUTPUT, the camera writes the full image to imageFilePath, so the result
			// intent's data is not needed.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			// Request code 0 equals DO_CAMERA_PIC. A launch failure is only logged.
			try {
				((Activity) mContext).startActivityForResult(intent, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(mContext, "SD卡不存在,不能进行拍照功能..", Toast.LENGTH_SHORT)
					.show();
		}
	}
	/**
	 * Request code 1 equals DO_PATH_PIC; the chooser lets the user pick the gallery app.
	 */
	private void  getPicForSDCard(){
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");

		((Activity) mContext).startActivityForResult(
				Intent.createChooser(intent, "选择图片"), 1);

	}
	/**
	 * 分发onActivityResult
	 * 
	 * @param which
	 *            请求码
	 * @param data
	 */
	public void onActivityResult(int which, Intent data) {
		// Only the request code is checked; filtering cancelled results is left to the caller.
		switch (which) {
			case DO_CAMERA_PIC:// 拍照
				doCameraPicResult();
				break;
			case DO_PATH_PIC:
				doPathPicResult(which, data);
				break;
		}
	}
	/**
	 * 处理相册选择图片的结果
	 * 
	 * @param which
	 * @param data
	 */
	public void doPathPicResult(int which, Intent data) {
		// data must be non-null. When it has no Uri, its action string is parsed as one. When both
		// are missing, the method returns silently.
		Uri uri = data.getData();
		if (uri == null) {
			String action = data.getAction();
			if (action == null) {
				return;
			}
			uri = Uri.parse(action);
		}

		String[] proj = new String[] { MediaStore.Images.Media.DATA };
		// A null cursor ends the method with no message.
		Cursor cursor = ((Activity) mContext).managedQuery(uri, proj, null, null, null);
		if (cursor != null) {
			String path = null;
			try {
				// getColumnIndexOrThrow throws when the column is absent. The catch leaves path
				// null so the bitmap fallback runs.
				int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				if (cursor.moveToFirst()) {
					path = cursor.getString(columnIndex);
				}
			} catch (IllegalArgumentException e) {
				// 没有路径列时，下面改为读取位图另存
			}
			if (TextUtils.isEmpty(path)) {
				// 取不到文件路径，则读取位图保存到本地目录
				ContentResolver contentResolver = mContext.getContentResolver();
				try {
					// Decodes the whole image and saves it under YOUJIAOPIC_PATH/big/<millis>.jpg.
					// If decoding fails or returns null, path stays empty and the failure toast
					// follows.
					Bitmap bm = MediaStore.Images.Media.getBitmap(contentResolver, uri);
					if (bm != null) {
						path = new StringBuilder().append(Constant.Common.YOUJIAOPIC_PATH)
								.append(File.separator).append("big").append(File.separator)
								.append(System.currentTimeMillis()).append(".jpg").toString();
						BitmapUtil.saveBitmapToSDCard(bm, path);
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (!TextUtils.isEmpty(path)) {
				String extendName = FileUtil.getExtend(path);
				if (!TextUtils.isEmpty(extendName)) {
					// Keeps the part of extendName before its last dot: "ab.png" gives "ab", so
					// newFile becomes <dir>/<millis>ab.jpg.
					String extendName2 = extendName.substring(0,
							extendName.lastIndexOf("."));
					newFile = new StringBuilder()
							.append(Constant.Common.YOUJIAOPIC_PATH)
							.append(File.separator).append(System.currentTimeMillis())
							.append(extendName2).append(".jpg").toString();
					// Fills the same App slots the camera path uses: the source goes in imgpath
					// and the target in newimgpath.
					app.setNewimgpath(newFile);
					app.setImgpath(path);
					// The type is always DO_PATH_PIC here. selectPath is passed as null and the
					// source path as oldPath.
					selectedPicture(which, null, path);
				} else {
					ToastUtil.showMessage(mContext, "图片获取失败，请尝试其他图片");
				}
			} else {
				ToastUtil.showMessage(mContext, "图片获取失败，请尝试其他图片");
			}
		}
	}

	/**
	 * Takes both paths from App, where setToCamera left them, and passes the camera file on
	 * without checking that it exists.
	 */
	private void doCameraPicResult() {
		imageFilePath = app.getImgpath();
		 LogUtil.info("zzx", "imageFilePath=="+imageFilePath);
		newFile = app.getNewimgpath();
		 LogUtil.info("zzx", "newFile=="+newFile);
		selectedPicture(DO_CAMERA_PIC, null, imageFilePath);

	}

	/**
	 * 选中图片后的回调，默认不做处理
	 */
	public void selectedPicture(int type, String selectPath, String oldPath) {
	}

	//选中照片的地址
	public String getSelectPicPath() {
		// Changes only through setSelectPicPath.
		return selectPicPath;
	}

	public void setSelectPicPath(String selectPicPath) {
		this.selectPicPath = selectPicPath;
	}

}
