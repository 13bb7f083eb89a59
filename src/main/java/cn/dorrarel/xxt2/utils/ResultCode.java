/*
 * String result codes for replies, where "0" is success and the negative values name failures from
 * exception and timeout through invalid input to a locked account.
 */
package cn.dorrarel.xxt2.utils;

public class ResultCode {

	public static final String RESULT_OK = "0";
	public static final String RESULT_EXCEPTION = "-1";
	public static final String RESULT_TOKEN_TIMEOUT = "-2";
	public static final String RESULT_TIMESOUT = "-3";
	public static final String RESULT_PHONEINVALID = "-4";
	public static final String RESULT_PASSINVALID = "-5";
	public static final String RESULT_PARAINVALID = "-100";
	public static final String RESULT_ACCOUNT_LOCK = "-19";

}
