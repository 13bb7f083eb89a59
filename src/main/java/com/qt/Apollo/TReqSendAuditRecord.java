/*
 * Packs eight audit-request fields, five strings and three ints, into a JCE struct with tags 0 to
 * 7. writeTo always writes uid, cid, type and clientType, but skips childName, subject, relation
 * and studentId whenever they are null. readFrom treats tags 0, 2 and 3 as required and the rest
 * as optional, so a stream that left out the null strings still decodes. display prints all eight
 * fields by name for debug text.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqSendAuditRecord extends JceStruct implements Cloneable {

	static int cache_type;

	public String className() {
		return "Apollo.TReqSendAuditRecord";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqSendAuditRecord";
	}

	/**
	 * uid is the only string written with no null check and the only string read as required (tag
	 * 0).
	 */
	public String uid = "";

	public String childName = "";

	public int cid = 0;

	public int type = 0;

	public String subject = "";

	public String relation = "";

	/**
	 * clientType is always written at tag 6 yet read as optional, so decoding a stream without tag
	 * 6 keeps the current value, 0 on a new instance.
	 */
	public int clientType = 0;

	public String studentId = "";

	public TReqSendAuditRecord() {
		setUid(this.uid);
		setChildName(this.childName);
		setCid(this.cid);
		setType(this.type);
		setSubject(this.subject);
		setRelation(this.relation);
		setClientType(this.clientType);
		setStudentId(this.studentId);
	}

	public TReqSendAuditRecord(String uid, String childName, int cid,
			int type, String subject, String relation, int clientType,
			String studentId) {
		setUid(uid);
		setChildName(childName);
		setCid(cid);
		setType(type);
		setSubject(subject);
		setRelation(relation);
		setClientType(clientType);
		setStudentId(studentId);
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getChildName() {
		return childName;
	}

	public void setChildName(String childName) {
		this.childName = childName;
	}

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public int getClientType() {
		return clientType;
	}

	public void setClientType(int clientType) {
		this.clientType = clientType;
	}

	public String getStudentId() {
		return studentId;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqSendAuditRecord t = (TReqSendAuditRecord) o;
		// Compares all eight encoded fields, in tag order.
		return (JceUtil.equals(this.uid, t.uid))
				&& (JceUtil.equals(this.childName, t.childName))
				&& (JceUtil.equals(this.cid, t.cid))
				&& (JceUtil.equals(this.type, t.type))
				&& (JceUtil.equals(this.subject, t.subject))
				&& (JceUtil.equals(this.relation, t.relation))
				&& (JceUtil.equals(this.clientType, t.clientType))
				&& (JceUtil.equals(this.studentId, t.studentId));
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
		_os.write(this.uid, 0);
		// Null optional strings are left out of the stream; readFrom accepts this because tags 1,
		// 4, 5 and 7 are read as not required.
		if (null != this.childName) {
			_os.write(this.childName, 1);
		}
		_os.write(this.cid, 2);
		_os.write(this.type, 3);
		if (null != this.subject) {
			_os.write(this.subject, 4);
		}
		if (null != this.relation) {
			_os.write(this.relation, 5);
		}
		_os.write(this.clientType, 6);
		if (null != this.studentId) {
			_os.write(this.studentId, 7);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Reads in tag order 0 to 7 to match writeTo; the boolean argument says whether a missing
		// tag counts as an error.
		this.setUid(_is.readString(0, true));
		this.setChildName(_is.readString(1, false));
		this.setCid(_is.read(this.cid, 2, true));
		this.setType(_is.read(this.type, 3, true));
		this.setSubject(_is.readString(4, false));
		this.setRelation(_is.readString(5, false));
		this.setClientType(_is.read(this.clientType, 6, false));
		this.setStudentId(_is.readString(7, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uid, "uid");
		_ds.display(this.childName, "childName");
		_ds.display(this.cid, "cid");
		_ds.display(this.type, "type");
		_ds.display(this.subject, "subject");
		_ds.display(this.relation, "relation");
		_ds.display(this.clientType, "clientType");
		_ds.display(this.studentId, "studentId");
	}
}
