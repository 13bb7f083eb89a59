/*
 * Reply adding a Token string to the inherited Resphonse fields.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

/**
 *  验证码登录之后的返回信息
 *
 */
public class  SubVerifyCodeResponse extends Resphonse {
	// 令牌
	public String Token;

	@Override
	public String toString() {
		// Prints Token in full together with every inherited field.
		return "SubVerifyCodeResponse [Token=" + Token + ", Command=" + Command
				+ ", Type=" + Type + ", Number=" + Number + ", Result=" + Result
				+ ", Message=" + Message + "]";
	}
}
