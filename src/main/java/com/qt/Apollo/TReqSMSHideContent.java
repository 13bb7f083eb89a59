/*
 * Holds a string id, a long object id and two int fields as a JCE struct. writeTo encodes them
 * under tags 0 to 3, and readFrom decodes them in the same order through the setters. All four
 * tags are read as required, so none of these fields falls back to its default when its tag is
 * absent. display prints each field under its own name for debug output.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqSMSHideContent extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TReqSMSHideContent";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqSMSHideContent";
	}

	/**
	 * Starts as an empty string rather than null, and writeTo encodes it with no null check,
	 * unlike the optional string fields of TReqSendAuditRecord.
	 */
	public String uid = "";

	public long objectid = 0L;

	public int type = 0;

	public int hide = 0;

	public TReqSMSHideContent() {
		setUid(this.uid);
		setObjectid(this.objectid);
		setType(this.type);
		setHide(this.hide);
	}

	public TReqSMSHideContent(String uid, long objectid, int type, int hide) {
		setUid(uid);
		setObjectid(objectid);
		setType(type);
		setHide(hide);
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public long getObjectid() {
		return objectid;
	}

	public void setObjectid(long objectid) {
		this.objectid = objectid;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getHide() {
		return hide;
	}

	public void setHide(int hide) {
		this.hide = hide;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqSMSHideContent t = (TReqSMSHideContent) o;
		// Field-by-field comparison over the same four values writeTo encodes.
		return (JceUtil.equals(this.uid, t.uid))
				&& (JceUtil.equals(this.objectid, t.objectid))
				&& (JceUtil.equals(this.type, t.type))
				&& (JceUtil.equals(this.hide, t.hide));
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
		_os.write(this.objectid, 1);
		_os.write(this.type, 2);
		_os.write(this.hide, 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Strings are read with readString, which takes no default value; the numeric reads below
		// pass their current field only to pick the matching overload.
		this.setUid(_is.readString(0, true));
		this.setObjectid(_is.read(this.objectid, 1, true));
		this.setType(_is.read(this.type, 2, true));
		this.setHide(_is.read(this.hide, 3, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uid, "uid");
		_ds.display(this.objectid, "objectid");
		_ds.display(this.type, "type");
		_ds.display(this.hide, "hide");
	}
}
