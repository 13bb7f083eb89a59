package com.qt.Apollo;

/**
 * 会话状态.
 */
final public class SESSION_STATUS implements java.io.Serializable {

    /**
     * Declared first so it exists when the constants below register themselves. Its length of 3
     * must match the constant count, or lookups hit null slots or construction overflows.
     */
    static private SESSION_STATUS[] values = new SESSION_STATUS[3];

    private SESSION_STATUS(int index, int val, java.lang.String str) {
        text = str;
        code = val;
        values[index] = this;
    }

    /**
     * Convert the specified Integer to its ENUM constant.
     *
     * @return the ENUM constant
     */
    static public SESSION_STATUS convert(int val) {
        // Any code other than 0, 1 or 2 yields AssertionError under -ea, otherwise null, so
        // callers must handle a null status.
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
    static public SESSION_STATUS convert(java.lang.String val) {
        // Case-sensitive and exact: "SESSION_NORMAL" matches, "session_normal" does not.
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

    final static public int _SESSION_NORMAL = 0;        // 正常

    final static public int _SESSION_LOGOUT = 1;        // 已退出

    final static public int _SESSION_DELETE = 2;        // 已删除

    /**
     * Slot and value are the same for each status. Keep them in 0..2 or grow the array.
     */
    final static public SESSION_STATUS SESSION_NORMAL = new SESSION_STATUS(
            _SESSION_NORMAL, 0, "SESSION_NORMAL");

    final static public SESSION_STATUS SESSION_LOGOUT = new SESSION_STATUS(
            _SESSION_LOGOUT, 1, "SESSION_LOGOUT");

    final static public SESSION_STATUS SESSION_DELETE = new SESSION_STATUS(
            _SESSION_DELETE, 2, "SESSION_DELETE");

}
