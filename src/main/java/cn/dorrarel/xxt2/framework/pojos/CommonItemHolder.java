/*
 * Holds the display data for one list item: type, title, hint, count, image path or resource id,
 * an action and a view. It is Parcelable so it can be passed between components. Only the six text
 * and id fields go into the parcel. A holder rebuilt from a parcel has a null action and view.
 */
package cn.dorrarel.xxt2.framework.pojos;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class CommonItemHolder implements Parcelable{
	
	public String type;//类型
	public String title;//标签
	public String hint;//提示信息
	public String num;//数量
	public String imagePath;//图片路径
	/**
	 * Starts at -1 until a resource id is assigned, and -1 is also written to and read from the
	 * parcel.
	 */
	public int imageId = -1;//图片资源ID
	public Runnable action;//事件
	public View view;
	public CommonItemHolder(){}
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them: title, hint, num, imageId,
	 * imagePath, type. Changing one order without the other shifts every later value into the
	 * wrong field.
	 */
	protected CommonItemHolder(Parcel in) {
		title = in.readString();
		hint = in.readString();
		num = in.readString();
		imageId = in.readInt();
		imagePath = in.readString();
		type=in.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dst, int flags) {
		dst.writeString(title);
		dst.writeString(hint);
		dst.writeString(num);
		dst.writeInt(imageId);
		dst.writeString(imagePath);
		dst.writeString(type);
		
	}
	/**
	 * Android uses this to rebuild holders from a parcel through the protected constructor.
	 */
	public static final Creator<CommonItemHolder> CREATOR = new Creator<CommonItemHolder>() {
		
		@Override
		public CommonItemHolder[] newArray(int size) {
			return new CommonItemHolder[size];
		}

		@Override
		public CommonItemHolder createFromParcel(Parcel src) {
			
			return new CommonItemHolder(src);
		}
	};
}
