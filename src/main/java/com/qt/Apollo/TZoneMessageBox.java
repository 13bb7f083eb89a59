/*
 * Wraps a count and a list of TZoneMessage records under Jce tags 0 and 1. count is stored and
 * written as its own value and is not derived from the size of messages. readFrom decodes the list
 * against a static one-element sample list built on the first read. The element of that list gives
 * the stream the entry type TZoneMessage.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TZoneMessageBox extends JceStruct implements Cloneable {

	public int count = 0;

	/**
	 * Null until set; writeTo writes tag 1 with whatever is held here, and readFrom requires tag
	 * 1.
	 */
	public ArrayList<TZoneMessage> messages = null;

	public TZoneMessageBox() {
		this.setCount(this.count);
		this.setMessages(this.messages);
	}

	public TZoneMessageBox(int count, ArrayList<TZoneMessage> messages) {
		this.setCount(count);
		this.setMessages(messages);
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public ArrayList<TZoneMessage> getMessages() {
		return messages;
	}

	public void setMessages(ArrayList<TZoneMessage> messages) {
		this.messages = messages;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TZoneMessageBox t = (TZoneMessageBox) o;
		return (JceUtil.equals(this.count, t.count) && JceUtil.equals(
				this.messages, t.messages));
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
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.count, 0);
		_os.write(this.messages, 1);
	}

	/**
	 * Holds exactly one TZoneMessage after the first read; that element only serves as the type
	 * sample for the list.
	 */
	static ArrayList<TZoneMessage> cache_messages;

	@Override
	public void readFrom(JceInputStream _is) {
		// count is read as a required tag, like messages at tag 1.
		this.setCount(_is.read(this.count, 0, true));
		if (cache_messages == null) {
			cache_messages = new ArrayList<TZoneMessage>();
			TZoneMessage _elem = new TZoneMessage();
			cache_messages.add(_elem);
		}
		this.setMessages((ArrayList<TZoneMessage>) _is.read(cache_messages, 1,
				true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.count, "count");
		_ds.display(this.messages, "messages");
	}

	public String className() {
		return "Apollo.TZoneMessageBox";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TZoneMessageBox";
	}
}
