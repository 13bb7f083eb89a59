/*
 * Carries one text field, sContent, as a JCE struct. writeTo encodes it under tag 0. readFrom
 * decodes that tag as a required string and stores it through setSContent. display prints it
 * labelled "sContent". equals compares that single field through JceUtil.
 */
package com.qt.Apollo;

public final class TRequestFeedback extends com.qq.taf.jce.JceStruct implements Cloneable {

    public TRequestFeedback()
    {
        // The default constructor re-applies the field initialiser through the setter, leaving
        // sContent unchanged.
        setSContent(sContent);
    }

    public TRequestFeedback(String sContent)
    {
        setSContent(sContent);
    }

    public String className()
    {
        return "Apollo.TRequestFeedback";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRequestFeedback";
    }

    public String getSContent()
    {
        return sContent;
    }

    public void setSContent(String sContent)
    {
        this.sContent = sContent;
    }

    /**
     * A null argument gives false; otherwise equality depends only on sContent.
     */
    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        } else
        {
        	TRequestFeedback t = (TRequestFeedback)o;
            return com.qq.taf.jce.JceUtil.equals(sContent, t.sContent);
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
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(com.qq.taf.jce.JceOutputStream _os)
    {
        // Tag 0 here must match the tag read in readFrom.
        _os.write(sContent, 0);
    }

    public void readFrom(com.qq.taf.jce.JceInputStream _is)
    {
        // The true flag makes tag 0 required in the incoming stream.
        setSContent(_is.readString(0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(sContent, "sContent");
    }
    
    public String sContent = "";
}
