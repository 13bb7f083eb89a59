/*
 * Reply carrying a Point string and a Mobile string on top of BaseResult.
 */
package cn.dorrarel.xxt2.pojos.result;

public class LoginPointResult extends BaseResult {

	/** 成绩 */
	public String Point;
	/** 手机号码类别 */
	public String Mobile;
	
}
