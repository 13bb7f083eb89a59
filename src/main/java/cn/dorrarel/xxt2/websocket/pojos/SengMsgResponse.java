/*
 * Adds the int Mid to the fields inherited from Resphonse.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

/**
 *  发送聊天信息的返回
 *
 */
public class SengMsgResponse extends Resphonse {
	public int Mid;
	
}
