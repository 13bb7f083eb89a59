/*
 * An EditText limited to six numeric characters whose drawing is replaced entirely: onDraw paints
 * a white box split into six cells and a dot in each of the first textLength cells. The dot count
 * comes from setTextLength, not from the typed text, so the caller keeps it in step with the
 * input.
 */
package cn.dorrarel.xxt2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 支付密码（六位）输入框：画六个格子，已输入的位数（setTextLength）画成圆点。
 */
public class PasswordInputView extends EditText {

	private static final int PASSWORD_LENGTH = 6;

	private int textLength;
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PasswordInputView(Context context) {
		this(context, null);
	}

	public PasswordInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The length filter stops input at six characters.
		setFilters(new InputFilter[] { new InputFilter.LengthFilter(PASSWORD_LENGTH) });
		setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		setCursorVisible(false);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2);
		borderPaint.setColor(Color.parseColor("#cccccc"));
		dotPaint.setStyle(Paint.Style.FILL);
		dotPaint.setColor(Color.parseColor("#333333"));
	}

	/** 已输入的位数 */
	public void setTextLength(int textLength) {
		// Only stores the count; the dots change on the next draw.
		this.textLength = textLength;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// super.onDraw isn't called, so the typed digits never appear.
		int width = getWidth();
		int height = getHeight();
		canvas.drawColor(Color.WHITE);
		float cell = width / (float) PASSWORD_LENGTH;
		// Inset by 1 so the 2-pixel stroke stays inside the view.
		canvas.drawRect(1, 1, width - 1, height - 1, borderPaint);
		for (int i = 1; i < PASSWORD_LENGTH; i++) {
			canvas.drawLine(cell * i, 0, cell * i, height, borderPaint);
		}
		// Example: 600x90 gives cells 100 wide and radius 15, with dots centred at 50, 150 and so
		// on.
		float radius = Math.min(cell, height) / 6f;
		// Capped at six; a zero or negative count draws no dots.
		for (int i = 0; i < textLength && i < PASSWORD_LENGTH; i++) {
			canvas.drawCircle(cell * i + cell / 2, height / 2f, radius, dotPaint);
		}
	}
}
