/*
 * Common parent for reply results; it adds the success flag value 0 to IResult.
 */
package cn.dorrarel.xxt2.pojos.result;

import cn.dorrarel.framework.pojos.IResult;

public class BaseResult extends IResult {

	public static final int FLAG_SUCCESS = 0;

}
