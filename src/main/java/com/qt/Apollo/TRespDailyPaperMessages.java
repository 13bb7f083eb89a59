/*
 * Response that carries a list of TBanbanDailyPaperMessage entries under JCE tag 0. writeTo writes
 * the list unconditionally. readFrom reads tag 0 as required and replaces messages with the list
 * the stream returns. A static template list holding one default message is built on the first
 * read and shared by all instances afterwards, so the stream knows how to decode each element.
 * display renders the list under the name messages.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespDailyPaperMessages extends JceStruct implements
		Cloneable {
	public ArrayList<TBanbanDailyPaperMessage> messages = null;

	public String className() {
		return "Apollo.TRespDailyPaperMessages";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespDailyPaperMessages";
	}

	public TRespDailyPaperMessages() {
		setMessages(messages);
	}

	public TRespDailyPaperMessages(
			ArrayList<TBanbanDailyPaperMessage> messages) {
		setMessages(messages);
	}

	public ArrayList<TBanbanDailyPaperMessage> getMessages() {
		return messages;
	}

	public void setMessages(
			ArrayList<TBanbanDailyPaperMessage> messages) {
		this.messages = messages;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		TRespDailyPaperMessages t = (TRespDailyPaperMessages) o;
		return (JceUtil.equals(messages, t.messages));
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
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(messages, 0);
	}

	/**
	 * The first readFrom call creates this template list, and every later read on any instance
	 * reuses it.
	 */
	static ArrayList<TBanbanDailyPaperMessage> cache_messages;

	public void readFrom(JceInputStream _is) {
		if (null == cache_messages) {
			// sample element tells the stream the list's element type
			cache_messages = new ArrayList<TBanbanDailyPaperMessage>();
			TBanbanDailyPaperMessage sampleMessage = new TBanbanDailyPaperMessage();
			cache_messages.add(sampleMessage);

		}
		// The unchecked cast restores the element type, because the stream's read hands back the
		// list without its generic parameter.
		setMessages((ArrayList<TBanbanDailyPaperMessage>) (_is.read(
				cache_messages, 0, true)));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(messages, "messages");
	}
}
