/*
 * Fetches school news categories, article content and comments over the network, and caches news
 * lists and comments in SQLite. The constructor reads the selected identity, school and Mobile
 * values from preferences once, and the request objects built here are filled from those fields.
 * Network calls go through AsyncLoadTask with the caller's callback. The getCache methods look up
 * earlier responses in DataDaoHelper using the same parameter values. The remaining methods upsert
 * and read news lists by category and comments by news id.
 */
package cn.dorrarel.xxt2.biz;

import android.content.Context;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.framework.task.AsyncLoadTask;
import cn.dorrarel.framework.task.AsyncTaskCallBack;
import cn.dorrarel.xxt2.dao.DataDaoHelper;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.dao.SqliteHelper;
import cn.dorrarel.xxt2.pojos.params.NewsCategoriesParams;
import cn.dorrarel.xxt2.pojos.params.NewsCommentParams;
import cn.dorrarel.xxt2.pojos.params.NewsContentParams;
import cn.dorrarel.xxt2.pojos.params.SendNewsCommentParams;
import cn.dorrarel.xxt2.pojos.result.CategoriesResult;
import cn.dorrarel.xxt2.pojos.result.NewsCommentResult;
import cn.dorrarel.xxt2.pojos.result.NewsContentResult;
import cn.dorrarel.xxt2.pojos.result.NewsListResult;
import cn.dorrarel.xxt2.pojos.result.NewsListResult.NewsList;
import cn.dorrarel.xxt2.utils.DESUtil;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class TeachInfoBiz {
	
	private PreferencesHelper mHelper;
	
	private SqliteHelper sqliteHelper;
	
	private String id;
	
	private String schoolid;
	
	private String Mobile;
	
	private Dao mNewsDao;
	
	private Dao mCommentsDao;
	
	public TeachInfoBiz(Context context) {
		// With a null context every field stays null, and the methods that use the daos would
		// fail.
		if(context!=null){
			mHelper = new PreferencesHelper(context);
			id=  mHelper.getString("select_identityId","");
			schoolid= mHelper.getString("select_school","");
			// The stored Mobile value is passed through DESUtil.getDES once here, and the result
			// is reused by the category request and its cache lookup.
			Mobile= new DESUtil().getDES(mHelper.getString("Mobile", ""));
			sqliteHelper =new SqliteHelper(context.getApplicationContext());
			mNewsDao= sqliteHelper.getNewsListDao();
			mCommentsDao= sqliteHelper.getNewsCommentDao();
		}
	}
	
	
	/**
	 * 获取资讯分类
	 * @param callBack
	 */
	public void doAsyncGetNewsCategories(AsyncTaskCallBack callBack) {
		
		NewsCategoriesParams params = new NewsCategoriesParams();
		params.id=id;
		params.Schoolid=schoolid;
		params.Mobile= Mobile;
		// Built with both flags false and a priority host name, while the content request below
		// uses the single-argument constructor and sets no host name.
		AsyncLoadTask task = new AsyncLoadTask(callBack,false,false);
		task.setPriorityHostName("http://api.example/api/info/categories");
		task.execute(params);
	}
	
	
	/**
	 * 获取资讯数据
	 * @param newsId
	 * @param callBack
	 */
	public void doAsyncGetNewsContent(String newsId,AsyncTaskCallBack callBack){
		
		NewsContentParams params = new NewsContentParams();
		params.id=id;
		params.Schoolid=schoolid;
		// Unlike the category request this sets no Mobile; getCacheNewsContent builds the same
		// fields to find the cached result.
		params.Newid=newsId;
		
		AsyncLoadTask task =new AsyncLoadTask(callBack);
		task.execute(params);
	}
	
	
	/**
	 * 获取评论列表
	 * @param newsId
	 * @param callBack
	 */
	public void doAsyncCommentsList(String Mobile, String newsId,String commentId,AsyncTaskCallBack callBack,boolean isShowProgress,boolean isCancel,boolean isCache){
		NewsCommentParams params = new NewsCommentParams();
		params.id=id;
		params.Schoolid=schoolid;
		params.Newsid=newsId;
		params.Commentid=commentId;
		params.Mobile= Mobile;
		params.setIsCacheNewest(isCache);
		// commentId must be an integer string, since Integer.parseInt throws NumberFormatException
		// otherwise; e.g. "0" gives cache type 0.
		params.setCacheType(Integer.parseInt(commentId));
		AsyncLoadTask task =new AsyncLoadTask(callBack, isShowProgress, isCancel);
		task.setPriorityHostName("http://api.example/api/info/getcomments");
		task.execute(params);
	}
	
	
	/**
	 *  发送评论
	 * @param newsId
	 * @param sendName
	 * @param content
	 * @param callBack
	 */
	public void doAsyncSendComment(String Mobile, String newsId,String sendName,String content,
			AsyncTaskCallBack callBack){
		// As in the comments request, Mobile here is the argument, which hides the field of the
		// same name.
		SendNewsCommentParams params =new SendNewsCommentParams();
		params.id=id;
		params.SendName=sendName;
		params.Schoolid=schoolid;
		params.Content=content;
		params.Newsid=newsId;
		params.Mobile= Mobile;
		AsyncLoadTask task =new AsyncLoadTask(callBack,false,false);
		task.setPriorityHostName("http://api.example/api/info/sendcomment");
		task.execute(params);
	}
	
	
	/**
	 * 获取资讯分类缓存
	 */
	public CategoriesResult getCacheCategories() {
		
		 NewsCategoriesParams params = new NewsCategoriesParams();
		 params.id=id;
		 params.Schoolid=schoolid;
		 params.Mobile= Mobile;
		 // The params carry the same id, Schoolid and Mobile as doAsyncGetNewsCategories so the
		 // lookup can find that response; the cast expects the cached object to be a
		 // CategoriesResult.
		 IResult iResult =DataDaoHelper.getInstance().getCacheObject(params);
		 return (CategoriesResult) iResult;
	}
	
	/**
	 * 获取新闻缓存
	 * @param newsId
	 */
	public NewsContentResult getCacheNewsContent(String newsId){
		
		NewsContentParams params = new NewsContentParams();
		params.id=id;
		params.Schoolid=schoolid;
		params.Newid=newsId;
		return (NewsContentResult) DataDaoHelper.getInstance().getCacheObject(params);
	}
	
	/**
	 * 本地插入新闻列表
	 * @param newsList
	 */
	public void insertNewsList(List<NewsList> newsList,String cid){
		// Does nothing when the constructor got a null context.
		if(mNewsDao!=null){
			QueryBuilder qb = mNewsDao.queryBuilder();
			try {
				for (NewsList nl : newsList) {
					// Items are matched on Newsid and Cid, so one item can be stored once per
					// category; a match has the listed fields overwritten.
					qb.where().eq("Newsid", nl.Newsid).and().eq("Cid", cid);
					NewsList mNewsList = (NewsList) qb.queryForFirst();
					if (mNewsList == null) {
						nl.Cid=cid;
						mNewsDao.create(nl);
					} else {
						mNewsList.Cid=cid;
						mNewsList.Istop=nl.Istop;
						mNewsList.Createtime=nl.Createtime;
						mNewsList.Commcount=nl.Commcount;
						mNewsList.Title = nl.Title;
						mNewsList.Url = nl.Url;
						mNewsList.Desc = nl.Desc;
						mNewsList.Pic = nl.Pic;
						mNewsList.Minpic = nl.Minpic;
						mNewsDao.update(mNewsList);
					}
				}
				// After the upsert, every row of category "0" is read and printed to standard
				// output.
				List<NewsListResult.NewsList> newslist=queryByCid("0");
				for(int i=0;i<newslist.size();i++){
					System.out.println("aa=="+newslist.get(i).Cid +"  "+newslist.get(i).Newsid +"    "+ newslist.get(i).Istop);
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 删除新闻列表
	 * @param cid
	 */
	public void deleteByCid(String cid) {
		QueryBuilder qb = mNewsDao.queryBuilder();
		try {
			qb.where().eq("Cid", cid);
			List<NewsListResult.NewsList> newsList=null;
			newsList = qb.query();
			if(newsList!=null){
				for(int i=0;i<newsList.size();i++){
					mNewsDao.delete(newsList.get(i));
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 查询新闻列表
	 * @param cid
	 */
	public List<NewsListResult.NewsList> queryByCid(String cid) {
		QueryBuilder qb = mNewsDao.queryBuilder();
		List<NewsListResult.NewsList> newsList=null;
		try {
			qb.where().eq("Cid", cid);
			// Istop descending, then Createtime descending, so pinned items come first and the
			// newest lead within each group; null if the query throws.
			qb.orderBy("Istop", false);
			qb.orderBy("Createtime", false);
			newsList = qb.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return newsList;
	}
	
	
	/**
	 * 更新新闻评论数量
	 */
	public void updateNewsList(String newsId, String count){
		QueryBuilder qb = mNewsDao.queryBuilder();
		try {
			// Matches on Newsid alone, so when the item is stored under several categories only
			// the first row found is updated.
			qb.where().eq("Newsid", newsId);
			NewsListResult.NewsList nl= (NewsListResult.NewsList) qb.queryForFirst();
			nl.Commcount=count;
			mNewsDao.update(nl);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 插入新闻评论数据
	 * @param infosList
	 */
	public void insertComments(List<NewsCommentResult.NewsComment> infosList,String newsId) {
		for (NewsCommentResult.NewsComment comment : infosList) {
			insertComment(comment,newsId);
		}
	}
	
	
	/**
	 * 插入单条评论数据
	 * @param comment
	 */
	public void insertComment(NewsCommentResult.NewsComment comment,String newsId) {
		QueryBuilder qb = mCommentsDao.queryBuilder();
		try {
			// Matches on Commentid only; an existing row is written from the incoming object, and
			// ORMLite's update finds the row by that object's id field.
			qb.where().eq("Commentid", comment.Commentid);
			NewsCommentResult.NewsComment mComment = (NewsCommentResult.NewsComment) qb.queryForFirst();
			if (mComment == null) {
				comment.Newsid = newsId;
				mCommentsDao.create(comment);
			} else {
				comment.Newsid = newsId;
				mCommentsDao.update(comment);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 查询新闻评论列表
	 * @param newsId
	 */
	public List<NewsCommentResult.NewsComment> queryByNewsId(String newsId) {
		QueryBuilder qb = mCommentsDao.queryBuilder();
		List<NewsCommentResult.NewsComment> newsComments=null;
		try {
			qb.where().eq("Newsid", newsId);
			// Newest first; each Createtime is also printed to standard output.
			qb.orderBy("Createtime", false);
			newsComments = qb.query();
			for(int i=0;i<newsComments.size();i++){
				System.out.println("time==="+newsComments.get(i).Createtime);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return newsComments;
	}
	
}
