/*
 * Carries a read receipt for one notice as a JCE struct: the notice id, read time, userid and
 * tagid at tags 0 to 3. Both constructors and readFrom store values through the setters. writeTo
 * and readFrom share the same tag order, and readFrom marks all four tags as required. equals
 * compares all four fields, while hashCode returns 0 after printing a stack trace.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/*
*消息已读回执
 */
public final class TNoticeReadTime extends JceStruct implements Cloneable {

	public long iNoticeId = 0L;		//消息id
	public long readTime = 0L;		//阅读时间
	public String userid = "";
	public String tagid = "";

	public String className() {
		return "Apollo.TNoticeReadTime";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TNoticeReadTime";
	}

	/**
	 * Re-applies the initializers, giving a zero id and read time and an empty userid and tagid.
	 */
	public TNoticeReadTime() {
		setINoticeId(iNoticeId);
		setReadTime(readTime);
		setUserid(userid);
		setTagid(tagid);
	}

	public TNoticeReadTime(
			long iNoticeId,
			long readTime,
			String userid,
			String tagid) {
		setINoticeId(iNoticeId);
		setReadTime(readTime);
		setUserid(userid);
		setTagid(tagid);

	}

	public long getINoticeId() {
		return iNoticeId;
	}

	public void setINoticeId(long iNoticeId) {
		this.iNoticeId = iNoticeId;
	}

	public long getReadTime() {
		return readTime;
	}

	public void setReadTime(long readTime) {
		this.readTime = readTime;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getTagid() {
		return tagid;
	}

	public void setTagid(String tagid) {
		this.tagid = tagid;
	}

	/**
	 * Overrides Object.equals even without the annotation; a null argument returns false, and
	 * otherwise all four fields must match under JceUtil.equals.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TNoticeReadTime t = (TNoticeReadTime) o;
		return (JceUtil.equals(iNoticeId, t.iNoticeId)
				&& JceUtil.equals(readTime, t.readTime)
				&& JceUtil.equals(userid, t.userid)
				&& JceUtil.equals(tagid, t.tagid));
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
			o = (Object) super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}

		return o;
	}

	/**
	 * Tags 0 to 3 must stay in step with readFrom; there are no null checks here, so every field
	 * is passed to the stream.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(iNoticeId, 0);
		_os.write(readTime, 1);
		_os.write(userid, 2);
		_os.write(tagid, 3);
	}

	/**
	 * All four reads pass true, so each of tags 0 to 3 is required in the input stream.
	 */
	public void readFrom(JceInputStream _is) {
		this.setINoticeId(_is.read(iNoticeId, 0, true));
		this.setReadTime(_is.read(readTime, 1, true));
		this.setUserid(_is.readString(2, true));
		this.setTagid(_is.readString(3, true));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iNoticeId, "iNoticeId");
		_ds.display(readTime, "readTime");
		_ds.display(userid, "userid");
		_ds.display(tagid, "tagid");
	}

}
