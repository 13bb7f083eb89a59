/*
 * Bulk reply that bundles students, class identities, users, relations, classes, class-student
 * links, friend ids and school organizations in one message.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

import java.util.List;

public class PersonInfoResponse extends Resphonse {
	public List<Student> Students;
	public List<UserClassIdentity> Subjects;
	public List<User> Users;
	public List<UserStudentRelation> Relations;
	public List<ClassInfo> Classes;
	public List<ClassStudent> Classstudents;
	public List<Integer> Friends;
	public List<Schoologanization> Schoologanizations;
}
