/*
 * Request carrying an Urltype number; getResultClass names GetHelpDocumentResponse as its result
 * class.
 */
package cn.dorrarel.xxt2.activity.setting.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

public class GetHelpDocumentRequest extends Request {

	public int Urltype;
	
	
	@Override
	public Class<? extends IResult> getResultClass() {
		
		
		return GetHelpDocumentResponse.class;
	}

}
