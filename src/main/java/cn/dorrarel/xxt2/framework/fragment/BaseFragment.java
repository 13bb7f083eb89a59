/*
 * Fragment base that forwards most of its work to a hosting BaseActivity set through setActivity:
 * network load and commit tasks, title-bar controls, broadcasts, receivers, system services and
 * finishing. Before each request it tags the params with the type of the CommonItemHolder also
 * given to setActivity. Many methods are empty hooks or return defaults for subclasses to
 * override. initImageFetcher prepares an ImageFetcher with a memory cache for image-showing
 * subclasses.
 */
package cn.dorrarel.xxt2.framework.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import cn.dorrarel.framework.net.exception.NetException;
import cn.dorrarel.framework.pojos.IParams;
import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.framework.task.AsyncCommitTask;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.task.AsyncTaskLoader;
import cn.dorrarel.xxt2.framework.pojos.CommonItemHolder;
import cn.dorrarel.xxt2.utils.download.ImageCache;
import cn.dorrarel.xxt2.utils.download.ImageFetcher;

public class BaseFragment extends Fragment {
	private BaseActivity mContext;
	private CommonItemHolder mHolder;
	protected ImageFetcher mImageFetcher;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Call this first. mContext and mHolder start as null, and almost every method below
	 * dereferences one of them.
	 */
	public void setActivity(BaseActivity context, CommonItemHolder holder) {
		mContext = context;
		mHolder = holder;
	}

	/**
	 * Returns the BaseActivity given to setActivity, not the Fragment's own attached context, and
	 * null until setActivity has run.
	 */
	public BaseActivity getContext() {
		return mContext;
	}
	
	public CommonItemHolder getCommonItemHolder() {
		return mHolder;
	}

	/**
	 * Overwrites any tag already on parameters with mHolder.type, then hands the request to the
	 * activity. The overloads taking host pass it along, and the others call the activity without
	 * one.
	 */
	@SuppressWarnings("rawtypes")
	public final AsyncTaskLoader taskLoadData(IParams parameters, String host) {
		parameters.setTag(mHolder.type);
		return mContext.taskLoadDatas(parameters, host);
	}

	@SuppressWarnings("rawtypes")
	public final AsyncCommitTask taskCommitData(IParams parameters,
			String host) {
		parameters.setTag(mHolder.type);
		return mContext.taskCommitData(parameters, host);
	}

	@SuppressWarnings("rawtypes")
	public final AsyncTaskLoader taskLoadData(IParams parameters) {
		parameters.setTag(mHolder.type);
		return mContext.taskLoadDatas(parameters);
	}

	@SuppressWarnings("rawtypes")
	public final AsyncCommitTask taskCommitData(IParams parameters) {
		parameters.setTag(mHolder.type);
		return mContext.taskCommitData(parameters);
	}

	public void showTopLeftImage() {
		mContext.showLeftIamge();
	}

	public void setTopTitle(int resId) {
		mContext.setTopTitle(resId);
	}

	public void setTopTitle(CharSequence chars) {
		mContext.setTopTitle(chars);
	}

	public void hideTopLeft() {
		mContext.hideTopLeft();
	}

	public void hideTopRight() {
		mContext.hideTopRight();
	}

	public void showTopProgressBar() {
		mContext.showTopProgressBar();
	}

	public void hideTopProgressBar() {
		mContext.hideTopProgressBar();
	}

	public void showTopLeftPortrait() {
		mContext.showTopLeftPortrait();
	}

	/**
	 * Empty hooks. Subclasses override them to show or hide their own no-data view.
	 */
	public void showNoDataView() {

	}

	public void hideNoDataView() {

	}

	public void hideLeftIconButton() {
		mContext.hideLeftIconButton();
	}

	protected final void setRightIconButtonBackground(int resId) {
		mContext.setRightIconButtonBackground(resId);
	}

	protected final void checkNoNetAndData() {
		mContext.checkNoNetAndData();
	}
	
	protected String getCurrentIdentityId() {
		return mContext.getCurrentIdentityId();
		
	}
	
	public void runOnUiThread(Runnable action) {
		mContext.runOnUiThread(action);
	}

	public void onRightIconButtonClick(Button view) {

	}

	/**
	 * 重新载入
	 */
	public void onReload() {
	}

	/**
	 * 加载数据
	 */
	public void loadData() {

	}

	public final boolean isFinishing() {
		return mContext.isFinishing();
	}

	/**
	 * Returns false so a key event counts as unhandled unless a subclass overrides this.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	protected void launchHome() {
		mContext.launchHome();
	}

	public void dismiss() {

	}
	
	/**
	 * Empty network callbacks for subclasses to override.
	 */
	public void onTimeout(Object parameters,int bytesTranslated) {
		
	}

	public void onNetExceptionOccur(NetException exception) {
		
	}
	public void finish() {
		mContext.finish();
	}

	protected View getShowDataView() {
		return null;
	}

	protected View getNoNetDataView() {
		return null;
	}

	public void cancelProgress() {

	}

	/**
	 * Defaults to true. AbstractListFragment overrides it to check its adapter.
	 */
	protected boolean hasData() {
		return true;
	}

	protected AbstractImageAdapter getImageAdapter() {
		return null;
	}

	protected Window getWindow() {
		return mContext.getWindow();
	}

	protected void registerReceiver(BroadcastReceiver receiver,
			IntentFilter filter) {
		mContext.registerReceiver(receiver, filter);
	}

	protected void unregisterReceiver(BroadcastReceiver receiver) {
		mContext.unregisterReceiver(receiver);
	}

	protected void sendBroadcast(Intent i) {
		mContext.sendBroadcast(i);
	}

	protected Object getSystemService(String name) {
		return mContext.getSystemService(name);
	}

	/**
	 * Builds a fetcher for images of imageSize that shows defImage while loading, with a memory
	 * cache set to a percent of 0.25. It uses getContext, so setActivity must have run first.
	 */
	protected void initImageFetcher(int imageSize, int defImage) {
		Activity activity = getContext();
		mImageFetcher = new ImageFetcher(activity, imageSize);
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(
				activity);
		cacheParams
				.setMemCacheSizePercent(0.25F);
		mImageFetcher.setLoadingImage(defImage);
		mImageFetcher.addImageCache(activity, cacheParams);
	}
	
	public boolean isCurrentParentIdentity(){
		return mContext.isCurrentParentIdentity();
	}
	
	
	/**
	 * Empty hook for subclasses that process a result.
	 */
	public void resolveResultData(IResult result) {
		
	}
}
