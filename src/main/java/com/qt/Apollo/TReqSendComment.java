/*
 * Serializes a comment request made of a TZoneCommentContent, an int location and a long commentId
 * under tags 0, 1 and 2. writeTo always emits all three. readFrom requires content and location
 * but treats commentId as optional. The static cache_content is a decode template shared by every
 * instance.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqSendComment extends JceStruct implements Cloneable {

	public TZoneCommentContent content = null;

	public int location = 0;

	public long commentId = 0L;

	public String className() {
		return "Apollo.TReqSendComment";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqSendComment";
	}

	public TReqSendComment() {
		setContent(this.content);
		setLocation(this.location);
		setCommentId(this.commentId);
	}

	public TReqSendComment(TZoneCommentContent content, int location,
			long commentId) {
		setContent(content);
		setLocation(location);
		setCommentId(commentId);
	}

	public TZoneCommentContent getContent() {
		return this.content;
	}

	public void setContent(TZoneCommentContent content) {
		this.content = content;
	}

	public int getLocation() {
		return this.location;
	}

	public void setLocation(int location) {
		this.location = location;
	}

	public long getCommentId() {
		return this.commentId;
	}

	public void setCommentId(long commentId) {
		this.commentId = commentId;
	}

	/**
	 * All three fields must match under JceUtil.equals for two requests to be equal.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TReqSendComment t = (TReqSendComment) o;
		return (JceUtil.equals(this.content, t.content))
				&& (JceUtil.equals(this.location, t.location))
				&& (JceUtil.equals(this.commentId, t.commentId));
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
	 * Shallow copy: the clone shares the same TZoneCommentContent object.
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
		_os.write(this.content, 0);
		_os.write(this.location, 1);
		_os.write(this.commentId, 2);
	}

	/**
	 * Built on the first readFrom call and kept as the type template for later reads.
	 */
	static TZoneCommentContent cache_content;

	public void readFrom(JceInputStream _is) {
		if (cache_content == null) {
			cache_content = new TZoneCommentContent();
		}
		setContent((TZoneCommentContent) _is.read(cache_content, 0, true));
		// Required, so input missing tag 1 fails to parse instead of falling back to a default.
		setLocation(_is.read(this.location, 1, true));
		// Optional, with the current value as the default: reading data without tag 2 into a new
		// object leaves commentId at 0L.
		setCommentId(_is.read(this.commentId, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.content, "content");
		_ds.display(this.location, "location");
		_ds.display(this.commentId, "commentId");
	}
}
