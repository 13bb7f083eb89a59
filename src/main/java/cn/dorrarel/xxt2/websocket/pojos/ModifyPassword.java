/*
 * Password change request, answered by ModifyPasswordResponse.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

/*
 * 02修改密码
{
"Title":"modifyPassword",
"Type":9009,
"Sessionid":1454472644204717952,
"Datetime":1445845410,
"Userid":1452557834780289171,
"Oldpassword":"111111", 原密码字符串，长度不小于5,不大于16
"Newpassword":"222222" 新密码字符串，长度不小于5,不大于16
}*/
public class ModifyPassword extends Request {
	
	/**
	 * Password lengths are not validated in this class, so callers must keep them within the
	 * stated bounds.
	 */
	public String Userid;
	public String Oldpassword;
	public String Newpassword;
	
	@Override
	public Class<? extends IResult> getResultClass() {
		return ModifyPasswordResponse.class;
	}

}
