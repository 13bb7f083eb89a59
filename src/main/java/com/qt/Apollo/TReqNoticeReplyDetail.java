/*
 * Holds seven values as a JCE struct for encoding, decoding, comparison, copying and printing: a
 * string uid, a long noticeid, strings childId and tid, a long replyid, and ints flag and type.
 * writeTo emits them under tags 0 to 6 in that order. readFrom reads the same tags in the same
 * order, every one required, so a value written here decodes back field for field.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqNoticeReplyDetail extends JceStruct implements Cloneable {
	/**
	 * Field initializers have run by now, so these setters only re-store empty strings and zeros.
	 */
	public TReqNoticeReplyDetail() {
		setUid(uid);
		setNoticeid(noticeid);
		setChildId(childId);
		setTid(tid);
		setReplyid(replyid);
		setFlag(flag);
		setType(type);
	}

	public TReqNoticeReplyDetail(String uid, long noticeid, String childId, String tid, long replyid, int flag, int type) {
		setUid(uid);
		setNoticeid(noticeid);
		setChildId(childId);
		setTid(tid);
		setReplyid(replyid);
		setFlag(flag);
		setType(type);
	}

	public String className() {
		return "Apollo.TReqNoticeReplyDetail";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqNoticeReplyDetail";
	}

	public String uid = "";

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public long noticeid = 0L;

	public long getNoticeid() {
		return noticeid;
	}

	public void setNoticeid(long noticeid) {
		this.noticeid = noticeid;
	}

	public String childId = "";

	public String getChildId() {
		return childId;
	}

	public void setChildId(String childId) {
		this.childId = childId;
	}

	public String tid = "";

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public long replyid = 0L;

	public long getReplyid() {
		return replyid;
	}

	public void setReplyid(long replyid) {
		this.replyid = replyid;
	}

	public int flag = 0;

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int type = 0;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqNoticeReplyDetail t = (TReqNoticeReplyDetail) o;
		return (JceUtil.equals(this.uid, t.uid))
				&& (JceUtil.equals(this.noticeid, t.noticeid))
				&& (JceUtil.equals(this.childId, t.childId))
				&& (JceUtil.equals(this.tid, t.tid))
				&& (JceUtil.equals(this.replyid, t.replyid))
				&& (JceUtil.equals(this.flag, t.flag))
				&& (JceUtil.equals(this.type, t.type));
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

	/**
	 * Object.clone yields a field-by-field copy: the longs and ints are duplicated, and the three
	 * String references point at the same objects.
	 */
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
		// Tag numbers are what readFrom matches on. noticeid 10 and replyid 11 land under tags 1
		// and 4, and readFrom looks for exactly those tags to restore them.
		_os.write(uid, 0);
		_os.write(noticeid, 1);
		_os.write(childId, 2);
		_os.write(tid, 3);
		_os.write(replyid, 4);
		_os.write(flag, 5);
		_os.write(type, 6);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each read passes true as the required flag, so a stream missing any of tags 0 to 6 is
		// rejected rather than leaving a field at its old value.
		setUid(
				_is.readString(0, true));
		setNoticeid(
				(long) _is.read(noticeid, 1, true));
		setChildId(
				_is.readString(2, true));
		setTid(
				_is.readString(3, true));
		setReplyid(
				(long) _is.read(replyid, 4, true));
		setFlag(
				(int) _is.read(flag, 5, true));
		setType(
				(int) _is.read(type, 6, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uid, "uid");
		_ds.display(noticeid, "noticeid");
		_ds.display(childId, "childId");
		_ds.display(tid, "tid");
		_ds.display(replyid, "replyid");
		_ds.display(flag, "flag");
		_ds.display(type, "type");
	}
}
