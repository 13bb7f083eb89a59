/*
 * Carries one user's card data (id, name, photo number, identity, remark and type) as public
 * fields mirrored by getters and setters, and implements Serializable so instances can go through
 * Java object serialization.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import java.io.Serializable;

public class UserCard implements Serializable{

	public int Userid;
	public String Name;
	public int Photo;
	public String Identity;
	public String Remark;
	public int Usertype;
	
	@Override
	public String toString() {
		// Prints every field; the int fields use %d, and a null string field appears as the text
		// null.
		return String.format(
				"UserCard[Userid=%d, Name=%s, Photo=%d, Identity=%s, Remark=%s, Usertype=%d]",
				Userid, Name, Photo, Identity, Remark, Usertype);
	}

    public UserCard(int Userid, String Name, int Photo, String Identity, String Remark, int Usertype) {
        this.Userid = Userid;
        this.Name = Name;
        this.Photo = Photo;
        this.Identity = Identity;
        this.Remark = Remark;
        this.Usertype = Usertype;
    }

    /**
     * Leaves the int fields at 0 and the string fields null until setters or direct field writes
     * fill them.
     */
    public UserCard(){

    }
	
	public int getUserid() {
		return Userid;
	}
	public void setUserid(int userid) {
		Userid = userid;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public int getPhoto() {
		return Photo;
	}
	public void setPhoto(int photo) {
		Photo = photo;
	}
	public String getIdentity() {
		return Identity;
	}
	public void setIdentity(String identity) {
		Identity = identity;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}

    public int getUsertype() {
        return Usertype;
    }

    public void setUsertype(int usertype) {
        Usertype = usertype;
    }
}
