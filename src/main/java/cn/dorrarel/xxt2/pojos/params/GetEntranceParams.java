/*
 * GET parameters for the getentranceexam action, with isCacheNewest returning true.
 */
package cn.dorrarel.xxt2.pojos.params;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.pojos.result.EntranceResult;
import cn.dorrarel.xxt2.pojos.result.HightExamResult;

public class GetEntranceParams extends JBaseGetParams {
	public static final String MID_TERM_EXAM="1";
	public static final String COLLEGE_EXAM="2";
	@Override
	public String getAction() {
		return "ac=getentranceexam";
	}

	@Override
	public Class<? extends IResult> getResultClass() {
		// Scorelinetype "2", the COLLEGE_EXAM value, selects EntranceResult, while any other
		// value, "1" included, selects HightExamResult. A null Scorelinetype throws
		// NullPointerException here.
		return Scorelinetype.equals("2")?EntranceResult.class:HightExamResult.class;
	}

	@Override
	public boolean isCacheNewest() {
		return true;
	}
	public String id;
	
	public String Schoolid;
	public String Scorelinetype;
	public String Scorelineid;
	

}
