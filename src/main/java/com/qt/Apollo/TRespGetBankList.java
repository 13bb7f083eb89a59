/*
 * Carries a list of TBank records as a JCE struct with the list at tag 0. writeTo encodes the
 * list, and readFrom decodes it using a static prototype list created on first use. display prints
 * the list under its name. The default constructor leaves the list null.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespGetBankList extends JceStruct implements Cloneable
{
    public java.util.ArrayList<TBank> vBank = null;

    public TRespGetBankList()
    {
        // Sets the field to its own initial null, so nothing is allocated.
        setVBank(this.vBank);
    }

    public String className()
    {
        return "Apollo.TRespGetBankList";
    }

    public java.util.ArrayList<TBank> getVBank()
    {
        return this.vBank;
    }

    public void setVBank(java.util.ArrayList<TBank> vBank)
    {
        this.vBank = vBank;
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespGetBankList";
    }

    public TRespGetBankList(java.util.ArrayList<TBank> vBank)
    {
        setVBank(vBank);
    }

    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        // Only null is handled before this cast; another type raises ClassCastException, and
        // matching lists make two instances equal.
        TRespGetBankList t=(TRespGetBankList)o;
        return (
            JceUtil.equals(this.vBank, t.vBank)
        );
    }

    public int hashCode()
    {
        try
        {
            // Thrown and caught within the method; the stack trace is printed and 0 is returned
            // each time.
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
        Object o=null;
        try
        {
            o=super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Encoded at tag 0, the same tag readFrom decodes.
        _os.write(this.vBank, 0);
    }

    /**
     * Shared prototype list, filled with one TBank on the first decode and kept for every later
     * one.
     */
    static java.util.ArrayList<TBank> cache_vBank;

    public void readFrom(JceInputStream _is)
    {
        if (cache_vBank == null)
        {
            // prototype element tells the decoder the list's element type
            cache_vBank=new java.util.ArrayList<TBank>();
            TBank elementPrototype=new TBank();
            cache_vBank.add(elementPrototype);
        }
        // Reads tag 0 as required and stores the decoded list in place of the old one.
        this.setVBank((java.util.ArrayList<TBank>)_is.read(TRespGetBankList.cache_vBank, 0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds=new JceDisplayer(_os,_level);
        _ds.display(this.vBank, "vBank");
    }
}
