package cn.dorrarel.xxt2.activity.main;

import android.support.v4.app.FragmentActivity;

/**
 * 主界面标签页的基类：承载各标签页Fragment的Activity。
 */
public class BaseTabActivity extends FragmentActivity {

}
