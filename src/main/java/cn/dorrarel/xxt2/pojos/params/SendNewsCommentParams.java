/*
 * GET parameters with an empty action string that carry id, Newsid, Content, Schoolid, SendName
 * and Mobile, and expect a SendNewsCommentsResult.
 */
package cn.dorrarel.xxt2.pojos.params;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.pojos.result.SendNewsCommentsResult;

public class SendNewsCommentParams extends JBaseGetParams {

	@Override
	public String getAction() {
		return "";
	}

	@Override
	public Class<? extends IResult> getResultClass() {
		return SendNewsCommentsResult.class;
	}

	public String id;
	public String Newsid;
	public String Content;
	public String Schoolid;
	public String SendName;
	public String Mobile;

}
