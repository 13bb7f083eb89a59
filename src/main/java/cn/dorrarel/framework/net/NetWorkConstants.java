/*
 * Holds the request timeout in milliseconds and the negative flag codes for an expired token, a
 * login from elsewhere, and a disabled account.
 */
package cn.dorrarel.framework.net;

public class NetWorkConstants {
    /**
     * 超时时间
     */
    public static final int TIME_OUT                =       20000;

    /**
     * 标识token过期
     */
    public static final int FLAG_INVALID_TOKEN      =       -2;

    /**
     * 标识用户被同账号在其他地方登录提示
     */
    public static final int FLAG_LOGIN_OTHER        =       -99;

    /**
     * 标识账号被禁用
     */
    public static final int FLAG_ACCOUNT_FORBID     =       -19;

}
