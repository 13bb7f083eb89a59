/*
 * Carries version data for one client type as a JCE struct. The struct holds an int type, three
 * version strings, a download URL, an upgrade message and an int sort value. writeTo encodes them
 * under tags 0 to 6, and readFrom decodes the same tags. Tags 0 to 3 are read as required and tags
 * 4 to 6 as not required. writeTo leaves tags 4 and 5 out when strDownUrl or strUpgradeMsg is
 * null. Constructors and readFrom set fields through the setters, so a new field must be added in
 * every method that lists fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TVersionInfo extends JceStruct implements Cloneable
{

    public String className()
    {
        return "Apollo.TVersionInfo";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TVersionInfo";
    }

    public TVersionInfo()
    {
        // Field initializers have already run, so these calls store the same defaults: 0 and empty
        // strings.
        setIClientType(iClientType);
        setStrAppVer(strAppVer);
        setStrForceVer(strForceVer);
        setStrPromptVer(strPromptVer);
        setStrDownUrl(strDownUrl);
        setStrUpgradeMsg(strUpgradeMsg);
        setISort(iSort);
    }

    /**
     * Takes the seven fields in tag order; a null strDownUrl or strUpgradeMsg is kept and later
     * omitted by writeTo.
     */
    public TVersionInfo(int iClientType, String strAppVer, String strForceVer, String strPromptVer, String strDownUrl, String strUpgradeMsg, int iSort)
    {
        setIClientType(iClientType);
        setStrAppVer(strAppVer);
        setStrForceVer(strForceVer);
        setStrPromptVer(strPromptVer);
        setStrDownUrl(strDownUrl);
        setStrUpgradeMsg(strUpgradeMsg);
        setISort(iSort);
    }


    public int getIClientType()
    {
        return iClientType;
    }

    public void setIClientType(int iClientType)
    {
        this.iClientType = iClientType;
    }

    public String getStrAppVer()
    {
        return strAppVer;
    }

    public void setStrAppVer(String strAppVer)
    {
        this.strAppVer = strAppVer;
    }

    public String getStrForceVer()
    {
        return strForceVer;
    }

    public void setStrForceVer(String strForceVer)
    {
        this.strForceVer = strForceVer;
    }

    public String getStrPromptVer()
    {
        return strPromptVer;
    }

    public void setStrPromptVer(String strPromptVer)
    {
        this.strPromptVer = strPromptVer;
    }

    public String getStrDownUrl()
    {
        return strDownUrl;
    }

    public void setStrDownUrl(String strDownUrl)
    {
        this.strDownUrl = strDownUrl;
    }

    public String getStrUpgradeMsg()
    {
        return strUpgradeMsg;
    }

    public void setStrUpgradeMsg(String strUpgradeMsg)
    {
        this.strUpgradeMsg = strUpgradeMsg;
    }

    public int getISort()
    {
        return iSort;
    }

    public void setISort(int iSort)
    {
        this.iSort = iSort;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TVersionInfo t = (TVersionInfo) o;
        // Checks the seven fields in tag order through JceUtil.equals, int overloads for
        // iClientType and iSort; && stops at the first mismatch.
        return ((JceUtil.equals(this.iClientType, t.iClientType)) &&
                (JceUtil.equals(this.strAppVer, t.strAppVer)) &&
                (JceUtil.equals(this.strForceVer, t.strForceVer)) &&
                (JceUtil.equals(this.strPromptVer, t.strPromptVer)) &&
                (JceUtil.equals(this.strDownUrl, t.strDownUrl)) &&
                (JceUtil.equals(this.strUpgradeMsg, t.strUpgradeMsg)) &&
                (JceUtil.equals(this.iSort, t.iSort)));
    }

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

    public Object clone()
    {
        Object o = null;
        try
        {
            // Delegates to super.clone(); callers cast the Object result to TVersionInfo.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // The assert only fires with assertions enabled; otherwise null is returned.
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Tags here must equal those in readFrom: iClientType is tag 0, the three version strings
        // are tags 1 to 3.
        _os.write(iClientType, 0);
        _os.write(strAppVer, 1);
        _os.write(strForceVer, 2);
        _os.write(strPromptVer, 3);
        // A null strDownUrl produces no tag 4 instead of a value; readFrom reads tag 4 as not
        // required, so the gap is accepted.
        if (strDownUrl != null) {
            _os.write(strDownUrl, 4);
        }
        // Same rule at tag 5 for a null strUpgradeMsg.
        if (strUpgradeMsg != null) {
            _os.write(strUpgradeMsg, 5);
        }
        // iSort is always written, though readFrom reads tag 6 as not required.
        _os.write(iSort, 6);
    }

    public void readFrom(JceInputStream _is)
    {
        // The current iClientType value selects the int overload of read for tag 0.
        setIClientType(_is.read(iClientType, 0, true));
        // Tags 1 to 3 are read with the required flag set.
        setStrAppVer(_is.readString(1, true));
        setStrForceVer(_is.readString(2, true));
        setStrPromptVer(_is.readString(3, true));
        // Tags 4 to 6 are read with required false, matching the two strings writeTo may skip and
        // the trailing iSort.
        setStrDownUrl(_is.readString(4, false));
        setStrUpgradeMsg(_is.readString(5, false));
        setISort(_is.read(iSort, 6, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        // Appends each of the seven fields with its label to _os at level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iClientType, "iClientType");
        _ds.display(strAppVer, "strAppVer");
        _ds.display(strForceVer, "strForceVer");
        _ds.display(strPromptVer, "strPromptVer");
        _ds.display(strDownUrl, "strDownUrl");
        _ds.display(strUpgradeMsg, "strUpgradeMsg");
        _ds.display(iSort, "iSort");
    }

    public int iClientType = 0;
    public String strAppVer = "";
    public String strForceVer = "";
    public String strPromptVer = "";
    /**
     * strDownUrl and strUpgradeMsg start as empty strings, so writeTo omits them only after they
     * are set to null.
     */
    public String strDownUrl = "";
    public String strUpgradeMsg = "";
    /**
     * iSort is an int decoded from tag 6; it starts at 0.
     */
    public int iSort = 0;
}
