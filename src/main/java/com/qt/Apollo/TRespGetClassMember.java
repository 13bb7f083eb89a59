/*
 * Holds a student list and a teacher list as a JCE struct under tags 0 and 1. Both lists are
 * optional: writeTo leaves out a list that is null and readFrom accepts a stream where either tag
 * is absent, so an object with a null student list and a teacher list writes only tag 1.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespGetClassMember extends JceStruct implements Cloneable {
	public String className() {
		return "Apollo.TRespGetClassMember";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespGetClassMember";
	}

	public TRespGetClassMember() {
		this.setVStudents(vStudents);
		this.setVTeachers(vTeachers);
	}

	public TRespGetClassMember(ArrayList<TStudent> vStudents,
			ArrayList<TTeacher> vTeachers) {
		this.setVStudents(vStudents);
		this.setVTeachers(vTeachers);
	}

	public ArrayList<TStudent> getVStudents() {
		return this.vStudents;
	}

	public void setVStudents(ArrayList<TStudent> vStudents) {
		this.vStudents = vStudents;
	}

	public ArrayList<TTeacher> getVTeachers() {
		return this.vTeachers;
	}

	public void setVTeachers(ArrayList<TTeacher> vTeachers) {
		this.vTeachers = vTeachers;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespGetClassMember t = (TRespGetClassMember) o;
		return (JceUtil.equals(this.vStudents, t.vStudents) && JceUtil.equals(
				this.vTeachers, t.vTeachers));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Shallow copy: both lists are shared with the original.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// A null list is skipped rather than written, which is why readFrom reads both tags with
		// required set to false.
		if (this.vStudents != null) {
			_os.write(this.vStudents, 0);
		}
		if (this.vTeachers != null) {
			_os.write(this.vTeachers, 1);
		}
	}

	/**
	 * Each template list holds one empty element so the reader learns which element type to build;
	 * both templates are static, shared by every instance and created on first use.
	 */
	static ArrayList<TStudent> cache_vStudents;

	static ArrayList<TTeacher> cache_vTeachers;

	public void readFrom(JceInputStream _is) {
		if (cache_vStudents == null) {
			cache_vStudents = new ArrayList<TStudent>();
			TStudent studentElement = new TStudent();
			cache_vStudents.add(studentElement);
		}
		// false marks tag 0 as optional, matching writeTo omitting a null student list.
		this.setVStudents((ArrayList<TStudent>) _is.read(cache_vStudents, 0,
				false));
		if (cache_vTeachers == null) {
			cache_vTeachers = new ArrayList<TTeacher>();
			TTeacher teacherElement = new TTeacher();
			cache_vTeachers.add(teacherElement);
		}
		this.setVTeachers((ArrayList<TTeacher>) _is.read(cache_vTeachers, 1,
				false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vStudents, "vStudents");
		_ds.display(this.vTeachers, "vTeachers");
	}

	public ArrayList<TStudent> vStudents = null;
	public ArrayList<TTeacher> vTeachers = null;
}
