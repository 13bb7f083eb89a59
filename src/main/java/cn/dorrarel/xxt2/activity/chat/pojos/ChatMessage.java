/*
 * Holds one chat message, which ORMLite persists field by field through its @DatabaseField
 * annotations and which can be passed between Android components as a Parcelable. The two argument
 * constructors fill either a content-bearing message or a file-bearing message (fileUrl plus
 * timeLong); the no-argument constructor is the one used when reading from a parcel. writeToParcel
 * and CREATOR.createFromParcel must list the same fields in the same order, since a parcel carries
 * no field names. getTimeLong rewrites a stored "0" as a side effect, so reading that value can
 * change what is later parcelled or saved.
 */
package cn.dorrarel.xxt2.activity.chat.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;

/**
 * 消息实体类
 */
public class ChatMessage  implements Parcelable {
	/**
	 * Direction codes for the direction field.
	 */
	public static final int MESSAGE_FROM = 0;
	public static final int MESSAGE_TO = 1;

	/**
	 * These read-state codes and the send-state codes below reuse the same numbers (1 appears in
	 * both groups), so a value only has meaning together with the field it is stored in.
	 */
	public static final int MESSAGE_STATIC_READ = 0;// 已经读取消息了
	public static final int MESSAGE_STATIC_NOREAD = 1;// 未读取

    public static final int MESSAGE_STATIC_SENDING = 2;
    public static final int MESSAGE_STATIC_SUCCESS = 1;
    public static final int MESSAGE_STATIC_FAILUE = 0;
    public static final int MESSAGE_STATIC_RECEIVE_SENDING = 5;
    public static final int MESSAGE_STATIC_RECEIVE_FAILUE = 3;


	/**
	 * ORMLite assigns this id when the row is created; until then it keeps -1, so -1 marks an
	 * object that has not been stored.
	 */
	@DatabaseField(generatedId = true)
	private int mId = -1;

	@DatabaseField
	private int direction;

	@DatabaseField
	private String content;

	@DatabaseField
	private int targetType;

	@DatabaseField
	private String fromId;

	@DatabaseField
	private int messageType;

	@DatabaseField
	private String userName;

	@DatabaseField
	private String toId;

	@DatabaseField
	private String fileUrl;

	@DatabaseField
	private String timeLong;

	@DatabaseField
	private String time;

	@DatabaseField
	private int msgStatic;

	@DatabaseField
	private String msgId;

	@DatabaseField
	private String uId;
	
	/**
	 * A new message counts as unread (1) unless a constructor or setRead sets it otherwise.
	 */
	@DatabaseField
	private int Read = 1;// 0已读取，1未读取

	@DatabaseField
	private String src;
	
	@DatabaseField
	private String des;
	
	/**
	 * Stored as a string code rather than an int, and it defaults to "0", the user sender type.
	 */
	@DatabaseField
	private String fromType = "0";//发送者类型 0 用户 1 群组 2 系统消息

	@DatabaseField
	private int clientType = -1;
	
	/**添加本地消息类型*/
	@DatabaseField
	private int tMid = 0;
	
	/**扩展字段，班班智能作业标识*/
	@DatabaseField
	private long banbanDaily_mid = 0;
	/**扩展字段，班班智能作业标识*/
	@DatabaseField
	private int banbanDaily_type = 0;
	/**扩展字段，班班智能作业标识*/
	@DatabaseField
	private String banbanDaily_msgid = "";
	
	/**
	 *扩展字段，班班作业信息第二条，json数据标题 
	 */
	@DatabaseField
	private String title = "";
	
	/**
	 *扩展字段，班班作业信息第二条，json数据封面图片的Url 
	 */
	@DatabaseField
	private String picUrl = "";
	
	
	/**
	 *扩展字段，班班作业信息第二条，json数据封面图片的高度
	 */
	@DatabaseField
	private int picHeight = 0;
	
	
	/**
	 * 扩展字段，班班作业信息第二条，json数据封面图片的宽度
	 */
	@DatabaseField
	private int picWidth = 0;

	/**
	 * 班班作业测评： 0 未认证 1已认证
	 */
	@DatabaseField
	private int teacherauth = 0;
	
