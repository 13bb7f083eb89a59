/*
 * Request for a Qingdou event on a class, answered by QingdouResponse, where Event takes one of
 * the listed codes.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

public class QingdouParams extends Request {

	public int Classid;
	public int Event;//(开始，结束：0;重新累计：1；领取到钱到帐户:2;
						//领取到钱到实物账户：3；兑换：4；扣款：5；增加：6)
	
	@Override
	public Class<? extends IResult> getResultClass() {
		return QingdouResponse.class;
	}
}
