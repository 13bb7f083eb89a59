/*
 * Menu request with no fields of its own; getResultClass types the reply as GetMenuResponse, which
 * holds a list of Function entries.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

/*获取菜单功能申明{"Title":"getMenu","Type":55555,"Sessionid":1463944894047911590,
"Datetime":1435719203,"Operationid":1435719203}*/
public class GetMenu extends Request {
	    
	@Override
	public Class<? extends IResult> getResultClass() {
		return GetMenuResponse.class;
	}

}
