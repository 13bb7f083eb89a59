/*
 * Holds a request of six ints, two strings and one TSchool, and converts it to and from the JCE
 * tagged binary format with tags 0 to 7 in declaration order. writeTo and readFrom must stay in
 * step. cid and flag are required on read, tags 2 to 7 are read as optional, and writeTo leaves
 * out tSchool, cName and uid when they are null. A static TSchool, made on the first read, is
 * shared by all instances. equals, clone and display cover all eight fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqSetClass extends JceStruct implements Cloneable {

    public String className() {
        return "Apollo.TReqSetClass";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TReqSetClass";
    }

    /**
     * Defaults give empty strings for cName and uid but null for tSchool. A default instance
     * therefore writes tags 0, 1 and 3 to 7 and skips tag 2.
     */
    public TReqSetClass() {
        cid = 0;
        flag = 0;
        tSchool = null;
        validate = 0;
        cName = "";
        uid = "";
        gid = 0;
        stid = 0;
    }

    /**
     * Goes through the setters, which store each argument unchanged, null included.
     */
    public TReqSetClass(int cid, int flag, TSchool tSchool, int validate, String cName, String uid, int gid, int stid) {
        setCid(cid);
        setFlag(flag);
        setTSchool(tSchool);
        setValidate(validate);
        setCName(cName);
        setUid(uid);
        setGid(gid);
        setStid(stid);
    }

    public int cid;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public TSchool tSchool;

    public TSchool getTSchool() {
        return tSchool;
    }

    public void setTSchool(TSchool tSchool) {
        this.tSchool = tSchool;
    }

    public int validate;

    public int getValidate() {
        return validate;
    }

    public void setValidate(int validate) {
        this.validate = validate;
    }

    public String cName;

    public String getCName() {
        return cName;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int gid;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int stid;

    public int getStid() {
        return stid;
    }

    public void setStid(int stid) {
        this.stid = stid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TReqSetClass t = (TReqSetClass) o;
        // Two requests are equal only when all eight fields match under JceUtil.equals, tSchool
        // included.
        return (JceUtil.equals(this.cid, t.cid)
                && JceUtil.equals(this.flag, t.flag)
                && JceUtil.equals(this.tSchool, t.tSchool)
                && JceUtil.equals(this.validate, t.validate)
                && JceUtil.equals(this.cName, t.cName)
                && JceUtil.equals(this.uid, t.uid)
                && JceUtil.equals(this.gid, t.gid)
                && JceUtil.equals(this.stid, t.stid)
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
            // Object.clone makes a shallow copy, so the clone shares this instance's TSchool
            // object; because Cloneable is implemented, the catch is not reached.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(cid, 0);
        _os.write(flag, 1);
        // A null tSchool writes nothing for tag 2, and readFrom reads tag 2 as optional, so that
        // output still decodes.
        if (null != tSchool) {
            _os.write(tSchool, 2);
        }
        _os.write(validate, 3);
        if (null != cName) {
            _os.write(cName, 4);
        }
        if (null != uid) {
            _os.write(uid, 5);
        }
        _os.write(gid, 6);
        _os.write(stid, 7);
    }


    /**
     * Shared by every TReqSetClass and filled lazily by readFrom rather than when the class loads.
     */
    static TSchool cache_tSchool;

    @Override
    public void readFrom(JceInputStream _is) {
        // cid and flag are required. For the optional int tags below, the current value passed in
        // is what the field keeps when its tag is absent.
        this.setCid(_is.read(cid, 0, true));
        this.setFlag(_is.read(flag, 1, true));
        if (null == cache_tSchool) {
            cache_tSchool = new TSchool();
        }
        // The cast is needed because this read takes and returns a JceStruct.
        this.setTSchool((TSchool) _is.read(cache_tSchool, 2, false));
        this.setValidate(_is.read(validate, 3, false));
        // readString takes no default argument, so cName and uid get whatever the stream yields
        // for tags 4 and 5.
        this.setCName(_is.readString(4, false));
        this.setUid(_is.readString(5, false));
        this.setGid(_is.read(gid, 6, false));
        this.setStid(_is.read(stid, 7, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Fields are listed in tag order, each under its own name, at nesting level _level.
        _ds.display(cid, "cid");
        _ds.display(flag, "flag");
        _ds.display(tSchool, "tSchool");
        _ds.display(validate, "validate");
        _ds.display(cName, "cName");
        _ds.display(uid, "uid");
        _ds.display(gid, "gid");
        _ds.display(stid, "stid");
    }

}
