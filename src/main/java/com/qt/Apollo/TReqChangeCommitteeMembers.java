/*
 * Carries an int cid at tag 0 and a list of TChangeCommitteeMembers at tag 1 as a JCE struct.
 * writeTo encodes both fields. readFrom decodes both as required, and it uses a static template
 * list so the stream knows what element type to build. display renders both fields as labelled
 * text.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqChangeCommitteeMembers extends JceStruct implements
		Cloneable {
	public int cid = 0;
	/**
	 * Shared template for decoding tag 1. It is created once, on the first readFrom, and holds one
	 * default-constructed element.
	 */
	static ArrayList<TChangeCommitteeMembers> cache_changeMemberInfo;
	/**
	 * Stays null after the no-arg constructor until it is set or read.
	 */
	public ArrayList<TChangeCommitteeMembers> changeMemberInfo = null;

	public TReqChangeCommitteeMembers() {
		setCid(this.cid);
		setChangeMemberInfo(this.changeMemberInfo);
	}

	public TReqChangeCommitteeMembers(int cid,
			ArrayList<TChangeCommitteeMembers> changeMemberInfo) {
		setCid(cid);
		setChangeMemberInfo(changeMemberInfo);
	}

	public String className() {
		return "Apollo.TReqChangeCommitteeMembers";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqChangeCommitteeMembers";
	}

	public int getCid() {
		return this.cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public ArrayList<TChangeCommitteeMembers> getChangeMemberInfo() {
		return this.changeMemberInfo;
	}

	public void setChangeMemberInfo(
			ArrayList<TChangeCommitteeMembers> changeMemberInfo) {
		this.changeMemberInfo = changeMemberInfo;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqChangeCommitteeMembers t = (TReqChangeCommitteeMembers) o;
		// Compares cid first and then the list, both through JceUtil.equals. A null argument gives
		// false.
		return (JceUtil.equals(this.cid, t.cid))
				&& (JceUtil.equals(this.changeMemberInfo, t.changeMemberInfo));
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
	 * cid must stay at tag 0 and the list at tag 1 to match readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.cid, 0);
		_os.write(this.changeMemberInfo, 1);
	}

	public void readFrom(JceInputStream _is) {
		// cid is decoded before the list, which follows the ascending tag order used by writeTo.
		// The current value is passed only to pick the int overload.
		setCid(_is.read(this.cid, 0, true));
		// the sample element tells the stream which element type to decode
		if (cache_changeMemberInfo == null) {
			cache_changeMemberInfo = new ArrayList<TChangeCommitteeMembers>();
			TChangeCommitteeMembers sampleMember = new TChangeCommitteeMembers();
			cache_changeMemberInfo.add(sampleMember);
		}
		// Keeps the decoded list returned by read, not the template. The cast relies on the
		// template's element type.
		setChangeMemberInfo((ArrayList<TChangeCommitteeMembers>) _is.read(
				cache_changeMemberInfo, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.cid, "cid");
		_ds.display(this.changeMemberInfo, "changeMemberInfo");
	}

}
