/*
 * Handles a tap on the star view. An evaluated star (state 2) only shows a toast, and an
 * unsupported one does nothing. An active star (state 1) stops its shake and opens a fresh
 * EvaluationDialog wired to a new StarEvaluationListener.
 */
package com.qiyukf.unicorn.activity.evaluation;

import android.view.View;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.util.ToastUtil;

final class StarClickListener implements View.OnClickListener {

    private final EvaluationStar star;

    StarClickListener(EvaluationStar star) {
        this.star = star;
    }

    @Override
    public void onClick(View v) {
        if (star.state == 2) {
            ToastUtil.show(R.string.ysf_evaluation_complete_tips);
        } else if (star.state == 1) {
            star.starImage.clearAnimation();
            // Each tap builds a new dialog and replaces star.evaluationDialog, which the listeners
            // and callbacks read later.
            star.evaluationDialog = new EvaluationDialog(star.context, star.sessionId);
            star.evaluationDialog.setCanceledOnTouchOutside(false);
            star.evaluationDialog.listener = new StarEvaluationListener(star);
            star.evaluationDialog.show();
        }
    }

}
