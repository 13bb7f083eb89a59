/*
 * Request with no fields of its own, whose reply is decoded as IdentityRespose.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

import org.codehaus.jackson.annotate.JsonIgnore;

public class IdentityParams extends Request {

	@Override
	@JsonIgnore
	public Class<? extends IResult> getResultClass() {
		return IdentityRespose.class;
	}

}
