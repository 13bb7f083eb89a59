/*
 * Holds eight values (three Strings, a short, two ints, a long and a list of Longs) and moves them
 * to and from the JCE binary format under tags 0 to 7. writeTo emits the fields in tag order, and
 * readFrom reads the same tags back through the setters: tags 0 to 4 are required and 5 to 7
 * optional. Decoding the list needs a sample of its element type, which readFrom builds once in
 * the static cache_vCardidList and shares across all instances. The list is stored and returned by
 * reference throughout, never copied.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TClassFeeCardRolloutLog
    extends JceStruct
    implements Cloneable
{

    /**
     * vCardidList starts as null, not as an empty list, so a default-built instance writes no tag
     * 7.
     */
    public TClassFeeCardRolloutLog()
    {
        uid = "";
        strName = "";
        sEventID = 0;
        dValue = 0;
        timestamp = 0;
        strRemark = "";
        lOrderNum = 0L;
        vCardidList = null;
        setUid(uid);
        setStrName(strName);
        setSEventID(sEventID);
        setDValue(dValue);
        setTimestamp(timestamp);
        setStrRemark(strRemark);
        setLOrderNum(lOrderNum);
        setVCardidList(vCardidList);
    }

    /**
     * The list argument is kept by reference, so later changes the caller makes to that list show
     * up in this object.
     */
    public TClassFeeCardRolloutLog(String uid, String strName, short sEventID, int dValue, int timestamp, String strRemark, long lOrderNum, ArrayList<Long> vCardidList)
    {
        this.uid = "";
        this.strName = "";
        this.sEventID = 0;
        this.dValue = 0;
        this.timestamp = 0;
        this.strRemark = "";
        this.lOrderNum = 0L;
        this.vCardidList = null;
        setUid(uid);
        setStrName(strName);
        setSEventID(sEventID);
        setDValue(dValue);
        setTimestamp(timestamp);
        setStrRemark(strRemark);
        setLOrderNum(lOrderNum);
        setVCardidList(vCardidList);
    }

    public String className()
    {
        return "Apollo.TClassFeeCardRolloutLog";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TClassFeeCardRolloutLog";
    }

    public String getUid()
    {
        return uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public String getStrName()
    {
        return strName;
    }

    public void setStrName(String strName)
    {
        this.strName = strName;
    }

    public short getSEventID()
    {
        return sEventID;
    }

    public void setSEventID(short sEventID)
    {
        this.sEventID = sEventID;
    }

    public int getDValue()
    {
        return dValue;
    }

    public void setDValue(int dValue)
    {
        this.dValue = dValue;
    }

    public int getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(int timestamp)
    {
        this.timestamp = timestamp;
    }

    public String getStrRemark()
    {
        return strRemark;
    }

    public void setStrRemark(String strRemark)
    {
        this.strRemark = strRemark;
    }

    public long getLOrderNum()
    {
        return lOrderNum;
    }

    public void setLOrderNum(long lOrderNum)
    {
        this.lOrderNum = lOrderNum;
    }

    /**
     * Returns the stored list itself, so changes through the result change this object.
     */
    public ArrayList<Long> getVCardidList()
    {
        return vCardidList;
    }

    public void setVCardidList(ArrayList<Long> vCardidList)
    {
        this.vCardidList = vCardidList;
    }

    /**
     * Compares the eight fields in order with JceUtil.equals, including the list, and returns
     * false for null before casting.
     */
    @Override
    public boolean equals(Object o)
    {
        if(o == null) {
            return false;
        } else {
            TClassFeeCardRolloutLog t = (TClassFeeCardRolloutLog)o;
            return JceUtil.equals(uid, t.uid) && JceUtil.equals(strName, t.strName) &&
                   JceUtil.equals(sEventID, t.sEventID) && JceUtil.equals(dValue, t.dValue) &&
                   JceUtil.equals(timestamp, t.timestamp) && JceUtil.equals(strRemark, t.strRemark) &&
                   JceUtil.equals(lOrderNum, t.lOrderNum) && JceUtil.equals(vCardidList, t.vCardidList);
        }
    }

    /**
     * Prints a stack trace on every call and returns 0 for every instance, which keeps it
     * consistent with equals.
     */
    @Override
    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        } catch(Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: the clone and the original share the same vCardidList, so adding to the list
     * through one shows in the other.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * uid and strName are written with no null check, while strRemark and vCardidList are left out
     * of the stream when null.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(uid, 0);
        _os.write(strName, 1);
        _os.write(sEventID, 2);
        _os.write(dValue, 3);
        _os.write(timestamp, 4);
        if(strRemark != null) {
            _os.write(strRemark, 5);
        }
        _os.write(lOrderNum, 6);
        if(vCardidList != null) {
            _os.write(vCardidList, 7);
        }
    }

    /**
     * Passing sEventID, dValue, timestamp and lOrderNum along with each tag gives the reader the
     * expected type; for the optional tag 6 the current lOrderNum is also the value kept when the
     * tag is missing.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        setUid(_is.readString(0, true));
        setStrName(_is.readString(1, true));
        setSEventID(_is.read(sEventID, 2, true));
        setDValue(_is.read(dValue, 3, true));
        setTimestamp(_is.read(timestamp, 4, true));
        setStrRemark(_is.readString(5, false));
        setLOrderNum(_is.read(lOrderNum, 6, false));
        // Built lazily on the first readFrom of any instance and then reused, because the field is
        // static.
        if(cache_vCardidList == null) {
            // sample element telling the reader the list's element type
            cache_vCardidList = new ArrayList<>();
            Long _tmp = Long.valueOf(0L);
            cache_vCardidList.add(_tmp);
        }
        // The raw cast is needed because read returns the list typed only by the sample passed in;
        // if tag 7 is absent, the list becomes whatever read returns for a missing optional tag.
        setVCardidList((ArrayList)_is.read(cache_vCardidList, 7, false));
    }

    /**
     * Appends each field with its name at indentation _level, in tag order; the list is passed as
     * a whole.
     */
    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(strName, "strName");
        _ds.display(sEventID, "sEventID");
        _ds.display(dValue, "dValue");
        _ds.display(timestamp, "timestamp");
        _ds.display(strRemark, "strRemark");
        _ds.display(lOrderNum, "lOrderNum");
        _ds.display(vCardidList, "vCardidList");
    }

    public String uid;
    public String strName;
    public short sEventID;
    public int dValue;
    public int timestamp;
    public String strRemark;
    public long lOrderNum;
    public ArrayList<Long> vCardidList;
    /**
     * Shared by all instances; it is never written to the stream and serves only as the
     * element-type template in readFrom.
     */
    static ArrayList<Long> cache_vCardidList;
}
