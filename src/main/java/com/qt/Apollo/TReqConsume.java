/*
 * Carries a consume request as a JCE struct of five fields on tags 0 to 4: uid, uidName, cardid,
 * optype and cid. writeTo always writes all five fields. readFrom requires tags 0 to 3 but treats
 * cid at tag 4 as optional. Constructors, readFrom and direct public access all end in plain field
 * assignment.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqConsume extends JceStruct implements Cloneable
{

    public String className()
    {
        return "Apollo.TReqConsume";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqConsume";
    }

    /**
     * Starts from empty strings and zeros; the setters then reassign those same values.
     */
    public TReqConsume()
    {
        uid = "";
        uidName = "";
        cardid = 0L;
        optype = 0;
        cid = 0;
        setUid(uid);
        setUidName(uidName);
        setCardid(cardid);
        setOptype(optype);
        setCid(cid);
    }

    /**
     * The arguments replace the defaults through the setters unchanged. cardid is a long, so ids
     * beyond the int range survive the round trip.
     */
    public TReqConsume(String uid, String uidName, long cardid, int optype, int cid)
    {
        this.uid = "";
        this.uidName = "";
        this.cardid = 0L;
        this.optype = 0;
        this.cid = 0;
        setUid(uid);
        setUidName(uidName);
        setCardid(cardid);
        setOptype(optype);
        setCid(cid);
    }

    public String getUid()
    {
        return uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public String getUidName()
    {
        return uidName;
    }

    public void setUidName(String uidName)
    {
        this.uidName = uidName;
    }

    public long getCardid()
    {
        return cardid;
    }

    public void setCardid(long cardid)
    {
        this.cardid = cardid;
    }

    public int getOptype()
    {
        return optype;
    }

    public void setOptype(int optype)
    {
        this.optype = optype;
    }

    public int getCid()
    {
        return cid;
    }

    public void setCid(int cid)
    {
        this.cid = cid;
    }

    /**
     * Compares uid, uidName, cardid, optype and cid in order and returns false at the first
     * mismatch.
     */
    @Override
	public boolean equals(Object o)
    {
    	if(null == o)
    		return false;
        TReqConsume t = (TReqConsume)o;
        return (JceUtil.equals(uid, t.uid) && JceUtil.equals(uidName, t.uidName) && JceUtil.equals(cardid, t.cardid) && JceUtil.equals(optype, t.optype) && JceUtil.equals(cid, t.cid));
    }

    @Override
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
     * A shallow copy made by Object.clone; the uid and uidName String references are shared with
     * the original.
     */
    @Override
	public Object clone()
    {
        Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
        return o;
    }

    /**
     * No null guards here: all five tags go out on every write, in the order readFrom expects.
     */
    @Override
	public void writeTo(JceOutputStream _os)
    {
        _os.write(uid, 0);
        _os.write(uidName, 1);
        _os.write(cardid, 2);
        _os.write(optype, 3);
        _os.write(cid, 4);
    }

    /**
     * Tags 0 to 3 are read as required. cid passes its current value as the fallback, so a stream
     * with no tag 4 leaves cid unchanged, for example 0 on a new object.
     */
    @Override
	public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setUidName(_is.readString(1, true));
        setCardid(_is.read(cardid, 2, true));
        setOptype(_is.read(optype, 3, true));
        setCid(_is.read(cid, 4, false));
    }

    /**
     * Writes the five fields, labelled, into the builder at the given indent level.
     */
    @Override
	public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(uidName, "uidName");
        _ds.display(cardid, "cardid");
        _ds.display(optype, "optype");
        _ds.display(cid, "cid");
    }

    public String uid;
    public String uidName;
    public long cardid;
    public int optype;
    public int cid;
}
