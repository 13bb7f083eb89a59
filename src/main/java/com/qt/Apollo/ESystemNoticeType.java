/*
 * Defines the fixed set of system notice types as a class-based enumeration. Each public static
 * instance pairs an int code with its own name as display text, and the private constructor
 * registers it in a shared static array at the slot it is given. The two convert methods search
 * that array, one by code and one by text, so they depend on every slot being filled once class
 * initialization has run. The parallel _E int fields carry the same numbers as compile-time
 * constants, which switch case labels can use and the instances cannot.
 */
package com.qt.Apollo;

/**
 * 系统消息：自定义type字段.
 */
final public class ESystemNoticeType implements java.io.Serializable {

    /**
     * Holds every instance at the slot passed to its constructor, and its length of 31 matches the
     * 31 instances in slots 0 to 30. It is declared before the instances because static
     * initializers run in textual order, so the array exists before any constructor stores into
     * it. If it were moved below them, the first constructor would write into a null array and
     * class initialization would fail.
     */
    static private ESystemNoticeType[] values = new ESystemNoticeType[31];

    /**
     * Only the static field initializers below call this, so the set of instances is closed.
     * Passing the same index twice would overwrite the earlier entry and leave that instance
     * unreachable from convert.
     */
    private ESystemNoticeType(int index, int val, java.lang.String str) {
        text = str;
        code = val;
        // This self-registration is what lets convert find the instance. Here index and val are
        // always equal; for example, ECLASS_DISSOLVE goes into slot 11 with code 11.
        values[index] = this;
    }

    /**
     * Convert the specified Integer to its ENUM constant.
     *
     * @return the ENUM constant
     */
    static public ESystemNoticeType convert(int val) {
        // Scans every slot and compares codes rather than using val as an index, so the lookup
        // takes up to 31 comparisons. For example, convert(12) returns EHEAD_TEACHER_ALTER after
        // checking slots 0 to 12.
        for (int idx = 0; idx < values.length; ++idx) {
            if (values[idx].value() == val)
                return values[idx];
        }
        // No match: with assertions enabled (-ea) this throws AssertionError, and otherwise the
        // method returns null, so callers must handle null for codes outside 0 to 30.
        assert (false);
        return null;
    }

    /**
     * Convert the specified String to its ENUM constant.
     *
     * @return the ENUM constant
     */
    static public ESystemNoticeType convert(java.lang.String val) {
        for (int idx = 0; idx < values.length; ++idx) {
            // Matches the exact, case-sensitive display text, which equals the constant's name.
            // For example, "ESTUDENT_KICK" returns the instance with code 9, while a null argument
            // matches nothing because equals(null) is false.
            if (values[idx].toString().equals(val))
                return values[idx];
        }
        // Same failure handling as the int form: AssertionError under -ea, null otherwise.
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
        // This text is also the key convert(String) compares against, so changing a display string
        // changes which strings convert accepts.
        return text;
    }

    private int code;

    private java.lang.String text = new java.lang.String();

    /**
     * Each _E field is static final with a literal initializer, which makes it a compile-time
     * constant: it can be used as a switch label and is inlined into calling classes, so changing
     * a number here requires recompiling those callers.
     */
    final static public int _EALL = 0;

    final static public int _ESTUDENT_APPLY = 1;

    final static public int _ETEACHER_APPLY = 2;

    final static public int _ESTUDENT_JOIN = 3;

    final static public int _ETEACHER_JOIN = 4;

    final static public int _ESTUDENT_REJECT = 5;

    final static public int _ETEACHER_REJECT = 6;

    final static public int _ESTUDENT_OUT = 7;

    final static public int _ETEACHER_OUT = 8;

    final static public int _ESTUDENT_KICK = 9;

    final static public int _ETEACHER_KICK = 10;

    final static public int _ECLASS_DISSOLVE = 11;

    final static public int _EHEAD_TEACHER_ALTER = 12;

    final static public int _EHEAD_TEACHER_ALTER_NOTIFY = 13;

    final static public int _EHEAD_APPLY_NOTIFY = 14;

    final static public int _EHEAD_JOIN_NOTIFY = 15;

    final static public int _ETEACHER_JOIN_AUDIT = 16;          // 普通教师加班需要审批

