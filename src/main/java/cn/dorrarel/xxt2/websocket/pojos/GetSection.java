/*
 * Request for the members of one section on behalf of a user, answered by GetSectionResponse.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

public class GetSection extends Request {

	public int Sectionid;
	public int Userid;
	
	@Override
	public Class<? extends IResult> getResultClass() {
		return GetSectionResponse.class;
	}

}
