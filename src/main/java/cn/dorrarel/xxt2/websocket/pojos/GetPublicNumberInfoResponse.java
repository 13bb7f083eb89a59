/*
 * Reply holding the single PublicInstitutison requested by GetPublicNumberInfo.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

public class GetPublicNumberInfoResponse extends Resphonse {
	
	public PublicInstitutison Institution;  //公众号详情

}
