/*
 * Reply made of SchoolContact groups, each a name with its Section items.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

import java.util.List;

public class GetSchoolContactResponse extends Resphonse {

	public List<SchoolContact> Sections;
	
}
