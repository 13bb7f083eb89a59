/*
 * Shows the single bank card on file for the current identity and lets the user add, replace, edit
 * or delete it. Every resume refetches the card through WithdrawMoneyActivity.requestBankCard. The
 * reply arrives in onHttpApolloResponse, which stores it in mBankCardInfo and redraws the card
 * panel through changedBankInfo. Fetch and delete share one lazily created waiting dialog, which
 * any response, timeout or network failure dismisses. A card counts as present only when its card
 * id is non-empty.
 */
package cn.dorrarel.xxt2.activity.setting.wallet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.AddBankInfoActivity;
import cn.dorrarel.xxt2.activity.classfee.WithdrawMoneyActivity;
import cn.dorrarel.xxt2.activity.classfee.pojo.BankCardInfo;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.SettingDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqAppBankCardDel;
import com.qt.Apollo.TRespAppBankCardGet;
import com.qt.Apollo.TRespPackage;

import java.util.UUID;

public class BankCardManagerActivity extends BaseActivity {
	/**
	 * Starts as an empty BankCardInfo, so the add and redraw checks see no card before the first
	 * reply. It is replaced on a successful fetch and reset to empty after a successful delete.
	 */
	private BankCardInfo mBankCardInfo;//银行卡信息
    
	/**
	 * Rebuilt on each call to showOperationDialog and dismissed after any item is tapped.
	 */
	private SettingDialog mListDialog;
	/**
	 * Shared by fetch and delete; created once, then only shown or dismissed.
	 */
	private ProgressDialog dialog;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTop(R.layout.activity_bank_card_manager);

