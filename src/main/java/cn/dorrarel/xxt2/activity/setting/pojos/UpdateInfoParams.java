/*
 * Request with Version, Resolution and an App name preset to xxt_android; getResultClass names
 * UpdateInfoResponse as its result class.
 */
package cn.dorrarel.xxt2.activity.setting.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

public class UpdateInfoParams extends Request {
	public String Version;
	public String Resolution;
	public String App =  "xxt_android";
	
	@Override
	public Class<? extends IResult> getResultClass() {
		return UpdateInfoResponse.class;
	}
}
