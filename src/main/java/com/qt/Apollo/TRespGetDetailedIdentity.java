/*
 * Carries four short flags, isMaster, isTeacher, isPatriarch and isFocus, as a JCE struct. writeTo
 * puts them under tags 0 to 3 in that order, and readFrom reads each tag back as required. Every
 * field starts at 0, and equals compares all four.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespGetDetailedIdentity extends JceStruct implements
		Cloneable {
	public String className() {
		return "Apollo.TRespGetDetailedIdentity";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespGetDetailedIdentity";
	}

	/**
	 * Each setter reassigns the initial 0 from the field initializer, so a default-built object
	 * has all four flags at 0.
	 */
	public TRespGetDetailedIdentity() {
		this.setIsMaster(isMaster);
		this.setIsTeacher(isTeacher);
		this.setIsPatriarch(isPatriarch);
		this.setIsFocus(isFocus);
	}

	public TRespGetDetailedIdentity(short isMaster, short isTeacher,
			short isPatriarch, short isFocus) {
		this.setIsMaster(isMaster);
		this.setIsTeacher(isTeacher);
		this.setIsPatriarch(isPatriarch);
		this.setIsFocus(isFocus);
	}

	public short getIsMaster() {
		return this.isMaster;
	}

	public void setIsMaster(short isMaster) {
		this.isMaster = isMaster;
	}

	public short getIsTeacher() {
		return this.isTeacher;
	}

	public void setIsTeacher(short isTeacher) {
		this.isTeacher = isTeacher;
	}

	public short getIsPatriarch() {
		return this.isPatriarch;
	}

	public void setIsPatriarch(short isPatriarch) {
		this.isPatriarch = isPatriarch;
	}

	public short getIsFocus() {
		return this.isFocus;
	}

	public void setIsFocus(short isFocus) {
		this.isFocus = isFocus;
	}

	/**
	 * Fields are compared one by one with JceUtil.equals, and all four must match for a true
	 * result.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespGetDetailedIdentity t = (TRespGetDetailedIdentity) o;
		return (JceUtil.equals(this.isMaster, t.isMaster)
				&& JceUtil.equals(this.isTeacher, t.isTeacher)
				&& JceUtil.equals(this.isPatriarch, t.isPatriarch) && JceUtil
				.equals(this.isFocus, t.isFocus));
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
	 * Order and tag numbers mirror readFrom; one short is written per tag, and primitives need no
	 * null checks.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.isMaster, 0);
		_os.write(this.isTeacher, 1);
		_os.write(this.isPatriarch, 2);
		_os.write(this.isFocus, 3);
	}

	public void readFrom(JceInputStream _is) {
		// Passing the short field picks the short overload of read, so each result is assigned
		// without a cast.
		this.setIsMaster(_is.read(this.isMaster, 0, true));
		this.setIsTeacher(_is.read(this.isTeacher, 1, true));
		this.setIsPatriarch(_is.read(this.isPatriarch, 2, true));
		this.setIsFocus(_is.read(this.isFocus, 3, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.isMaster, "isMaster");
		_ds.display(this.isTeacher, "isTeacher");
		_ds.display(this.isPatriarch, "isPatriarch");
		_ds.display(this.isFocus, "isFocus");
	}

	public short isMaster = 0;
	public short isTeacher = 0;
	public short isPatriarch = 0;
	public short isFocus = 0;
}
