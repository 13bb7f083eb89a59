/*
 * Enumerates SMS message categories with the class-based pattern used across this package: 21
 * instances, each built by a private constructor that stores a code and its name text and
 * registers the instance in a static array. Unlike the sibling enumerations, the codes are not
 * contiguous (0 to 8, 11 to 20, then 98 and 99), while the array slots run from 0 to 20.
 * convert(int) therefore has to search by code, and the _SMS int fields cannot serve as array
 * indices.
 */
package com.qt.Apollo;

final public class SMS_DATA_TYPE implements java.io.Serializable {

    /**
     * The array has 21 slots, one per instance, and its length must equal the number of instances,
     * since convert reads every slot it reaches and an empty slot would throw
     * NullPointerException.
     */
    static private SMS_DATA_TYPE[] values = new SMS_DATA_TYPE[21];

    private SMS_DATA_TYPE(int index, int val, java.lang.String str) {
        text = str;
        code = val;
        values[index] = this;
    }

    /**
     * Convert the specified Integer to its ENUM constant.
     *
     * @return the ENUM constant
     */
    static public SMS_DATA_TYPE convert(int val) {
        // Searches by code because codes and slots differ. For example, convert(98) compares slots
        // 0 to 19 and returns SMS_OTHER from slot 19, while convert(9) checks all 21 slots, finds
        // nothing and falls through.
        for (int idx = 0; idx < values.length; ++idx) {
            if (values[idx].value() == val)
                return values[idx];
        }
        // Reached for unused codes such as 9, 10 or 21 to 97: it throws AssertionError with -ea
        // and returns null otherwise.
        assert (false);
        return null;
    }

