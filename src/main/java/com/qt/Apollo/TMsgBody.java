/*
 * A JCE message body: a short command id, a short message type, an optional raw payload, an int
 * return code and a message string, under tags 0 to 4. writeTo skips the payload and the message
 * when they are null. readFrom treats tags 2 to 4 as optional so such frames still decode, and
 * only tags 0 and 1 are required. A static one-byte sample array tells the stream that tag 2 is a
 * byte array.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 消息体
 */
public final class TMsgBody extends JceStruct implements Cloneable
{

    /**
     * Starts with zero ids and return code, a null payload and an empty message.
     */
    public TMsgBody()
    {
        setNCMDID(nCMDID);
        setNMsgType(nMsgType);
        setVMsgData(vMsgData);
        setIRet(iRet);
        setSMsg(sMsg);
    }

    public TMsgBody(short nCMDID, short nMsgType, byte vMsgData[], int iRet, String sMsg)
    {
        setNCMDID(nCMDID);
        setNMsgType(nMsgType);
        setVMsgData(vMsgData);
        setIRet(iRet);
        setSMsg(sMsg);
    }

    public String className()
    {
        return "Apollo.TMsgBody";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TMsgBody";
    }

    public short getNCMDID()
    {
        return nCMDID;
    }

    public void setNCMDID(short nCMDID)
    {
        this.nCMDID = nCMDID;
    }

    public short getNMsgType()
    {
        return nMsgType;
    }

    public void setNMsgType(short nMsgType)
    {
        this.nMsgType = nMsgType;
    }

    public byte[] getVMsgData()
    {
        return vMsgData;
    }

    public void setVMsgData(byte vMsgData[])
    {
        this.vMsgData = vMsgData;
    }

    public int getIRet()
    {
        return iRet;
    }

    public void setIRet(int iRet)
    {
        this.iRet = iRet;
    }

    public String getSMsg()
    {
        return sMsg;
    }

    public void setSMsg(String sMsg)
    {
        this.sMsg = sMsg;
    }

    public boolean equals(Object o)
    {
        if(o != null)
        {
            TMsgBody t = (TMsgBody)o;
            return JceUtil.equals(nCMDID, t.nCMDID) && JceUtil.equals(nMsgType, t.nMsgType) && JceUtil.equals(vMsgData, t.vMsgData) && JceUtil.equals(iRet, t.iRet) && JceUtil.equals(sMsg, t.sMsg);
        } else
        {
            return false;
        }
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    /**
     * Tags 2 and 4 are left out for null values; the int return code at tag 3 is always written.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(nCMDID, 0);
        _os.write(nMsgType, 1);
        if (vMsgData != null)
            _os.write(vMsgData, 2);
        _os.write(iRet, 3);
        if (sMsg != null)
            _os.write(sMsg, 4);
    }

    /**
     * The required reads for tags 0 and 1 come first. For optional tag 3, the current iRet is
     * handed in as the value kept when the tag is missing, so a fresh body read from a frame
     * without tag 3 keeps iRet 0.
     */
    public void readFrom(JceInputStream _is)
    {
        setNCMDID(_is.read(nCMDID, 0, true));
        setNMsgType(_is.read(nMsgType, 1, true));
        // A shared one-byte array, created once, that serves as the type sample for tag 2.
        if(cacheVMsgData == null)
        {
            cacheVMsgData = (byte[])new byte[1];
            ((byte[])cacheVMsgData)[0] = 0;
        }
        setVMsgData((byte[])_is.read(cacheVMsgData, 2, false));
        setIRet(_is.read(iRet, 3, false));
        setSMsg(_is.readString(4, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(nCMDID, "nCMDID");
        _ds.display(nMsgType, "nMsgType");
        _ds.display(vMsgData, "vMsgData");
        _ds.display(iRet, "iRet");
        _ds.display(sMsg, "sMsg");
    }

    public short nCMDID = 0;
    public short nMsgType = 0;
    public byte vMsgData[] = null;
    public int iRet = 0;
    public String sMsg = "";
    /**
     * Static, so all TMsgBody instances share this sample.
     */
    static byte cacheVMsgData[];
}
