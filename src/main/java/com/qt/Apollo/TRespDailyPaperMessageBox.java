/*
 * Response that wraps one nested TBanbanDailyPaperMessageBox and encodes it as a sub-struct under
 * JCE tag 0. writeTo writes the field as it is, and readFrom decodes tag 0 as required. Decoding
 * uses a static template instance that is built on the first read and reused by all instances
 * afterwards. The object the stream returns is what gets stored in messageBoxs. display and equals
 * both work on this single field.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespDailyPaperMessageBox extends JceStruct implements
		Cloneable {
	public TBanbanDailyPaperMessageBox messageBoxs = null;

	public String className() {
		return "Apollo.TRespDailyPaperMessageBox";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespDailyPaperMessageBox";
	}

	public TRespDailyPaperMessageBox() {
		setMessageBoxs(messageBoxs);
	}

	public TRespDailyPaperMessageBox(
			TBanbanDailyPaperMessageBox messageBoxs) {
		setMessageBoxs(messageBoxs);
	}

	public TBanbanDailyPaperMessageBox getMessageBoxs() {
		return messageBoxs;
	}

	public void setMessageBoxs(TBanbanDailyPaperMessageBox messageBoxs) {
		this.messageBoxs = messageBoxs;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		TRespDailyPaperMessageBox t = (TRespDailyPaperMessageBox) o;
		return (JceUtil.equals(messageBoxs, t.messageBoxs));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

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
		_os.write(messageBoxs, 0);
	}

	/**
	 * Decoding template shared across all instances; the null check in readFrom creates it once.
	 */
	static TBanbanDailyPaperMessageBox cache_messageBoxs;

	public void readFrom(JceInputStream _is) {
		if (null == cache_messageBoxs) {
			cache_messageBoxs = new TBanbanDailyPaperMessageBox();
		}
		// The tag number and the required flag here must stay in step with writeTo, which always
		// writes tag 0.
		setMessageBoxs((TBanbanDailyPaperMessageBox) _is.read(
				cache_messageBoxs, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(messageBoxs, "messageBoxs");
	}
}
