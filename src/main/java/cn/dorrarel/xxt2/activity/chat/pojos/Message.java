/*
 * Holds one chat record with public fields and moves it through an Android Parcel. writeToParcel
 * and createFromParcel have to match field by field in order. The last three strings are written
 * as Sendername, Senderphoto, Groupname, which differs from their declaration order.
 */
package cn.dorrarel.xxt2.activity.chat.pojos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 聊天记录实体类
 */
public class Message implements Parcelable{

	public int Mid;
	public String Content;
	public int Senderid;
	public int Targetid;
	public int Targettype;
	public int Src;
	public String Time;
	public int Type;
	public String Groupname;
	public String Sendername;
	public String Senderphoto;
	/**
	 * Leaves out Groupname, Sendername and Senderphoto.
	 */
	@Override
	public String toString() {
		return "Message [Mid=" + Mid + ", Content=" + Content + ", Senderid="
				+ Senderid + ", Targetid=" + Targetid + ", Targettype="
				+ Targettype + ", Src=" + Src + ", Time=" + Time + ", Type="
				+ Type + "]";
	}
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
		// The write order here (Sendername, Senderphoto, Groupname) is the order createFromParcel
		// reads back, not the declaration order.
		dest.writeString(Sendername);
		dest.writeString(Senderphoto);
		dest.writeString(Groupname);
	}
	
	public static final Parcelable.Creator<Message> CREATOR = new Creator<Message>() {
		
		@Override
		public Message[] newArray(int size) {
			return null;
		}
		
		@Override
		public Message createFromParcel(Parcel source) {
			// Each read must use the same type and position as its matching write in
			// writeToParcel, or every later field is read out of step.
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
			list.Groupname = source.readString();
			return list;
		}
	};
}
