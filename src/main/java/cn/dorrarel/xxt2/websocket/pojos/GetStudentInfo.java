/*
 * Request for one student's details by Studentid, answered by GetStudentInfoResponse.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

public class GetStudentInfo extends Request {

	public int Studentid;
	
	@Override
	public Class<? extends IResult> getResultClass() {
		return GetStudentInfoResponse.class;
	}
}
