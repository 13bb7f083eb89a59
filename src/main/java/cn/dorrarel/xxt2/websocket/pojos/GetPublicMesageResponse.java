/*
 * Response carrying a list of PublicMesage entries in its Messages field.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

import java.util.List;

public class GetPublicMesageResponse extends Resphonse{
	
	public List<PublicMesage> Messages;

}
