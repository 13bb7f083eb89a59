/*
 * GET parameters for the getscoreline action, carrying Id, Cityid and Schoolid, with replies
 * mapped to ScoreLineResult and isCacheNewest returning true.
 */
package cn.dorrarel.xxt2.pojos.params;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.pojos.result.ScoreLineResult;

public class GetScoreLineParams extends JBaseGetParams {
	@Override
	public Class<? extends IResult> getResultClass() {
		return ScoreLineResult.class;
	}

	@Override
	public String getAction() {
		return "ac=getscoreline";
	}
	public String Id;
	public String Cityid;
	public String Schoolid;

	@Override
	public boolean isCacheNewest() {
		return true;
	}
	

}
