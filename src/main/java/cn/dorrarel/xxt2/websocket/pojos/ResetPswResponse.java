/*
 * Reply adding an Onlineinfo value to the fields inherited from Resphonse.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

/**
 * 修改密码
 */
public class  ResetPswResponse extends Resphonse {

	public Onlineinfo Onlineinfo;


	public Onlineinfo getOnlineinfo() {
		return Onlineinfo;
	}

	public void setOnlineinfo(Onlineinfo onlineinfo) {
		Onlineinfo = onlineinfo;
	}

	@Override
	public String toString() {
		// A null Onlineinfo prints as null instead of throwing, as string concatenation converts
		// it.
		return "ResetPswResponse [Onlineinfo=" + Onlineinfo + ", Command="
				+ Command + ", Type=" + Type + ", Number=" + Number
				+ ", Result=" + Result + ", Message=" + Message + "]";
	}
}
