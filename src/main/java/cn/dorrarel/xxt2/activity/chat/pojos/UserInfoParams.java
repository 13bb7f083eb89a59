/*
 * Request that names a user by Userid and declares UserInfoResponse as its result class.
 */
package cn.dorrarel.xxt2.activity.chat.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

public class UserInfoParams extends Request{
	public String Userid;
	/**
	 * Sent as 1 unless the caller changes it.
	 */
	public int Friend = 1;//默认为1
	@Override
	public Class<? extends IResult> getResultClass() {
		return UserInfoResponse.class;
	}

}
