package cn.dorrarel.xxt2.framework.net.exception;

/**
 * 异常监听器
 */
public interface ConnectExceptionListener {

    /**
     * 需登录:
     * 1、令牌过期长时间无效
     * 2.在其它设备登录
     * 3、令牌不存在
     * onInvalidTokenException  onLoginOtherNotice
     */
    void onInvalidTokenException();

    /**
     * 参数异常事件
     */
    void onArguemntException();

    /**
     * 在其它设备登录通知
     */
    void onLoginOtherNotice(String notice);

    /**
     * 特定状态码异常
     *
     * @param status
     * @param statusString
     */
    void onSpecifyStatusCodeException(int status, String statusString);

    /**
     * 数据解析异常
     *
     * @param tag
     * @return true 表示同时需要消耗异常
     */
    boolean onParseException(Object tag);

    /**
     * 异常事件
     *
     * @param netException
     */
    void onNetExceptionOccur(NetException netException);

    /**
     * 连接超时事件
     *
     * @param tag
     * @param connectTimeOutType 连接超时类型
     */
    void onTimeout(Object tag, int connectTimeOutType);

    /**
     * 链接失败、链接关闭等事件
     *
     * @param tag
     */
    void onNetError(Object tag);

    /**
     * 无网络异常
     *
     * @param tag
     */
    void onNoNet(Object tag);

    /**
     * 服务器停用异常
     *
     * @param msg
     */
    void onServiceStopException(String msg);

}
