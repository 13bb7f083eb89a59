/*
 * Reply listing the user's chat groups as ChatGroup entries with id, name and type.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

import java.util.List;

public class GetChatGroupResponse extends Resphonse {

	public List<ChatGroup> Groups;
}
