/*
 * Holds one entry with a long id, a nested TZoneCommentContent, a send time, an int hot value, a
 * long index and an int like status, and serializes them in the JCE tagged format under tags 0 to
 * 5. writeTo writes all six unconditionally. readFrom requires tags 0 to 4 and reads tag 5 as
 * optional, so a stream without likeStatus leaves the field at its current value. The nested
 * content is decoded through a static sample instance that is created on the first read and shared
 * by all TZoneComment objects.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TZoneComment extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TZoneComment";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TZoneComment";
	}

	/**
	 * Reapplies the declared defaults through the setters: zeros for the numbers and null for
	 * content.
	 */
	public TZoneComment() {
		setCommentId(this.commentId);
		setContent(this.content);
		setSendTime(this.sendTime);
		setHot(this.hot);
		setIndex(this.index);
		setLikeStatus(this.likeStatus);
	}

	public TZoneComment(long commentId, TZoneCommentContent content, long sendTime, int hot, long index, int likeStatus) {
		setCommentId(commentId);
		setContent(content);
		setSendTime(sendTime);
		setHot(hot);
		setIndex(index);
		setLikeStatus(likeStatus);
	}

	public long getCommentId() {
		return this.commentId;
	}

	public void setCommentId(long commentId) {
		this.commentId = commentId;
	}

	public TZoneCommentContent getContent() {
		return this.content;
	}

	public void setContent(TZoneCommentContent content) {
		this.content = content;
	}

	public long getSendTime() {
		return this.sendTime;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}

	public int getHot() {
		return this.hot;
	}

	public void setHot(int hot) {
		this.hot = hot;
	}

	public long getIndex() {
		return this.index;
	}

	public void setIndex(long index) {
		this.index = index;
	}

	public int getLikeStatus() {
		return this.likeStatus;
	}

	public void setLikeStatus(int likeStatus) {
		this.likeStatus = likeStatus;
	}

	public boolean equals(Object o) {
		boolean ret = false;
		TZoneComment pTmp = null;
		if (null != o) {
			pTmp = (TZoneComment) o;
			ret = JceUtil.equals(this.commentId, pTmp.commentId) && JceUtil.equals(this.content, pTmp.content) && JceUtil.equals(this.sendTime, pTmp.sendTime)
					&& JceUtil.equals(this.hot, pTmp.hot) && JceUtil.equals(this.index, pTmp.index) && JceUtil.equals(this.likeStatus, pTmp.likeStatus);
		}
		return ret;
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
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * likeStatus is always written even though readFrom treats tag 5 as optional, so data produced
	 * here always carries it.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.commentId, 0);
		_os.write(this.content, 1);
		_os.write(this.sendTime, 2);
		_os.write(this.hot, 3);
		_os.write(this.index, 4);
		_os.write(this.likeStatus, 5);
	}

	/**
	 * Sample instance telling the reader which struct type tag 1 holds; it is created lazily and
	 * reused by every instance.
	 */
	static TZoneCommentContent cache_content;

	public void readFrom(JceInputStream _is) {
		setCommentId(_is.read(this.commentId, 0, true));
		if (cache_content == null) {
			cache_content = new TZoneCommentContent();
		}
		// Tag 1 must be present, and it is decoded as a TZoneCommentContent because that is the
		// type of the sample passed in.
		setContent((TZoneCommentContent) _is.read(cache_content, 1, true));
		setSendTime(_is.read(this.sendTime, 2, true));
		setHot(_is.read(this.hot, 3, true));
		setIndex(_is.read(this.index, 4, true));
		// Tag 5 is optional; this.likeStatus is the fallback, which is 0 on a fresh instance.
		setLikeStatus(_is.read(this.likeStatus, 5, false));
	}

	/**
	 * Prints each field by name at the given level, descending into content as a nested struct.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.commentId, "commentId");
		_ds.display(this.content, "content");
		_ds.display(this.sendTime, "sendTime");
		_ds.display(this.hot, "hot");
		_ds.display(this.index, "index");
		_ds.display(this.likeStatus, "likeStatus");
	}

	public long commentId = 0L;
	/**
	 * Starts null and is filled only by readFrom, the full constructor or setContent.
	 */
	public TZoneCommentContent content = null;
	public long sendTime = 0L;
	public int hot = 0;
	public long index = 0L;
	public int likeStatus = 0;

}
