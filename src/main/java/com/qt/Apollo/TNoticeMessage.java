/*
 * Carries one notice message as a JCE struct: twenty-three public fields, each with a getter and a
 * setter. writeTo encodes them under tags 0 to 22, and readFrom decodes the same tags in the same
 * order. Both constructors and readFrom store every value through the setters. On decode, tags 0
 * to 11 are required and tags 12 to 22 are optional, so a stream that holds only the first twelve
 * fields still decodes. The nested content is decoded against a static template shared by all
 * instances, and display renders every field by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/*
*通知消息结构
*/
public final class TNoticeMessage extends JceStruct implements Cloneable {

	public long iNoticeId = 0L;										//消息id
	public String sSenderId = "";									//消息发送方
	public String sSenderPhoto = "";								//发送方头像
	public String sSenderTitle = "";								//显示标题
	public String sReceiverId = "";									//消息接收方
	public String targteid = "";									//目标id
	public String tagidName = "";									//目标名字
	public String targtePhoto = "";									//目标头像
	public int iType = 0;											//消息分类
	/**
	 * Starts null. After readFrom completes, it holds the TNoticeText decoded at tag 9, which is a
	 * required tag.
	 */
	public TNoticeText tContent = null;								//消息内容
	public long lSendTime = 0L;										//发送时间
	/**
	 * Tag 11 is the last tag readFrom requires; every field declared after this one is optional on
	 * input.
	 */
	public long index = 0L;
	public int read = 0;											//是否已讀
	public int evalute = 0;											//是否已評價
	public int action = 0;											//操作
	/**
	 * Held as a short, so writeTo and readFrom resolve to the short overloads at tag 15 and the
	 * value round-trips as a 16-bit number.
	 */
	public short teacherauth = 0;
	public int status = 0;											//状态
	/**
	 * paidtime (tag 17) and objectid (tag 18) are the only fields writeTo checks for null; when
	 * either is null, its tag is left out of the output instead of being written.
	 */
	public String paidtime = "";									//成交时间
	public String objectid = "";
	public int isChat = 0;											//有无私信
	public int isBlueBubble = 0;									//是否为蓝色气泡
	public int isRedPackage = 0;									//是否有红包
	public int isGetRedPackage = 0;									//是否领取红包

	/**
	 * Returns the struct name in the Apollo namespace, without the Java package prefix that
	 * fullClassName adds.
	 */
	public String className() {
		return "Apollo.TNoticeMessage";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TNoticeMessage";
	}

	/**
	 * Passes each field's declared initializer back through its setter, so a new instance holds
	 * zeros, empty strings and a null tContent.
	 */
	public TNoticeMessage() {
		setINoticeId(iNoticeId);												// 消息id
		setSSenderId(sSenderId);												// 消息发送方
		setSSenderPhoto(sSenderPhoto);											// 消息发送方头像
		setSSenderTitle(sSenderTitle);											// 显示标题
		setSReceiverId(sReceiverId);											// 消息接收方
		setTargteid(targteid); 													// 目标id
		setTagidName(tagidName); 												// 目标名字
		setTargtePhoto(targtePhoto); 											// 目标头像
		setIType(iType);														// 消息分类
		setTContent(tContent);													// 消息内容
		setLSendTime(lSendTime);												// 发送时间
		setIndex(index);
		setRead(read);															// 是否已讀
		setEvalute(evalute);													// 是否已評價
		setAction(action);														// 操作
		setTeacherauth(teacherauth);
		setStatus(status);														// 状态
		setPaidtime(paidtime);													// 成交时间
		setObjectid(objectid);
		setIsChat(isChat);														// 有无私信
		setIsBlueBubble(isBlueBubble);											// 是否为蓝色气泡
		setIsRedPackage(isRedPackage);											// 是否有红包
		setIsGetRedPackage(isGetRedPackage);									// 是否领取红包
	}

	/**
	 * Stores all twenty-three arguments through the setters in tag order; nulls are stored as
	 * given, including for tContent and the string fields.
	 */
	public TNoticeMessage(
			long iNoticeId,
			String sSenderId,
			String sSenderPhoto,
			String sSenderTitle,
			String sReceiverId,
			String targteid,
			String tagidName,
			String targtePhoto,
			int iType,
			TNoticeText tContent,
			long lSendTime,
			long index,
			int read,
			int evalute,
			int action,
			short teacherauth,
			int status,
			String paidtime,
			String objectid,
			int isChat,
			int isBlueBubble,
			int isRedPackage,
			int isGetRedPackage) {
		setINoticeId(iNoticeId);
		setSSenderId(sSenderId);
		setSSenderPhoto(sSenderPhoto);
		setSSenderTitle(sSenderTitle);
		setSReceiverId(sReceiverId);
		setTargteid(targteid);
		setTagidName(tagidName);
		setTargtePhoto(targtePhoto);
		setIType(iType);
		setTContent(tContent);
		setLSendTime(lSendTime);
		setIndex(index);
		setRead(read);
		setEvalute(evalute);
		setAction(action);
		setTeacherauth(teacherauth);
		setStatus(status);
		setPaidtime(paidtime);
		setObjectid(objectid);
		setIsChat(isChat);
		setIsBlueBubble(isBlueBubble);
		setIsRedPackage(isRedPackage);
		setIsGetRedPackage(isGetRedPackage);
	}

