/*
 * Carries one TNoticeReplyByTagetList as a JCE struct field under tag 0. writeTo and readFrom
 * mirror each other on that tag. readFrom treats the field as required and hands the stream a
 * shared static template so it knows which struct type to decode. The decoded value is stored
 * through setTagidList, and display renders the field by name for text dumps.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespNoticeReplyBlueNum extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TRespNoticeReplyBlueNum";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespNoticeReplyBlueNum";
	}

	/**
	 * Null until a constructor, the setter or readFrom assigns it; writeTo passes whatever is here
	 * straight to the stream.
	 */
	public TNoticeReplyByTagetList tagidList = null;

	public TRespNoticeReplyBlueNum() {
		setTagidList(this.tagidList);
	}

	public TRespNoticeReplyBlueNum(TNoticeReplyByTagetList tagidList) {
		setTagidList(tagidList);
	}

	public TNoticeReplyByTagetList getTagidList() {
		return tagidList;
	}

	public void setTagidList(TNoticeReplyByTagetList tagidList) {
		this.tagidList = tagidList;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespNoticeReplyBlueNum t = (TRespNoticeReplyBlueNum) o;
		return (JceUtil.equals(this.tagidList, t.tagidList));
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
		_os.write(tagidList, 0);
	}

	/**
	 * Built lazily on the first readFrom and shared by every instance; it only tells the reader
	 * which struct type lives at tag 0.
	 */
	static TNoticeReplyByTagetList cache_tagidList;

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_tagidList == null) {
			cache_tagidList = new TNoticeReplyByTagetList();
		}
		// The true flag marks tag 0 as required, so a stream without it makes the read fail
		// instead of leaving tagidList as it was.
		setTagidList((TNoticeReplyByTagetList) _is.read(cache_tagidList, 0,
				true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tagidList, "tagidList");
	}

}
