/*
 * Message-list row persisted by ORMLite, where each @DatabaseField field maps to a column. The
 * full constructor covers sender, content, display and pin fields. Message identifiers, direction,
 * target type and teacher authority are filled in afterwards through setters. The no-argument
 * constructor lets ORMLite build instances when reading rows back.
 */
package cn.dorrarel.xxt2.activity.main.pojos;

import com.j256.ormlite.field.DatabaseField;

/**
 * 消息列表数据结构类
 */
public class XXTEntity {
	/**
	 * 接受信息的标志
	 */
	public static final int DIRECTION_RECEIVE = 1;
	/**
	 * 发送消息的标志
	 */
	public static final int DIRECTION_SEND = 0;
	/**
	 * generatedId makes the database assign this key on insert, so it reads 0 until the object is
	 * stored; there is no setter.
	 */
	@DatabaseField(generatedId = true)
	private int mId;
	@DatabaseField
	private String uId;
	@DatabaseField
	private String drawableId;
	@DatabaseField
	private String content;
	@DatabaseField
	private String className;
	@DatabaseField
	private String time;
	@DatabaseField
	private String functionId;
	/**
	 * Starts false, so a message is not marked failed unless a caller sets it.
	 */
	@DatabaseField
	private boolean failureMsg = false;
	/**
	 * Stays zero for objects built with the no-argument constructor; the full constructor sets it.
	 */
	@DatabaseField
	private int readableSize = 0;
	@DatabaseField
	private String fromId;
	@DatabaseField
	private String receverId;
	@DatabaseField
	private boolean isTop;
	private int topNum = 0;
	@DatabaseField
	private int type;
	@DatabaseField
	private String messageid;// 消息id
	/**
	 * Meant to hold DIRECTION_RECEIVE (1) or DIRECTION_SEND (0); an unset value reads 0, which
	 * equals DIRECTION_SEND.
	 */
	@DatabaseField
	private int direction;// 信息方向
	@DatabaseField
	private String sid;// 消息的序列号
	@DatabaseField
	private String msgId;// 消息msg id
	@DatabaseField
	private int targetType;// 目标类型
	@DatabaseField
	private int teacherauth = 0;// 老师权限类型

	public int getTargetType() {
		return targetType;
	}

	public void setTargetType(int targetType) {
		this.targetType = targetType;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public String getMessageid() {
		return messageid;
	}

	public void setMessageid(String messageid) {
		this.messageid = messageid;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getReceverId() {
		return receverId;
	}

	public void setReceverId(String receverId) {
		this.receverId = receverId;
	}

	/**
	 * Leaves receverId, messageid, direction, sid, msgId, targetType and teacherauth at their
	 * defaults, so callers set those separately; direction therefore starts as DIRECTION_SEND.
	 */
	public XXTEntity(String uid, String drawableId, String content,
			String className, String time, String functionId,
			boolean failureMsg, int readableSize, String fromId, boolean isTop,
			int type) {
		super();
		this.uId = uid;
		this.drawableId = drawableId;
		this.content = content;
		this.className = className;
		this.time = time;
		this.functionId = functionId;
		this.failureMsg = failureMsg;
		this.readableSize = readableSize;
		this.fromId = fromId;
		this.isTop = isTop;
		this.type = type;
	}

	/**
	 * ORMLite uses this to instantiate rows on query; every field keeps its default until set.
	 */
	public XXTEntity() {
		super();
	}

	public String getuId() {
		return uId;
	}

	public void setuId(String uId) {
		this.uId = uId;
	}

	public String getDrawableId() {
		return drawableId;
	}

	public void setDrawableId(String drawableId) {
		this.drawableId = drawableId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getFunctionId() {
		return functionId;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

	public boolean isFailureMsg() {
		return failureMsg;
	}

	public void setFailureMsg(boolean failureMsg) {
		this.failureMsg = failureMsg;
	}

	public int getReadableSize() {
		return readableSize;
	}

	public void setReadableSize(int readableSize) {
		this.readableSize = readableSize;
	}

	public String getFromId() {
		return fromId;
	}

	public void setFromId(String fromId) {
		this.fromId = fromId;
	}

	public boolean isTop() {
		return isTop;
	}

	public void setTop(boolean isTop) {
		this.isTop = isTop;
	}

	public int getmId() {
		return mId;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public int getTopNum() {
		return topNum;
	}

	public void setTopNum(int topNum) {
		this.topNum = topNum;
	}

	public int getTeacherauth() {
		return teacherauth;
	}

	public void setTeacherauth(int teacherauth) {
		this.teacherauth = teacherauth;
	}

	@Override
	public String toString() {
		// Lists every field except teacherauth, including the unpersisted topNum.
		return "XXTEntity [mId=" + mId + ", uId=" + uId + ", drawableId="
				+ drawableId + ", content=" + content + ", className="
				+ className + ", time=" + time + ", functionId=" + functionId
				+ ", failureMsg=" + failureMsg + ", readableSize="
				+ readableSize + ", fromId=" + fromId + ", receverId="
				+ receverId + ", isTop=" + isTop + ", topNum=" + topNum
				+ ", type=" + type + ", messageid=" + messageid
				+ ", direction=" + direction + ", sid=" + sid + ", msgId="
				+ msgId + ", targetType=" + targetType + "]";
	}

}
