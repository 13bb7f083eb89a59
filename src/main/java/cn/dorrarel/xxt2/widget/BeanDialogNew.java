/*
 * Shows a bean summary from a Beaninfo: the amount just gained, today's total and the overall
 * total. One onClick handles all three buttons by view id. The close button dismisses the dialog.
 * The details and exchange buttons each open TeachOnlineActivity with a page address in the
 * "Value" extra and a title in "Name", then dismiss. The details address ends with the identityId
 * given to the constructor. The exchange address comes from BeansDialogActivityNew.getUrl, built
 * from a key/value list and that same id.
 */
package cn.dorrarel.xxt2.widget;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.hotpoint.BeansDialogActivityNew;
import cn.dorrarel.xxt2.activity.main.BaseTabActivity;
import cn.dorrarel.xxt2.activity.webview.TeachOnlineActivity;
import cn.dorrarel.xxt2.biz.BeansBiz;
import cn.dorrarel.xxt2.websocket.pojos.Beaninfo;
import cn.dorrarel.xxt2.websocket.pojos.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 青豆提示对话框（新）
 */
public class BeanDialogNew extends Dialog implements View.OnClickListener {
	private BaseTabActivity context;
	private Beaninfo pc;
	private String identityId;

	public BeanDialogNew(BaseTabActivity context, Beaninfo pc, String identityId) {
		super(context, R.style.NotiDialog);
		this.pc = pc;
		this.context = context;
		this.identityId = identityId;
	}

	public BeanDialogNew(BaseTabActivity context, int theme, Beaninfo pc, String identityId) {
		super(context, theme);
		this.pc = pc;
		this.context = context;
		this.identityId = identityId;
	}

	private ImageView close;
	private TextView beanSize;
	private BeansBiz biz;
	private Button bean_details;
	private Button bean_convert;
	private TextView todayBeans;
	private TextView allBeans;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bean_hint_new);
		close = (ImageView) findViewById(R.id.bean_hint_close);
		bean_details = (Button) findViewById(R.id.bean_details);
		bean_convert = (Button) findViewById(R.id.bean_convert);
		beanSize = (TextView) findViewById(R.id.bean_hint_size);
		todayBeans = (TextView) findViewById(R.id.todayBeans);
		allBeans = (TextView) findViewById(R.id.allBeans);
		// Each value is joined with an empty string so setText receives text and never a resource
		// id.
		beanSize.setText(pc.getIncreasebean() + "");
		todayBeans.setText(pc.getTodaybean() + "");
		allBeans.setText(pc.getTotalbean() + "");
		bean_details.setOnClickListener(this);
		bean_convert.setOnClickListener(this);
		close.setOnClickListener(this);
		// Taps outside are ignored, so the dialog closes through its buttons or, as with any
		// cancelable Dialog, the back key.
		this.setCanceledOnTouchOutside(false);
	}

	@Override
	public void onClick(View v) {
		// One Intent serves both navigation branches; the close branch leaves it unused.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.bean_hint_close:
			dismiss();
			break;
		case R.id.bean_details:
			intent.setClass(context, TeachOnlineActivity.class);
			intent.putExtra("Value", "http://web.school-app.example/mobile/my_petits?uid=" + identityId);
			intent.putExtra("Name", "我的青豆");
			context.startActivity(intent);
			dismiss();
			break;
		case R.id.bean_convert:
			// The first entry carries the base shop address under the key "Url". The second
			// entry's key and value go to getUrl together with identityId, which returns the final
			// address.
			List<Function.Params> paramslist = new ArrayList<Function.Params>();
			Function.Params params1 = new Function.Params();
			params1.Key="Url";
			params1.Value="http://shop.school-app.example/api.aspx?";
			Function.Params params2 = new Function.Params();
			params2.Key="&uid=";
			params2.Value="1";
			paramslist.add(params1);
			paramslist.add(params2);
			String key = BeansDialogActivityNew.getUrl(paramslist,identityId);
			intent.putExtra("Value", key);
			intent.putExtra("Name", "青豆派兑");
			intent.setClass(context, TeachOnlineActivity.class);
			context.startActivity(intent);
			dismiss();
			break;

		default:
			break;
		}
		
	}

}
