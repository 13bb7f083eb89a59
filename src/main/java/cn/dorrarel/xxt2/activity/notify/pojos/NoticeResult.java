/*
 * Reply to a posted notice: the fields of BaseResult plus the Noticeid the server returns.
 */
package cn.dorrarel.xxt2.activity.notify.pojos;

import cn.dorrarel.xxt2.pojos.result.BaseResult;

public class NoticeResult extends BaseResult {

	public int Noticeid;
}
