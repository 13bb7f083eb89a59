/*
 * Returns a list of TClassGroup entries as a JCE struct with one required field at tag 0. writeTo
 * writes vClassGroups at that tag, and readFrom decodes it back using a shared one-element sample
 * list to learn the element type. Because the tag is required, writeTo has no null check and
 * readFrom makes the reader raise an error when the tag is missing. equals and display cover just
 * this list.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 返回排班小组列表
 */
public final class TRespClassGroups extends JceStruct
        implements Cloneable {

    /**
     * S 排班小组信息
     */
    public ArrayList<TClassGroup> vClassGroups = null;

    public String className() {
        return "Apollo.TRespClassGroups";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespClassGroups";
    }

    public TRespClassGroups() {
        setVClassGroups(vClassGroups);
    }

    public TRespClassGroups(ArrayList<TClassGroup> vClassGroups) {
        setVClassGroups(vClassGroups);
    }

    public ArrayList<TClassGroup> getVClassGroups() {
        return vClassGroups;
    }

    public void setVClassGroups(ArrayList<TClassGroup> vClassGroups) {
        this.vClassGroups = vClassGroups;
    }

    public boolean equals(Object o) {
        boolean result = false;
        if (o == null)
            result = false;
        else {
            TRespClassGroups t = (TRespClassGroups) o;
            // Only vClassGroups decides equality, compared through JceUtil.equals.
            result = (JceUtil.equals(vClassGroups, t.vClassGroups));
        }
        return result;
    }

    public int hashCode() {
        int result = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Written unconditionally at tag 0, the same tag readFrom requires.
        _os.write(vClassGroups, 0);
    }

    /**
     * Created on the first readFrom and then reused; the single TClassGroup inside tells the
     * reader how to decode each list element.
     */
    static ArrayList<TClassGroup> cache_vClassGroups;

    public void readFrom(JceInputStream _is) {
        if (null == cache_vClassGroups) {
            cache_vClassGroups = new ArrayList<TClassGroup>();
            TClassGroup item = new TClassGroup();
            cache_vClassGroups.add(item);
        }
        // Because required is true here, an input stream without tag 0 makes the reader raise an
        // error instead of leaving vClassGroups as it was.
        setVClassGroups((ArrayList<TClassGroup>) _is.read(cache_vClassGroups, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vClassGroups, "vClassGroups");
    }
}
