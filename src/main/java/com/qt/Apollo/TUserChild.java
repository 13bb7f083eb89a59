/*
 * Models a five-field child record as a JCE struct. writeTo encodes studentid, role, main, name
 * and username under tags 0 to 4, in field order, and readFrom decodes the same tags, each marked
 * required. equals compares the same five fields, and display renders them as labelled text. Both
 * constructors and readFrom fill the public fields through the setters. A change to one field
 * therefore has to be repeated in the field list, both constructors, equals, writeTo, readFrom and
 * display.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TUserChild extends JceStruct implements Cloneable
{

    public String className()
    {
        return "Apollo.TUserChild";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TUserChild";
    }

    public TUserChild()
    {
        // Field initializers run before this body, so these calls store the defaults back
        // unchanged: empty strings and a main of 0.
        setStudentid(studentid);
        setRole(role);
        setMain(main);
        setName(name);
        setUsername(username);
    }

    /**
     * Takes the fields in tag order; strings are stored as given, null included.
     */
    public TUserChild(String studentid, String role, short main, String name, String username)
    {
        setStudentid(studentid);
        setRole(role);
        setMain(main);
        setName(name);
        setUsername(username);
    }


    public String getStudentid()
    {
        return studentid;
    }

    public void setStudentid(String studentid)
    {
        this.studentid = studentid;
    }

    public String getRole()
    {
        return role;
    }

    public void setRole(String role)
    {
        this.role = role;
    }

    public short getMain()
    {
        return main;
    }

    public void setMain(short main)
    {
        this.main = main;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TUserChild t = (TUserChild) o;
        // Checks the five fields in tag order through JceUtil.equals overloads; && stops at the
        // first field that differs.
        return ((JceUtil.equals(this.studentid, t.studentid)) &&
                (JceUtil.equals(this.role, t.role)) &&
                (JceUtil.equals(this.main, t.main)) &&
                (JceUtil.equals(this.name, t.name)) &&
                (JceUtil.equals(this.username, t.username)));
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
            // Delegates to super.clone(); the result is cast by callers, since the return type is
            // Object.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // The assert only fires when assertions are enabled; otherwise the catch falls through
            // and null is returned.
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // The tag numbers written here are the wire contract with readFrom; changing one breaks
        // decoding of data written with the old tag.
        _os.write(studentid, 0);
        _os.write(role, 1);
        _os.write(main, 2);
        _os.write(name, 3);
        _os.write(username, 4);
    }

    public void readFrom(JceInputStream _is)
    {
        setStudentid(_is.readString(0, true));
        setRole(_is.readString(1, true));
        // Passing the current main value makes the short overload of read apply to tag 2.
        setMain(_is.read(main, 2, true));
        setName(_is.readString(3, true));
        setUsername(_is.readString(4, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        // Appends each field with its label to _os, at nesting level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(studentid, "studentid");
        _ds.display(role, "role");
        _ds.display(main, "main");
        _ds.display(name, "name");
        _ds.display(username, "username");
    }

    public String studentid = "";
    public String role = "";
    /**
     * main is a short and travels as a short at tag 2; it starts at 0.
     */
    public short main = (short)0;
    public String name = "";
    public String username = "";
}
