/*
 * Carries a list of TBeanOperationRecord as a JCE struct under tag 0. writeTo encodes the whole
 * list. readFrom first builds a static one-element template list on its first call. It then hands
 * that template to the reader with tag 0 marked required, and stores the returned list through
 * setVBeanLog. display prints the list under its field name.
 */
package com.qt.Apollo;

import java.util.ArrayList;

public final class TRespAcquireBeanLog extends com.qq.taf.jce.JceStruct  implements Cloneable
{

    public TRespAcquireBeanLog()
    {
        // No initialiser is set for vBeanLog, so it stays null until a setter, the second
        // constructor or readFrom assigns it.
        setVBeanLog(vBeanLog);
    }

    public TRespAcquireBeanLog(ArrayList<TBeanOperationRecord> vBeanLog)
    {
        setVBeanLog(vBeanLog);
    }

    public String className()
    {
        return "Apollo.TRespAcquireBeanLog";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespAcquireBeanLog";
    }

    public ArrayList<TBeanOperationRecord> getVBeanLog()
    {
        return vBeanLog;
    }

    public void setVBeanLog(ArrayList<TBeanOperationRecord> vBeanLog)
    {
        this.vBeanLog = vBeanLog;
    }

    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        } else
        {
        	TRespAcquireBeanLog t = (TRespAcquireBeanLog)o;
            // Equality depends only on the list, compared through JceUtil.
            return com.qq.taf.jce.JceUtil.equals(vBeanLog, t.vBeanLog);
        }
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(com.qq.taf.jce.JceOutputStream _os)
    {
        _os.write(vBeanLog, 0);
    }

    /**
     * Shared by every instance and built only once, on the first readFrom call; it serves as a
     * type template rather than holding decoded records.
     */
    static ArrayList<TBeanOperationRecord> cache_vBeanLog;

    public void readFrom(com.qq.taf.jce.JceInputStream _is)
    {
        if(cache_vBeanLog == null)
        {
            // Prototype list whose element type tells the reader what to decode
            cache_vBeanLog = new ArrayList<>();
            // A single default record is enough for the template; its field values are not what
            // gets decoded.
            TBeanOperationRecord record = new TBeanOperationRecord();
            cache_vBeanLog.add(record);
        }
        // The raw ArrayList cast drops the generic type, so the element type rests on the template
        // passed in.
        setVBeanLog((ArrayList)_is.read(cache_vBeanLog, 0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(vBeanLog, "vBeanLog");
    }
    public ArrayList<TBeanOperationRecord> vBeanLog;

}
