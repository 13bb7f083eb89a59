/*
 * Chat group entry with an id, a name and a type, as listed in GetChatGroupResponse.
 */
package cn.dorrarel.xxt2.websocket.pojos;

public class ChatGroup {

	public int Groupid;
	public String Name;
	public int Type;
	
}
