/*
 * Models one zone record as a JCE struct: an index and type, optional nested zone, comment and
 * message structs, and a title. writeTo encodes the fields under tags 0 to 5, and readFrom decodes
 * the same tags through the setters, so the two methods must keep matching tag numbers and types.
 * Nested structs are decoded against static prototype fields shared by every instance. display
 * renders the fields as labelled text.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TZoneRecord extends JceStruct implements Cloneable
{


    public String className()
    {
        return "Apollo.TZoneRecord";
    }


    public String fullClassName()
    {
        return "com.qt.Apollo.TZoneRecord";
    }

    /**
     * Passes each field's own initializer back through its setter, so a new record keeps index 0,
     * type 0, an empty title and null nested structs.
     */
    public TZoneRecord()
    {
        this.setIndex(this.index);
        this.setType(this.type);
        this.setZone(this.zone);
        this.setComment(this.comment);
        this.setMsg(this.msg);
        this.setTitle(this.title);
    }
    public TZoneRecord(long index, int type, TZoneObject zone, TZoneComment comment, TZoneMsg msg, String title)
    {
        this.setIndex(index);
        this.setType(type);
        this.setZone(zone);
        this.setComment(comment);
        this.setMsg(msg);
        this.setTitle(title);
    }

    public long getIndex()
    {
        return index;
    }

    public void setIndex(long index)
    {
        this.index = index;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public TZoneObject getZone()
    {
        return zone;
    }

    public void setZone(TZoneObject zone)
    {
        this.zone = zone;
    }

    public TZoneComment getComment()
    {
        return comment;
    }

    public void setComment(TZoneComment comment)
    {
        this.comment = comment;
    }

    public TZoneMsg getMsg()
    {
        return msg;
    }

    public void setMsg(TZoneMsg msg)
    {
        this.msg = msg;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * Compares all six fields with JceUtil.equals. A null argument gives false, and an argument of
     * any other class makes the cast throw ClassCastException.
     */
    public boolean equals(Object o)
    {
        if (o == null) 
            return false;
        TZoneRecord t = (TZoneRecord) o;
        return (JceUtil.equals(this.index, t.index))
            && (JceUtil.equals(this.type, t.type))
            && (JceUtil.equals(this.zone, t.zone))
            && (JceUtil.equals(this.comment, t.comment))
            && (JceUtil.equals(this.msg, t.msg))
            && (JceUtil.equals(this.title, t.title))
        ;
    } 
    
    /**
     * Every call prints the stack trace of a freshly thrown exception and returns 0, so all
     * records share one hash value, which still agrees with equals.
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
     * Cloneable is declared, so the catch branch is not expected to run; if it ran with assertions
     * off, null would be returned.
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
     * Tags 0 and 1 are always written, while tags 2 to 5 are skipped when their field is null. The
     * empty-string default for title is not null, so it is still written.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(index, 0);
        _os.write(type, 1);
        if(null != zone)
        {
            _os.write(zone, 2);
        }
        if(null != comment)
        {
            _os.write(comment, 3);
        }
        if(null != msg)
        {
            _os.write(msg, 4);
        }
        if(null != title)
        {
            _os.write(title, 5);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // Tags 0 and 1 are required. The current field value is passed as the default and picks
        // the numeric overload.
        this.setIndex(_is.read(index, 0, true));
        this.setType(_is.read(type, 1, true));
        // The prototype is created on the first decode and then reused by every later readFrom on
        // any instance.
        if (null == cache_zone) {
            cache_zone = new TZoneObject();
        }
        this.setZone((TZoneObject) _is.read(cache_zone, 2, false));
        if (null == cache_comment) {
            cache_comment = new TZoneComment();
        }
        this.setComment((TZoneComment) _is.read(cache_comment, 3, false));
        if (null == cache_msg) {
            cache_msg = new TZoneMsg();
        }
        this.setMsg((TZoneMsg) _is.read(cache_msg, 4, false));
        // Title is optional, so a stream without tag 5 does not fail here.
        this.setTitle(_is.readString(5, false));
    }

    /**
     * Appends each field with its label at the given nesting level, in tag order.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(index, "index");
        _ds.display(type, "type");
        _ds.display(zone, "zone");
        _ds.display(comment, "comment");
        _ds.display(msg, "msg");
        _ds.display(title, "title");
    }
    
    /**
     * Shared decode prototypes for tags 2 to 4, filled in lazily by readFrom.
     */
    static TZoneComment cache_comment;
    static TZoneMsg cache_msg;
    static TZoneObject cache_zone;
 
    public long index = 0;
    public int type = 0;
    public TZoneObject zone = null;
    public TZoneComment comment = null;
    public TZoneMsg msg = null;
    public String title = "";

}
