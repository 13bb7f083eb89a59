/*
 * Serializable family entry holding a child id, a name and the guardians' UserCard list, as
 * delivered in GetFamilyAllResponse.Familys.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import java.io.Serializable;
import java.util.List;

public class Family implements Serializable {

	/**
	 * A fixed serial version keeps serialized instances readable across builds as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	public int Child;
	public String Name;
	public List<UserCard> Guardians;
	public int getChild() {
		return Child;
	}
	public void setChild(int child) {
		Child = child;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public List<UserCard> getGuardians() {
		return Guardians;
	}
	public void setGuardians(List<UserCard> guardians) {
		Guardians = guardians;
	}


	@Override
	public String toString() {
		return "Familys [Child=" + Child + ", Name=" + Name + ", Guardians="
				+ Guardians + "]";
	}
	

}