    final static public int _ESTUDENT_JOIN_AUDIT = 17;          // 学生加入班级需要审批

    final static public int _EV3_7USER_JOIN_V3_8CLASS = 18;     // 用户版本低于3.8 申请加入3.8班级

    final static public int _ETEACHER_JOIN_SELF = 19;           // 教师加入
    
    final static public int _EFOCUS_IN_CHILD = 20;             // 家长关注了该用户的某个孩子

	final static public int _EDEL_FOCUS_CHILD = 21;            // 家长取消关注了某个孩子

    final static public int _EDEL_CHILD_NOTIFY_GUARDIAN = 22;  // 删除了某个孩子 通知其家长们

    final static public int _EDEL_CHILD_NOTIFY_MASTER = 23;    // 删除了某个孩子 通知班主任

    final static public int _ESTUDENT_OUT_NOTIFY_MASTER = 24;  // 学生退出 通知班主任

    final static public int _EINVITE_GET_NOTIFY_CLASSFEE = 25; // 专属班费赠送邀请

    final static public int _EDEL_CHILD_FOCUS_USER = 26;       // 删除了某个孩子 通知关注用户

    final static public int _EADD_CHILD_FOCUS_USER = 27;       // 添加了某个孩子 通知关注用户

    final static public int _EPULL_NEW_ACTIVITY_REWARD = 28;   // 拉新活动奖励

    final static public int _EPULL_NEW_ACTIVITY_PRIVILEGED = 29; // 拉新活动特权

    /**
     * Code 30 is the largest. Adding a type needs a new code, a new instance below and a larger
     * values array.
     */
    final static public int _EINVITE_AUTIH_TEACHER_CLASSFEE_CARD = 30;  // 专属班费 给认证老师发送卡片

    /**
     * Each instance passes its _E constant as the array slot and repeats the same number as its
     * code, which keeps slot and code in step.
     */
    final static public ESystemNoticeType EALL = new ESystemNoticeType(_EALL,
            0, "EALL");

    final static public ESystemNoticeType ESTUDENT_APPLY = new ESystemNoticeType(
            _ESTUDENT_APPLY, 1, "ESTUDENT_APPLY");

    final static public ESystemNoticeType ETEACHER_APPLY = new ESystemNoticeType(
            _ETEACHER_APPLY, 2, "ETEACHER_APPLY");

    final static public ESystemNoticeType ESTUDENT_JOIN = new ESystemNoticeType(
            _ESTUDENT_JOIN, 3, "ESTUDENT_JOIN");

    final static public ESystemNoticeType ETEACHER_JOIN = new ESystemNoticeType(
            _ETEACHER_JOIN, 4, "ETEACHER_JOIN");

    final static public ESystemNoticeType ESTUDENT_REJECT = new ESystemNoticeType(
            _ESTUDENT_REJECT, 5, "ESTUDENT_REJECT");

    final static public ESystemNoticeType ETEACHER_REJECT = new ESystemNoticeType(
            _ETEACHER_REJECT, 6, "ETEACHER_REJECT");

    final static public ESystemNoticeType ESTUDENT_OUT = new ESystemNoticeType(
            _ESTUDENT_OUT, 7, "ESTUDENT_OUT");

    final static public ESystemNoticeType ETEACHER_OUT = new ESystemNoticeType(
            _ETEACHER_OUT, 8, "ETEACHER_OUT");

    final static public ESystemNoticeType ESTUDENT_KICK = new ESystemNoticeType(
            _ESTUDENT_KICK, 9, "ESTUDENT_KICK");

    final static public ESystemNoticeType ETEACHER_KICK = new ESystemNoticeType(
            _ETEACHER_KICK, 10, "ETEACHER_KICK");

    final static public ESystemNoticeType ECLASS_DISSOLVE = new ESystemNoticeType(
            _ECLASS_DISSOLVE, 11, "ECLASS_DISSOLVE");

    final static public ESystemNoticeType EHEAD_TEACHER_ALTER = new ESystemNoticeType(
            _EHEAD_TEACHER_ALTER, 12, "EHEAD_TEACHER_ALTER");

    final static public ESystemNoticeType EHEAD_TEACHER_ALTER_NOTIFY = new ESystemNoticeType(
            _EHEAD_TEACHER_ALTER_NOTIFY, 13, "EHEAD_TEACHER_ALTER_NOTIFY");

