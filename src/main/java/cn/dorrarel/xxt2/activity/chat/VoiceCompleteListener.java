/*
 * Implementers must accept a null chatMessage argument.
 */
package cn.dorrarel.xxt2.activity.chat;

import cn.dorrarel.xxt2.activity.chat.pojos.ChatMessage;

/**
 * 语音时长读完（并已入库）后的回调：消息id、时长（毫秒）和消息（可能为 null）。
 */
public interface VoiceCompleteListener {
	void saveTodbComplete(String msgId, int timeLong, ChatMessage chatMessage);
}
