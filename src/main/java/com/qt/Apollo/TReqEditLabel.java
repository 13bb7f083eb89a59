/*
 * Request message holding an id, a flag and a user label, encoded as JCE tags 0, 1 and 2. writeTo
 * and readFrom must use the same tag numbers and value types, and all three tags are read as
 * required. equals, clone and display cover the same three fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 
 * 修改标签的请求
 * 
 */
public final class TReqEditLabel extends JceStruct implements Cloneable
{
    public String className() {
        return "Apollo.TReqEditLabel";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqEditLabel";
    }

    /**
     * Field initializers have already set 0, 0 and the empty string, so these setter calls leave
     * the values unchanged.
     */
    public TReqEditLabel(){
        setId(this.id);
        setFlag(this.flag);
        setUserlabel(this.userlabel);
    }
    public TReqEditLabel(int id, int flag, String userlabel) {
        setId(id);
        setFlag(flag);
        setUserlabel(userlabel);
    }

    public int id = 0;
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public int flag = 0;
    public int getFlag() {
        return flag;
    }
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String userlabel = "";
    public String getUserlabel() {
        return userlabel;
    }
    public void setUserlabel(String userlabel) {
        this.userlabel = userlabel;
    }


    /**
     * Field-by-field comparison via JceUtil.equals; a null argument returns false.
     */
    public boolean equals(Object myObj) {
        if (null == myObj) {
            return false;
        }        
        TReqEditLabel myClass = (TReqEditLabel) myObj;
        return (
            JceUtil.equals(this.id, myClass.id) &&
            JceUtil.equals(this.flag, myClass.flag) &&
            JceUtil.equals(this.userlabel, myClass.userlabel) 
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
     * Cloneable is implemented, so the catch branch should not run; if it did, null would be
     * returned.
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

    public void writeTo(JceOutputStream _os) {
        _os.write(id, 0);
        _os.write(flag, 1);
        _os.write(userlabel, 2);
    }

    /**
     * Reads in tag order 0, 1, 2, each required; the int reads pass the current field value to
     * select the int overload.
     */
    public void readFrom(JceInputStream _is) {
        this.setId(_is.read(id, 0, true)); 
        this.setFlag(_is.read(flag, 1, true)); 
        this.setUserlabel(_is.readString(2, true)); 
    }

    /**
     * Prints each field with its name at indent _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id"); 
        _ds.display(flag, "flag"); 
        _ds.display(userlabel, "userlabel"); 
    }

}
