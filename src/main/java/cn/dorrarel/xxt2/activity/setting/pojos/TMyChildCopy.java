/*
 * Serializable, cloneable holder of one child's fields. Each field defaults to empty text or zero,
 * so the getters return null only if a setter stored null. clone gives the copy its own class
 * list.
 */
package cn.dorrarel.xxt2.activity.setting.pojos;

import com.qt.Apollo.TMyChildClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的孩子（TMyChild 的可序列化副本），在孩子列表、孩子资料和关注人页面之间传递。
 */
public class TMyChildCopy implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private String uid = "";
	private String name = "";
	private String photo = "";
	private short sex = 0;
	private long birthday = 0;
	private String role = "";
	private int age = 0;
	/** "aa"：自己的孩子（列表按它的首字母分组，关注的孩子用默认值） */
	private String selecteName = "bb";
	/**
	 * setListClasses turns null into an empty list. The getter returns this same list, so callers
	 * that change it change this object.
	 */
	private List<TMyChildClass> listClasses = new ArrayList<TMyChildClass>();

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public short getSex() {
		return sex;
	}

	public void setSex(short sex) {
		this.sex = sex;
	}

	public long getBirthday() {
		return birthday;
	}

	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getSelecteName() {
		return selecteName;
	}

	public void setSelecteName(String selecteName) {
		this.selecteName = selecteName;
	}

	public List<TMyChildClass> getListClasses() {
		return listClasses;
	}

	public void setListClasses(List<TMyChildClass> listClasses) {
		this.listClasses = listClasses == null ? new ArrayList<TMyChildClass>() : listClasses;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		TMyChildCopy copy = (TMyChildCopy) super.clone();
		// super.clone copies fields shallowly. The new list means adding or removing classes on
		// the clone leaves the original's list alone, though the TMyChildClass items are shared.
		copy.listClasses = new ArrayList<TMyChildClass>(listClasses);
		return copy;
	}
}
