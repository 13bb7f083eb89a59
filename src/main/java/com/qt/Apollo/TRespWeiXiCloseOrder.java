/*
 * Carries two strings, return_code and out_trade_no, as a JCE struct: writeTo puts them under tags
 * 0 and 1 and readFrom reads the same tags back as required strings. The no-argument constructor
 * leaves both as empty strings, equals compares both, clone makes a shallow copy, display lists
 * them by name and hashCode returns 0 for all instances.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespWeiXiCloseOrder extends JceStruct implements Cloneable
{
    public String return_code = "";
    public String out_trade_no = "";

    public String className()
    {
        return "Apollo.TRespWeiXiCloseOrder";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespWeiXiCloseOrder";
    }

    public TRespWeiXiCloseOrder()
    {
        setReturn_code(return_code);
        setOut_trade_no(out_trade_no);
    }

    public TRespWeiXiCloseOrder(String return_code, String out_trade_no)
    {
        setReturn_code(return_code);
        setOut_trade_no(out_trade_no);
    }

    public String getReturn_code()
    {
        return return_code;
    }

    public void setReturn_code(String return_code)
    {
        this.return_code = return_code;
    }

    public String getOut_trade_no()
    {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no)
    {
        this.out_trade_no = out_trade_no;
    }

    public boolean equals(Object o)
    {
        boolean ret = false;
        if (null != o) {
            TRespWeiXiCloseOrder t = (TRespWeiXiCloseOrder) o;
            // Both strings must match for true; a null argument gives false.
            ret = (JceUtil.equals(return_code, t.return_code) && JceUtil.equals(out_trade_no, t.out_trade_no));
        }
        return ret;
    }

    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // With the default constructor both strings are empty, and an untouched instance still
        // writes both tags.
        _os.write(return_code, 0);
        _os.write(out_trade_no, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // readString needs no default, unlike the numeric reads elsewhere, because its return type
        // alone fixes what is decoded.
        return_code = _is.readString(0, true);
        out_trade_no = _is.readString(1, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(return_code, "return_code");
        _ds.display(out_trade_no, "out_trade_no");
    }

}
