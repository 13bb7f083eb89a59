/*
 * Request with one private Mobile value, which is set and read only through its accessors. It is
 * paired with ApplyCodeResponse as its result type.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

public class ApplyCode extends Request {
	
	private String Mobile;


	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String moblie) {
		this.Mobile = moblie;
	}


	/**
	 *  申请验证码
	 */
	public ApplyCode() {
		super();
	}

	@Override
	public Class<? extends IResult> getResultClass() {
		return ApplyCodeResponse.class;
	}

}
