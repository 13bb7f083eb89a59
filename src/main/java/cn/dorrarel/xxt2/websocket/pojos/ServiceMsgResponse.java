/*
 * Extends IResult directly rather than Resphonse, holding a Message list and a PetitsChange value.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import cn.dorrarel.xxt2.activity.hotpoint.pojos.PetitsChange;

import de.tavendo.autobahn.pojos.IResult;

import java.util.List;

public class ServiceMsgResponse extends IResult {
	public List<Message> Messages;
	public PetitsChange PetitsChange;
}
