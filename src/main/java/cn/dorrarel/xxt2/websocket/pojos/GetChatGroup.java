/*
 * Request for a user's chat groups; getResultClass types the reply as GetChatGroupResponse.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

public class GetChatGroup extends Request {

	public int Userid;
	
	@Override
	public Class<? extends IResult> getResultClass() {
		return GetChatGroupResponse.class;
	}

}
