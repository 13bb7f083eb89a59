/*
 * Carries one int, bean, as a JCE struct. writeTo encodes it under tag 0. readFrom reads tag 0 as
 * required and applies it through setBean. display prints it with its name. Two instances are
 * equal when their bean values match.
 */
package com.qt.Apollo;

public final class TRespAcquireBeanInfo extends com.qq.taf.jce.JceStruct  implements Cloneable
{

    public TRespAcquireBeanInfo()
    {
        // The default constructor passes the field's default back through setBean, so bean starts
        // at 0.
        setBean(bean);
    }

    public TRespAcquireBeanInfo(int bean)
    {
        setBean(bean);
    }

    public String className()
    {
        return "Apollo.TRespAcquireBeanInfo";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespAcquireBeanInfo";
    }

    public int getBean()
    {
        return bean;
    }

    public void setBean(int bean)
    {
        this.bean = bean;
    }

    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        } else
        {
            TRespAcquireBeanInfo t = (TRespAcquireBeanInfo)o;
            return com.qq.taf.jce.JceUtil.equals(bean, t.bean);
        }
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

    public void writeTo(com.qq.taf.jce.JceOutputStream _os)
    {
        // The tag number must match the one used in readFrom.
        _os.write(bean, 0);
    }

    public void readFrom(com.qq.taf.jce.JceInputStream _is)
    {
        // The current bean is passed along with tag 0; the true flag makes the tag required.
        setBean(_is.read(bean, 0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(bean, "bean");
    }

    public int bean;
}
