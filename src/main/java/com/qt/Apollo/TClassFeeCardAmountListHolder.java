/*
 * Wraps one TClassFeeCardAmountList reference in a public field that any holder of the wrapper can
 * read or replace.
 */
package com.qt.Apollo;

public final class TClassFeeCardAmountListHolder
{

    public TClassFeeCardAmountListHolder()
    {
    }

    public TClassFeeCardAmountListHolder(TClassFeeCardAmountList value)
    {
        this.value = value;
    }

    public TClassFeeCardAmountList value;
}
