/*
 * Wraps a single notice id string in a JCE struct. writeTo puts it on the stream under tag 0, and
 * readFrom reads it back from tag 0 as a required field. equals compares only that id, and display
 * prints it under the name noticeid.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqAppSendNoticeDetail extends JceStruct implements Cloneable {

	public java.lang.String noticeid = "";

	/**
	 * Routes the empty-string default through the setter, so a fresh instance has an empty id, not
	 * null.
	 */
	public TReqAppSendNoticeDetail() {
		setNoticeid(this.noticeid);
	}

	public TReqAppSendNoticeDetail(java.lang.String noticeid) {
		setNoticeid(noticeid);
	}

	public java.lang.String getNoticeid() {
		return noticeid;
	}

	public void setNoticeid(java.lang.String noticeid) {
		this.noticeid = noticeid;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TReqAppSendNoticeDetail t = (TReqAppSendNoticeDetail) o;
		return (JceUtil.equals(this.noticeid, t.noticeid));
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
			assert (false);
		}
		return o;
	}

	public String className() {
		return "Apollo.TReqAppSendNoticeDetail";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqAppSendNoticeDetail";
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.noticeid, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Reads tag 0 as required, the same tag that writeTo uses, so the two must change
		// together.
		setNoticeid(_is.readString(0, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.noticeid, "noticeid");

	}

}
