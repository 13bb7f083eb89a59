/*
 * Reply type for ApplyCode that adds nothing to Resphonse except a no-argument constructor.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

/**
 *  申请验证码的应答
 */
public class ApplyCodeResponse extends Resphonse {
	
		public ApplyCodeResponse(){
			super();
		}
		
}
