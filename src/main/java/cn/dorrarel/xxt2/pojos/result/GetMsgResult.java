/*
 * Parcelable message list reply holding the server time, the remaining unread count and a list of
 * Msgs. Each Msgs is itself Parcelable with seven string fields. The outer parcel holds Curtime,
 * Residue, then the list, and CREATOR reads them back in that order.
 */
package cn.dorrarel.xxt2.pojos.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GetMsgResult extends BaseResult implements Parcelable {

	/**
	 * 当前服务器时间 YYYYMMDDHHMMSS
	 */
	public String Curtime;

	/**
	 * 剩余未读条数 0-无,其它
	 */
	public String Residue;

	/**
	 * 消息列表
	 */
	public ArrayList<Msgs> Messages;

	/**
	 * createFromParcel must read in the order writeToParcel writes; a mismatch moves values into
	 * the wrong fields.
	 */
	public static final Creator<GetMsgResult> CREATOR = new Creator<GetMsgResult>() {

		@Override
		public GetMsgResult[] newArray(int size) {
			return null;
		}

		@Override
		public GetMsgResult createFromParcel(Parcel source) {
			GetMsgResult groups = new GetMsgResult();
			groups.Curtime = source.readString();
			groups.Residue = source.readString();
			// Given this class loader, readArrayList can find Msgs.CREATOR for each element that
			// writeList stored.
			groups.Messages = source.readArrayList(GetMsgResult.class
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
		dest.writeString(Curtime);
		dest.writeString(Residue);
		// writeList stores each Msgs as a Parcelable through that element's own writeToParcel.
		dest.writeList(Messages);

	}

	public static class Msgs implements Parcelable {

		/**
		 * 消息ID
		 */
		public String Mid;
		/**
		 * 内容
		 */
		public String Content;
		/**
		 * 功能标识--0：系统消息 ,1:在线(课程) 2-通知、3-作业、4-成绩（明细）
		 * 5-个人成绩、6-教学计划、7-班级通讯录、9-学校通讯录、 10-日程、11-系统消息、12-课程通知、-1-全部或特殊功能
		 */
		public String Functionid;
		/**
		 * 发送时间
		 */
		public String Sendtime;
		/**
		 * 自增ID
		 */
		public String Id;
		/**
		 * 功能名称
		 */
		public String Tname;
		/**
		 * 接收者号码 拼接的，多个以逗号分隔
		 */
		public String Receiverid;

		/**
		 * Reads the seven strings in the order writeToParcel writes them: Mid, Content,
		 * Functionid, Sendtime, Id, Tname, Receiverid.
		 */
		public static final Creator<Msgs> CREATOR = new Creator<Msgs>() {

			@Override
			public Msgs[] newArray(int size) {
				return null;
			}

			@Override
			public Msgs createFromParcel(Parcel source) {
				Msgs list = new Msgs();
				list.Mid = source.readString();
				list.Content = source.readString();
				list.Functionid = source.readString();
				list.Sendtime = source.readString();
				list.Id = source.readString();
				list.Tname = source.readString();
				list.Receiverid = source.readString();
				return list;
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Keep this order matched to CREATOR above; a field added to only one side shifts every
		 * later string.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(Mid);
			dest.writeString(Content);
			dest.writeString(Functionid);
			dest.writeString(Sendtime);
			dest.writeString(Id);
			dest.writeString(Tname);
			dest.writeString(Receiverid);
		}

	}
}
