/*
 * Request wrapping one Message; getResultClass, hidden from Jackson by @JsonIgnore, declares
 * SengMsgResponse as its result class.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

import org.codehaus.jackson.annotate.JsonIgnore;

public class SengMsg extends Request {
	public Message Message;

	@Override
	@JsonIgnore
	public Class<? extends IResult> getResultClass() {
		return SengMsgResponse.class;
	}
}
