/*
 * Carries a single notice id string and converts it to and from the JCE tagged format, where it is
 * the only field, under tag 0. writeTo and readFrom must agree on that tag, and display prints the
 * value labelled noticeid.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqGetSendedClassFeeNoticeDetail extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TReqGetSendedClassFeeNoticeDetail";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqGetSendedClassFeeNoticeDetail";
	}

	/**
	 * The field initializer has already set noticeid to "", so this call only writes that default
	 * back.
	 */
	public TReqGetSendedClassFeeNoticeDetail() {
		setNoticeid(this.noticeid);
	}

	public TReqGetSendedClassFeeNoticeDetail(String noticeid) {
		setNoticeid(noticeid);
	}

	public String getNoticeid() {
		return noticeid;
	}

	public void setNoticeid(String noticeid) {
		this.noticeid = noticeid;
	}

    public boolean equals(Object o)
    {
        if(o == null)
            return false;

        TReqGetSendedClassFeeNoticeDetail t = (TReqGetSendedClassFeeNoticeDetail) o;
        return (JceUtil.equals(noticeid, t.noticeid));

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
		_os.write(noticeid, 0);
		
	}

	/**
	 * Tag 0 is required, so readString fails on a stream without it rather than keeping the empty
	 * default.
	 */
	public void readFrom(JceInputStream _is) {
		this.setNoticeid( _is.readString(0, true));
		
	}

	public String noticeid = "";
	
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.noticeid, "noticeid");
    }

}
