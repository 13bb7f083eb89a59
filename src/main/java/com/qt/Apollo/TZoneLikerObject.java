/*
 * Holds one liker's uid, name, photo, authentication int and sendTime, mapped to Jce tags 0 to 4
 * in declaration order. writeTo always emits all five tags. readFrom reads the same tags back,
 * treating 0 through 3 as required and only sendTime at tag 4 as optional, with the current
 * sendTime passed as its default. TZoneLikerListUser embeds one of these at its tag 1. equals
 * compares all five fields through JceUtil, and display prints each field by name in tag order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TZoneLikerObject extends JceStruct implements Cloneable {

	public String uid = "";

	public String name = "";

	public String photo = "";

	public int authentication = 0;

	public long sendTime = 0;

	/**
	 * Runs each field's initial value through its setter, so a new instance has empty strings and
	 * zero numbers.
	 */
	public TZoneLikerObject() {
		this.setUid(this.uid);
		this.setName(this.name);
		this.setPhoto(this.photo);
		this.setAuthentication(this.authentication);
		this.setSendTime(this.sendTime);
	}

	/**
	 * Assigns the five values as given through the setters, without any checks.
	 */
	public TZoneLikerObject(String uid, String name, String photo,
			int authentication, long sendTime) {
		this.setUid(uid);
		this.setName(name);
		this.setPhoto(photo);
		this.setAuthentication(authentication);
		this.setSendTime(sendTime);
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

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public int getAuthentication() {
		return authentication;
	}

	public void setAuthentication(int authentication) {
		this.authentication = authentication;
	}

	public long getSendTime() {
		return sendTime;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TZoneLikerObject t = (TZoneLikerObject) o;
		return (JceUtil.equals(this.uid, t.uid)
				&& JceUtil.equals(this.name, t.name)
				&& JceUtil.equals(this.photo, t.photo)
				&& JceUtil.equals(this.authentication, t.authentication) && JceUtil.equals(
				this.sendTime, t.sendTime));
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
		// If super.clone throws, the assert fires only when assertions are enabled; otherwise null
		// is returned.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tag numbers here must match those in readFrom; renumbering one side alone would decode
		// values into the wrong fields.
		_os.write(this.uid, 0);
		_os.write(this.name, 1);
		_os.write(this.photo, 2);
		_os.write(this.authentication, 3);
		_os.write(this.sendTime, 4);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.setUid(_is.readString(0, true));
		this.setName(_is.readString(1, true));
		this.setPhoto(_is.readString(2, true));
		this.setAuthentication(_is.read(this.authentication, 3, true));
		this.setSendTime(_is.read(this.sendTime, 4, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uid, "uid");
		_ds.display(this.name, "name");
		_ds.display(this.photo, "photo");
		_ds.display(this.authentication, "authentication");
		_ds.display(this.sendTime, "sendTime");
	}

	public String className() {
		return "Apollo.TZoneLikerObject";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TZoneLikerObject";
	}
}
