/*
 * Keeps pinned entries in a TopUser table reached through the DbHelper given to the constructor.
 * Each row ties a topNum slot and an identityId to an id or function id, a targetType and a title.
 * Rows are looked up either by topNum plus identityId or by idOrFunctionId plus identityId plus
 * targetType; saveList replaces whatever sits in a slot, while setTopUser creates a row only when
 * the id is not already pinned. List methods return one identity's entries sorted by topNum, and
 * SQL errors become null, 0 or no change.
 */
package cn.dorrarel.xxt2.activity.db;

import android.content.Context;

import cn.dorrarel.xxt2.activity.db.factroy.AbstractDao;
import cn.dorrarel.xxt2.activity.db.factroy.DbHelper;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class TopUserDao extends AbstractDao {

	public TopUserDao() {
	}

	private Dao<TopUser, ?> dao;

	public TopUserDao(Context context, DbHelper dbHelper) {
		super(context, dbHelper);
		dao = dbHelper.getTopUserDao();
	}

	/**
	 * Returns the idOrFunctionId stored in slot topNum for identityId, or null when the slot is
	 * empty or the query fails.
	 */
	public String getTopUser(String topNum, String identityId) {
		String s = null;
		QueryBuilder<TopUser, ?> qb = dao.queryBuilder();
		try {
			qb.where().eq("topNum", topNum).and().eq("identityId", identityId);
			TopUser t = qb.queryForFirst();
			if (t != null) {
				s = t.getIdOrFunctionId();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * 批量保存
	 * 
	 * @param topUsers
	 */
	public void saveList(List<TopUser> topUsers) {
		// For each entry, an existing row with the same topNum and identityId is deleted before
		// the new one is created, so the slot ends up holding the new entry; a failing entry is
		// skipped and the loop goes on.
		if (topUsers != null) {
			for (TopUser topUser : topUsers) {
				try {
					TopUser mTopUser = findTopUser(topUser);
					if (mTopUser != null) {
						dao.delete(mTopUser);
						dao.create(topUser);
					} else {
						dao.create(topUser);
					}
				} catch (SQLException e) {
				}
			}
		}
	}

	public int setTopUser(int topNum, String uIdOrFunctionId,
			String identityId, int targetType, String title) {
		// When the id is already pinned for this identity and targetType, the found row is written
		// back as is and the topNum and title passed in are not applied; otherwise a new row is
		// created. Returns 1 on success and 0 on SQL error.
		try {
			TopUser topUser = findTopUser(uIdOrFunctionId, identityId,
					targetType);
			if (topUser != null) {
				dao.update(topUser);
			} else {
				topUser = new TopUser();
				try {
					topUser.setTopNum(topNum);
					topUser.setIdOrFunctionId(uIdOrFunctionId);
					topUser.setIdentityId(identityId);
					topUser.setTargetType(targetType);
					topUser.setTitle(title);
					dao.create(topUser);
				} catch (SQLException e) {
					return 0;
				}
			}
			return 1;
		} catch (SQLException e) {

		}
		return 0;
	}

	/**
	 * 修改置顶顺序
	 * 
	 * @param topUser
	 */
	public void updateTopUser(TopUser topUser) {
		try {
			// Writes only when some row already holds the same topNum and identityId;
			// updateTopUserEx below writes without that check.
			if (topUser != null && findTopUser(topUser) != null) {
				dao.update(topUser);
			}
		} catch (SQLException e) {
		}
	}

	public void updateTopUserEx(TopUser topUser) {
		try {
			if (topUser != null) {
				dao.update(topUser);
			}
		} catch (SQLException e) {
		}
	}

	public TopUser findTopUser(TopUser topUser) {
		QueryBuilder<TopUser, ?> qb = dao.queryBuilder();
		TopUser t = null;
		try {
			// Matches by slot, topNum plus identityId, not by idOrFunctionId.
			qb.where().eq("topNum", topUser.getTopNum()).and()
					.eq("identityId", topUser.getIdentityId());
			t = qb.queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return t;
	}

	public TopUser findTopUser(String uIdOrFunctionId, String identityId,
			int targetType) {
		QueryBuilder<TopUser, ?> qb = dao.queryBuilder();
		TopUser t = null;
		try {
			qb.where().eq("idOrFunctionId", uIdOrFunctionId).and()
					.eq("identityId", identityId).and()
					.eq("targetType", targetType);
			t = qb.queryForFirst();

			if (t == null) {
				t = null;
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return t;
	}

	/**
	 * 删除某个置顶用户
	 * 
	 * @param heId
	 *            对方用户Id
	 * @param identityId
	 *            身份Id
	 * @return 删除成功返回1，否则返回0
	 */
	public int delTopUser(String heId, String identityId, int targetType) {
		// Deletes the first row matching id, identity and targetType; returns 1 when one was
		// deleted, 0 when none matched or the query failed.
		QueryBuilder<TopUser, ?> qb = dao.queryBuilder();
		TopUser u = null;
		try {
			qb.where().eq("idOrFunctionId", heId).and()
					.eq("identityId", identityId).and()
					.eq("targetType", targetType);
			u = qb.queryForFirst();
			if (u != null) {
				System.out.println("删除这个置顶用户");
				dao.delete(u);
				return 1;
			}
			System.out.println("删除置顶用户失败" + heId);

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;

	}

	/**
	 * 获取所有置顶用户
	 * 
	 * @param identityId
	 */
	public List<TopUser> getTopUsers(String identityId) {
		QueryBuilder<TopUser, ?> qb = dao.queryBuilder();
		List<TopUser> topUsers = null;
		try {
			qb.where().eq("identityId", identityId);
			// Highest topNum first; getTopUsersNoNoti sorts the other way and leaves out rows
			// whose targetType is -1.
			qb.orderBy("topNum", false);
			topUsers = qb.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return topUsers;
	}

	public List<TopUser> getTopUsersNoNoti(String identityId) {
		QueryBuilder<TopUser, ?> qb = dao.queryBuilder();
		List<TopUser> topUsers = null;
		try {
			qb.where().eq("identityId", identityId).and()
					.notIn("targetType", -1);
			qb.orderBy("topNum", true);
			topUsers = qb.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return topUsers;
	}

	/**
	 * 获取置顶用户个数
	 * 
	 * @param identityId
	 */
	public int topUserSize(String identityId) {
		// Counts by loading every row for identityId; 0 on SQL error.
		QueryBuilder<TopUser, ?> qb = dao.queryBuilder();
		try {
			qb.where().eq("identityId", identityId);
			List<TopUser> topUsers = qb.query();
			return topUsers.size();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}

}
