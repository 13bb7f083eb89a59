/*
 * Public-field holder for update details: need flag, URL, remark, size, date, version, encourage
 * flag and image list.
 */
package cn.dorrarel.xxt2.activity.setting.pojos;

import java.util.ArrayList;

public class UpdateContentInfo {
	public boolean Need;
	public String Url;
	public String Remark;
	public String Size;
	public String Date;
	public String Version;
	public boolean Isencourage;
	public ArrayList<String> Imgs;
	/**
	 * A null Imgs prints as null.
	 */
	public String toString(){
		return "UpdateContentInfo [Need=" + Need + ", Url=" + Url + ", Remark="
				+ Remark + ", Size=" + Size + ", Date=" + Date + ", "
				+ "  Version=" + Version + ", Imgs=" + Imgs + "]";
	}
}
