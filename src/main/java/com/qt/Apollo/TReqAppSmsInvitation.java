/*
 * Holds two string lists, a user name, a name string cName and an int cid as a JCE struct for
 * stream transport. writeTo puts the lists under tags 0 and 1 and the scalars under tags 2 to 4.
 * readFrom reads all five tags back as required, in the same order. The list reads rely on shared
 * static template lists that readFrom creates on first use and reuses on every later call. equals
 * compares all five fields, and display prints them by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 发送班级 邀请码短信 app
 */
public final class TReqAppSmsInvitation extends JceStruct implements Cloneable {

	/**
	 * Both lists default to null, unlike the string fields, which default to empty.
	 */
	public ArrayList<String> vTMobilePhone = null;
	public ArrayList<String> vGMobilePhone = null;
	public java.lang.String userName = "";
	public java.lang.String cName = "";
	public int cid = 0;

	/**
	 * Pushes the defaults through the setters, leaving both lists null until a caller or readFrom
	 * supplies them.
	 */
	public TReqAppSmsInvitation() {
		setVTMobilePhone(this.vTMobilePhone);
		setVGMobilePhone(this.vGMobilePhone);
		setUserName(this.userName);
		setCName(this.cName);
		setCid(this.cid);
	}

	public TReqAppSmsInvitation(ArrayList<String> vTMobilePhone,
			ArrayList<String> vGMobilePhone, java.lang.String userName,
			java.lang.String cName, int cid) {
		setVTMobilePhone(vTMobilePhone);
		setVGMobilePhone(vGMobilePhone);
		setUserName(userName);
		setCName(cName);
		setCid(cid);
	}

	public ArrayList<String> getVTMobilePhone() {
		return vTMobilePhone;
	}

	public void setVTMobilePhone(ArrayList<String> vTMobilePhone) {
		this.vTMobilePhone = vTMobilePhone;
	}

	public ArrayList<String> getVGMobilePhone() {
		return vGMobilePhone;
	}

	public void setVGMobilePhone(ArrayList<String> vGMobilePhone) {
		this.vGMobilePhone = vGMobilePhone;
	}

	public java.lang.String getUserName() {
		return userName;
	}

	public void setUserName(java.lang.String userName) {
		this.userName = userName;
	}

	public java.lang.String getCName() {
		return cName;
	}

	public void setCName(java.lang.String cName) {
		this.cName = cName;
	}

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TReqAppSmsInvitation t = (TReqAppSmsInvitation) o;
		return (JceUtil.equals(this.vTMobilePhone, t.vTMobilePhone))
				&& (JceUtil.equals(this.vGMobilePhone, t.vGMobilePhone))
				&& (JceUtil.equals(this.userName, t.userName))
				&& (JceUtil.equals(this.cName, t.cName))
				&& (JceUtil.equals(this.cid, t.cid));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public String className() {
		return "Apollo.TReqAppSmsInvitation";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqAppSmsInvitation";
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Both lists go out first, under tags 0 and 1, ahead of the three scalars; readFrom must
		// read the same tags.
		_os.write(this.vTMobilePhone, 0);
		_os.write(this.vGMobilePhone, 1);
		_os.write(this.userName, 2);
		_os.write(this.cName, 3);
		_os.write(this.cid, 4);
	}

	/**
	 * Static, so one template list per field is shared by all instances and built once, on the
	 * first readFrom call.
	 */
	static ArrayList<java.lang.String> cache_vTMobilePhone;

	static ArrayList<java.lang.String> cache_vGMobilePhone;

	@Override
	public void readFrom(JceInputStream _is) {
		// the cached lists carry one sample element so the stream knows the element type
		if (cache_vTMobilePhone == null) {
			cache_vTMobilePhone = new ArrayList<java.lang.String>();
			java.lang.String _elem0 = "";
			cache_vTMobilePhone.add(_elem0);
		}
		this.setVTMobilePhone((ArrayList<java.lang.String>) _is.read(
				cache_vTMobilePhone, 0, true));

		// The second list gets its own template with the same single empty element, built on the
		// first call just like the first list's template.
		if (cache_vGMobilePhone == null) {
			cache_vGMobilePhone = new ArrayList<java.lang.String>();
			java.lang.String _elem1 = "";
			cache_vGMobilePhone.add(_elem1);
		}
		this.setVGMobilePhone((ArrayList<java.lang.String>) _is.read(
				cache_vGMobilePhone, 1, true));

		setUserName(_is.readString(2, true));
		setCName(_is.readString(3, true));
		// Passing the current cid selects the int overload of read for tag 4.
		setCid(_is.read(this.cid, 4, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vTMobilePhone, "vTMobilePhone");
		_ds.display(this.vGMobilePhone, "vGMobilePhone");
		_ds.display(this.userName, "userName");
		_ds.display(this.cName, "cName");
		_ds.display(this.cid, "cid");

	}

}
