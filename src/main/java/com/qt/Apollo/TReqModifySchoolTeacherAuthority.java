/*
 * Holds two strings, sid and teacher, and an int usertype as a JCE struct for encoding, decoding,
 * comparison, copying and printing. writeTo and readFrom use tags 0, 1 and 2 in that order, and
 * all three are required when reading. display prints the same fields by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqModifySchoolTeacherAuthority extends JceStruct implements Cloneable {
	/**
	 * Field initializers run first, so the setters only re-store two empty strings and a zero
	 * usertype.
	 */
	public TReqModifySchoolTeacherAuthority() {
		setSid(sid);
		setTeacher(teacher);
		setUsertype(usertype);
	}

	public TReqModifySchoolTeacherAuthority(String sid, String teacher, int usertype) {
		setSid(sid);
		setTeacher(teacher);
		setUsertype(usertype);
	}

	public String className() {
		return "Apollo.TReqModifySchoolTeacherAuthority";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqModifySchoolTeacherAuthority";
	}

	public String sid = "";

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String teacher = "";

	public String getTeacher() {
		return teacher;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public int usertype = 0;

	public int getUsertype() {
		return usertype;
	}

	public void setUsertype(int usertype) {
		this.usertype = usertype;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqModifySchoolTeacherAuthority t = (TReqModifySchoolTeacherAuthority) o;
		return (JceUtil.equals(this.sid, t.sid))
				&& (JceUtil.equals(this.teacher, t.teacher))
				&& (JceUtil.equals(this.usertype, t.usertype));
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

	/**
	 * Object.clone copies the three field values into a new instance. The copy refers to the same
	 * two String objects, and usertype is copied by value.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Keep tag numbering and order identical to readFrom: sid is tag 0, teacher is tag 1 and
		// usertype is tag 2.
		_os.write(sid, 0);
		_os.write(teacher, 1);
		_os.write(usertype, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		setSid(
				_is.readString(0, true));
		setTeacher(
				_is.readString(1, true));
		setUsertype(
				(int) _is.read(usertype, 2, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sid, "sid");
		_ds.display(teacher, "teacher");
		_ds.display(usertype, "usertype");
	}
}
