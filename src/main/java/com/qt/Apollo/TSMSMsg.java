/*
 * Carries one message record as a JCE struct of eleven tagged fields, tags 0 through 10. writeTo
 * emits every field in tag order, readFrom decodes them through the setters in the same order, and
 * display prints them by name; the three methods must agree on each tag. readFrom shares the
 * static cache_vReceiver list across all instances as the element prototype for decoding the
 * receiver list. equals compares all eleven fields, while hashCode returns 0 for every instance
 * and prints a stack trace on each call.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TSMSMsg extends JceStruct implements Cloneable{
	
	
	  public String className() {
	    return "Apollo.TSMSMsg";
	  }

	
	public String fullClassName() {
		return "com.qt.Apollo.TSMSMsg";
	}
	
	/**
	 * Sends each field's declared default through its setter, leaving strings empty, numbers zero
	 * and vReceiver null.
	 */
	public TSMSMsg() {
		setSmsid(this.smsid);
		setSSenderId(this.sSenderId);
		setSSenderPhoto(this.sSenderPhoto);
		setSSenderTitle(this.sSenderTitle);
		setVReceiver(this.vReceiver);
		setReceiverTitle(this.receiverTitle);
		setIType(this.iType);
		setContent(this.content);
		setLSendTime(this.lSendTime);
		setNPlatform(this.nPlatform);
		setIndex(this.index);
	}
	
	public TSMSMsg(long smsid_, String sSenderId_, String sSenderPhoto_, String sSenderTitle_, ArrayList<TReceiverObject> vReceiver_, String receiverTitle_, int iType_, String content_, long lSendTime_, int nPlatform_, long index_) {
	    setSmsid(smsid_);
	    setSSenderId(sSenderId_);
	    setSSenderPhoto(sSenderPhoto_);
	    setSSenderTitle(sSenderTitle_);
	    setVReceiver(vReceiver_);
	    setReceiverTitle(receiverTitle_);
	    setIType(iType_);
	    setContent(content_);
	    setLSendTime(lSendTime_);
	    setNPlatform(nPlatform_);
	    setIndex(index_);
	}
	
	
	public long getSmsid() {
		return smsid;
	}

	public void setSmsid(long smsid) {
		this.smsid = smsid;
	}
	
	public long smsid = 0;

	public String getSSenderId() {
		return sSenderId;
	}

	public void setSSenderId(String sSenderId) {
		this.sSenderId = sSenderId;
	}
	
	public String sSenderId = "";

	public String getSSenderPhoto() {
		return sSenderPhoto;
	}

	public void setSSenderPhoto(String sSenderPhoto) {
		this.sSenderPhoto = sSenderPhoto;
	}
	
	public String sSenderPhoto = "";

	public String getSSenderTitle() {
		return sSenderTitle;
	}

	public void setSSenderTitle(String sSenderTitle) {
		this.sSenderTitle = sSenderTitle;
	}
	
	public String sSenderTitle = "";

	public ArrayList<TReceiverObject> getVReceiver() {
		return vReceiver;
	}

	public void setVReceiver(ArrayList<TReceiverObject> vReceiver) {
		this.vReceiver = vReceiver;
	}
	
	/**
	 * Null until set or decoded; writeTo passes it at tag 4 as-is, and readFrom replaces it with a
	 * freshly decoded list.
	 */
	public ArrayList<TReceiverObject> vReceiver = null;

	public String getReceiverTitle() {
		return receiverTitle;
	}

	public void setReceiverTitle(String receiverTitle) {
		this.receiverTitle = receiverTitle;
	}
	
	public String receiverTitle = "";

	public int getIType() {
		return iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}
	
	public int iType = 0;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
	
	public String content = "";

	public long getLSendTime() {
		return lSendTime;
	}

	public void setLSendTime(long lSendTime) {
		this.lSendTime = lSendTime;
	}
	
	public long lSendTime = 0;

	public int getNPlatform() {
		return nPlatform;
	}

	public void setNPlatform(int nPlatform) {
		this.nPlatform = nPlatform;
	}
	
	public int nPlatform = 0;

	public long getIndex() {
		return index;
	}

	public void setIndex(long index) {
		this.index = index;
	}
	
	/**
	 * Tag 10, the only field readFrom reads with the required flag set to false.
	 */
	public long index = 0;

	/** 
	    * This is overrided
	    * @param o The Object to be compared with
	    * @return true or false
	    */
	public boolean equals(Object o) {
	   TSMSMsg t = null;
	   if(o == null ) 
	   {
		   return false;
	   }
	   t = (TSMSMsg)o;
	
	   // Compares fields in tag order through JceUtil.equals and stops at the first difference; a
	   // null argument yields false before the cast.
	   return (JceUtil.equals(smsid,t.smsid)	&&
	   JceUtil.equals(sSenderId,t.sSenderId)	&&
	   JceUtil.equals(sSenderPhoto,t.sSenderPhoto)	&&
	   JceUtil.equals(sSenderTitle,t.sSenderTitle)	&&
	   JceUtil.equals(vReceiver,t.vReceiver)	&&
	   JceUtil.equals(receiverTitle,t.receiverTitle)	&&
	   JceUtil.equals(iType,t.iType)	&&
	   JceUtil.equals(content,t.content)	&&
	   JceUtil.equals(lSendTime,t.lSendTime)	&&
	   JceUtil.equals(nPlatform,t.nPlatform)	&&
	   JceUtil.equals(index,t.index));
		
	}
	
	/**
	    * This is overrided; no key is defined, so it always returns 0.
	    * 
	 */
	public int hashCode() {
		// Returns 0 for every instance, so hash-based collections place all TSMSMsg values in one
		// bucket.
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
			// Object.clone copies references, so clone and original share the same vReceiver list
			// and its TReceiverObject elements.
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
	    // These tag numbers are the wire contract: readFrom must read the same tags with matching
	    // types, e.g. smsid as a long at tag 0 and index as a long at tag 10.
	    _os.write ( smsid , 0);
	    _os.write ( sSenderId , 1);
	    _os.write ( sSenderPhoto , 2);
	    _os.write ( sSenderTitle , 3);
	    _os.write ( vReceiver , 4);
	    _os.write ( receiverTitle , 5);
	    _os.write ( iType , 6);
	    _os.write ( content , 7);
	    _os.write ( lSendTime , 8);
	    _os.write ( nPlatform , 9);
	    _os.write ( index , 10);
	}	
	
	/* 
	 * This is overrided 
	 * @param _is The InputStream what to read from 
	 */
	static ArrayList<TReceiverObject> cache_vReceiver;
	public void readFrom(JceInputStream _is) {
	    // The current field value passed to read selects the type to decode; true marks tags 0
	    // through 9 as required.
	    setSmsid ( _is.read ( smsid , 0 , true ) );
	    setSSenderId ( _is.readString (1, true) );
	    setSSenderPhoto ( _is.readString (2, true) );
	    setSSenderTitle ( _is.readString (3, true) );
	    // Built lazily on the first readFrom and reused by every instance afterwards; its single
	    // template element tells the stream to decode each list entry as a TReceiverObject.
	    if  ( cache_vReceiver == null )
	    {
	      cache_vReceiver = new ArrayList<TReceiverObject>();
	      TReceiverObject receiverTemplate = new TReceiverObject();
	      cache_vReceiver.add ( receiverTemplate );
	    }
	    // The decoded list replaces vReceiver; the unchecked cast relies on the stream returning
	    // the cache's list type.
	    setVReceiver ( (ArrayList<TReceiverObject>)(_is.read ( cache_vReceiver , 4 , true )) );
	    setReceiverTitle ( _is.readString (5, true) );
	    setIType ( _is.read ( iType , 6 , true ) );
	    setContent ( _is.readString (7, true) );
	    setLSendTime ( _is.read ( lSendTime , 8 , true ) );
	    setNPlatform ( _is.read ( nPlatform , 9 , true ) );
	    // Read as optional, so a message without tag 10 still decodes; index then keeps the value
	    // passed in, 0 on a new instance.
	    setIndex ( _is.read ( index , 10 , false ) );
	}
	
	/** 
	 * This is overrided 
	 * @param _os StringBuilder what to display to 
	 */
	public void display(StringBuilder _os, int _level) {
	   // Writes each field with its name label at nesting depth _level, in tag order.
	   JceDisplayer _ds = new JceDisplayer(_os, _level);
	   _ds.display(smsid, "smsid");
	   _ds.display(sSenderId, "sSenderId");
	   _ds.display(sSenderPhoto, "sSenderPhoto");
	   _ds.display(sSenderTitle, "sSenderTitle");
	   _ds.display(vReceiver, "vReceiver");
	   _ds.display(receiverTitle, "receiverTitle");
	   _ds.display(iType, "iType");
	   _ds.display(content, "content");
	   _ds.display(lSendTime, "lSendTime");
	   _ds.display(nPlatform, "nPlatform");
	   _ds.display(index, "index");
	}
	
	
}
