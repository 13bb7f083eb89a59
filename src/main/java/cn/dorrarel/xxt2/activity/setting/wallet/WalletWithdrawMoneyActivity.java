/*
 * Lets the user move part of a wallet balance, held in cents, to a bank card. The balance arrives
 * in the launching intent, and the bank card is fetched at start-up. The amount field is shaped by
 * two text watchers and an input filter. Confirm checks the amount against the balance, then shows
 * a password overlay; the sixth digit typed sends request 1460. Its reply sets state to 0, 1 or 2,
 * and updateVisibility redraws the screen from that state. Leaving after a success returns the
 * withdrawn cents to the caller.
 */
package cn.dorrarel.xxt2.activity.setting.wallet;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.AddBankInfoActivity;
import cn.dorrarel.xxt2.activity.classfee.WithdrawMoneyActivity;
import cn.dorrarel.xxt2.activity.classfee.pojo.BankCardInfo;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.OnTextWatcherListener;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.PasswordInputView;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqWalletWithdrawCash;
import com.qt.Apollo.TRespAppBankCardGet;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespWalletWithdrawCash;

import java.util.UUID;

public class WalletWithdrawMoneyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for picking a card in AddBankInfoActivity; onActivityResult reacts only to this
     * code.
     */
    private static final int REQUEST_CODE_ADD_BANK = 99;
    /**
     * Last measured height hidden by the soft keyboard, set by the layout listener; a value above
     * 100 means the keyboard is open, and 0 means it has closed.
     */
    protected int InvisibleHeight;
    private TextView money;
    private View walletPasswordInputLayout;
    private PasswordInputView mPasswordInputView;
    private Context mContext;
    private Button mBtnComfirm;
    private Button mBtnUsageClear;
    private EditText mEditMoney;
    private static int minMoney = 200;
    private static int maxMoney = 800;
    /**
     * Maximum digits after the dot, used by inputFilter's overflow count.
     */
    private static final int DECIMAL_DIGITS = 2;
    private ProgressDialog mDialog;
    private ImageView imageView;
    private TextView message;
    private TextView paid_count;
    /**
     * Wallet balance in cents from the intent extra "bean" (0 if absent); the entered amount times
     * 100 must not exceed it.
     */
    private int bean;
    /**
     * Screen mode: 0 entering an amount, 1 request accepted, 2 request refused; it drives
     * updateVisibility, the confirm button's action and whether a result is returned on exit.
     */
    private int state;
    private String phone;
    /**
     * Last successful 1460 reply; its sNumber is passed to the details screen in state 1, so state
     * 1 is only reached after it is set.
     */
    private TRespWalletWithdrawCash respWalletWithdrawCash;
    /**
     * Seconds since the epoch when the successful reply arrived.
     */
    private long time;
    /**
     * Cents actually withdrawn, set only on success and returned to the caller as "bean".
     */
    int amount;
    private BankCardInfo mCard;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTop(R.layout.activity_wallet_withdraw_money);
        mContext = this;
        // initViews must run first: initData writes into the money view, and initListener attaches
        // to buttons that initViews looks up.
        initViews();
        initData();
        initListener();
    }

    @Override
    public void onBackPressed() {
        // Only after a successful withdrawal is a result set, so the caller can deduct the
        // withdrawn cents; in other states Android's default cancelled result is returned.
        if (1 == state) {
            Intent intent = new Intent();
            intent.putExtra("bean", amount);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onLeftIconButtonClick(Button left) {
        // Same result rule as onBackPressed, for the title bar's back icon.
        if (1 == state) {
            Intent intent = new Intent();
            intent.putExtra("bean", amount);
            setResult(RESULT_OK, intent);
        }
        this.finish();
        super.onLeftIconButtonClick(left);
    }

    private void initData() {
        phone=getIntent().getStringExtra("phone");
        bean=getIntent().getIntExtra("bean",0);
        // The balance is shown in yuan with two decimals; for example bean 12345 becomes
        // 12345/100f = 123.45.
        money.setText(getString(R.string.rmb)+String.format("%.2f",bean/100f));
        CommonUtils.openKb(this, mEditMoney);
        // The card reply arrives in onHttpApolloResponse as command 754 and fills mCard.
        WithdrawMoneyActivity.requestBankCard(this);
    }

    @SuppressLint("ResourceAsColor")
    private void initViews() {
        setTopTitle(R.string.withdraw);
        showLeftIconButton();
        getLeftIconButton().setText("");
        showRightTextButton();
        setRightTextButton("提现记录");
        mEditMoney = ViewHolder.generateViewById(this, R.id.edit_money_count);
        mBtnComfirm = ViewHolder.generateViewById(this, R.id.btn_comfirm);
        mBtnUsageClear = ViewHolder.generateViewById(this, R.id.btn_usage_clear);
        money= (TextView) findViewById(R.id.money);
        // This text is replaced by the real balance as soon as initData runs.
        money.setText(getString(R.string.rmb)+123);
        imageView= (ImageView) findViewById(R.id.imageView);
        message= (TextView) findViewById(R.id.message);
        paid_count= (TextView) findViewById(R.id.paid_count);
        // The password overlay is inflated without a parent and added to mainframelayout so it
        // sits above the page; it stays hidden until showPasswordLayout.
        walletPasswordInputLayout = LayoutInflater.from(this).inflate(R.layout.wallet_password_input_layout, null);
        walletPasswordInputLayout.setOnClickListener(this);
        mainframelayout.addView(walletPasswordInputLayout);
        mPasswordInputView = walletPasswordInputLayout.findViewById(R.id.passwordInputView);
        mPasswordInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The view is told the digit count so it redraws that many filled cells.
                mPasswordInputView.setTextLength(s.toString().length());
                mPasswordInputView.invalidate();
                // Reaching six characters hides the overlay and submits at once.
                // showPasswordLayout clears the view each time, so the next attempt starts from
                // zero.
                if (s.toString().length() >= 6) {
                    hidePasswordLayout();
                    commit(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        walletPasswordInputLayout.findViewById(R.id.cancel).setOnClickListener(this);
        walletPasswordInputLayout.findViewById(R.id.find_pwd).setOnClickListener(this);
        controlKeyboardLayout(mEditMoney);
        updateVisibility();
    }

    private void controlKeyboardLayout(final View root) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        root.getWindowVisibleDisplayFrame(rect);
                        // Root height minus the bottom of the visible frame is the area covered by
                        // the keyboard; for example 1920 − 1200 = 720.
                        int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                        // Layout passes that do not change the covered height are ignored, so only
                        // keyboard open and close events get through.
                        if (rootInvisibleHeight == InvisibleHeight) {

                            return;
                        }
                        // Above 100 px the keyboard counts as open. At or below that it counts as
                        // closed, and the password overlay is hidden with it, so closing the
                        // keyboard also cancels password entry.
                        if (rootInvisibleHeight > 100) {
                            InvisibleHeight = rootInvisibleHeight;
                        } else {
                            if(walletPasswordInputLayout.getVisibility() == View.VISIBLE)
                                walletPasswordInputLayout.setVisibility(View.GONE);
                            //软键盘隐藏：隐藏面板
                            InvisibleHeight = 0;
                        }
                    }
                });
    }


    private void initListener() {
        mBtnComfirm.setOnClickListener(this);
        mBtnUsageClear.setOnClickListener(this);
        findViewById(R.id.rlly_user_bank).setOnClickListener(this);
        // This watcher keeps the amount to at most four integer digits and two decimals. Each
        // delete edits the Editable again and re-runs the watchers, so the code returns right
        // after a delete and lets the nested pass do the rest.
        mEditMoney.addTextChangedListener(new OnTextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                String temp = s.toString();

                //不能以两个0开头
                if (temp.startsWith("00")) {
                    // A leading "00" loses its first zero, for example "005" becomes "05".
                    s.delete(0, 1);
                } else {
                    // 如果包含小数点
                    int posDot = temp.indexOf(".");
                    if (posDot >= 0) {
                        // 第一位不能输入小数点
                        if (posDot == 0) {
                            // A leading dot is removed rather than allowed to stand as ".5".
                            s.delete(0, 1);
                            return;
                        } else {
                            // 删除多余的小数位
                            if ((temp.length() - posDot - 1) > 2) {
                                // A third decimal is cut, for example "1.234" has posDot 1 and
                                // three decimals, so index 4 is deleted, leaving "1.23".
                                s.delete(posDot + 3, posDot + 4);
                                return;
                            }
                        }
                        // 总长度大于4
                        if (temp.length() > 4) {
                            // 小数点位置大于4
                            if (posDot > 4) {
                                // With more than four digits before the dot, the last character is
                                // removed on each pass. For example "91234.5" becomes "91234."
                                // then "91234", and then the no-dot rule trims it to "9123".
                                s.delete(temp.length() - 1, temp.length());
                                return;
                            }
                        }
                    } else {
                        // 总长度大于4
                        if (temp.length() > 4) {
                            // Without a dot the amount is capped at four digits, for example
                            // "12345" becomes "1234", so the largest whole amount is 9999.
                            s.delete(temp.length() - 1, temp.length());
                            return;
                        }
                    }
                    changedComfirmState();
                }
            }
        });
        // The filter acts before text is inserted, while the watchers above correct the text after
        // it changes.
        mEditMoney.setFilters(new InputFilter[]{inputFilter});
        mEditMoney.addTextChangedListener(new OnTextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                int selectionEnd = mEditMoney.getSelectionEnd();
                // A whitespace or control character (code ≤ space) just before the cursor is
                // deleted, so pasted or typed spaces never stay in the amount.
                if (selectionEnd > 0 && s.charAt(selectionEnd - 1) <= ' ') {
                    s.delete(selectionEnd - 1, selectionEnd);
                }

                // The clear button shows only while the field has non-blank text.
                if (s.toString().trim().length() > 0) {
                    mBtnUsageClear.setVisibility(View.VISIBLE);
                } else {
                    mBtnUsageClear.setVisibility(View.GONE);
                }
                changedComfirmState();
            }
        });
    }


    /**
     * Returning null accepts the typed text unchanged, and "" rejects it.
     */
    InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            CharSequence sequence = null;
            if (!"".equals(source.toString())) {
                // Typing "0" into a field that holds exactly "0" is refused, so "00" cannot form.
                if ("0".equals(source.toString()) && dest.toString().equals("0")) {
                    sequence = "";
                } else {
                    String[] splitArray = dest.toString().split("\\.");
                    if (splitArray.length > 1) {
                        String dotValue = splitArray[1];
                        // Once the field holds a dot, diff is the number of decimals already
                        // present + 1 − 2. For example "1.23" gives diff 1, so one character is
                        // cut and a single typed digit becomes "". This check ignores the cursor
                        // position, so with two decimals present, digits typed before the dot are
                        // also refused.
                        int diff = (dotValue.length() + 1) - DECIMAL_DIGITS;
                        if (diff > 0) {
                            sequence = source.subSequence(start, end - diff);
                        }
                    }
                }
            }
            return sequence;
        }
    };


    void updateVisibility(){
        // Called once from initViews with state 0, and again whenever the 1460 reply or the
        // confirm button changes state.
        switch (state) {
            case 0:
                showRightTextButton();
                mBtnComfirm.setText("确认提现");
                findViewById(R.id.layout).setVisibility(View.VISIBLE);
                findViewById(R.id.class_fee_card).setVisibility(View.GONE);
                break;
            case 1:
                hideRightTextButton();
                mBtnComfirm.setText("查看提现详情");
                findViewById(R.id.layout).setVisibility(View.GONE);
                findViewById(R.id.class_fee_card).setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.bb_2_succeed01);
                message.setText("提交申请成功");
                message.setTextColor(getResources().getColor(R.color.class_fee_clolect));
                // The amount shown is parsed from the field, which still holds what was submitted;
                // the keyboard is closed only in the success layout.
                paid_count.setText(getString(R.string.rmb)+String.format("%.2f",Float.parseFloat(mEditMoney.getText().toString())));
                CommonUtils.hintKb(this, mEditMoney);
                break;
            case 2:
                hideRightTextButton();
                mBtnComfirm.setText("重新申请");
                findViewById(R.id.layout).setVisibility(View.GONE);
                findViewById(R.id.class_fee_card).setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.bb_2_failure01);
                message.setText("提交申请失败");
                message.setTextColor(getResources().getColor(R.color.class_fee_num_cut));
                paid_count.setText(getString(R.string.rmb)+String.format("%.2f",Float.parseFloat(mEditMoney.getText().toString())));
                break;
        }


    }

    void showPasswordLayout(){
        mPasswordInputView.setText("");
        // If the keyboard is open, it is closed first and the overlay is shown 200 ms later.
        // Showing the overlay at once would let the layout listener see the keyboard closing and
        // hide the overlay straight away.
        if(InvisibleHeight > 100) {
            // 先收起金额输入的软键盘，稍后再弹出密码输入
            CommonUtils.hintKb(this, mEditMoney);
            walletPasswordInputLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    walletPasswordInputLayout.setVisibility(View.VISIBLE);
                    mPasswordInputView.requestFocus();
                    CommonUtils.openKb(WalletWithdrawMoneyActivity.this, mPasswordInputView);
                }
            },200);
        } else {
            walletPasswordInputLayout.setVisibility(View.VISIBLE);
            mPasswordInputView.requestFocus();
            CommonUtils.openKb(this, mPasswordInputView);
        }
    }



    void hidePasswordLayout(){
        // INVISIBLE keeps the overlay's space in the layout, while the layout listener uses GONE.
        walletPasswordInputLayout.setVisibility(View.INVISIBLE);
        CommonUtils.hintKb(this, mPasswordInputView);
    }

    private void changedBankInfo() {
        WithdrawMoneyActivity.showBankCard(this, mCard);//添加银行卡前 / 银行卡信息：图标、银行、后四位
    }

    /**
     * Confirm is enabled only when the field holds non-blank text; the card and the balance are
     * not checked here.
     */
    private void changedComfirmState() {
        boolean isRn = true;
        if (StringUtil.isEmpty(mEditMoney.getText().toString())) {
            isRn = false;
        }

        if (StringUtil.isNullOrEmpty(mEditMoney.getText().toString().trim())) {
            isRn = false;
        }

        if (isRn) {
            mBtnComfirm.setEnabled(true);
        } else {
            mBtnComfirm.setEnabled(false);
        }
    }

    private void commit(String password) {
        // The raw password goes straight into the request builder, which hashes it.
        doTReqWalletWithdrawCash(password);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_ADD_BANK:

                // Only a successful pick that carries extras replaces mCard with the "bankcard"
                // parcelable; otherwise the previous card is kept.
                if (RESULT_OK == resultCode && null != data.getExtras()) {
                    Bundle bundle = data.getExtras();
                    mCard = bundle.getParcelable("bankcard");
                    changedBankInfo();
                    changedComfirmState();
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_pwd:
                Intent intent = new Intent(this,VerifyCodeActivity.class);
                // Flag 4 is the same value used by the wrong-password dialog in
                // onHttpApolloResponse, so both paths open the same password-recovery screen.
                intent.putExtra("flag",4);
                startActivity(intent);
                break;
            case R.id.cancel:
                hidePasswordLayout();
                 break;
            case R.id.btn_usage_clear:
                mEditMoney.setText("");
                mBtnUsageClear.setVisibility(View.GONE);
                break;
            case R.id.btn_comfirm:
                switch (state){
                    case 0:
                        // The yuan text becomes cents by multiplying by 100 and rounding, for
                        // example "12.5" gives 1250. The rounding guards against float error such
                        // as 12.34 × 100 = 1233.9999.
                        int amout = Math.round(Float.parseFloat(mEditMoney.getText().toString()) * 100);
                        if (amout>bean){
                            ToastUtil.showMessage(mContext,"提现金额超出钱包余额，请重新输入");
                        }else {
                            showPasswordLayout();
                        }
                       break;
                    // After a success the button opens the details of this withdrawal using the
                    // saved reply, the cents and the timestamp.
                    case 1:
                        Intent intent1 = new Intent(this, WalletOneWithdrawDetailsActivity.class);
                        intent1.putExtra("money",amount);
                        intent1.putExtra("sNumber",respWalletWithdrawCash.sNumber);
                        intent1.putExtra("time",time);
                        startActivity(intent1);
                        break;
                    case 2:
                        // After a refusal the form comes back with the entered amount kept.
                        state=0;
                        updateVisibility();
                        break;
                }

                break;
            case R.id.rlly_user_bank:
                Intent intent1 = new Intent();
                intent1.setClass(this, AddBankInfoActivity.class);
                Bundle bundle = new Bundle();
                intent1.putExtras(bundle);
                // The card chosen there comes back through onActivityResult with
                // REQUEST_CODE_ADD_BANK.
                startActivityForResult(intent1, REQUEST_CODE_ADD_BANK);
                break;
        }
    }

    private void doTReqWalletWithdrawCash(String password){
        // The waiting dialog stays up until a reply, a timeout or a no-network callback arrives,
        // and each of these hides it.
        showProDialog();
        TReqWalletWithdrawCash tReqWalletWithdrawCash=new TReqWalletWithdrawCash(
                getCurrentIdentityId(),
                mPreHelper.getString("Name",""),
                Math.round(Float.parseFloat(mEditMoney.getText().toString())*100),
                StringUtil.getMd5PasPay(password),//支付密码
                mPreHelper.getString("Mobile",""));//手机号
        // Command 1460 is sent with a random request id, and the reply comes back to this activity
        // as the listener.
        THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(1460, tReqWalletWithdrawCash, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
        HttpApolloUtils.sendHttpApolloRequest(WalletWithdrawMoneyActivity.this, "http://api.example:80/bean", httpPackage, this);
    }

    @Override
    public void onHttpApolloResponse( TRespPackage respPackage,  THttpPackage httpPackage) {
        super.onHttpApolloResponse(respPackage, httpPackage);
        // The dialog is hidden for every reply, including the card reply 754.
        hideProDialog();
        switch (respPackage.getNCMDID()){
            case 754:
                if (respPackage.getIResult()==0){
                    // A successful card reply is converted into BankCardInfo and shown; a failed
                    // one leaves mCard as it was.
                    mCard = new BankCardInfo(JceUtils.fromJce(respPackage.getVecData(), TRespAppBankCardGet.class));
                    changedBankInfo();
                }
                break;
            case 1460:
                if (respPackage.getIResult()==0){
                    respWalletWithdrawCash = JceUtils.fromJce(respPackage.getVecData(), TRespWalletWithdrawCash.class);
                    if (1==respWalletWithdrawCash.status){
                        // The success time and the cents are taken here, not from the reply, and
                        // the cents are taken from the field's current text.
                        time = System.currentTimeMillis() / 1000;
                        amount=Math.round(Float.parseFloat(mEditMoney.getText().toString()) * 100);
                        state=1;
                        updateVisibility();
                    }else if (respWalletWithdrawCash.status==0){
                        state=2;
                        updateVisibility();
                    }else if (2==respWalletWithdrawCash.status){
                        // 未绑定银行卡
                        NotiDialog notiDialog = new NotiDialog(this,"提现必须先添加银行卡，请添加银行卡信息");
                        notiDialog.show();
                        notiDialog.setOkButtonText("去添加");
                        notiDialog.setOkButton(getResources().getColor(R.color.notify_content));
                        notiDialog.setPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent1=new Intent(WalletWithdrawMoneyActivity.this, AddBankInfoActivity.class);
                                intent1.putExtra("fromWallet",true);
                                intent1.putExtra("title","绑定银行卡");
                                startActivity(intent1);
                            }
                        }).setNegativeListener(null);
                    }

                }else{
                    // Result 12203 shows the server's message with a button to the same
                    // password-recovery screen as find_pwd; any other error shows the server's
                    // message as a toast.
                    if (12203==respPackage.getIResult()){
                        NotiDialog notiDialog = new NotiDialog(this, respPackage.getSMessage());
                        notiDialog.show();
                        notiDialog.setOkButtonText("忘记密码");
                        notiDialog.setOkButton(getResources().getColor(R.color.notify_content));
                        notiDialog.setPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(WalletWithdrawMoneyActivity.this,VerifyCodeActivity.class);
                                intent.putExtra("flag",4);
                                startActivity(intent);
                            }
                        }).setNegativeListener(null);
                    }else {
                        ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onHttpApolloNetUnavialable( THttpPackage httpPackage) {
        super.onHttpApolloNetUnavialable(httpPackage);
        hideProDialog();
        // The tip is looked up by its code and shown as a toast; state is left unchanged, so the
        // user can try again.
        ToastUtil.showMessage(this, TipsUtils.getTips(this,"1000101"));
    }

    @Override
    public void onHttpApolloTimeout( THttpPackage httpPackage) {
        super.onHttpApolloTimeout(httpPackage);
        hideProDialog();
        ToastUtil.showMessage(this, TipsUtils.getTips(this,"1000102"));
    }

    @Override
    protected void onRightTextButtonClick(Button v) {
        super.onRightTextButtonClick(v);
        Intent intent = new Intent();
        intent.setClass(this, WalletWithdrawDetailsActivity.class);
        startActivity(intent);
    }

    private boolean isTailPoint(Editable s) {
        int end = s.length();
        if (end > 0 && s.charAt(end - 1) == '.') {
            return true;
        }

        return false;
    }
    
    /**
     * A single waiting dialog is created on first use and reused after that; the isShowing check
     * stops a second show call from stacking.
     */
    private void showProDialog() {
        if (mDialog == null) {
            mDialog = new WaitingDialog(this, R.style.cancel_dialog_style, getResources().getString(R.string.request_submit));
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void hideProDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is closed on every exit path, because both back handlers end by calling
        // finish.
        CommonUtils.closeKB(this);
    }
}
