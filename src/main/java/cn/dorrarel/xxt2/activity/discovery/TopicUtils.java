package cn.dorrarel.xxt2.activity.discovery;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.qt.Apollo.EHTTP_COMMAND;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqUpdateZoneStatus;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TZoneTargeterObjcet;

import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.net.HttpApolloTaskListener;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.pojos.THttpPackageCommonParams;
import cn.dorrarel.xxt2.utils.ShareUtil;

/**
 * 圈子（发现）公用：点赞、分享、阅读/点击统计（都是 603 更新状态）、删除与举报、站内链接跳转、数字格式。
 * 站内链接：xxt://upgrade?url=下载地址、xxt://topic?id=圈子id、xxt://web?url=网址；http(s) 网址用网页打开。
 */
public class TopicUtils {

	/**
	 * The topic and web hosts are parsed with Uri after this prefix; the upgrade host is handled
	 * only by isUpgradeInnerLink and getUpgradeInnerLinkUrl.
	 */
	public static final String INNER_LINK_SCHEME = "xxt://";

	private static final String WEBVIEW_ACTIVITY = "cn.dorrarel.xxt2.activity.webview.WebViewActivity";
	private static final String TOPIC_ACTIVITY = "cn.dorrarel.xxt2.activity.discovery.TopicActivity";

	/** 状态（点赞 2、取消赞 0、分享 3 由调用处直接给） */
	public enum Status {
		READ(1), CLICK(4), DELETE(5);

		private final int value;

		Status(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/** 对象类型 */
	public enum Type {
		CARD(1), COMMENT(2), ADV(3);

		private final int value;

		Type(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/** 请求结果，position 为调用时传入的位置 */
	public interface OnHttpResponseListener {
		/**
		 * position is returned unchanged from the call, so a list can find the row it belongs to;
		 * share, read and click calls pass the object id here.
		 */
		void onHttpResponse(long position);

		/**
		 * Called on a nonzero result, a null response, a timeout or no network alike, so callers
		 * cannot tell these apart.
		 */
		void onHttpException(long position);
	}

	// ---------------- 状态请求 ----------------

	private static void updateStatus(Context context, String uid, long id, int status, int type,
			int source, int hot, long zid, final long position, THttpPackageCommonParams params,
			final OnHttpResponseListener listener) {
		// source, hot and zid are 0 for every caller except requestShare.
		TReqUpdateZoneStatus req = new TReqUpdateZoneStatus(uid, id, status, type, source, hot, zid);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				EHTTP_COMMAND._ECMD_UPDATE_ZONE_MSG_STATUS, req, System.currentTimeMillis(), params);
		HttpApolloUtils.sendHttpApolloRequest(context, Constant.getApolloUrl(), httpPackage,
				new HttpApolloTaskListener() {
					@Override
					public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
						// A null listener makes the request fire and forget.
						if (listener == null) {
							return;
						}
						if (respPackage != null && respPackage.getIResult() == 0) {
							listener.onHttpResponse(position);
						} else {
							listener.onHttpException(position);
						}
					}

					@Override
					public void onHttpApolloTimeout(THttpPackage httpPackage) {
						if (listener != null) {
							listener.onHttpException(position);
						}
					}

					@Override
					public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
						if (listener != null) {
							listener.onHttpException(position);
						}
					}
				});
	}

	/** 点赞（status 2）或取消（0）；type 1 帖子 2 评论 */
	public static void requestPraise(Context context, String uid, long id, int status, int type,
			long position, THttpPackageCommonParams params, OnHttpResponseListener listener) {
		// status is passed straight through, so the caller chooses between like and unlike.
		updateStatus(context, uid, id, status, type, 0, 0, 0L, position, params, listener);
	}

	/** 分享计数：status 3，hot 是否热门，source 分享到哪（1 微信 2 QQ 3 朋友圈，由调用处定） */
	public static void requestShare(Context context, String uid, long id, int status, int hot,
			int source, long zid, THttpPackageCommonParams params, OnHttpResponseListener listener) {
		// type is always CARD, and the post id is used as the returned position.
		updateStatus(context, uid, id, status, Type.CARD.getValue(), source, hot, zid, id, params, listener);
	}

	/** 阅读、点击统计 */
	public static void talkingData(Context context, String uid, long id, Status status, Type type,
			THttpPackageCommonParams params, OnHttpResponseListener listener) {
		updateStatus(context, uid, id, status.getValue(), type.getValue(), 0, 0, 0L, id, params, listener);
	}

