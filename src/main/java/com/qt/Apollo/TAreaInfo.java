/*
 * Holds one area record of seven fields and converts it to and from the JCE tagged binary format.
 * writeTo emits the fields under tags 0 to 6, and readFrom reads the same tags back in the same
 * order, so the two methods must change together. display renders the fields as labeled text, and
 * equals compares all seven fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TAreaInfo extends JceStruct  implements Cloneable {

	public int aid = 0;

	public String name = "";

	public int parentid = 0;

	public short type = 0;

	public String postcode = "";

	public String areacode = "";

	public String path = "";

	public String className() {
		return "Apollo.TAreaInfo";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TAreaInfo";
	}

	/**
	 * Routes each field initializer back through its setter, so a fresh instance holds 0 for the
	 * numbers and an empty string for the text fields.
	 */
	public TAreaInfo() {
		setAid(this.aid);
		setName(this.name);
		setParentid(this.parentid);
		setType(this.type);
		setPostcode(this.postcode);
		setAreacode(this.areacode);
		setPath(this.path);
	}

	/**
	 * Sets all fields through the setters with no checks, so null strings are stored as given.
	 */
	public TAreaInfo(int aid, String name, int parentid, short type, String postcode, String areacode, String path) {
		setAid(aid);
		setName(name);
		setParentid(parentid);
		setType(type);
		setPostcode(postcode);
		setAreacode(areacode);
		setPath(path);
	}

	public int getAid() {
		return aid;
	}

	public void setAid(int aid) {
		this.aid = aid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getParentid() {
		return parentid;
	}

	public void setParentid(int parentid) {
		this.parentid = parentid;
	}

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getAreacode() {
		return areacode;
	}

	public void setAreacode(String areacode) {
		this.areacode = areacode;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TAreaInfo t = (TAreaInfo) o;
		return (
		JceUtil.equals(aid, t.aid) && 
		JceUtil.equals(name, t.name) && 
		JceUtil.equals(parentid, t.parentid) && 
		JceUtil.equals(type, t.type) && 
		JceUtil.equals(postcode, t.postcode) && 
		JceUtil.equals(areacode, t.areacode) && 
		JceUtil.equals(path, t.path) && 
		true);
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = (TAreaInfo) super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// Tag numbers here pair with those in readFrom; renumbering one breaks decoding of data
		// encoded with the old numbers.
		_os.write(aid, 0);
		_os.write(name, 1);
		_os.write(parentid, 2);
		_os.write(type, 3);
		_os.write(postcode, 4);
		_os.write(areacode, 5);
		_os.write(path, 6);
	}

	public void readFrom(JceInputStream _is) {
		// Each numeric read passes the current field value so the call resolves to the overload
		// for that field's type, such as short for tag 3. Every tag is read with the flag true,
		// matching writeTo, which writes all seven without a null check.
		setAid(_is.read(this.aid, 0, true));
		setName(_is.readString(1, true));
		setParentid(_is.read(this.parentid, 2, true));
		setType(_is.read(this.type, 3, true));
		setPostcode(_is.readString(4, true));
		setAreacode(_is.readString(5, true));
		setPath(_is.readString(6, true));
	}

	public void display(StringBuilder _os, int _level) {
		// Prints each field with its label at the given nesting level, in tag order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(aid, "aid");
		_ds.display(name, "name");
		_ds.display(parentid, "parentid");
		_ds.display(type, "type");
		_ds.display(postcode, "postcode");
		_ds.display(areacode, "areacode");
		_ds.display(path, "path");
	} 

}
