/*
 * Holds fourteen values (four Strings, four ints and six longs) and moves them to and from the JCE
 * binary format under tags 0 to 13. writeTo emits every field under its tag with no null checks,
 * and readFrom reads all fourteen tags back as required and stores them through the setters. Both
 * constructors reset every field to zero or an empty string before applying the setters. No method
 * relates one field to another; for example, minmoney, maxmoney and averagemoney are stored and
 * sent exactly as given.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TClassFeeCardRule
    extends JceStruct
    implements Cloneable
{

    /**
     * The four Strings start as "" rather than null, so a default-built rule has a value for each
     * string tag that writeTo always emits.
     */
    public TClassFeeCardRule()
    {
        ruleid = "";
        name = "";
        description = "";
        amount = 0;
        createtime = 0L;
        headcount = 0L;
        minmoney = 0L;
        maxmoney = 0L;
        averagemoney = 0L;
        proportion = 0;
        endtime = 0L;
        type = 0;
        deleted = 0;
        activeid = "";
        setRuleid(ruleid);
        setName(name);
        setDescription(description);
        setAmount(amount);
        setCreatetime(createtime);
        setHeadcount(headcount);
        setMinmoney(minmoney);
        setMaxmoney(maxmoney);
        setAveragemoney(averagemoney);
        setProportion(proportion);
        setEndtime(endtime);
        setType(type);
        setDeleted(deleted);
        setActiveid(activeid);
    }

    /**
     * Values are stored with no range or consistency checks: a rule with minmoney 500 and maxmoney
     * 100 is kept and sent exactly like that.
     */
    public TClassFeeCardRule(String ruleid, String name, String description, int amount, long createtime, long headcount, long minmoney, long maxmoney, long averagemoney,
                             int proportion, long endtime, int type, int deleted, String activeid)
    {
        this.ruleid = "";
        this.name = "";
        this.description = "";
        this.amount = 0;
        this.createtime = 0L;
        this.headcount = 0L;
        this.minmoney = 0L;
        this.maxmoney = 0L;
        this.averagemoney = 0L;
        this.proportion = 0;
        this.endtime = 0L;
        this.type = 0;
        this.deleted = 0;
        this.activeid = "";
        setRuleid(ruleid);
        setName(name);
        setDescription(description);
        setAmount(amount);
        setCreatetime(createtime);
        setHeadcount(headcount);
        setMinmoney(minmoney);
        setMaxmoney(maxmoney);
        setAveragemoney(averagemoney);
        setProportion(proportion);
        setEndtime(endtime);
        setType(type);
        setDeleted(deleted);
        setActiveid(activeid);
    }

    /**
     * Returns the name without the package prefix; fullClassName adds the "com.qt." prefix.
     */
    public String className()
    {
        return "Apollo.TClassFeeCardRule";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TClassFeeCardRule";
    }

    public String getRuleid()
    {
        return ruleid;
    }

    public void setRuleid(String ruleid)
    {
        this.ruleid = ruleid;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public int getAmount()
    {
        return amount;
    }

    public void setAmount(int amount)
    {
        this.amount = amount;
    }

    public long getCreatetime()
    {
        return createtime;
    }

    public void setCreatetime(long createtime)
    {
        this.createtime = createtime;
    }

    public long getHeadcount()
    {
        return headcount;
    }

    public void setHeadcount(long headcount)
    {
        this.headcount = headcount;
    }

    public long getMinmoney()
    {
        return minmoney;
    }

    public void setMinmoney(long minmoney)
    {
        this.minmoney = minmoney;
    }

    public long getMaxmoney()
    {
        return maxmoney;
    }

    public void setMaxmoney(long maxmoney)
    {
        this.maxmoney = maxmoney;
    }

    public long getAveragemoney()
    {
        return averagemoney;
    }

    public void setAveragemoney(long averagemoney)
    {
        this.averagemoney = averagemoney;
    }

    public int getProportion()
    {
        return proportion;
    }

    public void setProportion(int proportion)
    {
        this.proportion = proportion;
    }

    public long getEndtime()
    {
        return endtime;
    }

    public void setEndtime(long endtime)
    {
        this.endtime = endtime;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public int getDeleted()
    {
        return deleted;
    }

    public void setDeleted(int deleted)
    {
        this.deleted = deleted;
    }

    public String getActiveid()
    {
        return activeid;
    }

    public void setActiveid(String activeid)
    {
        this.activeid = activeid;
    }

    /**
     * Compares all fourteen fields in declaration order with JceUtil.equals; a null argument gives
     * false before the cast.
     */
    @Override
    public boolean equals(Object o)
    {
        if(o == null) {
            return false;
        } else {
            TClassFeeCardRule t = (TClassFeeCardRule)o;
            return JceUtil.equals(ruleid, t.ruleid) && JceUtil.equals(name, t.name) && JceUtil.equals(description,
                    t.description) && JceUtil.equals(amount, t.amount) && JceUtil.equals(createtime,
                    t.createtime) && JceUtil.equals(headcount, t.headcount) && JceUtil.equals(minmoney,
                    t.minmoney) && JceUtil.equals(maxmoney, t.maxmoney) && JceUtil.equals(averagemoney,
                    t.averagemoney) && JceUtil.equals(proportion, t.proportion) && JceUtil.equals(endtime,
                    t.endtime) && JceUtil.equals(type, t.type) && JceUtil.equals(deleted,
                    t.deleted) && JceUtil.equals(activeid, t.activeid);
        }
    }

    /**
     * Prints a stack trace on every call and returns 0, so all rules share one hash code, which
     * still agrees with equals.
     */
    @Override
    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        } catch(Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Every field is a primitive or an immutable String, so the shallow copy from Object.clone is
     * fully independent of the original.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Every field is written under its own tag, 0 to 13, with no null checks; the int fields
     * (amount, proportion, type, deleted) and the long fields are written with their own Java
     * types, which readFrom must match.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(ruleid, 0);
        _os.write(name, 1);
        _os.write(description, 2);
        _os.write(amount, 3);
        _os.write(createtime, 4);
        _os.write(headcount, 5);
        _os.write(minmoney, 6);
        _os.write(maxmoney, 7);
        _os.write(averagemoney, 8);
        _os.write(proportion, 9);
        _os.write(endtime, 10);
        _os.write(type, 11);
        _os.write(deleted, 12);
        _os.write(activeid, 13);
    }

    /**
     * Every tag is read with the required flag set, so no field can keep its current value as a
     * fallback the way the optional fields of the other structs here do.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        setRuleid(_is.readString(0, true));
        setName(_is.readString(1, true));
        setDescription(_is.readString(2, true));
        setAmount(_is.read(amount, 3, true));
        setCreatetime(_is.read(createtime, 4, true));
        setHeadcount(_is.read(headcount, 5, true));
        setMinmoney(_is.read(minmoney, 6, true));
        setMaxmoney(_is.read(maxmoney, 7, true));
        setAveragemoney(_is.read(averagemoney, 8, true));
        setProportion(_is.read(proportion, 9, true));
        setEndtime(_is.read(endtime, 10, true));
        setType(_is.read(type, 11, true));
        setDeleted(_is.read(deleted, 12, true));
        setActiveid(_is.readString(13, true));
    }

    /**
     * Appends all fourteen fields with their names at indentation _level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(ruleid, "ruleid");
        _ds.display(name, "name");
        _ds.display(description, "description");
        _ds.display(amount, "amount");
        _ds.display(createtime, "createtime");
        _ds.display(headcount, "headcount");
        _ds.display(minmoney, "minmoney");
        _ds.display(maxmoney, "maxmoney");
        _ds.display(averagemoney, "averagemoney");
        _ds.display(proportion, "proportion");
        _ds.display(endtime, "endtime");
        _ds.display(type, "type");
        _ds.display(deleted, "deleted");
        _ds.display(activeid, "activeid");
    }

    /**
     * The fields are public, so callers can change them directly without going through the
     * setters.
     */
    public String ruleid;
    public String name;
    public String description;
    public int amount;
    public long createtime;
    public long headcount;
    public long minmoney;
    public long maxmoney;
    public long averagemoney;
    public int proportion;
    public long endtime;
    public int type;
    public int deleted;
    public String activeid;
}
