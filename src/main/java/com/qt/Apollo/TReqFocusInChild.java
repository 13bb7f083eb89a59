/*
 * Request message holding two strings, childid and role, encoded as required JCE tags 0 and 1.
 * writeTo and readFrom must keep these tags in step. equals, clone and display cover both fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqFocusInChild extends JceStruct implements Cloneable
{
    public String className() {
        return "Apollo.TReqFocusInChild";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqFocusInChild";
    }

    /**
     * Field initializers have already set both strings to empty, so the setters keep them empty.
     */
    public TReqFocusInChild(){
        setChildid(this.childid);
        setRole(this.role);
    }

    public TReqFocusInChild(String childid, String role) {
        setChildid(childid);
        setRole(role);
    }

    public String childid = "";
    public String getChildid() {
        return childid;
    }
    public void setChildid(String childid) {
        this.childid = childid;
    }

    public String role = "";
    public String getRole() {
        return role;
    }
    public void setRole(String role) {
        this.role = role;
    }


    /**
     * Both strings are compared with JceUtil.equals; a null argument returns false.
     */
    public boolean equals(Object myObj) {
        if (null == myObj) {
            return false;
        }        
        TReqFocusInChild myClass = (TReqFocusInChild) myObj;
        return (
            JceUtil.equals(this.childid, myClass.childid) &&
            JceUtil.equals(this.role, myClass.role) 
        );
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Cloneable is implemented, so the catch branch should not run; the clone carries the same two
     * String references.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    /**
     * childid goes under tag 0 and role under tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(childid, 0);
        _os.write(role, 1);
    }

    /**
     * Both tags are required, so a stream lacking either one fails to decode.
     */
    public void readFrom(JceInputStream _is) {
        this.setChildid(_is.readString(0, true)); 
        this.setRole(_is.readString(1, true)); 
    }

    /**
     * Prints childid and then role with labels at indent _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(childid, "childid"); 
        _ds.display(role, "role"); 
    }

}
