/*
 * Result whose code starts at Integer.MIN_VALUE, which matches none of the codes DataServiceLinker
 * checks.
 */
package cn.dorrarel.framework.pojos.result;

import cn.dorrarel.framework.pojos.IResult;

public class DefaultErrorResult extends IResult {
	public DefaultErrorResult() {
		Result = Integer.MIN_VALUE;
	}
}
