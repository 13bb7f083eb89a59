/*
 * Holds a sender's id, name, photo, identity, address and city as a JCE struct. writeTo puts the
 * fields under tags 0 to 5, and readFrom reads the same tags back through the setters. On both
 * sides only city is optional. equals compares all six fields, and display prints them labelled.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TZoneSenderObject extends JceStruct implements Cloneable
{


    public String className()
    {
        return "Apollo.TZoneSenderObject";
    }


    public String fullClassName()
    {
        return "com.qt.Apollo.TZoneSenderObject";
    }

    /**
     * Routes each field initializer through its setter, leaving empty strings and identity 0.
     */
    public TZoneSenderObject()
    {
        this.setSenderId(this.senderId);
        this.setSenderName(this.senderName);
        this.setPhoto(this.photo);
        this.setIdentity(this.identity);
        this.setAddress(this.address);
        this.setCity(this.city);
    }
    public TZoneSenderObject(String senderId, String senderName, String photo, int identity, String address, String city)
    {
        this.setSenderId(senderId);
        this.setSenderName(senderName);
        this.setPhoto(photo);
        this.setIdentity(identity);
        this.setAddress(address);
        this.setCity(city);
    }

    public String getSenderId()
    {
        return senderId;
    }

    public void setSenderId(String senderId)
    {
        this.senderId = senderId;
    }

    public String getSenderName()
    {
        return senderName;
    }

    public void setSenderName(String senderName)
    {
        this.senderName = senderName;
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

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    /**
     * A null argument gives false, and an argument of a different class makes the cast throw
     * ClassCastException.
     */
    public boolean equals(Object o)
    {
        if (o == null) 
            return false;
        TZoneSenderObject t = (TZoneSenderObject) o;
        return (JceUtil.equals(this.senderId, t.senderId))
            && (JceUtil.equals(this.senderName, t.senderName))
            && (JceUtil.equals(this.photo, t.photo))
            && (JceUtil.equals(this.identity, t.identity))
            && (JceUtil.equals(this.address, t.address))
            && (JceUtil.equals(this.city, t.city))
        ;
    } 
    
    /**
     * Prints a stack trace on every call and returns 0, so all instances hash alike, which still
     * agrees with equals.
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
     * The catch branch is not expected to run because Cloneable is declared; if it did with
     * assertions off, the result would be null.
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
     * Tags 0 to 4 are written without a null check. Only city at tag 5 is skipped when null, which
     * matches readFrom treating only tag 5 as optional.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(senderId, 0);
        _os.write(senderName, 1);
        _os.write(photo, 2);
        _os.write(identity, 3);
        _os.write(address, 4);
        if(null != city)
        {
            _os.write(city, 5);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // Tags 0 to 4 are marked required, so the stream must carry each of them.
        this.setSenderId(_is.readString(0, true));
        this.setSenderName(_is.readString(1, true));
        this.setPhoto(_is.readString(2, true));
        // The current identity is passed as the default and selects the int overload.
        this.setIdentity(_is.read(identity, 3, true));
        this.setAddress(_is.readString(4, true));
        this.setCity(_is.readString(5, false));
    }

    /**
     * Appends each field with its label at the given nesting level, in tag order.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(senderId, "senderId");
        _ds.display(senderName, "senderName");
        _ds.display(photo, "photo");
        _ds.display(identity, "identity");
        _ds.display(address, "address");
        _ds.display(city, "city");
    }
    
 
    public String senderId = "";
    public String senderName = "";
    public String photo = "";
    public int identity = 0;
    public String address = "";
    public String city = "";

}
