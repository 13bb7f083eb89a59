/*
 * Pairs a long index with one TZoneLikerObject and moves both through Jce streams. writeTo emits
 * index at tag 0 and userObj at tag 1, and readFrom decodes them back in the same tag order.
 * readFrom keeps one static sample TZoneLikerObject for the whole class, which it creates on the
 * first read and reuses afterwards. It passes that sample to the stream to give the type of tag 1.
 * equals compares both fields through JceUtil, and display prints them by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TZoneLikerListUser extends JceStruct implements Cloneable {

	public long index = 0;

	public TZoneLikerObject userObj = null;

	public TZoneLikerListUser() {
		this.setIndex(this.index);
		this.setUserObj(this.userObj);
	}

	public TZoneLikerListUser(long index, TZoneLikerObject userObj) {
		this.setIndex(index);
		this.setUserObj(userObj);
	}

	public long getIndex() {
		return index;
	}

	public void setIndex(long index) {
		this.index = index;
	}

	public TZoneLikerObject getUserObj() {
		return userObj;
	}

	public void setUserObj(TZoneLikerObject userObj) {
		this.userObj = userObj;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TZoneLikerListUser t = (TZoneLikerListUser) o;
		return (JceUtil.equals(this.index, t.index) && JceUtil.equals(
				this.userObj, t.userObj));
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
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.index, 0);
		_os.write(this.userObj, 1);
	}

	static TZoneLikerObject cache_userObj;

	@Override
	public void readFrom(JceInputStream _is) {
		// Tag 0 is optional here, while tag 1 below must be present; the current index is passed
		// in as the default value.
		this.setIndex(_is.read(this.index, 0, false));
		if (cache_userObj == null) {
			cache_userObj = new TZoneLikerObject();
		}
		this.setUserObj((TZoneLikerObject) _is.read(cache_userObj, 1, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.index, "index");
		_ds.display(this.userObj, "userObj");
	}

	public String className() {
		return "Apollo.TZoneLikerListUser";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TZoneLikerListUser";
	}
}
