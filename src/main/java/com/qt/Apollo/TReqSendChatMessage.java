/*
 * Wraps a single TChatMessage as a JCE struct under tag 0. writeTo always writes it, and readFrom
 * requires it to be present. The static cache_message is the type template for decoding and is
 * shared by all instances.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqSendChatMessage extends JceStruct implements Cloneable {

	public TChatMessage message = null;

	public String className() {
		return "Apollo.TReqSendChatMessage";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqSendChatMessage";
	}

	public TReqSendChatMessage() {
		setMessage(this.message);
	}

	public TReqSendChatMessage(TChatMessage message) {
		setMessage(message);
	}

	public TChatMessage getMessage() {
		return this.message;
	}

	public void setMessage(TChatMessage message) {
		this.message = message;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TReqSendChatMessage t = (TReqSendChatMessage) o;
		// Equality depends only on the message, compared with JceUtil.equals.
		return JceUtil.equals(this.message, t.message);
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
	 * The copy is shallow, so the clone points to the same TChatMessage.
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
		_os.write(this.message, 0);
	}

	/**
	 * Created lazily on the first readFrom call and reused afterwards as the decode template.
	 */
	static TChatMessage cache_message;

	public void readFrom(JceInputStream _is) {
		if (cache_message == null) {
			cache_message = new TChatMessage();
		}
		// Passing true makes tag 0 mandatory, so input without a message fails to parse.
		setMessage((TChatMessage) _is.read(cache_message, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.message, "message");
	}
}
