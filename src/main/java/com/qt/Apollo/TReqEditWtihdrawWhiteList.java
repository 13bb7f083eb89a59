/*
 * Request message with a list of uid strings and an int option, encoded as JCE tags 0 and 1.
 * readFrom lazily builds a static one-element String sample list that tells the stream how to
 * decode tag 0, then reads option. writeTo emits the same tags in the same order. uids starts null
 * on a default instance.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqEditWtihdrawWhiteList extends JceStruct implements Cloneable
{
    public String className() {
        return "Apollo.TReqEditWtihdrawWhiteList";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqEditWtihdrawWhiteList";
    }
    
    /**
     * Re-stores the initializer defaults: null uids and option 0.
     */
    public TReqEditWtihdrawWhiteList(){
        setUids(this.uids);
        setOption(this.option);
    }

    public TReqEditWtihdrawWhiteList(java.util.ArrayList<java.lang.String> uids, int option){
        setUids(uids);
        setOption(option);
    }

    /**
     * Null until set or read, so a default instance carries no list.
     */
    public java.util.ArrayList<java.lang.String> uids = null;
    public java.util.ArrayList<java.lang.String> getUids() {
        return uids;
    }
    public void setUids(java.util.ArrayList<java.lang.String> uids) {
        this.uids = uids;
    }

    public int option = 0;
    public int getOption() {
        return option;
    }
    public void setOption(int option) {
        this.option = option;
    }

    /**
     * Compares the uid lists and then option with JceUtil.equals; a null argument returns false.
     */
    public boolean equals(Object myObj)
    {
        if (null == myObj) {
            return false;
        }
        TReqEditWtihdrawWhiteList myClass = (TReqEditWtihdrawWhiteList) myObj;
        return (
        JceUtil.equals(this.uids, myClass.uids) && JceUtil.equals(this.option, myClass.option) );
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
     * The copy from super.clone shares the uids list with the original, so edits to the list show
     * in both.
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
     * The list goes under tag 0 and option under tag 1, matching readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(uids, 0);
        _os.write(option, 1);
    }

    /**
     * Static template shared by all instances and created on the first readFrom; only its element
     * type matters to the stream.
     */
    static java.util.ArrayList<java.lang.String> cache_uids;
    public void readFrom(JceInputStream _is) {
        // sample element tells the stream which element type to decode
        if (null == cache_uids) {
            cache_uids = new java.util.ArrayList<java.lang.String>();
            String _e0 = "";
            cache_uids.add(_e0);
        }
        // The value returned by the stream is cast back to ArrayList<String>; tag 0 is required,
        // so a stream without it fails to decode.
        this.setUids((java.util.ArrayList<java.lang.String>)_is.read(cache_uids, 0, true));
        this.setOption(_is.read(option, 1, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uids, "uids");
        _ds.display(option, "option");
    }

}
