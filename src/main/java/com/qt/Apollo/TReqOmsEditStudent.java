/*
 * Carries a student edit request, the strings uid and name plus the lists vItem and vCids, as a
 * JCE struct. writeTo puts the four fields on a tagged stream under tags 0 to 3, and readFrom
 * takes them back under the same tags. For the two lists, readFrom passes static one-element
 * template lists so the reader knows which element type to build. display prints the fields with
 * their names.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqOmsEditStudent extends JceStruct
    implements Cloneable
{
    public String className()
    {
        return "Apollo.TReqOmsEditStudent";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqOmsEditStudent";
    }

    public TReqOmsEditStudent()
    {
        // Both lists are still null here, so a default-built request carries no lists until a
        // setter or readFrom supplies them.
        setUid(this.uid);
        setName(this.name);
        setVItem(this.vItem);
        setVCids(this.vCids);
    }

    public TReqOmsEditStudent(String uid, String name, ArrayList<TSingleStudentParentItem> vItem, ArrayList<Integer> vCids)
    {
        setUid(uid);
        setName(name);
        setVItem(vItem);
        setVCids(vCids);
    }

    public String getUid()
    {
        return this.uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public ArrayList<TSingleStudentParentItem> getVItem()
    {
        return this.vItem;
    }

    public void setVItem(ArrayList<TSingleStudentParentItem> vItem)
    {
        this.vItem = vItem;
    }

    public ArrayList<Integer> getVCids()
    {
        return this.vCids;
    }

    public void setVCids(ArrayList<Integer> vCids)
    {
        this.vCids = vCids;
    }

    public boolean equals(Object o)
    {
        if (o == null) {
            return false;
        }
        TReqOmsEditStudent t = (TReqOmsEditStudent)o;
        return (
                (JceUtil.equals(this.uid, t.uid)) && 
                (JceUtil.equals(this.name, t.name)) && 
                (JceUtil.equals(this.vItem, t.vItem)) && 
                (JceUtil.equals(this.vCids, t.vCids)));
    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception it throws and
     * catches itself.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }return 0;
    }

    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // This only fires with assertions enabled; otherwise a refused clone returns null.
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 3 must match readFrom in number and in type.
        _os.write(this.uid, 0);
        _os.write(this.name, 1);
        _os.write(this.vItem, 2);
        _os.write(this.vCids, 3);
    }

    /**
     * These templates are shared by all instances; each holds one sample element whose type tells
     * the reader what to decode.
     */
    static ArrayList<TSingleStudentParentItem> cache_vItem;
    static ArrayList<Integer> cache_vCids;

    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setName(_is.readString(1, true));
        // The template is built on the first readFrom only; later reads reuse it.
        if (cache_vItem == null) {
            cache_vItem = new ArrayList();
            TSingleStudentParentItem _elem = new TSingleStudentParentItem();
            cache_vItem.add(_elem);
        }
        setVItem((ArrayList)_is.read(cache_vItem, 2, true));
        if (cache_vCids == null) {
            cache_vCids = new ArrayList();
            // The sample 0 marks Integer as the element type of vCids.
            int _elem = 0;
            cache_vCids.add(Integer.valueOf(_elem));
        }
        setVCids((ArrayList)_is.read(cache_vCids, 3, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.name, "name");
        _ds.display(this.vItem, "vItem");
        _ds.display(this.vCids, "vCids");
    }

    public String uid = "";

    public String name = "";

    public ArrayList<TSingleStudentParentItem> vItem = null;

    public ArrayList<Integer> vCids = null;
}
