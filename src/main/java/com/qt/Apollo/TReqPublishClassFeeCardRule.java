/*
 * Carries a request to publish a class fee card rule by wrapping one nested TClassFeeCardRule
 * struct under tag 0. writeTo writes the nested struct, and readFrom decodes it as required.
 * readFrom passes the stream a class-level TClassFeeCardRule, created lazily, as the prototype for
 * that tag. equals delegates to JceUtil.equals on the nested rule, and display renders it by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 请求发布缴费规则
 */
public final class TReqPublishClassFeeCardRule extends JceStruct implements Cloneable
{

    /**
     * 缴费规则
     */
    public TClassFeeCardRule classFeeCardRule = null;

    public TClassFeeCardRule getClassFeeCardRule()
    {
        return classFeeCardRule;
    }

    public void setClassFeeCardRule(TClassFeeCardRule classFeeCardRule)
    {
        this.classFeeCardRule = classFeeCardRule;
    }



    /**
     * The rule field starts as null, and the no-argument constructor leaves it that way.
     */
    public TReqPublishClassFeeCardRule()
    {
        setClassFeeCardRule(this.classFeeCardRule);
    }

    public TReqPublishClassFeeCardRule(TClassFeeCardRule classFeeCardRule)
    {
        setClassFeeCardRule(classFeeCardRule);
    }

    public String className()
    {
        return "Apollo.TReqPublishClassFeeCardRule";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqPublishClassFeeCardRule";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        TReqPublishClassFeeCardRule t = (TReqPublishClassFeeCardRule) o;
        return (JceUtil.equals(this.classFeeCardRule, t.classFeeCardRule));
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
        _os.write(this.classFeeCardRule, 0);
    }

    /**
     * This instance is shared by every instance of the class and is passed to the stream as the
     * prototype for tag 0. readFrom builds it on first use.
     */
    static TClassFeeCardRule cache_classFeeCardRule;

    static
    {
        cache_classFeeCardRule = null;
    }


    @Override
    public void readFrom(JceInputStream _is)
    {
        // Creates the prototype once, on the first readFrom call of any instance, and later reads
        // reuse it.
        if (null == cache_classFeeCardRule)
        {
            cache_classFeeCardRule = new TClassFeeCardRule();
        }
        // The stream's result is cast back to TClassFeeCardRule and stored. Tag 0 is required.
        this.setClassFeeCardRule( (TClassFeeCardRule) _is.read(cache_classFeeCardRule, 0, true));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.classFeeCardRule, "classFeeCardRule");
    }


}
