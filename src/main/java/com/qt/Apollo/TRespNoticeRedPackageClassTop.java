/*
 * Wraps a single list of TNoticeRedPackageClassTop entries as a JCE struct under tag 0. writeTo
 * emits the list under that tag, and readFrom decodes it using a static prototype list built on
 * first use.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespNoticeRedPackageClassTop extends JceStruct implements Cloneable
{

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespNoticeRedPackageClassTop";
    }

    /**
     * vTops starts null, so a new instance has no list until a setter or readFrom provides one.
     */
    public TRespNoticeRedPackageClassTop()
    {
        vTops = null;
        setVTops(vTops);
    }

    public TRespNoticeRedPackageClassTop(ArrayList<TNoticeRedPackageClassTop> vTops)
    {
        this.vTops = null;
        setVTops(vTops);
    }

    public ArrayList<TNoticeRedPackageClassTop> getVTops()
    {
        return vTops;
    }

    public void setVTops(ArrayList<TNoticeRedPackageClassTop> vTops)
    {
        this.vTops = vTops;
    }

    /**
     * Equality rests on the one list, compared through JceUtil.equals; a non-null argument of
     * another class makes the cast throw ClassCastException.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TRespNoticeRedPackageClassTop t = (TRespNoticeRedPackageClassTop)o;
        return JceUtil.equals(vTops, t.vTops);
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * The copy is shallow, so the clone and the original share one ArrayList.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(vTops, 0);
    }

    // Prototype list whose single element tells the reader which type to decode
    static ArrayList<TNoticeRedPackageClassTop> cache_vTops;

    /**
     * The prototype is created on the first call and then reused by every instance through the
     * static field; tag 0 is marked required.
     */
    public void readFrom(JceInputStream _is)
    {
        if(cache_vTops == null)
        {
            cache_vTops = new ArrayList();
            TNoticeRedPackageClassTop topPrototype = new TNoticeRedPackageClassTop();
            cache_vTops.add(topPrototype);
        }
        setVTops((ArrayList)_is.read(cache_vTops, 0, true));
    }


    /**
     * Prints the list under the label vTops at the given nesting level.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vTops, "vTops");
    }


    public String className()
    {
        return "Apollo.TRespNoticeRedPackageClassTop";
    }

    public ArrayList<TNoticeRedPackageClassTop> vTops;
}
