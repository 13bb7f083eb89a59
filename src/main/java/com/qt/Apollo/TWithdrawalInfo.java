/*
 * Holds a record made of a string, a list of TPingPPChargeInfo entries and a long value, and
 * converts it to and from the JCE tagged binary format. writeTo emits the three fields under tags
 * 0, 1 and 2. readFrom reads the same tags back in the same order with the required flag set, so
 * the two methods must change together. A static list holding one sample element is shared by
 * every instance and only tells the reader which type the list elements decode to.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TWithdrawalInfo extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TWithdrawalInfo";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TWithdrawalInfo";
	}

	/**
	 * Passes each field its own initializer value through the setters, so a new instance keeps the
	 * declared defaults, with vChargeInfo still null.
	 */
	public TWithdrawalInfo() {
		setSNumber(this.sNumber);
		setVChargeInfo(this.vChargeInfo);
		setLtime(this.ltime);
	}

	public TWithdrawalInfo(String sNumber, ArrayList<TPingPPChargeInfo> vChargeInfo, long ltime) {
		setSNumber(sNumber);
		setVChargeInfo(vChargeInfo);
		setLtime(ltime);
	}

	public String getSNumber() {
		return this.sNumber;
	}

	public void setSNumber(String sNumber) {
		this.sNumber = sNumber;
	}

	public ArrayList<TPingPPChargeInfo> getVChargeInfo() {
		return this.vChargeInfo;
	}

	public void setVChargeInfo(ArrayList<TPingPPChargeInfo> vChargeInfo) {
		this.vChargeInfo = vChargeInfo;
	}

	public long getLtime() {
		return this.ltime;
	}

	public void setLtime(long ltime) {
		this.ltime = ltime;
	}

	public boolean equals(Object o) {
		boolean ret = false;
		TWithdrawalInfo pTmp = null;
		if (null != o) {
			pTmp = (TWithdrawalInfo) o;
			ret = JceUtil.equals(this.sNumber, pTmp.sNumber) && JceUtil.equals(this.vChargeInfo, pTmp.vChargeInfo)
					&& JceUtil.equals(this.ltime, pTmp.ltime);
		}
		return ret;
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * These tag numbers are the wire contract: readFrom expects exactly 0, 1 and 2, and every
	 * field is written without a null check.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.sNumber, 0);
		_os.write(this.vChargeInfo, 1);
		_os.write(this.ltime, 2);
	}

	/**
	 * Shared by all instances and built only on the first readFrom call; the decoded list is the
	 * return value of _is.read, not this object.
	 */
	static ArrayList<TPingPPChargeInfo> cache_vChargeInfo;

	public void readFrom(JceInputStream _is) {
		// All three tags are read as required, matching writeTo, which always writes them.
		setSNumber(_is.readString(0, true));
		if (cache_vChargeInfo == null) {
			// one template element tells the reader the list's element type
			cache_vChargeInfo = new ArrayList<TPingPPChargeInfo>();
			TPingPPChargeInfo template = new TPingPPChargeInfo();
			cache_vChargeInfo.add(template);
		}
		setVChargeInfo((ArrayList<TPingPPChargeInfo>) _is.read(cache_vChargeInfo, 1, true));
		setLtime(_is.read(this.ltime, 2, true));
	}

	/**
	 * Appends each field under its name to _os at the given nesting level, in the same order as
	 * the tags.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sNumber, "sNumber");
		_ds.display(this.vChargeInfo, "vChargeInfo");
		_ds.display(this.ltime, "ltime");
	}

	public String sNumber = "";
	public ArrayList<TPingPPChargeInfo> vChargeInfo = null;
	public long ltime = 0L;

}
