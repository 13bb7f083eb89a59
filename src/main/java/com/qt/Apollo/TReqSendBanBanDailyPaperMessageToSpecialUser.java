/*
 * Wraps a nested TBanbanDailyPaperMessage, an int type and a list of strings as a JCE struct with
 * tags 0 to 2, all three read as optional. writeTo skips the message and the list when they are
 * null, but always writes type. readFrom decodes the message and the list through two static
 * prototype objects, built on first use and shared by every instance, and stores the results
 * through the setters.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqSendBanBanDailyPaperMessageToSpecialUser extends
		JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TReqSendBanBanDailyPaperMessageToSpecialUser";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqSendBanBanDailyPaperMessageToSpecialUser";
	}

	/**
	 * Starts null; writeTo omits tag 0 while it stays null.
	 */
	public TBanbanDailyPaperMessage message = null;

	public int type = 0;

	/**
	 * Starts null; when non-null, the whole list is written as a single value under tag 2.
	 */
	public ArrayList<String> vPhoneNumOrUserIdsStr = null;

	public TReqSendBanBanDailyPaperMessageToSpecialUser() {
		setMessage(this.message);
		setType(this.type);
		setVPhoneNumOrUserIdsStr(this.vPhoneNumOrUserIdsStr);
	}

	public TReqSendBanBanDailyPaperMessageToSpecialUser(
			TBanbanDailyPaperMessage message, int type,
			ArrayList<String> vPhoneNumOrUserIdsStr) {
		setMessage(message);
		setType(type);
		setVPhoneNumOrUserIdsStr(vPhoneNumOrUserIdsStr);
	}

	public TBanbanDailyPaperMessage getMessage() {
		return message;
	}

	public void setMessage(TBanbanDailyPaperMessage message) {
		this.message = message;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public ArrayList<String> getVPhoneNumOrUserIdsStr() {
		return vPhoneNumOrUserIdsStr;
	}

	public void setVPhoneNumOrUserIdsStr(
			ArrayList<String> vPhoneNumOrUserIdsStr) {
		this.vPhoneNumOrUserIdsStr = vPhoneNumOrUserIdsStr;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqSendBanBanDailyPaperMessageToSpecialUser t = (TReqSendBanBanDailyPaperMessageToSpecialUser) o;
		return (JceUtil.equals(this.message, t.message))
				&& (JceUtil.equals(this.type, t.type))
				&& (JceUtil.equals(this.vPhoneNumOrUserIdsStr,
						t.vPhoneNumOrUserIdsStr));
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
		if (null != this.vPhoneNumOrUserIdsStr) {
			_os.write(this.vPhoneNumOrUserIdsStr, 2);
		}
	}

	/**
	 * Static prototypes handed to the stream reader so it knows which struct type and which list
	 * element type to decode; they are shared by all instances, and this class never stores
	 * decoded data into them.
	 */
	static TBanbanDailyPaperMessage cache_message;
	static ArrayList<String> cache_vPhoneNumOrUserIdsStr;

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_message == null) {
			cache_message = new TBanbanDailyPaperMessage();
		}
		this.setMessage((TBanbanDailyPaperMessage) _is.read(cache_message, 0,
				false));
		this.setType(_is.read(this.type, 1, false));
		// Seeds the list prototype with one empty string, so its element type is visible at run
		// time despite generic type erasure.
		if (cache_vPhoneNumOrUserIdsStr == null) {
			cache_vPhoneNumOrUserIdsStr = new ArrayList<String>();
			cache_vPhoneNumOrUserIdsStr.add("");
		}
		// The cast is unchecked because read hands back a plain Object built from the prototype.
		this.setVPhoneNumOrUserIdsStr((ArrayList<String>) _is.read(
				cache_vPhoneNumOrUserIdsStr, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.message, "message");
		_ds.display(this.type, "type");
		_ds.display(this.vPhoneNumOrUserIdsStr, "vPhoneNumOrUserIdsStr");
	}
}
