/*
 * Keeps one PhoneNumber row per identity through ORMLite's phone DAO, marks which identity is
 * current, and switches identity by starting MainTabActivity. SQL errors are printed and
 * swallowed, so callers get null, an empty list or an unchanged table instead of an exception.
 * queryDataByPhoneNumber depends on the login mobile stored in preferences.
 */
package cn.dorrarel.xxt2.dao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.pojos.PhoneNumber;
import cn.dorrarel.xxt2.service.GetMsgService;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class IdentityDao {
	private SqliteHelper helper;
	private Dao phoneDao;
	private PreferencesHelper mHelper;
	public static final int IS_CURRENT_STATUS=1;
	public static final int NOT_CURRENT_STATUS=0;
	public IdentityDao(Context context){
		helper=new SqliteHelper(context.getApplicationContext());
		phoneDao=helper.getPhoneDao();
		mHelper=new PreferencesHelper(context);
	}
	/**
	 * 添加一组数据
	 * @param phoneNumber
	 */
	public void insertData(PhoneNumber phoneNumber){
		// Deduplicates by IdentityId by scanning all rows; if a match exists the new row is
		// dropped and the stored one is left unchanged.
		List<PhoneNumber> temp;
		try {
			temp = phoneDao.queryForAll();
			boolean flag=false;
			if(temp.size()!=0){
				for(PhoneNumber number:temp){
					if(number.IdentityId.equals(phoneNumber.IdentityId)){
						flag=true;
						break;
					}
				}
				if(!flag){
					phoneDao.create(phoneNumber);
				}
			}else{
				phoneDao.create(phoneNumber);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * 查询一组
	 * @param IdentityId
	 * @return
	 */
	public PhoneNumber queryDataById(String IdentityId) {
		Map<String, String> map=new HashMap<>();
		map.put("IdentityId", IdentityId);
		try {
			// Matches the IdentityId column exactly and returns the first row, or null when
			// nothing matches or the query fails.
			List<PhoneNumber> data=phoneDao.queryForFieldValues(map);
			if(data!=null&&data.size()!=0){
				return data.get(0);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
		
	}
	/**
	 * 查询全部
	 * @return
	 */
	public List<PhoneNumber> queryForAll(){
		// This is null only when the query throws; an empty table gives an empty list.
		List<PhoneNumber> data=null;
		try {
			data=phoneDao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return data;
		
	}
	public List<PhoneNumber> queryDataByPhoneNumber() {
		Map<String, String> map=new HashMap<>();
		String phoneNumber = mHelper.getString("login_mobile", "");
		// With no stored login mobile (the "" default) this returns null without querying.
		if("".equals(phoneNumber)){
			return null;
		}
		map.put("phoneNumber", phoneNumber);
		List<PhoneNumber> data=null;
		try {
			data= phoneDao.queryForFieldValues(map);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return data;
		
	}
	public List<String> getAllUserId() {
		// Never null: a failed query or an empty table yields an empty list.
		List<String> ids=new ArrayList<>();
		List<PhoneNumber> temp=queryForAll();
		if(temp!=null&&temp.size()!=0){
			for (PhoneNumber phoneNumber : temp) {
				ids.add(phoneNumber.IdentityId);
			}
		}
		return ids;
	}
	/**
	 * 更新获取应用的时间
	 */
	public void updateData(String LastDate,String IdentityId){
		PhoneNumber phoneNumber= queryDataById(IdentityId);
		// Unknown identities are ignored rather than inserted.
		if(phoneNumber!=null){
			phoneNumber.LastDate=LastDate;
			try {
				phoneDao.update(phoneNumber);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	/*
	 * 更改当前数据库状态表示
	 */
	public void updateFlag(int flag,String identityId){
		// The result depends only on identityId: every row is reset to 0 and only the matching row
		// is set to 1, so at most one identity is current; with no match, all rows end at 0.
		List<PhoneNumber> temp=queryForAll();
		if(temp!=null&&temp.size()!=0){
			for (PhoneNumber phoneNumber : temp) {
				phoneNumber.flag=0;
				if(phoneNumber.IdentityId.equals(identityId)){
					phoneNumber.flag=1;
				}
				try {
					// Each row is updated on its own; a failure is printed and the loop goes on,
					// leaving the earlier rows already written.
					phoneDao.update(phoneNumber);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			
		}
	}
	/**
	 * 删除全部的数据
	 */
	public void delAll(){
		List<PhoneNumber> ps;
		try {
			ps=phoneDao.queryForAll();
			if(ps!=null){
				phoneDao.delete(ps);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/*
	 * 切换身份
	 */
	public void switchStatus(PhoneNumber p,Context context){
		// Hands the school id, identity id, school name, user type and service tag to
		// MainTabActivity, stores this identity's service URL, then finishes the caller, so
		// context must be an Activity or the cast throws ClassCastException.
		Intent intent=new Intent(context,MainTabActivity.class);
		Bundle bundle=new Bundle();
		bundle.putString("select_school", p.sid);
		bundle.putString("select_identityId", p.IdentityId);
		bundle.putString("select_school_name", p.schoolName);
		bundle.putString("select_type", p.UserType);
		bundle.putString(GetMsgService.TAG, GetMsgService.TAG);
		intent.putExtras(bundle);
		mHelper.setServiceURLById(p.IdentityId, p.ServiceUrl);
		context.startActivity(intent);
		((Activity)context).finish();
	}
	
}