        initViews();
        initData();
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		// Refetching on every resume, not only in onCreate, makes the panel reflect changes made
		// in AddBankInfoActivity when the user comes back.
		doGetBankCardInfo();
	}

	private void initViews() {
		setTopTitle("银行卡管理");
		showLeftIconButton();
		getLeftIconButton().setText("");
	}
	
	@Override
	protected void onLeftIconButtonClick(Button left) {
		finish();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	private void initData() {
		mBankCardInfo = new BankCardInfo();
	}
	
	/**
	 * Click handler for the card panel; opens the edit/delete menu.
	 */
	public void bankInfo(View v){
		showOperationDialog();
	}
	
	public void addBankCard(View v){
		// With an existing card the user must confirm first, because a new card replaces the old
		// one. Without a card the add screen opens directly. Both paths send the same extras.
		if(mBankCardInfo != null && !StringUtil.isNullOrEmpty(mBankCardInfo.getCardId())){
			NotiDialog dialog = new NotiDialog(this, "添加银行卡将会替换掉原有银行卡信息");
			dialog.show();
			dialog.setOkButtonText("确定添加");
			dialog.setOkButton(getResources().getColor(R.color.notify_content));
			dialog.setPositiveListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(BankCardManagerActivity.this,AddBankInfoActivity.class);
					intent.putExtra("fromWallet", true);
					intent.putExtra("title", "添加银行卡");
					startActivity(intent);
				}
			}).setNegativeListener(null);
		}else{
			Intent intent = new Intent(this,AddBankInfoActivity.class);
			intent.putExtra("fromWallet", true);
			intent.putExtra("title", "添加银行卡");
			startActivity(intent);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 获取银行卡信息
	 */
	private void doGetBankCardInfo(){
		if (dialog == null) {
			dialog = new WaitingDialog(this, R.style.cancel_dialog_style, "加载中");
		}
		// Avoids showing the dialog a second time when a request is already pending, e.g. a delete
		// started while the fetch dialog is up.
		if (!dialog.isShowing()) {
			dialog.show();
		}

		WithdrawMoneyActivity.requestBankCard(this);
	}
	
	/**
	 * 删除银行卡
	 */
	private void doDelBankCard(){
		if (dialog == null) {
			dialog = new WaitingDialog(this, R.style.cancel_dialog_style, "加载中");
		}
		if (!dialog.isShowing()) {
			dialog.show();
		}
		
		// Deletes by the current identity id alone, with no card id. The package is built with
		// command id 755, the id onHttpApolloResponse checks for the delete result.
		TReqAppBankCardDel appBankCardGet = new TReqAppBankCardDel(getCurrentIdentityId());
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(755, appBankCardGet,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.service.example:80/adapte", httpPackage, this);
	}
	
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
        // Dismissed before branching, so the dialog closes for every command id and result.
        if(dialog != null){
        	dialog.dismiss();
        }
		if (754 == respPackage.getNCMDID()) {
			TRespAppBankCardGet appBankCardGet = JceUtils.fromJce(respPackage.getVecData(), TRespAppBankCardGet.class);
			// On a failed result or an unparsable payload the previous card is kept, but the panel
			// is still redrawn from it.
			if (appBankCardGet != null && respPackage.getIResult() == 0) {
				mBankCardInfo = new BankCardInfo(appBankCardGet);
			}
			changedBankInfo();
		} else if (755 == respPackage.getNCMDID()) {
			if(respPackage.getIResult() == 0){
				// An empty BankCardInfo has no card id, so changedBankInfo hides the panel.
				mBankCardInfo = new BankCardInfo();
				ToastUtil.showErrorMessageToast(this, "成功删除银行卡");
				changedBankInfo();
			}else{
				ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
			}
		} else {
			// 显示错误信息
			ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		if(dialog != null){
        	dialog.dismiss();
        }
		ToastUtil.showErrorMessageToast(this, TipsUtils.getTips(this, "1000102"));// 请求超时
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if(dialog != null){
        	dialog.dismiss();
        }
		ToastUtil.showErrorMessageToast(this, TipsUtils.getTips(this, "1000101"));// 请检查网络设置
	}
	
	/**更改银行信息
	 * 
	 */
	private void changedBankInfo() {
		ImageView imgIcon = (ImageView) ViewHolder.generateViewById(BankCardManagerActivity.this, R.id.img_bank_icon);
		TextView tvName = (TextView)ViewHolder.generateViewById(BankCardManagerActivity.this, R.id.tv_user_name);
		TextView tvCardTail = (TextView)ViewHolder.generateViewById(BankCardManagerActivity.this, R.id.tv_bank_card_tail);
		// The panel is shown only when a card id exists; otherwise it is hidden, e.g. after a
		// delete.
		if(mBankCardInfo != null && !StringUtil.isNullOrEmpty(mBankCardInfo.getCardId())){
			findViewById(R.id.llay_bank_info).setVisibility(View.VISIBLE);
			// Strips all whitespace before taking the tail: "1111 2222 3333 4444" becomes
			// "1111222233334444", giving "4444".
			String cardid = mBankCardInfo.getCardId().replaceAll("\\s*", "");
			tvName.setText(mBankCardInfo.getBankName());
			
			String tail = "";
			// Ids of four characters or fewer yield an empty tail rather than the whole id.
			if (cardid.length() > 4) {
				tail = cardid.substring(cardid.length() - 4, cardid.length());
			}
			tvCardTail.setText(getResources().getString(R.string.bank_card_tail, tail));
			
			// An empty string is passed when no icon is set, and icon_bank is given as the
			// fallback drawable.
			UniversalImageLoadTool.disPlay((!StringUtil.isNullOrEmpty(mBankCardInfo.getBankIcon())) ? (TopicUtils.convertPicPrefix(this, mBankCardInfo.getBankIcon()))
					: "", imgIcon, R.drawable.icon_bank);//显示图标
		}else{
			findViewById(R.id.llay_bank_info).setVisibility(View.GONE);
		}
	}
	
	private void showOperationDialog() {
		AdapterView.OnItemClickListener thListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions follow the order of the items array built in iniDialog: 0 edits, 1
				// deletes.
				switch (position) {
				case 0://修改银行卡
					Intent intent = new Intent(BankCardManagerActivity.this,AddBankInfoActivity.class);
					Bundle bundle = new Bundle();
					// The current card is passed as a Parcelable under "card", along with the same
					// fromWallet flag the add path uses.
					bundle.putParcelable("card",mBankCardInfo);
					intent.putExtras(bundle);
					intent.putExtra("fromWallet", true);
					intent.putExtra("title", "修改银行卡信息");
					startActivity(intent);
					break;
				case 1://删除银行卡
					NotiDialog dialog = new NotiDialog(BankCardManagerActivity.this, "是否删除银行卡？");
					dialog.show();
					dialog.setOkButtonText("删除");
					dialog.setOkButton(getResources().getColor(R.color.notify_content));
					// Deletion runs only after the user confirms.
					dialog.setPositiveListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							doDelBankCard();
						}
					}).setNegativeListener(null);
					
					break;
				default:
					break;
				}
				// Runs for every position, so the menu closes whichever item was tapped.
				mListDialog.dismiss();
			}
		};
		iniDialog(thListener);// 初始化Dialog
		mListDialog.show();
	}

	/**
	 * Builds a fresh SettingDialog with no title and the two menu items. Their order must match
	 * the switch in showOperationDialog.
	 */
	private void iniDialog(AdapterView.OnItemClickListener thListener) {
		String[] data = {"修改银行卡","删除银行卡"};
		mListDialog = new SettingDialog(this, "", data, thListener);
		mListDialog.setSetTextDelRed(false);
	}
}
