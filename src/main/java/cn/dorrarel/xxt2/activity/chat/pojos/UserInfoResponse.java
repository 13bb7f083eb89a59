/*
 * Result type for UserInfoParams: one User plus a Friends list of User objects.
 */
package cn.dorrarel.xxt2.activity.chat.pojos;

import cn.dorrarel.xxt2.websocket.pojos.User;

import de.tavendo.autobahn.pojos.Resphonse;

import java.util.List;

public class UserInfoResponse extends Resphonse {
	public User User;
	public List<User> Friends;
}
