/*
 * Request for one chat group's members by user id and group id, answered by
 * GetChatGroupInfoResponse.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

public class GetChatGroupInfo extends Request {

	public int Userid;
	
	public int Groupid;
	
	@Override
	public Class<? extends IResult> getResultClass() {
		return GetChatGroupInfoResponse.class;
	}

}
