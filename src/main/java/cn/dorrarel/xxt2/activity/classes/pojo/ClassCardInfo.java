/*
 * Holds a class card's id, name, class code and master name so it can be passed through a Parcel,
 * for example between Android components. It can be built from a TClassCardInfo or empty, with an
 * id of 0 and empty strings. writeToParcel and CREATOR must read and write the fields in the same
 * order: the int first, then the three strings.
 */
package cn.dorrarel.xxt2.activity.classes.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.qt.Apollo.TClassCardInfo;

public class ClassCardInfo implements Parcelable {

	/**
	 * Copies the four fields through the setters. Any other data in the source object is not kept.
	 */
	public ClassCardInfo(TClassCardInfo classCardInfo) {
		setCid(classCardInfo.getCid());
		setCName(classCardInfo.getCName());
		setClassCode(classCardInfo.getClassCode());
		setMasterName(classCardInfo.getMasterName());
	}

	private int cid = 0;
	private String cName = "";
	private String classCode = "";
	private String masterName = "";

	public ClassCardInfo() // 构造方法.
	{
		setCid(cid);
		setCName(cName);
		setClassCode(classCode);
		setMasterName(masterName);
	}

	public int getCid() {
		return cid;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public String getCName() {
		return cName;
	}

	public void setCName(String cName) {
		this.cName = cName;
	}

	public String getClassCode() {
		return classCode;
	}

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	public String getMasterName() {
		return masterName;
	}

	public void setMasterName(String masterName) {
		this.masterName = masterName;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) { // 写数据进行保存
		// Write order is cid, cName, classCode, masterName. createFromParcel reads them back in
		// this exact order, so adding or reordering a field means changing both places.
		dest.writeInt(cid);
		dest.writeString(cName);
		dest.writeString(classCode);
		dest.writeString(masterName);
	}

	public static final Parcelable.Creator<ClassCardInfo> CREATOR = new Parcelable.Creator<ClassCardInfo>() { // 用来创建自定义的Parcelable的值
		@Override
		public ClassCardInfo createFromParcel(Parcel source) {
			// Starts from the empty instance, then overwrites each field straight from the parcel
			// in the order they were written.
			ClassCardInfo groups = new ClassCardInfo();
			groups.cid = source.readInt();
			groups.cName = source.readString();
			groups.classCode = source.readString();
			groups.masterName = source.readString();
			return groups;
		}

		@Override
		public ClassCardInfo[] newArray(int size) {
			return new ClassCardInfo[size];
		}
	};
}
