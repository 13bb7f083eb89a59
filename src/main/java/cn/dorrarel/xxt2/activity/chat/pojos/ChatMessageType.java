/*
 * Integer codes for the kinds of chat message: text, image, audio, face and the smart-homework
 * message, as constants only.
 */
package cn.dorrarel.xxt2.activity.chat.pojos;

public class ChatMessageType {
	/************************* 信息类型 **********************************/
	/** 聊天信息类型：文字 */
	public static final int MESSAGE_TYPE_TEXT = 0;
	/** 聊天信息类型：图片 */
	public static final int MESSAGE_TYPE_IMG = 1;
	/** 聊天信息类型：语音 */
	public static final int MESSAGE_TYPE_AUDIO = 2;
	/** 聊天信息类型：表情 */
	public static final int MESSAGE_TYPE_FACE = 3;
	
	/*班班智能作业消息*/
	public static final int MESSAGE_TYPE_BANBAN_DAILY_MESSAGE = 4;

}
