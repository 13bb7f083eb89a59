/*
 * Lets the user pick photos from the device's newest images, browse them by album and return the
 * choice to the caller. onCreate builds the grid and reads the intent extras, then a delayed
 * handler message starts ImageAsyncTask, which queries MediaStore off the main thread and hands
 * the result back through mHandler. mCurrList is shared by reference with PhotoAdapter, so every
 * refresh edits that list in place and then notifies the adapter. Taps on a cell come back through
 * OnPhotoClickListener and keep mSelectedList in step with each PhotoInfo's choose flag. The
 * confirm button and the preview dialog both end in setResultAndFinish, which returns
 * mSelectedList under the "list" extra.
 */
package cn.dorrarel.xxt2.activity.comm.photo;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.discovery.PageEnter;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册界面主页
 *
 */
public class PhotoActivity extends BaseActivity implements View.OnClickListener, PhotoAdapter.OnPhotoClickListener {

        private Context context;
        private PhotoAdapter adapter = null;
        private GridView mGridView;
        private TextView mCompleteTv;
        private TextView mPreviewTv;
        private TextView mCountsTv;
        private PhotoFolderDialog mFolderDialog;
        private WaitingDialog dialog = null;
        /**
         * When true, the picker works as a single pick: the selector marks are hidden and tapping
         * a photo returns that one photo at once.
         */
        public boolean isHeader = false;
        /**
         * Photos the grid shows, either the newest list or one album's list; PhotoAdapter holds
         * this same instance, so it must never be reassigned.
         */
        private List<PhotoInfo> mCurrList = new ArrayList<PhotoInfo>();
        /**
         * Newest photos from the last query, kept apart from mCurrList so the folder dialog can
         * still offer them after an album has replaced the grid contents.
         */
        private List<PhotoInfo> mLatestList = new ArrayList<PhotoInfo>();
        /**
         * Chosen photos in the order they were picked; this exact list is sent back as a
         * parcelable extra.
         */
        private ArrayList<PhotoInfo> mSelectedList = new ArrayList<PhotoInfo>();
        /**
         * Name of the album on show; empty means the newest-photos view, which updateTitle uses to
         * pick the title text.
         */
        private String bucket_name = "";
        /**
         * Upper bound on mSelectedList, read from the "max_count" extra in initData.
         */
        private int maxCount = 0;
        private int count = 0;

