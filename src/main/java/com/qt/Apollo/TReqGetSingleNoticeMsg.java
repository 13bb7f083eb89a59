/*
 * Carries a request of two longs, noticeid and index, and two strings, targetid and uid, under JCE
 * tags 0 to 3. writeTo emits them in tag order and readFrom takes them back by the same tags, so
 * both must change together. equals compares all four fields and display prints them by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqGetSingleNoticeMsg extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TReqGetSingleNoticeMsg";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqGetSingleNoticeMsg";
	}

	/**
	 * Field initializers have run before this body, so the setters store back 0, 0, "" and ""
	 * unchanged.
	 */
	public TReqGetSingleNoticeMsg() {
		setNoticeid(this.noticeid);
		setIndex(this.index);
		setTargetid(this.targetid);
		setUid(this.uid);
	}

	public TReqGetSingleNoticeMsg(long noticeid, long index, String targetid,
			String uid) {
		setNoticeid(noticeid);
		setIndex(index);
		setTargetid(targetid);
		setUid(uid);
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

	public String getTargetid() {
		return targetid;
	}

	public void setTargetid(String targetid) {
		this.targetid = targetid;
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

        TReqGetSingleNoticeMsg t = (TReqGetSingleNoticeMsg) o;
        return (JceUtil.equals(noticeid, t.noticeid))
                && (JceUtil.equals(index, t.index))
                && (JceUtil.equals(targetid, t.targetid))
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

	/**
	 * The tag numbers, not the names, identify each field on the wire, so readFrom must use the
	 * same numbers.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(noticeid, 0);
		_os.write(index, 1);
		_os.write(targetid, 2);
		_os.write(uid, 3);
		
	}

	/**
	 * Every tag from 0 to 3 is marked required, so a stream missing any one, say targetid at tag
	 * 2, makes the read fail rather than leaving the empty default.
	 */
	public void readFrom(JceInputStream _is) {
		this.setNoticeid( _is.read(this.noticeid, 0, true));
		this.setIndex( _is.read(this.index, 1, true));
		this.setTargetid( _is.readString(2, true));
		this.setUid( _is.readString(3, true));
		
	}

	public long noticeid = 0;
	public long index = 0;
	public String targetid = "";
	public String uid = "";
	
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.noticeid, "noticeid");
        _ds.display(this.index, "index");
        _ds.display(this.targetid, "targetid");
        _ds.display(this.uid, "uid");
    }

}
