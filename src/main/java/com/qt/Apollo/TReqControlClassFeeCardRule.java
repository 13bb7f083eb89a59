/*
 * Carries a two-field JCE struct: ruleid, a string on tag 0, and flag, an int on tag 1. Both
 * fields are always written and both are read as required, so a stream missing either tag cannot
 * fill this struct.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqControlClassFeeCardRule extends JceStruct implements Cloneable
{

    public String className()
    {
        return "Apollo.TReqControlClassFeeCardRule";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqControlClassFeeCardRule";
    }

    public TReqControlClassFeeCardRule()
    {
        ruleid = "";
        flag = 0;
        setRuleid(ruleid);
        setFlag(flag);
    }

    /**
     * Defaults are set first and then replaced by the arguments through the setters.
     */
    public TReqControlClassFeeCardRule(String ruleid, int flag)
    {
        this.ruleid = "";
        this.flag = 0;
        setRuleid(ruleid);
        setFlag(flag);
    }

    public String getRuleid()
    {
        return ruleid;
    }

    public void setRuleid(String ruleid)
    {
        this.ruleid = ruleid;
    }

    public int getFlag()
    {
        return flag;
    }

    public void setFlag(int flag)
    {
        this.flag = flag;
    }

    /**
     * Equal only when both ruleid and flag match under JceUtil.equals.
     */
    @Override
	public boolean equals(Object o)
    {
    	if(o==null)
    		return false;
        TReqControlClassFeeCardRule t = (TReqControlClassFeeCardRule)o;
        return (JceUtil.equals(ruleid, t.ruleid) && JceUtil.equals(flag, t.flag));
    }

    @Override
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

    @Override
	public Object clone()
    {
        Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
        return o;
    }

    /**
     * Both tags are written on every call, matching the required reads in readFrom.
     */
    @Override
	public void writeTo(JceOutputStream _os)
    {
        _os.write(ruleid, 0);
        _os.write(flag, 1);
    }

    /**
     * The current flag is passed as the read fallback, but it does not come into play here because
     * tag 1 is read as required.
     */
    @Override
	public void readFrom(JceInputStream _is)
    {
        setRuleid(_is.readString(0, true));
        setFlag(_is.read(flag, 1, true));
    }

    /**
     * Appends ruleid and then flag, labelled, at the given indent level.
     */
    @Override
	public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(ruleid, "ruleid");
        _ds.display(flag, "flag");
    }

    public String ruleid;
    public int flag;
}
