/*
 * Carries a list of TNoticeReplyBox as a JCE struct field under tag 0. writeTo and readFrom use
 * the same tag, and readFrom requires it. readFrom decodes by passing the stream a static
 * one-element list whose sample box fixes the element type. The result is stored through setBoxs.
 * equals delegates to JceUtil on the lists, and display prints them as boxs.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespNoticeReplyListBoxs extends JceStruct implements
		Cloneable {

	public String className() {
		return "Apollo.TRespNoticeReplyListBoxs";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespNoticeReplyListBoxs";
	}

	/**
	 * Null until set; the setter keeps the caller's list reference rather than a copy.
	 */
	public ArrayList<TNoticeReplyBox> boxs = null;

	public TRespNoticeReplyListBoxs() {
		setBoxs(this.boxs);
	}

	public TRespNoticeReplyListBoxs(ArrayList<TNoticeReplyBox> boxs) {
		setBoxs(boxs);
	}

	public ArrayList<TNoticeReplyBox> getBoxs() {
		return boxs;
	}

	public void setBoxs(ArrayList<TNoticeReplyBox> boxs) {
		this.boxs = boxs;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespNoticeReplyListBoxs t = (TRespNoticeReplyListBoxs) o;
		return (JceUtil.equals(this.boxs, t.boxs));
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
		_os.write(boxs, 0);
	}

	/**
	 * Lazily built and shared by all instances; the lone sample box is only a type hint for
	 * decoding tag 0.
	 */
	static ArrayList<TNoticeReplyBox> cache_boxs;

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_boxs == null) {
			cache_boxs = new ArrayList<TNoticeReplyBox>();
			TNoticeReplyBox sampleBox = new TNoticeReplyBox();
			cache_boxs.add(sampleBox);
		}
		// Required read: input lacking tag 0 makes the reader fail rather than leaving boxs
		// unchanged.
		setBoxs((ArrayList<TNoticeReplyBox>) _is
				.read(cache_boxs, 0, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(boxs, "boxs");
	}

}
