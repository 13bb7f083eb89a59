/*
 * Request carrying an Index string and a long Publicid, whose result class is
 * GetPublicMesageResponse.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

public class GetPublicMesage extends Request{
	
	public String Index;
	public long Publicid;

	@Override
	public Class<? extends IResult> getResultClass() {
		return GetPublicMesageResponse.class;
	}

}
