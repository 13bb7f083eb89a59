/*
 * Base for request parameters. It reads the stored id at construction, keeps a tag and cache
 * settings, and builds the time, code and crc fields sent with a request. Subclasses supply
 * getAction. File requests override isFile and getBlocks.
 */
package cn.dorrarel.xxt2.pojos.params.parent;

import android.content.Context;

import cn.dorrarel.framework.pojos.IParams;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.utils.MD5Util;
import cn.dorrarel.xxt2.utils.TimeUtil;

public abstract class AbstractParams implements IParams {

	private String id;
	private boolean mIsCache = false;
	private Object mTag;
	private int mCacheType;

	private Context mContext;

	/**
	 * Reads the id once from PreferencesHelper; getId later returns this copy, not a fresh read.
	 */
	public AbstractParams(Context context) {
		mContext = context;
		id = new PreferencesHelper(mContext).getId();
	}

	/**
	 * With no context given, the application instance serves as the context.
	 */
	public AbstractParams() {
		this(App.getInstance());
	}

	@Override
	public final Object getCommonParams() {
		Context context = mContext;
		CommonParams common = new CommonParams();
		TimeUtil timeUtil = new TimeUtil(context);
		String time = String.valueOf(timeUtil.getTime());
		String code = CommonUtils.getIdentityId(context);
		// getAction is split at '='. For "ac=getfile", arr is ["ac", "getfile"] and action becomes
		// "getfile". With no '=', arr has one element and action stays "".
		String[] arr = getAction().split("=");
		String action = "";
		if(arr.length > 1)
			action = arr[1];
		// crc is the MD5 of the lower-cased action, the identity code, the time string and a fixed
		// character suffix, joined in that order. Changing the order or the suffix changes every
		// crc.
		String crc = MD5Util.getMD5(action.toLowerCase() + code + time
				+ '$' + '&' + '#' + '9' + '4' + '^' + '!' + '2' + '0' + '1' + '3' + '@');
		common.time = time;
		common.code = code;
		common.crc = crc;
		return common;
	}

	@Override
	public final Object getTag() {
		return mTag;
	}

	@Override
	public boolean isAbsoluteUrl() {
		return false;
	}

	@Override
	public final void setTag(Object tag) {
		mTag = tag;
	}

	/**
	 * Returns the flag set by setIsCacheNewest; it is false until set.
	 */
	@Override
	public boolean isCacheNewest() {
		return mIsCache;
	}

	/**
	 * 是否禁用缓存
	 */
	public void setIsCacheNewest(boolean isCache) {
		mIsCache = isCache;
	}

	@Override
	public final int getCacheType() {
		return mCacheType;
	}

	public final void setCacheType(int cacheType) {
		mCacheType = cacheType;
	}

	@Override
	public final String getId() {
		return id;
	}

	/**
	 * Read from the App instance on each call rather than stored.
	 */
	@Override
	public final String getVersion() {
		return App.getInstance().VERSION;
	}

	/**
	 * Plain requests are not files; FileParams overrides this to return true.
	 */
	@Override
	public boolean isFile() {
		return false;
	}

	@Override
	public byte[] getBlocks() {
		return null;
	}

}
