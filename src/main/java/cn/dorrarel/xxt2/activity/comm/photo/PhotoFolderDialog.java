/*
 * Full-screen dialog that lists the device's image albums so the user can pick one. When the
 * dialog is created, a background task queries the MediaStore and groups image files that still
 * exist into AlbumInfo entries keyed by bucket id. The resulting map goes to mHandler, which
 * rebuilds mList and refreshes the adapter. Recent photos passed in through setLatest100Photo are
 * placed first as an extra album with id 0. Tapping an album hands it to the registered listener
 * and closes the dialog, while the right top-bar button finishes the host Activity.
 */
package cn.dorrarel.xxt2.activity.comm.photo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoFolderDialog extends Dialog implements android.view.View.OnClickListener{

	private Context context = null;
	private TextView mTitleTv;
	private ListView mListView;
	private Button mRightBtn;
	/**
	 * The one list shared by the adapter, the item-click handler and mHandler; it is cleared and
	 * refilled in place rather than replaced.
	 */
	private List<AlbumInfo> mList = new ArrayList<AlbumInfo>();
	private List<PhotoInfo> latestList = new ArrayList<PhotoInfo>();
	private PhotoFolderAdapter adapter = null;
	public PhotoFolderDialog(Context context) {
		super(context,R.style.photo_dialog);
		this.context = context;
	}

	public PhotoFolderDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public PhotoFolderDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_folder_dialog_view);
		initViews();
		initData();
	}
	
	/**
	 * The scan starts only when no albums are held yet.
	 */
	private void initData(){
		if (StringUtil.listIsEmpty(mList)) {
			new ImageAsyncTask().execute();
		}
	}
	
	/**
	 * An empty list leaves earlier contents untouched. The photos only take effect when mHandler
	 * builds the album list, so this must be called before the scan's result arrives.
	 */
	public void setLatest100Photo(List<PhotoInfo> list){
		if (!StringUtil.listIsEmpty(list)) {
			latestList.clear();
			latestList.addAll(list);
		}
	}
	
	private void initViews() {
		findViewById(R.id.top_bar_left_btn).setVisibility(View.INVISIBLE);
		mTitleTv = (TextView) findViewById(R.id.top_bar_titleTv);
		mRightBtn = (Button) findViewById(R.id.top_bar_right_btn_s);
		mListView = (ListView) findViewById(R.id.photo_folder_listview);
		mRightBtn.setOnClickListener(this);
		adapter = new PhotoFolderAdapter(context, mList);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes mList, the list the adapter shows; setOnSelectAlbum must have
				// been called, because the listener is used without a null check.
				if (mList.get(position) != null) {
					onSelectAlbumListener.onSelectedAlbum(mList.get(position));
					dismiss();
				}
				
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_bar_right_btn_s:
			((Activity)context).finish();
			dismiss();
			break;

		default:
			break;
		}
	}
	
	@Override
	public void show() {
		// The window is resized after showing. For example, a 1080x1920 screen with a 60 px status
		// bar gives a 1080x1860 dialog.
		super.show();
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		DisplayMetrics d = context.getResources().getDisplayMetrics();
		// full screen width, screen height minus the status bar
		lp.width = d.widthPixels;
		lp.height = d.heightPixels - CommonUtils.statusH(context);
		dialogWindow.setAttributes(lp);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Created without a Looper argument, so it binds to the thread that builds the dialog, and the
	 * list and adapter updates run there.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0 && msg.obj != null) {
				mList.clear();
				HashMap<Integer, AlbumInfo> mapList = (HashMap<Integer, AlbumInfo>) msg.obj;
				List<AlbumInfo> list = new ArrayList<AlbumInfo>();
				
				if (!StringUtil.listIsEmpty(latestList)) {
					// The recent-photos album takes bucket id 0 and always comes first when
					// present.
					AlbumInfo albumInfo = new AlbumInfo(0, context.getResources().getString(R.string.photo_latest), latestList);
					list.add(albumInfo);
				}
				
				// HashMap iteration order is unspecified, so the albums after the first have no
				// fixed order.
				for (Map.Entry<Integer, AlbumInfo> entry : mapList.entrySet()) {
					list.add(entry.getValue());
				}
				
				mList.addAll(list);
				
				if (adapter != null) {
					adapter.setData(mList);
					adapter.notifyDataSetChanged();
				}
			}
		}
	};

	public interface OnSelectAlbumListener{
		public void onSelectedAlbum(AlbumInfo albumInfo);
	}
	
	private OnSelectAlbumListener onSelectAlbumListener;
	
	public void setOnSelectAlbum(OnSelectAlbumListener onSelectAlbumListener){
		this.onSelectAlbumListener = onSelectAlbumListener;
	}
	
	private class ImageAsyncTask extends AsyncTask<Void, Void, HashMap<Integer, AlbumInfo>> {

		@Override
		protected HashMap<Integer, AlbumInfo> doInBackground(Void... params) {
			HashMap<Integer, AlbumInfo> mPicList = new HashMap<Integer, AlbumInfo>();
			// select conditions
			final String[] projection = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
					MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
			// No direction is given, so rows come back in ascending modification date and each
			// album's photos run from oldest to newest.
			final String sort = MediaStore.Images.Media.DATE_MODIFIED;
			Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
					null, null, sort);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					Integer bucket_id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
					int image_id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
					String path = cursor.getString(cursor
							.getColumnIndex(MediaStore.Images.Media.DATA));
					String bucket_name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));

					File file = new File(path);
					if (!file.exists()) {// remove picture which doesn't exist
						continue;
					}
					// The first row of a bucket creates its AlbumInfo, and later rows with the
					// same bucket id append to that album's photo list.
					AlbumInfo albumInfo = mPicList.get(bucket_id);
					if (albumInfo == null) {
						albumInfo = new AlbumInfo(bucket_id, bucket_name,
								new ArrayList<PhotoInfo>());
						mPicList.put(bucket_id, albumInfo);
					}

					PhotoInfo photoInfo = new PhotoInfo();
					photoInfo.setImage_id(image_id);
					photoInfo.setBucket_id(bucket_id);
					photoInfo.setBucket_name(bucket_name);
					photoInfo.setPath_absolute(path);
					// The raw filesystem path is kept in path_absolute, while path_file holds the
					// form returned by TopicUtils.convertPicPrefix.
					photoInfo.setPath_file(TopicUtils.convertPicPrefix(getContext(), path));

					albumInfo.getPhotoList().add(photoInfo);
				}
			}
			// The cursor is closed after the loop, whether or not any rows passed the existence
			// check.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			return mPicList;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(HashMap<Integer, AlbumInfo> result) {
			super.onPostExecute(result);
			if (result != null) {
				// The map is posted as message 0, the only code mHandler acts on, so the album
				// list is rebuilt on a later pass of the handler's message loop.
				mHandler.obtainMessage(0, result).sendToTarget();
			}
			
		}
	}
	
}
