/*
 * Carries a list of TZoneMsg items under JCE tag 0. writeTo writes the list unconditionally, and
 * readFrom decodes it as required. readFrom relies on a static template list that is created on
 * first use and shared by all instances. display labels the output "vZoneMsg", and equals compares
 * the lists through JceUtil.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespZoneMsg extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TRespZoneMsg";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespZoneMsg";
	}

	public ArrayList<TZoneMsg> vZoneMsg = null;

	public TRespZoneMsg() {
		// The field is passed to its own setter, so vZoneMsg stays null until assigned.
		this.setVZoneMsg(this.vZoneMsg);
	}

	public TRespZoneMsg(ArrayList<TZoneMsg> vZoneMsg) {
		this.setVZoneMsg(vZoneMsg);
	}

	public ArrayList<TZoneMsg> getVZoneMsg() {
		return vZoneMsg;
	}

	public void setVZoneMsg(ArrayList<TZoneMsg> vZoneMsg) {
		this.vZoneMsg = vZoneMsg;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespZoneMsg t = (TRespZoneMsg) o;
		return (JceUtil.equals(this.vZoneMsg, t.vZoneMsg));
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
		// Tag 0 must stay in step with the tag used in readFrom.
		_os.write(this.vZoneMsg, 0);
	}

	/**
	 * One-element template list, built lazily and reused by every later readFrom call.
	 */
	static ArrayList<TZoneMsg> cache_vZoneMsg;

	public void readFrom(JceInputStream _is) {
		// the prototype element tells the reader which type to decode
		if (cache_vZoneMsg == null) {
			cache_vZoneMsg = new ArrayList<TZoneMsg>();
			TZoneMsg prototype = new TZoneMsg();
			cache_vZoneMsg.add(prototype);
		}
		// Reads tag 0 as required, since writeTo always emits it.
		this.setVZoneMsg((ArrayList<TZoneMsg>) _is.read(cache_vZoneMsg, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vZoneMsg, "vZoneMsg");
	}
}