    final static public ESystemNoticeType EHEAD_APPLY_NOTIFY = new ESystemNoticeType(
            _EHEAD_APPLY_NOTIFY, 14, "EHEAD_APPLY_NOTIFY");

    final static public ESystemNoticeType EHEAD_JOIN_NOTIFY = new ESystemNoticeType(
            _EHEAD_JOIN_NOTIFY, 15, "EHEAD_JOIN_NOTIFY");

    final static public ESystemNoticeType ETEACHER_JOIN_AUDIT = new ESystemNoticeType(
            _ETEACHER_JOIN_AUDIT, 16, "ETEACHER_JOIN_AUDIT");

    final static public ESystemNoticeType ESTUDENT_JOIN_AUDIT = new ESystemNoticeType(
            _ESTUDENT_JOIN_AUDIT, 17, "ESTUDENT_JOIN_AUDIT");

    final static public ESystemNoticeType EV3_7USER_JOIN_V3_8CLASS = new ESystemNoticeType(
            _EV3_7USER_JOIN_V3_8CLASS, 18, "EV3_7USER_JOIN_V3_8CLASS");

    final static public ESystemNoticeType ETEACHER_JOIN_SELF = new ESystemNoticeType(
            _ETEACHER_JOIN_SELF, 19, "ETEACHER_JOIN_SELF");
            
    final static public ESystemNoticeType EFOCUS_IN_CHILD = new ESystemNoticeType(
            _EFOCUS_IN_CHILD, 20, "EFOCUS_IN_CHILD");

    final static public ESystemNoticeType EDEL_FOCUS_CHILD = new ESystemNoticeType(
            _EDEL_FOCUS_CHILD, 21, "EDEL_FOCUS_CHILD");

    final static public ESystemNoticeType EDEL_CHILD_NOTIFY_GUARDIAN = new ESystemNoticeType(
            _EDEL_CHILD_NOTIFY_GUARDIAN, 22, "EDEL_CHILD_NOTIFY_GUARDIAN");

    final static public ESystemNoticeType EDEL_CHILD_NOTIFY_MASTER = new ESystemNoticeType(
            _EDEL_CHILD_NOTIFY_MASTER, 23, "EDEL_CHILD_NOTIFY_MASTER");

    final static public ESystemNoticeType ESTUDENT_OUT_NOTIFY_MASTER = new ESystemNoticeType(
            _ESTUDENT_OUT_NOTIFY_MASTER, 24, "ESTUDENT_OUT_NOTIFY_MASTER");

    final static public ESystemNoticeType EINVITE_GET_NOTIFY_CLASSFEE = new ESystemNoticeType(
            _EINVITE_GET_NOTIFY_CLASSFEE, 25, "EINVITE_GET_NOTIFY_CLASSFEE");

    final static public ESystemNoticeType EDEL_CHILD_FOCUS_USER = new ESystemNoticeType(
            _EDEL_CHILD_FOCUS_USER, 26, "EDEL_CHILD_FOCUS_USER");

    final static public ESystemNoticeType EADD_CHILD_FOCUS_USER = new ESystemNoticeType(
            _EADD_CHILD_FOCUS_USER, 27, "EADD_CHILD_FOCUS_USER");

    final static public ESystemNoticeType EPULL_NEW_ACTIVITY_REWARD = new ESystemNoticeType(
            _EPULL_NEW_ACTIVITY_REWARD, 28, "EPULL_NEW_ACTIVITY_REWARD");

    final static public ESystemNoticeType EPULL_NEW_ACTIVITY_PRIVILEGED = new ESystemNoticeType(
            _EPULL_NEW_ACTIVITY_PRIVILEGED, 29, "EPULL_NEW_ACTIVITY_PRIVILEGED");

    /**
     * This instance fills slot 30, the last of the 31, after which every slot is non-null and the
     * convert loops can read each one without a null check.
     */
    final static public ESystemNoticeType EINVITE_AUTIH_TEACHER_CLASSFEE_CARD = new ESystemNoticeType(
            _EINVITE_AUTIH_TEACHER_CLASSFEE_CARD, 30, "EINVITE_AUTIH_TEACHER_CLASSFEE_CARD");

}
