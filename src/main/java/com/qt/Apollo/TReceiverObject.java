/*
 * Carries a receiver record of an integer type, an object id and a uid, and converts it to and
 * from JCE tagged binary form. writeTo emits iType at tag 0, objectId at tag 1 and uid at tag 2
 * only when uid is non-null. readFrom reads the same tags in order, with uid read as optional.
 * display and equals cover all three fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReceiverObject extends JceStruct implements Cloneable
{


    public int iType = 0;


    public String objectId = "";


    public String uid = "";

    public String className()
    {
        return "Apollo.TReceiverObject";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReceiverObject";
    }
    public TReceiverObject ()
    {
        setIType(this.iType);
        setObjectId(this.objectId);
        setUid(this.uid);
    }
    public TReceiverObject (int iType,String objectId,String uid)
    {
        setIType(iType);
        setObjectId(objectId);
        setUid(uid);
    }
    public int getIType()
    {
        return this.iType;
    }
    public void setIType(int iType)
    {
        this.iType = iType;
    }

    public String getObjectId()
    {
        return this.objectId;
    }
    public void setObjectId(String objectId)
    {
        this.objectId = objectId;
    }

    public String getUid()
    {
        return this.uid;
    }
    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReceiverObject t = (TReceiverObject) o;
        return (JceUtil.equals(this.iType, t.iType)) && (JceUtil.equals(this.objectId, t.objectId)) && (JceUtil.equals(this.uid, t.uid));
    }
    /**
     * Prints the stack trace of a newly made exception and returns 0 for every instance.
     */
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
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iType, 0);
        _os.write(this.objectId, 1);
        // uid is the optional field: a null uid is omitted, so new TReceiverObject(1, "x", null)
        // writes only tags 0 and 1.
        if (this.uid != null) {
            _os.write(this.uid, 2);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // Passing this.iType selects the int overload of read for tag 0.
        setIType(_is.read(this.iType, 0, true));
        setObjectId(_is.readString(1, true));
        setUid(_is.readString(2, false));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.objectId, "objectId");
        _ds.display(this.uid, "uid");
    }
}
