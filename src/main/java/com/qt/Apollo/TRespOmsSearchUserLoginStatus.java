/*
 * Carries a map from string keys to Integer values as a JCE struct field under tag 0. writeTo
 * emits the map. readFrom decodes it as a required field, using a static one-entry HashMap to tell
 * the stream the key and value types, then stores the decoded map through setMapUidStatus. equals
 * defers to JceUtil on the maps, and display prints the map by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class TRespOmsSearchUserLoginStatus extends JceStruct implements
		Cloneable {

	public String className() {
		return "Apollo.TRespOmsSearchUserLoginStatus";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespOmsSearchUserLoginStatus";
	}

	/**
	 * Null until set; the setter stores the caller's map reference rather than a copy.
	 */
	public Map<String, Integer> mapUidStatus = null;

	public TRespOmsSearchUserLoginStatus() {
		setMapUidStatus(this.mapUidStatus);
	}

	public TRespOmsSearchUserLoginStatus(Map<String, Integer> mapUidStatus) {
		setMapUidStatus(mapUidStatus);
	}

	public Map<String, Integer> getMapUidStatus() {
		return mapUidStatus;
	}

	public void setMapUidStatus(Map<String, Integer> mapUidStatus) {
		this.mapUidStatus = mapUidStatus;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespOmsSearchUserLoginStatus t = (TRespOmsSearchUserLoginStatus) o;
		return (JceUtil.equals(this.mapUidStatus, t.mapUidStatus));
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
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(mapUidStatus, 0);
	}

	/**
	 * Lazily filled with a single entry on the first readFrom and shared across instances; that
	 * entry only tells the decoder to build String keys and Integer values.
	 */
	static Map<String, Integer> cache_mapUidStatus;

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_mapUidStatus == null) {
			cache_mapUidStatus = new HashMap<String, Integer>();
			String sampleUid = "";
			Integer sampleStatus = 0;
			cache_mapUidStatus.put(sampleUid, sampleStatus);
		}
		// The unchecked cast assumes the reader returns a map typed like the template; tag 0 is
		// required, so its absence fails the read.
		setMapUidStatus((Map<String, Integer>) _is.read(cache_mapUidStatus, 0,
				true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(mapUidStatus, "mapUidStatus");
	}

}
