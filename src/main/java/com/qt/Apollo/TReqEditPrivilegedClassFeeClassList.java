/*
 * Request message pairing an int type with a list of Integer values in vCid, encoded as JCE tags 0
 * and 1. Before decoding the list, readFrom builds a static one-element sample list once and hands
 * it to the stream as the element-type template; the decoded list then replaces vCid. vCid starts
 * null, so a default-constructed instance has no list until one is set or read.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 
 * 批量编辑已允许收费的班级
 * 
 */
public final class TReqEditPrivilegedClassFeeClassList extends JceStruct implements Cloneable
{
    public String className() {
        return "Apollo.TReqEditPrivilegedClassFeeClassList";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqEditPrivilegedClassFeeClassList";
    }
    
    /**
     * Re-stores the initializer defaults: type 0 and a null vCid.
     */
    public TReqEditPrivilegedClassFeeClassList(){
        setType(this.type);
        setVCid(this.vCid);
    }

    public TReqEditPrivilegedClassFeeClassList(int type, java.util.ArrayList<java.lang.Integer> vCid){
        setType(type);
        setVCid(vCid);
    }

    public int type = 0;
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Null until set or read; no constructor allocates a list.
     */
    public java.util.ArrayList<java.lang.Integer> vCid = null;
    public java.util.ArrayList<java.lang.Integer> getVCid() {
        return vCid;
    }
    public void setVCid(java.util.ArrayList<java.lang.Integer> vCid) {
        this.vCid = vCid;
    }

    /**
     * JceUtil.equals compares type first and then the two lists; a null argument returns false.
     */
    public boolean equals(Object myObj)
    {
        if (null == myObj) {
            return false;
        }
        TReqEditPrivilegedClassFeeClassList myClass = (TReqEditPrivilegedClassFeeClassList) myObj;
        return (
        JceUtil.equals(this.type, myClass.type) && JceUtil.equals(this.vCid, myClass.vCid) );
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
     * The copy from super.clone holds the same vCid reference, so changes to that list are seen
     * through both objects.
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
     * Tag 0 holds type and tag 1 holds the list; readFrom must read them under the same tags.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(type, 0);
        _os.write(vCid, 1);
    }

    /**
     * Shared by every instance and built lazily on the first readFrom; its contents only tell the
     * stream what element type to decode.
     */
    static java.util.ArrayList<java.lang.Integer> cache_vCid;
    public void readFrom(JceInputStream _is) {
        this.setType(_is.read(type, 0, true));
        // sample element tells the stream which element type to decode
        if (null == cache_vCid) {
            cache_vCid = new java.util.ArrayList<java.lang.Integer>();
            int _e0 = 0;
            cache_vCid.add(_e0);
        }
        // The stream hands back its result as a plain object of the template's type, so it is cast
        // back to ArrayList<Integer>; tag 1 is required.
        this.setVCid((java.util.ArrayList<java.lang.Integer>)_is.read(cache_vCid, 1, true));
    }
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(type, "type");
        _ds.display(vCid, "vCid");
    }

}
