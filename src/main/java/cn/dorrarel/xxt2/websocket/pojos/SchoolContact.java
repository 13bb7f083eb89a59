/*
 * Named group of Section items inside GetSchoolContactResponse.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import java.util.List;

public class SchoolContact {

	public String Name;
	public List<Section> Items;
}
