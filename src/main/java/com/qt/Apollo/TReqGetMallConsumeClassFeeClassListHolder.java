/*
 * Mutable box for one TReqGetMallConsumeClassFeeClassList reference; value stays null when the
 * no-argument constructor is used.
 */
package com.qt.Apollo;

public final class TReqGetMallConsumeClassFeeClassListHolder {
    public TReqGetMallConsumeClassFeeClassListHolder()  {
    }

    public TReqGetMallConsumeClassFeeClassListHolder(TReqGetMallConsumeClassFeeClassList value)  {
        this.value = value;
    }

    public TReqGetMallConsumeClassFeeClassList value;
}
