/*
 * Holds a request of three strings and two shorts and maps them to JCE tags 0 to 4 in declaration
 * order. Every tag is written with no null check and read back as required, so both sides must
 * always carry all five. equals, clone and display cover each field. clone is shallow, which
 * leaves nothing mutable shared because the fields are Strings and shorts.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqSetOfficialAccount extends JceStruct implements Cloneable {

    public String className() {
        return "Apollo.TReqSetOfficialAccount";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqSetOfficialAccount";
    }

    /**
     * Strings start empty and both shorts start at 0, so a default instance has a value for every
     * tag writeTo emits.
     */
    public TReqSetOfficialAccount() {
        uid = "";
        name = "";
        sex = 0;
        teacherauth = 0;
        photo = "";
    }

    /**
     * Arguments pass through the setters unchanged.
     */
    public TReqSetOfficialAccount(String uid, String name, short sex, short teacherauth, String photo) {
        setUid(uid);
        setName(name);
        setSex(sex);
        setTeacherauth(teacherauth);
        setPhoto(photo);
    }

    public String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public short sex;

    public short getSex() {
        return sex;
    }

    public void setSex(short sex) {
        this.sex = sex;
    }

    public short teacherauth;

    public short getTeacherauth() {
        return teacherauth;
    }

    public void setTeacherauth(short teacherauth) {
        this.teacherauth = teacherauth;
    }

    public String photo;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TReqSetOfficialAccount t = (TReqSetOfficialAccount) o;
        // Equal only when all five fields match under JceUtil.equals.
        return (JceUtil.equals(this.uid, t.uid)
                && JceUtil.equals(this.name, t.name)
                && JceUtil.equals(this.sex, t.sex)
                && JceUtil.equals(this.teacherauth, t.teacherauth)
                && JceUtil.equals(this.photo, t.photo)
        );
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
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
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 0);
        _os.write(name, 1);
        // sex and teacherauth are written as shorts at tags 2 and 3. readFrom passes their current
        // values to select the short overload when reading them back.
        _os.write(sex, 2);
        _os.write(teacherauth, 3);
        _os.write(photo, 4);
    }


    @Override
    public void readFrom(JceInputStream _is) {
        // All five tags are required, so a missing one makes the stream raise an error instead of
        // leaving a default in place.
        this.setUid(_is.readString(0, true));
        this.setName(_is.readString(1, true));
        this.setSex(_is.read(sex, 2, true));
        this.setTeacherauth(_is.read(teacherauth, 3, true));
        this.setPhoto(_is.readString(4, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Lines follow tag order.
        _ds.display(uid, "uid");
        _ds.display(name, "name");
        _ds.display(sex, "sex");
        _ds.display(teacherauth, "teacherauth");
        _ds.display(photo, "photo");
    }

}
