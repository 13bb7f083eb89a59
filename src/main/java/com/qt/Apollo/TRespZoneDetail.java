/*
 * Pairs a list of TZoneMsg with a single TZoneObject for JCE encoding. writeTo always emits msgs
 * at tag 0, and it emits zone at tag 1 only when zone is non-null. readFrom reads the two tags in
 * the same ascending order, treating tag 0 as required and tag 1 as optional. Two static
 * templates, created lazily and shared by all instances, tell the reader what to build for each
 * tag.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespZoneDetail extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TRespZoneDetail";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespZoneDetail";
	}

	public ArrayList<TZoneMsg> msgs = null;
	public TZoneObject zone = null;

	public TRespZoneDetail() {
		// Both setters receive the fields' own null values, so a default instance starts with msgs
		// and zone null.
		this.setMsgs(this.msgs);
		this.setZone(this.zone);
	}

	public TRespZoneDetail(ArrayList<TZoneMsg> msgs, TZoneObject zone) {
		this.setMsgs(msgs);
		this.setZone(zone);
	}

	public ArrayList<TZoneMsg> getMsgs() {
		return msgs;
	}

	public void setMsgs(ArrayList<TZoneMsg> msgs) {
		this.msgs = msgs;
	}

	public TZoneObject getZone() {
		return zone;
	}

	public void setZone(TZoneObject zone) {
		this.zone = zone;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespZoneDetail t = (TRespZoneDetail) o;
		// Both fields must match under JceUtil.equals; the msgs check runs first and
		// short-circuits the zone check.
		return (JceUtil.equals(this.msgs, t.msgs) && JceUtil.equals(this.zone,
				t.zone));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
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
		_os.write(this.msgs, 0);
		// A null zone is left out of the output, which is why readFrom passes false for tag 1.
		if (null != this.zone) {
			_os.write(this.zone, 1);
		}
	}

	static ArrayList<TZoneMsg> cache_msgs;
	/**
	 * A single TZoneObject that serves only as a decoding template for tag 1, shared across
	 * instances.
	 */
	static TZoneObject cache_zone;

	public void readFrom(JceInputStream _is) {
		// the prototype element tells the reader which type to decode
		if (cache_msgs == null) {
			cache_msgs = new ArrayList<TZoneMsg>();
			TZoneMsg prototype = new TZoneMsg();
			cache_msgs.add(prototype);
		}
		this.setMsgs((ArrayList<TZoneMsg>) _is.read(cache_msgs, 0, true));
		if (cache_zone == null) {
			cache_zone = new TZoneObject();
		}
		// Tag 1 is optional here because writeTo may omit it.
		this.setZone((TZoneObject) _is.read(cache_zone, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.msgs, "msgs");
		_ds.display(this.zone, "zone");
	}
}
