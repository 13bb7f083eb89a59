/*
 * Defines a closed set of two status constants, each pairing a name with an int code, and maps
 * either a code or a name back to the shared instance.
 */
package com.qt.Apollo;

import java.io.Serializable;

public final class TOpenStatus implements Serializable
{

    /**
     * Private, so the two constants below are the only instances; each stores itself in values at
     * its index so the convert methods can find it.
     */
    private TOpenStatus(int index, int _v, String n)
    {
        name = new String();
        name = n;
        value = _v;
        values[index] = this;
    }

    public static final int _OPEN_ALL = 1;
    public static final int _OPEN_CLASS = 2;
    // Must be initialized before the constants below, whose constructors register themselves here
    private static TOpenStatus values[] = new TOpenStatus[2];
    public static final TOpenStatus OPEN_ALL = new TOpenStatus(0, 1, "OPEN_ALL");
    public static final TOpenStatus OPEN_CLASS = new TOpenStatus(1, 2, "OPEN_CLASS");
    private String name;
    private int value;

    /**
     * Linear search by code, for example 2 returns OPEN_CLASS. An unknown code trips the assert
     * when assertions are enabled and otherwise returns null.
     */
    public static TOpenStatus convert(int v)
    {
        for(int i = 0; i < values.length; i++)
            if(values[i].value() == v)
                return values[i];

        assert false;
        return null;
    }

    public static TOpenStatus convert(String v)
    {
        for(int i = 0; i < values.length; i++)
            if(values[i].toString().equals(v))
                return values[i];

        assert false;
        return null;
    }

    public final int value()
    {
        return value;
    }

    public final String toString()
    {
        return name;
    }

}
