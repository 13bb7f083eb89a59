/*
 * Holds an income request of nine fields and converts it to and from the Jce tagged binary format.
 * writeTo emits each field under a fixed tag from 0 to 8, and readFrom reads the same tags back
 * through the setters. Tags 0 to 3 are required when reading; tags 4 to 8 are optional. writeTo
 * skips remark and desc when they are null. equals compares all nine fields, display renders them
 * as text, and the getters and setters give plain access to the public fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqIncome extends JceStruct implements Cloneable
{
    /**
     * Every String field starts as an empty string rather than null, so a freshly built instance
     * writes all nine tags, remark and desc included.
     */
    public java.lang.String uid = "";
    public java.lang.String strName = "";
    public int cid = 0;
    public short sEventID = 0;
    public int iAdNo = 0;
    public int iAdID = 0;
    public long money = 0L;
    public java.lang.String remark = "";
    public java.lang.String desc = "";

    /**
     * Passes each field's declared initial value back through its setter, so a new instance keeps
     * the empty strings and zeros set above.
     */
    public TReqIncome()
    {
        this.setUid(this.uid);
        this.setStrName(this.strName);
        this.setCid(this.cid);
        this.setSEventID(this.sEventID);
        this.setIAdNo(this.iAdNo);
        this.setIAdID(this.iAdID);
        this.setMoney(this.money);
        this.setRemark(this.remark);
        this.setDesc(this.desc);
    }

    /**
     * Assigns every argument through its setter without checks. Null strings are accepted, and a
     * null remark or desc is later left out by writeTo.
     */
    public TReqIncome(String uid, String strName, int cid, short sEventID, int iAdNo, int iAdID, long money, String remark, String desc){ 
        this.setUid(uid);
        this.setStrName(strName);
        this.setCid(cid);
        this.setSEventID(sEventID);
        this.setIAdNo(iAdNo);
        this.setIAdID(iAdID);
        this.setMoney(money);
        this.setRemark(remark);
        this.setDesc(desc);
    }
    /**
     * Compares the nine fields in declaration order with JceUtil.equals and returns false at the
     * first mismatch; a null argument yields false. For example, two requests that differ only in
     * desc pass eight checks and fail at the last one.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o != null)
        {
            com.qt.Apollo.TReqIncome other = (com.qt.Apollo.TReqIncome)o;
            boolean uidEqual = JceUtil.equals(this.uid, other.uid);

            if (uidEqual)
            {
                boolean strNameEqual = JceUtil.equals(this.strName, other.strName);

                if (strNameEqual)
                {
                    boolean cidEqual = JceUtil.equals(this.cid, other.cid);

                    if (cidEqual)
                    {
                        boolean eventIdEqual = JceUtil.equals(this.sEventID, other.sEventID);

                        if (eventIdEqual)
                        {
                            boolean adNoEqual = JceUtil.equals(this.iAdNo, other.iAdNo);

                            if (adNoEqual)
                            {
                                boolean adIdEqual = JceUtil.equals(this.iAdID, other.iAdID);

                                if (adIdEqual)
                                {
                                    boolean moneyEqual = JceUtil.equals(this.money, other.money);

                                    if (moneyEqual)
                                    {
                                        boolean remarkEqual = JceUtil.equals(this.remark, other.remark);

                                        if (remarkEqual)
                                        {
                                            boolean descEqual = JceUtil.equals(this.desc, other.desc);

                                            if (descEqual)
                                            {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Prints the stack trace of an exception it throws and catches itself, then returns 0. Every
     * instance therefore hashes to 0, which stays consistent with equals.
     */
    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return 0;
    }

    /**
     * Makes a shallow copy through Object.clone. The fields are primitives and immutable strings,
     * so nothing in the copy can be changed through the original.
     */
    @Override
    public Object clone()
    {
        Object o = null;

        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }

        return o;
    }

    /**
     * Tags 0 to 8 here must match the tags in readFrom and in any peer that decodes this struct,
     * or fields land in the wrong slots.
     */
    @Override
    public void writeTo(JceOutputStream os)
    {
        os.write(this.uid, 0);
        os.write(this.strName, 1);
        os.write(this.cid, 2);
        os.write(this.sEventID, 3);
        os.write(this.iAdNo, 4);
        os.write(this.iAdID, 5);
        os.write(this.money, 6);

        // Of the string fields, only remark and desc are guarded against null here. A null value
        // is simply omitted from the stream, and readFrom accepts that because it reads tags 7 and
        // 8 as optional.
        if (this.remark != null)
        {
            os.write(this.remark, 7);
        }

        if (this.desc != null)
        {
            os.write(this.desc, 8);
        }
    }

    /**
     * Fills the fields in tag order. Tags 0 to 3 are read as required, and tags 4 to 8 as
     * optional.
     */
    @Override
    public void readFrom(JceInputStream is)
    {
        this.setUid(is.readString(0, true));
        this.setStrName(is.readString(1, true));
        this.setCid(is.read(this.cid, 2, true));
        this.setSEventID(is.read(this.sEventID, 3, true));
        // For the optional numeric tags, the current field value is passed as the default, so a
        // tag absent from the stream leaves the value the instance already held.
        this.setIAdNo(is.read(this.iAdNo, 4, false));
        this.setIAdID(is.read(this.iAdID, 5, false));
        this.setMoney(is.read(this.money, 6, false));
        this.setRemark(is.readString(7, false));
        this.setDesc(is.readString(8, false));
    }

    /**
     * Appends each field with its name to sb at the given indentation level, in the same order as
     * the tags.
     */
    @Override
    public void display(StringBuilder sb, int level)
    {
        com.qq.taf.jce.JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.uid, "uid");
        displayer.display(this.strName, "strName");
        displayer.display(this.cid, "cid");
        displayer.display(this.sEventID, "sEventID");
        displayer.display(this.iAdNo, "iAdNo");
        displayer.display(this.iAdID, "iAdID");
        displayer.display(this.money, "money");
        displayer.display(this.remark, "remark");
        displayer.display(this.desc, "desc");
    }

    /**
     * Returns the struct name without the Java package prefix; fullClassName below returns the
     * fully qualified Java name.
     */
    public String className()
    {
        return "Apollo.TReqIncome";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqIncome";
    }

    public java.lang.String getUid()
    {
        return this.uid;
    }

    public void setUid(java.lang.String uid)
    {
        this.uid = uid;
    }

    public java.lang.String getStrName()
    {
        return this.strName;
    }

    public void setStrName(java.lang.String strName)
    {
        this.strName = strName;
    }

    public int getCid()
    {
        return this.cid;
    }

    public void setCid(int cid)
    {
        this.cid = cid;
    }

    public short getSEventID()
    {
        return this.sEventID;
    }

    public void setSEventID(short sEventID)
    {
        this.sEventID = sEventID;
    }

    public int getIAdNo()
    {
        return this.iAdNo;
    }

    public void setIAdNo(int iAdNo)
    {
        this.iAdNo = iAdNo;
    }

    public int getIAdID()
    {
        return this.iAdID;
    }

    public void setIAdID(int iAdID)
    {
        this.iAdID = iAdID;
    }

    public long getMoney()
    {
        return this.money;
    }

    public void setMoney(long money)
    {
        this.money = money;
    }

    public java.lang.String getRemark()
    {
        return this.remark;
    }

    public void setRemark(java.lang.String remark)
    {
        this.remark = remark;
    }

    public java.lang.String getDesc()
    {
        return this.desc;
    }

    public void setDesc(java.lang.String desc)
    {
        this.desc = desc;
    }
}
