/*
 * Holds a uid and an activeid and converts them to and from the Jce tagged format under tags 0 and
 * 1, both required on read. equals compares the two strings in order, display prints them with
 * their names, and the getters and setters wrap the public fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqJoinClassFeeCardActivity extends JceStruct implements Cloneable
{
    public java.lang.String uid = "";
    public java.lang.String activeid = "";

    /**
     * Reapplies the empty-string defaults through the setters, so a new instance encodes two empty
     * strings.
     */
    public TReqJoinClassFeeCardActivity()
    {
        this.setUid(this.uid);
        this.setActiveid(this.activeid);
    }

    /**
     * Assigns both arguments through the setters, with no null or format check.
     */
    public TReqJoinClassFeeCardActivity(java.lang.String uid, java.lang.String activeid){ 
        this.setUid(uid);
        this.setActiveid(activeid);
    }
    /**
     * Returns false for null. Otherwise it is true only when uid and then activeid both match
     * under JceUtil.equals.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o != null)
        {
            com.qt.Apollo.TReqJoinClassFeeCardActivity other = (com.qt.Apollo.TReqJoinClassFeeCardActivity)o;
            boolean uidEqual = JceUtil.equals(this.uid, other.uid);

            if (uidEqual)
            {
                boolean activeidEqual = JceUtil.equals(this.activeid, other.activeid);

                if (activeidEqual)
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Prints a stack trace and returns 0, so every instance hashes alike, consistent with equals.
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

    /**
     * Makes a shallow copy through Object.clone; both fields are immutable strings.
     */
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
     * Writes uid and then activeid to tags 0 and 1. These tags must stay in step with readFrom,
     * which requires both.
     */
    @Override
    public void writeTo(JceOutputStream os)
    {
        os.write(this.uid, 0);
        os.write(this.activeid, 1);
    }

    @Override
    public void readFrom(JceInputStream is)
    {
        this.setUid(is.readString(0, true));
        this.setActiveid(is.readString(1, true));
    }

    /**
     * Appends uid and activeid with their names to sb at the given indentation level.
     */
    @Override
    public void display(StringBuilder sb, int level)
    {
        com.qq.taf.jce.JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.uid, "uid");
        displayer.display(this.activeid, "activeid");
    }

    public String className()
    {
        return "Apollo.TReqJoinClassFeeCardActivity";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqJoinClassFeeCardActivity";
    }

    public java.lang.String getUid()
    {
        return this.uid;
    }

    public void setUid(java.lang.String uid)
    {
        this.uid = uid;
    }

    public java.lang.String getActiveid()
    {
        return this.activeid;
    }

    public void setActiveid(java.lang.String activeid)
    {
        this.activeid = activeid;
    }
}
