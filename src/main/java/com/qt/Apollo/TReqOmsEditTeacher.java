/*
 * Carries a teacher edit request, the strings uid and name plus a list vItem of
 * TEditTeacherClassItem, as a JCE struct. writeTo puts the fields on a tagged stream under tags 0
 * to 2. readFrom takes them back under the same tags, handing the reader a static one-element
 * template list so it can build the list's elements. display prints the three fields by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqOmsEditTeacher extends JceStruct
    implements Cloneable
{
    public String className()
    {
        return "Apollo.TReqOmsEditTeacher";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqOmsEditTeacher";
    }

    public TReqOmsEditTeacher()
    {
        // vItem is still null here, so a default-built request has no list until one is set or
        // read.
        setUid(this.uid);
        setName(this.name);
        setVItem(this.vItem);
    }

    public TReqOmsEditTeacher(String uid, String name, ArrayList<TEditTeacherClassItem> vItem)
    {
        setUid(uid);
        setName(name);
        setVItem(vItem);
    }

    public String getUid()
    {
        return this.uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public ArrayList<TEditTeacherClassItem> getVItem()
    {
        return this.vItem;
    }

    public void setVItem(ArrayList<TEditTeacherClassItem> vItem)
    {
        this.vItem = vItem;
    }

    public boolean equals(Object o)
    {
        if (o == null) {
            return false;
        }
        TReqOmsEditTeacher t = (TReqOmsEditTeacher)o;
        return (
                (JceUtil.equals(this.uid, t.uid)) && 
                (JceUtil.equals(this.name, t.name)) && 
                (JceUtil.equals(this.vItem, t.vItem)));
    }

    /**
     * Always returns 0, and prints a stack trace on each call.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }return 0;
    }

    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // This only fires with assertions enabled; otherwise null is returned.
            assert (false);
        }
        return o;
    }

    /**
     * Tag numbers must stay paired with readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        _os.write(this.name, 1);
        _os.write(this.vItem, 2);
    }

    /**
     * The template is shared by all instances and created lazily by readFrom; its single element
     * gives the element type to decode.
     */
    static ArrayList<TEditTeacherClassItem> cache_vItem;

    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setName(_is.readString(1, true));
        // Only the first readFrom builds the template.
        if (cache_vItem == null) {
            cache_vItem = new ArrayList();
            TEditTeacherClassItem _elem = new TEditTeacherClassItem();
            cache_vItem.add(_elem);
        }
        setVItem((ArrayList)_is.read(cache_vItem, 2, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.name, "name");
        _ds.display(this.vItem, "vItem");
    }

    public String uid = "";

    public String name = "";

    public ArrayList<TEditTeacherClassItem> vItem = null;
}
