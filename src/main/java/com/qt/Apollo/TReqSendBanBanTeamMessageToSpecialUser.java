/*
 * Serializes and parses a request that carries a TChatMessage, an int type and a list of strings,
 * using JCE tags 0, 1 and 2. writeTo emits the fields in tag order and skips the message and the
 * list when they are null. readFrom reads all three tags as optional, so such an encoding still
 * parses. The static cache_ fields are sample objects that tell the stream which types to decode
 * into, and every instance shares them.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqSendBanBanTeamMessageToSpecialUser extends JceStruct implements Cloneable {

	public TChatMessage message = null;

	public int type = 0;

	public ArrayList<String> vPhoneNumOrUserIdsStr = null;

	public String className() {
		return "Apollo.TReqSendBanBanTeamMessageToSpecialUser";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqSendBanBanTeamMessageToSpecialUser";
	}

	/**
	 * Each field keeps its declared default: message and list null, type 0.
	 */
	public TReqSendBanBanTeamMessageToSpecialUser() {
		setMessage(this.message);
		setType(this.type);
		setVPhoneNumOrUserIdsStr(this.vPhoneNumOrUserIdsStr);
	}

	public TReqSendBanBanTeamMessageToSpecialUser(TChatMessage message,
			int type, ArrayList<String> vPhoneNumOrUserIdsStr) {
		setMessage(message);
		setType(type);
		setVPhoneNumOrUserIdsStr(vPhoneNumOrUserIdsStr);
	}

	public TChatMessage getMessage() {
		return this.message;
	}

	public void setMessage(TChatMessage message) {
		this.message = message;
	}

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public ArrayList<String> getVPhoneNumOrUserIdsStr() {
		return this.vPhoneNumOrUserIdsStr;
	}

	public void setVPhoneNumOrUserIdsStr(ArrayList<String> vPhoneNumOrUserIdsStr) {
		this.vPhoneNumOrUserIdsStr = vPhoneNumOrUserIdsStr;
	}

	/**
	 * Two requests are equal when the message, type and list are each equal under JceUtil.equals.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TReqSendBanBanTeamMessageToSpecialUser t = (TReqSendBanBanTeamMessageToSpecialUser) o;
		return (JceUtil.equals(this.message, t.message))
				&& (JceUtil.equals(this.type, t.type))
				&& (JceUtil.equals(this.vPhoneNumOrUserIdsStr, t.vPhoneNumOrUserIdsStr));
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
	 * Object.clone copies the fields shallowly, so the clone shares the same TChatMessage and list
	 * objects with this instance.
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
	 * Tags written here must match the tags readFrom reads, or a round trip loses or misplaces
	 * fields.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.message != null) {
			_os.write(this.message, 0);
		}
		// type is a primitive, so it is always written, even when it is 0.
		_os.write(this.type, 1);
		if (this.vPhoneNumOrUserIdsStr != null)
			_os.write(this.vPhoneNumOrUserIdsStr, 2);
	}

	/**
	 * Created on the first readFrom call and then reused as the decode template by every later
	 * call on any instance.
	 */
	static TChatMessage cache_message;
	static ArrayList<String> cache_vPhoneNumOrUserIdsStr;

	public void readFrom(JceInputStream _is) {
		if (cache_message == null) {
			cache_message = new TChatMessage();
		}
		setMessage((TChatMessage) _is.read(cache_message, 0, false));

		// The current type is passed as the default, so if tag 1 is absent, type keeps its value,
		// for example 0 on a fresh object.
		setType(_is.read(this.type, 1, false));

		if (cache_vPhoneNumOrUserIdsStr == null) {
			cache_vPhoneNumOrUserIdsStr = new ArrayList();
			// The single empty-string element gives the stream a sample element type, so each list
			// entry is read as a String.
			String _e = "";
			cache_vPhoneNumOrUserIdsStr.add(_e);
		}
		// Tag 2 is optional, which matches writeTo leaving it out when the list is null.
		setVPhoneNumOrUserIdsStr((ArrayList) _is.read(
				cache_vPhoneNumOrUserIdsStr, 2, false));
	}

	/**
	 * Prints the three fields by name at the given indent level, in tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.message, "message");
		_ds.display(this.type, "type");
		_ds.display(this.vPhoneNumOrUserIdsStr, "vPhoneNumOrUserIdsStr");
	}
}
