package com.qt.Apollo;

/**
 * Mutable holder so a call can hand back a TRespGetAdPlaces through an out parameter.
 */
public final class TRespGetAdPlacesHolder
{
    public TRespGetAdPlaces value;

    public TRespGetAdPlacesHolder()
    {
    }

    public TRespGetAdPlacesHolder(TRespGetAdPlaces value)
    {
        this.value = value;
    }
}