	public long getINoticeId() {
		return iNoticeId;
	}

	public void setINoticeId(long iNoticeId) {
		this.iNoticeId = iNoticeId;
	}

	public String getSSenderId() {
		return sSenderId;
	}

	public void setSSenderId(String sSenderId) {
		this.sSenderId = sSenderId;
	}

	public String getSSenderPhoto() {
		return sSenderPhoto;
	}

	public void setSSenderPhoto(String sSenderPhoto) {
		this.sSenderPhoto = sSenderPhoto;
	}

	public String getSSenderTitle() {
		return sSenderTitle;
	}

	public void setSSenderTitle(String sSenderTitle) {
		this.sSenderTitle = sSenderTitle;
	}

	public String getSReceiverId() {
		return sReceiverId;
	}

	public void setSReceiverId(String sReceiverId) {
		this.sReceiverId = sReceiverId;
	}

	public String getTargteid() {
		return targteid;
	}

	public void setTargteid(String targteid) {
		this.targteid = targteid;
	}

	public String getTagidName() {
		return tagidName;
	}

	public void setTagidName(String tagidName) {
		this.tagidName = tagidName;
	}

	public String getTargtePhoto() {
		return targtePhoto;
	}

	public void setTargtePhoto(String targtePhoto) {
		this.targtePhoto = targtePhoto;
	}

