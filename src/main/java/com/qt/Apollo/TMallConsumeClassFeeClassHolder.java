/*
 * Mutable holder for one TMallConsumeClassFeeClass; assigning value hands a new struct back to the
 * caller.
 */
package com.qt.Apollo;

public final class TMallConsumeClassFeeClassHolder
{

    public TMallConsumeClassFeeClassHolder()
    {
    }

    public TMallConsumeClassFeeClassHolder(TMallConsumeClassFeeClass value)
    {
        this.value = value;
    }

    public TMallConsumeClassFeeClass value;
}
