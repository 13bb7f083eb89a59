/*
 * Chat message carried as a JCE struct: ids and target as longs and ints, text fields for content,
 * send time, sender name and photo, and a short teacherauth. writeTo emits twelve fields under
 * tags 0 to 11, and readFrom reads them back from the same tags, where tags 0 to 7 are required
 * and 8 to 11 optional. Two of the optional string fields, sendname and senderPhoto, are skipped
 * on write when null, which the optional reads tolerate. equals compares all twelve fields, and
 * display prints them for logging.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TChatMessage extends JceStruct implements Cloneable {

	public long mid;

	public String content;

	public long targeterid;

	public long senderid;

	public int targettype;

	public String sendtime;

	public int type;

	public int clientType;

	public int tMid;

	public String sendname;

	public String senderPhoto;

	public short teacherauth;

	public String className() {
		return "Apollo.TChatMessage";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TChatMessage";
	}

	/**
	 * Longs start at 0L, ints and teacherauth at zero, and every string as an empty string.
	 */
	public TChatMessage() {
		this.mid = 0L;

		this.content = "";

		this.targeterid = 0L;

		this.senderid = 0L;

		this.targettype = 0;

		this.sendtime = "";

		this.type = 0;

		this.clientType = 0;

		this.tMid = 0;

		this.sendname = "";

		this.senderPhoto = "";

		this.teacherauth = 0;

	}

	/**
	 * Copies the twelve arguments straight into the fields; sendname and senderPhoto may be null
	 * because writeTo guards both.
	 */
	public TChatMessage(long mid, String content, long targeterid,
			long senderid, int targettype, String sendtime, int type,
			int clientType, int tMid, String sendname, String senderPhoto,
			short teacherauth) {
		this.mid = mid;

		this.content = content;

		this.targeterid = targeterid;

		this.senderid = senderid;

		this.targettype = targettype;

		this.sendtime = sendtime;

		this.type = type;

		this.clientType = clientType;

		this.tMid = tMid;

		this.sendname = sendname;

		this.senderPhoto = senderPhoto;

		this.teacherauth = teacherauth;

	}

	public long getMid() {
		return mid;
	}

	public void setMid(long mid) {
		this.mid = mid;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getTargeterid() {
		return targeterid;
	}

	public void setTargeterid(long targeterid) {
		this.targeterid = targeterid;
	}

	public long getSenderid() {
		return senderid;
	}

	public void setSenderid(long senderid) {
		this.senderid = senderid;
	}

	public int getTargettype() {
		return targettype;
	}

	public void setTargettype(int targettype) {
		this.targettype = targettype;
	}

	public String getSendtime() {
		return sendtime;
	}

	public void setSendtime(String sendtime) {
		this.sendtime = sendtime;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getClientType() {
		return clientType;
	}

	public void setClientType(int clientType) {
		this.clientType = clientType;
	}

	public int getTMid() {
		return tMid;
	}

	public void setTMid(int tMid) {
		this.tMid = tMid;
	}

	public String getSendname() {
		return sendname;
	}

	public void setSendname(String sendname) {
		this.sendname = sendname;
	}

	public String getSenderPhoto() {
		return senderPhoto;
	}

	public void setSenderPhoto(String senderPhoto) {
		this.senderPhoto = senderPhoto;
	}

	public short getTeacherauth() {
		return teacherauth;
	}

	public void setTeacherauth(short teacherauth) {
		this.teacherauth = teacherauth;
	}

	/**
	 * Returns false for null; otherwise it compares all twelve fields in declaration order with
	 * JceUtil.equals and stops at the first mismatch.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TChatMessage t = (TChatMessage) o;
		return (JceUtil.equals(this.mid, t.mid))
				&& (JceUtil.equals(this.content, t.content))
				&& (JceUtil.equals(this.targeterid, t.targeterid))
				&& (JceUtil.equals(this.senderid, t.senderid))
				&& (JceUtil.equals(this.targettype, t.targettype))
				&& (JceUtil.equals(this.sendtime, t.sendtime))
				&& (JceUtil.equals(this.type, t.type))
				&& (JceUtil.equals(this.clientType, t.clientType))
				&& (JceUtil.equals(this.tMid, t.tMid))
				&& (JceUtil.equals(this.sendname, t.sendname))
				&& (JceUtil.equals(this.senderPhoto, t.senderPhoto))
				&& (JceUtil.equals(this.teacherauth, t.teacherauth));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Shallow copy from Object.clone: the primitive fields are copied and the String fields are
	 * shared.
	 */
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
		_os.write(this.mid, 0);

		_os.write(this.content, 1);

		_os.write(this.targeterid, 2);

		_os.write(this.senderid, 3);

		_os.write(this.targettype, 4);

		_os.write(this.sendtime, 5);

		_os.write(this.type, 6);

		_os.write(this.clientType, 7);

		_os.write(this.tMid, 8);

		// When sendname is null, tag 9 is omitted entirely, and the same holds for senderPhoto and
		// tag 10; the reader sees the tag as absent, which is allowed because both are read as
		// optional.
		if (sendname != null) {
			_os.write(this.sendname, 9);
		}
		if (senderPhoto != null) {
			_os.write(this.senderPhoto, 10);
		}
		// teacherauth is a short, written under tag 11 after the two optional strings, which keeps
		// the tags in ascending order.
		_os.write(this.teacherauth, 11);

	}

	public void readFrom(JceInputStream _is) {
		this.mid = _is.read(this.mid, 0, true);

		this.content = _is.readString(1, true);

		this.targeterid = _is.read(this.targeterid, 2, true);

		this.senderid = _is.read(this.senderid, 3, true);

		this.targettype = _is.read(this.targettype, 4, true);

		this.sendtime = _is.readString(5, true);

		this.type = _is.read(this.type, 6, true);

		this.clientType = _is.read(this.clientType, 7, true);

		// From tag 8 on, reads pass false as the required flag; an absent tMid or teacherauth
		// keeps its current value, e.g. 0 on a freshly built message, so a stream that ends at tag
		// 7 still decodes.
		this.tMid = _is.read(this.tMid, 8, false);

		this.sendname = _is.readString(9, false);

		this.senderPhoto = _is.readString(10, false);

		this.teacherauth = _is.read(this.teacherauth, 11, false);

	}

	/**
	 * Appends the fields with their names at indent level _level, following the tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.mid, "mid");

		_ds.display(this.content, "content");

		_ds.display(this.targeterid, "targeterid");

		_ds.display(this.senderid, "senderid");

		_ds.display(this.targettype, "targettype");

		_ds.display(this.sendtime, "sendtime");

		_ds.display(this.type, "type");

		_ds.display(this.clientType, "clientType");

		_ds.display(this.tMid, "tMid");

		_ds.display(this.sendname, "sendname");

		_ds.display(this.senderPhoto, "senderPhoto");

		_ds.display(this.teacherauth, "teacherauth");

	}

}
