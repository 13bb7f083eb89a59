/*
 * Carries a user record with two child lists, third-party accounts, labels, two short flags, a
 * timestamp and two strings as a JCE struct, with each field mapped to a fixed tag from 0 to 9.
 * writeTo and readFrom must keep the same tag for each field. readFrom relies on the static cache_
 * prototypes to learn what struct and element types to decode. Only user at tag 0 is required on
 * read; the other nine tags are optional. equals compares all ten fields, and display prints them
 * in tag order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespGetTUser extends JceStruct implements Cloneable {
    /**
     * Class-wide decode prototypes. Each list is seeded with a single element so the list reader
     * can see which element struct to build. They are created lazily in readFrom and shared by all
     * instances, serving only as templates.
     */
    static TUser cache_user;
    static ArrayList<TChild> cache_vChildrenForcus;
    static ArrayList<TChild> cache_vChildrenMain;
    static ArrayList<TUserLabel> cache_vLabels;
    static ArrayList<TThirdAccount> cache_vThirdAccounts;
    /**
     * Starts as an empty string rather than null, so a fresh instance still writes tag 5. writeTo
     * leaves out only a null value.
     */
    public String banban = "";
    /**
     * The primitive fields are written on every call, so their defaults of 0 reach the stream even
     * if they were never set.
     */
    public short canSetBanBanNo = 0;
    public short isRelatedClass = 0;
    public String userdesc = "";
    public long timestamp = 0;
    /**
     * The user and the four lists start null. writeTo omits a list when it is null but writes user
     * unconditionally at tag 0.
     */
    public TUser user = null;
    public ArrayList<TChild> vChildrenForcus = null;
    public ArrayList<TChild> vChildrenMain = null;
    public ArrayList<TUserLabel> vLabels = null;
    public ArrayList<TThirdAccount> vThirdAccounts = null;

    public String className() {
        return "Apollo.TRespGetTUser";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespGetTUser";
    }

    /**
     * Passes each field's initializer back through its setter, so a new instance holds null
     * objects, zero numbers and empty strings.
     */
    public TRespGetTUser() {
        setUser(this.user);
        setVChildrenMain(this.vChildrenMain);
        setVChildrenForcus(this.vChildrenForcus);
        setIsRelatedClass(this.isRelatedClass);
        setTimestamp(this.timestamp);
        setBanban(this.banban);
        setVThirdAccounts(this.vThirdAccounts);
        setCanSetBanBanNo(this.canSetBanBanNo);
        setUserdesc(this.userdesc);
        setVLabels(this.vLabels);
    }

    /**
     * Stores every argument as given, including null lists. The lists are kept by reference, so
     * later changes made by the caller show through this object.
     */
    public TRespGetTUser(TUser user, ArrayList<TChild> vChildrenMain, ArrayList<TChild> vChildrenForcus, short isRelatedClass, long timestamp, String banban, ArrayList<TThirdAccount> vThirdAccounts, short canSetBanBanNo, String userdesc, ArrayList<TUserLabel> vLabels) {
        setUser(user);
        setVChildrenMain(vChildrenMain);
        setVChildrenForcus(vChildrenForcus);
        setIsRelatedClass(isRelatedClass);
        setTimestamp(timestamp);
        setBanban(banban);
        setVThirdAccounts(vThirdAccounts);
        setCanSetBanBanNo(canSetBanBanNo);
        setUserdesc(userdesc);
        setVLabels(vLabels);
    }

    public TUser getUser() {
        return this.user;
    }

    public void setUser(TUser user) {
        this.user = user;
    }

    public ArrayList<TChild> getVChildrenMain() {
        return this.vChildrenMain;
    }

    public void setVChildrenMain(ArrayList<TChild> vChildrenMain) {
        this.vChildrenMain = vChildrenMain;
    }

    public ArrayList<TChild> getVChildrenForcus() {
        return this.vChildrenForcus;
    }

    public void setVChildrenForcus(ArrayList<TChild> vChildrenForcus) {
        this.vChildrenForcus = vChildrenForcus;
    }

    public short getIsRelatedClass() {
        return this.isRelatedClass;
    }

    public void setIsRelatedClass(short isRelatedClass) {
        this.isRelatedClass = isRelatedClass;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getBanban() {
        return this.banban;
    }

    public void setBanban(String banban) {
        this.banban = banban;
    }

    public ArrayList<TThirdAccount> getVThirdAccounts() {
        return this.vThirdAccounts;
    }

    public void setVThirdAccounts(ArrayList<TThirdAccount> vThirdAccounts) {
        this.vThirdAccounts = vThirdAccounts;
    }

    public short getCanSetBanBanNo() {
        return this.canSetBanBanNo;
    }

    public void setCanSetBanBanNo(short canSetBanBanNo) {
        this.canSetBanBanNo = canSetBanBanNo;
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
        if (o == null) {
            return false;
        }
        TRespGetTUser t = (TRespGetTUser) o;
        // Fields are checked in tag order, and the first mismatch returns false. For example, two
        // instances that differ only in timestamp, 1 against 2, fail at the fifth check.
        if (!JceUtil.equals(this.user, t.user) || !JceUtil.equals(this.vChildrenMain, t.vChildrenMain) || !JceUtil.equals(this.vChildrenForcus, t.vChildrenForcus) || !JceUtil.equals(this.isRelatedClass, t.isRelatedClass) || !JceUtil.equals(this.timestamp, t.timestamp) || !JceUtil.equals(this.banban, t.banban) || !JceUtil.equals(this.vThirdAccounts, t.vThirdAccounts) || !JceUtil.equals(this.canSetBanBanNo, t.canSetBanBanNo) || !JceUtil.equals(this.userdesc, t.userdesc) || !JceUtil.equals(this.vLabels, t.vLabels)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone shares user and all four lists with the original, so a
            // change to a list through one object is seen through the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Written without a null check, which matches readFrom treating tag 0 as required.
        _os.write(this.user, 0);
        // Null object fields are skipped rather than written. readFrom accepts this because tags
        // 1, 2, 5, 6, 8 and 9 are read as optional.
        if (this.vChildrenMain != null) {
            _os.write(this.vChildrenMain, 1);
        }
        if (this.vChildrenForcus != null) {
            _os.write(this.vChildrenForcus, 2);
        }
        _os.write(this.isRelatedClass, 3);
        _os.write(this.timestamp, 4);
        if (this.banban != null) {
            _os.write(this.banban, 5);
        }
        if (this.vThirdAccounts != null) {
            _os.write(this.vThirdAccounts, 6);
        }
        _os.write(this.canSetBanBanNo, 7);
        if (this.userdesc != null) {
            _os.write(this.userdesc, 8);
        }
        if (this.vLabels != null) {
            _os.write(this.vLabels, 9);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_user == null) {
            cache_user = new TUser();
        }
        // A missing tag 0 makes the read fail. Otherwise the decoded user replaces the current
        // one.
        setUser((TUser) _is.read(cache_user, 0, true));
        if (cache_vChildrenMain == null) {
            // The single sample TChild tells the reader which element struct to decode for tag 1.
            cache_vChildrenMain = new ArrayList<>();
            cache_vChildrenMain.add(new TChild());
        }
        setVChildrenMain((ArrayList) _is.read(cache_vChildrenMain, 1, false));
        if (cache_vChildrenForcus == null) {
            cache_vChildrenForcus = new ArrayList<>();
            cache_vChildrenForcus.add(new TChild());
        }
        setVChildrenForcus((ArrayList) _is.read(cache_vChildrenForcus, 2, false));
        // Passing the current field as the default means a stream without tag 3 leaves
        // isRelatedClass at its present value, 0 on a fresh instance. Tags 4 and 7 below behave
        // the same way.
        setIsRelatedClass(_is.read(this.isRelatedClass, 3, false));
        setTimestamp(_is.read(this.timestamp, 4, false));
        setBanban(_is.readString(5, false));
        if (cache_vThirdAccounts == null) {
            cache_vThirdAccounts = new ArrayList<>();
            cache_vThirdAccounts.add(new TThirdAccount());
        }
        setVThirdAccounts((ArrayList) _is.read(cache_vThirdAccounts, 6, false));
        setCanSetBanBanNo(_is.read(this.canSetBanBanNo, 7, false));
        setUserdesc(_is.readString(8, false));
        if (cache_vLabels == null) {
            cache_vLabels = new ArrayList<>();
            cache_vLabels.add(new TUserLabel());
        }
        setVLabels((ArrayList) _is.read(cache_vLabels, 9, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Prints fields in the same tag order that writeTo and readFrom use.
        _ds.display(this.user, "user");
        _ds.display(this.vChildrenMain, "vChildrenMain");
        _ds.display(this.vChildrenForcus, "vChildrenForcus");
        _ds.display(this.isRelatedClass, "isRelatedClass");
        _ds.display(this.timestamp, "timestamp");
        _ds.display(this.banban, "banban");
        _ds.display(this.vThirdAccounts, "vThirdAccounts");
        _ds.display(this.canSetBanBanNo, "canSetBanBanNo");
        _ds.display(this.userdesc, "userdesc");
        _ds.display(this.vLabels, "vLabels");
    }
}
