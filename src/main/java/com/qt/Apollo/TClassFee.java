/*
 * Holds ten values (nine ints and one String) and moves them to and from the JCE binary format
 * under tags 0 to 9. writeTo emits each field under its tag in declaration order, and readFrom
 * reads the same tags back through the setters, so the two must keep matching tag numbers. Tags 0
 * to 6 are read as required and tags 7 to 9 as optional. Both constructors first reset every field
 * to zero or an empty string and then apply the setters, so a new instance never starts from
 * Java's implicit defaults.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TClassFee
    extends JceStruct
    implements Cloneable
{

    /**
     * Leaves every int at 0 and sURL at "" rather than null, so a default-built instance still
     * writes tag 7.
     */
    public TClassFee()
    {
        cid = 0;
        dTotalIncome = 0;
        dBalance = 0;
        dMax = 0;
        dToday = 0;
        createtime = 0;
        updatetime = 0;
        sURL = "";
        dWelfareBalance = 0;
        dCashBalance = 0;
        setCid(cid);
        setDTotalIncome(dTotalIncome);
        setDBalance(dBalance);
        setDMax(dMax);
        setDToday(dToday);
        setCreatetime(createtime);
        setUpdatetime(updatetime);
        setSURL(sURL);
        setDWelfareBalance(dWelfareBalance);
        setDCashBalance(dCashBalance);
    }

    /**
     * Arguments go through the setters without any check, so a null sURL is stored as null and
     * later left out of the stream by writeTo.
     */
    public TClassFee(int cid, int dTotalIncome, int dBalance, int dMax, int dToday, int createtime, int updatetime, String sURL, int dWelfareBalance,
                     int dCashBalance)
    {
        this.cid = 0;
        this.dTotalIncome = 0;
        this.dBalance = 0;
        this.dMax = 0;
        this.dToday = 0;
        this.createtime = 0;
        this.updatetime = 0;
        this.sURL = "";
        this.dWelfareBalance = 0;
        this.dCashBalance = 0;
        setCid(cid);
        setDTotalIncome(dTotalIncome);
        setDBalance(dBalance);
        setDMax(dMax);
        setDToday(dToday);
        setCreatetime(createtime);
        setUpdatetime(updatetime);
        setSURL(sURL);
        setDWelfareBalance(dWelfareBalance);
        setDCashBalance(dCashBalance);
    }

    /**
     * Returns the name without the package prefix; fullClassName below adds the "com.qt." prefix.
     */
    public String className()
    {
        return "Apollo.TClassFee";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TClassFee";
    }

    public int getCid()
    {
        return cid;
    }

    public void setCid(int cid)
    {
        this.cid = cid;
    }

    public int getDTotalIncome()
    {
        return dTotalIncome;
    }

    public void setDTotalIncome(int dTotalIncome)
    {
        this.dTotalIncome = dTotalIncome;
    }

    public int getDBalance()
    {
        return dBalance;
    }

    public void setDBalance(int dBalance)
    {
        this.dBalance = dBalance;
    }

    public int getDMax()
    {
        return dMax;
    }

    public void setDMax(int dMax)
    {
        this.dMax = dMax;
    }

    public int getDToday()
    {
        return dToday;
    }

    public void setDToday(int dToday)
    {
        this.dToday = dToday;
    }

    public int getCreatetime()
    {
        return createtime;
    }

    public void setCreatetime(int createtime)
    {
        this.createtime = createtime;
    }

    public int getUpdatetime()
    {
        return updatetime;
    }

    public void setUpdatetime(int updatetime)
    {
        this.updatetime = updatetime;
    }

    public String getSURL()
    {
        return sURL;
    }

    public void setSURL(String sURL)
    {
        this.sURL = sURL;
    }

    public int getDWelfareBalance()
    {
        return dWelfareBalance;
    }

    public void setDWelfareBalance(int dWelfareBalance)
    {
        this.dWelfareBalance = dWelfareBalance;
    }

    public int getDCashBalance()
    {
        return dCashBalance;
    }

    public void setDCashBalance(int dCashBalance)
    {
        this.dCashBalance = dCashBalance;
    }

    /**
     * Compares all ten fields with JceUtil.equals and stops at the first mismatch, so two
     * instances with the same values are equal; a null argument gives false before any cast.
     */
    @Override
    public boolean equals(Object o)
    {
        if(o == null) {
            return false;
        } else {
            TClassFee t = (TClassFee)o;
            return JceUtil.equals(cid, t.cid) && JceUtil.equals(dTotalIncome, t.dTotalIncome) &&
                   JceUtil.equals(dBalance, t.dBalance) && JceUtil.equals(dMax, t.dMax) && JceUtil.equals(dToday,
                           t.dToday) && JceUtil.equals(createtime, t.createtime) && JceUtil.equals(updatetime, t.updatetime) &&
                   JceUtil.equals(sURL, t.sURL) && JceUtil.equals(dWelfareBalance, t.dWelfareBalance) && JceUtil.equals(dCashBalance,
                           t.dCashBalance);
        }
    }

    /**
     * Every call builds an exception, prints its stack trace to standard error and returns 0, so
     * all instances share one hash code; this still agrees with equals.
     */
    @Override
    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        } catch(Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Field-by-field copy from Object.clone; the ints are copied and sURL is shared, which is
     * harmless because String is immutable. The catch cannot run because the class implements
     * Cloneable, so the result is never null in practice.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * The tag passed with each value is what readFrom looks up, so renumbering a tag here without
     * changing readFrom breaks round trips.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(cid, 0);
        _os.write(dTotalIncome, 1);
        _os.write(dBalance, 2);
        _os.write(dMax, 3);
        _os.write(dToday, 4);
        _os.write(createtime, 5);
        _os.write(updatetime, 6);
        // A null sURL is left out entirely; readFrom reads tag 7 as optional, so such a stream
        // still decodes.
        if(sURL != null) {
            _os.write(sURL, 7);
        }
        _os.write(dWelfareBalance, 8);
        _os.write(dCashBalance, 9);
    }

    /**
     * For each int, the current field value is passed along with the tag; for the optional tags 8
     * and 9 that value is returned when the tag is absent, so a missing tag leaves the field
     * unchanged.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        setCid(_is.read(cid, 0, true));
        setDTotalIncome(_is.read(dTotalIncome, 1, true));
        setDBalance(_is.read(dBalance, 2, true));
        setDMax(_is.read(dMax, 3, true));
        setDToday(_is.read(dToday, 4, true));
        setCreatetime(_is.read(createtime, 5, true));
        setUpdatetime(_is.read(updatetime, 6, true));
        // Unlike the int fields, sURL gets no fallback from its current value; it takes whatever
        // readString returns when tag 7 is absent.
        setSURL(_is.readString(7, false));
        setDWelfareBalance(_is.read(dWelfareBalance, 8, false));
        setDCashBalance(_is.read(dCashBalance, 9, false));
    }

    /**
     * Appends each field with its name to the builder at indentation _level, in tag order, for
     * debug output.
     */
    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(cid, "cid");
        _ds.display(dTotalIncome, "dTotalIncome");
        _ds.display(dBalance, "dBalance");
        _ds.display(dMax, "dMax");
        _ds.display(dToday, "dToday");
        _ds.display(createtime, "createtime");
        _ds.display(updatetime, "updatetime");
        _ds.display(sURL, "sURL");
        _ds.display(dWelfareBalance, "dWelfareBalance");
        _ds.display(dCashBalance, "dCashBalance");
    }

    /**
     * The fields are public, so callers can set them directly without going through the setters.
     */
    public int cid;
    public int dTotalIncome;
    public int dBalance;
    public int dMax;
    public int dToday;
    public int createtime;
    public int updatetime;
    public String sURL;
    public int dWelfareBalance;
    public int dCashBalance;
}
