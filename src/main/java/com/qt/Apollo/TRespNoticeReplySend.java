/*
 * Carries a single long reply id as a JCE struct field under tag 0. writeTo emits it, readFrom
 * reads it back as required and stores it through setReplyid, and display prints it by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespNoticeReplySend extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TRespNoticeReplySend";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespNoticeReplySend";
	}

	/**
	 * Defaults to 0L, so a default-constructed instance serializes a zero id.
	 */
	public long replyid = 0L;

	public TRespNoticeReplySend() {
		setReplyid(this.replyid);
	}

	public TRespNoticeReplySend(long replyid) {
		setReplyid(replyid);
	}

	public long getReplyid() {
		return replyid;
	}

	public void setReplyid(long replyid) {
		this.replyid = replyid;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespNoticeReplySend t = (TRespNoticeReplySend) o;
		// JceUtil compares the two long values, so instances are equal exactly when their ids
		// match.
		return (JceUtil.equals(this.replyid, t.replyid));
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
		_os.write(replyid, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The current replyid is passed only as the typed starting value; because the field is
		// required, a stream without tag 0 fails rather than keeping it.
		setReplyid(_is.read(replyid, 0, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(replyid, "replyid");
	}

}
