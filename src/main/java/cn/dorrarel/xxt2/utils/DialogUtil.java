/*
 * Builds NotiDialog popups through LoginDialog for error notices, a success notice and two-button
 * choices. The overloads that take resource IDs resolve them with getString and then delegate to
 * the String versions. One-button dialogs come from showDialog_onebtn and get their click handler
 * through setKnowListener. Two-button dialogs come from showDialog and use setPositiveListener and
 * setNegativeListener. Several handlers cast the passed Context to Activity and finish it, so
 * those helpers need an Activity as context.
 */
package cn.dorrarel.xxt2.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.login.LoginDialog;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.widget.NotiDialog;

/**
 * 提示工具类，用提示显示报错
 *
 */
public class DialogUtil {

    /**
     * 错误提示
     *
     * @param context
     * @param hint
     * @return
     */
    public static NotiDialog errorConfirm(final Context context, String hint) {
        // Uses the R.string.captcha_password text as the title, so every error shown through this
        // overload has the same title as errorConfirm(context, int).
        return errorConfirm(context, getString(context, R.string.captcha_password), hint);
    }

    /**
     * @param context
     * @param title
     * @param hint
     * @return
     */
    public static NotiDialog errorConfirm(final Context context, String title, String hint) {

        // The button label is R.string.i_know, and the listener is attached to the returned dialog
        // after LoginDialog has built it.
        NotiDialog notiDialog = new LoginDialog(context).showDialog_onebtn(title, hint,
                getString(context, R.string.i_know));
        notiDialog.setKnowListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The click only calls CommonUtils.hintKb with the context. Unlike updateSuccess,
                // it does not finish the Activity.
                CommonUtils.hintKb(context);

            }
        });

        return notiDialog;
    }

    /**
     * 错误提示
     *
     * @param context
     * @param resId
     * @return
     */
    public static NotiDialog errorConfirm(final Context context, int resId) {
        // Passes R.string.captcha_password as a resource ID, so the three-int overload resolves
        // both title and hint before delegating.
        return errorConfirm(context, R.string.captcha_password, resId);
    }

    /**
     * @param context
     * @param resId
     * @return
     */
    public static NotiDialog errorFamily(final Context context, int resId) {
        // Takes the same path as errorConfirm(context, resId), but with R.string.comm_notice as
        // the title.
        return errorConfirm(context, R.string.comm_notice, resId);
    }

    /**
     * 公共提示
     *
     * @param context
     * @param resId
     * @return
     */
    public static NotiDialog errorPublic(final Context context, int resId) {

        // Builds the dialog directly rather than through errorConfirm, so it gets R.string.close
        // as the button label and no hintKb call.
        NotiDialog notiDialog = new LoginDialog(context).showDialog_onebtn(getString(context, R.string.comm_notice),
                getString(context, resId), getString(context, R.string.close));
        // The listener body is empty, so a click adds no action of its own here.
        notiDialog.setKnowListener(new OnClickListener() {
                                       @Override
                                       public void onClick(View v) {

                                       }
                                   }
        );

        return notiDialog;
    }

    /**
     * @param context
     * @param title_resId
     * @param hint_resId
     * @return
     */
    public static NotiDialog errorConfirm(final Context context, int title_resId, int hint_resId) {
        // Both IDs are turned into strings first, so an ID with no string resource makes getString
        // throw before any dialog is built.
        return errorConfirm(context, getString(context, title_resId), getString(context, hint_resId));
    }

    /**
     * @param context
     * @param title
     * @param hint
     * @return
     * @discription 修改密码之后提示对话框
     */
    public static NotiDialog updateSuccess(final Context context, String title, String hint) {
        NotiDialog dialogNot = new LoginDialog(context).showDialog_onebtn(title, hint,
                getString(context, R.string.comm_comfirm));
        dialogNot.setKnowListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires context to be an Activity. The cast runs only on click, so a
                // non-Activity context fails when the button is pressed, after hintKb has already
                // run.
                CommonUtils.hintKb(context, v);
                ((Activity) context).finish();
            }
        });
        return dialogNot;
    }

    /**
     * @param context
     * @param title_resId
     * @param hint_resId
     * @return
     */
    public static NotiDialog updateSuccess(final Context context, int title_resId, int hint_resId) {
        return updateSuccess(context, getString(context, title_resId), getString(context, hint_resId));
    }

    /**
     * Resolves a string resource through the context's Resources and is shared by every int
     * overload here.
     */
    private static String getString(final Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * @param context
     * @param title
     * @param hint
     * @param negStr  取消按钮（在左）
     * @param posStr  确定按钮（在右）
     * @discription 消息提示框
     */
    public static NotiDialog showSelectDialog(final Context context, String title, String hint, String negStr,
                                              String posStr) {
        NotiDialog dialogNot = new LoginDialog(context).showDialog(title, hint, negStr, posStr);
        // The right-hand confirm button calls hintKb and then finishes the Activity, which must be
        // the passed context. The left-hand button is given null, so only the positive side
        // carries behavior set here.
        dialogNot.setPositiveListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonUtils.hintKb(context, v);
                ((Activity) context).finish();
            }
        }).setNegativeListener(null);
        return dialogNot;
    }

    /**
     * 意见反馈
     *
     * @param context
     * @param title
     * @param hint
     * @param negStr
     * @param posStr
     * @param onOKClick
     * @return
     */
    public static NotiDialog showFeedbackDialog(final Context context, String title, String hint, String negStr,
                                                String posStr, OnClickListener onOKClick) {
        NotiDialog dialogNot = new LoginDialog(context).showDialog(title, hint, negStr, posStr);
        // The caller supplies the positive action, so unlike showSelectDialog nothing here
        // finishes the Activity or calls hintKb.
        dialogNot.setPositiveListener(onOKClick).setNegativeListener(null);
        return dialogNot;
    }

    /**
     * 资源引用工具方法
     *
     * @param context
     * @param title_ResId
     * @param hint_ResId
     * @param neg_ResId
     * @param pos_ResId
     * @return
     */
    public static NotiDialog showSelectDialog(final Context context, int title_ResId, int hint_ResId,
                                              int neg_ResId, int pos_ResId) {
        // Resolves all four IDs and delegates, so the positive button still finishes the Activity.
        return showSelectDialog(context, getString(context, title_ResId), getString(context, hint_ResId),
                getString(context, neg_ResId), getString(context, pos_ResId));
    }

}
