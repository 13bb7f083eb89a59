/*
 * Serializes a list of strings under tag 0 and a content string under tag 1. writeTo always emits
 * both, and readFrom requires both. The list is decoded using a shared static template whose one
 * empty-string element fixes the element type.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqSendSmsInvitation extends JceStruct implements Cloneable {

	/**
	 * Starts null, while content starts as an empty string.
	 */
	public ArrayList<String> vMobilePhone = null;

	public String content = "";

	public String className() {
		return "Apollo.TReqSendSmsInvitation";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqSendSmsInvitation";
	}

	public TReqSendSmsInvitation() {
		setVMobilePhone(this.vMobilePhone);
		setContent(this.content);
	}

	public TReqSendSmsInvitation(ArrayList<String> vMobilePhone, String content) {
		setVMobilePhone(vMobilePhone);
		setContent(content);
	}

	public ArrayList<String> getVMobilePhone() {
		return this.vMobilePhone;
	}

	public void setVMobilePhone(ArrayList<String> vMobilePhone) {
		this.vMobilePhone = vMobilePhone;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Two requests are equal when both the list and the content match under JceUtil.equals.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TReqSendSmsInvitation t = (TReqSendSmsInvitation) o;
		return (JceUtil.equals(this.vMobilePhone, t.vMobilePhone))
				&& (JceUtil.equals(this.content, t.content));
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
	 * Shallow copy: the clone shares the same list object, so changing the list through one is
	 * visible through the other.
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
		_os.write(this.vMobilePhone, 0);
		_os.write(this.content, 1);
	}

	/**
	 * Created on the first readFrom call and reused by every later read on any instance.
	 */
	static ArrayList<String> cache_vMobilePhone;

	public void readFrom(JceInputStream _is) {
		if (cache_vMobilePhone == null) {
			cache_vMobilePhone = new ArrayList();
			// The sample element makes the stream decode each list entry as a String.
			String _e = "";
			cache_vMobilePhone.add(_e);
		}
		setVMobilePhone((ArrayList) _is.read(cache_vMobilePhone, 0, true));
		// Strings are read directly with readString, so no template object is needed for tag 1.
		setContent(_is.readString(1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vMobilePhone, "vMobilePhone");
		_ds.display(this.content, "content");
	}
}
