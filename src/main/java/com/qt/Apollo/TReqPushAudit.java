/*
 * Carries a list of TAuditRecord entries as a JCE struct. writeTo encodes the list under tag 0,
 * and readFrom decodes tag 0 back into vAudit. display appends a labelled, readable form to a
 * StringBuilder. To decode a list, readFrom builds a prototype list once into the static
 * cache_vAudit, and every instance then shares it. Both ends of the stream must use the same tag
 * number for the list, or decoding fails to find it.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqPushAudit extends JceStruct implements Cloneable
{
    /**
     * Starts null and stays null until a caller sets it or readFrom decodes a list into it.
     */
    public ArrayList<TAuditRecord> vAudit = null;

    public String className()
    {
        return "Apollo.TReqPushAudit";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqPushAudit";
    }

    public TReqPushAudit()
    {
        setVAudit(vAudit);
    }

    public TReqPushAudit(ArrayList<TAuditRecord> vAudit)
    {
        setVAudit(vAudit);
    }

    public ArrayList<TAuditRecord> getVAudit()
    {
        return vAudit;
    }

    public void setVAudit(ArrayList<TAuditRecord> vAudit)
    {
        this.vAudit = vAudit;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        TReqPushAudit t = (TReqPushAudit) o;
        return (JceUtil.equals(this.vAudit, t.vAudit));
    }

    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Object.clone copies field by field, so the clone shares this instance's vAudit list
            // rather than getting its own.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(vAudit, 0);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The stream needs a sample list with one default TAuditRecord to know which element type
        // to build; it is made on the first decode only.
        if (null == cache_vAudit)
        {
            cache_vAudit = new ArrayList<TAuditRecord>();
            TAuditRecord v0 = new TAuditRecord();
            cache_vAudit.add(v0);
        }
        // The true flag marks tag 0 as required; the decoded list then replaces whatever vAudit
        // held before.
        setVAudit((ArrayList<TAuditRecord>) _is.read(cache_vAudit, 0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vAudit, "vAudit");

    }

    /**
     * Filled lazily by readFrom and shared by all instances; writeTo never touches it.
     */
    static ArrayList<TAuditRecord> cache_vAudit;
}
