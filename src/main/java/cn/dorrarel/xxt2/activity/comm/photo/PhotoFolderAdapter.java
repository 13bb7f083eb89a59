/*
 * Lists albums as rows with a cover image, the album name and a photo count. The first photo of
 * each album is the cover, and the count is formatted from the size of its photo list. setData
 * swaps the whole list.
 */
package cn.dorrarel.xxt2.activity.comm.photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;

import java.util.ArrayList;
import java.util.List;

public class PhotoFolderAdapter extends BaseAdapter {
        private Context context = null;
        private List<AlbumInfo> albumInfoList = new ArrayList<AlbumInfo>();

        public PhotoFolderAdapter(Context context, List<AlbumInfo> albumInfoList) {
                this.context = context;
                this.albumInfoList = albumInfoList;
        }

        /**
         * A null or empty list is ignored and the previous albums are kept.
         */
        public void setData(List<AlbumInfo> list) {
                if (list != null && list.size() > 0) {
                        this.albumInfoList = list;
                }
        }

        @Override
        public int getCount() {
                return albumInfoList.size();
        }

        @Override
        public Object getItem(int position) {
                return position;
        }

        @Override
        public long getItemId(int position) {
                return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                        convertView = View.inflate(context, R.layout.photo_folder_adapter_view, null);
                }
                ImageView image = (ImageView) ViewHolder.getView(convertView, R.id.imageView);
                TextView text = (TextView) ViewHolder.getView(convertView, R.id.info);
                TextView num = (TextView) ViewHolder.getView(convertView, R.id.num);
                AlbumInfo albumInfo = albumInfoList.get(position);
                // The cover uses the first photo's converted path (path_file) with a placeholder
                // icon.
                if(albumInfo.getPhotoList().get(0) != null){
                        UniversalImageLoadTool.disPlay(albumInfo.getPhotoList().get(0).getPath_file(),image,R.drawable.icon_photo);
                }
                text.setText(albumInfo.getAlbum_name());
                // The count string is formatted from the album's photo list size through a string
                // resource.
                num.setText(context.getResources().getString(R.string.photo_nums_tips, albumInfo.getPhotoList().size()));
                return convertView;
        }

}
