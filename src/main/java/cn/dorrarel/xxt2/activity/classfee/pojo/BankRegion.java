/*
 * Holds a bank-account region as a display name plus province and city codes. The values are fixed
 * at construction and travel through Android Parcels, so a region can be passed inside an Intent
 * or Bundle.
 */
package cn.dorrarel.xxt2.activity.classfee.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 开户地区：显示的地区名和省、市编码
 */
public class BankRegion implements Parcelable {

	private String region;
	private String provinceCode;
	private String cityCode;

	public BankRegion(String region, String provinceCode, String cityCode) {
		this.region = region;
		this.provinceCode = provinceCode;
		this.cityCode = cityCode;
	}

	public String getRegion() {
		return region;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(region);
		dest.writeString(provinceCode);
		dest.writeString(cityCode);
	}

	public static final Parcelable.Creator<BankRegion> CREATOR = new Parcelable.Creator<BankRegion>() {
		@Override
		public BankRegion createFromParcel(Parcel source) {
			// Java evaluates arguments left to right, so the three reads return the fields in the
			// order writeToParcel wrote them: region, province code, city code. Reordering either
			// side would silently swap fields.
			return new BankRegion(source.readString(), source.readString(), source.readString());
		}

		@Override
		public BankRegion[] newArray(int size) {
			return new BankRegion[size];
		}
	};
}
