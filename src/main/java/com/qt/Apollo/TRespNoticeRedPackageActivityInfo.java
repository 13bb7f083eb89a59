/*
 * Describes a red-package activity as six strings sent as a JCE struct under tags 0 to 5. writeTo
 * writes every tag without null checks, and readFrom requires every tag, so both sides expect all
 * six strings to be present. display prints the strings with their field names.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespNoticeRedPackageActivityInfo extends JceStruct implements Cloneable
{

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespNoticeRedPackageActivityInfo";
    }

    /**
     * Every string starts empty; the setter calls reassign the same empty values.
     */
    public TRespNoticeRedPackageActivityInfo()
    {
        id = "";
        redname = "";
        sccuesscontext = "";
        fialcontext = "";
        logo = "";
        pic = "";
        setId(id);
        setRedname(redname);
        setSccuesscontext(sccuesscontext);
        setFialcontext(fialcontext);
        setLogo(logo);
        setPic(pic);
    }

    /**
     * Defaults are set and then replaced by the arguments as given, so a null argument is stored
     * as null rather than left empty.
     */
    public TRespNoticeRedPackageActivityInfo(String id, String redname, String sccuesscontext, String fialcontext, String logo, String pic)
    {
        this.id = "";
        this.redname = "";
        this.sccuesscontext = "";
        this.fialcontext = "";
        this.logo = "";
        this.pic = "";
        setId(id);
        setRedname(redname);
        setSccuesscontext(sccuesscontext);
        setFialcontext(fialcontext);
        setLogo(logo);
        setPic(pic);
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getRedname()
    {
        return redname;
    }

    public void setRedname(String redname)
    {
        this.redname = redname;
    }

    public String getSccuesscontext()
    {
        return sccuesscontext;
    }

    public void setSccuesscontext(String sccuesscontext)
    {
        this.sccuesscontext = sccuesscontext;
    }

    public String getFialcontext()
    {
        return fialcontext;
    }

    public void setFialcontext(String fialcontext)
    {
        this.fialcontext = fialcontext;
    }

    public String getLogo()
    {
        return logo;
    }

    public void setLogo(String logo)
    {
        this.logo = logo;
    }

    public String getPic()
    {
        return pic;
    }

    public void setPic(String pic)
    {
        this.pic = pic;
    }

    /**
     * Compares all six strings through JceUtil.equals; a non-null argument of another class makes
     * the cast throw ClassCastException.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TRespNoticeRedPackageActivityInfo t = (TRespNoticeRedPackageActivityInfo)o;
        return JceUtil.equals(id, t.id) && JceUtil.equals(redname, t.redname) && JceUtil.equals(sccuesscontext, t.sccuesscontext) && JceUtil.equals(fialcontext, t.fialcontext) && JceUtil.equals(logo, t.logo) && JceUtil.equals(pic, t.pic);
    }

    /**
     * Always prints a stack trace and returns 0, so all instances hash alike.
     */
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
     * Object.clone copies the six string references; strings are immutable, so the copy can be
     * changed through its setters without affecting the original.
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
     * Tags 0 to 5 are written in field order, with no null check on any of them, unlike the
     * optional strings in TRespLoginRegister. readFrom reads the same tags in the same order.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(id, 0);
        _os.write(redname, 1);
        _os.write(sccuesscontext, 2);
        _os.write(fialcontext, 3);
        _os.write(logo, 4);
        _os.write(pic, 5);
    }


    /**
     * Every readString call passes true, so each of the six tags is marked required.
     */
    public void readFrom(JceInputStream _is)
    {
        setId(_is.readString(0, true));
        setRedname(_is.readString(1, true));
        setSccuesscontext(_is.readString(2, true));
        setFialcontext(_is.readString(3, true));
        setLogo(_is.readString(4, true));
        setPic(_is.readString(5, true));
    }


    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(redname, "redname");
        _ds.display(sccuesscontext, "sccuesscontext");
        _ds.display(fialcontext, "fialcontext");
        _ds.display(logo, "logo");
        _ds.display(pic, "pic");
    }


    public String className()
    {
        return "Apollo.TRespNoticeRedPackageActivityInfo";
    }

    /**
     * The display labels are separate string literals, so renaming a field leaves its displayed
     * label unchanged unless display is updated too.
     */
    public String id;
    public String redname;
    public String sccuesscontext;
    public String fialcontext;
    public String logo;
    public String pic;
}
