package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * School struct: tags 0 and 1 are required, while city, region and aid (tags 2 to 4) may be
 * absent.
 */
public final class TSchool extends JceStruct implements Cloneable{
	
	
	  public String className() {
	    return "Apollo.TSchool";
	  }

	
	public String fullClassName() {
		return "com.qt.Apollo.TSchool";
	}
	
	public TSchool() {
		setScid(this.scid);
		setName(this.name);
		setCity(this.city);
		setRegion(this.region);
		setAid(this.aid);
	}
	
	public TSchool(int scid_, String name_, String city_, String region_, int aid_) {
	    setScid(scid_);
	    setName(name_);
	    setCity(city_);
	    setRegion(region_);
	    setAid(aid_);
	}
	
	
	public int getScid() {
		return scid;
	}

	public void setScid(int scid) {
		this.scid = scid;
	}
	
	public int scid = 0;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String name = "";

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
	
	public String city = "";

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}
	
	public String region = "";

	public int getAid() {
		return aid;
	}

	public void setAid(int aid) {
		this.aid = aid;
	}
	
	public int aid = 0;

	/** 
	    * This is overrided
	    * @param o The Object to be compared with
	    * @return true or false
	    */
	public boolean equals(Object o) {
	   TSchool t = null;
	   if(o == null ) 
	   {
		   return false;
	   }
	   // The cast throws ClassCastException for any non-null argument of another type.
	   t = (TSchool)o;
	
	   return (JceUtil.equals(scid,t.scid)	&&
	   JceUtil.equals(name,t.name)	&&
	   JceUtil.equals(city,t.city)	&&
	   JceUtil.equals(region,t.region)	&&
	   JceUtil.equals(aid,t.aid));
		
	}
	
	/**
	    * This is overrided; no key is defined, so it always returns 0.
	    * 
	 */
	public int hashCode() {
		try {
			// Prints a stack trace on each call and always returns 0.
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
			// A shallow copy; all fields are ints or Strings, so nothing mutable is shared.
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
	    _os.write ( scid , 0);
	    _os.write ( name , 1);
	    // A null city is skipped rather than written, which fits readFrom treating tag 2 as
	    // optional.
	    if ( city != null) {
	    _os.write ( city , 2);
	    }
	    // A null region is likewise omitted, leaving tag 3 absent from the stream.
	    if ( region != null) {
	    _os.write ( region , 3);
	    }
	    _os.write ( aid , 4);
	}	
	
	/* 
	 * This is overrided 
	 * @param _is The InputStream what to read from 
	 */
	public void readFrom(JceInputStream _is) {
	    setScid ( _is.read ( scid , 0 , true ) );
	    setName ( _is.readString (1, true) );
	    // When tag 2 is absent, the returned value is stored as the new city; what that value is
	    // depends on the stream library.
	    setCity ( _is.readString (2, false) );
	    setRegion ( _is.readString (3, false) );
	    // If tag 4 is missing, the current aid is passed through unchanged, which is 0 on a fresh
	    // instance.
	    setAid ( _is.read ( aid , 4 , false ) );
	}
	
	/** 
	 * This is overrided 
	 * @param _os StringBuilder what to display to 
	 */
	public void display(StringBuilder _os, int _level) {
	   JceDisplayer _ds = new JceDisplayer(_os, _level);
	   _ds.display(scid, "scid");
	   _ds.display(name, "name");
	   _ds.display(city, "city");
	   _ds.display(region, "region");
	   _ds.display(aid, "aid");
	}
	
	
}
