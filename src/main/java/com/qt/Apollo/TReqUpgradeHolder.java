package com.qt.Apollo;

/**
* <code>TReqUpgradeHolder</code> is a Holder class for TReqUpgrade.
* @see        TReqUpgrade
*/
public final class TReqUpgradeHolder
{
    /**
     * Holder for a TReqUpgrade; value is null unless passed in.
     */
    public TReqUpgrade value;

    public TReqUpgradeHolder()
    {
    }

    public TReqUpgradeHolder(TReqUpgrade value)
    {
        this.value = value;
    }
}
