/*
 * Describes a request for a new class fee card with five fields (user id, category, name, money
 * and end time) serialized as JCE tags 0 to 4. writeTo and readFrom share that tag order, readFrom
 * treats every tag as required, and display lists the fields under their own names. The money
 * field here is an int, while TClassFeeCard holds money as a long.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request adding a class fee card of a category, name and money (fen) that ends at endtime.
 */
public final class TReqAddClassFeeCard extends JceStruct implements Cloneable
{
    public String uid = "";

    public int category = 0;

    public String name = "";

    /**
     * An int, unlike the long money in TClassFeeCard, so values above 2147483647 cannot be sent
     * through this request.
     */
    public int money = 0;

    /**
     * A long; no unit or range is checked here.
     */
    public long endtime = 0L;

    public String className()
    {
        return "Apollo.TReqAddClassFeeCard";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqAddClassFeeCard";
    }
    public TReqAddClassFeeCard()
    {
        setUid(this.uid);
        setCategory(this.category);
        setName(this.name);
        setMoney(this.money);
        setEndtime(this.endtime);
    }
    /**
     * Arguments are stored in tag order with no checks, so a negative money or an endtime already
     * past is kept as given.
     */
    public TReqAddClassFeeCard(String uid, int category, String name, int money, long endtime)
    {
        setUid(uid);
        setCategory(category);
        setName(name);
        setMoney(money);
        setEndtime(endtime);
    }
    public String getUid()
    {
        return this.uid;
    }
    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public int getCategory()
    {
        return this.category;
    }
    public void setCategory(int category)
    {
        this.category = category;
    }

    public String getName()
    {
        return this.name;
    }
    public void setName(String name)
    {
        this.name = name;
    }

    public int getMoney()
    {
        return this.money;
    }
    public void setMoney(int money)
    {
        this.money = money;
    }

    public long getEndtime()
    {
        return this.endtime;
    }
    public void setEndtime(long endtime)
    {
        this.endtime = endtime;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqAddClassFeeCard t = (TReqAddClassFeeCard) o;
        // All five fields must match; requests that differ only in endtime, say 100 against 200,
        // are unequal.
        return (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.category, t.category)) && (JceUtil.equals(this.name, t.name)) && (JceUtil.equals(this.money, t.money)) && (JceUtil.equals(this.endtime, t.endtime));
    }
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }
    /**
     * Shallow copy; the two String fields are shared with the copy.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uid, 0);
        _os.write(this.category, 1);
        _os.write(this.name, 2);
        _os.write(this.money, 3);
        _os.write(this.endtime, 4);
    }

    /**
     * Tags 0 and 2 are read with readString, and the numeric tags with read, whose first argument
     * only picks the int or long overload.
     */
    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setCategory(_is.read(this.category, 1, true));
        setName(_is.readString(2, true));
        setMoney(_is.read(this.money, 3, true));
        setEndtime(_is.read(this.endtime, 4, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.category, "category");
        _ds.display(this.name, "name");
        _ds.display(this.money, "money");
        _ds.display(this.endtime, "endtime");
    }
}
