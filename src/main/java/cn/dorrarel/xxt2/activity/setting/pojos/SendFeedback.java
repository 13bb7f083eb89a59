/*
 * Request carrying feedback Content text; getResultClass names SendFeedbackResult as its result
 * class.
 */
package cn.dorrarel.xxt2.activity.setting.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

public class SendFeedback extends Request {

	public String Content;

	@Override
	public Class<? extends IResult> getResultClass() {
		return SendFeedbackResult.class;
	}
}
