/*
 * Full-screen dialog that pages through a list of PhotoInfo images in a ViewPager and, depending
 * on Type, lets the user delete the current image, toggle its selection up to a limit, or save its
 * loaded bitmap to the DCIM folder and the media store. Its views exist only after onCreate, which
 * runs on the first show(), so setPicList must come after show(). The shared index curr follows
 * the visible page and is read by the click handlers and the save task. The bmp cache is filled by
 * the image loader per page position, and PicListener reports completion, deletion, selection
 * changes and saves.
 */
package cn.dorrarel.xxt2.activity.comm.photo;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.activity.login.LoginDialog;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.utils.BitmapUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.SettingDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PicPreviewDialog extends Dialog implements View.OnClickListener {

	/**
	 * Chooses the right-button label and action: DEL deletes, CHOOSE toggles selection, and BROWSE
	 * and BROWSE_UPNAME save, with BROWSE_UPNAME also showing the uploader line.
	 */
	public enum Type {
		DEL,CHOOSE,BROWSE,BROWSE_UPNAME;
	}
	
	private Context context = null;
	private ViewPager viewPager = null;
	private TextView mTitleTv;
	private Button mLeftBtn;
	private Button mRightBtn;
	private TextView mCompleteTv;
	private TextView mCountsTv;
	//相册原图上传提示
	private TextView mUploadTv;
	private RelativeLayout mBottomLayer;
	//图片数组
	private List<PhotoInfo> picUrlList = new ArrayList<PhotoInfo>();
	/**
	 * Bitmaps handed over by the image loader, keyed by page position; a save needs an entry for
	 * curr.
	 */
	private SparseArray<Bitmap> bmp = new SparseArray<Bitmap>();
	//适配器
	private ImageAdapter adapter = null;
	private Type mType;
	/**
	 * Index of the visible page, updated on page change and after a deletion.
	 */
	private int curr = 0;
	private int selCount;
	private int maxCount;
	private SettingDialog dialog;
	public WaitingDialog waitingDialog;

	/**
	 * Uses the photo_dialog style by default.
	 */
	public PicPreviewDialog(Context context) {
		super(context, R.style.photo_dialog);
		this.context=context;
	}

	public PicPreviewDialog(Context context, int theme) {
		super(context, theme);
		this.context=context;
	}

	public PicPreviewDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context=context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs on the first show(), so viewPager and the other views stay null until
		// then.
		View view = View.inflate(context, R.layout.pic_preview_activity_view, null);
		setContentView(view);
		initViews();
	}
	
	private void initViews(){
		viewPager = (ViewPager) findViewById(R.id.pager);
		mTitleTv=(TextView) findViewById(R.id.tv_title);
		mLeftBtn=(Button) findViewById(R.id.btn_left);
		mRightBtn=(Button) findViewById(R.id.btn_right);
		mCompleteTv=(TextView) findViewById(R.id.tv_complete);
		mCountsTv=(TextView) findViewById(R.id.tv_counts);
		mUploadTv=(TextView) findViewById(R.id.show_name);
		mBottomLayer=(RelativeLayout) findViewById(R.id.layer_bottom);
		adapter = new ImageAdapter(context);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(pageListener);
		mLeftBtn.setOnClickListener(this);
		mRightBtn.setOnClickListener(this);
		mCompleteTv.setOnClickListener(this);
	}
	
	/**
	 * The final else branch serves BROWSE_UPNAME and also any other value, including null.
	 */
	private void updateViewByType(Type type){
		if(Type.DEL == type){
			mBottomLayer.setVisibility(View.GONE);
			mLeftBtn.setText(R.string.back);
			mRightBtn.setCompoundDrawables(null, null, null, null);
			mRightBtn.setText(R.string.delete);
		}else if(Type.CHOOSE == type){
			mBottomLayer.setVisibility(View.VISIBLE);
			mLeftBtn.setText("");
			mRightBtn.setText("");
			Drawable drawable=context.getResources().getDrawable(R.drawable.photo_selector);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			mRightBtn.setCompoundDrawables(null, null, drawable, null);
			// Reads selCount, so setPicList stores the counts before it calls this method.
			changeImagesCount(selCount);
		}else if(Type.BROWSE == type){
			mBottomLayer.setVisibility(View.GONE);
			mLeftBtn.setText("");
			mRightBtn.setText(R.string.save);
			mRightBtn.setCompoundDrawables(null, null, null, null);
		}else{
			mBottomLayer.setVisibility(View.GONE);
			mUploadTv.setVisibility(View.VISIBLE);
			mLeftBtn.setText("");
			mRightBtn.setText(R.string.save);
			mRightBtn.setCompoundDrawables(null, null, null, null);
			//第一次进入时，展示哪里来的照片
			if(curr == 0){
				PhotoInfo info = picUrlList.get(0);
				if(!TextUtils.isEmpty(info.getBucket_name())){
					mUploadTv.setText("由 "+info.getBucket_name()+" 上传");
				}else{
					mUploadTv.setText("");
				}
			}
		}
	}
	
	/**
	 * Does nothing when StringUtil.listIsEmpty reports the list empty. The list is kept by
	 * reference, so deletions in DEL mode remove items from the caller's own list. All fields are
	 * assigned before updateViewByType because it reads selCount, curr and picUrlList.
	 */
	public void setPicList(List<PhotoInfo> picUrls,int curr,int selCounts,int maxCount,Type type){
		//查看原图 && 选择原图上传
		if(!StringUtil.listIsEmpty(picUrls)){
			this.mType=type;
			picUrlList = picUrls;
			this.selCount=selCounts;
			this.maxCount=maxCount;
			this.curr=curr;
			updateViewByType(type);
			changeTitleCount(curr);
			viewPager.setCurrentItem(this.curr);
			adapter.notifyDataSetChanged();
			if(Type.CHOOSE == mType){
				// The check state of the right button mirrors the isChoose flag of the photo now
				// shown.
				mRightBtn.setSelected(picUrlList.get(this.curr).isChoose());
			}
		}
	}
	
	private void changeTitleCount(int position){
		// For example, position 0 of a five-item list shows "1/5".
		mTitleTv.setText(position + 1 +"/"+ picUrlList.size());
	}
	
	/**
	 * A count of zero or less hides the badge.
	 */
	private void changeImagesCount(int counts) {
		if (counts > 0) {
			mCountsTv.setVisibility(View.VISIBLE);
			mCountsTv.setText(String.valueOf(counts));
		} else {
			mCountsTv.setVisibility(View.GONE);
		}
	}

	//页码改变
	ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
		
		@Override
		public void onPageSelected(int position) {
			// Stored first because onClick and the save task read curr later.
			curr = position;
			changeTitleCount(position);
			if(Type.CHOOSE == mType){
				mRightBtn.setSelected(picUrlList.get(curr).isChoose());
			}
			if(Type.BROWSE_UPNAME == mType){
				PhotoInfo info = picUrlList.get(position);
				if(!TextUtils.isEmpty(info.getBucket_name())){
					mUploadTv.setText("由 "+info.getBucket_name()+" 上传");
				}else{
					mUploadTv.setText("");
				}
			}
		}
		
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}
		
		@Override
		public void onPageScrollStateChanged(int state) {
			
		}
	};
	
	public static abstract class PicListener{
		public void onPicComplete(){};
		public void onImageDelete(int delPostion){};
		public void onImageChangedState(int postion,boolean isSelected){};
		public void onImageSaved(int postion){};
	}
	
	private PicListener picListener = null;
	public void setPicListener(PicListener picListener){
		this.picListener=picListener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			dismiss();
			break;
		case R.id.btn_right:
			if(mType == Type.DEL){
				//删除当前图片
				showDelteImageDialog(curr);
			}else if(mType == Type.CHOOSE){
				// At the limit, for example 9 chosen of a maxCount of 9, choosing an unchosen
				// photo shows a toast and stops, while unchoosing an already chosen photo is still
				// allowed.
				if((selCount >= maxCount) && !picUrlList.get(curr).isChoose()){
					ToastUtil.showMessage(context, context.getResources().getString(R.string.photo_limit_nums_tips, maxCount));
					return;
				}
				// Only the button state and selCount change here; the photo's isChoose flag is
				// left as is, and the owner learns of the change through onImageChangedState.
				mRightBtn.setSelected(!mRightBtn.isSelected());
				if(mRightBtn.isSelected()){
					selCount++;
				}else{
					selCount--;
				}
				if(picListener!=null){
					picListener.onImageChangedState(curr,mRightBtn.isSelected());
				}
				changeImagesCount(selCount);
			}else if(mType == Type.BROWSE || mType == Type.BROWSE_UPNAME){
				// Saving is offered only once the bitmap for the current page has loaded;
				// otherwise the tap does nothing.
				if(bmp.get(curr) != null){
					NotiDialog dialog=new LoginDialog(context).showDialog("",
							context.getResources().getString(R.string.sure_save),
							context.getResources().getString(R.string.cancel),
							context.getResources().getString(R.string.sure));
					dialog.setNegativeListener(null);
					dialog.setPositiveListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// The file is written off the UI thread by the AsyncTask.
							new SaveBitmapTask().execute();
						}
					});
				}
			}
			break;
		case R.id.tv_complete:
			// onPicComplete fires only when at least one photo is chosen, but the dialog closes
			// either way.
			if(selCount > 0){
				if(picListener!=null){
					picListener.onPicComplete();
				}
			}
			dismiss();
			break;
		default:
			break;
		}
	}
	
	/**
	 * The position is captured when the dialog opens. Only list item position 1 starts the
	 * deletion. Removal is posted to the main-thread handler, and this callback runs on that
	 * thread, so onImageDelete runs before the item is actually removed from the list.
	 */
	private void showDelteImageDialog(final int delPostion) {
		dialog = new SettingDialog(context, context.getResources()
				.getString(R.string.discovery_photo_del_title),
				new String[] { context.getResources().getString(R.string.delete) },
				new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						if (1 == position) {
							handler.obtainMessage(0, delPostion)
									.sendToTarget();
							dialog.dismiss();
							if(picListener!=null){
								picListener.onImageDelete(delPostion);
							}
						}
					}
				});
		dialog.show();
	}

	/**
	 * Bound to the main looper so that list and pager changes happen on the UI thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// msg.obj holds the boxed position and is parsed back from its string form.
				int posistion = Integer.valueOf(msg.obj.toString());
				// posistion is a primitive int, so this is remove by index, not by value.
				picUrlList.remove(posistion);
				
				// With 5 items, deleting index 4 leaves 4, and 4 >= 3 moves to index 3, the last.
				// Deleting index 2 leaves 4, and 2 >= 3 is false, so index 2 now shows the photo
				// that followed.
				if(posistion >= picUrlList.size() - 1){
					posistion = picUrlList.size() - 1;
				}
				
				if(picUrlList.isEmpty()){
					//没有图片了
					PicPreviewDialog.this.dismiss();
				}else{
					// A fresh adapter makes the pager rebuild every page. PagerAdapter's default
					// getItemPosition keeps existing pages, so notifyDataSetChanged alone would
					// keep showing the removed image's view.
					adapter=new ImageAdapter(context);
					viewPager.setAdapter(adapter);
					viewPager.setCurrentItem(posistion);
					adapter.notifyDataSetChanged();
					curr = posistion;
					changeTitleCount(curr);
				}
				break;
			}
		};
	};
	
	/**
	 * Reads picUrlList directly, so the page count follows deletions.
	 */
	class ImageAdapter extends PagerAdapter{
		private Context context = null;
		
		public ImageAdapter(Context context) {
			this.context=context;
		}

		@Override
		public int getCount() {
			return picUrlList.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so the key must be the very
			// same view.
			return view.equals(object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			View view = LayoutInflater.from(context).inflate(R.layout.pic_preview_adapter_view, container, false);
			PhotoView imageView = ViewHolder2.getView(view, R.id.image);
			PhotoInfo info = picUrlList.get(position);
			String picUrl = info.getPath_absolute();
			// With no absolute path, the original file is looked up by image id. The thumbnail
			// path is used when the lookup is empty or the file is missing. The result is written
			// back into the PhotoInfo, so later pages skip the lookup.
			if(TextUtils.isEmpty(picUrl)){
				//从展示图大图地址上查找原图地址
				String path = PhotoInfo.getOriginalPathById(context, info.getImage_id());
				if(!TextUtils.isEmpty(path) && new File(path).exists()){
					info.setPath_absolute(path);
				}else{
					info.setPath_absolute(info.getPath_thumb());
				}
			}
			UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(context, info.getPath_absolute()),
					imageView, R.drawable.public_load_image,new SimpleImageLoadingListener(){
						@Override
						public void onLoadingComplete(String imageUri, View view,Bitmap loadedImage) {
							// Only the first bitmap delivered for a position is kept.
							if(bmp.get(position) == null){
								bmp.put(position, loadedImage);
							}
						}
					});

			container.addView(view);
			imageView.setClickable(true);
			// A tap on the image closes the dialog.
			imageView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
				@Override
				public void onViewTap(View view, float x, float y) {
					PicPreviewDialog.this.dismiss();
				}
			});
			return view;
		}
	}
	
	/**
	 * The waiting dialog is created on the first save and reused after that; the result string
	 * from the background step is shown as a toast.
	 */
	class SaveBitmapTask extends AsyncTask<Void, Void, String>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(waitingDialog == null){
				waitingDialog = new WaitingDialog(context,
						R.style.cancel_dialog_style,context.getResources().getString(R.string.photo_saving));
			}
			if(!waitingDialog.isShowing()){
				waitingDialog.show();
			}
		}
		
		@Override
		protected String doInBackground(Void... params) {
			// Reads curr when it runs, so it saves whichever page is current at that moment.
			return saveImageToLocalAlbum();
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if(waitingDialog != null){
				waitingDialog.dismiss();
			}
			ToastUtil.showMessage(context, result);
		}
	}
	
	/**
	 * The result starts as the failure text and is returned unchanged when no bitmap is cached for
	 * curr or the folder cannot be created. Files are named DCIM/xxt/<current millis>.png under
	 * external storage.
	 */
	private String saveImageToLocalAlbum() {
		String result=context.getResources().getString(R.string.photo_save_fail);
		if (bmp.get(curr) != null) {
			try {
				StringBuilder sb = new StringBuilder();
				sb.append(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/DCIM/xxt/");
				File path=new File(sb.toString());
				if (!path.exists()){
					if(!path.mkdirs()){
						return result;
					}
				}
				sb.append(System.currentTimeMillis()).append(".png");
				String filename = sb.toString();
				context.getContentResolver();
				BitmapUtil.saveBitmapToSDCard(bmp.get(curr), filename);
				// The success text depends only on what saveImgToGallery returns.
				if (saveImgToGallery(filename)) {
					result=context.getResources().getString(R.string.photo_save_success);
				}else{
					result=context.getResources().getString(R.string.photo_save_fail);
				}
				MediaScannerConnection.scanFile(context, new String[]{Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()
						+"/"+path.getAbsolutePath()}, null, null);
			}catch (Exception e) {
				e.printStackTrace();
				result=context.getResources().getString(R.string.photo_save_fail);
			}
		}
		return result;
	}
	
	/**
	 * Returns false only when external storage is not mounted. Otherwise it inserts a MediaStore
	 * row with the file path and a PNG MIME type, and an exception from the insert is printed
	 * without changing the returned value.
	 */
	public boolean saveImgToGallery(String filePath) {
		boolean isSuc = true;
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			try {
				ContentValues values = new ContentValues();
				values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, new Date().toString());
				values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
				values.put(MediaStore.Images.Media.DATA, filePath);
				ContentResolver cr = context.getContentResolver();
				cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// 没有SD，不保存到相册
			isSuc = false;
		}
		return isSuc;
	}
	
	@Override
	public void show() {
		super.show();
		Window win = this.getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
		params.width = dm.widthPixels;
		// The height leaves out the status bar, as measured by CommonUtils.statusH, and the width
		// covers the full screen.
		params.height = dm.heightPixels - CommonUtils.statusH(context);
		win.setAttributes(params);
	}
	
}
