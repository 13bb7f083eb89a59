/*
 * Carries a group record (ids gid and sid, name, creator, type, category, state, creation and
 * update times, a deleted marker and ostype) as a JCE struct for tagged binary transfer. writeTo
 * writes the eleven fields under tags 0 to 10 in declaration order, and readFrom reads the same
 * tags back, each as required, so the field list, both methods and display must be kept in step.
 * Eight fields are 32-bit ints, the two timestamps are 64-bit longs, and name and creater are
 * strings. equals compares every field pair through JceUtil, and clone returns a field-by-field
 * copy.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TCoSchoolGroup extends JceStruct implements Cloneable {

    public int gid = 0;

    public int sid = 0;

    public String name = "";

    public String creater = "";

    public int type = 0;

    public int category = 0;

    public int state = 0;

    /**
     * A long, so tag 7 is written and read with the 64-bit overloads, as is updatetime at tag 8.
     */
    public long creationtime = 0L;

    public long updatetime = 0L;

    /**
     * An int rather than a boolean, so tag 9 carries a number that readers compare as an int.
     */
    public int deleted = 0;

    public int ostype = 0;

    /**
     * Passes each declared default back through its setter, so ints and longs start at 0 and
     * strings start empty.
     */
    public TCoSchoolGroup() {
        this.setGid(this.gid);
        this.setSid(this.sid);
        this.setName(this.name);
        this.setCreater(this.creater);
        this.setType(this.type);
        this.setCategory(this.category);
        this.setState(this.state);
        this.setCreationtime(this.creationtime);
        this.setUpdatetime(this.updatetime);
        this.setDeleted(this.deleted);
        this.setOstype(this.ostype);
    }

    /**
     * Parameters follow tag order, gid at 0 through ostype at 10; several are adjacent ints, so
     * swapping two arguments still compiles.
     */
    public TCoSchoolGroup(int gid, int sid, String name, String creater,
            int type, int category, int state, long creationtime,
            long updatetime, int deleted, int ostype) {
        this.setGid(gid);
        this.setSid(sid);
        this.setName(name);
        this.setCreater(creater);
        this.setType(type);
        this.setCategory(category);
        this.setState(state);
        this.setCreationtime(creationtime);
        this.setUpdatetime(updatetime);
        this.setDeleted(deleted);
        this.setOstype(ostype);
    }

    public int getGid() {
        return this.gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getSid() {
        return this.sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreater() {
        return this.creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCategory() {
        return this.category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getCreationtime() {
        return this.creationtime;
    }

    public void setCreationtime(long creationtime) {
        this.creationtime = creationtime;
    }

    public long getUpdatetime() {
        return this.updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public int getDeleted() {
        return this.deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getOstype() {
        return this.ostype;
    }

    public void setOstype(int ostype) {
        this.ostype = ostype;
    }

    /**
     * Returns false for null; otherwise all eleven fields must match under JceUtil.equals, checked
     * in tag order and stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (o == null)
            return false;

        TCoSchoolGroup t = (TCoSchoolGroup) o;
        return (JceUtil.equals(this.gid, t.gid)
                && JceUtil.equals(this.sid, t.sid)
                && JceUtil.equals(this.name, t.name)
                && JceUtil.equals(this.creater, t.creater)
                && JceUtil.equals(this.type, t.type)
                && JceUtil.equals(this.category, t.category)
                && JceUtil.equals(this.state, t.state)
                && JceUtil.equals(this.creationtime, t.creationtime)
                && JceUtil.equals(this.updatetime, t.updatetime)
                && JceUtil.equals(this.deleted, t.deleted) && JceUtil.equals(
                this.ostype, t.ostype));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone copies each field value; the only references are the immutable name and creater
     * strings, so the copy can be changed without touching the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // should not happen
        }
        return o;
    }

    /**
     * The tag numbers 0 to 10 are the wire contract shared with readFrom; a new field needs the
     * next free tag, 11, in both methods.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.gid, 0);
        _os.write(this.sid, 1);
        _os.write(this.name, 2);
        _os.write(this.creater, 3);
        _os.write(this.type, 4);
        _os.write(this.category, 5);
        _os.write(this.state, 6);
        _os.write(this.creationtime, 7);
        _os.write(this.updatetime, 8);
        _os.write(this.deleted, 9);
        _os.write(this.ostype, 10);
    }

    public void readFrom(JceInputStream _is) {
        // Passing the current int value picks the 32-bit read overload, and true marks the tag as
        // required.
        this.setGid(_is.read(this.gid, 0, true));
        this.setSid(_is.read(this.sid, 1, true));
        this.setName(_is.readString(2, true));
        this.setCreater(_is.readString(3, true));
        this.setType(_is.read(this.type, 4, true));
        this.setCategory(_is.read(this.category, 5, true));
        this.setState(_is.read(this.state, 6, true));
        // Here the long field selects the 64-bit overload for tags 7 and 8.
        this.setCreationtime(_is.read(this.creationtime, 7, true));
        this.setUpdatetime(_is.read(this.updatetime, 8, true));
        this.setDeleted(_is.read(this.deleted, 9, true));
        this.setOstype(_is.read(this.ostype, 10, true));
    }

    /**
     * Appends all eleven fields with their labels in tag order, at the nesting depth given by
     * _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gid, "gid");
        _ds.display(this.sid, "sid");
        _ds.display(this.name, "name");
        _ds.display(this.creater, "creater");
        _ds.display(this.type, "type");
        _ds.display(this.category, "category");
        _ds.display(this.state, "state");
        _ds.display(this.creationtime, "creationtime");
        _ds.display(this.updatetime, "updatetime");
        _ds.display(this.deleted, "deleted");
        _ds.display(this.ostype, "ostype");
    }

    /**
     * Short name without the com.qt prefix; fullClassName returns the package-qualified form.
     */
    public String className() {
        return "Apollo.TCoSchoolGroup";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TCoSchoolGroup";
    }
}
