package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

import java.util.List;

/*{
        "Title": "",回应主题
        "Type": 0,回应类型
        "Sessionid": 1483179106189015060,		
        "Datetime": 1435133621,操作时间
        "Response": "",操作指令
        "Treaty": 2000,回应状态		
		}*/
public class GetClassStudentsResponse extends Resphonse {
	
	/**
	 * Both lists are filled from the same reply.
	 */
	public List<Student> Students;
	public List<UserClassIdentity> Subjects;
}
