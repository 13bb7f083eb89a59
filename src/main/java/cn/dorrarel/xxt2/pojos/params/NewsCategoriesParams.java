/*
 * GET parameters carrying id, Mobile and Schoolid whose replies map to CategoriesResult; getAction
 * returns an empty string and isCacheNewest returns true.
 */
package cn.dorrarel.xxt2.pojos.params;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.pojos.result.CategoriesResult;

public class NewsCategoriesParams extends JBaseGetParams {

	@Override
	public String getAction() {
		return "";
	}

	@Override
	public Class<? extends IResult> getResultClass() {
		return CategoriesResult.class;
	}

	@Override
	public boolean isCacheNewest() {
		return true;
	}
	public String id;
	public String Mobile;
	public String Schoolid;
	

}
