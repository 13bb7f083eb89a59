/*
 * Wraps a single short, nClientType, and encodes it in the Jce tagged format under tag 0, which
 * readFrom requires. equals compares that one field, and display prints it with its name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqLogout extends JceStruct implements Cloneable
{
    public short nClientType = 0;

    /**
     * Reapplies the zero default through the setter, so a new instance encodes nClientType as 0.
     */
    public TReqLogout()
    {
        this.setNClientType(this.nClientType);
    }

    public TReqLogout(short nClientType){ 
        this.setNClientType(nClientType);
    }
    /**
     * Returns false for null. Otherwise it is true exactly when nClientType matches under
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o != null)
        {
            com.qt.Apollo.TReqLogout other = (com.qt.Apollo.TReqLogout)o;
            boolean clientTypeEqual = JceUtil.equals(this.nClientType, other.nClientType);

            if (clientTypeEqual)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Prints a stack trace and returns 0 for every instance, keeping hashes consistent with
     * equals.
     */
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
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }

        return o;
    }

    /**
     * The tag 0 written here must match the tag that readFrom reads.
     */
    @Override
    public void writeTo(JceOutputStream os)
    {
        os.write(this.nClientType, 0);
    }

    /**
     * Passes the current value as the default, but the tag is read as required.
     */
    @Override
    public void readFrom(JceInputStream is)
    {
        this.setNClientType(is.read(this.nClientType, 0, true));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        com.qq.taf.jce.JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.nClientType, "nClientType");
    }

    public String className()
    {
        return "Apollo.TReqLogout";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqLogout";
    }

    public short getNClientType()
    {
        return this.nClientType;
    }

    public void setNClientType(short nClientType)
    {
        this.nClientType = nClientType;
    }
}
