/*
 * Carries an upgrade response as a JCE struct of seven tagged fields, tags 0 through 6. writeTo
 * emits every field in tag order, readFrom decodes them back through the setters in the same
 * order, and display prints them by name, so the three must agree on each tag. readFrom shares the
 * static cache_vImgs list across all instances as the prototype that tells the stream how to
 * decode the image list. equals compares all seven fields, while hashCode returns 0 for every
 * instance.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TResponseUpgrade extends JceStruct implements Cloneable{
	
	
	  public String className() {
	    return "Apollo.TResponseUpgrade";
	  }

	
	public String fullClassName() {
		return "com.qt.Apollo.TResponseUpgrade";
	}
	
	/**
	 * Sends each field's declared default through its setter, leaving strings empty, sUpgradeType
	 * zero and vImgs null.
	 */
	public TResponseUpgrade() {
		setSUpgradeType(this.sUpgradeType);
		setStrAppVer(this.strAppVer);
		setStrDownUrl(this.strDownUrl);
		setStrUpgradeMsg(this.strUpgradeMsg);
		setSize(this.size);
		setVImgs(this.vImgs);
		setDate(this.date);
	}
	
	public TResponseUpgrade(short sUpgradeType_, String strAppVer_, String strDownUrl_, String strUpgradeMsg_, String size_, ArrayList<String> vImgs_, String date_) {
	    setSUpgradeType(sUpgradeType_);
	    setStrAppVer(strAppVer_);
	    setStrDownUrl(strDownUrl_);
	    setStrUpgradeMsg(strUpgradeMsg_);
	    setSize(size_);
	    setVImgs(vImgs_);
	    setDate(date_);
	}
	
	
	public short getSUpgradeType() {
		return sUpgradeType;
	}

	public void setSUpgradeType(short sUpgradeType) {
		this.sUpgradeType = sUpgradeType;
	}
	
	public short sUpgradeType = (short)0;

	public String getStrAppVer() {
		return strAppVer;
	}

	public void setStrAppVer(String strAppVer) {
		this.strAppVer = strAppVer;
	}
	
	public String strAppVer = "";

	public String getStrDownUrl() {
		return strDownUrl;
	}

	public void setStrDownUrl(String strDownUrl) {
		this.strDownUrl = strDownUrl;
	}
	
	public String strDownUrl = "";

	public String getStrUpgradeMsg() {
		return strUpgradeMsg;
	}

	public void setStrUpgradeMsg(String strUpgradeMsg) {
		this.strUpgradeMsg = strUpgradeMsg;
	}
	
	public String strUpgradeMsg = "";

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}
	
	public String size = "";

	public ArrayList<String> getVImgs() {
		return vImgs;
	}

	public void setVImgs(ArrayList<String> vImgs) {
		this.vImgs = vImgs;
	}
	
	/**
	 * Null until set or decoded; writeTo passes it at tag 5 as-is, and readFrom replaces it with a
	 * freshly decoded list.
	 */
	public ArrayList<String> vImgs = null;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
	
	public String date = "";

	/** 
	    * This is overrided
	    * @param o The Object to be compared with
	    * @return true or false
	    */
	public boolean equals(Object o) {
	   TResponseUpgrade t = null;
	   if(o == null ) 
	   {
		   return false;
	   }
	   t = (TResponseUpgrade)o;
	
	   // Compares fields in tag order through JceUtil.equals and stops at the first difference; a
	   // null argument yields false before the cast.
	   return (JceUtil.equals(sUpgradeType,t.sUpgradeType)	&&
	   JceUtil.equals(strAppVer,t.strAppVer)	&&
	   JceUtil.equals(strDownUrl,t.strDownUrl)	&&
	   JceUtil.equals(strUpgradeMsg,t.strUpgradeMsg)	&&
	   JceUtil.equals(size,t.size)	&&
	   JceUtil.equals(vImgs,t.vImgs)	&&
	   JceUtil.equals(date,t.date));
		
	}
	
	/**
	    * This is overrided; no key is defined, so it always returns 0.
	    * 
	 */
	public int hashCode() {
		// Prints a stack trace on every call and returns 0, so hash-based collections put all
		// instances in one bucket.
		try {
			throw new Exception("Need define key first!");
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		
		return 0;
	}
	
	/**
	  * Please kindly notice that  This cloned not a deep cloned
	  */
	public Object clone() {
		Object o = null;
		try {
			// Object.clone copies references, so clone and original share the same vImgs list.
			o = super.clone();
		}
		catch(CloneNotSupportedException ce) {
			assert false; // can not happen
			return null;
		}
		
		return o;
	}



	/** 
	 * This is overrided 
	 * @param _os The OutputStream what to be writen to 
	 */
	public void writeTo(JceOutputStream _os) {
	    // These tag numbers are the wire contract: readFrom must use the same tag and type for
	    // each field, e.g. sUpgradeType as a short at tag 0.
	    _os.write ( sUpgradeType , 0);
	    _os.write ( strAppVer , 1);
	    _os.write ( strDownUrl , 2);
	    _os.write ( strUpgradeMsg , 3);
	    _os.write ( size , 4);
	    _os.write ( vImgs , 5);
	    _os.write ( date , 6);
	}	
	
	/* 
	 * This is overrided 
	 * @param _is The InputStream what to read from 
	 */
	static ArrayList<String> cache_vImgs;
	public void readFrom(JceInputStream _is) {
	    // The current field value passed to read selects the type to decode; true marks every tag
	    // in this struct as required.
	    setSUpgradeType ( _is.read ( sUpgradeType , 0 , true ) );
	    setStrAppVer ( _is.readString (1, true) );
	    setStrDownUrl ( _is.readString (2, true) );
	    setStrUpgradeMsg ( _is.readString (3, true) );
	    setSize ( _is.readString (4, true) );
	    // Built lazily on the first readFrom and reused by every instance afterwards; its single
	    // empty-string element tells the stream to decode each entry as a String.
	    if  ( cache_vImgs == null )
	    {
	      cache_vImgs = new ArrayList<String>();
	      String imgTemplate = "";
	      cache_vImgs.add ( imgTemplate );
	    }
	    // The decoded list replaces vImgs; the unchecked cast relies on the stream returning the
	    // cache's list type.
	    setVImgs ( (ArrayList<String>)(_is.read ( cache_vImgs , 5 , true )) );
	    setDate ( _is.readString (6, true) );
	}
	
	/** 
	 * This is overrided 
	 * @param _os StringBuilder what to display to 
	 */
	public void display(StringBuilder _os, int _level) {
	   // Writes each field with its name label at nesting depth _level, in tag order.
	   JceDisplayer _ds = new JceDisplayer(_os, _level);
	   _ds.display(sUpgradeType, "sUpgradeType");
	   _ds.display(strAppVer, "strAppVer");
	   _ds.display(strDownUrl, "strDownUrl");
	   _ds.display(strUpgradeMsg, "strUpgradeMsg");
	   _ds.display(size, "size");
	   _ds.display(vImgs, "vImgs");
	   _ds.display(date, "date");
	}
	
	
}
