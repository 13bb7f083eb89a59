/*
 * Carries four numeric request fields as a JCE struct: writeTo encodes them under tags 0 to 3,
 * readFrom decodes them back through the setters, and display prints each one by name for debug
 * text. Tags 0, 1 and 2 are read as required, while tag 3 (type) is optional. The tag numbers in
 * writeTo and readFrom must stay paired, field for field, or the two sides stop agreeing on which
 * value is which.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqRollback extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TReqRollback";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqRollback";
	}

	public long lOrderNum = 0L;

	public int dValue = 0;

	public int cid = 0;

	/**
	 * Defaults to 4 rather than 0. readFrom passes this value as the fallback for tag 3, so a
	 * freshly built instance decoded from a stream without tag 3 ends up with type 4.
	 */
	public short type = (short) 4;

	/**
	 * Routes the field defaults through the setters, so both constructors set state the same way.
	 */
	public TReqRollback() {
		setLOrderNum(this.lOrderNum);
		setDValue(this.dValue);
		setCid(this.cid);
		setType(this.type);
	}

	public TReqRollback(long lOrderNum, int dValue, int cid, short type) {
		setLOrderNum(lOrderNum);
		setDValue(dValue);
		setCid(cid);
		setType(type);
	}

	public long getLOrderNum() {
		return lOrderNum;
	}

	public void setLOrderNum(long lOrderNum) {
		this.lOrderNum = lOrderNum;
	}

	public int getDValue() {
		return dValue;
	}

	public void setDValue(int dValue) {
		this.dValue = dValue;
	}

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqRollback t = (TReqRollback) o;
		// Compares the same four fields that writeTo encodes.
		return (JceUtil.equals(this.lOrderNum, t.lOrderNum))
				&& (JceUtil.equals(this.dValue, t.dValue))
				&& (JceUtil.equals(this.cid, t.cid))
				&& (JceUtil.equals(this.type, t.type));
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
		_os.write(this.lOrderNum, 0);
		_os.write(this.dValue, 1);
		_os.write(this.cid, 2);
		_os.write(this.type, 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The current field value is passed only to select the long, int or short overload of
		// read; for the optional tag 3 the same value is also what is kept when the tag is absent.
		this.setLOrderNum(_is.read(this.lOrderNum, 0, true));
		this.setDValue(_is.read(this.dValue, 1, true));
		this.setCid(_is.read(this.cid, 2, true));
		this.setType(_is.read(this.type, 3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lOrderNum, "lOrderNum");
		_ds.display(this.dValue, "dValue");
		_ds.display(this.cid, "cid");
		_ds.display(this.type, "type");
	}
}
