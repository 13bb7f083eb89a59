/*
 * Notice delivery report listing which teachers and students have read a notice and which have
 * not, plus a total student count and a list of read times, encoded as a JCE struct. The four
 * teacher and student lists occupy tags 0 to 3 and are required on read, while totalStudent sits
 * at tag 4 and readTime at tag 5, both optional on read. Decoding uses lazily built static
 * template lists, one per list field, that tell the stream which element type to create.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class TRespAppSendNoticeDetail extends JceStruct implements Cloneable {

    /**
     * Each cache is a one-element list whose single prototype element gives the reader the element
     * type for its field. They are static, so all instances share them, and each is created only
     * on the first readFrom.
     */
    static ArrayList<TNoticeReadTime> cache_readTime;
    static ArrayList<TStudent> cache_studentRead;
    static ArrayList<TStudent> cache_studentUnread;
    static ArrayList<TTeacher> cache_teacherRead;
    static ArrayList<TTeacher> cache_teacherUnread;
    /**
     * All lists start null; the no-arg constructor does not allocate them.
     */
    public ArrayList<TNoticeReadTime> readTime = null;
    public ArrayList<TStudent> studentRead = null;
    public ArrayList<TStudent> studentUnread = null;
    public ArrayList<TTeacher> teacherRead = null;
    public ArrayList<TTeacher> teacherUnread = null;
    public int totalStudent = 0;

    public String className() {
        return "Apollo.TRespAppSendNoticeDetail";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespAppSendNoticeDetail";
    }

    public TRespAppSendNoticeDetail() {
        setTeacherRead(this.teacherRead);
        setTeacherUnread(this.teacherUnread);
        setStudentRead(this.studentRead);
        setStudentUnread(this.studentUnread);
        setTotalStudent(this.totalStudent);
        setReadTime(this.readTime);
    }

    /**
     * Stores the caller's list references directly through the setters, so later changes to those
     * lists show up in this struct.
     */
    public TRespAppSendNoticeDetail(ArrayList<TTeacher> teacherRead, ArrayList<TTeacher> teacherUnread, ArrayList<TStudent> studentRead, ArrayList<TStudent> studentUnread, int totalStudent, ArrayList<TNoticeReadTime> readTime) {
        setTeacherRead(teacherRead);
        setTeacherUnread(teacherUnread);
        setStudentRead(studentRead);
        setStudentUnread(studentUnread);
        setTotalStudent(totalStudent);
        setReadTime(readTime);
    }

    public ArrayList<TTeacher> getTeacherRead() {
        return this.teacherRead;
    }

    public void setTeacherRead(ArrayList<TTeacher> teacherRead) {
        this.teacherRead = teacherRead;
    }

    public ArrayList<TTeacher> getTeacherUnread() {
        return this.teacherUnread;
    }

    public void setTeacherUnread(ArrayList<TTeacher> teacherUnread) {
        this.teacherUnread = teacherUnread;
    }

    public ArrayList<TStudent> getStudentRead() {
        return this.studentRead;
    }

    public void setStudentRead(ArrayList<TStudent> studentRead) {
        this.studentRead = studentRead;
    }

    public ArrayList<TStudent> getStudentUnread() {
        return this.studentUnread;
    }

    public void setStudentUnread(ArrayList<TStudent> studentUnread) {
        this.studentUnread = studentUnread;
    }

    public int getTotalStudent() {
        return this.totalStudent;
    }

    public void setTotalStudent(int totalStudent) {
        this.totalStudent = totalStudent;
    }

    public ArrayList<TNoticeReadTime> getReadTime() {
        return this.readTime;
    }

    public void setReadTime(ArrayList<TNoticeReadTime> readTime) {
        this.readTime = readTime;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TRespAppSendNoticeDetail t = (TRespAppSendNoticeDetail) o;
        if (!JceUtil.equals(this.teacherRead, t.teacherRead) || !JceUtil.equals(this.teacherUnread, t.teacherUnread) || !JceUtil.equals(this.studentRead, t.studentRead) || !JceUtil.equals(this.studentUnread, t.studentUnread) || !JceUtil.equals(this.totalStudent, t.totalStudent) || !JceUtil.equals(this.readTime, t.readTime)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // The four lists at tags 0 to 3 are written without a null check, matching readFrom, which
        // requires them; totalStudent at tag 4 is always written as well.
        _os.write((Collection) this.teacherRead, 0);
        _os.write((Collection) this.teacherUnread, 1);
        _os.write((Collection) this.studentRead, 2);
        _os.write((Collection) this.studentUnread, 3);
        _os.write(this.totalStudent, 4);
        // Only readTime may be left out: when it is null, tag 5 is skipped and the stream ends
        // after tag 4.
        if (this.readTime != null) {
            _os.write((Collection) this.readTime, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The template must exist before read is called, because the stream is given this list,
        // with its TTeacher placeholder, as the shape to decode tag 0 into.
        if (cache_teacherRead == null) {
            cache_teacherRead = new ArrayList<>();
            cache_teacherRead.add(new TTeacher());
        }
        setTeacherRead((ArrayList) _is.read((Object) cache_teacherRead, 0, true));
        if (cache_teacherUnread == null) {
            cache_teacherUnread = new ArrayList<>();
            cache_teacherUnread.add(new TTeacher());
        }
        setTeacherUnread((ArrayList) _is.read((Object) cache_teacherUnread, 1, true));
        if (cache_studentRead == null) {
            cache_studentRead = new ArrayList<>();
            cache_studentRead.add(new TStudent());
        }
        setStudentRead((ArrayList) _is.read((Object) cache_studentRead, 2, true));
        if (cache_studentUnread == null) {
            cache_studentUnread = new ArrayList<>();
            cache_studentUnread.add(new TStudent());
        }
        setStudentUnread((ArrayList) _is.read((Object) cache_studentUnread, 3, true));
        // Tag 4 is optional; the current totalStudent, 0 on a fresh instance, is passed as the
        // value to keep when the tag is missing.
        setTotalStudent(_is.read(this.totalStudent, 4, false));
        if (cache_readTime == null) {
            cache_readTime = new ArrayList<>();
            cache_readTime.add(new TNoticeReadTime());
        }
        // readTime at tag 5 is also optional, matching writeTo, which leaves it out whenever the
        // list is null.
        setReadTime((ArrayList) _is.read((Object) cache_readTime, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((Collection) this.teacherRead, "teacherRead");
        _ds.display((Collection) this.teacherUnread, "teacherUnread");
        _ds.display((Collection) this.studentRead, "studentRead");
        _ds.display((Collection) this.studentUnread, "studentUnread");
        _ds.display(this.totalStudent, "totalStudent");
        // display prints every field, including a null readTime, in the same order as the tags.
        _ds.display((Collection) this.readTime, "readTime");
    }
}
