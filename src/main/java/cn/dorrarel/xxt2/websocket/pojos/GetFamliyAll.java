/*
 * Request with no fields beyond the Request base fields, whose reply is typed as
 * GetFamilyAllResponse.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

/*促发事件：登录
 发出网络请求：用户获取自己所有的家庭关系
 响应事件：dataRecived
 请求参数：0;*/
public class GetFamliyAll extends Request {

	@Override
	public Class<? extends IResult> getResultClass() {
		return GetFamilyAllResponse.class;
	}

}
