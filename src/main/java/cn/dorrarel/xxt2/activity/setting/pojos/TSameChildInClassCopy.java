/*
 * Parcelable value with five strings: student uid, name, photo, mobile phone and role. The fields
 * start as empty strings, but the five-argument constructor and the setters store whatever they
 * are given, null included. writeToParcel and CREATOR must keep the same field order for a
 * parceled copy to come back intact.
 */
package cn.dorrarel.xxt2.activity.setting.pojos;

import android.os.Parcel;
import android.os.Parcelable;

public class TSameChildInClassCopy implements Parcelable {
	
	private String studentuid = "";
	private String name = "";
	private String photo = "";
	private String mobilephone = "";
	private String role = "";
	
	public TSameChildInClassCopy() {}
	
	public TSameChildInClassCopy(String uid,String name,String photo,String mobilephone,String role) {
		this.studentuid = uid;
		this.name = name;
		this.photo = photo;
		this.mobilephone = mobilephone;
		this.role = role;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getStudentuid() {
		return studentuid;
	}
	
	public void setStudentuid(String studentuid) {
		this.studentuid = studentuid;
	}
	
	public String getPhoto() {
		return photo;
	}
	
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	
	public String getMobilephone() {
		return mobilephone;
	}
	
	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}
	
	public String getRole() {
		return role;
	}
	
	public void setRole(String role) {
		this.role = role;
	}
	
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Writes in the order uid, name, photo, mobilephone, role; createFromParcel reads back in that
	 * order, so adding a field means changing both.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.studentuid);
		dest.writeString(this.name);
		dest.writeString(this.photo);
		dest.writeString(this.mobilephone);
		dest.writeString(this.role);
	}
	
	public static final Creator<TSameChildInClassCopy> CREATOR = new Creator<TSameChildInClassCopy>() {
		@Override
		public TSameChildInClassCopy createFromParcel(Parcel source) {
			// Java evaluates arguments left to right, so the five readString calls fill uid, name,
			// photo, mobilephone and role in the constructor's parameter order.
			return new TSameChildInClassCopy(source.readString(),source.readString(),source.readString(),source.readString(),source.readString());
		}

		@Override
		public TSameChildInClassCopy[] newArray(int size) {
			return new TSameChildInClassCopy[size];
		}
	};

}
