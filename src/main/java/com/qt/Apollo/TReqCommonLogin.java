/*
 * Carries one login request as a JCE struct of ten fields, bound to tags 0 through 9 in
 * declaration order. writeTo and readFrom must give each field the same tag. sAccount, sPwd and
 * sDeviceID at tags 0 to 2 are always written and are read as required. The other fields are
 * optional: their strings are skipped on write when null. Both constructors and readFrom assign
 * through the plain setters, so every path into the object ends in direct field assignment.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqCommonLogin extends JceStruct implements Cloneable
{

    /**
     * Returns the struct name without the Java package prefix; fullClassName below adds the
     * prefix.
     */
    public String className()
    {
        return "Apollo.TReqCommonLogin";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqCommonLogin";
    }

    /**
     * Seeds every field with an empty string or zero, then passes those same values through the
     * setters, so a new request holds "" and 0 everywhere.
     */
    public TReqCommonLogin()
    {
        sAccount = "";
        sPwd = "";
        sDeviceID = "";
        apnsToken = "";
        loginType = 0;
        nick = "";
        sTrdAccount = "";
        phonetype = "";
        sTrdPhoto = "";
        sGender = "";
        setSAccount(sAccount);
        setSPwd(sPwd);
        setSDeviceID(sDeviceID);
        setApnsToken(apnsToken);
        setLoginType(loginType);
        setNick(nick);
        setSTrdAccount(sTrdAccount);
        setPhonetype(phonetype);
        setSTrdPhoto(sTrdPhoto);
        setSGender(sGender);
    }

    /**
     * The defaults are assigned first and then overwritten by the setters, so the final state is
     * exactly the arguments, with no checks or copies.
     */
    public TReqCommonLogin(String sAccount, String sPwd, String sDeviceID, String apnsToken, int loginType, String nick, String sTrdAccount, String phonetype, 
            String sTrdPhoto, String sGender)
    {
        this.sAccount = "";
        this.sPwd = "";
        this.sDeviceID = "";
        this.apnsToken = "";
        this.loginType = 0;
        this.nick = "";
        this.sTrdAccount = "";
        this.phonetype = "";
        this.sTrdPhoto = "";
        this.sGender = "";
        setSAccount(sAccount);
        setSPwd(sPwd);
        setSDeviceID(sDeviceID);
        setApnsToken(apnsToken);
        setLoginType(loginType);
        setNick(nick);
        setSTrdAccount(sTrdAccount);
        setPhonetype(phonetype);
        setSTrdPhoto(sTrdPhoto);
        setSGender(sGender);
    }

    public String getSAccount()
    {
        return sAccount;
    }

    public void setSAccount(String sAccount)
    {
        this.sAccount = sAccount;
    }

    public String getSPwd()
    {
        return sPwd;
    }

    public void setSPwd(String sPwd)
    {
        this.sPwd = sPwd;
    }

    public String getSDeviceID()
    {
        return sDeviceID;
    }

    public void setSDeviceID(String sDeviceID)
    {
        this.sDeviceID = sDeviceID;
    }

    public String getApnsToken()
    {
        return apnsToken;
    }

    public void setApnsToken(String apnsToken)
    {
        this.apnsToken = apnsToken;
    }

    public int getLoginType()
    {
        return loginType;
    }

    public void setLoginType(int loginType)
    {
        this.loginType = loginType;
    }

    public String getNick()
    {
        return nick;
    }

    public void setNick(String nick)
    {
        this.nick = nick;
    }

    public String getSTrdAccount()
    {
        return sTrdAccount;
    }

    public void setSTrdAccount(String sTrdAccount)
    {
        this.sTrdAccount = sTrdAccount;
    }

    public String getPhonetype()
    {
        return phonetype;
    }

    public void setPhonetype(String phonetype)
    {
        this.phonetype = phonetype;
    }

    public String getSTrdPhoto()
    {
        return sTrdPhoto;
    }

    public void setSTrdPhoto(String sTrdPhoto)
    {
        this.sTrdPhoto = sTrdPhoto;
    }

    public String getSGender()
    {
        return sGender;
    }

    public void setSGender(String sGender)
    {
        this.sGender = sGender;
    }

    /**
     * Compares the ten fields one by one in tag order through JceUtil.equals and stops at the
     * first field that differs.
     */
    @Override
	public boolean equals(Object o)
    {
    	if(o==null)
    		return false;
        TReqCommonLogin t = (TReqCommonLogin)o;
        return (JceUtil.equals(sAccount, t.sAccount) && JceUtil.equals(sPwd, t.sPwd) && JceUtil.equals(sDeviceID, t.sDeviceID) && JceUtil.equals(apnsToken, t.apnsToken) && JceUtil.equals(loginType, t.loginType) && JceUtil.equals(nick, t.nick) && JceUtil.equals(sTrdAccount, t.sTrdAccount) && JceUtil.equals(phonetype, t.phonetype) && JceUtil.equals(sTrdPhoto, t.sTrdPhoto) && JceUtil.equals(sGender, t.sGender));
    }

    @Override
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

    /**
     * Object.clone copies each field as is, so the copy shares the original's String references;
     * implementing Cloneable is what lets super.clone succeed.
     */
    @Override
	public Object clone()
    {
        Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
        return o;
    }

    /**
     * Field order and tag numbers here must match readFrom, or a peer decoding the bytes would
     * bind values to the wrong fields.
     */
    @Override
	public void writeTo(JceOutputStream _os)
    {
        _os.write(sAccount, 0);
        _os.write(sPwd, 1);
        _os.write(sDeviceID, 2);
        // Optional string tags from 3 on are written only when non-null; the three leading strings
        // above have no such guard.
        if(apnsToken != null)
            _os.write(apnsToken, 3);
        // loginType is a primitive, so it is always written, even when it is zero.
        _os.write(loginType, 4);
        if(nick != null)
            _os.write(nick, 5);
        if(sTrdAccount != null)
            _os.write(sTrdAccount, 6);
        if(phonetype != null)
            _os.write(phonetype, 7);
        if(sTrdPhoto != null)
            _os.write(sTrdPhoto, 8);
        if(sGender != null)
            _os.write(sGender, 9);
    }

    /**
     * Reads tags back into the fields with the required flags set opposite to writeTo's guards:
     * tags 0 to 2 required, 3 to 9 optional.
     */
    @Override
	public void readFrom(JceInputStream _is)
    {
        setSAccount(_is.readString(0, true));
        setSPwd(_is.readString(1, true));
        setSDeviceID(_is.readString(2, true));
        setApnsToken(_is.readString(3, false));
        // The current loginType is passed in as the value to keep when tag 4 is absent. A fresh
        // object with no tag 4 therefore keeps 0.
        setLoginType(_is.read(loginType, 4, false));
        setNick(_is.readString(5, false));
        setSTrdAccount(_is.readString(6, false));
        setPhonetype(_is.readString(7, false));
        setSTrdPhoto(_is.readString(8, false));
        setSGender(_is.readString(9, false));
    }

    /**
     * Appends each field, labelled with its own name, to the builder at the given nesting level,
     * in the same order as the tags.
     */
    @Override
	public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sAccount, "sAccount");
        _ds.display(sPwd, "sPwd");
        _ds.display(sDeviceID, "sDeviceID");
        _ds.display(apnsToken, "apnsToken");
        _ds.display(loginType, "loginType");
        _ds.display(nick, "nick");
        _ds.display(sTrdAccount, "sTrdAccount");
        _ds.display(phonetype, "phonetype");
        _ds.display(sTrdPhoto, "sTrdPhoto");
        _ds.display(sGender, "sGender");
    }

    /**
     * The fields are public, so callers can set them directly and bypass the setters; the
     * serializer reads them directly either way.
     */
    public String sAccount;
    public String sPwd;
    public String sDeviceID;
    public String apnsToken;
    public int loginType;
    public String nick;
    public String sTrdAccount;
    public String phonetype;
    public String sTrdPhoto;
    public String sGender;
}
