/*
 * Carries a query for one refund as a JCE struct holding a refund id and the charge id it belongs
 * to. writeTo writes refundid under tag 0 and chargeid under tag 1. readFrom reads both back as
 * required strings under the same tags, so the two methods must keep their tag numbers in step.
 * display renders both fields with their names.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqPingPPRefundQuery extends JceStruct implements Cloneable
{

    /**
     * 退款ID
     */
    public String refundid = "";

    public String getRefundid()
    {
        return refundid;
    }

    public void setRefundid(String refundid)
    {
        this.refundid = refundid;
    }

    /**
     * 充值ID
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
     * Sets both ids to the empty string through their setters.
     */
    public TReqPingPPRefundQuery()
    {
        setRefundid(this.refundid);
        setChargeid(this.chargeid);
    }

    /**
     * The refund id comes first and the charge id second, matching tags 0 and 1.
     */
    public TReqPingPPRefundQuery(String refundid, String chargeid)
    {
        setRefundid(refundid);
        setChargeid(chargeid);
    }

    public String className()
    {
        return "Apollo.TReqPingPPRefundQuery";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqPingPPRefundQuery";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        TReqPingPPRefundQuery t = (TReqPingPPRefundQuery) o;
        // Two queries are equal when both ids match through JceUtil.equals, so the same refund id
        // with a different charge id is not equal.
        return (JceUtil.equals(this.refundid, t.refundid) && JceUtil.equals(this.chargeid, t.chargeid));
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
        // Both tags are written on every call, and neither field has an optional path.
        _os.write(this.refundid, 0);
        _os.write(this.chargeid, 1);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Both tags are read as required strings, in the same order they are written.
        this.setRefundid(_is.readString(0, true));
        this.setChargeid(_is.readString(1,  true));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.refundid, "refundid");
        _ds.display(this.chargeid, "chargeid");
    }


}
