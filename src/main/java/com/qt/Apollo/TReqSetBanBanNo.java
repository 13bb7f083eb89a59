/*
 * Holds a two-string request, uid and banbanno, and converts it to and from JCE tagged binary
 * form, with uid under tag 0 and banbanno under tag 1. Both tags are required on read. No static
 * state is kept, because both fields are plain strings.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqSetBanBanNo extends JceStruct implements Cloneable
{
    public TReqSetBanBanNo()
    {
        uid = "";
        banbanno = "";
    }

    /**
     * Both strings start out empty and are then replaced by the arguments, which may be null.
     */
    public TReqSetBanBanNo(String uid, String banbanno)
    {
        this.uid = "";
        this.banbanno = "";
        this.uid = uid;
        this.banbanno = banbanno;
    }

    public String getUid()
    {
        return uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public String getBanbanno()
    {
        return banbanno;
    }

    public void setBanbanno(String banbanno)
    {
        this.banbanno = banbanno;
    }

    public boolean equals(Object obj)
    {
        boolean result = false;
        if(null != obj)
        {
            TReqSetBanBanNo other = (TReqSetBanBanNo)obj;
            // Both strings must match under JceUtil.equals; a null argument gives false.
            result = JceUtil.equals(uid, other.uid) && JceUtil.equals(banbanno, other.banbanno);
        }
        return result;
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream os)
    {
        // These tag numbers are the contract with readFrom, and renumbering one side alone breaks
        // decoding.
        os.write(uid, 0);
        os.write(banbanno, 1);
    }

    public void readFrom(JceInputStream is)
    {
        // With required set to true, a stream lacking tag 0 or 1 fails to decode rather than
        // leaving the empty-string defaults in place.
        setUid(is.readString(0, true));
        setBanbanno(is.readString(1, true));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(uid, "uid");
        displayer.display(banbanno, "banbanno");
    }

    public String className()
    {
        return "Apollo.TReqSetBanBanNo";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqSetBanBanNo";
    }

    public String uid;
    public String banbanno;
}
