/*
 * Receives the outcome of submitEvaluation for sessions with a stored message. Code 200 counts as
 * success: it resets and closes the dialog and clears the submitting flag. Any other code
 * re-enables submit and restores the label. It shows a network-error toast only while
 * star.submitting is still true.
 */
package com.qiyukf.unicorn.activity.evaluation;

import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.util.ToastUtil;

final class SubmitResultCallback extends RequestCallbackWrapper {

    private final StarEvaluationListener listener;

    SubmitResultCallback(StarEvaluationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(int code, Object result, Throwable exception) {
        if (code == 200) {
            listener.star.evaluationDialog.reset();
            listener.star.evaluationDialog.cancel();
            listener.star.submitting = false;
        } else {
            listener.star.evaluationDialog.setSubmitEnabled(true);
            listener.star.evaluationDialog.setSubmitting(false);
            // DialogActionListener.onPositive clears submitting, so a failure that arrives after
            // the user discarded the evaluation shows no toast.
            if (listener.star.submitting) {
                ToastUtil.show(listener.star.context.getString(R.string.ysf_evaluation_submit_net_error_text));
            }
        }
    }

}
