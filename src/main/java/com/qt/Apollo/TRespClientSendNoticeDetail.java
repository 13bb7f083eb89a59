/*
 * Holds four lists named for read and unread teachers and students, a totalStudent count and a
 * list of TNoticeReplyBox entries, and converts them to and from the JCE tagged binary format.
 * writeTo emits the six fields under tags 0 to 5, and readFrom decodes the same tags back through
 * the setters, so both methods and the peer must keep the same tag numbers and types. Static
 * one-element lists are built lazily on the first readFrom and shared by every instance; they tell
 * the reader which element type each list holds. equals, clone and display walk the fields in the
 * same order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespClientSendNoticeDetail extends JceStruct implements Cloneable
{
    /**
     * Type template for decoding tag 0. readFrom fills it once with one empty TTeacherInfo so the
     * JCE reader knows the element type. Because it is static, this one list serves every object.
     */
    static ArrayList<TTeacherInfo> teacherReadCache;

    /**
     * Same role as teacherReadCache, for tag 1 and TTeacher elements.
     */
    static ArrayList<TTeacher> teacherUnreadCache;

    /**
     * Same role as teacherReadCache, for tag 2 and TStudentInfo elements.
     */
    static ArrayList<TStudentInfo> studentReadCache;

    /**
     * Same role as teacherReadCache, for tag 3 and TStudent elements.
     */
    static ArrayList<TStudent> studentUnreadCache;

    /**
     * Same role as teacherReadCache, for tag 5 and TNoticeReplyBox elements.
     */
    static ArrayList<TNoticeReplyBox> boxsCache;

    public ArrayList<TTeacherInfo>    teacherRead   = null;

    public ArrayList<TTeacher>       teacherUnread = null;

    public ArrayList<TStudentInfo>    studentRead   = null;

    public ArrayList<TStudent>        studentUnread = null;

    /**
     * Tag 4. It is written every time but is optional on read, so an absent tag leaves the value
     * already in the field.
     */
    public int                     totalStudent  = 0;

    /**
     * Tag 5. It is the only list that writeTo skips when null, and readFrom also treats it as
     * optional.
     */
    public ArrayList<TNoticeReplyBox> boxs          = null;

    /**
     * Returns the name without the com.qt package prefix; fullClassName below gives the qualified
     * one.
     */
    public String className()
    {
        return "Apollo.TRespClientSendNoticeDetail";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespClientSendNoticeDetail";
    }

    /**
     * Leaves every list null and totalStudent at 0, because each setter call just stores the
     * field's own declared default back into it.
     */
    public TRespClientSendNoticeDetail()
    {
        setTeacherRead(this.teacherRead);

        setTeacherUnread(this.teacherUnread);

        setStudentRead(this.studentRead);

        setStudentUnread(this.studentUnread);

        setTotalStudent(this.totalStudent);

        setBoxs(this.boxs);

    }

    /**
     * Stores the given list references as they are, without copying, so later changes to the
     * caller's lists show through this object.
     */
    public TRespClientSendNoticeDetail(ArrayList<TTeacherInfo> teacherRead, ArrayList<TTeacher> teacherUnread, ArrayList<TStudentInfo> studentRead,
        ArrayList<TStudent> studentUnread, int totalStudent, ArrayList<TNoticeReplyBox> boxs)
    {
        setTeacherRead(teacherRead);

        setTeacherUnread(teacherUnread);

        setStudentRead(studentRead);

        setStudentUnread(studentUnread);

        setTotalStudent(totalStudent);

        setBoxs(boxs);

    }

    public ArrayList<TTeacherInfo> getTeacherRead()
    {
        return teacherRead;
    }

    public void setTeacherRead(ArrayList<TTeacherInfo> teacherRead)
    {
        this.teacherRead = teacherRead;
    }

    public ArrayList<TTeacher> getTeacherUnread()
    {
        return teacherUnread;
    }

    public void setTeacherUnread(ArrayList<TTeacher> teacherUnread)
    {
        this.teacherUnread = teacherUnread;
    }

    public ArrayList<TStudentInfo> getStudentRead()
    {
        return studentRead;
    }

    public void setStudentRead(ArrayList<TStudentInfo> studentRead)
    {
        this.studentRead = studentRead;
    }

    public ArrayList<TStudent> getStudentUnread()
    {
        return studentUnread;
    }

    public void setStudentUnread(ArrayList<TStudent> studentUnread)
    {
        this.studentUnread = studentUnread;
    }

    public int getTotalStudent()
    {
        return totalStudent;
    }

    public void setTotalStudent(int totalStudent)
    {
        this.totalStudent = totalStudent;
    }

    public ArrayList<TNoticeReplyBox> getBoxs()
    {
        return boxs;
    }

    public void setBoxs(ArrayList<TNoticeReplyBox> boxs)
    {
        this.boxs = boxs;
    }

    /**
     * Compares all six fields in declaration order with JceUtil.equals and stops at the first
     * mismatch. A null argument gives false.
     */
    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        TRespClientSendNoticeDetail t = (TRespClientSendNoticeDetail) o;
        return (JceUtil.equals(this.teacherRead, t.teacherRead) && JceUtil.equals(this.teacherUnread, t.teacherUnread)
            && JceUtil.equals(this.studentRead, t.studentRead) && JceUtil.equals(this.studentUnread, t.studentUnread)
            && JceUtil.equals(this.totalStudent, t.totalStudent) && JceUtil.equals(this.boxs, t.boxs));
    }

    /**
     * Returns 0 for every instance, after printing the stack trace of an exception it creates and
     * catches on the spot.
     */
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

    /**
     * Object.clone makes a shallow copy, so the clone shares the same six lists with this object.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * Writes the fields in tag order 0 to 5. These tags must match readFrom and the peer's
     * definition, or values land in the wrong fields or decoding fails.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.teacherRead, 0);

        _os.write(this.teacherUnread, 1);

        _os.write(this.studentRead, 2);

        _os.write(this.studentUnread, 3);

        _os.write(this.totalStudent, 4);

        // A null boxs leaves tag 5 out of the stream instead of writing it.
        if (this.boxs != null)
        {
            _os.write(this.boxs, 5);
        }

    }

    /**
     * Overwrites every field from the stream through the setters. Tags 0 to 3 are required, so a
     * stream missing any of them makes the reader throw, and fields read before the missing tag
     * are already replaced.
     */
    public void readFrom(JceInputStream _is)
    {

        if(teacherReadCache == null)
        {
            teacherReadCache = new ArrayList<TTeacherInfo>();

            TTeacherInfo teacherReadItem = new TTeacherInfo();
            teacherReadCache.add(teacherReadItem);

        }
        setTeacherRead((ArrayList<TTeacherInfo>)_is.read(teacherReadCache, 0, true));

        if(teacherUnreadCache == null)
        {
            teacherUnreadCache = new ArrayList<TTeacher>();

            TTeacher teacherUnreadItem = new TTeacher();
            teacherUnreadCache.add(teacherUnreadItem);

        }
        setTeacherUnread((ArrayList<TTeacher>)_is.read(teacherUnreadCache, 1, true));

        if(studentReadCache == null)
        {
            studentReadCache = new ArrayList<TStudentInfo>();

            TStudentInfo studentReadItem = new TStudentInfo();
            studentReadCache.add(studentReadItem);

        }
        setStudentRead((ArrayList<TStudentInfo>)_is.read(studentReadCache, 2, true));

        if(studentUnreadCache == null)
        {
            studentUnreadCache = new ArrayList<TStudent>();

            TStudent studentUnreadItem = new TStudent();
            studentUnreadCache.add(studentUnreadItem);

        }
        setStudentUnread((ArrayList<TStudent>)_is.read(studentUnreadCache, 3, true));

        // The current totalStudent is passed as the fallback the reader returns when tag 4 is
        // missing.
        setTotalStudent(_is.read(this.totalStudent, 4, false));

        if(boxsCache == null)
        {
            boxsCache = new ArrayList<TNoticeReplyBox>();

            TNoticeReplyBox boxsItem = new TNoticeReplyBox();
            boxsCache.add(boxsItem);

        }
        // Read as optional, matching writeTo, which omits tag 5 for a null list.
        setBoxs((ArrayList<TNoticeReplyBox>)_is.read(boxsCache, 5, false));
    }

    /**
     * Appends each field with its name to _os at indentation depth _level, in tag order.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.teacherRead, "teacherRead");

        _ds.display(this.teacherUnread, "teacherUnread");

        _ds.display(this.studentRead, "studentRead");

        _ds.display(this.studentUnread, "studentUnread");

        _ds.display(this.totalStudent, "totalStudent");

        _ds.display(this.boxs, "boxs");

    }

}
