/*
 * Adds nothing of its own; all behaviour comes from the inherited WXCallbackActivity.
 */
package cn.dorrarel.xxt2.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
