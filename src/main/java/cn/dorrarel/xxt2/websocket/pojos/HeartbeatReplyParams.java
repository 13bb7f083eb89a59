/*
 * Request with no fields of its own, paired with HeartbeatReplyResponse as its result type.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

import org.codehaus.jackson.annotate.JsonIgnore;

public class HeartbeatReplyParams extends Request {

	@Override
	@JsonIgnore
	public Class<? extends IResult> getResultClass() {
		return HeartbeatReplyResponse.class;
	}

}
