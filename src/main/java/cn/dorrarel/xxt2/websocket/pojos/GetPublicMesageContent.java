/*
 * Request naming one public-account message by Mid, paired with GetPublicMesageContentResponse as
 * its result type.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

public class GetPublicMesageContent extends Request {
	
	public String Mid; //公众号信息ID

	@Override
	public Class<? extends IResult> getResultClass() {
		return GetPublicMesageContentResponse.class;
	}

}
