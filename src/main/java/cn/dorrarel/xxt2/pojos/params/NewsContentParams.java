/*
 * GET parameters for the getnewscontent action that send id, Newid and Schoolid, map the reply to
 * NewsContentResult and return true from isCacheNewest.
 */
package cn.dorrarel.xxt2.pojos.params;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.pojos.result.NewsContentResult;

public class NewsContentParams extends JBaseGetParams {

	@Override
	public String getAction() {
		return "ac=getnewscontent";
	}

	@Override
	public Class<? extends IResult> getResultClass() {
		return NewsContentResult.class;
	}


	public String id;
	public String Newid;
	
	public String Schoolid;

	@Override
	public boolean isCacheNewest() {
		return true;
	}
	

}
