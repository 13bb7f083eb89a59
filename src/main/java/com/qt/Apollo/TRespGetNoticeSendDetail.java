/*
 * Holds the send detail of a notice: teachers and students split into read and unread lists, a
 * total student count, and a list of TNoticeReadTime entries, and converts them to and from the
 * JCE tagged binary format. Tags 0 to 3 carry the four lists and are required on read, while tag 4
 * carries totalStudent and tag 5 readTime, both optional on read. writeTo and readFrom walk the
 * tags in the same ascending order and must agree on every tag number, while display prints each
 * field by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespGetNoticeSendDetail extends JceStruct implements Cloneable
{
  public ArrayList<TTeacher> teacherRead = null;
  public ArrayList<TTeacher> teacherUnread = null;
  public ArrayList<TStudent> studentRead = null;
  public ArrayList<TStudent> studentUnread = null;
  public int totalStudent = 0;

  /**
   * May be null; writeTo then leaves tag 5 out of the encoded output.
   */
  public ArrayList<TNoticeReadTime> readTime = null;

  public String className()
  {
    return "Apollo.TRespGetNoticeSendDetail";
  }

  public String fullClassName() {
    return "com.qt.Apollo.TRespGetNoticeSendDetail";
  }

  public TRespGetNoticeSendDetail()
  {
    setTeacherRead(this.teacherRead);
    setTeacherUnread(this.teacherUnread);
    setStudentRead(this.studentRead);
    setStudentUnread(this.studentUnread);
    setTotalStudent(this.totalStudent);
    setReadTime(this.readTime);
  }

  public TRespGetNoticeSendDetail(ArrayList<TTeacher> teacherRead, ArrayList<TTeacher> teacherUnread, ArrayList<TStudent> studentRead, ArrayList<TStudent> studentUnread, int totalStudent, ArrayList<TNoticeReadTime> readTime)
  {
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

  public boolean equals(Object o)
  {
    if (o == null) {
      return false;
    }
    TRespGetNoticeSendDetail other = (TRespGetNoticeSendDetail)o;

    // All six fields must match: the lists compare element by element through JceUtil and
    // totalStudent by value.
    return (JceUtil.equals(this.teacherRead, other.teacherRead)) && (JceUtil.equals(this.teacherUnread, other.teacherUnread)) && (JceUtil.equals(this.studentRead, other.studentRead)) && (JceUtil.equals(this.studentUnread, other.studentUnread)) && (JceUtil.equals(this.totalStudent, other.totalStudent)) && (JceUtil.equals(this.readTime, other.readTime));
  }

  public int hashCode()
  {
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception e) {
      e.printStackTrace();
    }return 0;
  }

  public Object clone()
  {
    Object copy = null;
    try {
      // Shallow copy: the clone shares all five lists with this object, so changing a list through
      // one shows in the other.
      copy = super.clone();
    } catch (CloneNotSupportedException e) {
      assert (false);
    }
    return copy;
  }

  public void writeTo(JceOutputStream os) {
    os.write(this.teacherRead, 0);
    os.write(this.teacherUnread, 1);
    os.write(this.studentRead, 2);
    os.write(this.studentUnread, 3);
    // totalStudent is written every time, even when it is 0, although readFrom accepts input
    // without it.
    os.write(this.totalStudent, 4);
    // A null readTime is skipped instead of written, which keeps tag 5 absent; readFrom reads that
    // tag as optional to match.
    if (this.readTime != null)
      os.write(this.readTime, 5);
  }

  /**
   * One prototype list per list field, each holding a single empty element that tells the stream
   * the entry type. They are static, so all instances share them, and each is built lazily on its
   * first use in readFrom.
   */
  static ArrayList<TTeacher> cache_teacherRead;
  static ArrayList<TTeacher> cache_teacherUnread;
  static ArrayList<TStudent> cache_studentRead;
  static ArrayList<TStudent> cache_studentUnread;
  static ArrayList<TNoticeReadTime> cache_readTime;
  public void readFrom(JceInputStream is) {
    if (cache_teacherRead == null) {
      cache_teacherRead = new ArrayList();
      TTeacher teacher = new TTeacher();
      cache_teacherRead.add(teacher);
    }
    // Required read: a message lacking tag 0 fails here, and the same holds for tags 1 to 3 below.
    setTeacherRead((ArrayList)is.read(cache_teacherRead, 0, true));
    if (cache_teacherUnread == null) {
      cache_teacherUnread = new ArrayList();
      TTeacher teacher = new TTeacher();
      cache_teacherUnread.add(teacher);
    }
    setTeacherUnread((ArrayList)is.read(cache_teacherUnread, 1, true));
    if (cache_studentRead == null) {
      cache_studentRead = new ArrayList();
      TStudent student = new TStudent();
      cache_studentRead.add(student);
    }
    setStudentRead((ArrayList)is.read(cache_studentRead, 2, true));
    if (cache_studentUnread == null) {
      cache_studentUnread = new ArrayList();
      TStudent student = new TStudent();
      cache_studentUnread.add(student);
    }
    setStudentUnread((ArrayList)is.read(cache_studentUnread, 3, true));
    // Optional read of tag 4, with the current value passed as the default. If the tag is missing,
    // totalStudent keeps its prior value, for example 0 on a freshly built object.
    setTotalStudent(is.read(this.totalStudent, 4, false));
    if (cache_readTime == null) {
      cache_readTime = new ArrayList();
      TNoticeReadTime readTimeEntry = new TNoticeReadTime();
      cache_readTime.add(readTimeEntry);
    }
    // Optional read of tag 5, the counterpart of the null check in writeTo.
    setReadTime((ArrayList)is.read(cache_readTime, 5, false));
  }

  public void display(StringBuilder sb, int level) {
    JceDisplayer displayer = new JceDisplayer(sb, level);
    displayer.display(this.teacherRead, "teacherRead");
    displayer.display(this.teacherUnread, "teacherUnread");
    displayer.display(this.studentRead, "studentRead");
    displayer.display(this.studentUnread, "studentUnread");
    displayer.display(this.totalStudent, "totalStudent");
    displayer.display(this.readTime, "readTime");
  }
}
