/*
 * Shows a full-width dialog at the bottom of the screen where the user picks one of up to five
 * satisfaction rows, types an optional remark and submits. The evaluation mode (2, 3 or 5) comes
 * from the attachment passed in, or else from the session manager. It decides which rows are
 * visible and which option names replace the row labels. Taps set selectedLevel (0 for much
 * satisfied through 4 for much dissatisfied) and are forwarded to the public EvaluationListener as
 * onClose or onSubmit. The caller drives the rest: setSubmitting and setSubmitEnabled while a
 * request runs, and reset after it or on close.
 */
package com.qiyukf.unicorn.activity.evaluation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornCore;
import com.qiyukf.unicorn.protocol.attach.EvaluationAttachment;
import com.qiyukf.unicorn.protocol.attach.model.EvaluationOption;

import java.util.List;

public final class EvaluationDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept for the input-method service lookup in hideKeyboard.
     */
    private Context context;
    private ImageView closeIcon;
    private LinearLayout muchSatisfiedLayout;
    private LinearLayout satisfiedLayout;
    private LinearLayout commonLayout;
    private LinearLayout dissatisfiedLayout;
    private LinearLayout muchDissatisfiedLayout;
    private TextView muchSatisfiedText;
    private TextView satisfiedText;
    private TextView commonText;
    private TextView dissatisfiedText;
    private TextView muchDissatisfiedText;
    private ImageView muchSatisfiedIcon;
    private ImageView satisfiedIcon;
    private ImageView commonIcon;
    private ImageView dissatisfiedIcon;
    private ImageView muchDissatisfiedIcon;
    private EditText remarkEdit;
    private Button submitButton;
    private String sessionId;
    /**
     * Chosen row index, 0 to 4 in the same order as setSelectedLevel, or 5 after reset to mean no
     * choice; the submit branch ignores taps while it is 5.
     */
    private int selectedLevel;
    /**
     * Assigned directly by the caller after construction; the close branch calls it without a null
     * check, so it must be set before the dialog is shown.
     */
    public EvaluationListener listener;

    /**
     * Only the three-argument constructor sets this; when present, its config supplies the mode
     * and option names in place of the session manager.
     */
    private EvaluationAttachment evaluationInfo;

    public EvaluationDialog(Context context, String sessionId) {
        super(context, R.style.ysf_dialog_default_style);

        this.context = context;
        this.sessionId = sessionId;

        initViews();
    }

    public EvaluationDialog(Context context, String sessionId, EvaluationAttachment evaluationInfo) {
        super(context, R.style.ysf_dialog_default_style);

        this.context = context;
        this.sessionId = sessionId;
        this.evaluationInfo = evaluationInfo;

        initViews();
    }

    /**
     * Inflates the layout, binds the views and click handlers, then fits rows and labels to the
     * mode; it reads evaluationInfo, so each constructor calls it only after that field is
     * assigned.
     */
    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.ysf_evaluation_dialog, null);

        muchSatisfiedLayout = rootView.findViewById(R.id.ysf_evaluation_dialog_ll_much_satisfied);
        satisfiedLayout = rootView.findViewById(R.id.ysf_evaluation_dialog_ll_satisfied);
        commonLayout = rootView.findViewById(R.id.ysf_evaluation_dialog_ll_common);
        dissatisfiedLayout = rootView.findViewById(R.id.ysf_evaluation_dialog_ll_dissatisfied);
        muchDissatisfiedLayout = rootView.findViewById(R.id.ysf_evaluation_dialog_ll_much_dissatisfied);

        muchSatisfiedText = rootView.findViewById(R.id.ysf_evaluation_dialog_tv_much_satisfied);
        satisfiedText = rootView.findViewById(R.id.ysf_evaluation_dialog_tv_satisfied);
        commonText = rootView.findViewById(R.id.ysf_evaluation_dialog_tv_common);
        dissatisfiedText = rootView.findViewById(R.id.ysf_evaluation_dialog_tv_dissatisfied);
        muchDissatisfiedText = rootView.findViewById(R.id.ysf_evaluation_dialog_tv_much_dissatisfied);

        muchSatisfiedIcon = rootView.findViewById(R.id.ysf_evaluation_dialog_iv_much_satisfied);
        satisfiedIcon = rootView.findViewById(R.id.ysf_evaluation_dialog_iv_satisfied);
        commonIcon = rootView.findViewById(R.id.ysf_evaluation_dialog_iv_common);
        dissatisfiedIcon = rootView.findViewById(R.id.ysf_evaluation_dialog_iv_dissatisfied);
        muchDissatisfiedIcon = rootView.findViewById(R.id.ysf_evaluation_dialog_iv_much_dissatisfied);

        closeIcon = rootView.findViewById(R.id.ysf_evaluation_dialog_close);
        remarkEdit = rootView.findViewById(R.id.ysf_evaluation_dialog_et_remark);
        submitButton = rootView.findViewById(R.id.ysf_btn_submit);

        muchSatisfiedLayout.setOnClickListener(this);
        satisfiedLayout.setOnClickListener(this);
        commonLayout.setOnClickListener(this);
        dissatisfiedLayout.setOnClickListener(this);
        muchDissatisfiedLayout.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // A config carried by the attachment takes priority over the session manager's current
        // mode.
        int evaluationLevel;
        if (evaluationInfo != null) {
            evaluationLevel = evaluationInfo.config.mode;
        } else {
            evaluationLevel = UnicornCore.getSessionManager().getEvaluationMode();
        }

        // Mode 5 shows all five rows, and mode 3 hides the two outer rows; mode 2 also hides the
        // common row, leaving only satisfied and dissatisfied. Any other value looks the same as
        // mode 3.
        muchSatisfiedLayout.setVisibility(evaluationLevel == 5 ? View.VISIBLE : View.GONE);
        satisfiedLayout.setVisibility(View.VISIBLE);
        commonLayout.setVisibility(evaluationLevel == 2 ? View.GONE : View.VISIBLE);
        dissatisfiedLayout.setVisibility(View.VISIBLE);
        muchDissatisfiedLayout.setVisibility(evaluationLevel == 5 ? View.VISIBLE : View.GONE);

        List<EvaluationOption> optionPanel;
        if (evaluationInfo != null) {
            optionPanel = evaluationInfo.config.options;
        } else {
            optionPanel = UnicornCore.getSessionManager().getEvaluationOptions();
        }
        // Names are copied only when the list size equals the mode; for example, mode 3 with
        // options [A, B, C] labels satisfied A, common B and dissatisfied C. With a null list or a
        // size mismatch, such as mode 2 with three options, the labels from the layout stay.
        switch (evaluationLevel) {
            case 2:
                if (optionPanel != null && optionPanel.size() == 2) {
                    satisfiedText.setText(optionPanel.get(0).name);
                    dissatisfiedText.setText(optionPanel.get(1).name);
                }
                break;

            case 3:
                if (optionPanel != null && optionPanel.size() == 3) {
                    satisfiedText.setText(optionPanel.get(0).name);
                    commonText.setText(optionPanel.get(1).name);
                    dissatisfiedText.setText(optionPanel.get(2).name);
                }
                break;

            case 5:
                if (optionPanel != null && optionPanel.size() == 5) {
                    muchSatisfiedText.setText(optionPanel.get(0).name);
                    satisfiedText.setText(optionPanel.get(1).name);
                    commonText.setText(optionPanel.get(2).name);
                    dissatisfiedText.setText(optionPanel.get(3).name);
                    muchDissatisfiedText.setText(optionPanel.get(4).name);
                }
                break;

            default:
                break;
        }

        // Content is set once the labels are filled; the window is sized later in onCreate.
        setContentView(rootView);
    }

    // 0-4 对应各评价等级，5 表示未选择
    private void setSelectedLevel(int level) {
        muchSatisfiedText.setSelected(level == 0);
        satisfiedText.setSelected(level == 1);
        commonText.setSelected(level == 2);
        dissatisfiedText.setSelected(level == 3);
        muchDissatisfiedText.setSelected(level == 4);

        // This only ever enables the button; reset disables it itself after passing 5 here.
        if (level != 5) {
            submitButton.setEnabled(true);
        }
    }

    /**
     * Returns the dialog to its idle state: no row selected, empty remark, submit disabled and its
     * label back to the idle text.
     */
    public void reset() {
        setSelectedLevel(5);
        selectedLevel = 5;
        remarkEdit.setText("");
        submitButton.setEnabled(false);
        setSubmitting(false);
    }

    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    /**
     * clearAnimation first stops a bounce still running on the icon, so repeated taps restart it.
     */
    private static void playBounceAnimation(View targetView) {
        targetView.clearAnimation();

        // Both scales pivot at 0.5 of the view's own size, so the icon grows and shrinks around
        // its centre.
        ScaleAnimation scaleAnimation1 =
                new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation1.setDuration(250);
        scaleAnimation1.setFillAfter(true);

        ScaleAnimation scaleAnimation2 =
                new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setDuration(250);
        scaleAnimation2.setFillAfter(true);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation1);
        animationSet.addAnimation(scaleAnimation2);
        targetView.startAnimation(animationSet);
    }

    private void hideKeyboard() {
        // The keyboard is hidden only when a view holds focus, since its window token is needed
        // for the call.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Changes only the button text; the enabled state is handled separately by setSubmitEnabled.
     */
    public void setSubmitting(boolean state) {
        submitButton.setText(state ? "提交中..." : "提交");
    }

    @Override
    public void onClick(View v) {
        if (v == muchSatisfiedLayout) {
            setSelectedLevel(0);
            playBounceAnimation(muchSatisfiedIcon);
            selectedLevel = 0;
        } else if (v == satisfiedLayout) {
            setSelectedLevel(1);
            playBounceAnimation(satisfiedIcon);
            selectedLevel = 1;
        } else if (v == commonLayout) {
            setSelectedLevel(2);
            playBounceAnimation(commonIcon);
            selectedLevel = 2;
        } else if (v == dissatisfiedLayout) {
            setSelectedLevel(3);
            playBounceAnimation(dissatisfiedIcon);
            selectedLevel = 3;
        } else if (v == muchDissatisfiedLayout) {
            setSelectedLevel(4);
            playBounceAnimation(muchDissatisfiedIcon);
            selectedLevel = 4;
        } else if (v == closeIcon) {
            // The keyboard is hidden before cancel, while the focused view still belongs to a
            // showing window.
            hideKeyboard();
            cancel();
            // The remark is tested untrimmed, so a remark of only spaces still reports type 1 and
            // leads to a confirmation.
            if (!TextUtils.isEmpty(remarkEdit.getText().toString())) {
                listener.onClose(1);
            } else {
                listener.onClose(0);
            }
        } else if (v == submitButton) {
            hideKeyboard();
            // Submitting with no choice or no listener does nothing; the remark is trimmed, so "
            // ok " is passed as "ok".
            if (listener != null && selectedLevel != 5) {
                String remark = remarkEdit.getText().toString().trim();
                listener.onSubmit(selectedLevel, remark);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        getWindow().setAttributes(params);

        // The window is made as wide as the display, as tall as its content, and anchored to the
        // bottom edge.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = display.getWidth();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * onClose gets 1 when a remark was typed and 0 otherwise; onSubmit gets the row index 0 to 4
     * and the trimmed remark.
     */
    public interface EvaluationListener {
        void onClose(int type);

        void onSubmit(int level, String remark);
    }
}
