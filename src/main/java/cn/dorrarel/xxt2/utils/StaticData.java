/*
 * Holds shared constants and query builders: a lazily created singleton exposes a mutable group
 * map, and the nested ContactSQL and GroupSQL classes build selection strings for the Android
 * contacts provider by concatenating caller values into SQL text. Several ContactSQL strings end
 * with ") group by (contact_id". That only balances when the query wraps the whole selection in
 * parentheses, which turns it into a WHERE condition followed by a GROUP BY.
 */
package cn.dorrarel.xxt2.utils;

import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.HashMap;

public class StaticData {
	
	
    /**
     * It is public and getGroupMap returns it directly, so every holder of the singleton reads and
     * writes the same map.
     */
    public HashMap<String, String> mGroupMap = new HashMap<String, String>();
    
    public HashMap<String, String> getGroupMap() {
		return mGroupMap;
	}
	
	private static StaticData mInstance = null;
	
    public static final String SMS_URI_ALL = "content://sms/";
    
    public static final String SMS_URI_INBOX = "content://sms/inbox";

    public static final String SMS_URI_SEND = "content://sms/sent";

    public static final String SMS_URI_DRAFT = "content://sms/draft";

    public static final String PHONE_NUMBER = "10650000000000";

    public static final String SMS_CONTENT = "T1";

	
	/**
	 * The null check and the creation run under the class lock, so concurrent first calls create
	 * only one instance.
	 */
	public static StaticData getInstance() {
		synchronized (StaticData.class) {
			if (mInstance == null)
				mInstance = new StaticData();
		}
		return mInstance;
	}
	
	public static final String APP_KEY = "YOUR_APP_KEY";
	
	/**
	 * 
	 * @ClassName: ContactSQL
	 * @Description: 数据库语句
	 */
	public static class ContactSQL{
		
		/**
		 * 1==1 keeps every row. The leading ')' and trailing '(' close and reopen the surrounding
		 * parentheses, so the selection groups rows by contact id.
		 */
		public static String GROUP_BY = "1==1)"+" GROUP BY ("+ContactsContract.CommonDataKinds.Phone.CONTACT_ID;
		
		/**
		 * 
		 * @Title: updateContactPhone
		 * @Description: 更新联系人电话
		 */
		public static String updateContactPhone(String contactId,int type){
			// data2 is the type column of a data row, and the int is written unquoted, so the
			// condition matches one phone type of one raw contact.
			String type_phone = "data2"+"="+type;
			String conditon = ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID+"="+contactId+
					" and "+ type_phone+
					" and "+ContactsContract.Data.MIMETYPE+"='"+ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE+"'";
			return conditon;
		} 
		
		/**
		 * 
		 * @Title: updateContactEmail
		 * @Description: 更新联系人邮箱
		 */
		public static String updateContactEmail(String contactId,String type_email){
			// This has the same shape as updateContactPhone, but type_email is inserted as-is, so
			// it must already be valid SQL text such as a number.
			String type_phone = "data2"+"="+type_email;
			String conditon = ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID+"="+contactId+
					" and "+ type_phone+
					" and "+ContactsContract.Data.MIMETYPE+"='"+ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE+"'";
			return conditon;
		}
		
		/**
		 * 
		 * @Title: getContactEmail
		 * @Description: 获取联系人邮箱
		 */
		public static String getContactEmail(String contactId){
			String conditon = ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID+"="+contactId+
					" and "+ContactsContract.Data.MIMETYPE+"='"+ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE+"'";
			return conditon;
		}
		
		
		/**
		 * 
		 * @Title: removeFromGroup
		 * @Description: 从组中移除一些成员
		 */
		public static String removeFromGroup(String contactId,String groupId){
			// groupId sits inside in(...), so it may hold one id or a comma-separated list of ids.
			String conditon = ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID+"="+contactId+
					" and "+ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID+" in("+groupId+")"+
					" and "+ContactsContract.Data.MIMETYPE+"='"+ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE+"'";
			return conditon;
		}
		
		/**
		 * 
		 * @Title: getSingleContactById
		 * @Description: 获取通讯录中根据contact_id获取单个联系人的信息
		 */
		public static String getSingleContactById(String contactId){
			String conditon = ContactsContract.Data.CONTACT_ID+"="+contactId;
			return conditon;
		}
		
