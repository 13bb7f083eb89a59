/*
 * Carries a class-creation request as a JCE struct of seven fields on tags 0 to 6: name, sid,
 * classtype, grade, phone, mastername and joinverify. writeTo always writes all seven fields.
 * readFrom reads every one of them as required, so a peer must send all seven tags.
 * TReqCreateClass in this package is different: it has three fields and reads sid and grade as
 * optional.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqCreatClass extends JceStruct implements Cloneable
{

    public String className()
    {
        return "Apollo.TReqCreatClass";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqCreatClass";
    }

    /**
     * Starts from empty strings and zeros, then reassigns the same values through the setters.
     */
    public TReqCreatClass()
    {
        name = "";
        sid = 0;
        classtype = 0;
        grade = 0;
        phone = "";
        mastername = "";
        joinverify = 0;
        setName(name);
        setSid(sid);
        setClasstype(classtype);
        setGrade(grade);
        setPhone(phone);
        setMastername(mastername);
        setJoinverify(joinverify);
    }

    /**
     * The three string and four int arguments replace the defaults unchanged through the setters.
     */
    public TReqCreatClass(String name, int sid, int classtype, int grade, String phone, String mastername, int joinverify)
    {
        this.name = "";
        this.sid = 0;
        this.classtype = 0;
        this.grade = 0;
        this.phone = "";
        this.mastername = "";
        this.joinverify = 0;
        setName(name);
        setSid(sid);
        setClasstype(classtype);
        setGrade(grade);
        setPhone(phone);
        setMastername(mastername);
        setJoinverify(joinverify);
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getSid()
    {
        return sid;
    }

    public void setSid(int sid)
    {
        this.sid = sid;
    }

    public int getClasstype()
    {
        return classtype;
    }

    public void setClasstype(int classtype)
    {
        this.classtype = classtype;
    }

    public int getGrade()
    {
        return grade;
    }

    public void setGrade(int grade)
    {
        this.grade = grade;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getMastername()
    {
        return mastername;
    }

    public void setMastername(String mastername)
    {
        this.mastername = mastername;
    }

    public int getJoinverify()
    {
        return joinverify;
    }

    public void setJoinverify(int joinverify)
    {
        this.joinverify = joinverify;
    }

    /**
     * Compares all seven fields in tag order and returns false at the first mismatch.
     */
    @Override
	public boolean equals(Object o)
    {
    	if(null == o)
    		return false;
        TReqCreatClass t = (TReqCreatClass)o;
        return (JceUtil.equals(name, t.name) && JceUtil.equals(sid, t.sid) && JceUtil.equals(classtype, t.classtype) && JceUtil.equals(grade, t.grade) && JceUtil.equals(phone, t.phone) && JceUtil.equals(mastername, t.mastername) && JceUtil.equals(joinverify, t.joinverify));
    }

    @Override
	public int hashCode()
    {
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
     * A shallow copy: the name, phone and mastername String references are shared with the
     * original.
     */
    @Override
	public Object clone()
    {
        Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
        return o;
    }

    /**
     * Writes every tag with no null guards. The order and tag numbers must stay in step with
     * readFrom.
     */
    @Override
	public void writeTo(JceOutputStream _os)
    {
        _os.write(name, 0);
        _os.write(sid, 1);
        _os.write(classtype, 2);
        _os.write(grade, 3);
        _os.write(phone, 4);
        _os.write(mastername, 5);
        _os.write(joinverify, 6);
    }

    /**
     * Every tag is read as required. The current int values passed as fallbacks do not apply,
     * since no tag here is optional.
     */
    @Override
	public void readFrom(JceInputStream _is)
    {
        setName(_is.readString(0, true));
        setSid(_is.read(sid, 1, true));
        setClasstype(_is.read(classtype, 2, true));
        setGrade(_is.read(grade, 3, true));
        setPhone(_is.readString(4, true));
        setMastername(_is.readString(5, true));
        setJoinverify(_is.read(joinverify, 6, true));
    }

    /**
     * Appends the seven fields, labelled, at the given indent level in tag order.
     */
    @Override
	public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(name, "name");
        _ds.display(sid, "sid");
        _ds.display(classtype, "classtype");
        _ds.display(grade, "grade");
        _ds.display(phone, "phone");
        _ds.display(mastername, "mastername");
        _ds.display(joinverify, "joinverify");
    }

    /**
     * Public fields that writeTo, readFrom, equals and display access directly.
     */
    public String name;
    public int sid;
    public int classtype;
    public int grade;
    public String phone;
    public String mastername;
    public int joinverify;
}
