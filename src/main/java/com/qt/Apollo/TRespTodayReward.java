/*
 * Carries an int total and two lists of TCardInfo through the JCE tagged encoding, at tags 0, 1
 * and 2 in that order, and all three are required when decoding. readFrom reads the int first,
 * then each list. For each list it passes a static prototype that holds one blank TCardInfo as the
 * element sample. The prototypes are shared by every instance and built lazily on the first read.
 * equals compares the three fields through JceUtil, and display appends them under their field
 * names.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespTodayReward extends JceStruct implements Cloneable
{

    public int totalMoney;
    public ArrayList<TCardInfo> vClassCardInfo;
    public ArrayList<TCardInfo> vPersonCardInfo;

  
    public String className()
    {
        return "Apollo.TRespTodayReward";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespTodayReward";
    }

   
    /**
     * Starts with totalMoney 0 and both lists null.
     */
    public TRespTodayReward()
    {
        this.totalMoney = 0;
        this.vClassCardInfo = null;
        this.vPersonCardInfo = null;
        setTotalMoney(this.totalMoney);
        setVClassCardInfo(this.vClassCardInfo);
        setVPersonCardInfo(this.vPersonCardInfo);
    }

    /**
     * Stores the given lists themselves, as passed; no copy is made here.
     */
    public TRespTodayReward(int totalMoney, ArrayList<TCardInfo> vClassCardInfo, ArrayList<TCardInfo> vPersonCardInfo)
    {
        this.totalMoney = 0;
        this.vClassCardInfo = null;
        this.vPersonCardInfo = null;
        setTotalMoney(totalMoney);
        setVClassCardInfo(vClassCardInfo);
        setVPersonCardInfo(vPersonCardInfo);
    }

    
    public int getTotalMoney()
    {
        return totalMoney;
    }

    
    public void setTotalMoney(int totalMoney)
    {
        this.totalMoney = totalMoney;
    }

    
    public ArrayList<TCardInfo> getVClassCardInfo()
    {
        return vClassCardInfo;
    }

   
    public void setVClassCardInfo(ArrayList<TCardInfo> vClassCardInfo)
    {
        this.vClassCardInfo = vClassCardInfo;
    }

   
    public ArrayList<TCardInfo> getVPersonCardInfo()
    {
        return vPersonCardInfo;
    }

   
    public void setVPersonCardInfo(ArrayList<TCardInfo> vPersonCardInfo)
    {
        this.vPersonCardInfo = vPersonCardInfo;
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
     * A null argument gives false. Otherwise all three fields must match, checked left to right
     * and stopping at the first mismatch.
     */
    public boolean equals(Object o)
    {
        boolean ret = false;
        if(o == null)
        {
            ret = false;
        } else
        {
            TRespTodayReward t = (TRespTodayReward)o;
            ret = JceUtil.equals(totalMoney, t.totalMoney) && JceUtil.equals(vClassCardInfo, t.vClassCardInfo) && JceUtil.equals(vPersonCardInfo, t.vPersonCardInfo);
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

    /**
     * Shared type samples for decoding. readFrom fills each one once with a single new TCardInfo
     * and never changes it afterwards.
     */
    static ArrayList<TCardInfo> cache_vClassCardInfo;
    static ArrayList<TCardInfo> cache_vPersonCardInfo;
    
    public void readFrom(JceInputStream _is)
    {
        setTotalMoney(_is.read(totalMoney, 0, true));
        if(null == cache_vClassCardInfo)
        {
            cache_vClassCardInfo = new ArrayList<TCardInfo>();
            TCardInfo sampleCardInfo = new TCardInfo();
            cache_vClassCardInfo.add(sampleCardInfo);
        }
        // Reads go in the same tag order that writeTo emits: 0, 1, then 2.
        setVClassCardInfo((ArrayList<TCardInfo>)_is.read(cache_vClassCardInfo, 1, true));
        if(null == cache_vPersonCardInfo)
        {
            cache_vPersonCardInfo = new ArrayList<TCardInfo>();
            TCardInfo sampleCardInfo = new TCardInfo();
            cache_vPersonCardInfo.add(sampleCardInfo);
        }
        setVPersonCardInfo((ArrayList<TCardInfo>)_is.read(cache_vPersonCardInfo, 2, true));
    }

   
    /**
     * Writes tags 0, 1 and 2 in order. Changing a tag here needs the same change in readFrom.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(totalMoney, 0);
        _os.write(vClassCardInfo, 1);
        _os.write(vPersonCardInfo, 2);
    }

    
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(totalMoney, "totalMoney");
        _ds.display(vClassCardInfo, "vClassCardInfo");
        _ds.display(vPersonCardInfo, "vPersonCardInfo");
    }

}
