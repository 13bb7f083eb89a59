/*
 * Describes a video by its height, width, a picture URL and a video URL as a JCE struct. writeTo
 * writes all four fields under tags 0 to 3 with no null checks. readFrom requires all four tags
 * and reads them back through the setters. equals compares every field, and display prints them
 * labelled.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 视频
 */
public final class TZoneVideo extends JceStruct implements Cloneable
{


    public String className()
    {
        return "Apollo.TZoneVideo";
    }


    public String fullClassName()
    {
        return "com.qt.Apollo.TZoneVideo";
    }

    /**
     * Runs the zero and empty-string initializers through the setters, leaving them unchanged.
     */
    public TZoneVideo()
    {
        this.setHeight(this.height);
        this.setWidth(this.width);
        this.setPictureUrl(this.pictureUrl);
        this.setVideoUrl(this.videoUrl);
    }
    public TZoneVideo(int height, int width, String pictureUrl, String videoUrl)
    {
        this.setHeight(height);
        this.setWidth(width);
        this.setPictureUrl(pictureUrl);
        this.setVideoUrl(videoUrl);
    }

    public int getHeight()
    {
        return height;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    public int getWidth()
    {
        return width;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public String getPictureUrl()
    {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl)
    {
        this.pictureUrl = pictureUrl;
    }

    public String getVideoUrl()
    {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl)
    {
        this.videoUrl = videoUrl;
    }

    /**
     * A null argument gives false, and an object of another class makes the cast throw
     * ClassCastException.
     */
    public boolean equals(Object o)
    {
        if (o == null) 
            return false;
        TZoneVideo t = (TZoneVideo) o;
        return (JceUtil.equals(this.height, t.height))
            && (JceUtil.equals(this.width, t.width))
            && (JceUtil.equals(this.pictureUrl, t.pictureUrl))
            && (JceUtil.equals(this.videoUrl, t.videoUrl))
        ;
    } 
    
    /**
     * Always returns 0 after printing a stack trace, so equal videos hash alike.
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
     * The catch is not expected to run since Cloneable is declared; with assertions off it would
     * return null.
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
            assert false; 
        }
        return o;
    }
    

    /**
     * Unlike the other structs here, no field is optional, so height and width are written even
     * when they are 0.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(height, 0);
        _os.write(width, 1);
        _os.write(pictureUrl, 2);
        _os.write(videoUrl, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        // Every tag is required, matching writeTo, which always emits all four. Height and width
        // pass their current values as defaults.
        this.setHeight(_is.read(height, 0, true));
        this.setWidth(_is.read(width, 1, true));
        this.setPictureUrl(_is.readString(2, true));
        this.setVideoUrl(_is.readString(3, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(height, "height");
        _ds.display(width, "width");
        _ds.display(pictureUrl, "pictureUrl");
        _ds.display(videoUrl, "videoUrl");
    }
    
 
    public int height = 0;
    public int width = 0;
    public String pictureUrl = "";
    public String videoUrl = "";

}
