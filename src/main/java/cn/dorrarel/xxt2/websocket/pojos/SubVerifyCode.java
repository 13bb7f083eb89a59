/*
 * Request carrying a mobile number and a code, set through the constructor or the setters, and
 * naming SubVerifyCodeResponse as its result class.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import cn.dorrarel.framework.annotation.JsonIgnore;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

/**
 * 验证码登录
 *
 */
public class SubVerifyCode extends Request {
	// 手机号 
	private String Mobile;
	// 验证码
	private String Verifycode;
	
	/**
	 * Stores both values as given with no checks, so null or empty strings pass through unchanged.
	 */
	public SubVerifyCode(String Mobile,String Verifycode){
		this.Mobile=Mobile;
		this.Verifycode=Verifycode;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getVerifycode() {
		return Verifycode;
	}

	public void setVerifycode(String verifycode) {
		Verifycode = verifycode;
	}

	@Override
	@JsonIgnore
	public Class<? extends IResult> getResultClass() {
		return SubVerifyCodeResponse.class;
	}

}
