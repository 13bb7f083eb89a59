/*
 * Shows a red-envelope popup. onCreate inflates the layout, wires the close button, textView4 and
 * imageView2, and starts the rotate animation on relativeLayout2. A tap on imageView2 locks the
 * dialog: doing is set, and cancel and close are disabled. The same tap starts a repeating
 * two-half flip of imageView2 and forwards the click to the constructor's listener. The caller
 * then reports the outcome through success(money) or fail(), which unlock the dialog, hide
 * layout_container and fill relativeLayout1 with one of three randomly picked texts; both use
 * views found in onCreate, so they must run after the dialog is created.
 */
package cn.dorrarel.xxt2.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;

import com.qt.Apollo.TRespNoticeRedPackageActivityInfo;

public class RedPackageDialog extends Dialog implements View.OnClickListener {
	public RedPackageDialog(Context context,
			android.view.View.OnClickListener onClickListener) {
		super(context, R.style.NotiDialog);
		this.context = context;
		this.onClickListener = onClickListener;
	}

	/**
	 * True from a tap on imageView2 until success or fail clears it, so repeated taps do not
	 * forward the click again.
	 */
	private boolean doing = false;
	private ImageView imageView1;
	private ImageView imageView2;
	private TextView textView1;
	private TextView textView2;
	private TextView textView3;
	private TextView textView4;
	private Context context;
	private View.OnClickListener onClickListener;
	/**
	 * Optional texts; when set and non-empty they replace the built-in result sentences.
	 */
	private TRespNoticeRedPackageActivityInfo redPackageActivityInfo;
	/**
	 * When non-null, replaces the randomly chosen result drawable in both success and fail.
	 */
	private Bitmap pic;
	/**
	 * Read only in onCreate, so it must be set before the dialog is first shown.
	 */
	private Bitmap logo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.red_package);
		imageView1 = (ImageView) findViewById(R.id.imageView1);
		imageView2 = (ImageView) findViewById(R.id.imageView2);
		textView1 = (TextView) findViewById(R.id.textView1);
		textView2 = (TextView) findViewById(R.id.textView2);
		textView3 = (TextView) findViewById(R.id.textView3);
		textView4 = (TextView) findViewById(R.id.textView4);
		textView4.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		findViewById(R.id.close).setOnClickListener(this);
		textView4.setOnClickListener(this);
		imageView2.setOnClickListener(this);
		if (logo != null) {
			imageView2.setImageBitmap(logo);
		}
		// Outside taps never close the dialog; only the close button or, while cancelable, the
		// back key can.
		setCanceledOnTouchOutside(false);
		Animation operatingAnim = AnimationUtils.loadAnimation(context,
				R.anim.rotate);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		findViewById(R.id.relativeLayout2).startAnimation(operatingAnim);
	}

	public void success(int money) {
		// A zero amount is shown as a failure.
		if (money == 0) {
			fail();
		} else {
			doing = false;
			setCancelable(true);
			findViewById(R.id.close).setEnabled(true);
			// money is in hundredths: 1234 becomes 12.34f and then "12.34", which fills textView3
			// and the highlighted part of the sentence.
			float f = ((float) money) / 100;
			String string = String.format("%.2f", f);
			ForegroundColorSpan span = new ForegroundColorSpan(context
					.getResources().getColor(R.color.class_fee_num_cut));
			findViewById(R.id.layout_container).setVisibility(View.GONE);
			findViewById(R.id.relativeLayout1).setVisibility(View.VISIBLE);
			// Only the success path makes relativeLayout2 visible.
			findViewById(R.id.relativeLayout2).setVisibility(View.VISIBLE);
			// d lies in [0,1): below 0.33 picks the first variant, below 0.66 the second,
			// otherwise the third, so each comes up about a third of the time.
			double d = Math.random();
			if (d < 0.33) {
				imageView1
						.setImageResource(R.drawable.ic_notice_window_red_success01);
				if (pic != null) {
					imageView1.setImageBitmap(pic);
				}
				textView1.setText("红包到手!");
				SpannableString spanString = new SpannableString(
						"哎呀妈呀，这手气可以买彩票了，" + string + "元班费红包到手");
				// The span covers only the amount: the prefix is 15 characters, so with "12.34" it
				// colours characters 15 to 20.
				spanString.setSpan(span, "哎呀妈呀，这手气可以买彩票了，".length(),
						"哎呀妈呀，这手气可以买彩票了，".length() + string.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// A non-empty supplied text wins and is shown without the highlighted amount.
				if (redPackageActivityInfo != null
						&& !TextUtils.isEmpty(redPackageActivityInfo
								.getSccuesscontext())) {
					textView2.setText(redPackageActivityInfo.getSccuesscontext());
				} else {
					textView2.setText(spanString);
				}
			} else if (d < 0.66) {
				imageView1
						.setImageResource(R.drawable.ic_notice_window_red_success02);
				if (pic != null) {
					imageView1.setImageBitmap(pic);
				}
				textView1.setText("班费又涨了!");
				SpannableString spanString = new SpannableString("积少成多，集腋成裘，有了这"
						+ string + "元，班级梦想又进了一步!");
				spanString.setSpan(span, "积少成多，集腋成裘，有了这".length(),
						"积少成多，集腋成裘，有了这".length() + string.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				if (redPackageActivityInfo != null
						&& !TextUtils.isEmpty(redPackageActivityInfo
								.getSccuesscontext())) {
					textView2.setText(redPackageActivityInfo.getSccuesscontext());
				} else {
					textView2.setText(spanString);
				}
			} else {
				imageView1
						.setImageResource(R.drawable.ic_notice_window_red_success03);
				if (pic != null) {
					imageView1.setImageBitmap(pic);
				}
				textView1.setText("又抢到了!");
				SpannableString spanString = new SpannableString(
						"数风流人物，还看阁下，又为班级抢到了" + string + "元班费红包!");
				spanString.setSpan(span, "数风流人物，还看阁下，又为班级抢到了".length(),
						"数风流人物，还看阁下，又为班级抢到了".length() + string.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				if (redPackageActivityInfo != null
						&& !TextUtils.isEmpty(redPackageActivityInfo
								.getSccuesscontext())) {
					textView2.setText(redPackageActivityInfo.getSccuesscontext());
				} else {
					textView2.setText(spanString);
				}
			}
			textView3.setText(string);
		}
	}

	public void fail() {
		doing = false;
		setCancelable(true);
		findViewById(R.id.close).setEnabled(true);
		findViewById(R.id.layout_container).setVisibility(View.GONE);
		findViewById(R.id.relativeLayout1).setVisibility(View.VISIBLE);
		double d = Math.random();
		// textView1 takes the class_fee_clolect colour and textView3 shows 0 whatever variant is
		// picked.
		textView1
				.setTextColor(context.getResources().getColor(R.color.class_fee_clolect));
		textView3.setText("0");
		if (d < 0.33) {
			imageView1
					.setImageResource(R.drawable.ic_notice_window_red_failure01);
			if (pic != null) {
				imageView1.setImageBitmap(pic);
			}
			textView1.setText("就差了0.01秒!");
			// Same override rule as in success, but with the failure text from getFialcontext.
			if (redPackageActivityInfo != null
					&& !TextUtils.isEmpty(redPackageActivityInfo
							.getFialcontext())) {
				textView2.setText(redPackageActivityInfo.getFialcontext());
			} else {
				textView2.setText("别灰心，海里的鱼还多着呢，下次说不定就能来个大红包了!");
			}
		} else if (d < 0.66) {
			imageView1
					.setImageResource(R.drawable.ic_notice_window_red_failure02);
			if (pic != null) {
				imageView1.setImageBitmap(pic);
			}
			textView1.setText("与红包君失之交臂!");
			if (redPackageActivityInfo != null
					&& !TextUtils.isEmpty(redPackageActivityInfo
							.getFialcontext())) {
				textView2.setText(redPackageActivityInfo.getFialcontext());
			} else {
				textView2.setText("红包抢到了是对班级的贡献，没抢到也不影响对班级的关爱!");
			}
		} else {
			imageView1
					.setImageResource(R.drawable.ic_notice_window_red_failure03);
			if (pic != null) {
				imageView1.setImageBitmap(pic);
			}
			textView1.setText("哎呀，没抢到!");
			if (redPackageActivityInfo != null
					&& !TextUtils.isEmpty(redPackageActivityInfo
							.getFialcontext())) {
				textView2.setText(redPackageActivityInfo.getFialcontext());
			} else {
				textView2.setText("罗马不是一天建成的，红包也不是次次能抢到的，下次好运!");
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close:
			dismiss();
			break;
		case R.id.imageView2:
			if (!doing) {
				doing = true;
				// Cancel and close stay disabled while the request is pending; success or fail
				// re-enable both.
				setCancelable(false);
				findViewById(R.id.close).setEnabled(false);
				applyRotation(0, 90);
				// The listener receives imageView2 itself, so it can tell this tap from a
				// textView4 tap by view id.
				onClickListener.onClick(v);
			}
			break;
		case R.id.textView4:
			// Forwarded on every tap, whether or not a draw is in progress.
			onClickListener.onClick(v);
			break;
		default:
			break;
		}
	}

	private void applyRotation(float start, float end) {
		// Find the center of the container
		final float centerX = imageView2.getWidth() / 2.0f;
		final float centerY = imageView2.getHeight() / 2.0f;

		// Create a new 3D rotation with the supplied parameter
		// The animation listener is used to trigger the next animation
		final Rotate3dAnimation rotation = new Rotate3dAnimation(start, end,
				centerX, centerY, 310.0f, true);
		// 500 ms with fillAfter, so the view holds its 90-degree end pose until SwapViews starts
		// the return half.
		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new DisplayNextView());
		imageView2.startAnimation(rotation);
	}

	private final class DisplayNextView implements Animation.AnimationListener {

		public void onAnimationStart(Animation animation) {
		}

		public void onAnimationEnd(Animation animation) {

			// Posting runs SwapViews on a later pass of the UI message queue instead of inside
			// this animation callback.
			imageView2.post(new SwapViews());
		}

		public void onAnimationRepeat(Animation animation) {
		}
	}

	private final class SwapViews implements Runnable {

		public void run() {
			final float centerX = imageView2.getWidth() / 2.0f;
			final float centerY = imageView2.getHeight() / 2.0f;

			imageView2.requestFocus();

			// Return half turns from 90 back to 0 on a decelerating curve, mirroring the
			// accelerating first half.
			final Rotate3dAnimation rotation = new Rotate3dAnimation(90, 0,
					centerX, centerY, 310.0f, false);
			rotation.setDuration(500);
			rotation.setFillAfter(true);
			rotation.setInterpolator(new DecelerateInterpolator());
			rotation.setAnimationListener(new DisplayAgain());
			imageView2.startAnimation(rotation);
		}
	}

	private final class DisplayAgain implements Animation.AnimationListener {

		public void onAnimationStart(Animation animation) {
		}

		public void onAnimationEnd(Animation animation) {

			// Restarting the first half closes the loop applyRotation, SwapViews, DisplayAgain,
			// applyRotation; nothing in this class stops it.
			applyRotation(0, 90);
		}

		public void onAnimationRepeat(Animation animation) {
		}
	}

	public void setRedPackageActivityInfo(
			TRespNoticeRedPackageActivityInfo redPackageActivityInfo) {
		// Read when success or fail runs, so it may be set after the dialog is shown.
		this.redPackageActivityInfo = redPackageActivityInfo;
	}

	public void setLogo(Bitmap bitmap) {
		this.logo = bitmap;
	}

	public void setPic(Bitmap bitmap) {
		this.pic = bitmap;
	}
}
