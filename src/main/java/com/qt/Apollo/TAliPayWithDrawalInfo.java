/*
 * Holds one withdrawal request: the user's id, name and mobile; the amount and request time; the
 * withdrawal and order numbers; and the audit status, audit time, auditor and the time the money
 * arrived. writeTo emits all eleven fields as JCE tags 0 to 10 without null checks, and readFrom
 * reads the same eleven tags, each marked required. Tags, types and order must agree between the
 * two methods, so a new field needs a new tag in both, plus entries in equals, display and the
 * constructors.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Amounts and times are longs while auditstatus is an int, so each field goes through the matching
 * read and write overload.
 */
public final class TAliPayWithDrawalInfo extends JceStruct implements Cloneable
{
    public String className()
    {
        return "Apollo.TAliPayWithDrawalInfo";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TAliPayWithDrawalInfo";
    }

    /** 构造函数 */
    public TAliPayWithDrawalInfo()
    {
    	// Field initializers have already run, so each setter stores the default already held:
    	// empty strings and zeros.
    	this.setUserid(this.userid);
    	this.setUsername(this.username);
    	this.setUsermobile(this.usermobile);
    	this.setGetcash(this.getcash);
    	this.setGetcashtime(this.getcashtime);
    	this.setWithdrawalid(this.withdrawalid);
    	this.setOrderid(this.orderid);
    	this.setAuditstatus(this.auditstatus);
    	this.setAudittime(this.audittime);
    	this.setAudituserid(this.audituserid);
    	this.setAccounttime(this.accounttime);
    }

    /**
     * Arguments are stored as given, in the same order as tags 0 to 10 in writeTo.
     */
    public TAliPayWithDrawalInfo(String userid, String username, String usermobile, long getcash, long getcashtime, String withdrawalid, String orderid, int auditstatus, long audittime, String audituserid, long accounttime)
    {
    	this.setUserid(userid);
    	this.setUsername(username);
    	this.setUsermobile(usermobile);
    	this.setGetcash(getcash);
    	this.setGetcashtime(getcashtime);
    	this.setWithdrawalid(withdrawalid);
    	this.setOrderid(orderid);
    	this.setAuditstatus(auditstatus);
    	this.setAudittime(audittime);
    	this.setAudituserid(audituserid);
    	this.setAccounttime(accounttime);
    }

    /**
     * 用户id
     */
    public String getUserid()
    {
        return userid;
    }

    /**
     * 用户id
     *
     * @param userid
     */
    public void setUserid(String userid)
    {
        this.userid = userid;
    }

    /**
     * 用户名
     */
    public String getUsername()
    {
        return username;
    }

    /**
     * 用户名
     *
     * @param username
     */
    public void setUsername(String username)
    {
        this.username = username;
    }

    /**
     * 用户手机号
     */
    public String getUsermobile()
    {
        return usermobile;
    }

    /**
     * 用户手机号
     *
     * @param usermobile
     */
    public void setUsermobile(String usermobile)
    {
        this.usermobile = usermobile;
    }

    /**
     * 提现金额
     */
    public long getGetcash()
    {
        return getcash;
    }

    /**
     * 提现金额
     *
     * @param getcash
     */
    public void setGetcash(long getcash)
    {
        this.getcash = getcash;
    }

    /**
     * 提现时间
     */
    public long getGetcashtime()
    {
        return getcashtime;
    }

    /**
     * 提现时间
     *
     * @param getcashtime
     */
    public void setGetcashtime(long getcashtime)
    {
        this.getcashtime = getcashtime;
    }

    /**
     * 提现单号
     */
    public String getWithdrawalid()
    {
        return withdrawalid;
    }

    /**
     * 提现单号
     *
     * @param withdrawalid
     */
    public void setWithdrawalid(String withdrawalid)
    {
        this.withdrawalid = withdrawalid;
    }

    /**
     * 支付宝订单号
     */
    public String getOrderid()
    {
        return orderid;
    }

    /**
     * 支付宝订单号
     *
     * @param orderid
     */
    public void setOrderid(String orderid)
    {
        this.orderid = orderid;
    }

    /**
     * 审核状态码 0:审核中 1:允许转账 2:拒绝转账
     */
    public int getAuditstatus()
    {
        return auditstatus;
    }

    /**
     * 审核状态码 0:审核中 1:允许转账 2:拒绝转账
     *
     * @param auditstatus
     */
    public void setAuditstatus(int auditstatus)
    {
        this.auditstatus = auditstatus;
    }

    /**
     * 审核时间
     */
    public long getAudittime()
    {
        return audittime;
    }

