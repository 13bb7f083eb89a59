/*
 * Parameter object for a news list that names NewsListResult as its result class and answers false
 * to isCacheNewest; Lastdate, Newsid and the other public string fields all start null.
 */
package cn.dorrarel.xxt2.pojos.params;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.pojos.result.NewsListResult;

public class NewsListParams extends JBaseGetParams {
	public String id;
	public String Mobile;
	public String Lastdate;
	public String Newsid;
	public String Cid;
	public String Schoolid;


	public NewsListParams() {
		
	}
	
	@Override
	public Class<? extends IResult> getResultClass() {
		return NewsListResult.class;
	}

	@Override
	public boolean isCacheNewest() {
		return false;
	}
	
	
	@Override
	public String getAction() {
		return "";
	}

}
