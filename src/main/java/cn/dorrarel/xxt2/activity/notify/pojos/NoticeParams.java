/*
 * Request body for posting a class notice. It carries text content, optional images and a voice
 * clip, the reply flags, and receivers grouped under ReceiverType entries that each hold Key/Value
 * receiver pairs. It extends JBaseGetParams, and getResultClass names NoticeResult as the type the
 * reply is read into.
 */
package cn.dorrarel.xxt2.activity.notify.pojos;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.pojos.params.JBaseGetParams;

import java.util.List;

public class NoticeParams extends JBaseGetParams {

	//是否要回复
	public int Evaluatetype;
	public int Noticetype;
	//客户类型"iPhone":"来源"
	public String Client;
	//"用户ID"
	public String Userid;
	//"班级内容留言"
	public String Content;
	
	//"图片集合"
	public List<ImageInfo> Images;
	//"语音地址"
	public VoiceInfo Voice;
	
	//"接受人"
	public List<ReceiverType> Receiver;
	

	public static class ImageInfo{
		public String Url;
	}
	public static class VoiceInfo{
		public String Url;
		public int Length;
		public String getUrl() {
			return Url;
		}
		public void setUrl(String url) {
			Url = url;
		}
		public int getLength() {
			return Length;
		}
		public void setLength(int length) {
			Length = length;
		}
	}
	/**
	 * One receiver group is identified by Sid. Receivers holds the individual Key/Value entries
	 * for that group, and Receivernames is a separate string kept beside them.
	 */
	public static class ReceiverType{
		public String Sid;
		public String Receivernames;
		public List<ReceiverInfo> Receivers;
		
	public static class ReceiverInfo{
			public int Key;
			public String Value;
		}
	
	
		
	}

	/**
	 * Tells the framework to bind the reply for this request into NoticeResult.
	 */
	@Override
	public Class<? extends IResult> getResultClass() {
		return NoticeResult.class;
	}

	@Override
	public String getAction() {
		return "";
	}


}
