/*
 * Builds the request for sending a notice: Targeter holds class, group and student id strings, and
 * Notice carries the type, text, photos and voice. Fields stay public and each getter is marked
 * @JsonIgnore, so Jackson writes each value once under its capitalized field name instead of again
 * under the lowercase name it derives from the getter. getResultClass ties the request to
 * SendNotifyResponse.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;

public class SendNotifyParams extends Request {
	@JsonIgnore
	public NoticeInfo getNotice() {
		return Notice;
	}

	public void setNotice(NoticeInfo notice) {
		Notice = notice;
	}

	/**
	 * Photos and Voice stay null unless set, since nothing here initializes them.
	 */
	public static class NoticeInfo {
		public int Type;
		public int Nid;
		public int Evalute;
		public String Text;
		public List<PhotosInfo> Photos;
		public VoiceInfo Voice;

		@JsonIgnore
		public int getType() {
			return Type;
		}

		public void setType(int type) {
			Type = type;
		}

		@JsonIgnore
		public int getNid() {
			return Nid;
		}

		public void setNid(int nid) {
			Nid = nid;
		}

		@JsonIgnore
		public int getEvalute() {
			return Evalute;
		}

		public void setEvalute(int evalute) {
			Evalute = evalute;
		}

		@JsonIgnore
		public String getText() {
			return Text;
		}

		public void setText(String text) {
			Text = text;
		}

		@JsonIgnore
		public List<PhotosInfo> getPhotos() {
			return Photos;
		}

		public void setPhotos(List<PhotosInfo> photos) {
			Photos = photos;
		}

		@JsonIgnore
		public VoiceInfo getVoice() {
			return Voice;
		}

		public void setVoice(VoiceInfo voice) {
			Voice = voice;
		}

		public static class PhotosInfo {
			public String Url;

			@JsonIgnore
			public String getUrl() {
				return Url;
			}

			public void setUrl(String url) {
				Url = url;
			}
		}

		public static class VoiceInfo {
			public String Url;
			public int Length;

			@JsonIgnore
			public String getUrl() {
				return Url;
			}

			public void setUrl(String url) {
				Url = url;
			}

			@JsonIgnore
			public int getLength() {
				return Length;
			}

			public void setLength(int length) {
				Length = length;
			}
		}
	}

	@JsonIgnore
	public TargeterInfo getTargeter() {
		return Targeter;
	}

	public void setTargeter(TargeterInfo targeter) {
		Targeter = targeter;
	}

	public TargeterInfo Targeter;
	public NoticeInfo Notice;

	/**
	 * Each id list is held as a single string that nothing here checks or splits, so any format is
	 * left to whoever sets it.
	 */
	public static class TargeterInfo {
		public String Classids;
		public String Groupids;
		public String Studentids;

		@JsonIgnore
		public String getClassids() {
			return Classids;
		}

		public void setClassids(String classids) {
			Classids = classids;
		}

		@JsonIgnore
		public String getStudentids() {
			return Studentids;
		}

		public void setStudentids(String studentids) {
			Studentids = studentids;
		}

		@JsonIgnore
		public String getGroupids() {
			return Groupids;
		}

		public void setGroupids(String groupids) {
			Groupids = groupids;
		}
	}

	@Override
	@JsonIgnore
	public Class<? extends IResult> getResultClass() {
		return SendNotifyResponse.class;
	}
}
