/*
 * Binds a string uid to a long cardid as a JCE struct, writing them at tags 0 and 1 and reading
 * both back as required. equals compares the two fields, and display prints them by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqBindClassFeeCard extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TReqBindClassFeeCard";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqBindClassFeeCard";
	}

	/**
	 * Re-stores the defaults set by the field initializers: an empty uid and a cardid of 0.
	 */
	public TReqBindClassFeeCard() {
		setUid(this.uid);
		setCardid(this.cardid);
	}

	public TReqBindClassFeeCard(String uid, long cardid) {
		setUid(uid);
		setCardid(cardid);
	}

	public String getUid() {
		return this.uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public long getCardid() {
		return this.cardid;
	}

	public void setCardid(long cardid) {
		this.cardid = cardid;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqBindClassFeeCard t = (TReqBindClassFeeCard) o;
		return (JceUtil.equals(this.uid, t.uid))
				&& (JceUtil.equals(this.cardid, t.cardid));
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
		_os.write(this.uid, 0);
		// cardid is a long, so its tag is read back with the long overload, which readFrom selects
		// by passing this.cardid.
		_os.write(this.cardid, 1);
	}

	public void readFrom(JceInputStream _is) {
		// Both tags are required, so a stream lacking uid or cardid is rejected.
		setUid(_is.readString(0, true));

		setCardid(_is.read(this.cardid, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uid, "uid");
		_ds.display(this.cardid, "cardid");
	}

	public String uid = "";
	public long cardid = 0L;
}
