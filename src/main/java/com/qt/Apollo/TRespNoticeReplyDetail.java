/*
 * Carries a list of TNoticeReplyMessage as a JCE struct field under tag 0. writeTo emits the list,
 * and readFrom reads it back as a required field. To know the element type, readFrom gives the
 * stream a static list holding one sample message, then replaces messages with the decoded list.
 * equals compares the lists through JceUtil, and display prints them under the field name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespNoticeReplyDetail extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TRespNoticeReplyDetail";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespNoticeReplyDetail";
	}

	/**
	 * Null until assigned; the caller owns the list passed in, since the setter stores the
	 * reference itself.
	 */
	public ArrayList<TNoticeReplyMessage> messages = null;

	public TRespNoticeReplyDetail() {
		setMessages(this.messages);
	}

	public TRespNoticeReplyDetail(ArrayList<TNoticeReplyMessage> messages) {
		setMessages(messages);
	}

	public ArrayList<TNoticeReplyMessage> getMessages() {
		return messages;
	}

	public void setMessages(ArrayList<TNoticeReplyMessage> messages) {
		this.messages = messages;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespNoticeReplyDetail t = (TRespNoticeReplyDetail) o;
		return (JceUtil.equals(this.messages, t.messages));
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
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(messages, 0);
	}

	/**
	 * Created on the first readFrom and shared across instances; its single sample message only
	 * tells the decoder what element type to build.
	 */
	static ArrayList<TNoticeReplyMessage> cache_messages;

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_messages == null) {
			cache_messages = new ArrayList<TNoticeReplyMessage>();
			TNoticeReplyMessage sampleMessage = new TNoticeReplyMessage();
			cache_messages.add(sampleMessage);
		}
		// The cast is unchecked, and it relies on the reader returning a list shaped like the
		// template; a missing tag 0 fails because the field is required.
		setMessages((ArrayList<TNoticeReplyMessage>) _is.read(cache_messages, 0,
				true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(messages, "messages");
	}

}
