/*
 * Holds an int result and a String msg as a JCE struct, written and read in tag order 0 then 1,
 * with both tags required on read. The no-argument constructor keeps the defaults 0 and the empty
 * string; equals needs both fields to match, clone copies fields shallowly, and hashCode yields 0
 * for every instance after printing a stack trace.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespUpdateZoneStatus extends JceStruct implements Cloneable
{
    public int result = 0;
    public String msg = "";

    public String className()
    {
        return "Apollo.TRespUpdateZoneStatus";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespUpdateZoneStatus";
    }

    public TRespUpdateZoneStatus()
    {
        setResult(result);
        setMsg(msg);
    }

    public TRespUpdateZoneStatus(int result, String msg)
    {
        setResult(result);
        setMsg(msg);
    }

    public int getResult()
    {
        return result;
    }

    public void setResult(int result)
    {
        this.result = result;
    }

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public boolean equals(Object o)
    {
        boolean ret = false;
        // A null argument gives false; any other object is cast to this type before its two fields
        // are compared.
        if (null != o) {
            TRespUpdateZoneStatus t = (TRespUpdateZoneStatus) o;
            ret = (JceUtil.equals(result, t.result) && JceUtil.equals(msg, t.msg));
        }
        return ret;
    }

    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(result, 0);
        _os.write(msg, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        result = _is.read(result, 0, true);
        // Strings are read with readString rather than read, since no default value is needed to
        // fix the decoded type; tag 1 is read as required.
        msg = _is.readString(1, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(result, "result");
        _ds.display(msg, "msg");
    }

}
