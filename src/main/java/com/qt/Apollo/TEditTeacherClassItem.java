/*
 * Holds one class entry, made of a class id, a subject string and a type code, as a JCE struct.
 * writeTo and readFrom both use tags 0, 1 and 2 in that order, and readFrom marks all three as
 * required, so both methods must keep the same tag for each field. equals matches on all three
 * fields, clone makes a shallow copy, and display prints each field with its name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TEditTeacherClassItem extends JceStruct implements Cloneable
{
    public String className() { return "Apollo.TEditTeacherClassItem"; } 
    public String fullClassName() { return "com.qt.Apollo.TEditTeacherClassItem"; }
	public int cid;//班级ID
	public String subject;//科目
	public int type;//类型

    /**
     * subject starts empty rather than null, so every field is defined before a read or a write.
     */
    public TEditTeacherClassItem() {
        this.cid = 0;
        this.subject = "";
        this.type = 0;
    }
    public TEditTeacherClassItem(int cid, String subject, int type ) {
        this.cid=cid;
        this.subject=subject;
        this.type=type;
    }
    public int getCid() { return this.cid; } 
    public void setCid( int cid ) { this.cid = cid; } 
    public String getSubject() { return this.subject; } 
    public void setSubject( String subject ) { this.subject = subject; } 
    public int getType() { return this.type; } 
    public void setType( int type ) { this.type = type; } 
    public boolean equals(Object o) { 
        if (o == null) {
            return false;
        }
        TEditTeacherClassItem t = (TEditTeacherClassItem) o;
        return (
             JceUtil.equals( this.cid, t.cid) && JceUtil.equals( this.subject, t.subject) && JceUtil.equals( this.type, t.type)  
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
        _os.write( cid, 0 );
        _os.write( subject, 1 );
        _os.write( type, 2 );
    } 
    /**
     * Each int read passes the current field value as its fallback and type hint, while the string
     * is read through readString with only the tag and the required flag.
     */
    public void readFrom( JceInputStream _is ) { 
        this.cid = _is.read( this.cid, 0, true );
        this.subject = _is.readString( 1, true );
        this.type = _is.read( this.type, 2, true );
    } 
    public void display(StringBuilder _os, int _level) { 
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display( this.cid, "cid" );
        _ds.display( this.subject, "subject" );
        _ds.display( this.type, "type" );
    } 
}
;
