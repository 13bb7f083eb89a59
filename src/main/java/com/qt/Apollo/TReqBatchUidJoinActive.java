/*
 * Wraps a list of TReqJoinClassFeeCardActivity requests as a single JCE struct, with writeTo and
 * readFrom both using tag 0 for it. readFrom decodes through a static template list, created
 * lazily on the first read and shared across instances, whose one sample element tells the stream
 * what struct type each entry is. display prints the list under its field name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqBatchUidJoinActive extends JceStruct implements Cloneable {

	static ArrayList<TReqJoinClassFeeCardActivity> cache_vecReqJoinActive;

	public String className() {
		return "Apollo.TReqBatchUidJoinActive";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqBatchUidJoinActive";
	}

	public TReqBatchUidJoinActive() {
		setVecReqJoinActive(this.vecReqJoinActive);
	}

	public TReqBatchUidJoinActive(
			ArrayList<TReqJoinClassFeeCardActivity> vecReqJoinActive) {
		setVecReqJoinActive(vecReqJoinActive);
	}

	public ArrayList<TReqJoinClassFeeCardActivity> getVecReqJoinActive() {
		return this.vecReqJoinActive;
	}

	public void setVecReqJoinActive(
			ArrayList<TReqJoinClassFeeCardActivity> vecReqJoinActive) {
		this.vecReqJoinActive = vecReqJoinActive;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqBatchUidJoinActive t = (TReqBatchUidJoinActive) o;
		return JceUtil.equals(this.vecReqJoinActive, t.vecReqJoinActive);
	}

	public int hashCode() {
		try {
			throw new Exception(
					"Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException exceptione) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.vecReqJoinActive, 0);
	}

	public void readFrom(JceInputStream _is) {
		// Built once on the first read, and only the type of its single sample element is used for
		// decoding.
		if (cache_vecReqJoinActive == null) {
			cache_vecReqJoinActive = new ArrayList();
			TReqJoinClassFeeCardActivity sampleItem = new TReqJoinClassFeeCardActivity();
			cache_vecReqJoinActive.add(sampleItem);
		}
		// Tag 0 is marked required, so the list must be present in the stream.
		setVecReqJoinActive((ArrayList) _is.read(cache_vecReqJoinActive, 0,
				true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vecReqJoinActive, "vecReqJoinActive");
	}

	public ArrayList<TReqJoinClassFeeCardActivity> vecReqJoinActive = null;
}
