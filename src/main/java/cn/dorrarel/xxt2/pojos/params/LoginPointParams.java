/*
 * GET parameters for the changepoint action that send Mobile, an integer Point, ActionType and
 * ActionId, and map the reply to LoginPointResult.
 */
package cn.dorrarel.xxt2.pojos.params;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.pojos.result.LoginPointResult;

public class LoginPointParams extends JBaseGetParams {

	@Override
	public String getAction() {
		return "ac=changepoint";
	}

	@Override
	public Class<? extends IResult> getResultClass() {
		return LoginPointResult.class;
	}
	
	public String Mobile;
	public int Point;
	
	public int ActionType;
	public int ActionId;

}
