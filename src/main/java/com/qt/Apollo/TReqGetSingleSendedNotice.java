/*
 * Holds a request made of noticeid and index as longs, a uid string and an int clientType, and
 * converts it to and from the JCE tagged format under tags 0 to 3. writeTo and readFrom must use
 * the same tag for each field, equals compares all four fields, and display prints each with its
 * name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqGetSingleSendedNotice extends JceStruct implements
		Cloneable {

	public String className() {
		return "Apollo.TReqGetSingleSendedNotice";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqGetSingleSendedNotice";
	}

	/**
	 * Each setter stores the default its initializer already gave: 0, 0, "" and 0.
	 */
	public TReqGetSingleSendedNotice() {
		setNoticeid(this.noticeid);
		setIndex(this.index);
		setUid(this.uid);
		setClientType(this.clientType);
	}

	public TReqGetSingleSendedNotice(long noticeid, long index, String uid,
			int clientType) {
		setNoticeid(noticeid);
		setIndex(index);
		setUid(uid);
		setClientType(clientType);
	}

	public long getNoticeid() {
		return noticeid;
	}

	public void setNoticeid(long noticeid) {
		this.noticeid = noticeid;
	}

	public long getIndex() {
		return index;
	}

	public void setIndex(long index) {
		this.index = index;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int getClientType() {
		return clientType;
	}

	public void setClientType(int clientType) {
		this.clientType = clientType;
	}

    public boolean equals(Object o)
    {
        if(o == null)
            return false;

        TReqGetSingleSendedNotice t = (TReqGetSingleSendedNotice) o;
        return (JceUtil.equals(noticeid, t.noticeid))
                && (JceUtil.equals(index, t.index))
                && (JceUtil.equals(uid, t.uid))
                && (JceUtil.equals(clientType, t.clientType));

    }

    public int hashCode()
    {
        try{
            throw new Exception("Need define key first!");
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return 0;
    }

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	/**
	 * The reader matches on the tag passed with each value, not on the field name, so changing a
	 * number here needs the same change in readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(noticeid, 0);
		_os.write(index, 1);
		_os.write(uid, 2);
		_os.write(clientType, 3);
		
	}

	/**
	 * All four tags are required, and unlike the sent-notices request there is no optional field.
	 * A stream missing any tag, clientType at 3 included, makes the read fail.
	 */
	public void readFrom(JceInputStream _is) {
		this.setNoticeid( _is.read(this.noticeid, 0, true));
		this.setIndex( _is.read(this.index, 1, true));
		this.setUid( _is.readString(2, true));
		this.setClientType( _is.read(this.clientType, 3, true));
		
	}

	public long noticeid = 0;
	public long index = 0;
	public String uid = "";
	public int clientType = 0;
	
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.noticeid, "noticeid");
        _ds.display(this.index, "index");
        _ds.display(this.uid, "uid");
        _ds.display(this.clientType, "clientType");
    }

}
