/*
 * Carries a child's uid, name, photo and a list of TChildSchoolAndClassInfo entries as a JCE
 * struct. writeTo emits the four fields under tags 0 to 3, and readFrom reads them back under the
 * same tags with each one marked required, so the tag numbers in both methods must stay in step.
 * display prints the same fields for debugging, and equals compares them field by field.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespGetChildInfo extends JceStruct implements Cloneable {
	public String className() {
		return "Apollo.TRespGetChildInfo";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespGetChildInfo";
	}

	/**
	 * Field initializers run before this body, so each setter only reassigns the defaults: three
	 * empty strings and a null list.
	 */
	public TRespGetChildInfo() {
		this.setUid(uid);
		this.setName(name);
		this.setPhoto(photo);
		this.setVSchoolAndClassesInfo(vSchoolAndClassesInfo);
	}

	public TRespGetChildInfo(String uid, String name, String photo,
			ArrayList<TChildSchoolAndClassInfo> vSchoolAndClassesInfo) {
		this.setUid(uid);
		this.setName(name);
		this.setPhoto(photo);
		this.setVSchoolAndClassesInfo(vSchoolAndClassesInfo);
	}

	public String getUid() {
		return this.uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoto() {
		return this.photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public ArrayList<TChildSchoolAndClassInfo> getVSchoolAndClassesInfo() {
		return this.vSchoolAndClassesInfo;
	}

	public void setVSchoolAndClassesInfo(
			ArrayList<TChildSchoolAndClassInfo> vSchoolAndClassesInfo) {
		this.vSchoolAndClassesInfo = vSchoolAndClassesInfo;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespGetChildInfo t = (TRespGetChildInfo) o;
		return (JceUtil.equals(this.uid, t.uid)
				&& JceUtil.equals(this.name, t.name)
				&& JceUtil.equals(this.photo, t.photo) && JceUtil.equals(
				this.vSchoolAndClassesInfo, t.vSchoolAndClassesInfo));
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
	 * Object.clone makes a shallow copy, so the clone shares the same vSchoolAndClassesInfo list
	 * as the original.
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

	/**
	 * Each tag here must match the tag readFrom uses for the same field.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.uid, 0);
		_os.write(this.name, 1);
		_os.write(this.photo, 2);
		_os.write(this.vSchoolAndClassesInfo, 3);
	}

	/**
	 * Shared by every instance and built on the first readFrom; its single empty element gives the
	 * reader the element type for the tag 3 list.
	 */
	static ArrayList<TChildSchoolAndClassInfo> cache_vSchoolAndClassesInfo;

	public void readFrom(JceInputStream _is) {
		this.setUid(_is.readString(0, true));
		this.setName(_is.readString(1, true));
		this.setPhoto(_is.readString(2, true));
		if (cache_vSchoolAndClassesInfo == null) {
			cache_vSchoolAndClassesInfo = new ArrayList<TChildSchoolAndClassInfo>();
			TChildSchoolAndClassInfo cacheElement = new TChildSchoolAndClassInfo();
			cache_vSchoolAndClassesInfo.add(cacheElement);
		}
		// The cast is unchecked; the returned list replaces whatever list this object held before.
		this.setVSchoolAndClassesInfo((ArrayList<TChildSchoolAndClassInfo>) _is
				.read(cache_vSchoolAndClassesInfo, 3, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uid, "uid");
		_ds.display(this.name, "name");
		_ds.display(this.photo, "photo");
		_ds.display(this.vSchoolAndClassesInfo, "vSchoolAndClassesInfo");
	}

	public String uid = "";
	public String name = "";
	public String photo = "";
	public ArrayList<TChildSchoolAndClassInfo> vSchoolAndClassesInfo = null;
}
