/*
 * Request message with a long index, the strings targeterid and uid, and the ints flag and type,
 * encoded as JCE tags 0 to 4 in that order. writeTo and readFrom share this tag numbering, and
 * every tag is read as required, so a peer must send all five. equals compares all five fields and
 * display prints them by name. index is the only long field, and the value passed to its read
 * selects the long overload.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqGetChatMessage extends JceStruct implements Cloneable
{
    public String className() {
        return "Apollo.TReqGetChatMessage";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqGetChatMessage";
    }

    /**
     * Field initializers already set 0, empty strings and zeros, so these calls only re-store the
     * defaults.
     */
    public TReqGetChatMessage(){
        setIndex(this.index);
        setTargeterid(this.targeterid);
        setFlag(this.flag);
        setUid(this.uid);
        setType(this.type);
    }

    /**
     * Values are stored unchanged through the setters; null strings are not rejected here.
     */
    public TReqGetChatMessage(long index, String targeterid, int flag, String uid, int type) {
        setIndex(index);
        setTargeterid(targeterid);
        setFlag(flag);
        setUid(uid);
        setType(type);
    }

    /**
     * The only long field; readFrom passes its current value so the stream uses the long read
     * rather than the int read.
     */
    public long index = 0;
    public long getIndex() {
        return index;
    }
    public void setIndex(long index) {
        this.index = index;
    }

    public String targeterid = "";

    public String getTargeterid() {
        return targeterid;
    }
    public void setTargeterid(String targeterid) {
        this.targeterid = targeterid;
    }

    public int flag = 0;

    public int getFlag() {
        return flag;
    }
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String uid = "";

    public String getUid() {
        return uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }

    public int type = 0;

    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }


    /**
     * JceUtil.equals is applied to each field in tag order; a null argument returns false.
     */
    public boolean equals(Object myObj) {
        if (null == myObj) {
            return false;
        }        
        TReqGetChatMessage myClass = (TReqGetChatMessage) myObj;
        return (
            JceUtil.equals(this.index, myClass.index) &&
            JceUtil.equals(this.targeterid, myClass.targeterid) &&
            JceUtil.equals(this.flag, myClass.flag) &&
            JceUtil.equals(this.uid, myClass.uid) &&
            JceUtil.equals(this.type, myClass.type) 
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
     * Cloneable is implemented, so the catch branch is not expected to run; a failure would return
     * null.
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
     * Tags 0 to 4 follow field order; readFrom decodes with the same numbers, so renumbering one
     * side breaks messages from the other.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(index, 0);
        _os.write(targeterid, 1);
        _os.write(flag, 2);
        _os.write(uid, 3);
        _os.write(type, 4);
    }

    /**
     * Each read is required, so a missing tag fails the decode rather than keeping the field's
     * prior value.
     */
    public void readFrom(JceInputStream _is) {
        this.setIndex(_is.read(index, 0, true)); 
        this.setTargeterid(_is.readString(1, true)); 
        this.setFlag(_is.read(flag, 2, true)); 
        this.setUid(_is.readString(3, true)); 
        this.setType(_is.read(type, 4, true)); 
    }
    /**
     * Appends all five fields with labels at indent _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(index, "index"); 
        _ds.display(targeterid, "targeterid"); 
        _ds.display(flag, "flag"); 
        _ds.display(uid, "uid"); 
        _ds.display(type, "type"); 
    }

}
