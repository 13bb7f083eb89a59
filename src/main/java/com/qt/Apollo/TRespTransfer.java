/*
 * Carries a result code, a message, an order number and a monthly balance through the JCE tagged
 * encoding at tags 0 to 3. readFrom requires the code and the message. It treats the two longs as
 * optional and keeps their current values when they are absent. writeTo always emits all four in
 * tag order. equals compares the four fields through JceUtil, and display appends them under their
 * field names.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespTransfer extends JceStruct implements Cloneable
{

    public int iRet;
    public String strMsg;
    public long lOrderNum;
    public long monthTransferBanlance;

   
    public String className()
    {
        return "Apollo.TRespTransfer";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespTransfer";
    }

   
    /**
     * Defaults are 0 for the numbers and the empty string for strMsg, so a fresh instance has no
     * null field.
     */
    public TRespTransfer()
    {
        this.iRet = 0;
        this.strMsg = "";
        this.lOrderNum = 0L;
        this.monthTransferBanlance = 0L;
        setIRet(this.iRet);
        setStrMsg(this.strMsg);
        setLOrderNum(this.lOrderNum);
        setMonthTransferBanlance(this.monthTransferBanlance);
    }

    public TRespTransfer( int iRet, String strMsg, long lOrderNum, long monthTransferBanlance)
    {
        this.iRet = 0;
        this.strMsg = "";
        this.lOrderNum = 0L;
        this.monthTransferBanlance = 0L;
        setIRet(iRet);
        setStrMsg(strMsg);
        setLOrderNum(lOrderNum);
        setMonthTransferBanlance(monthTransferBanlance);
    }

  
    public int getIRet()
    {
        return iRet;
    }

   
    public void setIRet(int iRet)
    {
        this.iRet = iRet;
    }

   
    public String getStrMsg()
    {
        return strMsg;
    }

    
    public void setStrMsg(String strMsg)
    {
        this.strMsg = strMsg;
    }

   
    public long getLOrderNum()
    {
        return lOrderNum;
    }

   
    public void setLOrderNum(long lOrderNum)
    {
        this.lOrderNum = lOrderNum;
    }

   
    public long getMonthTransferBanlance()
    {
        return monthTransferBanlance;
    }

   
    public void setMonthTransferBanlance(long monthTransferBanlance)
    {
        this.monthTransferBanlance = monthTransferBanlance;
    }

    
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
           assert false;
        }
        return o;
    }

  
    /**
     * A null argument gives false. Otherwise code, message, order number and balance must all
     * match, checked in that order.
     */
    public boolean equals(Object o)
    {
        boolean ret = false;
        if(o == null)
        {
            ret = false;
        } else
        {
            TRespTransfer t = (TRespTransfer)o;
            ret = JceUtil.equals(iRet, t.iRet) && JceUtil.equals(strMsg, t.strMsg) && JceUtil.equals(lOrderNum, t.lOrderNum) && JceUtil.equals(monthTransferBanlance, t.monthTransferBanlance);
        }
        return ret;
    }

   
    public int hashCode()
    {
        int ret = 0;
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return ret;
    }

    
    public void readFrom(JceInputStream _is)
    {
        setIRet(_is.read(iRet, 0, true));
        // The message is read through readString rather than the generic read, and it is required.
        setStrMsg(_is.readString(1, true));
        // Both longs are optional. If a stream holds only tags 0 and 1, for example code 0 and
        // message "ok", a fresh object keeps lOrderNum 0 and monthTransferBanlance 0.
        setLOrderNum(_is.read(lOrderNum, 2, false));
        setMonthTransferBanlance(_is.read(monthTransferBanlance, 3, false));
    }

   
    /**
     * Tags 0 to 3 are written in the same order readFrom reads them.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(iRet, 0);
        _os.write(strMsg, 1);
        _os.write(lOrderNum, 2);
        _os.write(monthTransferBanlance, 3);
    }

   
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(strMsg, "strMsg");
        _ds.display(lOrderNum, "lOrderNum");
        _ds.display(monthTransferBanlance, "monthTransferBanlance");
    }

}
