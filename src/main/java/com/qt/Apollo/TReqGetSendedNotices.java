/*
 * Holds five request fields, an int flag, a long index, a uid string, an int clientType and an int
 * page, and maps them to JCE tags 0 to 4. writeTo writes them in tag order and readFrom reads the
 * same tags back, so any new field needs a fresh tag in both methods and in display, which prints
 * the values with their names.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqGetSendedNotices extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TReqGetSendedNotices";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqGetSendedNotices";
	}

	/**
	 * Each setter receives the value its field initializer already stored, so a new object holds
	 * 0, 0, "", 0 and 0.
	 */
	public TReqGetSendedNotices() {
		setFlag(this.flag);
		setIndex(this.index);
		setUid(this.uid);
		setClientType(this.clientType);
		setPage(this.page);
	}

	public TReqGetSendedNotices(int flag, long index, String uid,
			int clientType, int page) {
		setFlag(flag);
		setIndex(index);
		setUid(uid);
		setClientType(clientType);
		setPage(page);
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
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

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

    public boolean equals(Object o)
    {
        if(o == null)
            return false;

        TReqGetSendedNotices t = (TReqGetSendedNotices) o;
        // Compares all five fields through JceUtil.equals, and any one differing makes the objects
        // unequal.
        return (JceUtil.equals(flag, t.flag))
                && (JceUtil.equals(index, t.index))
                && (JceUtil.equals(uid, t.uid))
                && (JceUtil.equals(clientType, t.clientType))
                && (JceUtil.equals(page, t.page));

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
		_os.write(flag, 0);
		_os.write(index, 1);
		_os.write(uid, 2);
		_os.write(clientType, 3);
		_os.write(page, 4);
		
	}

	/**
	 * Tags 0 to 3 are required and make the read fail when missing. Only page is optional, and
	 * because this.page is passed as the fallback, a stream without tag 4 leaves page unchanged,
	 * for example still 0 on a new object.
	 */
	public void readFrom(JceInputStream _is) {
		this.setFlag( _is.read(this.flag, 0, true));
		this.setIndex( _is.read(this.index, 1, true));
		this.setUid( _is.readString(2, true));
		this.setClientType( _is.read(this.clientType, 3, true));
		this.setPage( _is.read(this.page, 4, false));
		
	}

	public int flag = 0;
	public long index = 0;
	public String uid = "";
	public int clientType = 0;
	public int page = 0;
	
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.flag, "flag");
        _ds.display(this.index, "index");
        _ds.display(this.uid, "uid");
        _ds.display(this.clientType, "clientType");
        _ds.display(this.page, "page");
    }

}
