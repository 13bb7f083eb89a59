/*
 * Gathers the eight fields needed to join a class and serialises them to and from JCE tags 0 to 7.
 * Unlike most requests here, cid leads at tag 0 and uid follows at tag 1, so a sibling struct's
 * tag layout does not carry over. Every field is read as required, so every tag must be present in
 * the encoded data, including ones the chosen type leaves unused. equals compares all eight fields
 * and display prints them in tag order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request joining a class: type 0 teacher (with subject), 1 parent (child name, relation and student id).
 */
public final class TReqJoinClass extends JceStruct implements Cloneable
{
    /**
     * Appears first on the wire, at tag 0, ahead of uid.
     */
    public int cid = 0;

    public String uid = "";

    /**
     * Declared short, so tag 2 is written and read with the short overloads.
     */
    public short type = (short) 0;

    public String classCode = "";

    public String name = "";

    public String relation = "";

    public String subject = "";

    public String studentId = "";

    public String className()
    {
        return "Apollo.TReqJoinClass";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TReqJoinClass";
    }
    /**
     * Leaves all strings empty and cid and type at zero, routed through the setters in tag order.
     */
    public TReqJoinClass()
    {
        setCid(this.cid);
        setUid(this.uid);
        setType(this.type);
        setClassCode(this.classCode);
        setName(this.name);
        setRelation(this.relation);
        setSubject(this.subject);
        setStudentId(this.studentId);
    }
    public TReqJoinClass(int cid, String uid, short type, String classCode, String name, String relation, String subject, String studentId)
    {
        setCid(cid);
        setUid(uid);
        setType(type);
        setClassCode(classCode);
        setName(name);
        setRelation(relation);
        setSubject(subject);
        setStudentId(studentId);
    }
    public int getCid()
    {
        return this.cid;
    }
    public void setCid(int cid)
    {
        this.cid = cid;
    }

    public String getUid()
    {
        return this.uid;
    }
    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public short getType()
    {
        return this.type;
    }
    public void setType(short type)
    {
        this.type = type;
    }

    public String getClassCode()
    {
        return this.classCode;
    }
    public void setClassCode(String classCode)
    {
        this.classCode = classCode;
    }

    public String getName()
    {
        return this.name;
    }
    public void setName(String name)
    {
        this.name = name;
    }

    public String getRelation()
    {
        return this.relation;
    }
    public void setRelation(String relation)
    {
        this.relation = relation;
    }

    public String getSubject()
    {
        return this.subject;
    }
    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public String getStudentId()
    {
        return this.studentId;
    }
    public void setStudentId(String studentId)
    {
        this.studentId = studentId;
    }

    /**
     * Null gives false; otherwise all eight fields must match, and the chain stops at the first
     * mismatch.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TReqJoinClass t = (TReqJoinClass) o;
        return (JceUtil.equals(this.cid, t.cid)) && (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.type, t.type)) && (JceUtil.equals(this.classCode, t.classCode)) && (JceUtil.equals(this.name, t.name)) && (JceUtil.equals(this.relation, t.relation)) && (JceUtil.equals(this.subject, t.subject)) && (JceUtil.equals(this.studentId, t.studentId));
    }
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }
    /**
     * Tags 0 to 7 follow the declaration order of the fields; readFrom expects exactly these
     * numbers.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.cid, 0);
        _os.write(this.uid, 1);
        _os.write(this.type, 2);
        _os.write(this.classCode, 3);
        _os.write(this.name, 4);
        _os.write(this.relation, 5);
        _os.write(this.subject, 6);
        _os.write(this.studentId, 7);
    }

    /**
     * Numeric tags pass the current field to choose the int or short read, while string tags use
     * readString; all eight are marked required.
     */
    public void readFrom(JceInputStream _is)
    {
        setCid(_is.read(this.cid, 0, true));
        setUid(_is.readString(1, true));
        setType(_is.read(this.type, 2, true));
        setClassCode(_is.readString(3, true));
        setName(_is.readString(4, true));
        setRelation(_is.readString(5, true));
        setSubject(_is.readString(6, true));
        setStudentId(_is.readString(7, true));
    }
    /**
     * Prints the eight fields with their names at the given indent, in tag order.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.cid, "cid");
        _ds.display(this.uid, "uid");
        _ds.display(this.type, "type");
        _ds.display(this.classCode, "classCode");
        _ds.display(this.name, "name");
        _ds.display(this.relation, "relation");
        _ds.display(this.subject, "subject");
        _ds.display(this.studentId, "studentId");
    }
}
