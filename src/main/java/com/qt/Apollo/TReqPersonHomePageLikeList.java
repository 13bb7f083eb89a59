/*
 * Carries a request for a person's home page like list as a JCE struct with two fields, flag and
 * index. writeTo and readFrom move these fields over a JCE stream under tags 0 and 1, and both
 * sides must keep the same tag for each field. display renders the fields as labelled text.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 请求个人主页点赞列表信息
 */
public final class TReqPersonHomePageLikeList extends JceStruct implements Cloneable
{

    /**
     * 请求操作
     */
    public int flag = 0;

    public int getFlag()
    {
        return flag;
    }

    public void setFlag(int flag)
    {
        this.flag = flag;
    }

    /**
     * 索引
     */
    public long index = 0L;

    public long getIndex()
    {
        return index;
    }

    public void setIndex(long index)
    {
        this.index = index;
    }



    /**
     * Passes each declared default through its setter, so a fresh instance has flag 0 and index 0.
     */
    public TReqPersonHomePageLikeList()
    {
        setFlag(this.flag);
        setIndex(this.index);
    }

    public TReqPersonHomePageLikeList(int flag, long index)
    {
        setFlag(flag);
        setIndex(index);
    }

    public String className()
    {
        return "Apollo.TReqPersonHomePageLikeList";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqPersonHomePageLikeList";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        TReqPersonHomePageLikeList t = (TReqPersonHomePageLikeList) o;
        // Two instances are equal when flag and index both match, so (1, 5) equals (1, 5) but not
        // (1, 6).
        return (JceUtil.equals(this.flag, t.flag) && JceUtil.equals(this.index, t.index));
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
        // These tag numbers must match the ones in readFrom, because peers decode by tag and not
        // by field order.
        _os.write(this.flag, 0);
        _os.write(this.index, 1);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Both tags are read as required, and the current field value is passed as the default
        // argument.
        this.setFlag(_is.read(this.flag, 0, true));
        this.setIndex(_is.read(this.index, 1, true));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.flag, "flag");
        _ds.display(this.index, "index");
    }


}
