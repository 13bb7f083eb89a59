/*
 * Holds one TUserInfoForSendSysNotice in a public field, for a callee to fill; the no-arg
 * constructor leaves it null.
 */
package com.qt.Apollo;

/**
 * 这个类用来实现out参数的使用方式
 */
public final class TUserInfoForSendSysNoticeHolder
{
    public TUserInfoForSendSysNoticeHolder()
    {
    }

    public TUserInfoForSendSysNoticeHolder(TUserInfoForSendSysNotice value)
    {
        this.value = value;
    }

    public TUserInfoForSendSysNotice value;
}
