/*
 * Response struct that carries a single studentUid string under JCE tag 0. writeTo writes the
 * current value, and readFrom requires tag 0 and replaces the field with the decoded string.
 * equals compares only studentUid, and display renders it under that field name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespCreateChild extends JceStruct implements Cloneable {
	public String studentUid = "";

	public String className() {
		return "Apollo.TRespCreateChild";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespCreateChild";
	}

	public TRespCreateChild() {
		setStudentUid(studentUid);
	}

	public TRespCreateChild(String studentUid) {
		setStudentUid(studentUid);
	}

	public String getStudentUid() {
		return studentUid;
	}

	public void setStudentUid(String studentUid) {
		this.studentUid = studentUid;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		TRespCreateChild t = (TRespCreateChild) o;
		return (JceUtil.equals(studentUid, t.studentUid));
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
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(studentUid, 0);
	}

	public void readFrom(JceInputStream _is) {
		// This tag must match the one used in writeTo; because the struct has only this field,
		// changing the number on one side alone breaks decoding in both directions.
		setStudentUid(_is.readString(0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(studentUid, "studentUid");
	}
}
