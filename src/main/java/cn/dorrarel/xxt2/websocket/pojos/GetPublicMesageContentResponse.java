/*
 * Reply carrying one PublicMesageContent in Messagecontent.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

/**
 * 公众号信息内容的应答
 */
public class GetPublicMesageContentResponse extends Resphonse {
	
	public PublicMesageContent Messagecontent;

}
