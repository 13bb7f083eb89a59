/*
 * Carries a refund request against an earlier charge as a JCE struct: the charge id, a
 * description, the order type, the refund amount and a withdrawal id. writeTo emits the fields
 * under tags 0 to 4, and readFrom reads them back by the same tags, so the two methods must change
 * together. On read only tags 0 and 1 are required, while order type, amount and withdrawal id are
 * optional. The withdrawal id is written only when it is not null. display renders every field
 * with its name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqPingPPRefundCreate extends JceStruct implements Cloneable
{

    /**
     * 创建充值订单返回的id
     */
    public String id = "";

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * 退款描述
     */
    public String description = "";

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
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
     * 退款金额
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
     * 退款提现单id
     */
    public String withdrawalid = "";

    public String getWithdrawalid()
    {
        return withdrawalid;
    }

    public void setWithdrawalid(String withdrawalid)
    {
        this.withdrawalid = withdrawalid;
    }


    /**
     * Passes each default through its setter, so the strings start empty and ordertype and amount
     * start at 0.
     */
    public TReqPingPPRefundCreate()
    {
        setId(this.id);
        setDescription(this.description);
        setOrdertype(this.ordertype);
        setAmount(this.amount);
        setWithdrawalid(this.withdrawalid);
    }

    /**
     * Arguments follow tag order 0 to 4 and are stored as given.
     */
    public TReqPingPPRefundCreate(String id, String description, short ordertype, long amount, String withdrawalid)
    {
        setId(id);
        setDescription(description);
        setOrdertype(ordertype);
        setAmount(amount);
        setWithdrawalid(withdrawalid);
    }

    public String className()
    {
        return "Apollo.TReqPingPPRefundCreate";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqPingPPRefundCreate";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        TReqPingPPRefundCreate t = (TReqPingPPRefundCreate) o;
        // Two refunds are equal only when all five fields match through JceUtil.equals, so a
        // different amount alone makes them unequal.
        return (JceUtil.equals(this.id, t.id) && JceUtil.equals(this.description, t.description) && JceUtil.equals(this.ordertype, t.ordertype) && JceUtil.equals(this.amount, t.amount) && JceUtil.equals(this.withdrawalid, t.withdrawalid));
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
        // id, description, ordertype and amount are always written, even though readFrom treats
        // ordertype and amount as optional.
        _os.write(this.id, 0);
        _os.write(this.description, 1);
        _os.write(this.ordertype, 2);
        _os.write(this.amount, 3);
        // A null withdrawalid leaves tag 4 out of the stream, which matches its optional read.
        if (this.withdrawalid != null)
        {
            _os.write(this.withdrawalid, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.setId(_is.readString(0, true));
        this.setDescription(_is.readString(1, true));
        // Optional numeric tags pass the current field as the default. When tag 2 or 3 is absent,
        // ordertype or amount keeps its prior value, which is 0 on a fresh instance.
        this.setOrdertype(_is.read(this.ordertype, 2, false));
        this.setAmount(_is.read(this.amount, 3, false));
        this.setWithdrawalid(_is.readString(4,  false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.description, "description");
        _ds.display(this.ordertype, "ordertype");
        _ds.display(this.amount, "amount");
        _ds.display(this.withdrawalid, "withdrawalid");
    }


}
