/*
 * A JCE struct holding an integer id, a name and an integer fee. writeTo writes them under tags 0,
 * 1 and 2, and readFrom reads all three back as required. It has no nested or collection fields,
 * so readFrom needs no static samples; the int fields select the int reader through overload
 * resolution.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TMallConsumeClassFeeClass extends JceStruct
    implements Cloneable
{

    public TMallConsumeClassFeeClass()
    {
        setCid(cid);
        setName(name);
        setClassFee(classFee);
    }

    /**
     * Values are stored as given with no range check, so a negative cid or classFee passes through
     * unchanged.
     */
    public TMallConsumeClassFeeClass(int cid, String name, int classFee)
    {
        setCid(cid);
        setName(name);
        setClassFee(classFee);
    }

    public String className()
    {
        return "Apollo.TMallConsumeClassFeeClass";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TMallConsumeClassFeeClass";
    }

    public int getCid()
    {
        return cid;
    }

    public void setCid(int cid)
    {
        this.cid = cid;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getClassFee()
    {
        return classFee;
    }

    public void setClassFee(int classFee)
    {
        this.classFee = classFee;
    }

    public boolean equals(Object o)
    {
        if(o != null)
        {
            TMallConsumeClassFeeClass t = (TMallConsumeClassFeeClass)o;
            return JceUtil.equals(cid, t.cid) && JceUtil.equals(name, t.name) && JceUtil.equals(classFee, t.classFee);
        } else
        {
            return false;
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
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    /**
     * Writes tags 0, 1 and 2 in ascending order; changing a tag number breaks decoding by any peer
     * that uses the old layout.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(cid, 0);
        _os.write(name, 1);
        _os.write(classFee, 2);
    }

    /**
     * The current cid and classFee are passed in to choose the int overload. Because each required
     * flag is true, a missing tag is an error rather than keeping those values.
     */
    public void readFrom(JceInputStream _is)
    {
        setCid(_is.read(cid, 0, true));
        setName(_is.readString(1, true));
        setClassFee(_is.read(classFee, 2, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(cid, "cid");
        _ds.display(name, "name");
        _ds.display(classFee, "classFee");
    }

    public int cid = 0;
    public String name = "";
    public int classFee = 0;
}
