/*
 * Shows PhotoInfo items as square thumbnails in a grid, each with an optional selection mark drawn
 * from the photo's choose flag. It does not change selection itself: the mark and the image each
 * report the cell's position to an OnPhotoClickListener, which updates the data and calls notify.
 * The list is held by reference, so the owner's in-place edits show up after a notify call.
 */
package cn.dorrarel.xxt2.activity.comm.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

@SuppressLint("InflateParams")
public class PhotoAdapter extends BaseAdapter {
        private Context context = null;
        private List<PhotoInfo> photoInfoList = null;
        private int width = 0;
        private boolean needShowSelector = true;
        private OnPhotoClickListener listener;

        public PhotoAdapter(Context context, List<PhotoInfo> photoInfoList) {
                this.context = context;
                this.photoInfoList = photoInfoList;
                int density = context.getResources().getDisplayMetrics().widthPixels;
                // Each cell is a quarter of the screen width, e.g. 1080 px wide gives 270 x 270 px
                // cells.
                width = density / 4;
        }

        @Override
        public int getCount() {
                return photoInfoList.size();
        }

        @Override
        public Object getItem(int position) {
                return null;
        }

        @Override
        public long getItemId(int position) {
                return position;
        }

        /**
         * Reuses convertView when given and looks up its children through ViewHolder; the
         * listeners are set again on each bind so they carry the current position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                        convertView=LayoutInflater.from(context).inflate(R.layout.photo_adapter_view, null);
                }
                ImageView image = (ImageView) ViewHolder.getView(convertView, R.id.imageView);
                ImageView selectImage = (ImageView) ViewHolder.getView(convertView, R.id.selectImage);
                PhotoInfo photoInfo = photoInfoList.get(position);

                if (needShowSelector) {
                        selectImage.setVisibility(View.VISIBLE);
                        selectImage.setSelected(photoInfo.isChoose());
                } else {
                        selectImage.setVisibility(View.GONE);
                }
                // Width and height are both set to the quarter-screen width, which keeps every
                // thumbnail square.
                ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = width;
                image.setLayoutParams(layoutParams);
                // Loads the thumbnail from the converted absolute path with a placeholder icon,
                // in-sample scaling and RGB_565 bitmaps.
                UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(context, photoInfo.getPath_absolute()), image,R.drawable.icon_photo,0,ImageScaleType.IN_SAMPLE_INT,Bitmap.Config.RGB_565);
                selectImage.setOnClickListener(new View.OnClickListener() {
                        
                        @Override
                        public void onClick(View v) {
                                // Passes the mark's state before the tap; the listener decides
                                // whether to add or remove the photo.
                                listener.onSelectedListener(position,v.isSelected());
                        }
                });
                image.setOnClickListener(new View.OnClickListener() {
                        
                        @Override
                        public void onClick(View v) {
                                listener.onPreviewListener(position);
                        }
                });
                return convertView;
        }

        /**
         * Must be set before any cell is tapped, since both click handlers call the listener
         * directly.
         */
        public void setOnPhotoClickListener(OnPhotoClickListener listener) {
                this.listener = listener;
        }

        public void setNeedShowSelector(boolean needShowSelector) {
                this.needShowSelector = needShowSelector;
        }

        /**
         * Receives cell taps: the selection mark goes to onSelectedListener, the image to
         * onPreviewListener.
         */
        public interface OnPhotoClickListener {
                public void onSelectedListener(int position, boolean isSelected);
                public void onPreviewListener(int position);
        }
}
