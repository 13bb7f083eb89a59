/*
 * Records an inviter's member info with an invitation timestamp and two integer money amounts, and
 * encodes them as JCE tags 0 to 3. writeTo emits all four fields in tag order, and readFrom reads
 * the same four tags back as required. The nested TMemberBaseInfo is decoded through a static
 * template instance that all objects of this class share. equals, clone and display all work over
 * the same four fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/** 活动 */
public final class TActivatedInfo extends JceStruct implements Cloneable
{
    public String className()
    {
        return "Apollo.TActivatedInfo";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TActivatedInfo";
    }

    /** 构造函数 */
    public TActivatedInfo()
    {
    	// Field initializers have already run, so these calls store the defaults (null and zeros)
    	// again.
    	this.setTMemberBaseInfo(this.tMemberBaseInfo);
    	this.setTimestamp(this.timestamp);
    	this.setInstallMoney(this.installMoney);
    	this.setTeacherAuthMoney(this.teacherAuthMoney);
    }

    /**
     * @param tMemberBaseInfo 邀请人信息
     * @param timestamp 邀请时间戳
     * @param installMoney 安装APP获得金额
     * @param teacherAuthMoney 老师认证获得金额
     */
    public TActivatedInfo(TMemberBaseInfo tMemberBaseInfo, long timestamp, int installMoney, int teacherAuthMoney)
    {
    	this.setTMemberBaseInfo(tMemberBaseInfo);
    	this.setTimestamp(timestamp);
    	this.setInstallMoney(installMoney);
    	this.setTeacherAuthMoney(teacherAuthMoney);
    }

    /**
     * 邀请人信息
     */
    public TMemberBaseInfo getTMemberBaseInfo()
    {
        return tMemberBaseInfo;
    }

    /**
     * 邀请人信息
     *
     * @param tMemberBaseInfo
     */
    public void setTMemberBaseInfo(TMemberBaseInfo tMemberBaseInfo)
    {
        this.tMemberBaseInfo = tMemberBaseInfo;
    }

    /**
     * 邀请时间戳
     */
    public long getTimestamp()
    {
        return timestamp;
    }

    /**
     * 邀请时间戳
     *
     * @param timestamp
     */
    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    /**
     * 安装APP获得金额
     */
    public int getInstallMoney()
    {
        return installMoney;
    }

    /**
     * 安装APP获得金额
     *
     * @param installMoney
     */
    public void setInstallMoney(int installMoney)
    {
        this.installMoney = installMoney;
    }

    /**
     * 老师认证获得金额
     */
    public int getTeacherAuthMoney()
    {
        return teacherAuthMoney;
    }

    /**
     * 老师认证获得金额
     *
     * @param teacherAuthMoney
     */
    public void setTeacherAuthMoney(int teacherAuthMoney)
    {
        this.teacherAuthMoney = teacherAuthMoney;
    }

    public boolean equals(Object o)
    {
    	if (o == null)
    	{
    		return false;
    	}

    	TActivatedInfo t = (TActivatedInfo) o;

    	// Each field is compared with JceUtil.equals in declaration order, and && stops at the
    	// first difference.
    	return (
			JceUtil.equals(this.tMemberBaseInfo, t.tMemberBaseInfo) && 
			JceUtil.equals(this.timestamp, t.timestamp) && 
			JceUtil.equals(this.installMoney, t.installMoney) && 
			JceUtil.equals(this.teacherAuthMoney, t.teacherAuthMoney)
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
            // If CloneNotSupportedException is raised, the assert fires only when assertions are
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
        // Fields go out in tag order 0 to 3, which are the tags readFrom expects; the nested
        // struct is written as tag 0.
        _os.write(this.tMemberBaseInfo, 0);
        _os.write(this.timestamp, 1);
        _os.write(this.installMoney, 2);
        _os.write(this.teacherAuthMoney, 3);
    }

    /**
     * All instances share this type template, which tells readFrom which struct to decode for tag
     * 0; it is created once, on first use.
     */
    static TMemberBaseInfo cache_tMemberBaseInfo;

    public void readFrom(JceInputStream _is)
    {
        if (cache_tMemberBaseInfo == null)
        {
            cache_tMemberBaseInfo = new TMemberBaseInfo();
        }
        // The result is cast back to TMemberBaseInfo because read hands back the general struct
        // type.
        this.setTMemberBaseInfo((TMemberBaseInfo) _is.read(cache_tMemberBaseInfo, 0, true));
        // Passing the current field value selects the long overload, and tags 1 to 3 are all
        // marked required.
        this.setTimestamp(_is.read(this.timestamp, 1, true));
        this.setInstallMoney(_is.read(this.installMoney, 2, true));
        this.setTeacherAuthMoney(_is.read(this.teacherAuthMoney, 3, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tMemberBaseInfo, "tMemberBaseInfo");
        _ds.display(this.timestamp, "timestamp");
        _ds.display(this.installMoney, "installMoney");
        _ds.display(this.teacherAuthMoney, "teacherAuthMoney");
    }

    public TMemberBaseInfo tMemberBaseInfo = null;
    public long timestamp = 0;
    public int installMoney = 0;
    public int teacherAuthMoney = 0;
}
