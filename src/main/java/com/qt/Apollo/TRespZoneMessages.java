/*
 * Carries a list of TZoneMessage items at JCE tag 0. writeTo always writes the list, and readFrom
 * reads it back as required. readFrom builds a one-element static template list on its first call.
 * equals compares the list through JceUtil, and display prints it under the label "messages".
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespZoneMessages extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TRespZoneMessages";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespZoneMessages";
	}

	public ArrayList<TZoneMessage> messages = null;

	public TRespZoneMessages() {
		// Passing the field to its own setter keeps messages null in a default instance.
		this.setMessages(this.messages);
	}

	public TRespZoneMessages(ArrayList<TZoneMessage> messages) {
		this.setMessages(messages);
	}

	public ArrayList<TZoneMessage> getMessages() {
		return messages;
	}

	public void setMessages(ArrayList<TZoneMessage> messages) {
		this.messages = messages;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespZoneMessages t = (TRespZoneMessages) o;
		// The comparison is delegated to JceUtil.equals on the single list field.
		return (JceUtil.equals(this.messages, t.messages));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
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
		// The list is written with no null check, so tag 0 is always produced.
		_os.write(this.messages, 0);
	}

	/**
	 * Shared across instances and built once; it holds exactly one TZoneMessage prototype.
	 */
	static ArrayList<TZoneMessage> cache_messages;

	public void readFrom(JceInputStream _is) {
		// the prototype element tells the reader which type to decode
		if (cache_messages == null) {
			cache_messages = new ArrayList<TZoneMessage>();
			TZoneMessage prototype = new TZoneMessage();
			cache_messages.add(prototype);
		}
		// The true flag requires tag 0, matching the unconditional write.
		this.setMessages((ArrayList<TZoneMessage>) _is.read(cache_messages, 0,
				true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.messages, "messages");
	}
}
