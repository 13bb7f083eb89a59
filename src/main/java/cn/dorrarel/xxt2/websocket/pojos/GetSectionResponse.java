/*
 * Reply listing the section's members as UserGroup entries.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

import java.util.List;

public class GetSectionResponse extends Resphonse {

	public List<UserGroup> Users;
}
