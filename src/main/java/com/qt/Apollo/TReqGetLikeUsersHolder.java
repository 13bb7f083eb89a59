/*
 * Mutable box for one TReqGetLikeUsers reference; value is null by default.
 */
package com.qt.Apollo;

public final class TReqGetLikeUsersHolder {
    public TReqGetLikeUsersHolder()  {
    }

    public TReqGetLikeUsersHolder(TReqGetLikeUsers value)  {
        this.value = value;
    }

    public TReqGetLikeUsers value;
}
