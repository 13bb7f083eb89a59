/*
 * Carries one application record of ten fields, among them identity, contact, picture and audit
 * details, and serializes it in the JCE tagged format. writeTo puts id at tag 0 through desc at
 * tag 9, and readFrom reads them back with identical tags and types, so a field's tag, type and
 * position must stay the same in both. equals requires all ten fields to match, and display prints
 * them as labeled text.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TAuthTeacherApplication extends JceStruct  implements Cloneable {

	public int id = 0;

	public String uid = "";

	public String name = "";

	public String mobilePhone = "";

	public short sex = 0;

	public String pic = "";

	/**
	 * Stored as a long and encoded as a long under tag 6; this class keeps the value without
	 * interpreting its units, and the same holds for audittime at tag 7.
	 */
	public long creationtime = 0;

	public long audittime = 0;

	/**
	 * A short stored as is; the setter enforces no range of status values.
	 */
	public short auditstatus = 0;

	public String desc = "";

	public String className() {
		return "Apollo.TAuthTeacherApplication";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TAuthTeacherApplication";
	}

	/**
	 * Re-applies each field's initializer through its setter, leaving numbers at 0 and strings
	 * empty.
	 */
	public TAuthTeacherApplication() {
		setId(this.id);
		setUid(this.uid);
		setName(this.name);
		setMobilePhone(this.mobilePhone);
		setSex(this.sex);
		setPic(this.pic);
		setCreationtime(this.creationtime);
		setAudittime(this.audittime);
		setAuditstatus(this.auditstatus);
		setDesc(this.desc);
	}

	/**
	 * Assigns the ten arguments through the setters, in the same order as the fields, without
	 * validation.
	 */
	public TAuthTeacherApplication(int id, String uid, String name, String mobilePhone, short sex, String pic, long creationtime, long audittime, short auditstatus, String desc) {
		setId(id);
		setUid(uid);
		setName(name);
		setMobilePhone(mobilePhone);
		setSex(sex);
		setPic(pic);
		setCreationtime(creationtime);
		setAudittime(audittime);
		setAuditstatus(auditstatus);
		setDesc(desc);
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public short getSex() {
		return sex;
	}

	public void setSex(short sex) {
		this.sex = sex;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public long getCreationtime() {
		return creationtime;
	}

	public void setCreationtime(long creationtime) {
		this.creationtime = creationtime;
	}

	public long getAudittime() {
		return audittime;
	}

	public void setAudittime(long audittime) {
		this.audittime = audittime;
	}

	public short getAuditstatus() {
		return auditstatus;
	}

	public void setAuditstatus(short auditstatus) {
		this.auditstatus = auditstatus;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TAuthTeacherApplication t = (TAuthTeacherApplication) o;
		return (
		JceUtil.equals(id, t.id) && 
		JceUtil.equals(uid, t.uid) && 
		JceUtil.equals(name, t.name) && 
		JceUtil.equals(mobilePhone, t.mobilePhone) && 
		JceUtil.equals(sex, t.sex) && 
		JceUtil.equals(pic, t.pic) && 
		JceUtil.equals(creationtime, t.creationtime) && 
		JceUtil.equals(audittime, t.audittime) && 
		JceUtil.equals(auditstatus, t.auditstatus) && 
		JceUtil.equals(desc, t.desc) && 
		true);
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
			o = (TAuthTeacherApplication) super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	/**
	 * Every field is written without a null check; tags 0 to 9 must match readFrom one for one.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(id, 0);
		_os.write(uid, 1);
		_os.write(name, 2);
		_os.write(mobilePhone, 3);
		_os.write(sex, 4);
		_os.write(pic, 5);
		_os.write(creationtime, 6);
		_os.write(audittime, 7);
		_os.write(auditstatus, 8);
		_os.write(desc, 9);
	}

	public void readFrom(JceInputStream _is) {
		// Numeric reads pass the current value so the call picks the matching int, short or long
		// overload; strings use readString. All ten tags are read with the flag true, consistent
		// with writeTo writing every one of them.
		setId(_is.read(this.id, 0, true));
		setUid(_is.readString(1, true));
		setName(_is.readString(2, true));
		setMobilePhone(_is.readString(3, true));
		setSex(_is.read(this.sex, 4, true));
		setPic(_is.readString(5, true));
		setCreationtime(_is.read(this.creationtime, 6, true));
		setAudittime(_is.read(this.audittime, 7, true));
		setAuditstatus(_is.read(this.auditstatus, 8, true));
		setDesc(_is.readString(9, true));
	}

	public void display(StringBuilder _os, int _level) {
		// Lists the fields under their names at the given level, one display call per field in tag
		// order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(id, "id");
		_ds.display(uid, "uid");
		_ds.display(name, "name");
		_ds.display(mobilePhone, "mobilePhone");
		_ds.display(sex, "sex");
		_ds.display(pic, "pic");
		_ds.display(creationtime, "creationtime");
		_ds.display(audittime, "audittime");
		_ds.display(auditstatus, "auditstatus");
		_ds.display(desc, "desc");
	} 

}
