/*
 * Chat message record that Android components can pass to each other as a Parcel. writeToParcel
 * and CREATOR.createFromParcel move the same ten fields in the same order, so a field added to one
 * must be added to the other at the same position. Groupname is not among these fields and comes
 * back null after a round trip.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息体
 */
public class Message implements Parcelable {

	public String Groupname;//群组名称
	
	public int Mid;// 	int	消息数据库ID
	public String Content;// 	String	发送消息内容
	public int Senderid;// 	int	发送者用户ID
	public int Targetid;// 	int	接受者用户ID或群组ID
	public int Targettype;// 	int	接受者类型，值1，为个人消息，值2为群组消息
	public int Src;// 	int	消息来源方用户ID，服务器消息无此字段
	public String Time;// 	String	发送的消息（或拉取的最近一条消息）时间
	public String Sendername;//发送方名字
	public String Senderphoto;//发送方头像

	/*Type	int	消息类型：对应消息体内Type	
	1-上课记录和课堂回顾（老师发布课堂回顾）, 
	2-上课记录和读后感（家长发布作业），
	3-晨迹（家长发布）,晚省（老师）, 
	4-语音识别结果,5-有声图书, 6-通知, 7-点赞, 8-表扬*/
	public int Type;
	
	public Message() {
	}

	@Override
	public String toString() {
		return "Message [Mid=" + Mid + ", Content=" + Content + ", Senderid=" + Senderid + ", Targetid=" + Targetid
				+ ", Targettype=" + Targettype + ", Src=" + Src + ", Time=" + Time + ", Type=" + Type + "]";
	}
	
	public static final Creator<Message> CREATOR = new Creator<Message>() {

		@Override
		public Message createFromParcel(Parcel source) {
			// Reads must follow the order of writeToParcel exactly. Parcel values carry no names,
			// so a mismatch would, for example, put Senderid into Targetid without raising any
			// error.
			Message list = new Message();
			list.Mid = source.readInt();
			list.Content = source.readString();
			list.Senderid = source.readInt();
			list.Targetid = source.readInt();
			list.Targettype = source.readInt();
			list.Src = source.readInt();
			list.Time = source.readString();
			list.Type = source.readInt();
			list.Sendername = source.readString();
			list.Senderphoto = source.readString();
			return list;
		}

		@Override
		public Message[] newArray(int size) {
			return null;
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(Mid);
		dest.writeString(Content);
		dest.writeInt(Senderid);
		dest.writeInt(Targetid);
		dest.writeInt(Targettype);
		dest.writeInt(Src);
		dest.writeString(Time);
		dest.writeInt(Type);
		dest.writeString(Sendername);
		dest.writeString(Senderphoto);
	}

}
