/*
 * Describes one gallery image from the device media store and carries it between screens as a
 * Parcelable. The static lookup turns a media-store id back into its file path. clone gives a
 * field-by-field copy, so the chosen flag can change on the copy without touching the original.
 */
package cn.dorrarel.xxt2.activity.comm.photo;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * 相册里的一张图片：媒体库 id、原图路径、缩略图路径、显示用地址、所在相册和是否选中。
 * 可放进 Intent（Parcelable）。
 */
public class PhotoInfo implements Parcelable, Cloneable {

	private int image_id;
	private String path_absolute;
	private String path_thumb;
	private String path_file;
	private int bucket_id;
	private String bucket_name;
	private boolean choose;

	public PhotoInfo() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. A new field must be added at
	 * the same position in both places.
	 */
	protected PhotoInfo(Parcel in) {
		image_id = in.readInt();
		path_absolute = in.readString();
		path_thumb = in.readString();
		path_file = in.readString();
		bucket_id = in.readInt();
		bucket_name = in.readString();
		// The boolean travels as one byte, 1 for chosen and 0 otherwise; any non-zero byte reads
		// back as true.
		choose = in.readByte() != 0;
	}

	/** 按媒体库 id 查原图路径，查不到返回 null */
	public static String getOriginalPathById(Context context, int imageId) {
		Cursor cursor = null;
		try {
			// Queries only the DATA column of external images whose _ID equals imageId. The id is
			// passed as a bound selection argument.
			cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.Media.DATA }, MediaStore.Images.Media._ID + "=?",
					new String[] { String.valueOf(imageId) }, null);
			// A null cursor or an empty result falls through to the null return below, as does any
			// exception from the query. The finally block closes the cursor on every path.
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	public int getImage_id() {
		return image_id;
	}

	public void setImage_id(int image_id) {
		this.image_id = image_id;
	}

	public String getPath_absolute() {
		return path_absolute;
	}

	public void setPath_absolute(String path_absolute) {
		this.path_absolute = path_absolute;
	}

	public String getPath_thumb() {
		return path_thumb;
	}

	public void setPath_thumb(String path_thumb) {
		this.path_thumb = path_thumb;
	}

	public String getPath_file() {
		return path_file;
	}

	public void setPath_file(String path_file) {
		this.path_file = path_file;
	}

	public int getBucket_id() {
		return bucket_id;
	}

	public void setBucket_id(int bucket_id) {
		this.bucket_id = bucket_id;
	}

	public String getBucket_name() {
		return bucket_name;
	}

	public void setBucket_name(String bucket_name) {
		this.bucket_name = bucket_name;
	}

	public boolean isChoose() {
		return choose;
	}

	public void setChoose(boolean choose) {
		this.choose = choose;
	}

	@Override
	public PhotoInfo clone() {
		try {
			// Object.clone copies fields shallowly. Every field is a primitive or an immutable
			// String, so changing the copy leaves the original unchanged.
			return (PhotoInfo) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(image_id);
		dest.writeString(path_absolute);
		dest.writeString(path_thumb);
		dest.writeString(path_file);
		dest.writeInt(bucket_id);
		dest.writeString(bucket_name);
		dest.writeByte((byte) (choose ? 1 : 0));
	}

	public static final Creator<PhotoInfo> CREATOR = new Creator<PhotoInfo>() {
		@Override
		public PhotoInfo createFromParcel(Parcel in) {
			return new PhotoInfo(in);
		}

		@Override
		public PhotoInfo[] newArray(int size) {
			return new PhotoInfo[size];
		}
	};
}
