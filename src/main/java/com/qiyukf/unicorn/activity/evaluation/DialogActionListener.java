/*
 * Answers the confirmation shown when the evaluation dialog closes with a remark typed: onPositive
 * clears the dialog's choice, its remark and the star's submitting flag, while onNegative shows
 * the same dialog again with its remark kept.
 */
package com.qiyukf.unicorn.activity.evaluation;

import com.qiyukf.nim.uikit.common.ui.dialog.ConfirmDialogHelper;

final class DialogActionListener implements ConfirmDialogHelper.OnDialogActionListener {

    private final StarEvaluationListener listener;

    DialogActionListener(StarEvaluationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPositive() {
        if (listener.star.evaluationDialog != null) {
            listener.star.evaluationDialog.reset();
        }
        listener.star.submitting = false;
    }

    @Override
    public void onNegative() {
        if (listener.star.evaluationDialog != null) {
            listener.star.evaluationDialog.show();
        }
    }

}
