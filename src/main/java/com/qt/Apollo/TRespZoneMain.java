/*
 * Holds two lists for JCE encoding: vTops of TZoneAdv at tag 0 and vHots of TZoneObject at tag 1.
 * Both lists are written unconditionally and read back as required, in ascending tag order. Each
 * list has its own static one-element template. readFrom builds each template on first use, and
 * later calls and other instances reuse it.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespZoneMain extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TRespZoneMain";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespZoneMain";
	}

	public ArrayList<TZoneAdv> vTops = null;
	public ArrayList<TZoneObject> vHots = null;

	public TRespZoneMain() {
		// Self-assignment keeps both lists null in a default instance.
		this.setVTops(this.vTops);
		this.setVHots(this.vHots);
	}

	public TRespZoneMain(ArrayList<TZoneAdv> vTops, ArrayList<TZoneObject> vHots) {
		this.setVTops(vTops);
		this.setVHots(vHots);
	}

	public ArrayList<TZoneAdv> getVTops() {
		return vTops;
	}

	public void setVTops(ArrayList<TZoneAdv> vTops) {
		this.vTops = vTops;
	}

	public ArrayList<TZoneObject> getVHots() {
		return vHots;
	}

	public void setVHots(ArrayList<TZoneObject> vHots) {
		this.vHots = vHots;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespZoneMain t = (TRespZoneMain) o;
		// Both lists must match; the vTops comparison runs first and short-circuits the vHots
		// check.
		return (JceUtil.equals(this.vTops, t.vTops) && JceUtil.equals(
				this.vHots, t.vHots));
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
		// Neither write has a null check, so writeTo always passes both lists to the stream, and
		// readFrom reads both tags as required.
		_os.write(this.vTops, 0);
		_os.write(this.vHots, 1);
	}

	static ArrayList<TZoneAdv> cache_vTops;
	/**
	 * Separate from cache_vTops because the two tags hold different element types.
	 */
	static ArrayList<TZoneObject> cache_vHots;

	public void readFrom(JceInputStream _is) {
		// the prototype elements tell the reader which types to decode
		if (cache_vTops == null) {
			cache_vTops = new ArrayList<TZoneAdv>();
			TZoneAdv topPrototype = new TZoneAdv();
			cache_vTops.add(topPrototype);
		}
		// Tag 0 is read before tag 1, mirroring the write order.
		this.setVTops((ArrayList<TZoneAdv>) _is.read(cache_vTops, 0, true));
		if (cache_vHots == null) {
			cache_vHots = new ArrayList<TZoneObject>();
			TZoneObject hotPrototype = new TZoneObject();
			cache_vHots.add(hotPrototype);
		}
		// Tag 1 is read as required, consistent with the unconditional write.
		this.setVHots((ArrayList<TZoneObject>) _is.read(cache_vHots, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Lists are displayed in tag order under their field names.
		_ds.display(this.vTops, "vTops");
		_ds.display(this.vHots, "vHots");
	}
}
