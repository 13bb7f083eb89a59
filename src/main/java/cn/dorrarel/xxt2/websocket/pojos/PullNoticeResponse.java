/*
 * Holds a pulled notice reply. Noticemessageboxs groups notices into NoticeList boxes, each with
 * its own Notices list, Count and Title, while Notice carries one notice on its own. All members
 * are public fields with no logic.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

import java.io.Serializable;
import java.util.List;

public class PullNoticeResponse extends Resphonse implements
		Serializable {
	public List<NoticeList> Noticemessageboxs;
	public NoticeInfo Notice;

	/**
	 * Shares its field set with ServiceNoticeResponse.NoticeInfo but is a separate type, so a
	 * value of one cannot be used as the other without copying fields across.
	 */
	public static class NoticeInfo {
		public String Nid;
		public String Name;
		public String Title;
		public String Text;
		public String Targetnid;
		public String Time;
		public int Type;
		public int Evalute;
		public long Receiverid;
		public String Receivername;
		public int Senderid;
		public String Sendername;
		public int Commentcount;
		public VoiceInfo Voice;
		public List<PhotosInfo> Photos;
		public String Evaluation;
		public int Read;

		public List<ExamInfo> Exam;
		public List<FoodInfo> Menu;

		public static class ExamInfo {
			public String Subject;
			public String Level;
			public String Score;
			public String Average;
			public String Config;
			public int Examnum;
		}

		public static class PhotosInfo {

			public String Url;
		}

		public static class VoiceInfo {

			public String Url;
			public int Length;
		}

		public static class FoodInfo {
			public String Text;
			public int Weekday;
		}
	}

	public static class NoticeList {
		public String Targetid;
		public int Count;
		public List<NoticeInfo> Notices;
		public String Title;
	}
}
