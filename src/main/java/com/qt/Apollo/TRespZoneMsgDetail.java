/*
 * Bundles the detail of one zone message for JCE encoding: content at tag 0, a comment list at tag
 * 1, a liker list at tag 2, the message at tag 3 and a hot-comment list at tag 4. writeTo always
 * writes tags 0 to 2, and it writes tags 3 and 4 only when they are non-null. readFrom walks tags
 * 0 to 4 in the same order, treating tags 0 to 2 as required and tags 3 and 4 as optional. Each
 * tag has its own static template. readFrom creates each template lazily and shares it across
 * instances, and it gives the list tags a one-element prototype list.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespZoneMsgDetail extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TRespZoneMsgDetail";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespZoneMsgDetail";
	}

	/**
	 * Encoded at tag 0 and always written.
	 */
	public TZoneMsgContent conent = null;
	/**
	 * Encoded at tag 1 and always written.
	 */
	public ArrayList<TZoneComment> comments = null;
	/**
	 * Encoded at tag 2 and always written.
	 */
	public ArrayList<TZoneLikerObject> likers = null;
	/**
	 * Encoded at tag 3 and only written when non-null.
	 */
	public TZoneMsg msg = null;
	/**
	 * Encoded at tag 4 and only written when non-null; it shares its element type with comments
	 * but has its own tag.
	 */
	public ArrayList<TZoneComment> hotComments = null;

	public TRespZoneMsgDetail() {
		// Each setter receives the field's own null value, so a default instance has all five
		// fields null.
		this.setConent(this.conent);
		this.setComments(this.comments);
		this.setLikers(this.likers);
		this.setMsg(this.msg);
		this.setHotComments(this.hotComments);
	}

	public TRespZoneMsgDetail(TZoneMsgContent conent,
			ArrayList<TZoneComment> comments,
			ArrayList<TZoneLikerObject> likers, TZoneMsg msg,
			ArrayList<TZoneComment> hotComments) {
		this.setConent(conent);
		this.setComments(comments);
		this.setLikers(likers);
		this.setMsg(msg);
		this.setHotComments(hotComments);
	}

	public TZoneMsgContent getConent() {
		return conent;
	}

	public void setConent(TZoneMsgContent conent) {
		this.conent = conent;
	}

	public ArrayList<TZoneComment> getComments() {
		return comments;
	}

	public void setComments(ArrayList<TZoneComment> comments) {
		this.comments = comments;
	}

	public ArrayList<TZoneLikerObject> getLikers() {
		return likers;
	}

	public void setLikers(ArrayList<TZoneLikerObject> likers) {
		this.likers = likers;
	}

	public TZoneMsg getMsg() {
		return msg;
	}

	public void setMsg(TZoneMsg msg) {
		this.msg = msg;
	}

	public ArrayList<TZoneComment> getHotComments() {
		return hotComments;
	}

	public void setHotComments(ArrayList<TZoneComment> hotComments) {
		this.hotComments = hotComments;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespZoneMsgDetail t = (TRespZoneMsgDetail) o;
		// All five fields must match under JceUtil.equals, checked in tag order and stopping at
		// the first mismatch.
		return (JceUtil.equals(this.conent, t.conent)
				&& JceUtil.equals(this.comments, t.comments)
				&& JceUtil.equals(this.likers, t.likers)
				&& JceUtil.equals(this.msg, t.msg) && JceUtil.equals(
					this.hotComments, t.hotComments));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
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
		// Tags 0 to 2 are written unconditionally, so readFrom reads them as required.
		_os.write(this.conent, 0);
		_os.write(this.comments, 1);
		_os.write(this.likers, 2);
		// A null msg is omitted, which lets readFrom treat tag 3 as optional.
		if (null != this.msg) {
			_os.write(this.msg, 3);
		}
		// A null hotComments list is omitted in the same way at tag 4.
		if (null != this.hotComments) {
			_os.write(this.hotComments, 4);
		}
	}

	static TZoneMsgContent cache_conent;
	static ArrayList<TZoneComment> cache_comments;
	static ArrayList<TZoneLikerObject> cache_likers;
	static TZoneMsg cache_msg;
	/**
	 * Kept separate from cache_comments even though both hold TZoneComment prototypes, because
	 * each tag has its own template.
	 */
	static ArrayList<TZoneComment> cache_hotComments;

	public void readFrom(JceInputStream _is) {
		// the prototype elements tell the reader which types to decode
		if (cache_conent == null) {
			cache_conent = new TZoneMsgContent();
		}
		// The content struct needs only a plain instance as its template, not a list.
		this.setConent((TZoneMsgContent) _is.read(cache_conent, 0, true));
		if (cache_comments == null) {
			cache_comments = new ArrayList<TZoneComment>();
			TZoneComment commentPrototype = new TZoneComment();
			cache_comments.add(commentPrototype);
		}
		// Tag 1 is read as required, after tag 0, matching the write order.
		this.setComments((ArrayList<TZoneComment>) _is.read(cache_comments, 1, true));
		if (cache_likers == null) {
			cache_likers = new ArrayList<TZoneLikerObject>();
			TZoneLikerObject likerPrototype = new TZoneLikerObject();
			cache_likers.add(likerPrototype);
		}
		// Tag 2 is read as required and is the last mandatory field.
		this.setLikers((ArrayList<TZoneLikerObject>) _is.read(cache_likers, 2, true));
		if (cache_msg == null) {
			cache_msg = new TZoneMsg();
		}
		// From tag 3 on, the false flag marks the fields as optional.
		this.setMsg((TZoneMsg) _is.read(cache_msg, 3, false));
		if (cache_hotComments == null) {
			cache_hotComments = new ArrayList<TZoneComment>();
			TZoneComment hotCommentPrototype = new TZoneComment();
			cache_hotComments.add(hotCommentPrototype);
		}
		// Tag 4 is optional, matching the null check in writeTo.
		this.setHotComments((ArrayList<TZoneComment>) _is.read(cache_hotComments, 4, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Fields are displayed in tag order under their field names, including the spelling
		// "conent".
		_ds.display(this.conent, "conent");
		_ds.display(this.comments, "comments");
		_ds.display(this.likers, "likers");
		_ds.display(this.msg, "msg");
		_ds.display(this.hotComments, "hotComments");
	}
}
