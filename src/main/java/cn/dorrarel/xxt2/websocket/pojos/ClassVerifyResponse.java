/*
 * Response carrying a class verification notice title and count, both held as strings.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

public class ClassVerifyResponse extends Resphonse{
	
	public String Title;//班级验证通知标题
	public String Count;//验证通知的数量
}
