/*
 * Holds one class fee card as seven public fields and moves it to and from the JCE tagged binary
 * format. writeTo emits the fields under tags 0 to 6, and readFrom reads them back under the same
 * tags as required fields, so both methods and any peer must agree on which tag holds which field.
 * display renders the same fields as text, and equals compares all seven.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * A class fee card: money in fen, category 1/2/other, status 0 unused, 1 used, else expired; index is the paging anchor.
 */
public final class TClassFeeCard extends JceStruct implements Cloneable
{
    /**
     * Tag 0 on the wire. All seven fields keep their initialisers, zero or an empty string, until
     * a setter, a constructor or readFrom overwrites them.
     */
    public long cardid = 0L;

    public String name = "";

    public long money = 0L;

    public int category = 0;

    public int status = 0;

    public long endtime = 0L;

    public long index = 0L;

    public String className()
    {
        return "Apollo.TClassFeeCard";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TClassFeeCard";
    }
    /**
     * Passes each field's own initial value back through its setter, so a new instance holds zeros
     * and an empty name.
     */
    public TClassFeeCard()
    {
        setCardid(this.cardid);
        setName(this.name);
        setMoney(this.money);
        setCategory(this.category);
        setStatus(this.status);
        setEndtime(this.endtime);
        setIndex(this.index);
    }
    /**
     * Fills every field in tag order with no range or null checks, so any value given is stored as
     * is.
     */
    public TClassFeeCard(long cardid, String name, long money, int category, int status, long endtime, long index)
    {
        setCardid(cardid);
        setName(name);
        setMoney(money);
        setCategory(category);
        setStatus(status);
        setEndtime(endtime);
        setIndex(index);
    }
    public long getCardid()
    {
        return this.cardid;
    }
    public void setCardid(long cardid)
    {
        this.cardid = cardid;
    }

    public String getName()
    {
        return this.name;
    }
    public void setName(String name)
    {
        this.name = name;
    }

    public long getMoney()
    {
        return this.money;
    }
    public void setMoney(long money)
    {
        this.money = money;
    }

    public int getCategory()
    {
        return this.category;
    }
    public void setCategory(int category)
    {
        this.category = category;
    }

    public int getStatus()
    {
        return this.status;
    }
    public void setStatus(int status)
    {
        this.status = status;
    }

    public long getEndtime()
    {
        return this.endtime;
    }
    public void setEndtime(long endtime)
    {
        this.endtime = endtime;
    }

    public long getIndex()
    {
        return this.index;
    }
    public void setIndex(long index)
    {
        this.index = index;
    }

    /**
     * True only when all seven fields match pairwise; two cards with the same cardid but status 0
     * and status 1 are unequal.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TClassFeeCard t = (TClassFeeCard) o;
        return (JceUtil.equals(this.cardid, t.cardid)) && (JceUtil.equals(this.name, t.name)) && (JceUtil.equals(this.money, t.money)) && (JceUtil.equals(this.category, t.category)) && (JceUtil.equals(this.status, t.status)) && (JceUtil.equals(this.endtime, t.endtime)) && (JceUtil.equals(this.index, t.index));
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
     * Shallow copy from super.clone, so the name string is shared, and strings cannot change.
     * Returns null only if that call throws while assertions are disabled.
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
    /**
     * The tag order must mirror readFrom: a stream written with cardid at 0 and name at 1 restores
     * each value into the same field.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.cardid, 0);
        _os.write(this.name, 1);
        _os.write(this.money, 2);
        _os.write(this.category, 3);
        _os.write(this.status, 4);
        _os.write(this.endtime, 5);
        _os.write(this.index, 6);
    }

    /**
     * Every read passes true for required, so a stream missing any of tags 0 to 6 is rejected
     * instead of keeping defaults. The current field value passed in only picks the read overload
     * by type.
     */
    public void readFrom(JceInputStream _is)
    {
        setCardid(_is.read(this.cardid, 0, true));
        setName(_is.readString(1, true));
        setMoney(_is.read(this.money, 2, true));
        setCategory(_is.read(this.category, 3, true));
        setStatus(_is.read(this.status, 4, true));
        setEndtime(_is.read(this.endtime, 5, true));
        setIndex(_is.read(this.index, 6, true));
    }
    /**
     * Appends one labelled entry per field at indent _level, using the field names as labels.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.cardid, "cardid");
        _ds.display(this.name, "name");
        _ds.display(this.money, "money");
        _ds.display(this.category, "category");
        _ds.display(this.status, "status");
        _ds.display(this.endtime, "endtime");
        _ds.display(this.index, "index");
    }
}
