package de.tavendo.autobahn.pojos;

/** 请求结果返回
 * @ClassName: CommonResponse
 */
public class CommonResponse extends Resphonse {
	
}
