/*
 * Carries a query for the refunds of one charge as a JCE struct: the charge id and a query
 * quantity, with the quantity held as a string rather than a number. writeTo writes chargeid under
 * tag 0 and limit under tag 1, and readFrom reads both as required strings under the same tags.
 * display lists both fields by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqPingPPRefundsQuery extends JceStruct implements Cloneable
{

    /**
     * 充值id
     */
    public String chargeid = "";

    public String getChargeid()
    {
        return chargeid;
    }

    public void setChargeid(String chargeid)
    {
        this.chargeid = chargeid;
    }

    /**
     * 查询数量
     */
    public String limit = "";

    public String getLimit()
    {
        return limit;
    }

    public void setLimit(String limit)
    {
        this.limit = limit;
    }



    /**
     * Both fields start as empty strings through their setters.
     */
    public TReqPingPPRefundsQuery()
    {
        setChargeid(this.chargeid);
        setLimit(this.limit);
    }

    /**
     * Takes the charge id and then the limit, in tag order. A numeric limit must be passed as
     * text, for example "10".
     */
    public TReqPingPPRefundsQuery(String chargeid, String limit)
    {
        setChargeid(chargeid);
        setLimit(limit);
    }

    public String className()
    {
        return "Apollo.TReqPingPPRefundsQuery";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqPingPPRefundsQuery";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        TReqPingPPRefundsQuery t = (TReqPingPPRefundsQuery) o;
        // Equality compares chargeid and limit as strings, so a limit of "10" and a limit of "010"
        // are different.
        return (JceUtil.equals(this.chargeid, t.chargeid) && JceUtil.equals(this.limit, t.limit));
    }

    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        } catch (Exception ex)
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
        } catch (CloneNotSupportedException ex)
        {
            assert false; // should not happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // These tag numbers must stay equal to those read in readFrom.
        _os.write(this.chargeid, 0);
        _os.write(this.limit, 1);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.setChargeid(_is.readString(0, true));
        this.setLimit(_is.readString(1, true));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.chargeid, "chargeid");
        _ds.display(this.limit, "limit");
    }


}
