/*
 * Pairs a TNotice with a separate selection flag, so a list can mark notices as chosen without
 * keeping that state on the notice itself.
 */
package cn.dorrarel.xxt2.activity.classfee.pojo;

import com.qt.Apollo.TNotice;

public class TNoticeSCopy{
	
	private TNotice notice;
	private boolean isSelect;
	
	
	public TNotice getNotice() {
		return notice;
	}
	public void setNotice(TNotice notice) {
		this.notice = notice;
	}
	public boolean isSelect() {
		return isSelect;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
}
