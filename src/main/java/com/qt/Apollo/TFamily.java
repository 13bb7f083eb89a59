/*
 * Holds one family contact's ten fields as a JCE struct sent over tags 0 through 9. Only photo at
 * tag 2 and mobilePhone at tag 5 are written conditionally, and each is skipped when it is null.
 * readFrom treats those two tags and every tag from 6 upward as optional, so a stream holding only
 * the required tags 0, 1, 3 and 4 still decodes. equals compares all ten fields, clone makes a
 * shallow copy that shares the String objects, and display prints each field with its name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TFamily extends JceStruct implements Cloneable
{
    public String className() { return "Apollo.TFamily"; } 
    public String fullClassName() { return "com.qt.Apollo.TFamily"; }
	public String uid;//家长uid
	public String name;//家长姓名
	public String photo;//家长头像
	public String relation;//关系
	public int guardianType;//家长关系：爸爸、妈妈等
	public String mobilePhone;//家长的手机号码
	public int icon;//家长关系的图标
	public int loginstatus;//登录状态
	public long activetime;//最后登录时间
	public long creationtime;

    /**
     * All five strings start empty, so photo and mobilePhone are written by default and are
     * skipped only after a caller sets them to null.
     */
    public TFamily() {
        this.uid = "";
        this.name = "";
        this.photo = "";
        this.relation = "";
        this.guardianType = 0;
        this.mobilePhone = "";
        this.icon = 0;
        this.loginstatus = 0;
        this.activetime = 0;
        this.creationtime = 0;
    }
    public TFamily(String uid, String name, String photo, String relation, int guardianType, String mobilePhone, int icon, int loginstatus, long activetime, long creationtime ) {
        this.uid=uid;
        this.name=name;
        this.photo=photo;
        this.relation=relation;
        this.guardianType=guardianType;
        this.mobilePhone=mobilePhone;
        this.icon=icon;
        this.loginstatus=loginstatus;
        this.activetime=activetime;
        this.creationtime=creationtime;
    }
    public String getUid() { return this.uid; } 
    public void setUid( String uid ) { this.uid = uid; } 
    public String getName() { return this.name; } 
    public void setName( String name ) { this.name = name; } 
    public String getPhoto() { return this.photo; } 
    public void setPhoto( String photo ) { this.photo = photo; } 
    public String getRelation() { return this.relation; } 
    public void setRelation( String relation ) { this.relation = relation; } 
    public int getGuardianType() { return this.guardianType; } 
    public void setGuardianType( int guardianType ) { this.guardianType = guardianType; } 
    public String getMobilePhone() { return this.mobilePhone; } 
    public void setMobilePhone( String mobilePhone ) { this.mobilePhone = mobilePhone; } 
    public int getIcon() { return this.icon; } 
    public void setIcon( int icon ) { this.icon = icon; } 
    public int getLoginstatus() { return this.loginstatus; } 
    public void setLoginstatus( int loginstatus ) { this.loginstatus = loginstatus; } 
    public long getActivetime() { return this.activetime; } 
    public void setActivetime( long activetime ) { this.activetime = activetime; } 
    public long getCreationtime() { return this.creationtime; } 
    public void setCreationtime( long creationtime ) { this.creationtime = creationtime; } 
    /**
     * Equality needs all ten fields to match, including activetime and creationtime, so two
     * records with the same uid stop being equal once either time differs.
     */
    public boolean equals(Object o) { 
        if (o == null) {
            return false;
        }
        TFamily t = (TFamily) o;
        return (
             JceUtil.equals( this.uid, t.uid) && JceUtil.equals( this.name, t.name) && JceUtil.equals( this.photo, t.photo) && JceUtil.equals( this.relation, t.relation) && JceUtil.equals( this.guardianType, t.guardianType) && JceUtil.equals( this.mobilePhone, t.mobilePhone) && JceUtil.equals( this.icon, t.icon) && JceUtil.equals( this.loginstatus, t.loginstatus) && JceUtil.equals( this.activetime, t.activetime) && JceUtil.equals( this.creationtime, t.creationtime)  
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
    /**
     * Tags 2 and 5 are left out of the stream when their field is null, which matches readFrom
     * reading them as optional; uid, name and relation are always written.
     */
    public void writeTo( JceOutputStream _os ) { 
        _os.write( uid, 0 );
        _os.write( name, 1 );
        if ( photo != null) {
            _os.write( photo, 2 );
        }
        _os.write( relation, 3 );
        _os.write( guardianType, 4 );
        if ( mobilePhone != null) {
            _os.write( mobilePhone, 5 );
        }
        _os.write( icon, 6 );
        _os.write( loginstatus, 7 );
        _os.write( activetime, 8 );
        _os.write( creationtime, 9 );
    } 
    /**
     * Tags 0, 1, 3 and 4 are required and the others are optional. For the ints and longs at tags
     * 6 to 9, the current value is passed as the fallback, so a TFamily with icon 3 that is read
     * from a stream without tag 6 keeps icon 3.
     */
    public void readFrom( JceInputStream _is ) { 
        this.uid = _is.readString( 0, true );
        this.name = _is.readString( 1, true );
        this.photo = _is.readString( 2, false );
        this.relation = _is.readString( 3, true );
        this.guardianType = _is.read( this.guardianType, 4, true );
        this.mobilePhone = _is.readString( 5, false );
        this.icon = _is.read( this.icon, 6, false );
        this.loginstatus = _is.read( this.loginstatus, 7, false );
        this.activetime = _is.read( this.activetime, 8, false );
        this.creationtime = _is.read( this.creationtime, 9, false );
    } 
    /**
     * display lists all ten fields in tag order, including the two that writeTo may leave out.
     */
    public void display(StringBuilder _os, int _level) { 
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display( this.uid, "uid" );
        _ds.display( this.name, "name" );
        _ds.display( this.photo, "photo" );
        _ds.display( this.relation, "relation" );
        _ds.display( this.guardianType, "guardianType" );
        _ds.display( this.mobilePhone, "mobilePhone" );
        _ds.display( this.icon, "icon" );
        _ds.display( this.loginstatus, "loginstatus" );
        _ds.display( this.activetime, "activetime" );
        _ds.display( this.creationtime, "creationtime" );
    } 
}
;
