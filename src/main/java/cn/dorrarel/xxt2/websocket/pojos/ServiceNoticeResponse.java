/*
 * Holds a flat list of NoticeInfo entries as public fields, with no grouping and no single-notice
 * field, unlike PullNoticeResponse.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

import java.io.Serializable;
import java.util.List;

public class ServiceNoticeResponse extends Resphonse implements
		Serializable {
	public List<NoticeInfo> Notices;

	/**
	 * The Exam, Menu, Photos and Voice members start null and nothing here fills them, so code
	 * reading an entry should null-check them before use.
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

		/**
		 * Score and Average are strings, so any arithmetic on them needs parsing first.
		 */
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
}
