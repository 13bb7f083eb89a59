/*
 * Carries a request to publish a top advertisement as a JCE struct: a nested TZoneAdv under tag 0
 * and an int location under tag 1. writeTo writes both in tag order, and readFrom reads both as
 * required. For the nested struct, readFrom uses as its prototype a class-level TZoneAdv created
 * on first read. equals needs both the advertisement and the location to match, and display
 * renders both by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 发布顶部广告请求
 */
public final class TReqPublishTopAdv extends JceStruct implements Cloneable
{

    /**
     * 广告信息
     */
    public TZoneAdv adv = null;

    public TZoneAdv getAdv()
    {
        return adv;
    }

    public void setAdv(TZoneAdv adv)
    {
        this.adv = adv;
    }

    /**
     * 位置
     */
    public int location = 0;

    public int getLocation()
    {
        return location;
    }

    public void setLocation(int location)
    {
        this.location = location;
    }



    /**
     * adv starts as null and location as 0, and the setters only reassign these defaults.
     */
    public TReqPublishTopAdv()
    {
        setAdv(this.adv);
        setLocation(this.location);
    }

    public TReqPublishTopAdv(TZoneAdv adv, int location)
    {
        setAdv(adv);
        setLocation(location);
    }

    public String className()
    {
        return "Apollo.TReqPublishTopAdv";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqPublishTopAdv";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        TReqPublishTopAdv t = (TReqPublishTopAdv) o;
        // For example, the same advertisement at location 0 and at location 1 gives two unequal
        // requests.
        return(JceUtil.equals(this.adv, t.adv) && JceUtil.equals(this.location, t.location));
    }

    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException ex)
        {
            assert false; // should not happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.adv, 0);
        _os.write(this.location, 1);
    }

    /**
     * Shared across all instances and set lazily by readFrom, this instance serves as the
     * prototype for decoding tag 0.
     */
    static TZoneAdv cache_adv;

    static
    {
        cache_adv = null;
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Built on the first readFrom of any instance and reused afterwards.
        if (null == cache_adv)
        {
            cache_adv = new TZoneAdv();
        }
        this.setAdv( (TZoneAdv) _is.read(cache_adv, 0, true));
        // location is read as required and passes its current value as the default argument.
        this.setLocation(_is.read(this.location, 1, true));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.adv, "adv");
        _ds.display(this.location, "location");
    }


}
