/*
 * Packs a string uid and three numeric fields into a JCE struct with tags 0 to 3. writeTo writes
 * every field unconditionally, and readFrom reads each of the four tags back as required, in tag
 * order, through the setters. display renders the fields by name for debug output. Keeping the tag
 * numbers identical in writeTo and readFrom is what lets an encoded struct decode back into the
 * same fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqSchoolSendedNotice extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TReqSchoolSendedNotice";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqSchoolSendedNotice";
	}

	public String uid = "";

	public int schoolId = 0;

	public int flag = 0;

	/**
	 * index is a long, so writeTo and readFrom use the 64-bit overloads for tag 3; passing the
	 * default 0L to read is what selects that overload.
	 */
	public long index = 0L;

	public TReqSchoolSendedNotice() {
		setUid(this.uid);
		setSchoolId(this.schoolId);
		setFlag(this.flag);
		setIndex(this.index);
	}

	public TReqSchoolSendedNotice(String uid, int schoolId, int flag, long index) {
		setUid(uid);
		setSchoolId(schoolId);
		setFlag(flag);
		setIndex(index);
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(int schoolId) {
		this.schoolId = schoolId;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public long getIndex() {
		return index;
	}

	public void setIndex(long index) {
		this.index = index;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqSchoolSendedNotice t = (TReqSchoolSendedNotice) o;
		return (JceUtil.equals(this.uid, t.uid))
				&& (JceUtil.equals(this.schoolId, t.schoolId))
				&& (JceUtil.equals(this.flag, t.flag))
				&& (JceUtil.equals(this.index, t.index));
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
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.uid, 0);
		_os.write(this.schoolId, 1);
		_os.write(this.flag, 2);
		_os.write(this.index, 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// uid comes from readString, which needs no default, while the numeric reads pass their
		// current field to choose the int or long overload.
		this.setUid(_is.readString(0, true));
		this.setSchoolId(_is.read(this.schoolId, 1, true));
		this.setFlag(_is.read(this.flag, 2, true));
		this.setIndex(_is.read(this.index, 3, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uid, "uid");
		_ds.display(this.schoolId, "schoolId");
		_ds.display(this.flag, "flag");
		_ds.display(this.index, "index");
	}
}
