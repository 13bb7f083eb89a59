/*
 * Request for a user's school contacts, answered by GetSchoolContactResponse and its Sections
 * list.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

public class GetSchoolContact extends Request {

	public int Userid;
	
	@Override
	public Class<? extends IResult> getResultClass() {
		return GetSchoolContactResponse.class;
	}
}
