/*
 * Response that carries a list of uid strings under JCE tag 0. writeTo writes the list, and
 * readFrom reads tag 0 as required and replaces uids with the decoded list. A static template
 * list, created on the first read and shared by all instances, tells the stream how to decode the
 * elements. equals compares the lists through JceUtil.equals, and display renders the list as
 * uids.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespEditWtihdrawWhiteList extends JceStruct implements
		Cloneable {
	public ArrayList<String> uids = null;

	public String className() {
		return "Apollo.TRespEditWtihdrawWhiteList";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespEditWtihdrawWhiteList";
	}

	public TRespEditWtihdrawWhiteList() {
		setUids(uids);
	}

	public TRespEditWtihdrawWhiteList(ArrayList<String> uids) {
		setUids(uids);
	}

	public ArrayList<String> getUids() {
		return uids;
	}

	public void setUids(ArrayList<String> uids) {
		this.uids = uids;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		TRespEditWtihdrawWhiteList t = (TRespEditWtihdrawWhiteList) o;
		return (JceUtil.equals(uids, t.uids));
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
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(uids, 0);
	}

	/**
	 * Shared by every instance; the null check in readFrom fills it once, and this class leaves it
	 * untouched after that.
	 */
	static ArrayList<String> cache_uids;

	public void readFrom(JceInputStream _is) {
		if (null == cache_uids) {
			// sample element tells the stream the list's element type
			cache_uids = new ArrayList<String>();
			String emptyUid = "";
			cache_uids.add(emptyUid);

		}
		// The stream returns an untyped list, so the cast restores ArrayList<String> before the
		// setter stores it.
		setUids((ArrayList<String>) (_is.read(cache_uids, 0, true)));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uids, "uids");
	}
}
