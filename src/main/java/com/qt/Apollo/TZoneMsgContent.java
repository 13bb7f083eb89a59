/*
 * Holds one message body for JCE encoding: a list of TZonePictureText items, a TZoneObject named
 * toClass, an int openStatus and a tagid string. writeTo emits these under tags 0 to 3, and
 * readFrom reads the same tags back in the same order, so the two methods must be changed
 * together. Only tag 0 is read as required; the other three are optional on the wire. readFrom
 * relies on static prototype objects, created on first use and shared by every instance, to tell
 * the stream which list element and struct types to build.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TZoneMsgContent extends JceStruct implements Cloneable {
    /**
     * Prototype list holding one TZonePictureText, created lazily in readFrom; its element tells
     * the stream the element type to decode for tag 0.
     */
    static ArrayList<TZonePictureText> cache_content;
    public ArrayList<TZonePictureText> content = null;
    /**
     * Type template for decoding tag 1, created on the first readFrom call and then reused by all
     * instances.
     */
    static TZoneObject cache_toClass;
    public TZoneObject toClass = null;
    public int openStatus = 0;
    public String tagid = "";

    public String className() {
        return "Apollo.TZoneMsgContent";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TZoneMsgContent";
    }

    /**
     * Passes the field initializers through the setters, so a new instance has content and toClass
     * null, openStatus 0 and tagid empty.
     */
    public TZoneMsgContent() {
        setContent(this.content);
        setToClass(this.toClass);
        setOpenStatus(this.openStatus);
        setTagid(this.tagid);
    }

    public TZoneMsgContent(ArrayList<TZonePictureText> content, TZoneObject toClass, int openStatus, String tagid) {
        setContent(content);
        setToClass(toClass);
        setOpenStatus(openStatus);
        setTagid(tagid);
    }

    public ArrayList<TZonePictureText> getContent() {
        return this.content;
    }

    public void setContent(ArrayList<TZonePictureText> content) {
        this.content = content;
    }

    public TZoneObject getToClass() {
        return this.toClass;
    }

    public void setToClass(TZoneObject toClass) {
        this.toClass = toClass;
    }

    public int getOpenStatus() {
        return this.openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public String getTagid() {
        return this.tagid;
    }

    public void setTagid(String tagid) {
        this.tagid = tagid;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null) {
            TZoneMsgContent t = (TZoneMsgContent) o;
            // Compares all four fields with JceUtil.equals; the content list is compared element
            // by element through ArrayList.equals.
            if (JceUtil.equals(this.content, t.content) && JceUtil.equals(this.toClass, t.toClass) && JceUtil.equals(this.openStatus, t.openStatus) && JceUtil.equals(this.tagid, t.tagid)) {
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
        // Object.clone makes a shallow copy, so the clone shares the content list and the toClass
        // object with this instance.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is written even when content is null, while toClass and tagid are skipped when
        // null, matching the optional reads of tags 1 and 3 in readFrom.
        _os.write(this.content, 0);
        if (this.toClass != null) {
            _os.write(this.toClass, 1);
        }
        _os.write(this.openStatus, 2);
        if (this.tagid != null) {
            _os.write(this.tagid, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_content == null) {
            cache_content = new ArrayList<>();
            cache_content.add(new TZonePictureText());
        }
        // Required read, so tag 0 must be present in the input; the raw ArrayList cast drops the
        // generic type that the prototype element supplies at run time.
        setContent((ArrayList) _is.read(cache_content, 0, true));
        if (cache_toClass == null) {
            cache_toClass = new TZoneObject();
        }
        setToClass((TZoneObject) _is.read(cache_toClass, 1, false));
        // For this optional int, the current openStatus is passed in as the default, so a missing
        // tag 2 leaves the field as it was.
        setOpenStatus(_is.read(this.openStatus, 2, false));
        setTagid(_is.readString(3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints each field with its name at indent level _level, in the same order as the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.content, "content");
        _ds.display(this.toClass, "toClass");
        _ds.display(this.openStatus, "openStatus");
        _ds.display(this.tagid, "tagid");
    }
}
