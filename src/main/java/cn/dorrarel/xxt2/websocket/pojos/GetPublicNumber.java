/*
 * Request carrying a Flag selector and an extra Matefield string. Its reply is decoded as
 * GetPublicNumberResponse, a list of PublicInstitutison.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * 获取公众号列表
 */
public class GetPublicNumber extends Request {
	
	/**
	 * Left at 0 by the no-argument constructor until the caller sets it.
	 */
	public int Flag;//0，  1，更多   2.关注
	public String Matefield; //附加字段
	public GetPublicNumber(){
		
	}

	@Override
	@JsonIgnore
	public Class<? extends IResult> getResultClass() {
		return GetPublicNumberResponse.class;
	}

}
