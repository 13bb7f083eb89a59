/*
 * Transfers a list of TImportClassStudentGuardianItem entries as one required JCE field at tag 0.
 * readFrom decodes the list with the help of a static one-element prototype list, built on first
 * use, that tells the stream the element type. writeTo writes the list as it stands, and display
 * prints it under its label.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqBatchImportClassStudentGuardian extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TReqBatchImportClassStudentGuardian";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TReqBatchImportClassStudentGuardian";
	}
    /**
     * The list field starts null, so an instance built this way has no list until one is set or
     * read.
     */
    public TReqBatchImportClassStudentGuardian()
    {
        setVClassStudentItem(vClassStudentItem);
    }
    public TReqBatchImportClassStudentGuardian(ArrayList<TImportClassStudentGuardianItem> vClassStudentItem)
    {
        setVClassStudentItem(vClassStudentItem);
    }
    public ArrayList<TImportClassStudentGuardianItem> getVClassStudentItem()
    {
        return vClassStudentItem;
    }
    public void setVClassStudentItem(ArrayList<TImportClassStudentGuardianItem> vClassStudentItem)
    {
        this.vClassStudentItem = vClassStudentItem;
    }
    /**
     * Equality rests on the list alone, compared through JceUtil.equals; a null argument gives
     * false.
     */
    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        } else
        {
            TReqBatchImportClassStudentGuardian t = (TReqBatchImportClassStudentGuardian)o;
            return (JceUtil.equals(vClassStudentItem, t.vClassStudentItem));
        }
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
        _os.write(vClassStudentItem, 0);
    }
    /**
     * The single placeholder element acts as the template for each decoded entry, and the stream
     * takes the element type from the list's first item, so the prototype list cannot be empty.
     */
    public void readFrom(JceInputStream _is)
    {
        if(cache_vClassStudentItem == null)
        {
            cache_vClassStudentItem = new ArrayList<TImportClassStudentGuardianItem>();
            TImportClassStudentGuardianItem _tmp = new TImportClassStudentGuardianItem();
            cache_vClassStudentItem.add(_tmp);
        }
        // Tag 0 is required, so input lacking the list fails to decode.
        setVClassStudentItem((ArrayList)_is.read(cache_vClassStudentItem, 0, true));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vClassStudentItem, "vClassStudentItem");
    }

    /**
     * Shared by all instances and used only as the decoding template in readFrom.
     */
    static ArrayList<TImportClassStudentGuardianItem> cache_vClassStudentItem;
    public ArrayList<TImportClassStudentGuardianItem> vClassStudentItem = null;
}
