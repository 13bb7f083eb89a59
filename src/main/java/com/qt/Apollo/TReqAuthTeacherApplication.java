/*
 * Packs an id, an audit status and a description into the JCE tagged format under tags 0, 1 and 2,
 * and unpacks them from the same tags. All three tags are required when reading, and writeTo
 * writes all three without any null check. display prints them as labeled text.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqAuthTeacherApplication extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TReqAuthTeacherApplication";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TReqAuthTeacherApplication";
	}
    /**
     * The initializers have already set these defaults, so the setter calls store the same values
     * again.
     */
    public TReqAuthTeacherApplication()
    {
        setId(id);
        setAuditstatus(auditstatus);
        setDesc(desc);
    }
    public TReqAuthTeacherApplication(int id, short auditstatus, String desc)
    {
        setId(id);
        setAuditstatus(auditstatus);
        setDesc(desc);
    }
    public int getId()
    {
        return id;
    }
    public void setId(int id)
    {
        this.id = id;
    }
    public short getAuditstatus()
    {
        return auditstatus;
    }
    public void setAuditstatus(short auditstatus)
    {
        this.auditstatus = auditstatus;
    }
    public String getDesc()
    {
        return desc;
    }
    public void setDesc(String desc)
    {
        this.desc = desc;
    }
    /**
     * Equal when id, auditstatus and desc each match under JceUtil.equals; a null argument gives
     * false.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqAuthTeacherApplication t = (TReqAuthTeacherApplication) o;
        return (JceUtil.equals(id, t.id)) && (JceUtil.equals(auditstatus, t.auditstatus)) && (JceUtil.equals(desc, t.desc));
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

    public void writeTo(JceOutputStream _os)
    {
        _os.write(id, 0);
        _os.write(auditstatus, 1);
        _os.write(desc, 2);
    }

    /**
     * Each int and short read passes the current field value as a default, but the required flag
     * makes a missing tag fail the decode instead of falling back.
     */
    public void readFrom(JceInputStream _is)
    {
        setId(_is.read(id, 0, true));
        setAuditstatus(_is.read(auditstatus, 1, true));
        setDesc(_is.readString(2, true));
    }

    /**
     * Appends the three fields with their labels to _os, indented by _level.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(auditstatus, "auditstatus");
        _ds.display(desc, "desc");
    }
    public int id = 0;
    public short auditstatus = 0;
    public String desc = "";
}
