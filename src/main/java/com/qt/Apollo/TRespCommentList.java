/*
 * Holds two TZoneComment lists, vComments and vhotComments, the comment and like counts, and a
 * TZoneLikerObject list, and moves them through the JCE tagged binary format. writeTo emits tags 0
 * to 4, and readFrom decodes the same tags through the setters. Only vComments is required on
 * read, and writeTo omits vhotComments and likers when they are null. Three static one-element
 * lists, created on the first decode and shared across instances, show the reader which element
 * type to build.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespCommentList extends JceStruct implements Cloneable
{
    /**
     * Type template for tag 0. readFrom seeds it once with one empty TZoneComment so the JCE
     * reader knows what to decode. Because it is static, all instances share it.
     */
    static ArrayList<TZoneComment> vCommentsCache;

    /**
     * A separate template for tag 1, even though its element type matches vCommentsCache.
     */
    static ArrayList<TZoneComment> vhotCommentsCache;

    /**
     * Template for tag 4, holding one empty TZoneLikerObject after the first decode.
     */
    static ArrayList<TZoneLikerObject> likersCache;

    public ArrayList<TZoneComment>     vComments    = null;

    public ArrayList<TZoneComment>     vhotComments = null;

    /**
     * commentNum and likeNum are stored exactly as received; no code here ties them to the sizes
     * of vComments or likers.
     */
    public int                      commentNum   = 0;

    public int                      likeNum      = 0;

    public ArrayList<TZoneLikerObject> likers       = null;

    public String className()
    {
        return "Apollo.TRespCommentList";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespCommentList";
    }

    /**
     * Leaves the three lists null and both counts at 0; the setter calls only store each field's
     * declared default back.
     */
    public TRespCommentList()
    {
        setVComments(this.vComments);

        setVhotComments(this.vhotComments);

        setCommentNum(this.commentNum);

        setLikeNum(this.likeNum);

        setLikers(this.likers);

    }

    /**
     * Keeps the passed list references as given, so the caller's lists and this object stay
     * linked.
     */
    public TRespCommentList(ArrayList<TZoneComment> vComments, ArrayList<TZoneComment> vhotComments, int commentNum, int likeNum, ArrayList<TZoneLikerObject> likers)
    {
        setVComments(vComments);

        setVhotComments(vhotComments);

        setCommentNum(commentNum);

        setLikeNum(likeNum);

        setLikers(likers);

    }

    public ArrayList<TZoneComment> getVComments()
    {
        return vComments;
    }

    public void setVComments(ArrayList<TZoneComment> vComments)
    {
        this.vComments = vComments;
    }

    public ArrayList<TZoneComment> getVhotComments()
    {
        return vhotComments;
    }

    public void setVhotComments(ArrayList<TZoneComment> vhotComments)
    {
        this.vhotComments = vhotComments;
    }

    public int getCommentNum()
    {
        return commentNum;
    }

    public void setCommentNum(int commentNum)
    {
        this.commentNum = commentNum;
    }

    public int getLikeNum()
    {
        return likeNum;
    }

    public void setLikeNum(int likeNum)
    {
        this.likeNum = likeNum;
    }

    public ArrayList<TZoneLikerObject> getLikers()
    {
        return likers;
    }

    public void setLikers(ArrayList<TZoneLikerObject> likers)
    {
        this.likers = likers;
    }

    /**
     * Compares all five fields one by one with JceUtil.equals. A null argument gives false.
     */
    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        TRespCommentList t = (TRespCommentList) o;
        return (JceUtil.equals(this.vComments, t.vComments) && JceUtil.equals(this.vhotComments, t.vhotComments) && JceUtil.equals(this.commentNum, t.commentNum) && JceUtil.equals(this.likeNum, t.likeNum) && JceUtil.equals(this.likers, t.likers));
    }

    /**
     * Always returns 0, after printing a stack trace from an exception raised and caught in place.
     */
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
     * Object.clone makes a shallow copy, so the clone and this object share the same lists.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * These tag numbers must match readFrom and the peer's definition. vComments and both counts
     * are written every time.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.vComments, 0);

        // A null vhotComments or likers is left out of the stream, and readFrom reads tags 1 and 4
        // as optional to match.
        if (this.vhotComments != null)
        {
            _os.write(this.vhotComments, 1);
        }

        _os.write(this.commentNum, 2);

        _os.write(this.likeNum, 3);

        if (this.likers != null)
        {
            _os.write(this.likers, 4);
        }

    }

    /**
     * Replaces every field from the stream. A missing tag 0 makes the reader throw because it is
     * required; the other tags may be absent.
     */
    public void readFrom(JceInputStream _is)
    {
        if (vCommentsCache == null)
        {
            vCommentsCache = new ArrayList<TZoneComment>();

            TZoneComment vCommentsItem = new TZoneComment();
            vCommentsCache.add(vCommentsItem);

        }
        setVComments((ArrayList<TZoneComment>) _is.read(vCommentsCache, 0, true));

        if (vhotCommentsCache == null)
        {
            vhotCommentsCache = new ArrayList<TZoneComment>();

            TZoneComment vhotCommentsItem = new TZoneComment();
            vhotCommentsCache.add(vhotCommentsItem);

        }
        setVhotComments((ArrayList<TZoneComment>) _is.read(vhotCommentsCache, 1, false));

        // Each count passes its current value as the fallback returned when tag 2 or tag 3 is
        // absent.
        setCommentNum(_is.read(this.commentNum, 2, false));

        setLikeNum(_is.read(this.likeNum, 3, false));

        if (likersCache == null)
        {
            likersCache = new ArrayList<TZoneLikerObject>();

            TZoneLikerObject likersItem = new TZoneLikerObject();
            likersCache.add(likersItem);

        }
        setLikers((ArrayList<TZoneLikerObject>) _is.read(likersCache, 4, false));
    }

    /**
     * Writes the five fields with their names into _os at depth _level, in tag order.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.vComments, "vComments");

        _ds.display(this.vhotComments, "vhotComments");

        _ds.display(this.commentNum, "commentNum");

        _ds.display(this.likeNum, "likeNum");

        _ds.display(this.likers, "likers");

    }

}
