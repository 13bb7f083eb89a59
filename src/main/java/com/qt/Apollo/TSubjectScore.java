/*
 * Pairs a subject name with its score, both kept as strings, so a score is passed along as text
 * and never parsed. writeTo and readFrom put subject at tag 0 and score at tag 1, both required,
 * and the two methods must keep the same tag order. equals compares both strings with
 * JceUtil.equals, while hashCode is 0 for every instance.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One subject's score in a score notice.
 */
public final class TSubjectScore extends JceStruct implements Cloneable
{
    public String subject = "";

    /**
     * Held as text, so whatever characters the sender puts here travel unchanged.
     */
    public String score = "";

    public String className()
    {
        return "Apollo.TSubjectScore";
    }
    public String fullClassName()
    {
        return "com.qt.Apollo.TSubjectScore";
    }
    public TSubjectScore()
    {
        setSubject(this.subject);
        setScore(this.score);
    }
    public TSubjectScore(String subject, String score)
    {
        setSubject(subject);
        setScore(score);
    }
    public String getSubject()
    {
        return this.subject;
    }
    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public String getScore()
    {
        return this.score;
    }
    public void setScore(String score)
    {
        this.score = score;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TSubjectScore t = (TSubjectScore) o;
        return (JceUtil.equals(this.subject, t.subject)) && (JceUtil.equals(this.score, t.score));
    }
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
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.subject, 0);
        _os.write(this.score, 1);
    }

    /**
     * Both fields are read as required, and the setters run in tag order to match writeTo.
     */
    public void readFrom(JceInputStream _is)
    {
        setSubject(_is.readString(0, true));
        setScore(_is.readString(1, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.subject, "subject");
        _ds.display(this.score, "score");
    }
}
