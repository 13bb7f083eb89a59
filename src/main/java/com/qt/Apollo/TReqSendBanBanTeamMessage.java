/*
 * Encodes a nested TChatMessage plus three int fields as a JCE struct under tags 0 to 3, with
 * every tag read as optional. writeTo skips the message when it is null but always writes the
 * three ints. readFrom decodes the message through a static TChatMessage prototype, created lazily
 * and shared by all instances. Int tags missing from the stream leave their fields at the current
 * values, 0 on a fresh instance.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqSendBanBanTeamMessage extends JceStruct implements
		Cloneable {

	public String className() {
		return "Apollo.TReqSendBanBanTeamMessage";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqSendBanBanTeamMessage";
	}

	/**
	 * Null by default; writeTo leaves tag 0 out while it stays null.
	 */
	public TChatMessage message = null;

	public int type = 0;

	public int userType = 0;

	public int region = 0;

	public TReqSendBanBanTeamMessage() {
		setMessage(this.message);
		setType(this.type);
		setUserType(this.userType);
		setRegion(this.region);
	}

	public TReqSendBanBanTeamMessage(TChatMessage message, int type,
			int userType, int region) {
		setMessage(message);
		setType(type);
		setUserType(userType);
		setRegion(region);
	}

	public TChatMessage getMessage() {
		return message;
	}

	public void setMessage(TChatMessage message) {
		this.message = message;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public int getRegion() {
		return region;
	}

	public void setRegion(int region) {
		this.region = region;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqSendBanBanTeamMessage t = (TReqSendBanBanTeamMessage) o;
		// Equality covers the nested message as well as the three ints.
		return (JceUtil.equals(this.message, t.message))
				&& (JceUtil.equals(this.type, t.type))
				&& (JceUtil.equals(this.userType, t.userType))
				&& (JceUtil.equals(this.region, t.region));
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
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.message) {
			_os.write(this.message, 0);
		}
		_os.write(this.type, 1);
		_os.write(this.userType, 2);
		_os.write(this.region, 3);
	}

	/**
	 * Static template created on the first readFrom call and reused afterwards, only to tell the
	 * reader which struct type tag 0 holds.
	 */
	static TChatMessage cache_message;

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_message == null) {
			cache_message = new TChatMessage();
		}
		this.setMessage((TChatMessage) _is.read(cache_message, 0, false));
		// Each int read passes the current field as its fallback, so tags absent from the stream
		// keep the values already set.
		this.setType(_is.read(this.type, 1, false));
		this.setUserType(_is.read(this.userType, 2, false));
		this.setRegion(_is.read(this.region, 3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.message, "message");
		_ds.display(this.type, "type");
		_ds.display(this.userType, "userType");
		_ds.display(this.region, "region");
	}
}
