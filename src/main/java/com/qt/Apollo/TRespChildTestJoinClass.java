/*
 * Wraps one list of TSameNameChildInClass entries as a JCE struct. writeTo sends the list under
 * tag 0, and readFrom requires that tag and replaces the field with the decoded list. display
 * prints the list labelled vSameNameStudent. Decoding goes through a static prototype list, built
 * on the first read, whose single default element tells the stream what element type to create.
 */
package com.qt.Apollo;

import java.util.ArrayList;

public final class TRespChildTestJoinClass extends com.qq.taf.jce.JceStruct implements Cloneable {

	public TRespChildTestJoinClass() {
		// The no-argument constructor leaves vSameNameStudent null, since the setter receives the
		// field's own default.
		setVSameNameStudent(vSameNameStudent);
	}

	public TRespChildTestJoinClass(ArrayList<TSameNameChildInClass> vSameNameStudent) {
		setVSameNameStudent(vSameNameStudent);
	}

	public String className() {
		return "Apollo.TRespChildTestJoinClass";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespChildTestJoinClass";
	}

	public ArrayList<TSameNameChildInClass> getVSameNameStudent() {
		return vSameNameStudent;
	}

	public void setVSameNameStudent(ArrayList<TSameNameChildInClass> vSameNameStudent) {
		this.vSameNameStudent = vSameNameStudent;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespChildTestJoinClass t = (TRespChildTestJoinClass) o;
		return (
				com.qq.taf.jce.JceUtil.equals(vSameNameStudent, t.vSameNameStudent)				);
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
			assert false; // impossible
		}
		return o;
	}

	/**
	 * Shared by all instances, and this class does not write to it again after its lazy fill. It
	 * acts only as a decoding template.
	 */
	static ArrayList<TSameNameChildInClass> cache_vSameNameStudent;

	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		_os.write(vSameNameStudent, 0);
	}

	public void readFrom(com.qq.taf.jce.JceInputStream _is) {

		if (cache_vSameNameStudent == null) {
			cache_vSameNameStudent = new ArrayList<TSameNameChildInClass>();
			TSameNameChildInClass _e = new TSameNameChildInClass(); cache_vSameNameStudent.add(_e);		
		}
		setVSameNameStudent((ArrayList<TSameNameChildInClass>) _is.read(cache_vSameNameStudent, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(vSameNameStudent, "vSameNameStudent");
	}

	
	public ArrayList<TSameNameChildInClass> vSameNameStudent = null;

}
