/*
 * Holds a request made of a mobile string and two ints as a JCE struct, written and read with tags
 * 0, 1 and 2. Unlike the other two fields, flag is read as optional, so a stream without tag 2
 * still decodes. equals, clone and display all follow the same field order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TCommonRequestAuth extends JceStruct implements Cloneable
{
    public String className() { return "Apollo.TCommonRequestAuth"; } 
    public String fullClassName() { return "com.qt.Apollo.TCommonRequestAuth"; }
	public String mobile;
	public int type;
	public int flag;

    /**
     * flag defaults to 0, and readFrom keeps that value when tag 2 is missing and the object came
     * from this constructor.
     */
    public TCommonRequestAuth() {
        this.mobile = "";
        this.type = 0;
        this.flag = 0;
    }
    public TCommonRequestAuth(String mobile, int type, int flag ) {
        this.mobile=mobile;
        this.type=type;
        this.flag=flag;
    }
    public String getMobile() { return this.mobile; } 
    public void setMobile( String mobile ) { this.mobile = mobile; } 
    public int getType() { return this.type; } 
    public void setType( int type ) { this.type = type; } 
    public int getFlag() { return this.flag; } 
    public void setFlag( int flag ) { this.flag = flag; } 
    public boolean equals(Object o) { 
        if (o == null) {
            return false;
        }
        TCommonRequestAuth t = (TCommonRequestAuth) o;
        return (
             JceUtil.equals( this.mobile, t.mobile) && JceUtil.equals( this.type, t.type) && JceUtil.equals( this.flag, t.flag)  
        );
    } 
    public int hashCode() { 
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    } 
    public Object clone() { 
        Object o=null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    } 
    public void writeTo( JceOutputStream _os ) { 
        _os.write( mobile, 0 );
        _os.write( type, 1 );
        _os.write( flag, 2 );
    } 
    /**
     * mobile and type are required tags, while flag passes its current value as the fallback; for
     * example, an object whose flag is set to 5 and then read from a stream that lacks tag 2 still
     * holds 5.
     */
    public void readFrom( JceInputStream _is ) { 
        this.mobile = _is.readString( 0, true );
        this.type = _is.read( this.type, 1, true );
        this.flag = _is.read( this.flag, 2, false );
    } 
    public void display(StringBuilder _os, int _level) { 
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display( this.mobile, "mobile" );
        _ds.display( this.type, "type" );
        _ds.display( this.flag, "flag" );
    } 
}
;
