/*
 * Carries a flag, a type, account, nick and photo strings and a short sex value, and maps all six
 * to JCE tags 0 to 5. Every field is written unconditionally by writeTo and read as required by
 * readFrom, so a stream missing any tag fails to decode. display labels each field, and equals
 * compares all six.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqBindingThirdAccount extends JceStruct implements
		Cloneable {

	public String className() {
		return "Apollo.TReqBindingThirdAccount";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqBindingThirdAccount";
	}

	/**
	 * Fields are already initialized at this point, so each setter re-assigns its declared
	 * default.
	 */
	public TReqBindingThirdAccount() {
		setFlag(this.flag);
		setType(this.type);
		setAccount(this.account);
		setNick(this.nick);
		setPhoto(this.photo);
		setSex(this.sex);
	}

	public TReqBindingThirdAccount(int flag, int type, String account,
			String nick, String photo, short sex) {
		setFlag(flag);
		setType(type);
		setAccount(account);
		setNick(nick);
		setPhoto(photo);
		setSex(sex);
	}

	public int getFlag() {
		return this.flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getAccount() {
		return this.account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getNick() {
		return this.nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getPhoto() {
		return this.photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public short getSex() {
		return this.sex;
	}

	public void setSex(short sex) {
		this.sex = sex;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqBindingThirdAccount t = (TReqBindingThirdAccount) o;
		// flag and type are compared first, then the three strings and sex, and any difference
		// returns false.
		return (JceUtil.equals(this.flag, t.flag))
				&& (JceUtil.equals(this.type, t.type))
				&& (JceUtil.equals(this.account, t.account))
				&& (JceUtil.equals(this.nick, t.nick))
				&& (JceUtil.equals(this.photo, t.photo))
				&& (JceUtil.equals(this.sex, t.sex));
	}

	public int hashCode() {
		try {
			throw new Exception(
					"Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException exceptione) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.flag, 0);
		_os.write(this.type, 1);
		// readFrom requires tags 2, 3 and 4, so these string writes are unconditional to match.
		_os.write(this.account, 2);
		_os.write(this.nick, 3);
		_os.write(this.photo, 4);
		// sex is a short, and readFrom reads it back through the short overload by passing
		// this.sex.
		_os.write(this.sex, 5);
	}

	public void readFrom(JceInputStream _is) {
		// Every read here is required, and the order follows tags 0 to 5 as used by writeTo.
		setFlag(_is.read(this.flag, 0, true));

		setType(_is.read(this.type, 1, true));

		setAccount(_is.readString(2, true));

		setNick(_is.readString(3, true));

		setPhoto(_is.readString(4, true));

		setSex(_is.read(this.sex, 5, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.flag, "flag");
		_ds.display(this.type, "type");
		_ds.display(this.account, "account");
		_ds.display(this.nick, "nick");
		_ds.display(this.photo, "photo");
		_ds.display(this.sex, "sex");
	}

	public int flag = 0;
	public int type = 0;
	public String account = "";
	public String nick = "";
	public String photo = "";
	public short sex = 0;
}
