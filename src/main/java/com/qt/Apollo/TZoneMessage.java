/*
 * Carries one message record: a numeric mid, type and action ints, a string msgid, content text, a
 * TZoneSenderObject, a sendertime and an iNewArrival int, mapped to Jce tags 0 to 7 in declaration
 * order. writeTo emits all eight tags unconditionally. readFrom treats tags 0 through 5 as
 * required and the last two as optional. The sender is decoded against one static
 * TZoneSenderObject sample that the class creates on its first read and keeps for every later
 * read. TZoneMessageBox decodes lists of these records.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TZoneMessage extends JceStruct implements Cloneable {

	public long mid = 0;

	public int type = 0;

	public int action = 0;

	public String msgid = "";

	public String content = "";

	public TZoneSenderObject sender = null;

	public long sendertime = 0;

	public int iNewArrival = 0;

	/**
	 * Routes each initial value through its setter: zero numbers, empty strings and a null sender.
	 */
	public TZoneMessage() {
		this.setMid(this.mid);
		this.setType(this.type);
		this.setAction(this.action);
		this.setMsgid(this.msgid);
		this.setContent(this.content);
		this.setSender(this.sender);
		this.setSendertime(this.sendertime);
		this.setINewArrival(this.iNewArrival);
	}

	/**
	 * Stores the eight arguments unchanged; the parameter order matches the tag order used by
	 * writeTo and readFrom.
	 */
	public TZoneMessage(long mid, int type, int action, String msgid,
			String content, TZoneSenderObject sender, long sendertime,
			int iNewArrival) {
		this.setMid(mid);
		this.setType(type);
		this.setAction(action);
		this.setMsgid(msgid);
		this.setContent(content);
		this.setSender(sender);
		this.setSendertime(sendertime);
		this.setINewArrival(iNewArrival);
	}

	public long getMid() {
		return mid;
	}

	public void setMid(long mid) {
		this.mid = mid;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public String getMsgid() {
		return msgid;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public TZoneSenderObject getSender() {
		return sender;
	}

	public void setSender(TZoneSenderObject sender) {
		this.sender = sender;
	}

	public long getSendertime() {
		return sendertime;
	}

	public void setSendertime(long sendertime) {
		this.sendertime = sendertime;
	}

	public int getINewArrival() {
		return iNewArrival;
	}

	public void setINewArrival(int iNewArrival) {
		this.iNewArrival = iNewArrival;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TZoneMessage t = (TZoneMessage) o;
		// Compares all eight fields in tag order through JceUtil; the && chain stops at the first
		// field that differs.
		return (JceUtil.equals(this.mid, t.mid)
				&& JceUtil.equals(this.type, t.type)
				&& JceUtil.equals(this.action, t.action)
				&& JceUtil.equals(this.msgid, t.msgid)
				&& JceUtil.equals(this.content, t.content)
				&& JceUtil.equals(this.sender, t.sender)
				&& JceUtil.equals(this.sendertime, t.sendertime) && JceUtil.equals(
					this.iNewArrival, t.iNewArrival));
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
		// Writes tags 0 to 7 in ascending order, the same order in which readFrom consumes them.
		_os.write(this.mid, 0);
		_os.write(this.type, 1);
		_os.write(this.action, 2);
		_os.write(this.msgid, 3);
		_os.write(this.content, 4);
		_os.write(this.sender, 5);
		_os.write(this.sendertime, 6);
		_os.write(this.iNewArrival, 7);
	}

	/**
	 * Sample sender shared by every TZoneMessage, created lazily by readFrom and only passed to
	 * read for tag 5.
	 */
	static TZoneSenderObject cache_sender;

	@Override
	public void readFrom(JceInputStream _is) {
		this.setMid(_is.read(this.mid, 0, true));
		this.setType(_is.read(this.type, 1, true));
		this.setAction(_is.read(this.action, 2, true));
		this.setMsgid(_is.readString(3, true));
		this.setContent(_is.readString(4, true));
		// Creating the sample only when it is absent means one TZoneSenderObject is allocated for
		// the class, not one per message read.
		if (cache_sender == null) {
			cache_sender = new TZoneSenderObject();
		}
		this.setSender((TZoneSenderObject) _is.read(cache_sender, 5, true));
		// Tags 6 and 7 are optional, so a record written without them still decodes; the current
		// field values are passed in as the defaults.
		this.setSendertime(_is.read(this.sendertime, 6, false));
		this.setINewArrival(_is.read(this.iNewArrival, 7, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Appends each field with its label at the given indent level, in the same order as the
		// tags.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.mid, "mid");
		_ds.display(this.type, "type");
		_ds.display(this.action, "action");
		_ds.display(this.msgid, "msgid");
		_ds.display(this.content, "content");
		_ds.display(this.sender, "sender");
		_ds.display(this.sendertime, "sendertime");
		_ds.display(this.iNewArrival, "iNewArrival");
	}

	public String className() {
		return "Apollo.TZoneMessage";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TZoneMessage";
	}
}
