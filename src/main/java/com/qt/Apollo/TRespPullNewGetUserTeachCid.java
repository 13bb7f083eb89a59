/*
 * Carries a list of TPullNewCid entries, its only field, encoded to and from JCE form under tag 0.
 * The list defaults to null. readFrom replaces it with whatever the stream returns, using a static
 * one-element template list that is created on first use and shared by every instance.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespPullNewGetUserTeachCid extends JceStruct implements
		Cloneable {

	public TRespPullNewGetUserTeachCid() {
		setVPNC(this.vPNC);
	}

	/**
	 * The list is kept by reference, not copied.
	 */
	public TRespPullNewGetUserTeachCid(ArrayList<TPullNewCid> vPNC) {
		setVPNC(vPNC);
	}

	public String className() {
		return "Apollo.TRespPullNewGetUserTeachCid";
	}
	
	public String fullClassName() {
		return "com.qt.Apollo.TRespPullNewGetUserTeachCid";
	}

	public ArrayList<TPullNewCid> vPNC = null;

	public ArrayList<TPullNewCid> getVPNC() {
		return vPNC;
	}

	public void setVPNC(ArrayList<TPullNewCid> vPNC) {
		this.vPNC = vPNC;
	}

	/**
	 * Compares only the list, through JceUtil.equals; a null argument gives false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TRespPullNewGetUserTeachCid t = (TRespPullNewGetUserTeachCid) o;
		return (JceUtil.equals(this.vPNC, t.vPNC));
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

	/**
	 * Shallow copy: the clone and the original share one list.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // should not happen
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.vPNC, 0);
	}

	/**
	 * Static template shared by all instances and created lazily in readFrom.
	 */
	static ArrayList<TPullNewCid> cache_vPNC;

	@Override
	public void readFrom(JceInputStream _is) {
		// One empty TPullNewCid in the list gives the stream a concrete entry type, which the
		// erased generic list lacks.
		if (null == cache_vPNC) {
			cache_vPNC = new ArrayList<TPullNewCid>();
			TPullNewCid cidTemplate = new TPullNewCid();
			cache_vPNC.add(cidTemplate);
		}
		this.setVPNC((ArrayList<TPullNewCid>) _is.read(cache_vPNC, 0, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vPNC, "vPNC");
	}

}
