/*
 * A Member string with its list of Section entries, paired with a School in Schoologanization.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import java.util.List;

public class Oganization {
	public String Member;
	public List<Section> Sections;
}
