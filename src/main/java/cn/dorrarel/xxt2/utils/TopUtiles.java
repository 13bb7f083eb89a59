/*
 * Manages pinned conversations for the selected identity. A lazily created singleton holds the
 * preferences helper and a TopUserDao. Each query re-reads "select_identityId", so an identity
 * switch applies without rebuilding. sort copies the stored pin ranks onto a message list and
 * orders it by them.
 */
package cn.dorrarel.xxt2.utils;

import android.content.Context;

import cn.dorrarel.xxt2.activity.db.TopUser;
import cn.dorrarel.xxt2.activity.db.TopUserDao;
import cn.dorrarel.xxt2.activity.db.factroy.DbHelper;
import cn.dorrarel.xxt2.activity.db.factroy.IDao;
import cn.dorrarel.xxt2.activity.db.factroy.ProduceDao;
import cn.dorrarel.xxt2.activity.main.pojos.XXTEntity;
import cn.dorrarel.xxt2.dao.PreferencesHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TopUtiles {

	private PreferencesHelper helperPres;
	private String identityId;
	private TopUserDao userDao;
	private DbHelper dbHelper;
	public static TopUtiles instance;

	public String getIdentityId() {
		return identityId;
	}

	public void setIdentityId(String identityId) {
		this.identityId = identityId;
	}

	/**
	 * Builds the instance on the first call. The context serves only to create the preferences and
	 * database helpers.
	 */
	public static TopUtiles getInstance(Context context) {
		if (instance == null) {
			synchronized (TopUtiles.class) {
				instance = new TopUtiles(context);
			}
		}
		return instance;
	}

	public TopUserDao getTopUserDao() {
		return userDao;
	}

	public DbHelper getDbHelper() {
		return dbHelper;
	}

	private TopUtiles(Context context) {
		helperPres = new PreferencesHelper(context);
		identityId = helperPres.getString(
				"select_identityId", "");
		dbHelper = new DbHelper(context);
		IDao dao = new ProduceDao();
		userDao = (TopUserDao) dao.getTopUserDao(context, dbHelper);
	}

	public int addTopMsgByUser(String uIdOrFunctionId, int targetType,
			String title) {
		identityId = helperPres.getString(
				"select_identityId", "");

		LogUtil.debug("top_msg", "添加置顶数据 " + "标题=" + title);
		return userDao.setTopUser(1, uIdOrFunctionId, identityId, targetType,
				title);
	}

	public int removeTopMsgByUser(String uId, int targetType) {
		identityId = helperPres.getString(
				"select_identityId", "");
		return userDao.delTopUser(uId, identityId, targetType);
	}

	public List<TopUser> getTopMsgUser() {
		identityId = helperPres.getString(
				"select_identityId", "");
		return userDao.getTopUsers(identityId);
	}

	public List<TopUser> getTopMsgUserNotNoti() {
		identityId = helperPres.getString(
				"select_identityId", "");
		return userDao.getTopUsersNoNoti(identityId);
	}

	/**
	 * Every pinned record with a non-empty id is matched against every entity, and its topNum is
	 * copied onto each match before sorting. The list is changed in place and returned. If the DAO
	 * gives null, the list is returned unsorted.
	 */
	public List<XXTEntity> sort(List<XXTEntity> args) {
		List<TopUser> topUsers = getTopMsgUser();
		if (topUsers == null) {
			return args;
		}
		for (TopUser t : topUsers) {
			System.out.println("top user" + t);
			String uIdOrFunctionId = t.getIdOrFunctionId();
			int targetType = t.getTargetType();
			int topIndex = t.getTopNum();
			if (t.getIdOrFunctionId() == null
					|| "".equals(t.getIdOrFunctionId()))
				continue;
			for (int i = 0; i < args.size(); i++) {
				XXTEntity xxtEntity = args.get(i);
				// For "104", the peer id is the receiver when direction is 0 or targetType is 1,
				// and otherwise the sender. Both the id and the targetType must match. This block
				// is separate from the chain below, so a "104" entity is also tested by the type
				// branches.
				if (xxtEntity.getFunctionId().equals("104")) {
					String id = null;
					if (xxtEntity.getDirection() == 0) {
						id = xxtEntity.getReceverId();
					} else {
						id = xxtEntity.getFromId();
					}
					if (xxtEntity.getTargetType() == 1) {
						id = xxtEntity.getReceverId();
					}
					if (id.equals(uIdOrFunctionId)
							&& (targetType == xxtEntity.getTargetType())) {
						xxtEntity.setTopNum(topIndex);
					}
				}

				if (xxtEntity.getFunctionId().equals("114")) {
					if (xxtEntity.getFunctionId().equals(uIdOrFunctionId)
							&& (targetType == 0)) {
						xxtEntity.setTopNum(topIndex);
					}
				} else if (xxtEntity.getFunctionId().equals("210")) {
					if (xxtEntity.getFromId().equals(uIdOrFunctionId)
							&& (targetType == 2)) {
						xxtEntity.setTopNum(topIndex);
					}

				} else if (xxtEntity.getType() == 0) {
					// Type 0 entities match only a pinned id of "0".
					if (("" + xxtEntity.getType()).equals(uIdOrFunctionId)) {
						xxtEntity.setTopNum(topIndex);
					}
				} else {
					// The key is the type followed by the receiver id, so type 3 and receiver "55"
					// give "355".
					if ((xxtEntity.getType() + xxtEntity.getReceverId())
							.equals(uIdOrFunctionId)) {
						xxtEntity.setTopNum(topIndex);
					}
				}
			}
		}

		// Orders by topNum, highest first: ranks 5 and 2 compare as -1, so the 5 comes first.
		// Equal ranks keep their input order because Collections.sort is stable.
		Collections.sort(args, new Comparator<XXTEntity>() {
			@Override
			public int compare(XXTEntity f1, XXTEntity f2) {
				return (f1.getTopNum() - f2.getTopNum()) > 0 ? -1 : (f1
						.getTopNum() - f2.getTopNum()) < 0 ? 1 : 0;
			}
		});

		return args;
	}

	/**
	 * True when any pinned record has this id and target type. Records with a null id are skipped.
	 */
	public boolean isTopUser(String mIdentityId, int targetType) {
		boolean isTopUser = false;

		List<TopUser> topUsers = this.getTopMsgUser();
		for (TopUser u : topUsers) {
			String uId = u.getIdOrFunctionId();
			if (uId == null)
				continue;
			if (uId.equals(mIdentityId) && u.getTargetType() == targetType) {
				isTopUser = true;
				break;
			} else {
				isTopUser = false;
			}
		}
		return isTopUser;
	}

}
