/*
 * Carries one list of strings, vUids, as a JCE struct. writeTo puts it on a tagged stream under
 * tag 0, and readFrom reads it back from the same tag. readFrom uses a static one-element template
 * list to give the reader the element type, and display prints the list by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqOmsSearchUserLoginStatus extends JceStruct implements Cloneable
{
    public String className()
    {
        return "Apollo.TReqOmsSearchUserLoginStatus";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqOmsSearchUserLoginStatus";
    }

    public TReqOmsSearchUserLoginStatus()
    {
        // vUids stays null for a default-built instance until it is set or read.
        setVUids(this.vUids);
    }

    public TReqOmsSearchUserLoginStatus(ArrayList<String> vUids)
    {
        setVUids(vUids);
    }

    public ArrayList<String> getVUids()
    {
        return this.vUids;
    }

    public void setVUids(ArrayList<String> vUids)
    {
        this.vUids = vUids;
    }

    public boolean equals(Object o)
    {
        if (o == null) {
            return false;
        }
        TReqOmsSearchUserLoginStatus t = (TReqOmsSearchUserLoginStatus)o;
        return JceUtil.equals(this.vUids, t.vUids);
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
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
            // This only fires with assertions enabled; otherwise null is returned.
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.vUids, 0);
    }

    /**
     * This template is shared by all instances; its one empty string marks String as the element
     * type.
     */
    static ArrayList<String> cache_vUids;

    public void readFrom(JceInputStream _is) {
        // The template is built on the first readFrom only.
        if (cache_vUids == null) {
            cache_vUids = new ArrayList();
            String _elem = "";
            cache_vUids.add(_elem);
        }
        setVUids((ArrayList)_is.read(cache_vUids, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vUids, "vUids");
    }

    public ArrayList<String> vUids = null;
}
