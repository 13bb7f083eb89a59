/*
 * Reply listing the User members of the requested chat group.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

import java.util.List;

public class GetChatGroupInfoResponse extends Resphonse {

	public List<User> Users;
}
