/*
 * Wraps a list of uid strings as a JCE struct with one required field at tag 0. writeTo encodes
 * the list and readFrom decodes it through a shared template list.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqCardAmountList extends JceStruct implements Cloneable {
	/**
	 * Template list shared by every instance and built on the first readFrom. Its single empty
	 * element only guides decoding and is never returned as data.
	 */
	static ArrayList<String> cache_uids;
	/**
	 * Stays null after the no-arg constructor until it is set or read.
	 */
	public ArrayList<String> uids = null;

	public TReqCardAmountList() {
		setUids(this.uids);
	}

	public TReqCardAmountList(ArrayList<String> uids) {
		setUids(uids);
	}

	public String className() {
		return "Apollo.TReqCardAmountList";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqCardAmountList";
	}

	public ArrayList<String> getUids() {
		return this.uids;
	}

	public void setUids(ArrayList<String> uids) {
		this.uids = uids;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqCardAmountList t = (TReqCardAmountList) o;
		return JceUtil.equals(this.uids, t.uids);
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

	public void writeTo(JceOutputStream _os) {
		_os.write(this.uids, 0);
	}

	public void readFrom(JceInputStream _is) {
		// the sample element tells the stream which element type to decode
		if (cache_uids == null) {
			cache_uids = new ArrayList<String>();
			String sampleUid = "";
			cache_uids.add(sampleUid);
		}
		// Stores the list returned by read, not the template. The unchecked cast relies on the
		// template's String element.
		setUids((ArrayList<String>) _is.read(cache_uids, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uids, "uids");
	}

}
