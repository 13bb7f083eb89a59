/*
 * Wraps a single TNotice as a JCE struct under tag 0. writeTo always writes it, and readFrom
 * requires it. The static cache_notice serves as the decode template and is shared by all
 * instances.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqSendEurgencyNotice extends JceStruct implements
		Cloneable {

	public TNotice notice = null;

	public String className() {
		return "Apollo.TReqSendEurgencyNotice";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqSendEurgencyNotice";
	}

	public TReqSendEurgencyNotice() {
		setNotice(this.notice);
	}

	public TReqSendEurgencyNotice(TNotice notice) {
		setNotice(notice);
	}

	public TNotice getNotice() {
		return this.notice;
	}

	public void setNotice(TNotice notice) {
		this.notice = notice;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TReqSendEurgencyNotice t = (TReqSendEurgencyNotice) o;
		// Equality is decided by the notice alone, compared with JceUtil.equals.
		return JceUtil.equals(this.notice, t.notice);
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
	 * Shallow copy: the clone refers to the same TNotice object.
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
		_os.write(this.notice, 0);
	}

	/**
	 * Created lazily by the first readFrom call and reused by all later reads.
	 */
	static TNotice cache_notice;

	public void readFrom(JceInputStream _is) {
		if (cache_notice == null) {
			cache_notice = new TNotice();
		}
		setNotice((TNotice) _is.read(cache_notice, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.notice, "notice");
	}
}
