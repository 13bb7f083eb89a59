/*
 * Enumerates the event kinds for Ping++ payment callbacks using the same class-based pattern. Each
 * of eight instances is built by a private constructor that stores its int code and name text and
 * registers the instance in a static array at its slot. The convert methods look instances up by
 * code or by exact name, and the _EVENT int fields give the same numbers as compile-time
 * constants.
 */
package com.qt.Apollo;

/**
 * Ping++回调数据ID.
 */
final public class PINGPPEventID implements java.io.Serializable {

    /**
     * The array is sized 8 for slots 0 to 7, each filled once by the instances below. It is
     * declared first so that it exists before they register.
     */
    static private PINGPPEventID[] values = new PINGPPEventID[8];

    private PINGPPEventID(int index, int val, java.lang.String str) {
        text = str;
        code = val;
        values[index] = this;
    }

    /**
     * Convert the specified Integer to its ENUM constant.
     *
     * @return the ENUM constant
     */
    static public PINGPPEventID convert(int val) {
        for (int idx = 0; idx < values.length; ++idx) {
            if (values[idx].value() == val)
                return values[idx];
        }
        // For an unknown code this throws AssertionError under -ea and otherwise returns null. So
        // with assertions off, convert(8) gives null, while EVENT_UNKNOW is returned only for code
        // 0.
        assert (false);
        return null;
    }

    /**
     * Convert the specified String to its ENUM constant.
     *
     * @return the ENUM constant
     */
    static public PINGPPEventID convert(java.lang.String val) {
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

    final static public int _EVENT_UNKNOW = 0;           // 未知的调起事件

    final static public int _EVENT_PCLASSFEE = 1;        // 普通班费

    final static public int _EVENT_DCLASSFEE = 2;        // 独立班费

    final static public int _EVENT_ACLASSFEE = 3;        // 活动班费

    final static public int _EVENT_WEBMALL = 4;          // 商城

    final static public int _EVENT_WALLET = 5;           // 钱包

    final static public int _EVENT_ACTCOST = 6;          // 活动费

    final static public int _EVENT_ACTEXPENSE = 7;       // 活动支出

    /**
     * Slot and code are both 0 here, as for every instance in this class, where slot always equals
     * code.
     */
    final static public PINGPPEventID EVENT_UNKNOW = new PINGPPEventID(
            _EVENT_UNKNOW, 0, "EVENT_UNKNOW");

    final static public PINGPPEventID EVENT_PCLASSFEE = new PINGPPEventID(
            _EVENT_PCLASSFEE, 1, "EVENT_PCLASSFEE");

    final static public PINGPPEventID EVENT_DCLASSFEE = new PINGPPEventID(
            _EVENT_DCLASSFEE, 2, "EVENT_DCLASSFEE");

    final static public PINGPPEventID EVENT_ACLASSFEE = new PINGPPEventID(
            _EVENT_ACLASSFEE, 3, "EVENT_ACLASSFEE");

    final static public PINGPPEventID EVENT_WEBMALL = new PINGPPEventID(
            _EVENT_WEBMALL, 4, "EVENT_WEBMALL");

    final static public PINGPPEventID EVENT_WALLET = new PINGPPEventID(
            _EVENT_WALLET, 5, "EVENT_WALLET");

    final static public PINGPPEventID EVENT_ACTCOST = new PINGPPEventID(
            _EVENT_ACTCOST, 6, "EVENT_ACTCOST");

    final static public PINGPPEventID EVENT_ACTEXPENSE = new PINGPPEventID(
            _EVENT_ACTEXPENSE, 7, "EVENT_ACTEXPENSE");

}