		/**
		 * 
		 * @Title: getContactEmailByRawId
		 * @Description: 根据raw_id获取联系人邮箱
		 */
		public static String getContactEmailByRawId(String rawId){
			return "mimetype=vnd.android.cursor.item/email_v2 and raw_contact_id="+rawId;
		}
		
		/**
		 * 
		 * @Title: filterByNameOrNumber
		 * @Description:根据通讯录模糊查询
		 */
		public static String filterByNameOrNumber(String name){
			// The name is wrapped in % on both sides, so it matches anywhere in the display name
			// or the phone number. For example, "12" matches a name containing 12 as well as a
			// number containing 12.
			String condition = ContactsContract.Data.DISPLAY_NAME+" like '%"+name+"%'"+
					" or "+ContactsContract.CommonDataKinds.Phone.NUMBER+" like '%"+name+"%') group by (contact_id";
			return condition;
		}
		
		/**
		 * 
		 * @Title: getContactByExceptId
		 * @Description: 获取除去某些id的数据
		 */
		public static String getContactByExceptId(String ids){
			String condition = "";
			// Empty or null ids fall back to GROUP_BY, so having nothing to exclude returns every
			// contact, one row per contact.
			if (TextUtils.isEmpty(ids)) {
				condition = GROUP_BY;
			}else {
				condition = ContactsContract.Data.CONTACT_ID+" not in("+ids+")) group by (contact_id";
			}
			return  condition;
		}
		
		/**
		 * 
		 * @Title: getContactByExceptIdLike
		 * @Description: 获取除去某些id的数据类似查询
		 */
		public static String getContactByExceptIdLike(String ids,String name){
			String condition = "";
			// With no ids to exclude, only the name filter applies.
			if (TextUtils.isEmpty(ids)) {
				condition = filterByNameOrNumber(name);
			}else {
				condition =  ContactsContract.Data.CONTACT_ID+" not in("+ids+") and "+
						"("+ContactsContract.Data.DISPLAY_NAME+" like '%"+name+"%'"+
						" or "+ContactsContract.CommonDataKinds.Phone.NUMBER+" like '%"+name+"%')) group by (contact_id";
						
			}
			return condition;
		}
		
		
		/**
		 * 
		 * @Title: getContactById
		 * @Description: 根据id获取数据
		 */
		public static String getContactById(String ids){
			String condition = "";
			// Empty ids select all contacts rather than none.
			if (TextUtils.isEmpty(ids)) {
				condition = GROUP_BY;
			}else {
				condition = ContactsContract.Data.CONTACT_ID+" in("+ids+")) group by (contact_id";
			}
			return condition;
		}
		
		/**
		 * 
		 * @Title: getContactByIdLike
		 * @Description: 根据id获取数据类似查询
		 */
		public static String getContactByIdLike(String ids,String name){
			String condition = "";
			// Unlike getContactById, there is no empty-ids branch, so ids is always placed inside
			// in(...).
			condition =  ContactsContract.Data.CONTACT_ID+" in("+ids+") and "+
					"("+ContactsContract.Data.DISPLAY_NAME+" like '%"+name+"%'"+
					" or "+ContactsContract.CommonDataKinds.Phone.NUMBER+" like '%"+name+"%')) group by (contact_id";
			return condition;
		}
		
	}
	
	/**
	 * 
	 * @ClassName: GroupSQL
	 * @Description: 组操作SQL
	 */
	public static class GroupSQL{
		
		/**
		 * Matches group membership rows whose group id value is not '1'.
		 */
		public static final String ALL_HAS_GROUP_CONTACT = ContactsContract.CommonDataKinds.GroupMembership.DATA1+" !='1' and "+ContactsContract.Data.MIMETYPE+"='"+
					ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE+"'";
		
		/**
		 * 
		 * @Title: getVisibleGroup
		 * @Description: 获取未删除的组
		 */
		public static String getVisibleGroup(){
			// Keeps only groups that are not flagged as deleted.
			return ContactsContract.Groups.DELETED+"=0";
		}
		
		
	}
}
