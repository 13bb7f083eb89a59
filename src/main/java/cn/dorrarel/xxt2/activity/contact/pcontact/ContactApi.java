/*
 * Sends contact-related queries as text frames over a shared SocketConnect, one method per query.
 * Each method fills a pojo with its command number, Type 1 and a new UUID in Number, then calls
 * writeText with null as the second argument. Replies are not handled here. Every method except
 * getStudents and GetStudentInfo first calls setShowDialog(false) on the connection.
 */
package cn.dorrarel.xxt2.activity.contact.pcontact;

import android.content.Context;

import cn.dorrarel.xxt2.activity.contact.db.ContactDao;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.websocket.pojos.GetChatGroup;
import cn.dorrarel.xxt2.websocket.pojos.GetChatGroupInfo;
import cn.dorrarel.xxt2.websocket.pojos.GetClassStudents;
import cn.dorrarel.xxt2.websocket.pojos.GetFamliyAll;
import cn.dorrarel.xxt2.websocket.pojos.GetSchoolContact;
import cn.dorrarel.xxt2.websocket.pojos.GetSection;
import cn.dorrarel.xxt2.websocket.pojos.GetStudentInfo;

import de.tavendo.autobahn.net.SocketConnect;

public class ContactApi {
	
	private Context context;
	private SocketConnect mConnect;
	/**
	 * The first getInstance call creates this instance. The volatile field lets the unlocked first
	 * check see a fully built object.
	 */
	private static volatile ContactApi singleton;
	private ContactApi(){}
	
	/**
	 * Later calls return the existing instance and ignore their context and connection arguments.
	 * The lock is the ContactDao class object, so it is shared with any code that synchronizes on
	 * that class.
	 */
	public static ContactApi getInstance(Context context,SocketConnect c){
		if (singleton==null) {
			synchronized (ContactDao.class) {
				if (singleton==null) {
					singleton = new ContactApi(context,c);
				}
			}
		}
		return singleton;
	}
	private ContactApi(Context context,SocketConnect c){
		this.context = context;
		mConnect = c;
	}
	
	public void getStudents(String cid){
		GetClassStudents cs = new GetClassStudents();
		cs.Command = 11103;
		cs.Type = 1;
		// cid must be a decimal integer string. Otherwise Integer.parseInt throws
		// NumberFormatException before anything is sent.
		cs.Classid = Integer.parseInt(cid);
		cs.Number = StringUtil.getUUID();
		mConnect.writeText(cs, null);
	}
	void GetStudentInfo(int studentId){
		GetStudentInfo gs = new GetStudentInfo();
		gs.Command= 11301;
		gs.Studentid = studentId;
		gs.Type = 1;
		gs.Number = StringUtil.getUUID();
		mConnect.writeText(gs, null);
	}

	/**
	 * 11017获取学校通讯录 
	 * @param userid 用户id
	 */
	public void GetSchoolContact(int userid){

		GetSchoolContact sc = new GetSchoolContact();
		sc.Command = 11017;
		sc.Type = 1;
		sc.Number = StringUtil.getUUID();
		sc.Userid = userid;
		// Turns off the connection's dialog before this write. getStudents and GetStudentInfo
		// leave the flag as it is.
		mConnect.setShowDialog(false);
		mConnect.writeText(sc, null);
	}
	/**
	 * 11027 获取家长联系人
	 */
	public void GetFamliyAll(){
		GetFamliyAll sc = new GetFamliyAll();
		sc.Command = 11027;
		sc.Type = 1;
		sc.Number = StringUtil.getUUID();
		mConnect.setShowDialog(false);
		mConnect.writeText(sc, null);
		
	}
	/**
	 * 11019 获取部门联系人
	 * @param userid 用户ID
	 * @param sectionid 部门ID
	 */
	public void GetSection(int userid ,int sectionid){
		GetSection sc = new GetSection();
		sc.Command = 11019;
		sc.Type = 1;
		sc.Number = StringUtil.getUUID();
		sc.Userid = userid;
		sc.Sectionid = sectionid;
		mConnect.setShowDialog(false);
		mConnect.writeText(sc, null);
	}
	/**
	 * 11021 获取所属部门
	 */
	void GetChatGroup(int userid){
		GetChatGroup cg = new GetChatGroup();
		cg.Command = 11021;
		cg.Type = 1;
		cg.Number = StringUtil.getUUID();
		cg.Userid = userid;
		mConnect.setShowDialog(false);
		mConnect.writeText(cg, null);
	}
	/**
	 * 获取家校通详情11023
	 */
	public void GetChatGroupInfo(int userid,int GroupId){
		GetChatGroupInfo cg = new GetChatGroupInfo();
		cg.Command = 11023;
		cg.Type = 1;
		cg.Number = StringUtil.getUUID();
		cg.Userid = userid;
		cg.Groupid = GroupId;
		mConnect.setShowDialog(false);
		mConnect.writeText(cg, null);
	}
}
