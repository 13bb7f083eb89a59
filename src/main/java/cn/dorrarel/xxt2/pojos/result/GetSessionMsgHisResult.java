/*
 * Parcelable message history reply whose parcel holds only a list of HisMsgs. Each HisMsgs is a
 * Parcelable with a message id, content, send time, sender and receivers. The list is written with
 * writeList and read back with readArrayList.
 */
package cn.dorrarel.xxt2.pojos.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GetSessionMsgHisResult extends BaseResult implements Parcelable {

	/**
	 * 历史消息列表
	 */
	public ArrayList<HisMsgs> Messages;

	public static final Creator<GetSessionMsgHisResult> CREATOR = new Creator<GetSessionMsgHisResult>() {

		@Override
		public GetSessionMsgHisResult[] newArray(int size) {
			return null;
		}

		@Override
		public GetSessionMsgHisResult createFromParcel(Parcel source) {
			GetSessionMsgHisResult groups = new GetSessionMsgHisResult();
			// Given this class loader, readArrayList can find HisMsgs.CREATOR for each element
			// that writeList stored.
			groups.Messages = source.readArrayList(GetSessionMsgHisResult.class
					.getClassLoader());
			return groups;
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(Messages);

	}

	public static class HisMsgs implements Parcelable {

		/**
		 * 消息ID
		 */
		public String Mid;
		/**
		 * 内容
		 */
		public String Content;
		/**
		 * 发送时间
		 */
		public String Sendtime;
		/**
		 * 发送者号码
		 */
		public String Senderid;
		/**
		 * 接收者号码 多个用","号分隔
		 */
		public String Reciverid;

		@Override
		public String toString() {
			// Prints Senderid and Reciverid under the labels SenderId and Receiverid.
			return "HisMsgs [Mid=" + Mid + ", Content=" + Content
					+ ", Sendtime=" + Sendtime + ", SenderId=" + Senderid
					+ ", Receiverid=" + Reciverid + "]";
		}

		/**
		 * Reads Mid, Content, Sendtime, Senderid and Reciverid in the order writeToParcel writes
		 * them. A new field must go in at the same position on both sides.
		 */
		public static final Creator<HisMsgs> CREATOR = new Creator<HisMsgs>() {

			@Override
			public HisMsgs[] newArray(int size) {
				return null;
			}

			@Override
			public HisMsgs createFromParcel(Parcel source) {
				HisMsgs list = new HisMsgs();
				list.Mid = source.readString();
				list.Content = source.readString();
				list.Sendtime = source.readString();
				list.Senderid = source.readString();
				list.Reciverid = source.readString();
				return list;
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Order here must match createFromParcel above.
			dest.writeString(Mid);
			dest.writeString(Content);
			dest.writeString(Sendtime);
			dest.writeString(Senderid);
			dest.writeString(Reciverid);
		}

	}
}