	public ChatMessage() {

    }

    public ChatMessage(int direction, String content) {
        this.direction = direction;
        this.content = content;
    }

    /**
     * Builds a message whose payload is content, with no fileUrl or timeLong; the from argument
     * goes into fromId.
     */
    public ChatMessage(String uid, int direction, String content, String from, String toId, int messageType, String userName,
			String time, int msgStatic, String msgId, int read) {
		super();
		this.direction = direction;
		this.content = content;
		this.fromId = from;
		this.messageType = messageType;
		this.time = time;
		this.userName = userName;
		this.msgStatic = msgStatic;
		this.msgId = msgId;
		this.toId = toId;
		this.uId = uid;
		this.Read = read;
	}

	/**
	 * Builds a file-style message: it takes fileUrl and timeLong instead of content, and takes
	 * time as its third argument, unlike the other constructor.
	 */
	public ChatMessage(String uid, int direction, String time, String from, String toId, int messageType, String fileUrl,
			String timeLong, String userName, int msgStatic, String msgId, int read) {
		super();
		this.direction = direction;
		this.time = time;
		this.fromId = from;
		this.messageType = messageType;
		this.fileUrl = fileUrl;
		this.timeLong = timeLong;
		this.userName = userName;
		this.msgStatic = msgStatic;
		this.msgId = msgId;
		this.toId = toId;
		this.uId = uid;
		this.Read = read;
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public String getDes() {
		return des;
	}

	/**
	 * Setter for des; its name differs from the getter getDes.
	 */
	public void setDesc(String des) {
		this.des = des;
	}

	public int getRead() {
		return Read;
	}

	public void setRead(int read) {
		this.Read = read;
	}

	public String getuId() {
		return uId;
	}

	public void setuId(String uId) {
		this.uId = uId;
	}

	public int getmId() {
		return mId;
	}

	public void setmId(int mId) {
		this.mId = mId;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public int getMsgStatic() {
		return msgStatic;
	}

	public void setMsgStatic(int msgStatic) {
		this.msgStatic = msgStatic;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getFromType() {
		return fromType;
	}

	public void setFromType(String fromType) {
		this.fromType = fromType;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public String getFromId() {
		return fromId;
	}

	public void setFromId(String fromId) {
		this.fromId = fromId;
	}

	public int getMessageType() {
		return messageType;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getTimeLong() {
		// Null gives "1" without touching the field; "0" is overwritten with "1" in the field and
		// returned; any other value is returned unchanged, so getTimeLong never returns null or
		// "0".
		return timeLong == null ? "1" : timeLong.equals("0") ? (timeLong = "1") : timeLong;
	}

	public void setTimeLong(String timeLong) {
		this.timeLong = timeLong;
	}

	public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getTargetType() {
		return targetType;
	}

	public void setTargetType(int targetType) {
		this.targetType = targetType;
	}

	public String getToId() {
		return toId;
	}

	public void setToId(String toid) {
		this.toId = toid;
	}
	
	/**
	 * Declared here, below the other fields, but persisted and parcelled like them; it is the
	 * next-to-last value written in writeToParcel.
	 */
	@DatabaseField
	private String sid;
	
	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes every persisted field, 29 in all; a field added to the class must be written here
		// and read at the same position in createFromParcel.
		dest.writeInt(mId);
		dest.writeInt(direction);
		dest.writeString(content);
		dest.writeString(fromId);
		dest.writeString(userName);
		dest.writeInt(messageType);
		dest.writeString(fileUrl);
		// Writes the raw field rather than getTimeLong(), so a null or "0" crosses the parcel
		// unchanged.
		dest.writeString(timeLong);
		dest.writeString(time);
		dest.writeInt(targetType);
		dest.writeString(toId);
		dest.writeInt(msgStatic);
		dest.writeString(msgId);
		dest.writeString(uId);
		dest.writeInt(Read);
		dest.writeString(src);
		dest.writeString(des);
		dest.writeInt(clientType);
		dest.writeInt(tMid);
		dest.writeLong(banbanDaily_mid);
		dest.writeInt(banbanDaily_type);
		dest.writeString(banbanDaily_msgid);
		dest.writeString(title);
		dest.writeString(picUrl);
		dest.writeInt(picHeight);
		dest.writeInt(picWidth);
		dest.writeInt(teacherauth);
		dest.writeString(sid);
		dest.writeString(fromType);
	}
	
	public static final Parcelable.Creator<ChatMessage> CREATOR = new Creator<ChatMessage>() {
		
		@Override
		public ChatMessage[] newArray(int size) {
			return null;
		}
		
		@Override
		public ChatMessage createFromParcel(Parcel source) {
			// Fields not written to the parcel keep their declared defaults.
			ChatMessage cMessage = new ChatMessage();
			// Reads happen in exactly the write order; if two adjacent reads are swapped, the
			// values land in the wrong fields, or the reads go out of step when the types differ.
			cMessage.mId = source.readInt();
			cMessage.direction = source.readInt();
			cMessage.content = source.readString();
			cMessage.fromId = source.readString();
			cMessage.userName = source.readString();
			cMessage.messageType = source.readInt();
			cMessage.fileUrl = source.readString();
			cMessage.timeLong = source.readString();
			cMessage.time = source.readString();
			cMessage.targetType = source.readInt();
			cMessage.toId = source.readString();
			cMessage.msgStatic = source.readInt();
			cMessage.msgId = source.readString();
			cMessage.uId = source.readString();
			cMessage.Read = source.readInt();
			cMessage.src = source.readString();
			cMessage.des = source.readString();
			cMessage.clientType = source.readInt();
			cMessage.tMid = source.readInt();
			cMessage.banbanDaily_mid = source.readLong();
			cMessage.banbanDaily_type = source.readInt();
			cMessage.banbanDaily_msgid = source.readString();
			cMessage.title=source.readString();
			cMessage.picUrl=source.readString();
			cMessage.picHeight=source.readInt();
			cMessage.picWidth=source.readInt();
			cMessage.teacherauth = source.readInt();
			cMessage.sid = source.readString();
			cMessage.fromType = source.readString();
			return cMessage;
		}
		
	};
	@Override
	public String toString() {
		// Includes only the fields up to Read; src, des, fromType, sid and the extension fields
		// are left out of the text.
		return "ChatMessage [mId=" + mId + ", direction=" + direction
				+ ", content=" + content + ", fromId=" + fromId + ", userName="
				+ userName + ", messageType=" + messageType + ", fileUrl="
				+ fileUrl + ", timeLong=" + timeLong + ", time=" + time
				+ ", targetType=" + targetType + ", toId=" + toId
				+ ", msgStatic=" + msgStatic + ", msgId=" + msgId + ", uId="
				+ uId + ", Read=" + Read + "]";
	}

	public int getClientType() {
		return clientType;
	}

	public void setClientType(int clientType) {
		this.clientType = clientType;
	}

	public int gettMid() {
		return tMid;
	}

	public void settMid(int tMid) {
		this.tMid = tMid;
	}

	
	
	public long getBanbanDaily_mid() {
		return banbanDaily_mid;
	}

	public void setbanbanDaily_mid(long banbanDaily_mid) {
		this.banbanDaily_mid = banbanDaily_mid;
	}

	public int getBanbanDaily_type() {
		return banbanDaily_type;
	}

	public void setBanbanDaily_type(int banbanDaily_type) {
		this.banbanDaily_type = banbanDaily_type;
	}

	public String getBanbanDaily_msgid() {
		return banbanDaily_msgid;
	}

	public void setBanbanDaily_msgid(String banbanDaily_msgid) {
		this.banbanDaily_msgid = banbanDaily_msgid;
	}
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public int getPicHeight() {
		return picHeight;
	}

	public void setPicHeight(int picHeight) {
		this.picHeight = picHeight;
	}

	public int getPicWidth() {
		return picWidth;
	}
	
	public void setPicWidth(int picWidth) {
		this.picWidth = picWidth;
	}

	public int getTeacherauth() {
		return teacherauth;
	}

	public void setTeacherauth(int teacherauth) {
		this.teacherauth = teacherauth;
	}
}