    /**
     * 审核时间
     *
     * @param audittime
     */
    public void setAudittime(long audittime)
    {
        this.audittime = audittime;
    }

    /**
     * 审核人员id
     */
    public String getAudituserid()
    {
        return audituserid;
    }

    /**
     * 审核人员id
     *
     * @param audituserid
     */
    public void setAudituserid(String audituserid)
    {
        this.audituserid = audituserid;
    }

    /**
     * 到账时间
     */
    public long getAccounttime()
    {
        return accounttime;
    }

    /**
     * 到账时间
     *
     * @param accounttime
     */
    public void setAccounttime(long accounttime)
    {
        this.accounttime = accounttime;
    }

    public boolean equals(Object o)
    {
    	if (o == null)
    	{
    		return false;
    	}

    	TAliPayWithDrawalInfo t = (TAliPayWithDrawalInfo) o;

    	// All eleven fields are compared with JceUtil.equals in declaration order, and the first
    	// mismatch ends the chain and yields false.
    	return (
			JceUtil.equals(this.userid, t.userid) && 
			JceUtil.equals(this.username, t.username) && 
			JceUtil.equals(this.usermobile, t.usermobile) && 
			JceUtil.equals(this.getcash, t.getcash) && 
			JceUtil.equals(this.getcashtime, t.getcashtime) && 
			JceUtil.equals(this.withdrawalid, t.withdrawalid) && 
			JceUtil.equals(this.orderid, t.orderid) && 
			JceUtil.equals(this.auditstatus, t.auditstatus) && 
			JceUtil.equals(this.audittime, t.audittime) && 
			JceUtil.equals(this.audituserid, t.audituserid) && 
			JceUtil.equals(this.accounttime, t.accounttime)
		);
    }

    public int hashCode()
    {
        try
        {
            // Every instance hashes to 0, and each call prints this exception's stack trace.
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // When CloneNotSupportedException occurs, the assert fails only if assertions are
            // enabled; otherwise null is returned.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Write order follows tag order 0 to 10, and readFrom expects these exact tags and types,
        // for example getcash as a long at tag 3 and auditstatus as an int at tag 7.
        _os.write(this.userid, 0);
        _os.write(this.username, 1);
        _os.write(this.usermobile, 2);
        _os.write(this.getcash, 3);
        _os.write(this.getcashtime, 4);
        _os.write(this.withdrawalid, 5);
        _os.write(this.orderid, 6);
        _os.write(this.auditstatus, 7);
        _os.write(this.audittime, 8);
        _os.write(this.audituserid, 9);
        _os.write(this.accounttime, 10);
    }

    public void readFrom(JceInputStream _is)
    {
        // Every tag is read with the true flag, so all eleven are required. Strings come from
        // readString, and numbers come from read, with the current value choosing the overload.
        this.setUserid(_is.readString(0, true));
        this.setUsername(_is.readString(1, true));
        this.setUsermobile(_is.readString(2, true));
        this.setGetcash(_is.read(this.getcash, 3, true));
        this.setGetcashtime(_is.read(this.getcashtime, 4, true));
        this.setWithdrawalid(_is.readString(5, true));
        this.setOrderid(_is.readString(6, true));
        // auditstatus is stored as read; the value range described on its getter is not checked
        // here.
        this.setAuditstatus(_is.read(this.auditstatus, 7, true));
        this.setAudittime(_is.read(this.audittime, 8, true));
        this.setAudituserid(_is.readString(9, true));
        this.setAccounttime(_is.read(this.accounttime, 10, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Output lists the fields in tag order, each labelled with its field name.
        _ds.display(this.userid, "userid");
        _ds.display(this.username, "username");
        _ds.display(this.usermobile, "usermobile");
        _ds.display(this.getcash, "getcash");
        _ds.display(this.getcashtime, "getcashtime");
        _ds.display(this.withdrawalid, "withdrawalid");
        _ds.display(this.orderid, "orderid");
        _ds.display(this.auditstatus, "auditstatus");
        _ds.display(this.audittime, "audittime");
        _ds.display(this.audituserid, "audituserid");
        _ds.display(this.accounttime, "accounttime");
    }

    /**
     * These defaults give a fresh instance empty strings and zero amounts and times before any
     * decode.
     */
    public String userid = "";
    public String username = "";
    public String usermobile = "";
    public long getcash = 0;
    public long getcashtime = 0;
    public String withdrawalid = "";
    public String orderid = "";
    public int auditstatus = 0;
    public long audittime = 0;
    public String audituserid = "";
    public long accounttime = 0;
}
