/*
 * Wraps a nested TReqPingPPChargeCreate together with ten further fields and moves them through
 * the JCE tagged format under tags 0 to 10. writeTo always emits tags 0, 1 and 3, and emits each
 * other string only when it is non-null, while readFrom requires tags 0 and 1 and treats the rest
 * as optional. Decoding the nested struct uses a static prototype, cache_tChargeCreate, which the
 * first readFrom creates and every instance shares afterwards. display prints all eleven fields
 * with labels in tag order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqBanbanChargeCreate extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TReqBanbanChargeCreate";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TReqBanbanChargeCreate";
	}
    /**
     * tChargeCreate starts null while the strings and classFeeEventID get non-null initial values;
     * the setter calls only restore what the initializers set.
     */
    public TReqBanbanChargeCreate()
    {
        setTChargeCreate(tChargeCreate);
        setUserName(userName);
        setCid(cid);
        setClassFeeEventID(classFeeEventID);
        setNoticeid(noticeid);
        setTagid(tagid);
        setTagName(tagName);
        setObjUserID(objUserID);
        setObjUserName(objUserName);
        setExtra(extra);
        setCName(cName);
    }
    /**
     * Takes every field in tag order with no checks, so null values pass straight through to the
     * fields.
     */
    public TReqBanbanChargeCreate(TReqPingPPChargeCreate tChargeCreate, String userName, String cid, short classFeeEventID, String noticeid, String tagid, String tagName, String objUserID, String objUserName, String extra, String cName)
    {
        setTChargeCreate(tChargeCreate);
        setUserName(userName);
        setCid(cid);
        setClassFeeEventID(classFeeEventID);
        setNoticeid(noticeid);
        setTagid(tagid);
        setTagName(tagName);
        setObjUserID(objUserID);
        setObjUserName(objUserName);
        setExtra(extra);
        setCName(cName);
    }
    public TReqPingPPChargeCreate getTChargeCreate()
    {
        return tChargeCreate;
    }
    public void setTChargeCreate(TReqPingPPChargeCreate tChargeCreate)
    {
        this.tChargeCreate = tChargeCreate;
    }
    public String getUserName()
    {
        return userName;
    }
    public void setUserName(String userName)
    {
        this.userName = userName;
    }
    public String getCid()
    {
        return cid;
    }
    public void setCid(String cid)
    {
        this.cid = cid;
    }
    public short getClassFeeEventID()
    {
        return classFeeEventID;
    }
    public void setClassFeeEventID(short classFeeEventID)
    {
        this.classFeeEventID = classFeeEventID;
    }
    public String getNoticeid()
    {
        return noticeid;
    }
    public void setNoticeid(String noticeid)
    {
        this.noticeid = noticeid;
    }
    public String getTagid()
    {
        return tagid;
    }
    public void setTagid(String tagid)
    {
        this.tagid = tagid;
    }
    public String getTagName()
    {
        return tagName;
    }
    public void setTagName(String tagName)
    {
        this.tagName = tagName;
    }
    public String getObjUserID()
    {
        return objUserID;
    }
    public void setObjUserID(String objUserID)
    {
        this.objUserID = objUserID;
    }
    public String getObjUserName()
    {
        return objUserName;
    }
    public void setObjUserName(String objUserName)
    {
        this.objUserName = objUserName;
    }
    public String getExtra()
    {
        return extra;
    }
    public void setExtra(String extra)
    {
        this.extra = extra;
    }
    public String getCName()
    {
        return cName;
    }
    public void setCName(String cName)
    {
        this.cName = cName;
    }
    /**
     * Compares all eleven fields with JceUtil.equals, the nested charge struct included; a null
     * argument gives false.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqBanbanChargeCreate t = (TReqBanbanChargeCreate) o;
        return (JceUtil.equals(tChargeCreate, t.tChargeCreate)) && (JceUtil.equals(userName, t.userName)) && (JceUtil.equals(cid, t.cid)) && (JceUtil.equals(classFeeEventID, t.classFeeEventID)) && (JceUtil.equals(noticeid, t.noticeid)) && (JceUtil.equals(tagid, t.tagid)) && (JceUtil.equals(tagName, t.tagName)) && (JceUtil.equals(objUserID, t.objUserID)) && (JceUtil.equals(objUserName, t.objUserName)) && (JceUtil.equals(extra, t.extra)) && (JceUtil.equals(cName, t.cName));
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
     * Shallow copy: the clone shares the same tChargeCreate object, so a change to that nested
     * struct through one copy shows through the other.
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

    /**
     * tChargeCreate and userName are written with no null check, and classFeeEventID, a primitive,
     * always has a value; a guarded string set to null is left out of the output, which matches
     * its optional read.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(tChargeCreate, 0);
        _os.write(userName, 1);
        if(cid != null)
            _os.write(cid, 2);
        _os.write(classFeeEventID, 3);
        if(noticeid != null)
            _os.write(noticeid, 4);
        if(tagid != null)
            _os.write(tagid, 5);
        if(tagName != null)
            _os.write(tagName, 6);
        if(objUserID != null)
            _os.write(objUserID, 7);
        if(objUserName != null)
            _os.write(objUserName, 8);
        if(extra != null)
            _os.write(extra, 9);
        if(cName != null)
            _os.write(cName, 10);
    }

    /**
     * The static prototype tells the stream which struct type to decode at tag 0; it is built on
     * the first call and reused by later reads.
     */
    public void readFrom(JceInputStream _is)
    {
        if(cache_tChargeCreate == null)
            cache_tChargeCreate = new TReqPingPPChargeCreate();
        setTChargeCreate((TReqPingPPChargeCreate) _is.read(cache_tChargeCreate, 0, true));
        setUserName(_is.readString(1, true));
        // Optional reads run from here to tag 10, so an absent tag does not fail the decode.
        setCid(_is.readString(2, false));
        // When tag 3 is absent the current classFeeEventID is passed back as the fallback, so a
        // freshly constructed instance keeps 0.
        setClassFeeEventID(_is.read(classFeeEventID, 3, false));
        setNoticeid(_is.readString(4, false));
        setTagid(_is.readString(5, false));
        setTagName(_is.readString(6, false));
        setObjUserID(_is.readString(7, false));
        setObjUserName(_is.readString(8, false));
        setExtra(_is.readString(9, false));
        setCName(_is.readString(10, false));
    }

    /**
     * Emits one labeled entry per field in tag order, with the nested struct rendered by
     * JceDisplayer at the given _level.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tChargeCreate, "tChargeCreate");
        _ds.display(userName, "userName");
        _ds.display(cid, "cid");
        _ds.display(classFeeEventID, "classFeeEventID");
        _ds.display(noticeid, "noticeid");
        _ds.display(tagid, "tagid");
        _ds.display(tagName, "tagName");
        _ds.display(objUserID, "objUserID");
        _ds.display(objUserName, "objUserName");
        _ds.display(extra, "extra");
        _ds.display(cName, "cName");
    }
    /**
     * Static and set lazily by readFrom; it is used only inside readFrom as a type template for
     * decoding.
     */
    static TReqPingPPChargeCreate cache_tChargeCreate;
    /**
     * Only field that starts null; readFrom replaces it from required tag 0.
     */
    public TReqPingPPChargeCreate tChargeCreate = null;
    public String userName = "";
    public String cid = "";
    public short classFeeEventID = 0;
    public String noticeid = "";
    public String tagid = "";
    public String tagName = "";
    public String objUserID = "";
    public String objUserName = "";
    public String extra = "";
    public String cName = "";
}
