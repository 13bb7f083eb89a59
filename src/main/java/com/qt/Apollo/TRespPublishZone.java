/*
 * Returns the long id of a published post, written and read under JCE tag 0, with 0 as the
 * default.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * publishZone
 */
public final class TRespPublishZone extends JceStruct implements Cloneable {

	/**
	 * zid is already 0 from its initializer, so this call stores the same value again.
	 */
	public TRespPublishZone() {
		setZid(this.zid);
	}

	public TRespPublishZone(long zid) {
		setZid(zid);
	}

	public String className() {
		return "Apollo.TRespPublishZone";
	}
	
	public String fullClassName() {
		return "com.qt.Apollo.TRespPublishZone";
	}

	/**
	 * 贴子zid
	 */
	public long zid = 0L;

	public long getZid() {
		return zid;
	}

	public void setZid(long zid) {
		this.zid = zid;
	}

	/**
	 * Equality rests on zid alone; a null argument gives false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TRespPublishZone t = (TRespPublishZone) o;
		return (JceUtil.equals(this.zid, t.zid));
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
			// zid is a primitive, so the shallow copy shares nothing with this object.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // should not happen
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.zid, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The long overload of read is picked by the type of the current zid; the field is
		// required.
		this.setZid(_is.read(this.zid, 0, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.zid, "zid");
	}

}
