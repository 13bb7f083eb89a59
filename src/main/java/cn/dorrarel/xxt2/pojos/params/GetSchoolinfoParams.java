/*
 * POST parameters for the getSchoolinfo action, carrying Id, Schoolid and Sid, with the reply
 * mapped to GetSchoolinfoResult.
 */
package cn.dorrarel.xxt2.pojos.params;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.pojos.result.GetSchoolinfoResult;

public class GetSchoolinfoParams extends JBasePostParams {

	@Override
	public String getAction() {
		return "ac=getSchoolinfo";
	}

	@Override
	public Class<? extends IResult> getResultClass() {
		return GetSchoolinfoResult.class;
	}
	
	public String Id;
	public String Schoolid;
	
	public String Sid;

}
