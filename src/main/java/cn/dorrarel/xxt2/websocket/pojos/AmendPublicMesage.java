/*
 * Request carrying a message id and a Flag value, paired with the field-less
 * AmendPublicMesageContentResponse as its result type.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

public class AmendPublicMesage extends Request {
	
	public String Mid;//信息ID
	public int Flag;//标志（1.喜欢	2.表态	）
	@Override
	public Class<? extends IResult> getResultClass() {
		return AmendPublicMesageContentResponse.class;
	}

}
