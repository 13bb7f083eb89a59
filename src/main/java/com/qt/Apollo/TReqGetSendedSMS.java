/*
 * Packs a long index, an int flag and a uid string into the JCE tagged format under tags 0, 1 and
 * 2, and unpacks them from it. writeTo and readFrom walk the fields in the same tag order, and
 * display prints them under their field names.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqGetSendedSMS extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TReqGetSendedSMS";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqGetSendedSMS";
	}

	/**
	 * The setters receive the defaults already set by the field initializers, leaving index 0,
	 * flag 0 and uid "".
	 */
	public TReqGetSendedSMS() {
		setIndex(this.index);
		setFlag(this.flag);
		setUid(this.uid);
	}

	public TReqGetSendedSMS(long index, int flag, String uid) {
		setIndex(index);
		setFlag(flag);
		setUid(uid);
	}

	public long getIndex() {
		return index;
	}

	public void setIndex(long index) {
		this.index = index;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

    public boolean equals(Object o)
    {
        if(o == null)
            return false;

        TReqGetSendedSMS t = (TReqGetSendedSMS) o;
        return (JceUtil.equals(index, t.index))
                && (JceUtil.equals(flag, t.flag))
                && (JceUtil.equals(uid, t.uid));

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

	public void writeTo(JceOutputStream _os) {
		_os.write(index, 0);
		_os.write(flag, 1);
		_os.write(uid, 2);
		
	}

	/**
	 * All three tags are required here, so a stream missing any of them makes the read fail
	 * instead of keeping a default. The current values passed to read serve to pick the numeric
	 * type being read.
	 */
	public void readFrom(JceInputStream _is) {
		this.setIndex( _is.read(this.index, 0, true));
		this.setFlag( _is.read(this.flag, 1, true));
		this.setUid( _is.readString(2, true));
		
	}

	public long index = 0;
	public int flag = 0;
	public String uid = "";
	
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.index, "index");
        _ds.display(this.flag, "flag");
        _ds.display(this.uid, "uid");
    }

}
