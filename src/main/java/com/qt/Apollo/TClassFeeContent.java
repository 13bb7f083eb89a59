/*
 * Holds one fee setting as a JCE struct: a per-capita amount plus end and start times kept as
 * strings. writeTo and readFrom use tags 0 to 2 in field order. Unlike the log structs, every
 * field is written unconditionally and every field is marked required on read. display prints the
 * three fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 学费内容
 */
public final class TClassFeeContent extends JceStruct implements Cloneable {
	/**
	 *人均值
	 */
	public int perCapitaFee = 0;
	/**
	 *结束时间
	 */
	public String endTime = "";
	/**
	 *开始时间
	 */
	public String startTime = "";

	public String className() {
		return "Apollo.TClassFeeContent";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TClassFeeContent";
	}

	/**
	 * Feeds the initializers back through the setters, so a new instance holds 0 and two empty
	 * strings.
	 */
	public TClassFeeContent() {
		setPerCapitaFee(this.perCapitaFee);
		setEndTime(this.endTime);
		setStartTime(this.startTime);
	}

	/**
	 * endTime comes before startTime, matching their tags 1 and 2.
	 */
	public TClassFeeContent(int perCapitaFee, String endTime, String startTime) {
		setPerCapitaFee(perCapitaFee);
		setEndTime(endTime);
		setStartTime(startTime);
	}

	public int getPerCapitaFee() {
		return this.perCapitaFee;
	}

	public void setPerCapitaFee(int perCapitaFee) {
		this.perCapitaFee = perCapitaFee;
	}

	public String getEndTime() {
		return this.endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getStartTime() {
		return this.startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	/**
	 * Compares the three fields through JceUtil.equals, and a null argument gives false.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;

		TClassFeeContent t = (TClassFeeContent) o;
		return (
			JceUtil.equals(this.perCapitaFee, t.perCapitaFee)
			&& JceUtil.equals(this.endTime, t.endTime)
			&& JceUtil.equals(this.startTime, t.startTime)
		);
	}

	public int hashCode() {
		int ret = 0;
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ret;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	/**
	 * Writes with no null checks. The tag order of 0 for perCapitaFee, 1 for endTime and 2 for
	 * startTime must match readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(perCapitaFee, 0);
		_os.write(endTime, 1);
		_os.write(startTime, 2);
	}

	/**
	 * Marks all three tags as required. The current perCapitaFee value is passed in and selects
	 * the int overload.
	 */
	public void readFrom(JceInputStream _is) {
		setPerCapitaFee(	_is.read(perCapitaFee, 0, true));
		setEndTime(	_is.readString(1, true));
		setStartTime(	_is.readString(2, true));
	}

	/**
	 * Prints the fields by name at indent _level, in tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(perCapitaFee, "perCapitaFee");
		_ds.display(endTime, "endTime");
		_ds.display(startTime, "startTime");
	}
}
