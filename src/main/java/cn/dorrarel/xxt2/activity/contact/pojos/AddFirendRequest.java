/*
 * Holds four string fields (Userid, Identity, Friendid, Remark) for a Request whose result type is
 * AddFirendResponse.
 */
package cn.dorrarel.xxt2.activity.contact.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

public class AddFirendRequest extends Request {
	
	public String Userid;
	
	public String Identity;
	
	public String Friendid;
	
	public String Remark;

	
	@Override
	public Class<? extends IResult> getResultClass() {
		return AddFirendResponse.class;
	}
	

}
