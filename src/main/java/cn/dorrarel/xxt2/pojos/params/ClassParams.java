/*
 * GET parameters carrying Appid and Userid, answered with ClassResult; getAction returns an empty
 * string and isCacheNewest returns true.
 */
package cn.dorrarel.xxt2.pojos.params;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.pojos.result.ClassResult;

public class ClassParams extends JBaseGetParams {

	@Override
	public String getAction() {
		return "";
	}

	@Override
	public Class<? extends IResult> getResultClass() {
		return ClassResult.class;
	}

	@Override
	public boolean isCacheNewest() {
		return true;
	}

	public int Appid;
	public int Userid;

}
