/*
 * Carries a map from Integer keys to String values as a JCE struct, with the map at tag 0. writeTo
 * encodes the map, and readFrom decodes it against a static prototype map built on first use.
 * display prints the map under its field name. A default instance holds a null map.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespGetAllSchoolTypes extends JceStruct implements Cloneable
{
    public java.util.Map<Integer, String> mapSChoolTypes = null;

    public TRespGetAllSchoolTypes()
    {
        // The setter receives the field's initial null, leaving the map unset.
        setMapSChoolTypes(this.mapSChoolTypes);
    }

    public String className()
    {
        return "Apollo.TRespGetAllSchoolTypes";
    }

    public java.util.Map<Integer, String> getMapSChoolTypes()
    {
        return this.mapSChoolTypes;
    }

    public void setMapSChoolTypes(java.util.Map<Integer, String> mapSChoolTypes)
    {
        this.mapSChoolTypes = mapSChoolTypes;
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TRespGetAllSchoolTypes";
    }

    public TRespGetAllSchoolTypes(java.util.Map<Integer, String> mapSChoolTypes)
    {
        setMapSChoolTypes(mapSChoolTypes);
    }

    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        // An argument of another non-null type throws ClassCastException here; two instances are
        // equal when JceUtil finds their maps equal.
        TRespGetAllSchoolTypes t=(TRespGetAllSchoolTypes)o;
        return (
            JceUtil.equals(this.mapSChoolTypes, t.mapSChoolTypes)
        );
    }

    public int hashCode()
    {
        try
        {
            // Printed and swallowed on every call; the method then returns 0 for every instance.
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
        Object o=null;
        try
        {
            o=super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // The map goes out at tag 0, matching readFrom.
        _os.write(this.mapSChoolTypes, 0);
    }

    /**
     * Created once, on the first readFrom, and shared by all later decodes; it holds exactly one
     * prototype entry.
     */
    static java.util.Map<Integer, String> cache_mapSChoolTypes;

    public void readFrom(JceInputStream _is)
    {
        if (cache_mapSChoolTypes == null)
        {
            // prototype entry tells the decoder the map's key and value types
            cache_mapSChoolTypes=new java.util.HashMap<Integer, String>();
            Integer keyPrototype=0;String valuePrototype="";
            cache_mapSChoolTypes.put(keyPrototype, valuePrototype);
        }
        // Tag 0 is read as required, and the decoded map replaces the field's current map.
        this.setMapSChoolTypes((java.util.Map<Integer, String>)_is.read(TRespGetAllSchoolTypes.cache_mapSChoolTypes, 0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds=new JceDisplayer(_os,_level);
        // Prints the map's entries under the name mapSChoolTypes at indent level _level.
        _ds.display(this.mapSChoolTypes, "mapSChoolTypes");
    }
}
