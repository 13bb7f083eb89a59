/*
 * Holds the shared prompt text shown when the network is unavailable.
 */
package cn.dorrarel.xxt2.common;

/**
 * @describ：存在static变量，方便跟踪并统一管理。
 */
public class MarkWords {
    public static final String NETWORK_NOT_NORMAL = "网络异常,请检查您的网络设置";
}
