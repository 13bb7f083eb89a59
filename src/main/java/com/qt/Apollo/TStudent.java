/*
 * Describes a JCE struct with seven tagged fields, from sid at tag 0 to icon at tag 6, including a
 * list of TFamily structs at tag 1. sid, name and photo are always written and are required on
 * read. vFamilys, studentNumber and joinTime are written only when non-null and are read as
 * optional, as is icon. Decoding the list relies on the static cache_vFamilys prototype, which
 * readFrom builds on its first call. equals compares every field, including the list, through
 * JceUtil.equals.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TStudent extends JceStruct implements Cloneable {

    public String sid = "";
    public ArrayList<TFamily> vFamilys = null;
    public String name = "";
    public String photo = "";
    public String studentNumber = "";
    public String joinTime = "";
    public int icon = 0;

    public String className() {
        return "Apollo.TStudent";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TStudent";
    }

    /**
     * The setters receive the initializers, so vFamilys starts null and the strings start empty.
     */
    public TStudent() {
        this.setSid(sid);
        this.setVFamilys(vFamilys);
        this.setName(name);
        this.setPhoto(photo);
        this.setStudentNumber(studentNumber);
        this.setJoinTime(joinTime);
        this.setIcon(icon);

    }

    public TStudent(String sid, ArrayList<TFamily> vFamilys, String name, String photo, String studentNumber, String joinTime, int icon) {
        this.setSid(sid);
        this.setVFamilys(vFamilys);
        this.setName(name);
        this.setPhoto(photo);
        this.setStudentNumber(studentNumber);
        this.setJoinTime(joinTime);
        this.setIcon(icon);

    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public ArrayList<TFamily> getVFamilys() {
        return vFamilys;
    }

    public void setVFamilys(ArrayList<TFamily> vFamilys) {
        this.vFamilys = vFamilys;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        TStudent t = (TStudent) o;
        return (JceUtil.equals(sid, t.sid) && JceUtil.equals(vFamilys, t.vFamilys) && JceUtil.equals(name, t.name) && JceUtil.equals(photo, t.photo) && JceUtil.equals(studentNumber, t.studentNumber) && JceUtil.equals(joinTime, t.joinTime) && JceUtil.equals(icon, t.icon));
    }

    /**
     * Prints a stack trace and returns the constant 0 on each call.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");//override java.lang.Object.hashCode
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(sid, 0);
        // A null list is left out of the stream, which the optional read of tag 1 tolerates; for
        // example, with vFamilys null and every other field set, tags 0 and 2 through 6 are
        // emitted.
        if (null != vFamilys) {
            _os.write(vFamilys, 1);
        }
        _os.write(name, 2);
        _os.write(photo, 3);
        if (null != studentNumber) {
            _os.write(studentNumber, 4);
        }
        if (null != joinTime) {
            _os.write(joinTime, 5);
        }
        _os.write(icon, 6);

    }

    /**
     * Prototype list for decoding tag 1: its single empty TFamily tells JceInputStream what
     * element type to build. It is created lazily and shared by all instances.
     */
    static ArrayList<TFamily> cache_vFamilys;

    @Override
    public void readFrom(JceInputStream _is) {
        this.setSid(_is.readString(0, true));

        if (null == cache_vFamilys) {
            cache_vFamilys = new ArrayList<>();
            TFamily t0 = new TFamily();
            cache_vFamilys.add(t0);
        }
        // The result is cast back to ArrayList<TFamily>; false lets tag 1 be absent.
        this.setVFamilys((ArrayList<TFamily>) _is.read(cache_vFamilys, 1, false));

        this.setName(_is.readString(2, true));

        this.setPhoto(_is.readString(3, true));

        // Tags 4 and 5 are optional, matching the null checks in writeTo.
        this.setStudentNumber(_is.readString(4, false));

        this.setJoinTime(_is.readString(5, false));

        // icon passes its current value as the fallback for a missing tag 6.
        this.setIcon(_is.read(icon, 6, false));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sid, "sid");
        _ds.display(vFamilys, "vFamilys");
        _ds.display(name, "name");
        _ds.display(photo, "photo");
        _ds.display(studentNumber, "studentNumber");
        _ds.display(joinTime, "joinTime");
        _ds.display(icon, "icon");

    }
}
