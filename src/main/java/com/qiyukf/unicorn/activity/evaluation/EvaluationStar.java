/*
 * Drives the star icon and label that open the evaluation dialog for one session. refresh derives
 * state from evaluable and a per-session "evaluated" preference, and redraws only when the state
 * changes. StarClickListener reads state and opens the dialog. The package-private fields
 * (context, state, starImage, evaluationDialog, submitting) are shared with StarClickListener and
 * the listener and callback classes, which keep the dialog and the submitting flag up to date.
 */
package com.qiyukf.unicorn.activity.evaluation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.prefs.UnicornPreferences;

public final class EvaluationStar {

    public String sessionId;
    Context context;
    /**
     * Starts as unsupported, so a first refresh that still finds evaluable false leaves the
     * layout's own image and text untouched.
     */
    int state = STATE_UNSUPPORTED;

    public boolean evaluable = false;
    private View itemView;

    ImageView starImage;
    private TextView starText;
    EvaluationDialog evaluationDialog;
    /**
     * Set when a submit starts, and cleared on success or when the user discards the evaluation; a
     * failure only shows its toast while this is true.
     */
    boolean submitting = false;

    public EvaluationStar(Context context, View itemView, String sessionId) {
        this.itemView = itemView;
        this.sessionId = sessionId;
        this.context = context;
        starImage = this.itemView.findViewById(R.id.ysf_evaluation_star);
        starText = this.itemView.findViewById(R.id.ysf_evaluation_text);
        this.itemView.setOnClickListener(new StarClickListener(this));
    }

    public void refresh() {
        boolean evaluated = UnicornPreferences.getBoolean("YSF_SESSION_EVALUATED" + "/" + sessionId, false);

        int oldState = state;
        // Evaluated requires evaluable, so a session that becomes unevaluable shows unsupported
        // even if the preference says it was evaluated.
        if (evaluable && evaluated) {
            state = STATE_EVALUATED;
        } else if (evaluable) {
            state = STATE_ACTIVE;
        } else {
            state = STATE_UNSUPPORTED;
            starImage.clearAnimation();
        }

        if (oldState != state) {
            // The state value doubles as the drawable level, so the icon image follows the three
            // state constants.
            starImage.setImageLevel(state);
            starText.setEnabled(state != STATE_UNSUPPORTED);
            starText.setText(state == STATE_EVALUATED ? R.string.ysf_evaluation_complete : R.string.ysf_evaluation);
        }

        // 评价状态为 4 时播放晃动动画
        boolean enableShakeAnim = UnicornPreferences.getEvaluationState(sessionId) == 4;
        if (evaluable && enableShakeAnim) {
            startShakeAnimation();
        }
    }

    public void startShakeAnimation() {
        // The shake runs only for an active star whose dialog is not on screen. Writing -1
        // consumes the trigger value 4, so one trigger shakes once.
        if (state == STATE_ACTIVE && (evaluationDialog == null || !evaluationDialog.isShowing())) {
            UnicornPreferences.setEvaluationState(sessionId, -1);
            // Rotates up to -8 degrees around the centre with three back-and-forth cycles per 400
            // ms run, starting 800 ms late; repeatCount 4 gives five runs.
            RotateAnimation shakeAnim = new RotateAnimation(0, -8, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            shakeAnim.setInterpolator(new CycleInterpolator(3));
            shakeAnim.setDuration(400);
            shakeAnim.setStartOffset(800);
            shakeAnim.setRepeatCount(4);
            starImage.startAnimation(shakeAnim);
        }
    }

    /**
     * StarClickListener compares state with the literals 1 and 2, so these values must stay in
     * step with it.
     */
    private static final int STATE_UNSUPPORTED = 0;
    private static final int STATE_ACTIVE = 1;
    private static final int STATE_EVALUATED = 2;

}
