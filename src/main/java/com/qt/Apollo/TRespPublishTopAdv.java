/*
 * Returns the long id of a pinned advert, written and read under JCE tag 0, with 0 as the default.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * publishTopAdv
 */
public final class TRespPublishTopAdv extends JceStruct implements Cloneable {

	/**
	 * aid is already 0 from its initializer, so this call stores the same value again.
	 */
	public TRespPublishTopAdv() {
		setAid(this.aid);
	}

	public TRespPublishTopAdv(long aid) {
		setAid(aid);
	}

	public String className() {
		return "Apollo.TRespPublishTopAdv";
	}
	
	public String fullClassName() {
		return "com.qt.Apollo.TRespPublishTopAdv";
	}

	/**
	 * 固顶广告id
	 */
	public long aid = 0L;

	public long getAid() {
		return aid;
	}

	public void setAid(long aid) {
		this.aid = aid;
	}

	/**
	 * Equality rests on aid alone; a null argument gives false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TRespPublishTopAdv t = (TRespPublishTopAdv) o;
		return (JceUtil.equals(this.aid, t.aid));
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
			// aid is a primitive, so the shallow copy shares nothing with this object.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // should not happen
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.aid, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The long overload of read is picked by the type of the current aid; the field is
		// required.
		this.setAid(_is.read(this.aid, 0, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.aid, "aid");
	}

}
