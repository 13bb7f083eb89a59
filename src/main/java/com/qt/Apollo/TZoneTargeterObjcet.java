/*
 * Holds a target's tuid, tName, photo, identity and address as a JCE struct. writeTo encodes them
 * under tags 0 to 4, and readFrom decodes the same tags through the setters. Address is the only
 * optional tag. equals compares all five fields, and display prints them labelled.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TZoneTargeterObjcet extends JceStruct implements Cloneable
{


    public String className()
    {
        return "Apollo.TZoneTargeterObjcet";
    }


    public String fullClassName()
    {
        return "com.qt.Apollo.TZoneTargeterObjcet";
    }

    /**
     * Passes each initializer through its setter, so a new instance has empty strings and identity
     * 0.
     */
    public TZoneTargeterObjcet()
    {
        this.setTuid(this.tuid);
        this.setTName(this.tName);
        this.setPhoto(this.photo);
        this.setIdentity(this.identity);
        this.setAddress(this.address);
    }
    public TZoneTargeterObjcet(String tuid, String tName, String photo, int identity, String address)
    {
        this.setTuid(tuid);
        this.setTName(tName);
        this.setPhoto(photo);
        this.setIdentity(identity);
        this.setAddress(address);
    }

    public String getTuid()
    {
        return tuid;
    }

    public void setTuid(String tuid)
    {
        this.tuid = tuid;
    }

    public String getTName()
    {
        return tName;
    }

    public void setTName(String tName)
    {
        this.tName = tName;
    }

    public String getPhoto()
    {
        return photo;
    }

    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    public int getIdentity()
    {
        return identity;
    }

    public void setIdentity(int identity)
    {
        this.identity = identity;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    /**
     * A null argument gives false, and an argument of another class makes the cast throw
     * ClassCastException.
     */
    public boolean equals(Object o)
    {
        if (o == null) 
            return false;
        TZoneTargeterObjcet t = (TZoneTargeterObjcet) o;
        return (JceUtil.equals(this.tuid, t.tuid))
            && (JceUtil.equals(this.tName, t.tName))
            && (JceUtil.equals(this.photo, t.photo))
            && (JceUtil.equals(this.identity, t.identity))
            && (JceUtil.equals(this.address, t.address))
        ;
    } 
    
    /**
     * Returns 0 for every instance after printing a stack trace, which keeps it consistent with
     * equals.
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
    
    /**
     * With Cloneable declared, the catch is not expected to run; if it did with assertions off,
     * null would come back.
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
     * Tags 0 to 3 are written without a check. Only address at tag 4 is skipped when null.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(tuid, 0);
        _os.write(tName, 1);
        _os.write(photo, 2);
        _os.write(identity, 3);
        if(null != address)
        {
            _os.write(address, 4);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // Tags 0 to 3 are required, while tag 4 may be absent from the stream. Identity passes its
        // current value as the default.
        this.setTuid(_is.readString(0, true));
        this.setTName(_is.readString(1, true));
        this.setPhoto(_is.readString(2, true));
        this.setIdentity(_is.read(identity, 3, true));
        this.setAddress(_is.readString(4, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tuid, "tuid");
        _ds.display(tName, "tName");
        _ds.display(photo, "photo");
        _ds.display(identity, "identity");
        _ds.display(address, "address");
    }
    
 
    public String tuid = "";
    public String tName = "";
    public String photo = "";
    public int identity = 0;
    public String address = "";

}
