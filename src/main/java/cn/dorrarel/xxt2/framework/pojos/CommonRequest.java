/*
 * Request whose public fields carry the command, payload, request type and user id. The expected
 * result class sits in a JsonIgnore field and is returned by getResultClass instead of being
 * serialized.
 */
package cn.dorrarel.xxt2.framework.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

import org.codehaus.jackson.annotate.JsonIgnore;

public class CommonRequest extends Request {
	
	public String Request;

	@Override
	@JsonIgnore
	public Class<? extends IResult> getResultClass() {
		return ResultClass;
	}
	
	public String RequestType;
	
	public String Userid;
	
	@JsonIgnore
	Class<? extends IResult> ResultClass;
	
	public CommonRequest(int cmd, String requestPackage, Class<? extends IResult> resultClass, String requestType, String userid) {
		// Number is fixed at "0" for every request this constructor builds.
		Number = "0";
		Command = cmd;
		Request = requestPackage;
		ResultClass = resultClass;

		RequestType = requestType;
		Userid = userid;
	}
	
	
}
