/*
 * Holds a string uid, a long noticeid and three more strings, tagid, cid and uidName, as a JCE
 * struct for encoding, decoding, comparison, copying and printing. Tags 0 to 4 follow declaration
 * order in both writeTo and readFrom. Only uidName is optional: writeTo leaves tag 4 out when
 * uidName is null, and readFrom reads tag 4 without requiring it.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqNoticeRedPackageGet extends JceStruct implements Cloneable {
	/**
	 * Field initializers run first, so each setter here only re-stores its default, leaving
	 * uidName an empty string rather than null.
	 */
	public TReqNoticeRedPackageGet() {
		setUid(uid);
		setNoticeid(noticeid);
		setTagid(tagid);
		setCid(cid);
		setUidName(uidName);
	}

	public TReqNoticeRedPackageGet(String uid, long noticeid, String tagid, String cid, String uidName) {
		setUid(uid);
		setNoticeid(noticeid);
		setTagid(tagid);
		setCid(cid);
		setUidName(uidName);
	}

	public String className() {
		return "Apollo.TReqNoticeRedPackageGet";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqNoticeRedPackageGet";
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

	public String tagid = "";

	public String getTagid() {
		return tagid;
	}

	public void setTagid(String tagid) {
		this.tagid = tagid;
	}

	public String cid = "";

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String uidName = "";

	public String getUidName() {
		return uidName;
	}

	public void setUidName(String uidName) {
		this.uidName = uidName;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqNoticeRedPackageGet t = (TReqNoticeRedPackageGet) o;
		return (JceUtil.equals(this.uid, t.uid))
				&& (JceUtil.equals(this.noticeid, t.noticeid))
				&& (JceUtil.equals(this.tagid, t.tagid))
				&& (JceUtil.equals(this.cid, t.cid))
				&& (JceUtil.equals(this.uidName, t.uidName));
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
		_os.write(uid, 0);
		_os.write(noticeid, 1);
		_os.write(tagid, 2);
		_os.write(cid, 3);
		// With uidName null, the stream carries only tags 0 to 3. With uidName "x", it also
		// carries "x" under tag 4.
		if (null != uidName) {
			_os.write(uidName, 4);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		setUid(
				_is.readString(0, true));
		setNoticeid(
				(long) _is.read(noticeid, 1, true));
		setTagid(
				_is.readString(2, true));
		setCid(
				_is.readString(3, true));
		// The false flag accepts a stream without tag 4, such as one written while uidName was
		// null. Reading it last matches writeTo, where tag 4 is also the final tag.
		setUidName(
				_is.readString(4, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uid, "uid");
		_ds.display(noticeid, "noticeid");
		_ds.display(tagid, "tagid");
		_ds.display(cid, "cid");
		_ds.display(uidName, "uidName");
	}
}
