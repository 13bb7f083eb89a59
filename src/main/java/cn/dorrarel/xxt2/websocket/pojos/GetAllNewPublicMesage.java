/*
 * Request with no fields of its own whose result class is GetPublicMesageResponse, the same as
 * GetPublicMesage.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

public class GetAllNewPublicMesage extends Request {
	@Override
	public Class<? extends IResult> getResultClass() {
		return GetPublicMesageResponse.class;
	}

}