    /**
     * Convert the specified String to its ENUM constant.
     *
     * @return the ENUM constant
     */
    static public SMS_DATA_TYPE convert(java.lang.String val) {
        for (int idx = 0; idx < values.length; ++idx) {
            // Exact, case-sensitive match on the name text; for example, "SMS_SYS" gives the
            // instance with code 99.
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

    final static public int _SMS_COMMON = 0;                     // 通用

    final static public int _SMS_HOMEWORK = 1;                   // 作业通知

    final static public int _SMS_NOTICE = 2;                     // 公告通知

    final static public int _SMS_PERFORMANCE = 3;                // 课堂表现

    final static public int _SMS_EMERGENCY = 4;                  // 紧急通知

    final static public int _SMS_SCORE = 5;                      // 考试成绩

    final static public int _SMS_INVITATION = 6;                 // 邀请

    final static public int _SMS_TEACHERNOTICE = 7;              // 老师点评

    final static public int _SMS_MEALMENU = 8;                   // 饮食食谱

    /**
     * Codes jump from 8 to 11 here, so codes 9 and 10 have no instance and convert(int) returns no
     * match for them.
     */
    final static public int _SMS_VERIFICATIONCODE = 11;          // 验证码

    final static public int _SMS_ACCOUNTPWD = 12;                // 帐号密码通知短信

    final static public int _SMS_CLASSFEE_ROLLOUT = 13;          // 班费转出

    final static public int _SMS_BRING_BACK_PWD = 14;            // 找回密码

    final static public int _SMS_MODIFY_MOBILE = 15;             // 修改手机号

    final static public int _SMS_APP_DOWNLOAD_LINK = 16;         // APP下载链接

    final static public int _SMS_IMPORT_USER_PWD = 17;           // 导入用户密码短信通知

    final static public int _SMS_OMS_RESET_PWD = 18;             // 重置密码短信

    final static public int _SMS_COSCHOOL_ADD_SUBACCOUNT = 19;   // 合办校添加子帐号

    final static public int _SMS_COSCHOOL_DEL_SUBACCOUNT = 20;   // 合办校删除子帐号

    /**
     * Codes 98 and 99 sit far above the rest but take only slots 19 and 20.
     */
    final static public int _SMS_OTHER = 98;                     // 其他类型

    final static public int _SMS_SYS = 99;                       // 系统

    // The first argument is the slot in the lookup array, which differs from the value from SMS_VERIFICATIONCODE on
    final static public SMS_DATA_TYPE SMS_COMMON = new SMS_DATA_TYPE(
            0, 0, "SMS_COMMON");

    final static public SMS_DATA_TYPE SMS_HOMEWORK = new SMS_DATA_TYPE(
            1, 1, "SMS_HOMEWORK");

    final static public SMS_DATA_TYPE SMS_NOTICE = new SMS_DATA_TYPE(
            2, 2, "SMS_NOTICE");

    final static public SMS_DATA_TYPE SMS_PERFORMANCE = new SMS_DATA_TYPE(
            3, 3, "SMS_PERFORMANCE");

    final static public SMS_DATA_TYPE SMS_EMERGENCY = new SMS_DATA_TYPE(
            4, 4, "SMS_EMERGENCY");

    final static public SMS_DATA_TYPE SMS_SCORE = new SMS_DATA_TYPE(
            5, 5, "SMS_SCORE");

    final static public SMS_DATA_TYPE SMS_INVITATION = new SMS_DATA_TYPE(
            6, 6, "SMS_INVITATION");

    final static public SMS_DATA_TYPE SMS_TEACHERNOTICE = new SMS_DATA_TYPE(
            7, 7, "SMS_TEACHERNOTICE");

    final static public SMS_DATA_TYPE SMS_MEALMENU = new SMS_DATA_TYPE(
            8, 8, "SMS_MEALMENU");

    /**
     * Slot 9 holds code 11, and the gap of 2 between slot and code continues through slot 18 with
     * code 20.
     */
    final static public SMS_DATA_TYPE SMS_VERIFICATIONCODE = new SMS_DATA_TYPE(
            9, 11, "SMS_VERIFICATIONCODE");

    final static public SMS_DATA_TYPE SMS_ACCOUNTPWD = new SMS_DATA_TYPE(
            10, 12, "SMS_ACCOUNTPWD");

    final static public SMS_DATA_TYPE SMS_CLASSFEE_ROLLOUT = new SMS_DATA_TYPE(
            11, 13, "SMS_CLASSFEE_ROLLOUT");

    final static public SMS_DATA_TYPE SMS_BRING_BACK_PWD = new SMS_DATA_TYPE(
            12, 14, "SMS_BRING_BACK_PWD");

    final static public SMS_DATA_TYPE SMS_MODIFY_MOBILE = new SMS_DATA_TYPE(
            13, 15, "SMS_MODIFY_MOBILE");

    final static public SMS_DATA_TYPE SMS_APP_DOWNLOAD_LINK = new SMS_DATA_TYPE(
            14, 16, "SMS_APP_DOWNLOAD_LINK");

    final static public SMS_DATA_TYPE SMS_IMPORT_USER_PWD = new SMS_DATA_TYPE(
            15, 17, "SMS_IMPORT_USER_PWD");

    final static public SMS_DATA_TYPE SMS_OMS_RESET_PWD = new SMS_DATA_TYPE(
            16, 18, "SMS_OMS_RESET_PWD");

    final static public SMS_DATA_TYPE SMS_COSCHOOL_ADD_SUBACCOUNT = new SMS_DATA_TYPE(
            17, 19, "SMS_COSCHOOL_ADD_SUBACCOUNT");

    final static public SMS_DATA_TYPE SMS_COSCHOOL_DEL_SUBACCOUNT = new SMS_DATA_TYPE(
            18, 20, "SMS_COSCHOOL_DEL_SUBACCOUNT");

    final static public SMS_DATA_TYPE SMS_OTHER = new SMS_DATA_TYPE(19,
            98, "SMS_OTHER");

    /**
     * This instance fills slot 20, the last of 21, completing the array that both convert methods
     * scan.
     */
    final static public SMS_DATA_TYPE SMS_SYS = new SMS_DATA_TYPE(20,
            99, "SMS_SYS");

}
