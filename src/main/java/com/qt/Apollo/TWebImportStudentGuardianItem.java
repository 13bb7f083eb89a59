/*
 * Carries one imported student–guardian record as a JCE struct: a name, a main mobile number and
 * an optional list of further numbers. writeTo and readFrom must agree on tags 0, 1 and 2 and on
 * their order. readFrom treats tags 0 and 1 as required and tag 2 as optional, and writeTo leaves
 * tag 2 out when the list is null. Reading tag 2 depends on the static cache_vMobilePhones
 * template, which all instances share, and display prints the same three fields through
 * JceDisplayer.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TWebImportStudentGuardianItem extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TWebImportStudentGuardianItem";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TWebImportStudentGuardianItem";
	}

	
	/**
	 * 完整姓名
	 */
	public String studentName = "";
    public String getStudentName() {
        return studentName;
    }
    public void setStudentName(final String studentName) {
        this.studentName = studentName;
    }

	

	
	/**
	 * 手机号码(注册手机号码)
	 */
	public String mobilePhone = "";
    public String getMobilePhone() {
        return mobilePhone;
    }
    public void setMobilePhone(final String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

	

	
	/**
	 * 手机号码列表，可不填
	 */
	public ArrayList<String> vMobilePhones = null;
    public ArrayList<String> getVMobilePhones() {
        return vMobilePhones;
    }
    public void setVMobilePhones(final ArrayList<String> vMobilePhones) {
        this.vMobilePhones = vMobilePhones;
    }

	
 	/**
 	 * Runs the field initializers ("" and null) through the setters, so a default instance has
 	 * empty strings and no phone list.
 	 */
 	public TWebImportStudentGuardianItem() {
		setStudentName(studentName);

		setMobilePhone(mobilePhone);

		setVMobilePhones(vMobilePhones);

	}
	public TWebImportStudentGuardianItem(
			final String studentName,
			final String mobilePhone,
			final ArrayList<String> vMobilePhones
			) {
		setStudentName(studentName);

		setMobilePhone(mobilePhone);

		setVMobilePhones(vMobilePhones);

	}

	/**
	 * Compares all three fields with JceUtil.equals, so the phone lists are compared as whole
	 * values and two null lists count as equal.
	 */
	public boolean equals(final Object o) {
		if (o == null) {
			return false;
		}
		final TWebImportStudentGuardianItem t = (TWebImportStudentGuardianItem) o;
		return (
				JceUtil.equals(studentName, t.studentName) &&

				JceUtil.equals(mobilePhone, t.mobilePhone) &&

				JceUtil.equals(vMobilePhones, t.vMobilePhones) 
		);
	}

	/**
	 * Always returns 0 after printing the stack trace of an exception it throws and catches
	 * itself, so equal objects trivially share a hash code.
	 */
	public int hashCode() {
		try{
			throw new Exception("Need define key first!");
		} catch (final Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	/**
	 * Copies through super.clone; the copy points at the same vMobilePhones list object, so
	 * changing that list through one instance shows through the other.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (final CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	/**
	 * Writes tags 0, 1 and 2 in that order, and writes tag 2 only when the list is non-null.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(studentName, 0);

		_os.write(mobilePhone, 1);

		if( vMobilePhones != null)
		_os.write(vMobilePhones, 2);

	}

	/**
	 * Created lazily by the first readFrom call, then reused by every later call on any instance;
	 * it is never written out.
	 */
	static ArrayList<String> cache_vMobilePhones;

	/**
	 * Reads in tag order and stores each value through its setter; tag 2 is read with isRequire
	 * false, so a stream without it still decodes.
	 */
	public void readFrom(JceInputStream _is) {
		setStudentName(_is.readString(0, true));

		setMobilePhone(_is.readString(1, true));

		// template list telling the stream the element type
		if (cache_vMobilePhones == null) {
			cache_vMobilePhones = new ArrayList<String>();
			String placeholder;
			placeholder = "";
			// Adds a single element so the template list is not empty.
			cache_vMobilePhones.add(placeholder);
		}
		setVMobilePhones( (ArrayList<String>)_is.read( cache_vMobilePhones, 2, false) );

	}

	/**
	 * Appends each field with its name at indent level _level, in the same order as the tags.
	 */
	public void display(StringBuilder _os, int _level)	{
		final JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(studentName, "studentName");

		_ds.display(mobilePhone, "mobilePhone");

		_ds.display(vMobilePhones, "vMobilePhones");

	}


}
