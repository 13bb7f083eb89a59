/*
 * Holds a count and a list of daily paper messages and moves them through the JCE tagged format,
 * with count at tag 0 and the list at tag 1. readFrom relies on a shared static sample list to
 * tell the stream what element type to decode.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TBanbanDailyPaperMessageBox extends JceStruct  implements Cloneable {

	public int count = 0;

	/**
	 * Shared by every instance and filled once, on the first decode, with a single default
	 * message. It serves as a type template for reading tag 1, because the list's element type is
	 * erased at runtime.
	 */
	static ArrayList<TBanbanDailyPaperMessage> cache_messages;
	/**
	 * Starts null; count is stored separately and is never checked against this list's size.
	 */
	public ArrayList<TBanbanDailyPaperMessage> messages = null;

	public String className() {
		return "Apollo.TBanbanDailyPaperMessageBox";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TBanbanDailyPaperMessageBox";
	}

	public TBanbanDailyPaperMessageBox() {
		setCount(this.count);
		setMessages(this.messages);
	}

	public TBanbanDailyPaperMessageBox(int count, ArrayList<TBanbanDailyPaperMessage> messages) {
		setCount(count);
		setMessages(messages);
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public ArrayList<TBanbanDailyPaperMessage> getMessages() {
		return messages;
	}

	public void setMessages(ArrayList<TBanbanDailyPaperMessage> messages) {
		this.messages = messages;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TBanbanDailyPaperMessageBox t = (TBanbanDailyPaperMessageBox) o;
		return (
		JceUtil.equals(count, t.count) && 
		JceUtil.equals(messages, t.messages) && 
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
			o = (TBanbanDailyPaperMessageBox) super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(count, 0);
		_os.write(messages, 1);
	}

	public void readFrom(JceInputStream _is) {
		setCount(_is.read(this.count, 0, true));
		// The sample is built only while cache_messages is still null, so later reads reuse it.
		if (cache_messages == null) {
			cache_messages = new ArrayList<TBanbanDailyPaperMessage>();
			TBanbanDailyPaperMessage _tmp_cache_messages = new TBanbanDailyPaperMessage();
			cache_messages.add(_tmp_cache_messages);
		}
		setMessages((ArrayList<TBanbanDailyPaperMessage>) _is.read(cache_messages, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(count, "count");
		_ds.display(messages, "messages");
	} 

}
