/*
 * Parameter object that names NewsCommentResult as its result class and answers true to
 * isCacheNewest, unlike NewsListParams; its public string fields start null.
 */
package cn.dorrarel.xxt2.pojos.params;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.pojos.result.NewsCommentResult;

public class NewsCommentParams extends JBaseGetParams {
	
	public String Mobile;
	public String id;
	public String Newsid;
	public String Commentid;
	public String Schoolid;


	public NewsCommentParams() {
		
	}
	
	@Override
	public Class<? extends IResult> getResultClass() {
		return NewsCommentResult.class;
	}

	@Override
	public boolean isCacheNewest() {
		return true;
	}
	
	@Override
	public String getAction() {
		return "";
	}

}
