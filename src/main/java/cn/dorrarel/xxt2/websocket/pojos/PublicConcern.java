/*
 * Request naming a public account by Publicid together with a Flag value, paired with
 * PublicConcernResponse.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

/**
 * 关注
 */
public class PublicConcern extends Request{

	public long Publicid;  //公众号账号ID
	public int Flag;  //标志
	@Override
	public Class<? extends IResult> getResultClass() {
		return PublicConcernResponse.class;
	}

}
