/*
 * Serializes a TNotice under tag 0 together with a long fixedTime under tag 1. writeTo always
 * emits both, and readFrom requires both, so a missing tag makes parsing fail instead of falling
 * back to a default. The static cache_notice is a decode template shared across instances.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqSendFixedTimeNotice extends JceStruct implements
		Cloneable {

	public TNotice notice = null;

	public long fixedTime = 0L;

	public String className() {
		return "Apollo.TReqSendFixedTimeNotice";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqSendFixedTimeNotice";
	}

	public TReqSendFixedTimeNotice() {
		setNotice(this.notice);
		setFixedTime(this.fixedTime);
	}

	public TReqSendFixedTimeNotice(TNotice notice, long fixedTime) {
		setNotice(notice);
		setFixedTime(fixedTime);
	}

	public TNotice getNotice() {
		return this.notice;
	}

	public void setNotice(TNotice notice) {
		this.notice = notice;
	}

	public long getFixedTime() {
		return this.fixedTime;
	}

	public void setFixedTime(long fixedTime) {
		this.fixedTime = fixedTime;
	}

	/**
	 * Two requests are equal only when both the notice and fixedTime match.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TReqSendFixedTimeNotice t = (TReqSendFixedTimeNotice) o;
		return (JceUtil.equals(this.notice, t.notice))
				&& (JceUtil.equals(this.fixedTime, t.fixedTime));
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
	 * Shallow copy: the clone shares the TNotice object, while fixedTime is copied by value.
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
		_os.write(this.fixedTime, 1);
	}

	/**
	 * Created on the first readFrom call and reused as the template for decoding tag 0.
	 */
	static TNotice cache_notice;

	public void readFrom(JceInputStream _is) {
		if (cache_notice == null) {
			cache_notice = new TNotice();
		}
		setNotice((TNotice) _is.read(cache_notice, 0, true));
		// The current fixedTime is passed only to select the long read; because the tag is
		// required, it is never used as a fallback.
		setFixedTime(_is.read(this.fixedTime, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.notice, "notice");
		_ds.display(this.fixedTime, "fixedTime");
	}
}
