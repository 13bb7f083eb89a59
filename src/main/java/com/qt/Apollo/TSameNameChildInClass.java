package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Struct of four string fields written under tags 0 to 3; all four are required when read.
 */
public final class TSameNameChildInClass extends JceStruct implements Cloneable{
	
	
	  public String className() {
	    return "Apollo.TSameNameChildInClass";
	  }

	
	public String fullClassName() {
		return "com.qt.Apollo.TSameNameChildInClass";
	}
	
	public TSameNameChildInClass() {
		// Each field defaults to an empty string, so a new instance never holds a null field.
		setStudentuid(this.studentuid);
		setPhoto(this.photo);
		setMobilephone(this.mobilephone);
		setRole(this.role);
	}
	
	public TSameNameChildInClass(String studentuid_, String photo_, String mobilephone_, String role_) {
	    setStudentuid(studentuid_);
	    setPhoto(photo_);
	    setMobilephone(mobilephone_);
	    setRole(role_);
	}
	
	
	public String getStudentuid() {
		return studentuid;
	}

	public void setStudentuid(String studentuid) {
		this.studentuid = studentuid;
	}
	
	public String studentuid = "";

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}
	
	public String photo = "";

	public String getMobilephone() {
		return mobilephone;
	}

	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}
	
	public String mobilephone = "";

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}
	
	public String role = "";

	/** 
	    * This is overrided
	    * @param o The Object to be compared with
	    * @return true or false
	    */
	public boolean equals(Object o) {
	   TSameNameChildInClass t = null;
	   if(o == null ) 
	   {
		   return false;
	   }
	   // The cast throws ClassCastException for any non-null argument of another type.
	   t = (TSameNameChildInClass)o;
	
	   return (JceUtil.equals(studentuid,t.studentuid)	&&
	   JceUtil.equals(photo,t.photo)	&&
	   JceUtil.equals(mobilephone,t.mobilephone)	&&
	   JceUtil.equals(role,t.role));
		
	}
	
	/**
	    * This is overrided; no key is defined, so it always returns 0.
	    * 
	 */
	public int hashCode() {
		try {
			// Always returns 0 after printing a stack trace, so hashing these objects gives no
			// spread.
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
			// A shallow copy, but every field is a String, so the clone shares no mutable state.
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
	    // These tags must match readFrom exactly; reordering or renumbering them breaks decoding
	    // of existing data.
	    _os.write ( studentuid , 0);
	    _os.write ( photo , 1);
	    _os.write ( mobilephone , 2);
	    _os.write ( role , 3);
	}	
	
	/* 
	 * This is overrided 
	 * @param _is The InputStream what to read from 
	 */
	public void readFrom(JceInputStream _is) {
	    // All four tags are required; a stream missing any one of them cannot be decoded.
	    setStudentuid ( _is.readString (0, true) );
	    setPhoto ( _is.readString (1, true) );
	    setMobilephone ( _is.readString (2, true) );
	    setRole ( _is.readString (3, true) );
	}
	
	/** 
	 * This is overrided 
	 * @param _os StringBuilder what to display to 
	 */
	public void display(StringBuilder _os, int _level) {
	   JceDisplayer _ds = new JceDisplayer(_os, _level);
	   _ds.display(studentuid, "studentuid");
	   _ds.display(photo, "photo");
	   _ds.display(mobilephone, "mobilephone");
	   _ds.display(role, "role");
	}
	
	
}
