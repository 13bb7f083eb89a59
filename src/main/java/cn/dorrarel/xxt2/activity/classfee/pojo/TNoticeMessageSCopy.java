/*
 * Pairs a TNoticeMessage with a separate selection flag, so a list can mark items as chosen
 * without keeping that state on the message itself.
 */
package cn.dorrarel.xxt2.activity.classfee.pojo;

import com.qt.Apollo.TNoticeMessage;

public class TNoticeMessageSCopy {
	
	private TNoticeMessage msg;
	private boolean isSelect;
	
	public TNoticeMessage getMsg() {
		return msg;
	}
	public void setMsg(TNoticeMessage msg) {
		this.msg = msg;
	}
	public boolean isSelect() {
		return isSelect;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

}
