/*
 * Provides the local contact store: one shared instance holds ORMLite DAOs for users, classes,
 * students, schools, sections, friends and the relation tables that link them, all fetched once
 * from a database helper built on the first context passed in. Rows carry a Uid column, and many
 * lookups filter on it together with the record's own id, so the same user or student can be
 * stored separately under different Uid values. The insert methods replace rather than update:
 * each looks for an existing row by a key, deletes it if found and creates the new one. Join-style
 * queries read a relation table first, then fetch each linked user or student one row at a time.
 * Follow state for friends is read from and written back to a cached server response held by
 * ApiCache, not to the database.
 */
package cn.dorrarel.xxt2.activity.contact.db;

import android.content.Context;

import cn.dorrarel.xxt2.activity.chat.pojos.UserInfoParams;
import cn.dorrarel.xxt2.activity.chat.pojos.UserInfoResponse;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.websocket.pojos.ClassInfo;
import cn.dorrarel.xxt2.websocket.pojos.ClassStudent;
import cn.dorrarel.xxt2.websocket.pojos.Friend;
import cn.dorrarel.xxt2.websocket.pojos.School;
import cn.dorrarel.xxt2.websocket.pojos.Section;
import cn.dorrarel.xxt2.websocket.pojos.Student;
import cn.dorrarel.xxt2.websocket.pojos.User;
import cn.dorrarel.xxt2.websocket.pojos.UserClassIdentity;
import cn.dorrarel.xxt2.websocket.pojos.UserSchoolRelation;
import cn.dorrarel.xxt2.websocket.pojos.UserStudentRelation;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import de.tavendo.autobahn.cache.ApiCache;
import de.tavendo.autobahn.utils.JsonMapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ContactDao {
    /**
     * Set once inside the class lock in getInstance; volatile so that a thread reading it outside
     * the lock never sees a partly built instance.
     */
    private static volatile ContactDao singleton;
    /**
     * Built from the first context the constructor receives; it supplies every DAO below and is
     * not used again after construction.
     */
    private ConcactHelper cHelper = null;
    private static final String TAG = ContactDao.class.getName();

    /**
     * Each DAO field is assigned once in the constructor; if the helper throws part way through,
     * this field and the ones fetched after it stay null.
     */
    private Dao<User, ?> userDao2 = null;
    private Dao<ClassInfo, ?> classinfoDao2 = null;
    private Dao<Student, ?> studentDao2 = null;
    private Dao<UserClassIdentity, ?> userClassIdentityDao2 = null;
    private Dao<ClassStudent, ?> classStudentDao2 = null;
    private Dao<UserStudentRelation, ?> userStudentRelationDao2 = null;
    private Dao<School, ?> schoolDao = null ;
    private Dao<Friend,?> friendDao = null;
    private Dao<UserSchoolRelation, ?> userSchoolRelation = null;
    private Dao<Section, ?> sectionDao = null;
    /**
     * Kept only so the friend methods can build an ApiCache on demand.
     */
    private Context context;

    private ContactDao() {
    }

    /**
     * Fetches the DAOs in a fixed order inside one try; the catch only prints, so a failure leaves
     * the instance half filled but still returned as the singleton.
     */
    private ContactDao(Context context) {
        this.context = context;
        if (cHelper == null) {
            cHelper = new ConcactHelper(context);
        }
        try {
            userDao2 = cHelper.getUserDao2();
            classinfoDao2 = cHelper.getClassinfoDao2();
            studentDao2 = cHelper.getStudentDao2();
            userClassIdentityDao2 = cHelper.getUserClassIdentityDao2();
            classStudentDao2 = cHelper.getClassStudentDao2();
            userStudentRelationDao2 = cHelper.getUserStudentRelationDao2();
            userSchoolRelation = cHelper.getUserSchoolRelationDao();
            schoolDao = cHelper.getSchoolDao();
            friendDao = cHelper.getFriendDataDao();
            sectionDao = cHelper.getSectionDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked locking: only the first caller's context is ever used. For example,
     * getInstance(activityA) then getInstance(activityB) both return the object built with
     * activityA.
     */
    public static ContactDao getInstance(Context context) {
        if (singleton == null) {
            synchronized (ContactDao.class) {
                if (singleton == null) {
                    singleton = new ContactDao(context);
                }
            }
        }
        return singleton;
    }

    /**
     * These getters return the stored DAOs so callers can build their own queries; they return
     * null for any DAO the constructor could not fetch.
     */
    public Dao<School, ?> getSchoolDataDao() {
        return schoolDao;
    }

    public Dao<User, ?> getUserDataDao2() {
        return userDao2;
    }

    public Dao<Student, ?> getStudentDataDao2() {
        return studentDao2;
    }

    public Dao<ClassInfo, ?> getClassInfoDataDao2() {
        return classinfoDao2;
    }

    public Dao<UserClassIdentity, ?> getUserClassIdentityDao2() {
        return userClassIdentityDao2;
    }

    public Dao<UserStudentRelation, ?> getUserStudentRelationDao2() {
        return userStudentRelationDao2;
    }
    
    public Dao<UserSchoolRelation,?> getUserSchoolRelationDao(){
        return userSchoolRelation ;
    }
    
    public Dao<Section,?> getSectionDao(){
        return sectionDao ;
    }
    public Dao<Friend,?> getFriendDao(){
        return friendDao ;
    }
    /**
     * Returns the first user in the given Uid scope whose Usertype equals 3, or null when none
     * matches or the query fails.
     */
    public User findTeamUser(int uid){
        QueryBuilder<User, ?> qb = userDao2.queryBuilder();
        User user = null ;
        try {
            qb.where().eq("Usertype", 3).and().eq("Uid", uid);
            user = qb.queryForFirst();
                
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return user ;
    }
    
    /**
     * Lookup key is Userid plus Uid, so the caller must set Uid on the argument first, as
     * insertUser2 does before calling this.
     */
    public User findUser2(User user) {
        QueryBuilder<User, ?> qb = userDao2.queryBuilder();
        User u = null;
        try {
            qb.where().eq("Userid", user.Userid).and().eq("Uid", user.getUid());
            u = qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return u;
    }

    /**
     * Replaces the user row keyed by Userid and uid; a null user is ignored. The incoming object
     * is modified, since its Uid is overwritten with uid.
     */
    public void insertUser2(User user, int uid) {
        if(user!=null){
            user.setUid(uid);
            User u = findUser2(user);
            try {
                if (u != null) {
                    String mobile = "";
                    // The stored Mobile survives only when the record is the scope owner's own.
                    // Example: uid 7 and user.Userid 7 keep the old row's Mobile; for user.Userid
                    // 9 under uid 7 the recreated row gets an empty Mobile whatever the incoming
                    // object held. With no existing row the incoming Mobile is kept.
                    if(uid==user.Userid){
                        mobile = u.Mobile;
                    }
                    userDao2.delete(u);
                    user.Mobile = mobile;
                    userDao2.create(user);
                } else {
                    userDao2.create(user);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        }

    /**
     * Returns the first student matching the argument's Studentid and Uid, or null on no match or
     * SQL failure.
     */
    public Student findStudent2(Student user) {
        QueryBuilder<Student, ?> qb = studentDao2.queryBuilder();
        Student u = null;
        try {
            qb.where().eq("Studentid", user.Studentid).and().eq("Uid", user.getUid());
            u = qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return u;
    }
    
    /**
     * Same lookup as above from plain ids; the String overload below passes its arguments through
     * to eq unchanged.
     */
    public Student findStudent2(int studentid,int uid){
        QueryBuilder<Student, ?> qb = studentDao2.queryBuilder();
        Student u = null;
        try {
            qb.where().eq("Studentid", studentid).and().eq("Uid", uid);
            u = qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return u;
    }

    public Student findStudent2(String studentid,String uid){
        QueryBuilder<Student, ?> qb = studentDao2.queryBuilder();
        Student u = null;
        try {
            qb.where().eq("Studentid", studentid).and().eq("Uid", uid);
            u = qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return u;
    }
    /**
     * Replaces the student row keyed by Studentid and uid. There is no null check here, so a null
     * student throws at setUid before any database work.
     */
    public void insertStudent2(Student user, int uid) {
        user.setUid(uid);
        Student u = findStudent2(user);
        try {
            if (u != null) {
                studentDao2.delete(u);
                studentDao2.create(user);
            } else {
                studentDao2.create(user);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Key is Classid plus Uid, read from the argument, which insertClassInfo2 prepares.
     */
    public ClassInfo findClassInfo2(ClassInfo user) {
        QueryBuilder<ClassInfo, ?> qb = classinfoDao2.queryBuilder();
        ClassInfo u = null;
        try {
            qb.where().eq("Classid", user.Classid).and().eq("Uid", user.getUid());
            u = qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return u;
    }

    /**
     * Argument order is uid first, then class id; swapping them queries the wrong columns.
     */
    public ClassInfo findClassInfo2ByCid(String uid,String cid)
    {
        QueryBuilder<ClassInfo, ?> qb = classinfoDao2.queryBuilder();
        ClassInfo u = null;
        try {
            qb.where().eq("Classid", cid).and().eq("Uid", uid);
            u = qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return u;
    }
    
     /**
      * ORMLite's update matches the row by the entity's id field, so the object must carry the id
      * of an existing row; the Uid column is not consulted.
      */
     public void updateClassInfo2(ClassInfo classInfo)
     {
         System.out.println("直接更新一个 班级信息");
         try {
             classinfoDao2.update(classInfo);
         } catch (SQLException e) {
             e.printStackTrace();
         }
     }
    
    /**
     * The identityId is stored as the class's Uid, scoping the class to that identity before the
     * lookup and replace.
     */
    public void insertClassInfo2(ClassInfo user, int identityId) {
        user.setUid(identityId);
        ClassInfo u = findClassInfo2(user);
        try {
            if (u != null) {
                classinfoDao2.delete(u);
                classinfoDao2.create(user);
            } else {
                classinfoDao2.create(user);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the class-student link keyed by Classid, Studentid and uid; the argument's Uid is
     * overwritten first.
     */
    public void insertClassStudent2(ClassStudent user, int uid) {
        user.setUid(uid);
        ClassStudent u = findClassStudent2(user);
        try {
            if (u != null) {
                classStudentDao2.delete(u);
                classStudentDao2.create(user);
            } else {
                classStudentDao2.create(user);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Matches all three key columns, so the same student in two classes, or under two Uid values,
     * gives separate rows.
     */
    public ClassStudent findClassStudent2(ClassStudent user) {
        QueryBuilder<ClassStudent, ?> qb = classStudentDao2.queryBuilder();
        ClassStudent u = null;
        try {
            qb.where().eq("Classid", user.getClassid()).and().eq("Studentid", user.getStudentid())
                    .and().eq("Uid", user.getUid());
            u = qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return u;
    }
    /**
     * Plain-argument form of the lookup above; note that uid comes first here, then class id and
     * student id.
     */
    public ClassStudent findClassStudent2(String uid,int classid,int studnetid)
    {
        QueryBuilder<ClassStudent, ?> qb = classStudentDao2.queryBuilder();
        ClassStudent u = null;
        try {
            qb.where().eq("Classid", classid).and().eq("Studentid", studnetid)
                    .and().eq("Uid", uid);
            u = qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return u;
    }
    
    /**
     * Deletes by the entity's id field, so the object should come from a query on this DAO.
     */
    public void deleteClassStudent(ClassStudent p)
    {
        try {
            classStudentDao2.delete(p);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Key is Classid, Uid and Userid, all read from the argument.
     */
    public UserClassIdentity findUserClassIdentity2(UserClassIdentity user) {
        QueryBuilder<UserClassIdentity, ?> qb = userClassIdentityDao2.queryBuilder();
        UserClassIdentity u = null;
        try {
            qb.where().eq("Classid", user.getClassid()).and().eq("Uid", user.Uid).and()
                    .eq("Userid", user.getUserid());
            u = qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return u;
    }

    /**
     * String form of the same three-column lookup; argument order is uid, userid, class id.
     */
    public UserClassIdentity findUserClassIdentity2(String uid, String userid,String cid) {
        QueryBuilder<UserClassIdentity, ?> qb = userClassIdentityDao2.queryBuilder();
        UserClassIdentity u = null;
        try {
            qb.where().eq("Classid", cid).and().eq("Uid", uid).and()
            .eq("Userid", userid);
            u = qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return u;
    }
    
    
    /**
     * Replaces the identity row keyed by class, uid and user; currentId becomes the argument's Uid
     * before the lookup.
     */
    public void insertUserClassIdentity2(UserClassIdentity user,int currentId ){
        user.setUid(currentId);
        UserClassIdentity u = findUserClassIdentity2(user);
        try {
            if (u != null) {
                userClassIdentityDao2.delete(u);
                userClassIdentityDao2.create(user);
            } else {
                userClassIdentityDao2.create(user);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Key is Studentid plus Userid only, with no Uid filter, so insertUserStudentRelation2
     * replaces a matching relation stored under any Uid.
     */
    public UserStudentRelation findUserStudentRelation2(UserStudentRelation user){
        QueryBuilder<UserStudentRelation, ?> qb = userStudentRelationDao2.queryBuilder();
        UserStudentRelation u = null;
        try {
            qb.where().eq("Studentid", user.getStudentid()).and().eq("Userid", user.getUserid());
            u = qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return u ;
    }
    /**
     * Returns the first relation with these student and user ids, or null.
     */
    public UserStudentRelation findUserStudentRelation2(String uid, String userid,String studentid){
        QueryBuilder<UserStudentRelation, ?> qb = userStudentRelationDao2.queryBuilder();
        UserStudentRelation u = null;
        try {
            qb.where().eq("Studentid", studentid).and().eq("Userid", userid);
            u = qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return u ; 
    }
    
    /**
     * Matches Userid and Uid with any Studentid, so it returns one arbitrary relation of that
     * user, useful only as an existence check.
     */
    public UserStudentRelation findUserStudentRelation2(String uid, String userid){
        QueryBuilder<UserStudentRelation, ?> qb = userStudentRelationDao2.queryBuilder();
        UserStudentRelation u = null;
        try {
            qb.where().eq("Userid", userid).and().eq("Uid", uid);
            u = qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return u ;
    }
    
    /**
     * The student's Linkman field is looked up as a Userid within the uid scope; returns null if
     * that user is not stored under uid.
     */
    public User findFirstParent(int uid,Student student){
        QueryBuilder<User, ?> qb = userDao2.queryBuilder();
        User user = null ;
        try {
            
            qb.where().eq("Userid", student.Linkman).and().eq("Uid", uid);
            user = qb.queryForFirst();
                
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return user ;
    }
    
    /**
     * Collects the student's linked users except the Linkman. Example: relations to users 3, 5 and
     * 8 with Linkman 5 give users 3 and 8. If the Linkman user is not found, firstUser is null and
     * the list stays empty.
     */
    public List<User> findAllParents(int uid,Student student){

        List<User> users = new ArrayList<User>() ;
        QueryBuilder<User, ?> qb = userDao2.queryBuilder();
        QueryBuilder<UserStudentRelation, ?> qb2 = userStudentRelationDao2.queryBuilder() ;
        try {
            qb2.where().eq("Uid", uid).and().eq("Studentid", student.Studentid);
            List<UserStudentRelation> relations = qb2.query() ;

            User firstUser = findFirstParent(uid,student);
            
            // The user query builder is reused: each where() call starts a fresh clause, so
            // earlier iterations do not add conditions.
            for(UserStudentRelation relation:relations)
            {
                qb.where().eq("Userid", relation.Userid).and().eq("Uid", uid);
                User user = qb.queryForFirst() ;
                if(user!=null&&firstUser!=null &&firstUser.Userid!=user.Userid)
                {
                    users.add(user) ;
                }
            }
        } catch (SQLException e) {
            // Any SQL failure discards partial results and returns null, so callers must check for
            // null as well as for an empty list.
            e.printStackTrace();
            users = null ;
        }
        return users ;
    }
    /**
     * Same logic as the int overload; uid is parsed for findFirstParent, so a non-numeric uid
     * throws NumberFormatException, which the catch does not handle.
     */
    public List<User> findAllParents(String uid,Student student){
        List<User> users = new ArrayList<User>() ;
        QueryBuilder<User, ?> qb = userDao2.queryBuilder();
        QueryBuilder<UserStudentRelation, ?> qb2 = userStudentRelationDao2.queryBuilder() ;
        try {
            qb2.where().eq("Uid", uid).and().eq("Studentid", student.Studentid);
            List<UserStudentRelation> relations = qb2.query() ;
            User firstUser = findFirstParent(Integer.parseInt(uid),student);
            for(UserStudentRelation relation:relations)
            {
                qb.where().eq("Userid", relation.Userid).and().eq("Uid", uid);
                User user = qb.queryForFirst() ;
                if(user!=null&&firstUser!=null&&firstUser.Userid!=user.Userid)
                {
                    users.add(user) ;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
            users = null ;
        }
        return users ;
    }
    
    /**
     * Replaces the relation found by student and user id; uid is stamped on the new row but is not
     * part of the lookup key.
     */
    public void insertUserStudentRelation2(UserStudentRelation user,int uid ){
        user.setUid(uid);
        UserStudentRelation u = findUserStudentRelation2(user);
        try {
            if (u != null) {
                userStudentRelationDao2.delete(u);
                userStudentRelationDao2.create(user);
            } else {
                userStudentRelationDao2.create(user);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns every class stored under this Uid; null if the query fails.
     */
    public List<ClassInfo> findAllClassesByUid2(String uId) {
        System.out.println("查看当前用户的所有班级"+uId);
        QueryBuilder<ClassInfo, ?> qb = classinfoDao2.queryBuilder();
        List<ClassInfo> list = null;
        try {
            qb.where().eq("Uid", uId);
            list = qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * Narrows the scope's classes to one school by the Schoolid column.
     */
    public List<ClassInfo> findAllClassesByUid2(String uId, String schoolId) {
        QueryBuilder<ClassInfo, ?> qb = classinfoDao2.queryBuilder();
        List<ClassInfo> list = null;
        try {
            qb.where().eq("Uid", uId).and().eq("Schoolid", schoolId);
            list = qb.query();

        } catch (SQLException e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }
    /**
     * Substring match on Name within the scope. Example: key "3" builds the pattern "%3%" and
     * matches "Class 3" and "Grade 13". A key holding % or _ acts as a SQL LIKE wildcard, and a
     * null key becomes the text "%null%".
     */
    public List<ClassInfo> searchClasses(String uId,String key){
        QueryBuilder<ClassInfo, ?> qb = classinfoDao2.queryBuilder();
        List<ClassInfo> list = null;
        try {
            qb.where().eq("Uid", uId).and().like("Name", "%" + key + "%");
            list = qb.query();

        } catch (SQLException e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }
    /**
     * Relations are found by Userid equal to uid, then each student is read under Uid equal to
     * uid; students missing from that scope are skipped.
     */
    public List<Student> findAllMyChildByUid2(String uid) {
        System.out.println("查看当前用户的所有孩子");

        List<Student> students = new ArrayList<Student>();
        QueryBuilder<Student, ?> qb = studentDao2.queryBuilder();
        QueryBuilder<UserStudentRelation, ?> qb2 = userStudentRelationDao2.queryBuilder();
        try {
            List<UserStudentRelation> userStudentRelations = qb2.where().eq("Userid", uid).query() ;
            for(UserStudentRelation userStudentRelation:userStudentRelations) {
                qb.where().eq("Uid",uid).and().eq("Studentid", userStudentRelation.Studentid) ;
                Student student = qb.queryForFirst() ;
                System.out.println("所有孩子；"+ student);
                if(student!=null) {
                    // The relation value from the link row is copied onto the student object so
                    // callers see it without a second lookup.
                    student.setRelation(userStudentRelation.Relation);
                    students.add(student);
                    
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
            students = null;
        }

        return students;
    }
    
    /**
     * Argument order is scope uid first, then the user's id; returns the first match or null.
     */
    public User findUser2(int uid,int userid){
        QueryBuilder<User, ?> qb = userDao2.queryBuilder();
        User user = null ;
        try {
            qb.where().eq("Userid", userid).and().eq("Uid", uid);
            user = qb.queryForFirst();
                
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return user ;
    }

    /**
     * A null user is ignored; otherwise ORMLite matches the row by its id field.
     */
    public void updateUser(User user) {
        if (user != null) {
            try {
                userDao2.update(user);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads every class-student row in every Uid scope, with no filter.
     */
    public List<ClassStudent> findAllUserClass() {
        QueryBuilder<ClassStudent, ?> qb = classStudentDao2.queryBuilder();
        List<ClassStudent> list = null;
        try {
            list = qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * Reads every student row in every Uid scope; null on failure.
     */
    public List<Student> findAllStudent() {
        QueryBuilder<Student, ?> qb = studentDao2.queryBuilder();
        List<Student> list = null;
        try {
            list = qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * Reads the class's student links in the uId scope, then fetches each student in the same
     * scope; links to missing students are skipped. Returns null if any query fails.
     */
    public List<Student> findAllStudentByCid(int uId, String cid) {
        System.out.println("根据班级id找出这个班级的所有学生");
        List<Student> list;
        try {
            QueryBuilder<ClassStudent, ?> qb = classStudentDao2.queryBuilder();
            QueryBuilder<Student, ?> qb2 = studentDao2.queryBuilder();

            list = new ArrayList<Student>();
            qb.where().eq("Uid", uId).and().eq("Classid", cid);
            List<ClassStudent> cStudents = qb.query();
            for (ClassStudent classStudent : cStudents) {
                System.out.println(classStudent);
                qb2.where().eq("Uid", uId).and().eq("Studentid", classStudent.Studentid);
                Student s = qb2.queryForFirst();
                if (s != null) list.add(s);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            list = null;
        }

        return list;
    }

    /**
     * Every identity row for the class counts, so the result is all users linked to the class in
     * this scope. Unlike the neighbouring finders, a failure returns the users gathered so far
     * rather than null.
     */
    public List<User> findAllTeacherByCid2(String uid, String cid) {
        System.out.println("找出某班级里面的所有老师记录");

        List<User> teachers = new ArrayList<User>();
        try {
            QueryBuilder<UserClassIdentity, ?> qb = userClassIdentityDao2.queryBuilder();
            QueryBuilder<User, ?> qb2 = userDao2.queryBuilder();
            qb.where().eq("Uid", uid).and().eq("Classid", cid);
            List<UserClassIdentity> cTeachers = qb.query();
            for (UserClassIdentity teacher : cTeachers) {
                qb2.where().eq("Uid", uid).and().eq("Userid", teacher.Userid);
                User s = qb2.queryForFirst();
                if (s != null) teachers.add(s);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return teachers;
    }

    /**
     * True if the user has any class identity row in this scope; any exception, not just
     * SQLException, yields false.
     */
    public boolean isTeacher2(String uid, String userid) {
        System.out.println("判断是老师身份吗");

        try {
            QueryBuilder<UserClassIdentity, ?> qb = userClassIdentityDao2.queryBuilder();
            qb.where().eq("Uid", uid).and().eq("Userid", userid);
            UserClassIdentity identity = qb.queryForFirst();
            if (identity != null) {
                return true;

            } else {
                return false;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * True if the user has any student relation in this scope; errors give false.
     */
    public boolean isParent2(String uid, String userid) {
        System.out.println("判断是家长吗");

        try {
            QueryBuilder<UserStudentRelation, ?> qb = userStudentRelationDao2.queryBuilder();
            qb.where().eq("Uid", uid).and().eq("Userid", userid);
            UserStudentRelation identity = qb.queryForFirst();
            if (identity != null) {
                return true;

            } else {
                return false;
            }
        } catch (Exception e) {

        }
        return false;
    }
    
    /**
     * First checks that the class exists in this scope, then scans its users from
     * findAllTeacherByCid2; a class missing locally gives false without querying identities.
     */
    public boolean isThisClassTeacher(String uid,String userid,String classid){
        System.out.println("查看是否是某个班的代课老师");
        boolean isMainTeahcer = false;
            ClassInfo classinfo = findClassInfo2ByCid(uid, classid);
            if(classinfo!=null)
            {
                List<User> teachers = findAllTeacherByCid2(uid, classinfo.Classid + "");
                for (User user : teachers) {
                    // Ids are compared as text. Example: userid "42" matches a stored Userid 42
                    // because 42 + "" is "42"; "042" would not match.
                    if (userid.equals(user.Userid + "")) {
                        isMainTeahcer = true;
                        break;
                    }
                }
            }
        return isMainTeahcer;
    }

    /**
     * The uid is parsed once per relation, so a non-numeric uid throws NumberFormatException
     * inside the loop. A relation whose user is not stored locally adds a null entry to the list.
     */
    public List<User> findAllUserBySchoolId(String uid, String schoolId) {
        System.out.println("找出这个学校里面的所有用户"+"uid="+ uid +"----"+"+schoolId"+schoolId );
        List<User> users = new ArrayList<User>();
        QueryBuilder<UserSchoolRelation, ?> qb = userSchoolRelation.queryBuilder();
        try {
            List<UserSchoolRelation> userClassIdentities = qb.where().eq("Uid", uid).and().eq("Schoolid", schoolId).query();
            for (UserSchoolRelation userStudentRelation : userClassIdentities) {
                System.out.println(userStudentRelation) ;
                User user = findUser2(Integer.parseInt(uid), userStudentRelation.Userid);
                users.add(user);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            users = null;
        }
        return users ;
    }
    
    /**
     * Declares SQLException but catches it internally, returning null on a failed query instead of
     * throwing.
     */
    public List<User> searchUser(String key, String uid, String schoolId) throws SQLException{
        List<User> users = new ArrayList<User>();
        QueryBuilder<User, ?> qb = userDao2.queryBuilder();
        try {
            // The Name and Mobile matches are grouped so the Uid filter applies to both.
            Where<User, ?> where = qb.where();
            where.eq("Uid", uid);
            where.like("Name", "%" + key + "%");
            where.like("Mobile", "%" + key + "%");
            where.or(2);
            where.and(2);
            // The two like clauses are combined by or(2), then and(2) joins that with the Uid
            // clause. Example: key "li" under uid 7 returns users in scope 7 whose Name or Mobile
            // contains "li".
            users.addAll(qb.query());
        } catch (SQLException e) {
            e.printStackTrace();
            users = null;
        }
        return users;
    }
    
    /**
     * Needs an identity row matching scope, class and user at once; any SQL failure is reported as
     * false.
     */
    public boolean isUserInThisClass(String uid,String userid,String cid){
        System.out.println("这个用户是否在这个班级里面");

        try {
            QueryBuilder<UserClassIdentity, ?> qb = userClassIdentityDao2.queryBuilder();
            qb.where().eq("Uid", uid).and().eq("Classid", cid).and().eq("Userid", userid);
            UserClassIdentity user = qb.queryForFirst();
            if (user != null) return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Has a class in scope, or a linked child; the child query only runs when no class is found.
     */
    public boolean isHaveIdentity(String uid)
    {
        System.out.println("是否有身份");

        List<ClassInfo> classinfos = findAllClassesByUid2(uid);
        if(classinfos!=null&&classinfos.size()>0) return true ;
        List<Student> students = findAllMyChildByUid2(uid);
        if(students!=null&&students.size()>0) return true ;
        return false ;
    }
    /**
     * Each delete method removes rows by id and only prints on failure, so callers get no signal
     * when it fails.
     */
    public void deleteClassInfo(ClassInfo c) {
        try {
            classinfoDao2.delete(c);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteStudent(Student s) {
        try {
            studentDao2.delete(s);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the whole collection in one DAO call.
     */
    public void deleteStudents(List<Student> students) {
        try {
            studentDao2.delete(students);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteUsers2(List<User> us) {
        try {
            userDao2.delete(us);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteUserClassIdentity(UserClassIdentity us) {
        try {
            userClassIdentityDao2.delete(us);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Replaces the school keyed by Schoolid and currentId; the argument's Uid is overwritten
     * first.
     */
    public void insertSchool(School school,int currentId){
        school.setUid(currentId);
        School u = findSchool(school);
        try {
            if (u != null) {
                schoolDao.delete(u);
                schoolDao.create(school);
            } else {
                schoolDao.create(school);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }
    
    /**
     * Key is Schoolid plus the argument's Uid.
     */
    public School findSchool(School school){
        QueryBuilder<School, ?> qb = schoolDao.queryBuilder();
        School s = null;
        try {
            qb.where().eq("Schoolid", school.Schoolid).and().eq("Uid", school.getUid());
            s = qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return s;
    }
    
    /**
     * All schools stored under this scope; null on failure.
     */
    public List<School> findAllSchoolsByUid(String uId) {
        QueryBuilder<School, ?> qb = schoolDao.queryBuilder();
        List<School> list = null;
        try {
            qb.where().eq("Uid", uId);
            list = qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * Unlike the other inserts, this one does not set Uid, so the caller must fill it before
     * calling; the key is Schoolid, Uid and Userid.
     */
    public void insertUserSchoolRelation(UserSchoolRelation user ){
       
        UserSchoolRelation u = findUserSchoolRelation(user);
        try {
            if (u != null) {
                userSchoolRelation.delete(u);
                userSchoolRelation.create(user);
            } else {
                userSchoolRelation.create(user);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }
    
    /**
     * All three key columns come from the argument; a relation with an unset Uid matches only rows
     * stored with that same value.
     */
    public UserSchoolRelation findUserSchoolRelation(UserSchoolRelation user) {
        QueryBuilder<UserSchoolRelation, ?> qb = userSchoolRelation.queryBuilder();
        UserSchoolRelation u = null;
        try {
            qb.where().eq("Schoolid", user.Schoolid).and().eq("Uid", user.getUid()).and().eq("Userid", user.Userid);
            u = qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return u;
    }
    
    /**
     * Name and section id are written onto the argument before the lookup, because both are part
     * of the key used by findSection.
     */
    public void insertSection(Section user, int identityId,String name,int sectionid) {
        user.setUid(identityId);
        user.setName(name);
        user.setSectionid(sectionid);
        Section u = findSection(user);
        try {
            if (u != null) {
                sectionDao.delete(u);
                sectionDao.create(user);
            } else {
                sectionDao.create(user);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }
    /**
     * Key includes Name, so the same Sectionid under a different name is stored as a separate row.
     */
    public Section findSection(Section user) {
        QueryBuilder<Section, ?> qb = sectionDao.queryBuilder();
        Section u = null;
        try {
            qb.where().eq("Sectionid", user.Sectionid).and()
            .eq("Uid", user.getUid()).and().eq("Name", user.Name);
            u = qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return u;
    }
    
    /**
     * Sections of one school within the uid scope; null on failure.
     */
    public List<Section> findSectionBySchoolId(int schoolid,int uid) {
        QueryBuilder<Section, ?> qb = sectionDao.queryBuilder();
        List<Section> list = null;
        try {
            qb.where().eq("Schoolid", schoolid).and().eq("Uid",uid);
            list = qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }
    
    /**
     * Matches Mobile across every Uid scope and returns the first hit, or null.
     */
    public User findUserByMoblie(String moblie){
        QueryBuilder<User, ?> qb = userDao2.queryBuilder();
        User user = null;
        try {
            qb.where().eq("Mobile", moblie);
            user = qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return user;
    }
    
    /**
     * Toggles follow state in the cached friend list: a user already present is removed, otherwise
     * added, and the list is saved back. If no cached response exists, nothing changes.
     */
    public void RefreshFriends(cn.dorrarel.xxt2.websocket.pojos.User user,boolean isFriend,String uid) {
        ApiCache<UserInfoResponse> apiCache = new ApiCache<UserInfoResponse>(context);

        UserInfoParams userInfoParams = new UserInfoParams();
        // These four values must stay identical to those in isFriend, because the serialized
        // request is the lookup key passed to the cache.
        userInfoParams.Command = 11015;
        userInfoParams.Type = 1;
        userInfoParams.Number = "0";
        userInfoParams.Userid = uid;

        String json = JsonMapper.toLogJson(userInfoParams);
        UserInfoResponse response = (UserInfoResponse) apiCache.getResultCache(json, UserInfoResponse.class);

        // 刷新缓存中的数据
        if (response != null) {
            if (response.Friends != null) {
                for (cn.dorrarel.xxt2.websocket.pojos.User f : response.Friends) {
                    if (f.getUserid() == user.getUserid()) {
                        // Returning right after remove means the loop never advances its iterator
                        // over the changed list; the save happens here because the later save is
                        // skipped.
                        response.Friends.remove(f);
                        LogUtil.info(TAG, "取消关注成功");
                        apiCache.setResultCache(json, response);
                        return;
                    }
                }
                // No cached entry had this user id, so the user is appended and saved below.
                response.Friends.add(user);
                LogUtil.info(TAG, "添加关注成功");
            } else {
                // A cached response with no friend list gets a new list holding just this user.
                response.Friends = new ArrayList<cn.dorrarel.xxt2.websocket.pojos.User>();
                response.Friends.add(user);
                LogUtil.info(TAG, "添加关注成功 new");
            }

            apiCache.setResultCache(json, response);
        }
    }
    
    /**
     * Reads the same cached response as RefreshFriends and reports whether any cached friend has
     * the given user's id; false when nothing is cached.
     */
    public boolean isFriend(cn.dorrarel.xxt2.websocket.pojos.User friend,String uid) {
        ApiCache<UserInfoResponse> apiCache = new ApiCache<UserInfoResponse>(context);

        UserInfoParams userInfoParams = new UserInfoParams();
        userInfoParams.Command = 11015;
        userInfoParams.Type = 1;
        userInfoParams.Number = "0";
        userInfoParams.Userid = uid;

        String json = JsonMapper.toLogJson(userInfoParams);
        UserInfoResponse response = (UserInfoResponse) apiCache.getResultCache(json, UserInfoResponse.class);

        if (response != null) {
            if (response.Friends != null) {
                for (cn.dorrarel.xxt2.websocket.pojos.User u : response.Friends) {
                    if (u.Userid == friend.getUserid()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Replaces the first Friend row sharing this Uid, so only one such row is replaced per call,
     * whatever else differs.
     */
    public void insertFriend(Friend friend){
        Friend f = findFriend(friend.getUid());
        try {
            if (f != null) {
                friendDao.delete(f);
                friendDao.create(friend);
            } else {
                friendDao.create(friend);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * First Friend row for the Uid, or null.
     */
    public Friend findFriend(int uId) {
        QueryBuilder<Friend, ?> qb = friendDao.queryBuilder();
        Friend friend = null;
        try {
            qb.where().eq("Uid", uId);
            friend = qb.queryForFirst();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return friend;
    }
    /**清除数据表的方法*/
    public void clearAllDatas(){
        // Each table is read whole and then deleted, in this order; an exception at any table
        // stops the rest, while earlier tables stay cleared.
        try {
            userDao2.delete(userDao2.queryForAll()) ;
            userClassIdentityDao2.delete(userClassIdentityDao2.queryForAll()) ;
            schoolDao.delete(schoolDao.queryForAll()) ;
            sectionDao.delete(sectionDao.queryForAll()) ;
            classinfoDao2.delete(classinfoDao2.queryForAll()) ;
            userStudentRelationDao2.delete(userStudentRelationDao2.queryForAll()) ;
            classStudentDao2.delete(classStudentDao2.queryForAll()) ;
            studentDao2.delete(studentDao2.queryForAll()) ;
            friendDao.delete(friendDao.queryForAll()) ;
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both Linkman and Uid must equal userId, so only students the user is main contact for,
     * within their own scope, are returned; null on failure.
     */
    public List<Student> findStudentByParentId(String userId) {
        try {
            System.out.println("查询当前用户的孩子列表");
          return studentDao2.queryBuilder().where().eq("Linkman", userId).and().eq("Uid", userId).query();
            
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null ;
    }
    /**根据Uid和StudentId更新学生信息*/
    public void updateStudent(String identityId,Student student){
        // Issues one SQL UPDATE without loading the row; only non-null fields, and Sex when zero
        // or more, are written. Example: Sex -1 with Name "Amy" changes only Name.
        if(student!=null) {
            try {
                UpdateBuilder<Student, ?> ub = studentDao2.updateBuilder();
                if(student.Photo!=null) {
                    ub.updateColumnValue("Photo",student.Photo);
                }
                if(student.Name!=null){
                    ub.updateColumnValue("Name", student.Name);
                }
                if(student.Sex>=0){
                    ub.updateColumnValue("Sex", student.Sex);
                }
                if(student.Birthdate!=null) {
                    ub.updateColumnValue("Birthdate", student.Birthdate);
                }
                // Limits the update to the student in identityId's scope, leaving copies under
                // other Uid values untouched.
                ub.where().eq("Studentid", student.Studentid).and().eq("Uid", identityId);
                ub.update();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the first row with this Studentid in any scope, copies the non-null fields onto it and
     * saves it by id; nothing happens if no row exists.
     */
    public void updateStudent(Student student) {
        if(student!=null) {
            try {
                QueryBuilder<Student,?> qb = studentDao2.queryBuilder();
                qb.where().eq("Studentid",student.Studentid) ;
                Student s = qb.queryForFirst() ;
                if(s!=null) {
                    if(student.Name!=null) {
                        s.Name = student.Name ;
                    }
                    if(student.Birthdate!=null) {
                        s.Birthdate = student.Birthdate ;
                    }
                    if(student.Photo!=null){
                        s.Photo = student.Photo ;
                    }

                    // Sex is copied even when negative, unlike the null checks on the other
                    // fields.
                    s.Sex = student.Sex ;
                    studentDao2.update(s) ;
                }

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

    }
    /**根据Uid,UserId,StudentId更新Relation*/
    public void updateUserStudentRelation(String  identityId ,Student student){
        // Uid and Userid both equal identityId, so only the identity's own relation to this
        // student in its own scope is changed; every matching row gets the new Relation.
        try {
            UpdateBuilder<UserStudentRelation, ?> usr = userStudentRelationDao2.updateBuilder() ;
            usr.where().eq("Studentid", student.Studentid).and().eq("Uid", identityId).and().eq("Userid", identityId);
            usr.updateColumnValue("Relation", student.Relation);
            usr.update() ;
            
        } catch (SQLException se) {
            se.printStackTrace();
        }
    }

    /**
     * Both steps ignore Uid: the first student with this id in any scope gives a Linkman, which is
     * then looked up as a Userid in any scope.
     */
    public User findUserByStudentId(String studentid){
        User user = null ;
        try {
            QueryBuilder<Student, ?> studentQuery = studentDao2.queryBuilder() ;
            studentQuery.where().eq("Studentid", studentid);
            Student student = studentQuery.queryForFirst() ;
            // If no student matches, student is null here and the user stays null.
            if (student != null) {
                user = findUserByUid(""+student.Linkman) ;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return user ;
    }
    /**
     * Matches the Userid column in any Uid scope and returns the first hit, or null.
     */
    private User findUserByUid(String Userid) {
        User user = null ;
        try {
            QueryBuilder<User, ?> userQuery = userDao2.queryBuilder() ;
            userQuery.where().eq("Userid", Userid) ;
            user = userQuery.queryForFirst() ;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return user ;
    }

    /**
     * For each relation the user holds, fetches the student in the user's own scope. A student
     * missing from that scope adds a null entry, and a failed query returns what was gathered so
     * far.
     */
    public List<Student> findStudentByRelation(String mIdentityId) {
        List<Student> students= null ;
        QueryBuilder<UserStudentRelation,?> relations = userStudentRelationDao2.queryBuilder() ;
        try {
            students = new ArrayList<Student>() ;
            relations.where().eq("Userid",mIdentityId) ;
             for(UserStudentRelation usRelation:relations.query()) {
                students.add(findStudentByStudentId(usRelation.getStudentid(),mIdentityId)) ;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return students ;
    }
    /**
     * Returns the first student with this id in the uid scope, or null.
     */
    public Student findStudentByStudentId(int studentid,String uid) {
        Student student = null ;
        QueryBuilder<Student, ?> studentQuery = studentDao2.queryBuilder() ;
        try {
            studentQuery.where().eq("Studentid", studentid).and().eq("Uid", uid);
            student = studentQuery.queryForFirst() ;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return student ;
    }

    /**
     * Loads all matching relation rows just to count them; 0 on failure.
     */
    public int findParentCountByStudentId(String studentId,String uid) {
        int size = 0 ;
        QueryBuilder<UserStudentRelation, ?> usrQuery = userStudentRelationDao2.queryBuilder() ;
        try {
            usrQuery.where().eq("Studentid",studentId).and().eq("Uid", uid);
            size = usrQuery.query().size() ;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        
        return size ;
    }
    /**
     * Returns null only if the relation query fails before the list is created; later lookups
     * cannot throw here since findUserByUid catches its own errors.
     */
    public List<User> getAllParentByStudentId(String studentId,String uid) {
        List<User> users = null ;
        QueryBuilder<UserStudentRelation, ?> usrQuery = userStudentRelationDao2.queryBuilder() ;
        try {
            List<UserStudentRelation> usrs = usrQuery.where().eq("Studentid",studentId).and().eq("Uid", uid).query() ;
            users= new ArrayList<User>() ;
            for(UserStudentRelation usr:usrs) {
                User user =  findUserByUid(""+usr.getUserid()) ;
                // findUserByUid can return null; such users are skipped. The scope
                // owner is excluded from the result.
                if(user!=null && !(user.Userid+"").equals(uid)){
            
                    users.add(user) ;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        
        return users ;
    }

    /**
     * 从本地数据库找出用户；若是好友，则优先从缓存的好友列表中按UserId取出相应的用户
     * @param currentId 当前用户的用户Id
     * @param userId 要找出的好友ID
     */
    public User getFriendUser(String currentId, String userId) {

        // Both ids are parsed as ints, so a non-numeric id throws NumberFormatException; a user
        // not stored under currentId gives null.
        User dbUser = findUser2(Integer.parseInt(currentId),Integer.parseInt(userId)) ;
        if(dbUser==null){
            return null ;
        }
        // isFriend checks one cache entry; setting Friend to 1 below changes the serialized key,
        // so the user details come from a second cached entry.
        if(isFriend(dbUser,currentId)){
            ApiCache<UserInfoResponse> apiCache = new ApiCache<UserInfoResponse>(context);
            UserInfoParams param = new UserInfoParams();
            param.Command = 11015;
            param.Type = 1;
            param.Number = "0";
            param.Userid = currentId;
            param.Friend = 1;
            String json = JsonMapper.toLogJson(param);
            UserInfoResponse response = (UserInfoResponse) apiCache.getResultCache(json,UserInfoResponse.class);
            if(response!=null&&response.Friends!=null){
                for(User u: response.Friends){
                    // The cached user replaces the database copy only when ids match as text;
                    // otherwise the database user is returned.
                    if(userId.equals(""+u.getUserid())){
                        dbUser = u ;
                        break ;
                    }
                }
            }
        }
        return dbUser;
    }

}
