/*
 * Carries a single int, zid, through the JCE tagged encoding at tag 0, which is required when
 * decoding. writeTo, readFrom and display each handle just that field, and equals compares it
 * through JceUtil.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespUpdateZone extends JceStruct implements Cloneable
{

    public int zid;

    
    public String className()
    {
        return "Apollo.TRespUpdateZone";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespUpdateZone";
    }

    
    public TRespUpdateZone()
    {
        this.zid = 0;
        setZid(this.zid);
    }

    /**
     * zid is zeroed and then set, so the instance ends up holding exactly the argument.
     */
    public TRespUpdateZone(int zid)
    {
        this.zid = 0;
        setZid(zid);
    }

    
    public int getZid()
    {
        return zid;
    }

    
    public void setZid(int zid)
    {
        this.zid = zid;
    }

   
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
           assert false;
        }
        return o;
    }

   
    public boolean equals(Object o)
    {
        boolean ret = false;
        if(o == null)
        {
            ret = false;
        } else
        {
            TRespUpdateZone t = (TRespUpdateZone)o;
            ret = JceUtil.equals(zid, t.zid);
        }
        return ret;
    }

  
    /**
     * Returns 0 for every instance, after printing the stack trace of an exception thrown and
     * caught inside the method.
     */
    public int hashCode()
    {
        int ret = 0;
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return ret;
    }

 
    /**
     * Tag 0 is required, so a stream without it fails the read instead of leaving zid unchanged.
     */
    public void readFrom(JceInputStream _is)
    {
        setZid(_is.read(zid, 0, true));
    }

  
    public void writeTo(JceOutputStream _os)
    {
        _os.write(zid, 0);
    }

    
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(zid, "zid");
    }

}