	public int getIType() {
		return iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public TNoticeText getTContent() {
		return tContent;
	}

	public void setTContent(TNoticeText tContent) {
		this.tContent = tContent;
	}

	public long getLSendTime() {
		return lSendTime;
	}

	public void setLSendTime(long lSendTime) {
		this.lSendTime = lSendTime;
	}

	public long getIndex() {
		return index;
	}

	public void setIndex(long index) {
		this.index = index;
	}

	public int getRead() {
		return read;
	}

	public void setRead(int read) {
		this.read = read;
	}

	public int getEvalute() {
		return evalute;
	}

	public void setEvalute(int evalute) {
		this.evalute = evalute;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public short getTeacherauth() {
		return teacherauth;
	}

	public void setTeacherauth(short teacherauth) {
		this.teacherauth = teacherauth;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getPaidtime() {
		return paidtime;
	}

	public void setPaidtime(String paidtime) {
		this.paidtime = paidtime;
	}

	public String getObjectid() {
		return objectid;
	}

	public void setObjectid(String objectid) {
		this.objectid = objectid;
	}

	public int getIsChat() {
		return isChat;
	}

	public void setIsChat(int isChat) {
		this.isChat = isChat;
	}

	public int getIsBlueBubble() {
		return isBlueBubble;
	}

	public void setIsBlueBubble(int isBlueBubble) {
		this.isBlueBubble = isBlueBubble;
	}

	public int getIsRedPackage() {
		return isRedPackage;
	}

	public void setIsRedPackage(int isRedPackage) {
		this.isRedPackage = isRedPackage;
	}

	public int getIsGetRedPackage() {
		return isGetRedPackage;
	}

	public void setIsGetRedPackage(int isGetRedPackage) {
		this.isGetRedPackage = isGetRedPackage;
	}

	/**
	 * Compares every field, nested content included, with JceUtil.equals; a null argument returns
	 * false before the cast is reached.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TNoticeMessage t = (TNoticeMessage) o;
		return (JceUtil.equals(iNoticeId, t.iNoticeId)
				&& JceUtil.equals(sSenderId, t.sSenderId)
				&& JceUtil.equals(sSenderPhoto, t.sSenderPhoto)
				&& JceUtil.equals(sSenderTitle, t.sSenderTitle)
				&& JceUtil.equals(sReceiverId, t.sReceiverId)
				&& JceUtil.equals(targteid, t.targteid)
				&& JceUtil.equals(tagidName, t.tagidName)
				&& JceUtil.equals(targtePhoto, t.targtePhoto)
				&& JceUtil.equals(iType, t.iType)
				&& JceUtil.equals(tContent, t.tContent)
				&& JceUtil.equals(lSendTime, t.lSendTime)
				&& JceUtil.equals(index, t.index)
				&& JceUtil.equals(read, t.read)
				&& JceUtil.equals(evalute, t.evalute)
				&& JceUtil.equals(action, t.action)
				&& JceUtil.equals(teacherauth, t.teacherauth)
				&& JceUtil.equals(status, t.status)
				&& JceUtil.equals(paidtime, t.paidtime)
				&& JceUtil.equals(objectid, t.objectid)
				&& JceUtil.equals(isChat, t.isChat)
				&& JceUtil.equals(isBlueBubble, t.isBlueBubble)
				&& JceUtil.equals(isRedPackage, t.isRedPackage)
				&& JceUtil.equals(isGetRedPackage, t.isGetRedPackage));
	}

	/**
	 * Each call throws and catches an exception only to print its stack trace, then returns 0
	 * whatever the field values are.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns what super.clone() produces; if that throws CloneNotSupportedException, the assert
	 * fires only when assertions are enabled, and otherwise null is returned.
	 */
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
	 * Writes the fields in tag order 0 to 22; each tag here must match the tag readFrom uses for
	 * the same field, or decoded values land in the wrong fields.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(iNoticeId, 0);
		_os.write(sSenderId, 1);
		_os.write(sSenderPhoto, 2);
		_os.write(sSenderTitle, 3);
		_os.write(sReceiverId, 4);
		_os.write(targteid, 5);
		_os.write(tagidName, 6);
		_os.write(targtePhoto, 7);
		_os.write(iType, 8);
		_os.write(tContent, 9);
		_os.write(lSendTime, 10);
		_os.write(index, 11);
		_os.write(read, 12);
		_os.write(evalute, 13);
		_os.write(action, 14);
		_os.write(teacherauth, 15);
		_os.write(status, 16);
		if (null != paidtime) {
			_os.write(paidtime, 17);
		}
		if (null != objectid) {
			_os.write(objectid, 18);
		}
		_os.write(isChat, 19);
		_os.write(isBlueBubble, 20);
		_os.write(isRedPackage, 21);
		_os.write(isGetRedPackage, 22);
	}

	/**
	 * Type template for decoding tag 9; it is created on the first readFrom call by any instance
	 * and then reused by every later decode.
	 */
	static TNoticeText cache_tContent;

	public void readFrom(JceInputStream _is) {
		// Each numeric read passes the field's current value so the matching typed overload is
		// chosen; the final true marks tags 0 to 11 as required.
		this.setINoticeId(_is.read(iNoticeId, 0, true));
		this.setSSenderId(_is.readString(1, true));
		this.setSSenderPhoto(_is.readString(2, true));
		this.setSSenderTitle(_is.readString(3, true));
		this.setSReceiverId(_is.readString(4, true));
		this.setTargteid(_is.readString(5, true));
		this.setTagidName(_is.readString(6, true));
		this.setTargtePhoto(_is.readString(7, true));
		this.setIType(_is.read(iType, 8, true));
		// Lazy creation means only the first decode allocates the template, and later decodes pass
		// the same object.
		if (null == cache_tContent) {
			cache_tContent = new TNoticeText();
		}
		// The cast is needed because the struct overload of read returns the general JceStruct
		// type.
		this.setTContent((TNoticeText) _is.read(cache_tContent, 9, true));
		this.setLSendTime(_is.read(lSendTime, 10, true));
		this.setIndex(_is.read(index, 11, true));
		// From tag 12 on, reads are optional: when a tag is absent, the current value passed in is
		// kept. For example, a fresh instance decoding a stream with only tags 0 to 11 keeps read,
		// evalute and action at 0.
		this.setRead(_is.read(read, 12, false));
		this.setEvalute(_is.read(evalute, 13, false));
		this.setAction(_is.read(action, 14, false));
		this.setTeacherauth(_is.read(teacherauth, 15, false));
		this.setStatus(_is.read(status, 16, false));
		// readString takes no default argument, so tags 17 and 18 do not fall back to the current
		// field value the way the numeric reads do.
		this.setPaidtime(_is.readString(17, false));
		this.setObjectid(_is.readString(18, false));
		this.setIsChat(_is.read(isChat, 19, false));
		this.setIsBlueBubble(_is.read(isBlueBubble, 20, false));
		this.setIsRedPackage(_is.read(isRedPackage, 21, false));
		this.setIsGetRedPackage(_is.read(isGetRedPackage, 22, false));
	}

	/**
	 * Appends each field, labelled with its name, to the builder at the given indent level, in the
	 * same order as the tags.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iNoticeId, "iNoticeId");
		_ds.display(sSenderId, "sSenderId");
		_ds.display(sSenderPhoto, "sSenderPhoto");
		_ds.display(sSenderTitle, "sSenderTitle");
		_ds.display(sReceiverId, "sReceiverId");
		_ds.display(targteid, "targteid");
		_ds.display(tagidName, "tagidName");
		_ds.display(targtePhoto, "targtePhoto");
		_ds.display(iType, "iType");
		_ds.display(tContent, "tContent");
		_ds.display(lSendTime, "lSendTime");
		_ds.display(index, "index");
		_ds.display(read, "read");
		_ds.display(evalute, "evalute");
		_ds.display(action, "action");
		_ds.display(teacherauth, "teacherauth");
		_ds.display(status, "status");
		_ds.display(paidtime, "paidtime");
		_ds.display(objectid, "objectid");
		_ds.display(isChat, "isChat");
		_ds.display(isBlueBubble, "isBlueBubble");
		_ds.display(isRedPackage, "isRedPackage");
		_ds.display(isGetRedPackage, "isGetRedPackage");
	}
}
