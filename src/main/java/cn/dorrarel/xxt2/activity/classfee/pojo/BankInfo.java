/*
 * Fixed bank entry with name, numeric code and icon, passed between screens as a Parcelable.
 */
package cn.dorrarel.xxt2.activity.classfee.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 银行：名称、编号、图标（选择银行列表的一项）
 */
public class BankInfo implements Parcelable {

	private String name;
	private int code;
	private String icon;

	public BankInfo(String name, int code, String icon) {
		this.name = name;
		this.code = code;
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public int getCode() {
		return code;
	}

	public String getIcon() {
		return icon;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeInt(code);
		dest.writeString(icon);
	}

	public static final Parcelable.Creator<BankInfo> CREATOR = new Parcelable.Creator<BankInfo>() {
		@Override
		public BankInfo createFromParcel(Parcel source) {
			// Java evaluates arguments left to right, so the reads follow the name, code, icon
			// order that writeToParcel uses.
			return new BankInfo(source.readString(), source.readInt(), source.readString());
		}

		@Override
		public BankInfo[] newArray(int size) {
			return new BankInfo[size];
		}
	};
}
