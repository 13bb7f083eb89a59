/*
 * Result of a notice fetch: a list of NoticeInfo records on top of what BaseResult carries. Each
 * record keeps its images and media as nested lists.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import cn.dorrarel.xxt2.pojos.result.BaseResult;

import java.util.List;

public class GetNoticeResult extends BaseResult {

	public List<NoticeInfo> Notices;

	public static class NoticeInfo {
		public String Classid;// 班级号
		public int Comments;// 评论数量
		public String Content;// 说说
		/**
		 * Kept as a String, so callers compare it with "-1", "1", "2" or "0" as text rather than
		 * as numbers.
		 */
		public String Hasfile;// 是否有文件 -1 其他 1 文档 2 图片 0 不存在
		public List<ImageInfo> Images;// 图片
		public List<VoiceInfo> Medias;
		public String Noticeid;// 通知号
		public int Noticetype;// 通知类型
		public String Platform;// 平台字段
		public int Read;// 已阅读数量
		public String Receivename;// 接受者名字
		public String Sendtime;// 通知发送时间
		public int Total;
	}

	public static class ImageInfo {
		public String url;// 图片地址
	}

	/**
	 * One media item, made up of its address and an int length.
	 */
	public static class VoiceInfo {
		public String url;
		public int length;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {

		}

		public int getLength() {
			return length;
		}

		public void setLength(int length) {

		}

	}
}
