/*
 * Request carrying Mobile, Relation and Studentid, paired with AddFamilyResponse as its result
 * type.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

import org.codehaus.jackson.annotate.JsonIgnore;

public class AddFamily extends Request {
	
	public String Mobile;
	public String Relation;
	public int Studentid;

	@Override
	@JsonIgnore
	public Class<? extends IResult> getResultClass() {
		return AddFamilyResponse.class;
	}

}
