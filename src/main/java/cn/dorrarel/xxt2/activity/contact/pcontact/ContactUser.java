/*
 * Holds the display data for one contact row: name, photo, info texts, a type code, and selection
 * state. Equality and hashing use only params and name. Ordering goes by the position of the
 * name's initial in CharacterParser's abc table, then by a two-digit number at the start of info.
 */
package cn.dorrarel.xxt2.activity.contact.pcontact;

import cn.dorrarel.xxt2.utils.CharacterParser;

import java.util.List;

public class ContactUser implements Comparable<ContactUser> {

	/**
	 * TYPE_ codes (5–11) are meant for the type field. USER_ codes (0–4) form a separate set.
	 */
	public static final int TYPE_CONTACT = 10;
	public static final int TYPE_GROUP = 9;//班群 9
	public static final int TYPE_FRIEND = 8;//好友8
	public static final int TYPE_SCHOOL = 7;//学校 7
	public static final int TYPE_PARENT = 6;//家长 6
	public static final int TYPE_COLLEAGUE = 5;//同事5
	public static final int TYPE_FAMILY = 11;

	public static final int USER_TEACHER = 0;
	public static final int USER_STUDENT = 1;
	public static final int USER_CLASS = 2;
	public static final int USER_PARENT = 3;
	public static final int USER_TEAM = 4;

	private String name;
	private String photo;
	private String status;

	/**
	 * Public, yet also exposed through isCheck/setCheck; both paths read and write the same field.
	 */
	public boolean isCheck = false;

	private boolean isMutiPerson = false;
	private List<String> mutiPhotos;
	private int checkType = 0;
	private int selNumber = 0;

	public int getSelNumber() {
		return selNumber;
	}

	public void setSelNumber(int selNumber) {
		this.selNumber = selNumber;
	}

	public int getCheckType() {
		return checkType;
	}

	public void setCheckType(int checkType) {
		this.checkType = checkType;
	}

	// 状态，如：校长
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	// 备注信息，如：学生班级信息
	private String info2;

	public String getInfo2() {
		return info2;
	}

	public void setInfo2(String info2) {
		this.info2 = info2;
	}

	// 显示信息，当为班级时，显示人数
	private String info;

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public List<String> getMutiPhotos() {
		return mutiPhotos;
	}

	public void setMutiPhotos(List<String> mutiPhotos) {
		this.mutiPhotos = mutiPhotos;
	}

	public boolean isMutiPerson() {
		return isMutiPerson;
	}

	public void setMutiPerson(boolean isMutiPerson) {
		this.isMutiPerson = isMutiPerson;
	}

	private String params;
	private int type;
	private String cid;

	public ContactUser() {

	}

	public ContactUser(String name, String photo, String params, int type) {
		this.name = name;
		this.photo = photo;
		this.params = params;
		this.type = type;
	}

	public ContactUser(String name, String photo, String params, int type,
			String cid) {
		this.name = name;
		this.photo = photo;
		this.params = params;
		this.type = type;
		this.cid = cid;
	}

	/**
	 * Parameter order differs from the four-argument constructor: params comes first here, then
	 * name, info, photo. This one also sets info.
	 */
	public ContactUser(String params, String name, String info, String photo,
			int type) {
		this.name = name;
		this.photo = photo;
		this.params = params;
		this.type = type;
		this.info = info;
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

	public String getParams() {
		return params;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	@Override
	public String toString() {
		return "ContactUser [name=" + name + ", photo=" + photo + ", params="
				+ params + ", type=" + type + ", cid=" + cid + ", isCheck="
				+ isCheck + ", isMutiPerson=" + isMutiPerson + ", mutiPhotos="
				+ mutiPhotos + ", info=" + info + "]";
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so the two stay consistent. Rows
		// differing only in photo, type or info are equal.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((params == null) ? 0 : params.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ContactUser other = (ContactUser) obj;
		if (params == null) {
			if (other.params != null)
				return false;
		} else if (!params.equals(other.params))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}

	@Override
	public int compareTo(ContactUser cu) {
		CharacterParser ch = new CharacterParser();
		// Info must start with two digits, e.g. "03…" gives 3. A shorter or non-numeric info
		// throws, and a null info throws NullPointerException.
		int n1 = Integer.parseInt(getInfo().substring(0, 2));
		int n2 = Integer.parseInt(cu.getInfo().substring(0, 2));
		String s1, s2;
		int ss1 = 0, ss2 = 0;
		// A name starting with A–Z is compared against abc entries as the whole upper-cased name.
		// Any other name uses only the first letter of getSelling's result. A name that matches no
		// entry keeps index 0.
		if (getName().substring(0, 1).matches("[A-Z]")) {
			s1 = getName().toUpperCase();
		} else {
			String s = ch.getSelling(getName());
			s1 = s.substring(0, 1).toUpperCase();
		}
		if (cu.getName().substring(0, 1).matches("[A-Z]")) {
			s2 = cu.getName().toUpperCase();
		} else {
			String s = ch.getSelling(cu.getName());
			s2 = s.substring(0, 1).toUpperCase();
		}
		// If an entry occurs more than once in abc, the last matching index wins.
		for (int i = 0; i < ch.abc.length; i++) {
			if (ch.abc[i].equals(s1)) {
				ss1 = i;
			}
			if (ch.abc[i].equals(s2)) {
				ss2 = i;
			}
		}
		// Example: indexes 2 and 5 give -1; 5 and 2 give 1. Equal indexes fall through to the
		// number comparison.
		if (ss1 < ss2) {
			return -1;
		} else if (ss1 > ss2) {
			return 1;
		} else {
			// Same letter: order by the number; two users with the same letter and number
			// compare as 0.
			if (n1 < n2) {
				return -1;
			} else if (n1 > n2) {
				return 1;
			} else {
				return 0;
			}
		}
	}
}
