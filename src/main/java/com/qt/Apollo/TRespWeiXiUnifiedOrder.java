/*
 * Packs five strings, result_code, err_code, err_code_des, prepay_id and out_trade_no, into a JCE
 * struct under tags 0 to 4 in that order. writeTo emits the fields in tag order, readFrom reads
 * each tag back as a required string in the same order, and display prints them under their field
 * names. Every field starts as the empty string; equals needs all five to match, clone copies
 * fields shallowly and hashCode gives 0 for any instance.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespWeiXiUnifiedOrder extends JceStruct implements Cloneable
{
    public String result_code = "";
    public String err_code = "";
    public String err_code_des = "";
    public String prepay_id = "";
    public String out_trade_no = "";

    public String className()
    {
        return "Apollo.TRespWeiXiUnifiedOrder";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespWeiXiUnifiedOrder";
    }

    /**
     * Calls each setter with the field's own initial value, so a new instance holds five empty
     * strings.
     */
    public TRespWeiXiUnifiedOrder()
    {
        setResult_code(result_code);
        setErr_code(err_code);
        setErr_code_des(err_code_des);
        setPrepay_id(prepay_id);
        setOut_trade_no(out_trade_no);
    }

    /**
     * Arguments are stored as given, in the same order as the tags they are later written under.
     */
    public TRespWeiXiUnifiedOrder(String result_code, String err_code, String err_code_des, String prepay_id, String out_trade_no)
    {
        setResult_code(result_code);
        setErr_code(err_code);
        setErr_code_des(err_code_des);
        setPrepay_id(prepay_id);
        setOut_trade_no(out_trade_no);
    }

    public String getResult_code()
    {
        return result_code;
    }

    public void setResult_code(String result_code)
    {
        this.result_code = result_code;
    }

    public String getErr_code()
    {
        return err_code;
    }

    public void setErr_code(String err_code)
    {
        this.err_code = err_code;
    }

    public String getErr_code_des()
    {
        return err_code_des;
    }

    public void setErr_code_des(String err_code_des)
    {
        this.err_code_des = err_code_des;
    }

    public String getPrepay_id()
    {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id)
    {
        this.prepay_id = prepay_id;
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
            TRespWeiXiUnifiedOrder t = (TRespWeiXiUnifiedOrder) o;
            // The && chain stops at the first differing field; for example, two instances that
            // differ only in prepay_id compare unequal after four string checks.
            ret = (JceUtil.equals(result_code, t.result_code) && JceUtil.equals(err_code, t.err_code) && JceUtil.equals(err_code_des, t.err_code_des) && JceUtil.equals(prepay_id, t.prepay_id) && JceUtil.equals(out_trade_no, t.out_trade_no));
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
        // Tag numbers are the wire identity of each field: readFrom must use the same number for
        // the same field, so reordering setters is harmless but renumbering here is not.
        _os.write(result_code, 0);
        _os.write(err_code, 1);
        _os.write(err_code_des, 2);
        _os.write(prepay_id, 3);
        _os.write(out_trade_no, 4);
    }

    public void readFrom(JceInputStream _is)
    {
        // Fields are assigned one by one in tag order, so if a later required tag cannot be read
        // the earlier fields already hold the decoded values.
        result_code = _is.readString(0, true);
        err_code = _is.readString(1, true);
        err_code_des = _is.readString(2, true);
        prepay_id = _is.readString(3, true);
        out_trade_no = _is.readString(4, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(result_code, "result_code");
        _ds.display(err_code, "err_code");
        _ds.display(err_code_des, "err_code_des");
        _ds.display(prepay_id, "prepay_id");
        _ds.display(out_trade_no, "out_trade_no");
    }

}
