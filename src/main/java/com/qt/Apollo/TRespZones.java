package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Serializable struct holding a list of zone records written under tag 0; equality compares the
 * list, and the hash is always 0.
 */
public final class TRespZones extends JceStruct implements Cloneable{
	
	
	  public String className() {
	    return "Apollo.TRespZones";
	  }

	
	public String fullClassName() {
		return "com.qt.Apollo.TRespZones";
	}
	
	public TRespZones() {
		setZones(this.zones);
	}
	
	public TRespZones(ArrayList<TZoneObject> zones_o) {
		setZones(zones_o);
	}
	
	
	public ArrayList<TZoneObject> getZones() {
		return zones;
	}

	public void setZones(ArrayList<TZoneObject> zones) {
		this.zones = zones;
	}
	
	public ArrayList<TZoneObject> zones = null;

	/** 
	    * This is overrided
	    * @param o The Object to be compared with
	    * @return true or false
	    */
	public boolean equals(Object o) {
	   TRespZones t = null;
	   if(o == null ) 
	   {
		   return false;
	   }
	   // The cast throws ClassCastException for any non-null argument that is not a TRespZones, so
	   // equals is not safe for mixed types.
	   t = (TRespZones)o;
	
	   return JceUtil.equals(zones,t.zones);
		
	}
	
	/**
	    * This is overrided; no key is defined, so it always returns 0.
	    * 
	 */
	public int hashCode() {
		try {
			// Thrown and caught here only to print a stack trace; the method still returns 0, so
			// every instance hashes to the same bucket.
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
			// Shallow copy: the clone shares the same zones list with the original.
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
	    // Tag 0 must match the tag read in readFrom; changing either breaks wire compatibility.
	    _os.write ( zones , 0);
	}	
	
	/* 
	 * This is overrided 
	 * @param _is The InputStream what to read from 
	 */
	static ArrayList<TZoneObject> cache_zones;
	public void readFrom(JceInputStream _is) {
	    if  ( cache_zones == null )
	    {
	      // The one-element list is a type template that tells the stream which element type to
	      // decode; it is built once and shared by all instances.
	      cache_zones = new ArrayList<TZoneObject>();
	      TZoneObject zoneTemplate = new TZoneObject();
	      cache_zones.add ( zoneTemplate );
	    }
	    // Tag 0 is required, so reading fails if the field is absent from the stream.
	    setZones ( (ArrayList<TZoneObject>)(_is.read ( cache_zones , 0 , true )) );
	}
	
	/** 
	 * This is overrided 
	 * @param _os StringBuilder what to display to 
	 */
	public void display(StringBuilder _os, int _level) {
	   JceDisplayer _ds = new JceDisplayer(_os, _level);
	   _ds.display(zones, "zones");
	}
	
	
}
