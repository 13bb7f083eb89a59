/*
 * Result type extending IResult that holds a single pulled Message.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;

public class PullMsgResponse extends IResult {

	public Message message;
	
	public PullMsgResponse(){
		
	}
}
