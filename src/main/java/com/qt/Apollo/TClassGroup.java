/*
 * Names a group of classes and carries its TClass list through JCE serialization. The name is
 * required tag 0, the class list is required tag 1 and childId is optional tag 2. readFrom decodes
 * the list against a shared one-element template list that is built on first use. clone copies
 * shallowly, so a clone shares its vClasses list with the original.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TClassGroup extends JceStruct implements Cloneable {
    /**
     * Template for decoding tag 1: its single empty TClass tells the stream which element type to
     * build. It is static, so it is built once and shared by every instance.
     */
    static ArrayList<TClass> cache_vClasses;
    public String name;
    public ArrayList<TClass> vClasses;
    public String childId;

    public String className() {
        return "Apollo.TClassGroup";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TClassGroup";
    }

    public TClassGroup() {
        this.name = "";
        // vClasses starts null, unlike the strings, and writeTo passes it on without a null check,
        // so set a list before writing.
        this.vClasses = null;
        this.childId = "";
    }

    public TClassGroup(String name, ArrayList<TClass> vClasses, String childId) {
        this.name = "";
        this.vClasses = null;
        this.childId = "";
        this.name = name;
        this.vClasses = vClasses;
        this.childId = childId;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TClassGroup t = (TClassGroup) o;
        if (JceUtil.equals(this.name, t.name) && JceUtil.equals(this.vClasses, t.vClasses) && JceUtil.equals(this.childId, t.childId)) {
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
            // Shallow copy: the clone and the original hold the same vClasses list, so a change to
            // that list shows in both.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.name, 0);
        // Written without a null check, unlike childId on the next line.
        _os.write(this.vClasses, 1);
        if (this.childId != null) {
            _os.write(this.childId, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        setName(_is.readString(0, true));
        // The template is filled only on the first call, and later calls reuse it.
        if (cache_vClasses == null) {
            cache_vClasses = new ArrayList<>();
            cache_vClasses.add(new TClass());
        }
        // The raw ArrayList cast drops the generic type. The elements come back as TClass because
        // of the template's single element.
        setVClasses((ArrayList) _is.read(cache_vClasses, 1, true));
        setChildId(_is.readString(2, false));
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.name, "name");
        _ds.display(this.vClasses, "vClasses");
        _ds.display(this.childId, "childId");
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<TClass> getVClasses() {
        return this.vClasses;
    }

    public void setVClasses(ArrayList<TClass> vClasses) {
        this.vClasses = vClasses;
    }

    public String getChildId() {
        return this.childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }
}
