/*
 * Reply with the Student, the related Users, and their UserStudentRelation links.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

import java.util.List;

public class GetStudentInfoResponse extends Resphonse{

	public Student Student;
	public List<User> Users;
	public List<UserStudentRelation> Relations;
}
