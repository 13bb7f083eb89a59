/*
 * Orders ChatMessage objects by getmId() ascending, so lower ids sort first; any other element
 * type throws ClassCastException on the cast.
 */
package cn.dorrarel.xxt2.activity.chat;

import cn.dorrarel.xxt2.activity.chat.pojos.ChatMessage;

import java.util.Comparator;

public class MessageComparator implements Comparator {
	@Override
	public int compare(Object lhs, Object rhs) {
		ChatMessage msg1 = (ChatMessage) lhs;
		ChatMessage msg2 = (ChatMessage) rhs;
		return msg1.getmId() - msg2.getmId();

	}
}
