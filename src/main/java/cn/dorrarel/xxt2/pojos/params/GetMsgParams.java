/*
 * POST parameters for the getnewmessage action that send Id and Lastdate and expect a
 * GetMsgResult.
 */
package cn.dorrarel.xxt2.pojos.params;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.pojos.result.GetMsgResult;

public class GetMsgParams extends JBasePostParams {
	@Override
	public Class<? extends IResult> getResultClass() {
		return GetMsgResult.class;
	}

	@Override
	public String getAction() {
		return "ac=getnewmessage";
	}

	public String Id;
	public String Lastdate;
	
}
