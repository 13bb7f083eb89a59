/*
 * Reply holding the list of PublicInstitutison entries for GetPublicNumber.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

import java.util.List;

public class GetPublicNumberResponse extends Resphonse {
	
	public List<PublicInstitutison> Institutions;

}
