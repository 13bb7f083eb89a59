/*
 * Describes one ad slot entry, serialized as JCE tags 0 to 8: two ids, a display title, image and
 * target strings, a per-click amount, daily click counters and an ad number. writeTo emits the
 * numeric fields on every call but emits the three strings only when they are non-null. readFrom
 * treats only adId and adType as required. Tag numbers pair writeTo with readFrom one to one, so
 * adding or reordering a field means changing both methods, plus equals and display.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/** 广告位置相关信息 */
public final class TAdPlace extends JceStruct implements Cloneable
{
    public String className()
    {
        return "Apollo.TAdPlace";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TAdPlace";
    }

    /** 构造函数 */
    public TAdPlace()
    {
    	// Field initializers have already run, so each setter stores the default already in place:
    	// zero for numbers and the empty string for text.
    	this.setAdId(this.adId);
    	this.setAdType(this.adType);
    	this.setTitle(this.title);
    	this.setPic(this.pic);
    	this.setDetails(this.details);
    	this.setMoney(this.money);
    	this.setDayclick(this.dayclick);
    	this.setDaymaxclick(this.daymaxclick);
    	this.setAdNo(this.adNo);
    }

    /**
     * @param adId 广告ID
     * @param adType 广告位置ID
     * @param title 广告显示名称
     * @param pic 图片url
     * @param details 广告跳转链接
     * @param money 点击产生金额
     * @param dayclick 当天点击总数
     * @param daymaxclick 当天最大点击数
     * @param adNo 广告编号
     */
    public TAdPlace(int adId, short adType, String title, String pic, String details, int money, int dayclick, int daymaxclick, int adNo)
    {
    	this.setAdId(adId);
    	this.setAdType(adType);
    	this.setTitle(title);
    	this.setPic(pic);
    	this.setDetails(details);
    	this.setMoney(money);
    	this.setDayclick(dayclick);
    	this.setDaymaxclick(daymaxclick);
    	this.setAdNo(adNo);
    }

    /**
     * 广告ID
     */
    public int getAdId()
    {
        return adId;
    }

    /**
     * 广告ID
     *
     * @param adId
     */
    public void setAdId(int adId)
    {
        this.adId = adId;
    }

    /**
     * 广告位置ID
     */
    public short getAdType()
    {
        return adType;
    }

    /**
     * 广告位置ID
     *
     * @param adType
     */
    public void setAdType(short adType)
    {
        this.adType = adType;
    }

    /**
     * 广告显示名称
     */
    public String getTitle()
    {
        return title;
    }

    /**
     * 广告显示名称
     *
     * @param title
     */
    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * 图片url
     */
    public String getPic()
    {
        return pic;
    }

    /**
     * 图片url
     *
     * @param pic
     */
    public void setPic(String pic)
    {
        this.pic = pic;
    }

    /**
     * 广告跳转链接
     */
    public String getDetails()
    {
        return details;
    }

    /**
     * 广告跳转链接
     *
     * @param details
     */
    public void setDetails(String details)
    {
        this.details = details;
    }

    /**
     * 点击产生金额
     */
    public int getMoney()
    {
        return money;
    }

    /**
     * 点击产生金额
     *
     * @param money
     */
    public void setMoney(int money)
    {
        this.money = money;
    }

    /**
     * 当天点击总数
     */
    public int getDayclick()
    {
        return dayclick;
    }

    /**
     * 当天点击总数
     *
     * @param dayclick
     */
    public void setDayclick(int dayclick)
    {
        this.dayclick = dayclick;
    }

    /**
     * 当天最大点击数
     */
    public int getDaymaxclick()
    {
        return daymaxclick;
    }

    /**
     * 当天最大点击数
     *
     * @param daymaxclick
     */
    public void setDaymaxclick(int daymaxclick)
    {
        this.daymaxclick = daymaxclick;
    }

    /**
     * 广告编号
     */
    public int getAdNo()
    {
        return adNo;
    }

    /**
     * 广告编号
     *
     * @param adNo
     */
    public void setAdNo(int adNo)
    {
        this.adNo = adNo;
    }

    public boolean equals(Object o)
    {
    	if (o == null)
    	{
    		return false;
    	}

    	TAdPlace t = (TAdPlace) o;

    	// All nine fields are compared in declaration order through JceUtil.equals, and the chain
    	// stops at the first mismatch.
    	return (
			JceUtil.equals(this.adId, t.adId) && 
			JceUtil.equals(this.adType, t.adType) && 
			JceUtil.equals(this.title, t.title) && 
			JceUtil.equals(this.pic, t.pic) && 
			JceUtil.equals(this.details, t.details) && 
			JceUtil.equals(this.money, t.money) && 
			JceUtil.equals(this.dayclick, t.dayclick) && 
			JceUtil.equals(this.daymaxclick, t.daymaxclick) && 
			JceUtil.equals(this.adNo, t.adNo)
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
            // Should CloneNotSupportedException occur, the assert fires only with assertions
            // enabled, and otherwise the method returns null.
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
        _os.write(this.adId, 0);
        // adType is a short, so the short overload of write is used for tag 1.
        _os.write(this.adType, 1);
        // A null string is left out of the stream rather than written, and readFrom reads tags 2
        // to 4 as optional so that it accepts this.
        if (this.title != null)
        {
            _os.write(this.title, 2);
        }
        if (this.pic != null)
        {
            _os.write(this.pic, 3);
        }
        if (this.details != null)
        {
            _os.write(this.details, 4);
        }
        // Tags 5 to 8 are written on every call, even though readFrom marks them optional.
        _os.write(this.money, 5);
        _os.write(this.dayclick, 6);
        _os.write(this.daymaxclick, 7);
        _os.write(this.adNo, 8);
    }

    public void readFrom(JceInputStream _is)
    {
        // Each numeric read passes the field's current value, which picks the matching overload.
        // For an optional tag, that value is what the field keeps when the tag is absent. For
        // example, input holding only tags 0 and 1 leaves money, dayclick, daymaxclick and adNo at
        // their prior values.
        this.setAdId(_is.read(this.adId, 0, true));
        this.setAdType(_is.read(this.adType, 1, true));
        // Strings are read through readString rather than read, and the false flag marks tags 2 to
        // 4 as optional.
        this.setTitle(_is.readString(2, false));
        this.setPic(_is.readString(3, false));
        this.setDetails(_is.readString(4, false));
        this.setMoney(_is.read(this.money, 5, false));
        this.setDayclick(_is.read(this.dayclick, 6, false));
        this.setDaymaxclick(_is.read(this.daymaxclick, 7, false));
        this.setAdNo(_is.read(this.adNo, 8, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // display lists the fields in tag order under their field names.
        _ds.display(this.adId, "adId");
        _ds.display(this.adType, "adType");
        _ds.display(this.title, "title");
        _ds.display(this.pic, "pic");
        _ds.display(this.details, "details");
        _ds.display(this.money, "money");
        _ds.display(this.dayclick, "dayclick");
        _ds.display(this.daymaxclick, "daymaxclick");
        _ds.display(this.adNo, "adNo");
    }

    public int adId = 0;
    public short adType = 0;
    public String title = "";
    public String pic = "";
    public String details = "";
    public int money = 0;
    public int dayclick = 0;
    public int daymaxclick = 0;
    public int adNo = 0;
}