	/** 自己的内容可删除，别人的可举报 */
	public void showDelRepDialog(final Context context, final String uid, final boolean isMine,
			final long id, final Type type, final THttpPackageCommonParams params,
			final OnHttpResponseListener listener) {
		// Offers only one choice: delete for one's own content, report for anyone else's.
		String[] items = new String[] { isMine ? "删除" : "举报" };
		new AlertDialog.Builder(context).setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (isMine) {
					// Deleting reuses the status request with DELETE, and the object id comes back
					// as the position.
					updateStatus(context, uid, id, Status.DELETE.getValue(), type.getValue(), 0, 0, 0L,
							id, params, listener);
				} else {
					Intent intent = new Intent();
					intent.setClassName(context, "cn.dorrarel.xxt2.activity.discovery.CardReportActivity");
					intent.putExtra("uid", uid);
					// The id is narrowed to int for the report screen, so that screen receives
					// only the low 32 bits.
					intent.putExtra("id", (int) id);
					intent.putExtra("type", type.getValue());
					context.startActivity(intent);
				}
			}
		}).setNegativeButton("取消", null).show();
	}

	// ---------------- 跳转 ----------------

	public static boolean isUpgradeInnerLink(String url) {
		return url != null && url.startsWith(INNER_LINK_SCHEME + "upgrade");
	}

	public static String getUpgradeInnerLinkUrl(String url) {
		if (!isUpgradeInnerLink(url)) {
			return null;
		}
		// Returns null when the url query parameter is missing.
		return Uri.parse(url).getQueryParameter("url");
	}

	private static Intent webIntent(Context context, String url, String name) {
		Intent intent = new Intent();
		intent.setClassName(context, WEBVIEW_ACTIVITY);
		intent.putExtra("Value", url);
		// A null name becomes an empty string, so the web screen never receives a null title
		// extra.
		intent.putExtra("Name", name == null ? "" : name);
		return intent;
	}

	/** 站内链接或网址对应的界面；认不出返回 null */
	public static Intent getInnerLinkIntent(Context context, String url, String uid) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		// Plain web addresses open in the web view with an empty title.
		if (url.startsWith("http://") || url.startsWith("https://")) {
			return webIntent(context, url, "");
		}
		if (!url.startsWith(INNER_LINK_SCHEME)) {
			return null;
		}
		Uri uri = Uri.parse(url);
		String host = uri.getHost();
		if ("topic".equals(host)) {
			try {
				Intent intent = new Intent();
				intent.setClassName(context, TOPIC_ACTIVITY);
				// A missing or non-numeric id makes Long.parseLong throw NumberFormatException,
				// which is caught below, so the link is ignored.
				intent.putExtra("id", Long.parseLong(uri.getQueryParameter("id")));
				return intent;
			} catch (Exception e) {
				return null;
			}
		}
		// A web link without a url parameter falls through and returns null, like any unknown
		// host.
		if ("web".equals(host) && !TextUtils.isEmpty(uri.getQueryParameter("url"))) {
			return webIntent(context, uri.getQueryParameter("url"), uri.getQueryParameter("name"));
		}
		return null;
	}

	/** type 3 为链接（站内或网址）；其他类型没有界面 */
	public static Intent getSkipIntent(Context context, int type, String url, String uid) {
		if (type != 3) {
			return null;
		}
		return getInnerLinkIntent(context, url, uid);
	}

	public static void gotoByInnerLink(Context context, String url) {
		// Links with no matching screen, including upgrade links, do nothing here.
		Intent intent = getInnerLinkIntent(context, url, new PreferencesHelper(context).getId());
		if (intent != null) {
			context.startActivity(intent);
		}
	}

	/** 广告点击：计一次点击，再按链接跳转 */
	public static void gotoByAdv(Context context, int type, String url, long zid, String uid,
			THttpPackageCommonParams params, OnHttpResponseListener listener) {
		// The click is counted only for a positive zid. Navigation does not wait for that request,
		// so it happens whether or not the count succeeds.
		if (zid > 0) {
			talkingData(context, uid, zid, Status.CLICK, Type.ADV, params, listener);
		}
		Intent intent = getSkipIntent(context, type, url, uid);
		if (intent != null) {
			context.startActivity(intent);
		}
	}

	// ---------------- 显示 ----------------

	/** 图片地址：不是完整网址的加上七牛前缀 */
	public static String convertPicPrefix(Context context, String pic) {
		// Full URLs, file URIs and absolute paths pass through unchanged, as does an empty value;
		// only a relative key gets a prefix.
		if (TextUtils.isEmpty(pic) || pic.startsWith("http://") || pic.startsWith("https://")
				|| pic.startsWith("file://") || pic.startsWith("/")) {
			return pic;
		}
		// Uses the stored QiNiuUrl preference when present, otherwise Constant.HOST_FILE_URL plus
		// a slash; e.g. key a.jpg becomes that base followed by a.jpg.
		return new NoClearPreHelper(context).getString("QiNiuUrl", Constant.HOST_FILE_URL + "/") + pic;
	}

	/** 数量：一万以上显示 x.x万 */
	public static String formatCount(long count) {
		if (count >= 10000) {
			// One decimal, rounded by String.format: 12345 gives 1.2345, shown as "1.2万", and
			// 15999 gives "1.6万".
			return String.format("%.1f万", count / 10000f);
		}
		return String.valueOf(count);
	}

	/** 赞、评论数：超过 999 显示 999+ */
	public static String formatPraiseNums(long count) {
		// 999 is shown as is, while 1000 and above all become "999+".
		return count > 999 ? "999+" : String.valueOf(count);
	}

	/** 摘要：去掉换行，最多 50 字 */
	public static String getStrBetweenIndex(String text) {
		if (text == null) {
			return "";
		}
		// Every run of whitespace, including line breaks, becomes one space before trimming. The
		// 50 limit counts UTF-16 chars, so a surrogate pair at the cut can be split.
		String s = text.replaceAll("\\s+", " ").trim();
		return s.length() > 50 ? s.substring(0, 50) : s;
	}

	/** "回复 某某：内容"，名字蓝色可点（进个人主页）；没有回复对象时只有内容 */
	public static SpannableString doReplyTvSpannable(final Context context,
			final TZoneTargeterObjcet targeter, CharSequence content) {
		String name = targeter == null || targeter.getTName() == null ? "" : targeter.getTName();
		String prefix = "回复 ";
		// With no name, the content is returned unchanged and without spans.
		SpannableString spannable = new SpannableString(name.length() > 0 ? prefix + name + "：" + content : content);
		if (name.length() > 0) {
			spannable.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					Intent intent = new Intent();
					intent.setClassName(context, "cn.dorrarel.xxt2.activity.setting.PersonalActivity");
					intent.putExtra("uid", targeter.getTuid());
					context.startActivity(intent);
				}

				@Override
				public void updateDrawState(android.text.TextPaint ds) {
					ds.setColor(Color.parseColor("#0088ff"));
					ds.setUnderlineText(false);
				}
			}, prefix.length(), prefix.length() + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}

	/**
	 * A link ends at the first character outside the class, so spaces, Chinese punctuation or
	 * brackets end it.
	 */
	private static final Pattern URL_PATTERN = Pattern.compile("(https?://|xxt://)[\\w\\-./?%&=:#@+~]+");

	/** 文字里的网址、站内链接变成可点的蓝字 */
	public static SpannableString parseUrlParams(final Context context, String text, Object tag) {
		SpannableString spannable = new SpannableString(text == null ? "" : text);
		if (text == null) {
			return spannable;
		}
		Matcher m = URL_PATTERN.matcher(text);
		while (m.find()) {
			final String url = m.group();
			spannable.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					// Clicks go through the same routing as other inner links, so an unrecognised
					// match does nothing.
					gotoByInnerLink(context, url);
				}
			}, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#0088ff")), m.start(), m.end(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}

	public static boolean isInstallWeChatAndFriends(Context context) {
		return ShareUtil.isWeChatClientInstalled(context);
	}

	public static boolean isInstallQQ(Context context) {
		return ShareUtil.isQQClientInstalled(context);
	}

	/** 列表放在滚动视图里时，按所有行算出高度 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			// measure(0, 0) passes an UNSPECIFIED spec in both directions, so each row reports its
			// natural height regardless of the list's width.
			item.measure(0, 0);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds one divider between each pair of rows; e.g. three rows of 100px with a 2px divider
		// give 304px, and an empty adapter gives 0.
		params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}
}
