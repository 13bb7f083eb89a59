/*
 * Turns dialog events into actions. A close with a remark asks for confirmation through
 * DialogActionListener, and a close without one resets the dialog. A submit locks the dialog, maps
 * the row index to the server option value and sends it in one of two ways. If the session manager
 * holds a stored message for the session, it calls submitEvaluation with SubmitResultCallback.
 * Otherwise it sends a custom notification whose result reaches SubmitErrorCallback through
 * EvaluationNotificationCallback.
 */
package com.qiyukf.unicorn.activity.evaluation;

import com.qiyukf.nim.uikit.UiKitContext;
import com.qiyukf.nim.uikit.common.ui.dialog.ConfirmDialogHelper;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornCore;
import com.qiyukf.unicorn.prefs.UnicornPreferences;
import com.qiyukf.unicorn.protocol.attach.EvaluationAttachment;
import com.qiyukf.unicorn.protocol.attach.model.EvaluationOption;
import com.qiyukf.unicorn.session.EvaluationNotificationCallback;
import com.qiyukf.unicorn.session.SessionManager;

import java.util.List;

final class StarEvaluationListener implements EvaluationDialog.EvaluationListener {

    final EvaluationStar star;

    StarEvaluationListener(EvaluationStar star) {
        this.star = star;
    }

    @Override
    public void onClose(int type) {
        // Type 1 means a remark was typed, so discarding it needs a confirmation; the dialog is
        // already cancelled by then and is only shown again on the negative answer.
        if (type == 1) {
            ConfirmDialogHelper.showConfirmDialog(star.context,
                    star.context.getString(R.string.ysf_evaluation_dialog_message),
                    "是",
                    "否",
                    new DialogActionListener(this));
        } else {
            // 未填写评论时，关闭弹窗后直接清空评分和评论
            star.evaluationDialog.reset();
        }
    }

    @Override
    public void onSubmit(int level, String remark) {
        // Submit is disabled and the label switched before sending, so a second tap cannot start
        // another request; the callbacks undo this.
        star.evaluationDialog.setSubmitEnabled(false);
        star.evaluationDialog.setSubmitting(true);
        star.submitting = true;
        // 点击评价提交
        int evaluationLevel = UnicornCore.getSessionManager().getEvaluationMode();
        int optIdx = 0;
        // When the option list is null nothing is sent, and the dialog stays disabled in its
        // submitting state.
        if (UnicornCore.getSessionManager().getEvaluationOptions() != null) {
            List<EvaluationOption> optionPanel = UnicornCore.getSessionManager().getEvaluationOptions();
            // 评价等级选项顺序与panel中顺序对应
            if (evaluationLevel == 2) {
                // Mode 2 shows only rows 1 and 3, so level 1 takes options[0] and any other level
                // takes options[1]; for example, level 3 sends options[1].value.
                optIdx = optionPanel.get(level != 1 ? 1 : 0).value;
            } else if (evaluationLevel == 3) {
                // Mode 3 shows rows 1 to 3, so subtracting 1 maps them to options 0 to 2; for
                // example, the common row (2) sends options[1].value.
                optIdx = optionPanel.get(level - 1).value;
            } else if (evaluationLevel == 5) {
                // In mode 5 the row index equals the option index; with any other mode optIdx
                // stays 0.
                optIdx = optionPanel.get(level).value;
            }
            SessionManager mgr = UnicornCore.getSessionManager();
            String sessionId = star.sessionId;
            // A message stored for the session routes the submission through the session manager
            // instead of a notification.
            if (mgr.evaluationMessages.containsKey(sessionId)) {
                IMMessage robotMessage = mgr.evaluationMessages.get(sessionId);
                UnicornCore.getSessionManager().submitEvaluation(star.sessionId, optIdx, remark, robotMessage,
                        new SubmitResultCallback(this));
            } else {
                // 通过自定义通知提交评价，并生成本地评价消息
                SubmitErrorCallback callback = new SubmitErrorCallback(this);
                // The attachment carries score, config, remark and platform, and is used both as
                // the notification content and as the local message.
                EvaluationAttachment attachment = new EvaluationAttachment();
                attachment.score = optIdx;
                attachment.config = mgr.getEvaluationConfig();
                attachment.remark = remark;
                attachment.platform = "android";
                attachment.serverSessionId = UnicornPreferences.getServerSessionId(sessionId);
                CustomNotification notification = new CustomNotification();
                notification.setContent(attachment.toJson(true));
                notification.setFromAccount(UiKitContext.account);
                notification.setSessionId(sessionId);
                notification.setSessionType(SessionTypeEnum.Ysf);
                IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.Ysf, attachment);
                // The local message is marked successful up front and handed to the notification
                // callback along with the session manager.
                message.setStatus(MsgStatusEnum.success);
                NIMClient.getService(MsgService.class).sendCustomNotification(notification)
                        .setCallback(new EvaluationNotificationCallback(mgr, sessionId, message, callback));
            }
        }
    }

}
