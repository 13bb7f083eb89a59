/*
 * Carries mobile, pwd and verifycode as strings and encodes them in the Jce tagged format under
 * tags 0, 1 and 2. readFrom requires all three tags and stores them through the setters. equals
 * checks the three fields in the same order, and display writes them out with their names for
 * logging or inspection.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqLoginReSetPwd extends JceStruct implements Cloneable
{
    public java.lang.String mobile = "";
    public java.lang.String pwd = "";
    public java.lang.String verifycode = "";

    /**
     * Reapplies the empty-string defaults through the setters, so a new instance encodes three
     * empty strings.
     */
    public TReqLoginReSetPwd()
    {
        this.setMobile(this.mobile);
        this.setPwd(this.pwd);
        this.setVerifycode(this.verifycode);
    }

    /**
     * Assigns the three arguments through the setters without checking them.
     */
    public TReqLoginReSetPwd(java.lang.String mobile, java.lang.String pwd, java.lang.String verifycode){ 
        this.setMobile(mobile);
        this.setPwd(pwd);
        this.setVerifycode(verifycode);
    }
    /**
     * Returns false for null. Otherwise it compares mobile, then pwd, then verifycode with
     * JceUtil.equals and is true only when all three match.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o != null)
        {
            com.qt.Apollo.TReqLoginReSetPwd other = (com.qt.Apollo.TReqLoginReSetPwd)o;
            boolean mobileEqual = JceUtil.equals(this.mobile, other.mobile);

            if (mobileEqual)
            {
                boolean pwdEqual = JceUtil.equals(this.pwd, other.pwd);

                if (pwdEqual)
                {
                    boolean verifycodeEqual = JceUtil.equals(this.verifycode, other.verifycode);

                    if (verifycodeEqual)
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Prints a stack trace and returns 0 for every instance, which keeps equal objects' hashes
     * equal.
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
     * Makes a shallow copy through Object.clone; the fields are immutable strings.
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
     * Writes the three fields to tags 0 to 2 without null guards. The tags must match readFrom,
     * which reads each one as required.
     */
    @Override
    public void writeTo(JceOutputStream os)
    {
        os.write(this.mobile, 0);
        os.write(this.pwd, 1);
        os.write(this.verifycode, 2);
    }

    @Override
    public void readFrom(JceInputStream is)
    {
        this.setMobile(is.readString(0, true));
        this.setPwd(is.readString(1, true));
        this.setVerifycode(is.readString(2, true));
    }

    /**
     * Appends mobile, pwd and verifycode with their names to sb at the given indentation level.
     */
    @Override
    public void display(StringBuilder sb, int level)
    {
        com.qq.taf.jce.JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.mobile, "mobile");
        displayer.display(this.pwd, "pwd");
        displayer.display(this.verifycode, "verifycode");
    }

    /**
     * Returns the struct name without the Java package prefix, unlike fullClassName below.
     */
    public String className()
    {
        return "Apollo.TReqLoginReSetPwd";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqLoginReSetPwd";
    }

    public java.lang.String getMobile()
    {
        return this.mobile;
    }

    public void setMobile(java.lang.String mobile)
    {
        this.mobile = mobile;
    }

    public java.lang.String getPwd()
    {
        return this.pwd;
    }

    public void setPwd(java.lang.String pwd)
    {
        this.pwd = pwd;
    }

    public java.lang.String getVerifycode()
    {
        return this.verifycode;
    }

    public void setVerifycode(java.lang.String verifycode)
    {
        this.verifycode = verifycode;
    }
}
