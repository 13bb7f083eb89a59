package de.tavendo.autobahn.pojos;

/**
 * @ClassName: Request
 * @Description: 请求协议链接参数
 */
public abstract class Request extends AbstractParams {
}
