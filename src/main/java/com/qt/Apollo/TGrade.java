/*
 * Holds a record of an int gid, a name string and an int stid as a JCE struct. writeTo and
 * readFrom both use tags 0, 1 and 2 for these three fields, and all three are required on read.
 * equals, clone and display follow the same three fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TGrade extends JceStruct implements Cloneable
{
    public String className() { return "Apollo.TGrade"; } 
    public String fullClassName() { return "com.qt.Apollo.TGrade"; }
	public int gid;
	public String gName;
	public int stid;

    /**
     * gName starts empty and both ints start at 0, so every field has a defined value before
     * readFrom overwrites it.
     */
    public TGrade() {
        this.gid = 0;
        this.gName = "";
        this.stid = 0;
    }
    public TGrade(int gid, String gName, int stid ) {
        this.gid=gid;
        this.gName=gName;
        this.stid=stid;
    }
    public int getGid() { return this.gid; } 
    public void setGid( int gid ) { this.gid = gid; } 
    public String getGName() { return this.gName; } 
    public void setGName( String gName ) { this.gName = gName; } 
    public int getStid() { return this.stid; } 
    public void setStid( int stid ) { this.stid = stid; } 
    public boolean equals(Object o) { 
        if (o == null) {
            return false;
        }
        TGrade t = (TGrade) o;
        return (
             JceUtil.equals( this.gid, t.gid) && JceUtil.equals( this.gName, t.gName) && JceUtil.equals( this.stid, t.stid)  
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
    /**
     * super.clone copies the field values, so the copy shares the gName String object with the
     * original.
     */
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
    /**
     * Each tag here must stay paired with the tag in readFrom: gid is 0, gName is 1 and stid is 2.
     */
    public void writeTo( JceOutputStream _os ) { 
        _os.write( gid, 0 );
        _os.write( gName, 1 );
        _os.write( stid, 2 );
    } 
    public void readFrom( JceInputStream _is ) { 
        this.gid = _is.read( this.gid, 0, true );
        this.gName = _is.readString( 1, true );
        this.stid = _is.read( this.stid, 2, true );
    } 
    public void display(StringBuilder _os, int _level) { 
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display( this.gid, "gid" );
        _ds.display( this.gName, "gName" );
        _ds.display( this.stid, "stid" );
    } 
}
;
