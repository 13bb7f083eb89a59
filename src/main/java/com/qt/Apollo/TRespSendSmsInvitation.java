/*
 * Carries two lists of phone-number strings through the JCE tagged encoding: the registered list
 * under tag 0 and the repeated-invitation list under tag 1. writeTo and readFrom must use the same
 * tags in the same order, and both tags are required when decoding. readFrom relies on two static
 * prototype lists, each holding one empty string, which tell the stream that the elements are
 * strings. equals checks both lists through JceUtil, and display appends them with their field
 * names.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespSendSmsInvitation extends JceStruct implements Cloneable
{

    public ArrayList<String> vRegisteredMobilePhones;
    public ArrayList<String> vManyTimesInviteMobilePhones;

   
    public String className()
    {
        return "Apollo.TRespSendSmsInvitation";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespSendSmsInvitation";
    }

    
    /**
     * The no-argument form leaves both lists null. They stay null until a setter runs or readFrom
     * fills them.
     */
    public TRespSendSmsInvitation()
    {
        this.vRegisteredMobilePhones = null;
        this.vManyTimesInviteMobilePhones = null;
        setVRegisteredMobilePhones(this.vRegisteredMobilePhones);
        setVManyTimesInviteMobilePhones(this.vManyTimesInviteMobilePhones);
    }

    public TRespSendSmsInvitation(ArrayList<String> vRegisteredMobilePhones,ArrayList<String> vManyTimesInviteMobilePhones)
    {
        this.vRegisteredMobilePhones = null;
        this.vManyTimesInviteMobilePhones = null;
        setVRegisteredMobilePhones(vRegisteredMobilePhones);
        setVManyTimesInviteMobilePhones(vManyTimesInviteMobilePhones);
    }

  
    public ArrayList<String> getVRegisteredMobilePhones()
    {
        return vRegisteredMobilePhones;
    }

    
    public void setVRegisteredMobilePhones(ArrayList<String> vRegisteredMobilePhones)
    {
        this.vRegisteredMobilePhones = vRegisteredMobilePhones;
    }

    public ArrayList<String> getVManyTimesInviteMobilePhones()
    {
        return vManyTimesInviteMobilePhones;
    }

    
    public void setVManyTimesInviteMobilePhones(ArrayList<String> vManyTimesInviteMobilePhones)
    {
        this.vManyTimesInviteMobilePhones = vManyTimesInviteMobilePhones;
    }

    /**
     * Returns the result of super.clone(). The assert branch runs only if cloning is refused, and
     * then null is returned when assertions are off.
     */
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

  
    /**
     * A null argument gives false. Otherwise both lists must match under JceUtil.equals, and the
     * second list is compared only when the first one matches.
     */
    public boolean equals(Object o)
    {
        boolean ret = false;
        if(o == null)
        {
            ret = false;
        } else
        {
            TRespSendSmsInvitation t = (TRespSendSmsInvitation)o;
            ret = JceUtil.equals(vRegisteredMobilePhones, t.vRegisteredMobilePhones) && JceUtil.equals(vManyTimesInviteMobilePhones, t.vManyTimesInviteMobilePhones);
        }
        return ret;
    }


    public int hashCode()
    {
        int ret = 0;
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return ret;
    }

    /**
     * Prototype lists shared by every instance and created on the first readFrom. Their contents
     * are never taken back as data.
     */
    static ArrayList<String> cache_vRegisteredMobilePhones;
    static ArrayList<String> cache_vManyTimesInviteMobilePhones;
   
    public void readFrom(JceInputStream _is)
    {
        // The single empty string is the sample element the stream inspects to know that each
        // entry is a string.
        if(null == cache_vRegisteredMobilePhones)
        {
            cache_vRegisteredMobilePhones = new ArrayList<String>();
            String samplePhone = new String();
            cache_vRegisteredMobilePhones.add(samplePhone);
        }
        // The list the stream returns for tag 0 replaces whatever list this object held before.
        setVRegisteredMobilePhones((ArrayList<String>)_is.read(cache_vRegisteredMobilePhones, 0, true));
        if(null == cache_vManyTimesInviteMobilePhones)
        {
            cache_vManyTimesInviteMobilePhones = new ArrayList<String>();
            String samplePhone = new String();
            cache_vManyTimesInviteMobilePhones.add(samplePhone);
        }
        setVManyTimesInviteMobilePhones((ArrayList<String>)_is.read(cache_vManyTimesInviteMobilePhones, 1, true));
    }

   
    /**
     * Writes in ascending tag order, 0 then 1, matching the order readFrom reads them.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(vRegisteredMobilePhones, 0);
        _os.write(vManyTimesInviteMobilePhones, 1);
    }

   
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vRegisteredMobilePhones, "vRegisteredMobilePhones");
        _ds.display(vManyTimesInviteMobilePhones, "vManyTimesInviteMobilePhones");
    }

}