        /**
         * Runs on the main thread: what 0 carries the query result from ImageAsyncTask, and what 1
         * starts that task.
         */
        Handler mHandler = new Handler() {
                public void handleMessage(android.os.Message msg) {
                        switch (msg.what) {
                                case 0:
                                        if (msg.obj != null) {
                                                @SuppressWarnings("unchecked")
                                                List<PhotoInfo> list = (List<PhotoInfo>) msg.obj;
                                                // Cleared and refilled rather than replaced, because
                                                // the adapter and the folder logic keep references
                                                // to these list objects.
                                                mCurrList.clear();
                                                mLatestList.clear();
                                                mCurrList.addAll(list);
                                                mLatestList.addAll(list);
                                                if (adapter != null) {
                                                        adapter.notifyDataSetChanged();
                                                }
                                        }
                                        break;
                                case 1:
                                        // The task is started from here so that it begins after
                                        // initData has sent the delayed message.
                                        new ImageAsyncTask().execute();
                                        break;
                                default:
                                        break;
                        }
                };
        };

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentViewWithTop(R.layout.photo_dialog_view);
                context = this;
                initViews();
                initData();
                initTitle();
        }

        /**
         * Reads the caller's options and schedules the first photo load; it has to run after
         * initViews because it may change the adapter.
         */
        private void initData() {
                if (StringUtil.listIsEmpty(mCurrList)) {
                        // On a fresh create mCurrList is still empty, so this always schedules the
                        // load 300 ms later, giving the screen time to appear before the waiting
                        // dialog shows.
                        mHandler.sendEmptyMessageDelayed(1, 300);
                }
                count = getIntent().getIntExtra("count", 0);
                // With no "max_count" extra the limit is 9 photos.
                maxCount = getIntent().getIntExtra("max_count", 9);
                isHeader = getIntent().getBooleanExtra("isHeader", false);
                if (isHeader) {
                        // In single-pick mode the adapter stops drawing the selector marks, so
                        // only whole-cell taps (onPreviewListener) remain.
                        adapter.setNeedShowSelector(false);
                }
        }

        private void initTitle() {
                updateTitle();
                showLeftIconButton();
                showRightTextButton();
                hideRightIconButton();
                setRightTextButton(R.string.cancel);
                setLeftIconButtonText(R.string.discovery_photo_folder);
                findViewById(R.id.top_bar_right_btn_ex).setVisibility(View.GONE);
                findViewById(R.id.top_bar_right_btn_s).setVisibility(View.GONE);
        }

        /**
         * Builds the top bar title from the album name or the default "latest" string, then adds
         * the selection count.
         */
        private void updateTitle() {
                String title;
                if (!TextUtils.isEmpty(bucket_name)) {
                        title = bucket_name;
                } else {
                        title = getResources().getString(R.string.photo_latest);
                }
                if (mSelectedList.size() > 0) {
                        // The count is appended with no separator: album "Camera" with 3 of 9
                        // chosen gives "Camera3/9"; with nothing chosen the title is just the
                        // name.
                        title = title + mSelectedList.size() + "/" + maxCount;
                }
                setTopTitle(title);
        }

        private void initViews() {
                mCompleteTv = (TextView) findViewById(R.id.tv_comfirm);
                mPreviewTv = (TextView) findViewById(R.id.tv_preview);
                mCountsTv = (TextView) findViewById(R.id.tv_count);
                mGridView = (GridView) findViewById(R.id.gridview);
                // The adapter receives mCurrList itself, so later changes to that list show up
                // after a notify call.
                adapter = new PhotoAdapter(context, mCurrList);
                adapter.setOnPhotoClickListener(this);
                mGridView.setAdapter(adapter);
                mPreviewTv.setOnClickListener(this);
                mCompleteTv.setOnClickListener(this);

                updateSelectNums();
                // Passes each scroll-state change on to UniversalImageLoadTool; the per-item
                // onScroll callback is not needed here.
                mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {

                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {
                                UniversalImageLoadTool.onScrollStateChanged(scrollState);
                        }

                        @Override
                        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                int totalItemCount) {
                        }
                });
        }

        /**
         * Preview and confirm are selectable and clickable only while at least one photo is
         * chosen; the count badge is shown with the size, or hidden and reset to "0".
         */
        private void updateSelectNums() {
                if (mSelectedList.size() > 0) {
                        mPreviewTv.setSelected(true);
                        mPreviewTv.setClickable(true);
                        mCompleteTv.setSelected(true);
                        mCompleteTv.setClickable(true);
                        mCountsTv.setVisibility(View.VISIBLE);
                        mCountsTv.setText(String.valueOf(mSelectedList.size()));
                } else {
                        mPreviewTv.setSelected(false);
                        mPreviewTv.setClickable(false);
                        mCompleteTv.setSelected(false);
                        mCompleteTv.setClickable(false);
                        mCountsTv.setVisibility(View.GONE);
                        mCountsTv.setText("0");
                }
        }

        /**
         * The left top-bar button opens the album picker dialog.
         */
        @Override
        protected void onLeftIconButtonClick(Button left) {
                // The dialog is built once and reused; the newest list is handed to it only at
                // that first build, and only if the query has already filled mLatestList.
                if (mFolderDialog == null) {
                        mFolderDialog = new PhotoFolderDialog(context);
                        if (!StringUtil.listIsEmpty(mLatestList)) {
                                mFolderDialog.setLatest100Photo(mLatestList);
                        }
                        mFolderDialog.setOnSelectAlbum(new PhotoFolderDialog.OnSelectAlbumListener() {

                                @Override
                                public void onSelectedAlbum(AlbumInfo info) {
                                        bucket_name = info.getAlbum_name();
                                        updateTitle();
                                        // If the chosen album has no photos, the title changes but
                                        // the grid keeps showing its previous contents.
                                        if (!StringUtil.listIsEmpty(info.getPhotoList())) {
                                                mCurrList.clear();
                                                mCurrList.addAll(info.getPhotoList());
                                                // Invalidated rather than just changed, since the
                                                // whole set of items is swapped for another album's
                                                // photos.
                                                adapter.notifyDataSetInvalidated();
                                        }
                                }
                        });
                }
                mFolderDialog.show();

        }

        /**
         * The right button reads "cancel" and closes without calling setResult, so the caller gets
         * RESULT_CANCELED.
         */
        @Override
        protected void onRightTextButtonClick(Button v) {
                finish();
        }

        /**
         * isSelected is the selector's state before the tap, taken from the photo's choose flag;
         * false means the user wants to add the photo, true means remove it.
         */
        @Override
        public void onSelectedListener(int position, boolean isSelected) {
                // Only additions are limited: with maxCount 9 and 9 already chosen, tapping an
                // unchosen photo shows the limit toast and nothing changes, while removing a photo
                // is always allowed.
                if (mSelectedList.size() >= maxCount && !isSelected) {
                        ToastUtil.showMessage(context, context
                                .getResources()
                                .getString(
                                        R.string.photo_limit_nums_tips, maxCount));
                        return;
                }
                // The flag on the photo itself is flipped so the adapter redraws the mark from it.
                mCurrList.get(position).setChoose(!isSelected);
                if (!isSelected) {
                        PhotoInfo info = mCurrList.get(position);
                        mSelectedList.add(info);
                } else {
                        mSelectedList.remove(mCurrList.get(position));
                }
                adapter.notifyDataSetChanged();
                updateTitle();
                updateSelectNums();
        }

        /**
         * Called when a cell's image, not its selector, is tapped.
         */
        @Override
        public void onPreviewListener(int position) {
                // Single-pick mode: the selection is replaced by the tapped photo and returned at
                // once.
                if (isHeader) {
                        mSelectedList.clear();
                        mSelectedList.add(mCurrList.get(position));
                        Intent intent = new Intent();
                        intent.putParcelableArrayListExtra("list", mSelectedList);
                        setResult(RESULT_OK, intent);
                        finish();
                } else {
                        // Opens the preview over the whole current list at the tapped index,
                        // passing the selection size and limit; its callbacks go to picListener.
                        PageEnter.gotoPicPreviewDialog(context, mCurrList, position, mSelectedList.size(),
                                maxCount, PicPreviewDialog.Type.CHOOSE, picListener);
                }
        }

        @Override
        public void onClick(View v) {
                switch (v.getId()) {
                        case R.id.tv_preview:
                                // The preview gets clones of the selected photos, so toggles made
                                // there reach the grid's photos only through the matching below.
                                final List<PhotoInfo> list = new ArrayList<PhotoInfo>();
                                for (PhotoInfo info : mSelectedList) {
                                        list.add(info.clone());
                                }
                                PageEnter.gotoPicPreviewDialog(context, list, 0, mSelectedList.size(), maxCount,
                                        PicPreviewDialog.Type.CHOOSE, new PicPreviewDialog.PicListener() {

                                                @Override
                                                public void onImageChangedState(int position,
                                                        boolean isSelected) {
                                                        super.onImageChangedState(position, isSelected);
                                                        PhotoInfo pi = list.get(position);
                                                        if (pi != null) {
                                                                pi.setChoose(isSelected);
                                                                for (PhotoInfo info : mCurrList) {
                                                                        // Clones are distinct objects, so photos are matched
                                                                        // by image id; the first mCurrList entry with that
                                                                        // id gets the new flag.
                                                                        if (info.getImage_id() == pi.getImage_id()) {
                                                                                info.setChoose(isSelected);
                                                                                if (isSelected) {
                                                                                        // A re-selected photo is added back only if it
                                                                                        // appears in the album now on show; otherwise the
                                                                                        // flag changes on the clone alone.
                                                                                        mSelectedList.add(info);
                                                                                }
                                                                                break;
                                                                        }
                                                                }

                                                                // Deselection removes the first selected entry with
                                                                // the same id, so it works even when that photo is
                                                                // not in mCurrList.
                                                                if (!isSelected) {
                                                                        for (int i = 0; i < mSelectedList.size(); i++) {
                                                                                if (pi.getImage_id() == mSelectedList.get(i)
                                                                                        .getImage_id()) {
                                                                                        mSelectedList.remove(i);
                                                                                        break;
                                                                                }
                                                                        }
                                                                }
                                                                adapter.notifyDataSetChanged();
                                                                updateTitle();
                                                                updateSelectNums();
                                                        }
                                                }

                                                // Finishing inside the preview returns the current
                                                // selection the same way the confirm button does.
                                                @Override
                                                public void onPicComplete() {
                                                        super.onPicComplete();
                                                        setResultAndFinish();
                                                }

                                        });
                                break;
                        case R.id.tv_comfirm:
                                setResultAndFinish();
                                break;
                        default:
                                break;
                }
        }

        /**
         * Returns the selection with RESULT_OK under the "list" key and closes the screen.
         */
        private void setResultAndFinish() {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("list", mSelectedList);
                setResult(RESULT_OK, intent);
                finish();
        }

        @Override
        public void finish() {
                super.finish();
        }

        /**
         * Loads the newest images from MediaStore on a background thread, showing a waiting dialog
         * while it runs.
         */
        private class ImageAsyncTask extends AsyncTask<Void, Void, List<PhotoInfo>> {

                @Override
                protected List<PhotoInfo> doInBackground(Void... params) {
                        List<PhotoInfo> list = new ArrayList<PhotoInfo>();

                        ContentResolver contentResolver = context.getContentResolver();

                        String[] projection = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME };

                        // Keeps only rows whose MIME type is one of the three in SELECTION_ARGS,
                        // filled into the three placeholders in order.
                        String SELECTION = MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE
                                + "=? ";
                        String[] SELECTION_ARGS = { "image/jpg", "image/jpeg", "image/png" };
                        // The row limit rides on the sort clause: newest first by modification
                        // time, at most 100 rows.
                        String ORDER_BY = MediaStore.Images.Media.DATE_MODIFIED + " desc limit 100";
                        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                projection, SELECTION, SELECTION_ARGS, ORDER_BY);

                        if (cursor != null) {
                                String path;
                                int id;
                                int buckId;
                                String buckName;
                                while (cursor.moveToNext()) {
                                        path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                                        id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                                        buckId = cursor.getInt(cursor
                                                .getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                                        buckName = cursor.getString(cursor
                                                .getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                                        File file = new File(path);
                                        // Rows whose file is no longer on disk are skipped, so the
                                        // result can hold fewer than 100 photos or none.
                                        if (file.exists()) {
                                                PhotoInfo photo = new PhotoInfo();
                                                photo.setImage_id(id);
                                                photo.setPath_absolute(path);
                                                photo.setBucket_id(buckId);
                                                photo.setBucket_name(buckName);
                                                // Stores a second, display form of the path built by
                                                // TopicUtils.convertPicPrefix, next to the absolute
                                                // path.
                                                photo.setPath_file(TopicUtils.convertPicPrefix(context, path));
                                                list.add(photo);
                                        }
                                }
                        }
                        // The cursor is closed after the loop; a null cursor simply yields an
                        // empty list.
                        if (cursor != null && !cursor.isClosed()) {
                                cursor.close();
                        }
                        return list;
                }

                /**
                 * The waiting dialog is created on first use and reused; it cannot be closed by
                 * touching outside it but can be closed with back.
                 */
                @Override
                protected void onPreExecute() {
                        super.onPreExecute();
                        if (dialog == null) {
                                dialog = new WaitingDialog(context, R.style.cancel_dialog_style, getResources()
                                        .getString(R.string.request_loading));
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setCancelable(true);
                        }
                        dialog.show();
                }

                @Override
                protected void onPostExecute(List<PhotoInfo> result) {
                        super.onPostExecute(result);
                        if (dialog != null) {
                                dialog.dismiss();
                        }
                        // Hands the list to the handler as what 0, which copies it into mCurrList
                        // and mLatestList and refreshes the grid.
                        mHandler.obtainMessage(0, result).sendToTarget();
                }
        };

        /**
         * Callbacks for the preview opened from a grid cell; positions index mCurrList because
         * that list was passed to the preview.
         */
        PicPreviewDialog.PicListener picListener = new PicPreviewDialog.PicListener() {

                @Override
                public void onImageChangedState(int position, boolean isSelected) {
                        super.onImageChangedState(position, isSelected);
                        // Unlike the preview-button path, this one adds and removes the mCurrList
                        // object itself, so no id matching is needed.
                        mCurrList.get(position).setChoose(isSelected);
                        if (isSelected) {
                                mSelectedList.add(mCurrList.get(position));
                        } else {
                                mSelectedList.remove(mCurrList.get(position));
                        }
                        adapter.notifyDataSetChanged();
                        updateTitle();
                        updateSelectNums();
                }

                @Override
                public void onPicComplete() {
                        super.onPicComplete();
                        setResultAndFinish();
                }
        };
}
