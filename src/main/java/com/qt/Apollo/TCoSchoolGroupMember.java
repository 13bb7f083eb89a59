/*
 * Carries one membership record of seven fields as a JCE struct and turns it into and back from a
 * tagged binary stream. writeTo sends the fields with tags 0 through 6 in declared order, and
 * readFrom reads them back by those same tags, each marked required, so the two methods must keep
 * the same tag for each field. display prints the fields in that order through JceDisplayer.
 * equals compares all seven through JceUtil, and clone makes a field-by-field shallow copy through
 * Object.clone.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TCoSchoolGroupMember extends JceStruct implements Cloneable
{
    /**
     * className returns the short name with the "Apollo." prefix, and fullClassName returns the
     * Java package path; both are fixed strings and are not derived from the class itself.
     */
    public String className() { return "Apollo.TCoSchoolGroupMember"; } 
    public String fullClassName() { return "com.qt.Apollo.TCoSchoolGroupMember"; }
	public int id;
	public String member;
	public int gid;//学校群id
	public int state;
	public long creationtime;
	public long updatetime;
	public int deleted;//是否被删除

    /**
     * member starts as an empty string rather than null, so every field holds a defined value
     * before readFrom fills it or writeTo sends it.
     */
    public TCoSchoolGroupMember() {
        this.id = 0;
        this.member = "";
        this.gid = 0;
        this.state = 0;
        this.creationtime = 0;
        this.updatetime = 0;
        this.deleted = 0;
    }
    public TCoSchoolGroupMember(int id, String member, int gid, int state, long creationtime, long updatetime, int deleted ) {
        this.id=id;
        this.member=member;
        this.gid=gid;
        this.state=state;
        this.creationtime=creationtime;
        this.updatetime=updatetime;
        this.deleted=deleted;
    }
    public int getId() { return this.id; } 
    public void setId( int id ) { this.id = id; } 
    public String getMember() { return this.member; } 
    public void setMember( String member ) { this.member = member; } 
    public int getGid() { return this.gid; } 
    public void setGid( int gid ) { this.gid = gid; } 
    public int getState() { return this.state; } 
    public void setState( int state ) { this.state = state; } 
    public long getCreationtime() { return this.creationtime; } 
    public void setCreationtime( long creationtime ) { this.creationtime = creationtime; } 
    public long getUpdatetime() { return this.updatetime; } 
    public void setUpdatetime( long updatetime ) { this.updatetime = updatetime; } 
    public int getDeleted() { return this.deleted; } 
    public void setDeleted( int deleted ) { this.deleted = deleted; } 
    /**
     * Two objects count as equal only when all seven fields match; the check stops at the first
     * field that differs.
     */
    public boolean equals(Object o) { 
        if (o == null) {
            return false;
        }
        TCoSchoolGroupMember t = (TCoSchoolGroupMember) o;
        return (
             JceUtil.equals( this.id, t.id) && JceUtil.equals( this.member, t.member) && JceUtil.equals( this.gid, t.gid) && JceUtil.equals( this.state, t.state) && JceUtil.equals( this.creationtime, t.creationtime) && JceUtil.equals( this.updatetime, t.updatetime) && JceUtil.equals( this.deleted, t.deleted)  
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
     * super.clone copies each field value, so the copy and the original share the same member
     * String object.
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
     * Each tag number is the field's identity in the stream and must match the tag that readFrom
     * uses for the same field.
     */
    public void writeTo( JceOutputStream _os ) { 
        _os.write( id, 0 );
        _os.write( member, 1 );
        _os.write( gid, 2 );
        _os.write( state, 3 );
        _os.write( creationtime, 4 );
        _os.write( updatetime, 5 );
        _os.write( deleted, 6 );
    } 
    public void readFrom( JceInputStream _is ) { 
        // Each int or long read passes the current field value as its type hint and fallback, and
        // the third argument true marks every tag from 0 to 6 as required by the reader.
        this.id = _is.read( this.id, 0, true );
        this.member = _is.readString( 1, true );
        this.gid = _is.read( this.gid, 2, true );
        this.state = _is.read( this.state, 3, true );
        this.creationtime = _is.read( this.creationtime, 4, true );
        this.updatetime = _is.read( this.updatetime, 5, true );
        this.deleted = _is.read( this.deleted, 6, true );
    } 
    /**
     * _level sets the indentation depth handed to JceDisplayer, and each label matches its field
     * name.
     */
    public void display(StringBuilder _os, int _level) { 
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display( this.id, "id" );
        _ds.display( this.member, "member" );
        _ds.display( this.gid, "gid" );
        _ds.display( this.state, "state" );
        _ds.display( this.creationtime, "creationtime" );
        _ds.display( this.updatetime, "updatetime" );
        _ds.display( this.deleted, "deleted" );
    } 
}
;
