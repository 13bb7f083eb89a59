/*
 * Carries a request to create a payment charge as a JCE struct: amount, channel, currency, client
 * IP, subject, body, order type and order id. writeTo puts the fields on a JCE stream under tags 0
 * to 7 in declaration order, and readFrom reads them back under the same tags, so a change to one
 * tag must be mirrored in the other method. Tags 0 to 6 are required on read. Tag 7, the order id,
 * is optional and is written only when present. display renders the fields as labelled text.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 创建充值请求
 */
public final class TReqPingPPChargeCreate extends JceStruct implements Cloneable
{

    /**
     * 付款金额
     */
    public long amount = 0L;

    public long getAmount()
    {
        return amount;
    }

    public void setAmount(long amount)
    {
        this.amount = amount;
    }

    /**
     * 渠道
     */
    public String channel = "";

    public String getChannel()
    {
        return channel;
    }

    public void setChannel(String channel)
    {
        this.channel = channel;
    }

    /**
     * 货币类型
     */
    public String currency = "";

    public String getCurrency()
    {
        return currency;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    /**
     * 客户端IP地址
     */
    public String clientip = "";

    public String getClientip()
    {
        return clientip;
    }

    public void setClientip(String clientip)
    {
        this.clientip = clientip;
    }

    /**
     * 商品的标题
     */
    public String subject = "";

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    /**
     * 商品的描述信息
     */
    public String body = "";

    public String getBody()
    {
        return body;
    }

    public void setBody(String body)
    {
        this.body = body;
    }

    /**
     * 订单业务类型
     */
    public short ordertype = 0;

    public short getOrdertype()
    {
        return ordertype;
    }

    public void setOrdertype(short ordertype)
    {
        this.ordertype = ordertype;
    }

    /**
     * 订单号
     */
    public String orderid = "";

    public String getOrderid()
    {
        return orderid;
    }

    public void setOrderid(String orderid)
    {
        this.orderid = orderid;
    }



    /**
     * Passes each declared default through its setter. Amount and ordertype start at 0, and every
     * string field starts as the empty string rather than null.
     */
    public TReqPingPPChargeCreate()
    {
        setAmount(this.amount);
        setChannel(this.channel);
        setCurrency(this.currency);
        setClientip(this.clientip);
        setSubject(this.subject);
        setBody(this.body);
        setOrdertype(this.ordertype);
        setOrderid(this.orderid);
    }

    /**
     * Takes the eight fields in tag order 0 to 7. The setters store each argument as given, so
     * null strings are kept.
     */
    public TReqPingPPChargeCreate(long amount, String channel, String currency, String clientip, String subject, String body, short ordertype, String orderid)
    {
        setAmount(amount);
        setChannel(channel);
        setCurrency(currency);
        setClientip(clientip);
        setSubject(subject);
        setBody(body);
        setOrdertype(ordertype);
        setOrderid(orderid);
    }

    public String className()
    {
        return "Apollo.TReqPingPPChargeCreate";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqPingPPChargeCreate";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        TReqPingPPChargeCreate t = (TReqPingPPChargeCreate) o;
        // All eight fields must match through JceUtil.equals for two requests to be equal. For
        // example, two requests that differ only in orderid are not equal.
        return (JceUtil.equals(this.amount, t.amount) && JceUtil.equals(this.channel, t.channel) && JceUtil.equals(this.currency, t.currency) && JceUtil.equals(this.clientip, t.clientip) && JceUtil.equals(this.subject, t.subject) && JceUtil.equals(this.body, t.body) && JceUtil.equals(this.ordertype, t.ordertype) && JceUtil.equals(this.orderid, t.orderid));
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
        // Fields 0 to 6 are written unconditionally, in tag order.
        _os.write(this.amount, 0);
        _os.write(this.channel, 1);
        _os.write(this.currency, 2);
        _os.write(this.clientip, 3);
        _os.write(this.subject, 4);
        _os.write(this.body, 5);
        _os.write(this.ordertype, 6);
        // Tag 7 is skipped when orderid is null, which fits readFrom treating tag 7 as optional.
        if (this.orderid != null)
        {
            _os.write(this.orderid, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Numeric tags pass the current field as the default argument, and string tags are read
        // with readString. Tags 0 to 6 are required.
        this.setAmount(_is.read(this.amount, 0, true));
        this.setChannel(_is.readString(1, true));
        this.setCurrency(_is.readString(2, true));
        this.setClientip(_is.readString(3, true));
        this.setSubject(_is.readString(4, true));
        this.setBody(_is.readString(5, true));
        this.setOrdertype(_is.read(this.ordertype, 6, true));
        // Tag 7 is optional, so an order id missing from the stream does not stop decoding.
        this.setOrderid( _is.readString(7, false));

    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Lists the fields in the same order as their tags, each labelled by its field name.
        _ds.display(this.amount, "amount");
        _ds.display(this.channel, "channel");
        _ds.display(this.currency, "currency");
        _ds.display(this.clientip, "clientip");
        _ds.display(this.subject, "subject");
        _ds.display(this.body, "body");
        _ds.display(this.ordertype, "ordertype");
        _ds.display(this.orderid, "orderid");
    }


}
