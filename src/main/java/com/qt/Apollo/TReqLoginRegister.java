/*
 * Holds eight string fields of a register request and converts them to and from the Jce tagged
 * format under tags 0 to 7. Tags 0 to 4 (mobile, verifycode, pwd, username, sDeviceID) are always
 * written and required on read. Tags 5 to 7 (apnsToken, invitemobile, phonetype) are written only
 * when non-null and are optional on read. equals compares all eight fields in declaration order,
 * display prints them, and the getters and setters wrap the public fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqLoginRegister extends JceStruct implements Cloneable
{
    /**
     * All eight fields start as empty strings, so a default instance writes every tag, including
     * the optional ones.
     */
    public java.lang.String mobile = "";
    public java.lang.String verifycode = "";
    public java.lang.String pwd = "";
    public java.lang.String username = "";
    public java.lang.String sDeviceID = "";
    public java.lang.String apnsToken = "";
    public java.lang.String invitemobile = "";
    public java.lang.String phonetype = "";

    /**
     * Passes each field's empty-string default back through its setter, leaving the instance as
     * declared.
     */
    public TReqLoginRegister()
    {
        this.setMobile(this.mobile);
        this.setVerifycode(this.verifycode);
        this.setPwd(this.pwd);
        this.setUsername(this.username);
        this.setSDeviceID(this.sDeviceID);
        this.setApnsToken(this.apnsToken);
        this.setInvitemobile(this.invitemobile);
        this.setPhonetype(this.phonetype);
    }

    /**
     * Assigns all eight arguments through the setters without checks. A null apnsToken,
     * invitemobile or phonetype is later skipped by writeTo.
     */
    public TReqLoginRegister(String mobile, String verifycode, String pwd, String username, String sDeviceID, String apnsToken, String invitemobile, String phonetype){ 
        this.setMobile(mobile);
        this.setVerifycode(verifycode);
        this.setPwd(pwd);
        this.setUsername(username);
        this.setSDeviceID(sDeviceID);
        this.setApnsToken(apnsToken);
        this.setInvitemobile(invitemobile);
        this.setPhonetype(phonetype);

    }
    /**
     * Returns false for null. Otherwise it walks the eight fields in declaration order with
     * JceUtil.equals and returns false at the first mismatch. For example, two requests that
     * differ only in phonetype pass seven checks before failing.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o != null)
        {
            com.qt.Apollo.TReqLoginRegister other = (com.qt.Apollo.TReqLoginRegister)o;
            boolean mobileEqual = JceUtil.equals(this.mobile, other.mobile);

            if (mobileEqual)
            {
                boolean verifycodeEqual = JceUtil.equals(this.verifycode, other.verifycode);

                if (verifycodeEqual)
                {
                    boolean pwdEqual = JceUtil.equals(this.pwd, other.pwd);

                    if (pwdEqual)
                    {
                        boolean usernameEqual = JceUtil.equals(this.username, other.username);

                        if (usernameEqual)
                        {
                            boolean deviceIdEqual = JceUtil.equals(this.sDeviceID, other.sDeviceID);

                            if (deviceIdEqual)
                            {
                                boolean apnsTokenEqual = JceUtil.equals(this.apnsToken, other.apnsToken);

                                if (apnsTokenEqual)
                                {
                                    boolean invitemobileEqual = JceUtil.equals(this.invitemobile, other.invitemobile);

                                    if (invitemobileEqual)
                                    {
                                        boolean phonetypeEqual = JceUtil.equals(this.phonetype, other.phonetype);

                                        if (phonetypeEqual)
                                        {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Prints the stack trace of a self-thrown exception and returns 0, so every instance shares
     * hash 0, consistent with equals.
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
     * Makes a shallow copy through Object.clone; every field is an immutable string, so nothing
     * mutable is shared.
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
     * Tags 0 to 7 must match readFrom and any decoding peer. The first five fields are written
     * without a null guard.
     */
    @Override
    public void writeTo(JceOutputStream os)
    {
        os.write(this.mobile, 0);
        os.write(this.verifycode, 1);
        os.write(this.pwd, 2);
        os.write(this.username, 3);
        os.write(this.sDeviceID, 4);

        // The last three fields are written only when non-null. Omitting them is accepted because
        // readFrom reads tags 5 to 7 as optional.
        if (this.apnsToken != null)
        {
            os.write(this.apnsToken, 5);
        }

        if (this.invitemobile != null)
        {
            os.write(this.invitemobile, 6);
        }

        if (this.phonetype != null)
        {
            os.write(this.phonetype, 7);
        }
    }

    /**
     * Reads tags 0 to 4 as required and stores each through its setter in tag order.
     */
    @Override
    public void readFrom(JceInputStream is)
    {
        this.setMobile(is.readString(0, true));
        this.setVerifycode(is.readString(1, true));
        this.setPwd(is.readString(2, true));
        this.setUsername(is.readString(3, true));
        this.setSDeviceID(is.readString(4, true));
        // Tags 5 to 7 are read as optional, matching the null-guarded writes in writeTo.
        this.setApnsToken(is.readString(5, false));
        this.setInvitemobile(is.readString(6, false));
        this.setPhonetype(is.readString(7, false));
    }

    /**
     * Appends all eight fields with their names to sb at the given indentation level, in tag
     * order.
     */
    @Override
    public void display(StringBuilder sb, int level)
    {
        com.qq.taf.jce.JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.mobile, "mobile");
        displayer.display(this.verifycode, "verifycode");
        displayer.display(this.pwd, "pwd");
        displayer.display(this.username, "username");
        displayer.display(this.sDeviceID, "sDeviceID");
        displayer.display(this.apnsToken, "apnsToken");
        displayer.display(this.invitemobile, "invitemobile");
        displayer.display(this.phonetype, "phonetype");
    }

    /**
     * Returns the struct name without the Java package prefix; fullClassName below gives the
     * qualified Java name.
     */
    public String className()
    {
        return "Apollo.TReqLoginRegister";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqLoginRegister";
    }

    public java.lang.String getMobile()
    {
        return this.mobile;
    }

    public void setMobile(java.lang.String mobile)
    {
        this.mobile = mobile;
    }

    public java.lang.String getVerifycode()
    {
        return this.verifycode;
    }

    public void setVerifycode(java.lang.String verifycode)
    {
        this.verifycode = verifycode;
    }

    public java.lang.String getPwd()
    {
        return this.pwd;
    }

    public void setPwd(java.lang.String pwd)
    {
        this.pwd = pwd;
    }

    public java.lang.String getUsername()
    {
        return this.username;
    }

    public void setUsername(java.lang.String username)
    {
        this.username = username;
    }

    public java.lang.String getSDeviceID()
    {
        return this.sDeviceID;
    }

    public void setSDeviceID(java.lang.String sDeviceID)
    {
        this.sDeviceID = sDeviceID;
    }

    public java.lang.String getApnsToken()
    {
        return this.apnsToken;
    }

    public void setApnsToken(java.lang.String apnsToken)
    {
        this.apnsToken = apnsToken;
    }

    public java.lang.String getInvitemobile()
    {
        return this.invitemobile;
    }

    public void setInvitemobile(java.lang.String invitemobile)
    {
        this.invitemobile = invitemobile;
    }

    public java.lang.String getPhonetype()
    {
        return this.phonetype;
    }

    public void setPhonetype(java.lang.String phonetype)
    {
        this.phonetype = phonetype;
    }
}
