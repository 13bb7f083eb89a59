/*
 * Describes one posted item: msgId and index, the sender, title and describe text, string picture
 * URLs, typed picture and video lists, open status, create and publish times, like, view, comment
 * and share counts, like status and hot. Its fields map to Jce tags 0 to 16 in declaration order.
 * writeTo always emits the scalar and sender tags but skips picurl, describe, picurls and
 * videourls when they are null. readFrom treats only tags 0 through 3 as required, so records
 * missing any later tag still decode. Four static samples, built once on the first read, give the
 * stream the types of the sender and of the three lists.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TZoneMsg extends JceStruct implements Cloneable {

	public long msgId = 0;

	public long index = 0;

	public TZoneSenderObject senderObject = null;

	public String title = "";

	/**
	 * String list at tag 4, separate from the typed picurls list at tag 15; one record can carry
	 * both.
	 */
	public ArrayList<String> picurl = null;

	public String describe = "";

	public int openStatus = 0;

	public long createTime = 0;

	public int likeNum = 0;

	public int viewNum = 0;

	public int commentNum = 0;

	public int shareNum = 0;

	public int likeStatus = 0;

	public long publishTime = 0;

	public int hot = 0;

	/**
	 * Typed picture list at tag 15; it is null by default, and in that case writeTo leaves tag 15
	 * out entirely.
	 */
	public ArrayList<TZonePicture> picurls = null;

	public ArrayList<TZoneVideo> videourls = null;

	/**
	 * Sets every field to its initial value through the setters, leaving senderObject and all
	 * three lists null.
	 */
	public TZoneMsg() {
		this.setMsgId(this.msgId);
		this.setIndex(this.index);
		this.setSenderObject(this.senderObject);
		this.setTitle(this.title);
		this.setPicurl(this.picurl);
		this.setDescribe(this.describe);
		this.setOpenStatus(this.openStatus);
		this.setCreateTime(this.createTime);
		this.setLikeNum(this.likeNum);
		this.setViewNum(this.viewNum);
		this.setCommentNum(this.commentNum);
		this.setShareNum(this.shareNum);
		this.setLikeStatus(this.likeStatus);
		this.setPublishTime(this.publishTime);
		this.setHot(this.hot);
		this.setPicurls(this.picurls);
		this.setVideourls(this.videourls);
	}

	/**
	 * Takes all seventeen values in tag order and stores the list references as passed, so later
	 * changes to a passed list show up here.
	 */
	public TZoneMsg(long msgId, long index, TZoneSenderObject senderObject,
			String title, ArrayList<String> picurl, String describe,
			int openStatus, long createTime, int likeNum, int viewNum,
			int commentNum, int shareNum, int likeStatus, long publishTime,
			int hot, ArrayList<TZonePicture> picurls, ArrayList<TZoneVideo> videourls) {
		this.setMsgId(msgId);
		this.setIndex(index);
		this.setSenderObject(senderObject);
		this.setTitle(title);
		this.setPicurl(picurl);
		this.setDescribe(describe);
		this.setOpenStatus(openStatus);
		this.setCreateTime(createTime);
		this.setLikeNum(likeNum);
		this.setViewNum(viewNum);
		this.setCommentNum(commentNum);
		this.setShareNum(shareNum);
		this.setLikeStatus(likeStatus);
		this.setPublishTime(publishTime);
		this.setHot(hot);
		this.setPicurls(picurls);
		this.setVideourls(videourls);
	}

	public long getMsgId() {
		return msgId;
	}

	public void setMsgId(long msgId) {
		this.msgId = msgId;
	}

	public long getIndex() {
		return index;
	}

	public void setIndex(long index) {
		this.index = index;
	}

	public TZoneSenderObject getSenderObject() {
		return senderObject;
	}

	public void setSenderObject(TZoneSenderObject senderObject) {
		this.senderObject = senderObject;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ArrayList<String> getPicurl() {
		return picurl;
	}

	public void setPicurl(ArrayList<String> picurl) {
		this.picurl = picurl;
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public int getOpenStatus() {
		return openStatus;
	}

	public void setOpenStatus(int openStatus) {
		this.openStatus = openStatus;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public int getLikeNum() {
		return likeNum;
	}

	public void setLikeNum(int likeNum) {
		this.likeNum = likeNum;
	}

	public int getViewNum() {
		return viewNum;
	}

	public void setViewNum(int viewNum) {
		this.viewNum = viewNum;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public int getShareNum() {
		return shareNum;
	}

	public void setShareNum(int shareNum) {
		this.shareNum = shareNum;
	}

	public int getLikeStatus() {
		return likeStatus;
	}

	public void setLikeStatus(int likeStatus) {
		this.likeStatus = likeStatus;
	}

	public long getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(long publishTime) {
		this.publishTime = publishTime;
	}

	public int getHot() {
		return hot;
	}

	public void setHot(int hot) {
		this.hot = hot;
	}

	public ArrayList<TZonePicture> getPicurls() {
		return picurls;
	}

	public void setPicurls(ArrayList<TZonePicture> picurls) {
		this.picurls = picurls;
	}

	public ArrayList<TZoneVideo> getVideourls() {
		return videourls;
	}

	public void setVideourls(ArrayList<TZoneVideo> videourls) {
		this.videourls = videourls;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TZoneMsg t = (TZoneMsg) o;
		// Compares all seventeen fields in tag order through JceUtil, lists included; the && chain
		// stops at the first difference.
		return (JceUtil.equals(this.msgId, t.msgId)
				&& JceUtil.equals(this.index, t.index)
				&& JceUtil.equals(this.senderObject, t.senderObject)
				&& JceUtil.equals(this.title, t.title)
				&& JceUtil.equals(this.picurl, t.picurl)
				&& JceUtil.equals(this.describe, t.describe)
				&& JceUtil.equals(this.openStatus, t.openStatus)
				&& JceUtil.equals(this.createTime, t.createTime)
				&& JceUtil.equals(this.likeNum, t.likeNum)
				&& JceUtil.equals(this.viewNum, t.viewNum)
				&& JceUtil.equals(this.commentNum, t.commentNum)
				&& JceUtil.equals(this.shareNum, t.shareNum)
				&& JceUtil.equals(this.likeStatus, t.likeStatus)
				&& JceUtil.equals(this.publishTime, t.publishTime)
				&& JceUtil.equals(this.hot, t.hot)
				&& JceUtil.equals(this.picurls, t.picurls) && JceUtil.equals(
				this.videourls, t.videourls));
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
			// If super.clone throws, the assert fires only with assertions enabled; otherwise null
			// is returned.
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tags 0 to 3 are written without a null check; readFrom requires exactly these four.
		_os.write(this.msgId, 0);
		_os.write(this.index, 1);
		_os.write(this.senderObject, 2);
		_os.write(this.title, 3);
		// Null lists and strings are left out instead of written; for example, a record with only
		// picurl and videourls null emits tags 0 to 3, then 5 to 15, and nothing for 4 or 16.
		if (null != this.picurl) {
			_os.write(this.picurl, 4);
		}
		if (null != this.describe) {
			_os.write(this.describe, 5);
		}
		// Tags 6 to 14 are primitives and always written, so a reader always finds them even
		// though readFrom treats them as optional.
		_os.write(this.openStatus, 6);
		_os.write(this.createTime, 7);
		_os.write(this.likeNum, 8);
		_os.write(this.viewNum, 9);
		_os.write(this.commentNum, 10);
		_os.write(this.shareNum, 11);
		_os.write(this.likeStatus, 12);
		_os.write(this.publishTime, 13);
		_os.write(this.hot, 14);
		if (null != this.picurls) {
			_os.write(this.picurls, 15);
		}
		if (null != this.videourls) {
			_os.write(this.videourls, 16);
		}
	}

	/**
	 * Type samples shared by all TZoneMsg instances, each created on the first readFrom call that
	 * needs it and reused afterwards.
	 */
	static TZoneSenderObject cache_senderObject;
	static ArrayList<String> cache_picurl;
	static ArrayList<TZonePicture> cache_picurls;
	static ArrayList<TZoneVideo> cache_videourls;

	@Override
	public void readFrom(JceInputStream _is) {
		// Tags 0 to 3 are required; tags 4 to 16 are optional, and for primitives the current
		// field value is passed as the default.
		this.setMsgId(_is.read(this.msgId, 0, true));
		this.setIndex(_is.read(this.index, 1, true));
		if (cache_senderObject == null) {
			cache_senderObject = new TZoneSenderObject();
		}
		this.setSenderObject((TZoneSenderObject) _is.read(cache_senderObject,
				2, true));
		this.setTitle(_is.readString(3, true));
		// The sample list gets one empty-string element so the stream knows that tag 4 holds
		// strings.
		if (cache_picurl == null) {
			cache_picurl = new ArrayList<String>();
			String _elem = "";
			cache_picurl.add(_elem);
		}
		this.setPicurl((ArrayList<String>) _is.read(cache_picurl, 4, false));
		// describe is read as optional, matching writeTo, which skips it when null.
		this.setDescribe(_is.readString(5, false));
		this.setOpenStatus(_is.read(this.openStatus, 6, false));
		this.setCreateTime(_is.read(this.createTime, 7, false));
		this.setLikeNum(_is.read(this.likeNum, 8, false));
		this.setViewNum(_is.read(this.viewNum, 9, false));
		this.setCommentNum(_is.read(this.commentNum, 10, false));
		this.setShareNum(_is.read(this.shareNum, 11, false));
		this.setLikeStatus(_is.read(this.likeStatus, 12, false));
		this.setPublishTime(_is.read(this.publishTime, 13, false));
		this.setHot(_is.read(this.hot, 14, false));

		// One default TZonePicture in the sample list marks tag 15 as a list of pictures.
		if (cache_picurls == null) {
			cache_picurls = new ArrayList<TZonePicture>();
			TZonePicture _elem = new TZonePicture();
			cache_picurls.add(_elem);
		}
		this.setPicurls((ArrayList<TZonePicture>) _is.read(cache_picurls, 15,
				false));
		// Likewise, one default TZoneVideo marks tag 16 as a list of videos.
		if (cache_videourls == null) {
			cache_videourls = new ArrayList<TZoneVideo>();
			TZoneVideo _elem = new TZoneVideo();
			cache_videourls.add(_elem);
		}
		this.setVideourls((ArrayList<TZoneVideo>) _is.read(cache_videourls, 16,
				false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Appends all seventeen fields with their labels at the given level in tag order; unlike
		// writeTo, it has no null checks.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.msgId, "msgId");
		_ds.display(this.index, "index");
		_ds.display(this.senderObject, "senderObject");
		_ds.display(this.title, "title");
		_ds.display(this.picurl, "picurl");
		_ds.display(this.describe, "describe");
		_ds.display(this.openStatus, "openStatus");
		_ds.display(this.createTime, "createTime");
		_ds.display(this.likeNum, "likeNum");
		_ds.display(this.viewNum, "viewNum");
		_ds.display(this.commentNum, "commentNum");
		_ds.display(this.shareNum, "shareNum");
		_ds.display(this.likeStatus, "likeStatus");
		_ds.display(this.publishTime, "publishTime");
		_ds.display(this.hot, "hot");
		_ds.display(this.picurls, "picurls");
		_ds.display(this.videourls, "videourls");
	}

	/**
	 * Short name without the com.qt prefix; fullClassName adds it.
	 */
	public String className() {
		return "Apollo.TZoneMsg";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TZoneMsg";
	}
}
