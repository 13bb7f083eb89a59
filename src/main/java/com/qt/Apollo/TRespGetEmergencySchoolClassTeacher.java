/*
 * Wraps one list of TRecEmergencySchoolClassTeacherGroup records as a JCE struct, written and read
 * under tag 0 as a required field. readFrom decodes through a static template list whose single
 * empty element names the element type, and display prints the list under the name vEmSCT.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespGetEmergencySchoolClassTeacher extends JceStruct
		implements Cloneable {
	public String className() {
		return "Apollo.TRespGetEmergencySchoolClassTeacher";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespGetEmergencySchoolClassTeacher";
	}

	/**
	 * Reassigns the null the field initializer already set, so a default instance holds no list.
	 */
	public TRespGetEmergencySchoolClassTeacher() {
		this.setVEmSCT(vEmSCT);
	}

	public TRespGetEmergencySchoolClassTeacher(
			ArrayList<TRecEmergencySchoolClassTeacherGroup> vEmSCT) {
		this.setVEmSCT(vEmSCT);
	}

	public ArrayList<TRecEmergencySchoolClassTeacherGroup> getVEmSCT() {
		return this.vEmSCT;
	}

	public void setVEmSCT(
			ArrayList<TRecEmergencySchoolClassTeacherGroup> vEmSCT) {
		this.vEmSCT = vEmSCT;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespGetEmergencySchoolClassTeacher t = (TRespGetEmergencySchoolClassTeacher) o;
		return (JceUtil.equals(this.vEmSCT, t.vEmSCT));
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
	 * Object.clone copies only the reference, so the clone and the original share one list.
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
		_os.write(this.vEmSCT, 0);
	}

	/**
	 * Shared by every instance; built once, on the first readFrom that finds it null.
	 */
	static ArrayList<TRecEmergencySchoolClassTeacherGroup> cache_vEmSCT;

	public void readFrom(JceInputStream _is) {
		if (cache_vEmSCT == null) {
			cache_vEmSCT = new ArrayList<TRecEmergencySchoolClassTeacherGroup>();
			TRecEmergencySchoolClassTeacherGroup cacheElement = new TRecEmergencySchoolClassTeacherGroup();
			cache_vEmSCT.add(cacheElement);
		}
		// The unchecked cast relies on the reader returning a list of the template's element type.
		this.setVEmSCT((ArrayList<TRecEmergencySchoolClassTeacherGroup>) _is
				.read(cache_vEmSCT, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vEmSCT, "vEmSCT");
	}

	public ArrayList<TRecEmergencySchoolClassTeacherGroup> vEmSCT = null;
}
