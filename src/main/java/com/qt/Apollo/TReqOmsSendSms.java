/*
 * Carries vMobilePhone, a list of strings, plus the string content and the int type, as a JCE
 * struct. writeTo puts them on a tagged stream under tags 0 to 2, and readFrom reads them back
 * under the same tags. readFrom gives the reader a static one-element template list for the
 * element type of vMobilePhone. display prints all three by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqOmsSendSms extends JceStruct implements Cloneable
{
    public String className()
    {
        return "Apollo.TReqOmsSendSms";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqOmsSendSms";
    }

    public TReqOmsSendSms()
    {
        // vMobilePhone is still null here, so a default-built request holds no list until one is
        // set or read.
        setVMobilePhone(this.vMobilePhone);
        setContent(this.content);
        setType(this.type);
    }

    public TReqOmsSendSms(ArrayList<String> vMobilePhone, String content, int type)
    {
        setVMobilePhone(vMobilePhone);
        setContent(content);
        setType(type);
    }

    public ArrayList<String> getVMobilePhone()
    {
        return this.vMobilePhone;
    }

    public void setVMobilePhone(ArrayList<String> vMobilePhone)
    {
        this.vMobilePhone = vMobilePhone;
    }

    public String getContent()
    {
        return this.content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public int getType()
    {
        return this.type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public boolean equals(Object o)
    {
        // Null gives false; otherwise the list, content and type must all match through
        // JceUtil.equals.
        if (o == null) {
            return false;
        }
        TReqOmsSendSms t = (TReqOmsSendSms)o;
        return (
                (JceUtil.equals(this.vMobilePhone, t.vMobilePhone)) && 
                (JceUtil.equals(this.content, t.content)) && 
                (JceUtil.equals(this.type, t.type)));
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }return 0;
    }

    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // This only fires with assertions enabled; otherwise null is returned.
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Tags must stay paired with readFrom, which expects the list first.
        _os.write(this.vMobilePhone, 0);
        _os.write(this.content, 1);
        _os.write(this.type, 2);
    }

    /**
     * This template is shared by all instances; its single empty string marks String as the
     * element type.
     */
    static ArrayList<String> cache_vMobilePhone;

    public void readFrom(JceInputStream _is) {
        // The template is created on the first readFrom only and reused after that.
        if (cache_vMobilePhone == null) {
            cache_vMobilePhone = new ArrayList();
            String _elem = "";
            cache_vMobilePhone.add(_elem);
        }
        setVMobilePhone((ArrayList)_is.read(cache_vMobilePhone, 0, true));
        setContent(_is.readString(1, true));
        setType(_is.read(this.type, 2, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vMobilePhone, "vMobilePhone");
        _ds.display(this.content, "content");
        _ds.display(this.type, "type");
    }

    public ArrayList<String> vMobilePhone = null;

    public String content = "";

    public int type = 0;
}
