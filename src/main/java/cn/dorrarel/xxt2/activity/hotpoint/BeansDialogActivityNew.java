/*
 * Shows a bean summary built from a Beaninfo extra: the amount just gained, today's total and the
 * overall total. The details button and the convert button both open TeachOnlineActivity with a
 * "Value" URL and a "Name" title. The convert URL is assembled by getUrl, which takes a base URL
 * from the first parameter and appends key/value pairs, putting the user id in place of any "uid"
 * value. The close icon finishes the screen.
 */
package cn.dorrarel.xxt2.activity.hotpoint;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.webview.TeachOnlineActivity;
import cn.dorrarel.xxt2.biz.BeansBiz;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.websocket.pojos.Beaninfo;
import cn.dorrarel.xxt2.websocket.pojos.Function;

import java.util.ArrayList;
import java.util.List;

public class BeansDialogActivityNew extends BaseActivity implements View.OnClickListener {

	/**
	 * The key string is the same as BeansDialogActivity's, but the extra read here must be a
	 * Beaninfo.
	 */
	public static final String DIALOG_KEY = "BEANS_DIALOG_KEY";

	private Beaninfo pc;

	private ImageView close;

	private TextView beanSize;
	private Button bean_convert;
	private Button bean_details;
	private TextView todayBeans;
	private TextView allBeans;

	private BeansBiz biz;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bean_hint_new);
		init();
	}

	private void init() {
		// The activity closes immediately if no Beaninfo was passed.
		pc = (Beaninfo) getIntent().getSerializableExtra(DIALOG_KEY);
		if (pc == null) {
			finish();
		} else {
			biz = new BeansBiz(this);
			close = (ImageView) findViewById(R.id.bean_hint_close);
			bean_details =  (Button) findViewById(R.id.bean_details);
			bean_convert = (Button) findViewById(R.id.bean_convert);
			beanSize = (TextView) findViewById(R.id.bean_hint_size);
			todayBeans = (TextView) findViewById(R.id.todayBeans);
			allBeans = (TextView) findViewById(R.id.allBeans);
			// Each count is joined with "" so it is shown as text.
			beanSize.setText(pc.getIncreasebean()+"");
			todayBeans.setText(pc.getTodaybean()+"");
			allBeans.setText(pc.getTotalbean()+"");
			 
			bean_details.setOnClickListener(this);
			bean_convert.setOnClickListener(this);
			close.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		// One Intent serves both launch cases; the close case leaves it unused.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.bean_hint_close:
			finish();
			break;
		case R.id.bean_details:
			intent.setClass(BeansDialogActivityNew.this, TeachOnlineActivity.class);
			// The user id is appended directly to the query string.
			intent.putExtra(
					"Value", "http://web.school.example/mobile/my_petits?uid=" + getCurrentIdentityId()); 
			intent.putExtra("Name", "我的青豆");
			startActivity(intent);
			break;
		case R.id.bean_convert:
		    List<Function.Params> paramslist = new ArrayList<Function.Params>();
		    Function.Params params1 = new Function.Params();
		    params1.Key = "Url";
		    params1.Value = "http://shop.school.example/api.aspx?";
		    Function.Params params2 = new Function.Params();
		    params2.Key = "&uid=";
		    // This Value never reaches the URL because getUrl puts the id in its place, but it
		    // must be non-empty or the entry is skipped.
		    params2.Value = "1";
		    paramslist.add(params1);
		    paramslist.add(params2);
		    String key=getUrl(paramslist,getCurrentIdentityId());
		    intent.putExtra("Value", key);
		    intent.putExtra("Name", "青豆派兑");
			intent.setClass(BeansDialogActivityNew.this, TeachOnlineActivity.class);
		    startActivity(intent);
			break;

		default:
			break;
		}
	}
	 /**
	  * 根据原始url和Key/Value参数列表拼接url。
	  * 第一个参数的Value为原始url，其余参数依次拼接Key和Value；
	  * Key中包含"uid"时以id代替Value。
	  *
	  * @param params 参数列表
	  * @param id 用户id
	  * @return 拼接后的url
	  */
	 public  static String getUrl(List<Function.Params> params,String id) {
		  String value = "";
		  // A null or empty list gives an empty string; a one-element list gives that element's
		  // Value unchanged.
		  if (null == params || params.size() == 0) {
		    return value;
		  }
		  // The first element's Key is ignored; only its Value is used, as the base.
		  value = params.get(0).Value;
		  if (params.size() > 1) {
		    StringBuffer sb = new StringBuffer();
		    sb.append(value);
		    // The loop starts at 0 but skips index 0, since that entry is already the base.
		    for (int i = 0; i < params.size(); i++) {
		      if (i > 0) {
		        // Entries whose Key or Value is empty are dropped entirely.
		        if (!TextUtils.isEmpty(params.get(i).Key)
		            && !TextUtils.isEmpty(params.get(i).Value)) {
		          // The check looks for "uid" anywhere in the Key, so "&uid=" matches and its
		          // Value is discarded.
		          if (params.get(i).Key.contains("uid")) {
		            sb.append(params.get(i).Key);
		            sb.append(id);
		          } else {
		            sb.append(params.get(i).Key);
		            sb.append(params.get(i).Value);
		          }
		        }
		      }
		    }
		    value = sb.toString();
		  }

		  return value;
		}

}
