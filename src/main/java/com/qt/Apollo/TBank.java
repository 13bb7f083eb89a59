/*
 * Holds one bank as a Jce struct of three fields: an int id plus name and logo strings. writeTo
 * encodes them under tags 0 to 2, and readFrom decodes them in the same order through the setters.
 * display appends the fields by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One bank of the bank list (TRespGetBankList.vBank): its code, name and logo.
 */
public final class TBank extends JceStruct implements Cloneable
{
    /**
     * An int under tag 0, while the other two fields are strings. All three default to zero or
     * empty.
     */
    public int id = 0;

    public String name = "";

    public String logo = "";

    public String className()
    {
        return "Apollo.TBank";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TBank";
    }
    /**
     * Routes the defaults through the setters, so the no-argument and full constructors set the
     * fields the same way.
     */
    public TBank()
    {
        setId(this.id);
        setName(this.name);
        setLogo(this.logo);
    }
    public TBank(int id, String name, String logo)
    {
        setId(id);
        setName(name);
        setLogo(logo);
    }
    public int getId()
    {
        return this.id;
    }
    public void setId(int id)
    {
        this.id = id;
    }

    public String getName()
    {
        return this.name;
    }
    public void setName(String name)
    {
        this.name = name;
    }

    public String getLogo()
    {
        return this.logo;
    }
    public void setLogo(String logo)
    {
        this.logo = logo;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TBank t = (TBank) o;
        // Two banks are equal only when id, name and logo all match.
        return (JceUtil.equals(this.id, t.id)) && (JceUtil.equals(this.name, t.name)) && (JceUtil.equals(this.logo, t.logo));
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
    public void writeTo(JceOutputStream _os)
    {
        // Tags 0 to 2 must agree with readFrom in both number and type.
        _os.write(this.id, 0);
        _os.write(this.name, 1);
        _os.write(this.logo, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // this.id picks the int overload of read, and each tag is read as required.
        setId(_is.read(this.id, 0, true));
        setName(_is.readString(1, true));
        setLogo(_is.readString(2, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.name, "name");
        _ds.display(this.logo, "logo");
    }
}
