/*
 * Carries a request made of a uid string, a list of strings and an int flag, and moves it to and
 * from the JCE tagged binary format. writeTo emits the fields under tags 0, 1 and 2 in that order,
 * and readFrom reads them back by the same tags, so the two must stay in step. display renders the
 * same fields as text under their names.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqGetNoticeboxs extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TReqGetNoticeboxs";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqGetNoticeboxs";
	}

	/**
	 * Field initializers run before this body, so each setter only stores back the declared
	 * default: uid "", vChild null and flag 0.
	 */
	public TReqGetNoticeboxs() {
		setUid(this.uid);
		setVChild(this.vChild);
		setFlag(this.flag);
	}

	public TReqGetNoticeboxs(String uid, ArrayList<String> vChild, int flag) {
		setUid(uid);
		setVChild(vChild);
		setFlag(flag);
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public ArrayList<String> getVChild() {
		return vChild;
	}

	public void setVChild(ArrayList<String> vChild) {
		this.vChild = vChild;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

    public boolean equals(Object o)
    {
        if(o == null)
            return false;

        TReqGetNoticeboxs t = (TReqGetNoticeboxs) o;
        return (JceUtil.equals(uid, t.uid))
                && (JceUtil.equals(vChild, t.vChild))
                && (JceUtil.equals(flag, t.flag));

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
		_os.write(uid, 0);
		_os.write(vChild, 1);
		_os.write(flag, 2);
		
	}

	/**
	 * Type prototype for the list read: readFrom hands it to the stream so the stream knows tag 1
	 * holds a list of strings, and the single empty string only marks the element type.
	 */
	static ArrayList<String> cacheVChild;
	static {
		cacheVChild = new ArrayList<String>();
		String tmpVChild;
		tmpVChild = "";
		cacheVChild.add(tmpVChild);
	}

	public void readFrom(JceInputStream _is) {
		this.setUid( _is.readString(0, true));
		this.setVChild( (ArrayList<String>) _is.read(cacheVChild, 1, true));
		// Tags 0 and 1 are required, so a stream lacking either makes the read fail. Tag 2 is
		// optional, and passing this.flag means an absent tag leaves flag at its current value,
		// which is 0 on a fresh object.
		this.setFlag( _is.read(this.flag, 2, false));
		
	}

	public String uid = "";
	public ArrayList<String> vChild = null;
	public int flag = 0;
	
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.vChild, "vChild");
        _ds.display(this.flag, "flag");
    }

}
