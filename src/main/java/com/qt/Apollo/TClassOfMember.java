/*
 * Pairs the student list and the teacher list of a class and serializes both through JCE as
 * required tags 0 and 1. readFrom decodes each list against a static one-element template created
 * on first use, then stores the result through the setters. Both lists start null, and clone
 * shares them with the original.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TClassOfMember extends JceStruct implements Cloneable {
    /**
     * Decoding templates: each holds one empty element so the stream knows which struct to build
     * for tag 0 or tag 1. Both are shared across all instances.
     */
    static ArrayList<TStudent> cache_vStudents;
    static ArrayList<TTeacher> cache_vTeachers;
    public ArrayList<TStudent> vStudents;
    public ArrayList<TTeacher> vTeachers;

    public String className() {
        return "Apollo.TClassOfMember";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TClassOfMember";
    }

    public TClassOfMember() {
        // Unlike string fields elsewhere, both lists default to null, and writeTo passes them on
        // without a check.
        this.vStudents = null;
        this.vTeachers = null;
    }

    public TClassOfMember(ArrayList<TStudent> vStudents, ArrayList<TTeacher> vTeachers) {
        this.vStudents = null;
        this.vTeachers = null;
        this.vStudents = vStudents;
        this.vTeachers = vTeachers;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TClassOfMember t = (TClassOfMember) o;
        if (JceUtil.equals(this.vStudents, t.vStudents) && JceUtil.equals(this.vTeachers, t.vTeachers)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone references the same vStudents and vTeachers lists as the
            // original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is written before tag 1, both without null checks; readFrom requires both.
        _os.write(this.vStudents, 0);
        _os.write(this.vTeachers, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Built once on the first readFrom and reused after that; the teacher template below
        // follows the same pattern.
        if (cache_vStudents == null) {
            cache_vStudents = new ArrayList<>();
            cache_vStudents.add(new TStudent());
        }
        setVStudents((ArrayList) _is.read(cache_vStudents, 0, true));
        if (cache_vTeachers == null) {
            cache_vTeachers = new ArrayList<>();
            cache_vTeachers.add(new TTeacher());
        }
        setVTeachers((ArrayList) _is.read(cache_vTeachers, 1, true));
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vStudents, "vStudents");
        _ds.display(this.vTeachers, "vTeachers");
    }

    public ArrayList<TStudent> getVStudents() {
        return this.vStudents;
    }

    public void setVStudents(ArrayList<TStudent> vStudents) {
        this.vStudents = vStudents;
    }

    public ArrayList<TTeacher> getVTeachers() {
        return this.vTeachers;
    }

    public void setVTeachers(ArrayList<TTeacher> vTeachers) {
        this.vTeachers = vTeachers;
    }
}
