/*
 * Holds one child record of three strings and turns it into and back from JCE tagged binary form.
 * writeTo puts sid, name and icon under tags 0, 1 and 2. readFrom reads those same tags back
 * through the setters. display prints the fields as indented text for logging. clone gives a
 * shallow copy, so the copy shares the string objects.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 孩子数据
 */
public final class TChild extends JceStruct implements Cloneable {

    /**
     * 学校id
     */
    public String sid;
    /**
     * 孩子名字
     */
    public String name;
    /**
     * 图标
     */
    public String icon;

    /**
     * Fields start as empty strings, not null. writeTo hands all three to the stream with no null
     * check, so keep them non-null.
     */
    public TChild() {
        this.sid = "";
        this.name = "";
        this.icon = "";
    }

    public String className() {
        return "Apollo.TChild";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TChild";
    }

    /**
     * Stores the given references as they are, with no null check, so callers must pass non-null
     * strings before writeTo is called.
     */
    public TChild(String sid, String name, String icon) {
        this.sid = sid;
        this.name = name;
        this.icon = icon;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Two children are equal when sid, name and icon all match through JceUtil.equals. A null
     * argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TChild t = (TChild) o;
        return true
                && JceUtil.equals(this.sid, t.sid)
                && JceUtil.equals(this.name, t.name)
                && JceUtil.equals(this.icon, t.icon);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    /**
     * The tag numbers here must match readFrom one to one. For example, a sid of "a" goes out
     * under tag 0 and comes back only through readString(0, true).
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.sid, 0);
        _os.write(this.name, 1);
        _os.write(this.icon, 2);
    }

    /**
     * All three tags are read as required. Input that lacks tag 0, 1 or 2 is treated as a decode
     * error rather than leaving the empty default.
     */
    public void readFrom(JceInputStream _is) {
        this.setSid(_is.readString(0, true));
        this.setName(_is.readString(1, true));
        this.setIcon(_is.readString(2, true));
    }

    /**
     * Appends each field with its name at indent level _level, in the same order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sid, "sid");
        _ds.display(this.name, "name");
        _ds.display(this.icon, "icon");
    }
}
