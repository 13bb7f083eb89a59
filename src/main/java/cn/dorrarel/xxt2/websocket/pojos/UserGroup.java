/*
 * Pairs a group name with the User entries listed under it.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import java.util.List;

public class UserGroup {
	public String Name;
	public List<User> Items;
}
