/*
 * Request for the read status of the notice named by Noticeid. The reply is parsed into
 * ReadResult.
 */
package cn.dorrarel.xxt2.activity.notify.pojos;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.pojos.params.JBaseGetParams;

public class ReadParams extends JBaseGetParams{

	public String Noticeid;
	@Override
	public Class<? extends IResult> getResultClass() {
		return ReadResult.class;
	}

	@Override
	public String getAction() {
		return "&noticereads";
	}
	/**
	 * Overrides the base flag to true for this request only.
	 */
	@Override
	public boolean isCacheNewest() {
		return true;	
	}
}
