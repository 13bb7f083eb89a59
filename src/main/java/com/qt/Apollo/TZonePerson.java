/*
 * Describes one person for JCE encoding: uid, name, sex, identity, teacherauth, address, photo,
 * userdesc and a list of TUserLabel. writeTo puts the nine fields under tags 0 to 8, and readFrom
 * reads them back in the same order. Tags 0 to 6 are required on read, while userdesc and vLabels
 * are optional and are left out of the encoding when null. The label list is decoded through a
 * static one-element prototype list shared by every instance.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TZonePerson extends JceStruct implements Cloneable {
    /**
     * Prototype list holding one TUserLabel, created on the first decode; its element tells the
     * stream the element type to decode for tag 8.
     */
    static ArrayList<TUserLabel> cache_vLabels;
    public String uid = "";
    public String name = "";
    public short sex = 0;
    public int identity = 0;
    public short teacherauth = 0;
    public String address = "";
    public String photo = "";
    public String userdesc = "";
    public ArrayList<TUserLabel> vLabels = null;

    public String className() {
        return "Apollo.TZonePerson";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TZonePerson";
    }

    /**
     * Default instance: strings empty, sex, identity and teacherauth at 0, and vLabels null.
     */
    public TZonePerson() {
        setUid(this.uid);
        setName(this.name);
        setSex(this.sex);
        setIdentity(this.identity);
        setTeacherauth(this.teacherauth);
        setAddress(this.address);
        setPhoto(this.photo);
        setUserdesc(this.userdesc);
        setVLabels(this.vLabels);
    }

    /**
     * Stores every argument through its setter in tag order, with no validation; the vLabels list
     * is kept by reference.
     */
    public TZonePerson(String uid, String name, short sex, int identity, short teacherauth, String address, String photo, String userdesc, ArrayList<TUserLabel> vLabels) {
        setUid(uid);
        setName(name);
        setSex(sex);
        setIdentity(identity);
        setTeacherauth(teacherauth);
        setAddress(address);
        setPhoto(photo);
        setUserdesc(userdesc);
        setVLabels(vLabels);
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public short getSex() {
        return this.sex;
    }

    public void setSex(short sex) {
        this.sex = sex;
    }

    public int getIdentity() {
        return this.identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public short getTeacherauth() {
        return this.teacherauth;
    }

    public void setTeacherauth(short teacherauth) {
        this.teacherauth = teacherauth;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoto() {
        return this.photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUserdesc() {
        return this.userdesc;
    }

    public void setUserdesc(String userdesc) {
        this.userdesc = userdesc;
    }

    public ArrayList<TUserLabel> getVLabels() {
        return this.vLabels;
    }

    public void setVLabels(ArrayList<TUserLabel> vLabels) {
        this.vLabels = vLabels;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null) {
            TZonePerson t = (TZonePerson) o;
            // Compares all nine fields with JceUtil.equals; vLabels is compared element by element
            // through ArrayList.equals.
            if (JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.name, t.name) && JceUtil.equals(this.sex, t.sex) && JceUtil.equals(this.identity, t.identity) && JceUtil.equals(this.teacherauth, t.teacherauth) && JceUtil.equals(this.address, t.address) && JceUtil.equals(this.photo, t.photo) && JceUtil.equals(this.userdesc, t.userdesc) && JceUtil.equals(this.vLabels, t.vLabels)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy, so the copy shares the vLabels list with the
        // original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 6 are written unconditionally; only userdesc and vLabels, the two fields that
        // readFrom reads as optional, are skipped when null.
        _os.write(this.uid, 0);
        _os.write(this.name, 1);
        _os.write(this.sex, 2);
        _os.write(this.identity, 3);
        _os.write(this.teacherauth, 4);
        _os.write(this.address, 5);
        _os.write(this.photo, 6);
        if (this.userdesc != null) {
            _os.write(this.userdesc, 7);
        }
        if (this.vLabels != null) {
            _os.write(this.vLabels, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 6 must be present; sex and teacherauth use the short overload, picked by
        // passing the current field value.
        setUid(_is.readString(0, true));
        setName(_is.readString(1, true));
        setSex(_is.read(this.sex, 2, true));
        setIdentity(_is.read(this.identity, 3, true));
        setTeacherauth(_is.read(this.teacherauth, 4, true));
        setAddress(_is.readString(5, true));
        setPhoto(_is.readString(6, true));
        // userdesc and vLabels are optional reads, matching the null checks in writeTo.
        setUserdesc(_is.readString(7, false));
        if (cache_vLabels == null) {
            cache_vLabels = new ArrayList<>();
            cache_vLabels.add(new TUserLabel());
        }
        // The raw ArrayList cast drops the TUserLabel type argument; the element type comes from
        // the prototype at run time.
        setVLabels((ArrayList) _is.read(cache_vLabels, 8, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the nine fields with their names at indent level _level, in tag order; the label
        // list is printed through JceDisplayer's collection handling.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.name, "name");
        _ds.display(this.sex, "sex");
        _ds.display(this.identity, "identity");
        _ds.display(this.teacherauth, "teacherauth");
        _ds.display(this.address, "address");
        _ds.display(this.photo, "photo");
        _ds.display(this.userdesc, "userdesc");
        _ds.display(this.vLabels, "vLabels");
    }
}
