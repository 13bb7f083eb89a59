package com.qt.Apollo;

/**
 * Ping++支付回调状态.
 */
final public class PINGPPEventResp implements java.io.Serializable {

    /**
     * Must be declared before the constants below, and sized to exactly 3. Adding a response type
     * without enlarging this array fails class loading with ArrayIndexOutOfBoundsException.
     */
    static private PINGPPEventResp[] values = new PINGPPEventResp[3];

    private PINGPPEventResp(int index, int val, java.lang.String str) {
        text = str;
        code = val;
        values[index] = this;
    }

    /**
     * Convert the specified Integer to its ENUM constant.
     *
     * @return the ENUM constant
     */
    static public PINGPPEventResp convert(int val) {
        // Codes outside 0..2 fall through to the assert and return null when assertions are
        // disabled.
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
    static public PINGPPEventResp convert(java.lang.String val) {
        // The name comparison is case-sensitive. A null argument never matches, since equals(null)
        // is false.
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

    final static public int _ERESP_NONE = 0;        // 没有数据返回

    final static public int _ERESP_ALIPAY = 1;      // 返回支付宝相关数据

    final static public int _ERESP_ERROR = 2;       // 返回错误

    /**
     * The first argument is the array slot and the second is the value. They coincide here (0..2)
     * and must stay within the array length.
     */
    final static public PINGPPEventResp ERESP_NONE = new PINGPPEventResp(
            _ERESP_NONE, 0, "ERESP_NONE");

    final static public PINGPPEventResp ERESP_ALIPAY = new PINGPPEventResp(
            _ERESP_ALIPAY, 1, "ERESP_ALIPAY");

    final static public PINGPPEventResp ERESP_ERROR = new PINGPPEventResp(
            _ERESP_ERROR, 2, "ERESP_ERROR");

}
