package com.qt.Apollo;

/**
 * 分享平台枚举
 */
final public class SHARE_SOURCE implements java.io.Serializable {

    /**
     * Six slots for six platforms, declared before the constants so registration works during
     * static initialization.
     */
    static private SHARE_SOURCE[] values = new SHARE_SOURCE[6];

    /**
     * Here index and value differ by one: slot 0 holds value 1 (Wechat) and slot 5 holds value 6.
     */
    private SHARE_SOURCE(int index, int val, java.lang.String str) {
        text = str;
        code = val;
        values[index] = this;
    }

    /**
     * Convert the specified Integer to its ENUM constant.
     *
     * @return the ENUM constant
     */
    static public SHARE_SOURCE convert(int val) {
        // No constant has value 0, so convert(0) finds nothing and returns null, or throws
        // AssertionError under -ea. The same happens for anything above 6.
        for (int idx = 0; idx < values.length; ++idx) {
            if (values[idx].value() == val)
                return values[idx];
        }
        assert (false);
        return null;
    }

    /**
     * Convert the specified String to its ENUM constant.
     *
     * @return the ENUM constant
     */
    static public SHARE_SOURCE convert(java.lang.String val) {
        // The name must match exactly, including case, for example "QQzone".
        for (int idx = 0; idx < values.length; ++idx) {
            if (values[idx].toString().equals(val))
                return values[idx];
        }
        assert (false);
        return null;
    }

    /** get ENUM constant value
     *
     * @return the ENUM constant value
     */
    public int value() {
        return code;
    }

    /** get ENUM constant display string
     *
     * @return the ENUM constant display string
     */
    @Override
    public java.lang.String toString() {
        return text;
    }

    private int code;

    private java.lang.String text = new java.lang.String();

    /**
     * These codes start at 1 and are values, not slots. Do not use them to index the lookup array;
     * for example, _TencentWeibo = 6 would be out of bounds for the 6-slot array.
     */
    final static public int _Wechat = 1;  // 微信

    final static public int _Friendster = 2;  // 朋友圈

    final static public int _QQ = 3;  // QQ聊天

    final static public int _Weibo = 4;  // 新浪微博

    final static public int _QQzone = 5;  // QQ空间

    final static public int _TencentWeibo = 6;  // 腾讯微博

    // The first argument is the slot in the lookup array, which starts at 0
    final static public SHARE_SOURCE Wechat = new SHARE_SOURCE(0, 1,
            "Wechat");

    final static public SHARE_SOURCE Friendster = new SHARE_SOURCE(1,
            2, "Friendster");

    final static public SHARE_SOURCE QQ = new SHARE_SOURCE(2, 3, "QQ");

    final static public SHARE_SOURCE Weibo = new SHARE_SOURCE(3, 4,
            "Weibo");

    final static public SHARE_SOURCE QQzone = new SHARE_SOURCE(4, 5,
            "QQzone");

    final static public SHARE_SOURCE TencentWeibo = new SHARE_SOURCE(
            5, 6, "TencentWeibo");

}
