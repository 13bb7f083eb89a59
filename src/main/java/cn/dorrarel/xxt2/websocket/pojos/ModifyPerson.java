/*
 * Profile edit request that sends a ModifyUser together with a Flags bitmask, answered by
 * ModifyPersonResponse.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import cn.dorrarel.xxt2.activity.setting.pojos.ModifyUser;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

/**
 *   {
        "Title":"modifyPerson",
        "Type":9007,
        "Operationid":1435380303,
        "Sessionid":1453131539386179970,
        "Datetime":1435380303,
        "User":
            {"Id":12345,
            "Gender":1,//0:未知;1:男;2:女;3:其他；
			"Photo":"1453131539096772202"
             }
    }*/
/*
 * Flag 标识要修改哪个
 * 1 修改头像;2，修改性别；4修改邮箱;8,修改名字
 * 16:修改手机
 * 其他标识是上列中的任意几个组合
*/
public class ModifyPerson extends Request {
	
	public ModifyUser User;
	/**
	 * Combine flag bits with OR: photo (1) plus name (8) gives Flags = 9, marking only those two
	 * fields for change.
	 */
	public int Flags;
	
	@Override
	public Class<? extends IResult> getResultClass() {
		return ModifyPersonResponse.class;
	}
}
