/*
 * Groups the photos of one media-store bucket under its name and an image id. The values are fixed
 * at construction, and the list is stored as passed in, not copied.
 */
package cn.dorrarel.xxt2.activity.comm.photo;

import java.util.List;

/**
 * 相册：媒体库里的一个文件夹（bucket）及其中的照片。
 */
public class AlbumInfo {

	private int image_id;
	private String album_name;
	private List<PhotoInfo> photoList;

	public AlbumInfo(int image_id, String album_name, List<PhotoInfo> photoList) {
		this.image_id = image_id;
		this.album_name = album_name;
		this.photoList = photoList;
	}

	public int getImage_id() {
		return image_id;
	}

	public String getAlbum_name() {
		return album_name;
	}

	public List<PhotoInfo> getPhotoList() {
		return photoList;
	}
}
