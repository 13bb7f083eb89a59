package de.tavendo.autobahn.pojos;

/** 请求结果返回基类
 * @ClassName: BaseResult
 */
public class BaseResult extends IResult {
}
