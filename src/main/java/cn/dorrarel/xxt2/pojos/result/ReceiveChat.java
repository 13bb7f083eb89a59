/*
 * Autobahn request carrying a Time string; its reply is read as the library's Resphonse class.
 */
package cn.dorrarel.xxt2.pojos.result;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;
import de.tavendo.autobahn.pojos.Resphonse;

public class ReceiveChat extends Request {

	public String Time;
	
	@Override
	public Class<? extends IResult> getResultClass() {
		return Resphonse.class;
	}

}
