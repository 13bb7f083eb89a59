/*
 * Carries a donor uid and name, a list of card ids and a class id, encoded to and from JCE tags 0
 * to 3. Decoding the list needs an element-type sample, which readFrom builds once into the static
 * cache_cardIds and then reuses for every instance. writeTo and readFrom keep the same tag
 * numbers, and display prints the fields under the same names.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request donating class fee cards to a class.
 */
public final class TReqDonateClass extends JceStruct implements Cloneable
{
    public String uid = "";

    public String uidName = "";

    /**
     * Starts as null, unlike the string fields, and the no-arg constructor keeps it null until a
     * setter or readFrom fills it.
     */
    public java.util.ArrayList<Long> cardIds = null;

    public int cid = 0;

    public String className()
    {
        return "Apollo.TReqDonateClass";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqDonateClass";
    }
    public TReqDonateClass()
    {
        setUid(this.uid);
        setUidName(this.uidName);
        setCardIds(this.cardIds);
        setCid(this.cid);
    }
    public TReqDonateClass(String uid, String uidName, java.util.ArrayList<Long> cardIds, int cid)
    {
        setUid(uid);
        setUidName(uidName);
        setCardIds(cardIds);
        setCid(cid);
    }
    public String getUid()
    {
        return this.uid;
    }
    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public String getUidName()
    {
        return this.uidName;
    }
    public void setUidName(String uidName)
    {
        this.uidName = uidName;
    }

    public java.util.ArrayList<Long> getCardIds()
    {
        return this.cardIds;
    }
    public void setCardIds(java.util.ArrayList<Long> cardIds)
    {
        this.cardIds = cardIds;
    }

    public int getCid()
    {
        return this.cid;
    }
    public void setCid(int cid)
    {
        this.cid = cid;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqDonateClass t = (TReqDonateClass) o;
        return (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.uidName, t.uidName)) && (JceUtil.equals(this.cardIds, t.cardIds)) && (JceUtil.equals(this.cid, t.cid));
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
     * cardIds is written under tag 2 between uidName and cid; readFrom matches by these tag
     * numbers.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uid, 0);
        _os.write(this.uidName, 1);
        _os.write(this.cardIds, 2);
        _os.write(this.cid, 3);
    }

    /**
     * Shared by all instances: a one-element list whose Long 0L only tells the JCE reader that tag
     * 2 holds a list of Long values.
     */
    static java.util.ArrayList<Long> cache_cardIds;
    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setUidName(_is.readString(1, true));
        // Built on the first readFrom only; later calls find it non-null and reuse it.
        if (cache_cardIds == null)
        {
            cache_cardIds = new java.util.ArrayList<Long>();
            Long __var_cardIds = 0L;
            cache_cardIds.add(__var_cardIds);
        }
        // The cache list is passed as the type template for tag 2, and the returned Object is cast
        // back to an ArrayList of Long.
        setCardIds((java.util.ArrayList<Long>) _is.read(cache_cardIds, 2, true));
        setCid(_is.read(this.cid, 3, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.uidName, "uidName");
        _ds.display(this.cardIds, "cardIds");
        _ds.display(this.cid, "cid");
    }
}
