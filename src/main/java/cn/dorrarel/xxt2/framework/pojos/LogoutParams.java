/*
 * Logout request for the autobahn layer; it adds no fields and returns null as its result class.
 */
package cn.dorrarel.xxt2.framework.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

public class LogoutParams extends Request{

	@Override
	public Class<? extends IResult> getResultClass() {
		return null;
	}

}
