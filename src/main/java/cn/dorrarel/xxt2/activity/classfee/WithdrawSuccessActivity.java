/*
 * Shows the result page after a withdrawal request. It reads the bank name, card tail and amount
 * from the intent, using an empty string for any missing extra, and formats them into two text
 * views; a click on the complete button closes the page.
 */
package cn.dorrarel.xxt2.activity.classfee;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.StringUtil;

public class WithdrawSuccessActivity extends BaseActivity implements View.OnClickListener{
	private String bankName,cardTail,money;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_withdraw_success);
		initData();
		initViews();
	}
	
	private void initViews() {
		setTopTitle(R.string.withdraw_apply);
		showLeftIconButton();
		getLeftIconButton().setText("");
		ViewHolder.generateViewById(this, R.id.btn_complete).setOnClickListener(this);
		TextView tailTv=(TextView)ViewHolder.generateViewById(this, R.id.tv_card_tail);
		TextView moneyTv=(TextView)ViewHolder.generateViewById(this, R.id.tv_money);
		tailTv.setText(getResources().getString(R.string.withdraw_apply_card_tail,bankName,cardTail));
		moneyTv.setText(getResources().getString(R.string.withdraw_apply_money,money));
	}

	private void initData(){
		bankName=getIntent().getStringExtra("bankname")!=null?getIntent().getStringExtra("bankname"):"";
		cardTail =getIntent().getStringExtra("tail")!=null?getIntent().getStringExtra("tail"):"";
		money=getIntent().getStringExtra("money")!=null?getIntent().getStringExtra("money"):"";
		// The amount arrives in cents: "1234" becomes "12.34" and "1200" becomes "12.0".
		// Non-numeric text is shown unchanged.
		if (StringUtil.isNumber(money)) {
			money=String.valueOf(Double.parseDouble(money)/100);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Only the complete button is registered, so any click here finishes the page.
		finish();
	}
	
}
