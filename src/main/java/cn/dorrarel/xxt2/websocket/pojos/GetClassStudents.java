/*
 * Request for one class's students by Classid, answered by GetClassStudentsResponse.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

public class GetClassStudents extends Request{

	public int Classid;
	
	@Override
	public Class<? extends IResult> getResultClass() {
		return GetClassStudentsResponse.class;
	}

}
