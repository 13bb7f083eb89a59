/*
 * Shows a single bean-task result as a dialog screen and tells BeansBiz to record that task for
 * the current identity. The PetitsChange arrives as a serializable extra under DIALOG_KEY. Without
 * it, the screen finishes at once.
 */
package cn.dorrarel.xxt2.activity.hotpoint;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.hotpoint.pojos.PetitsChange;
import cn.dorrarel.xxt2.biz.BeansBiz;
import cn.dorrarel.xxt2.framework.BaseActivity;

public class BeansDialogActivity extends BaseActivity implements
		View.OnClickListener {

	public static final String DIALOG_KEY = "BEANS_DIALOG_KEY";

	private PetitsChange pc;

	private ImageView close;

	private TextView task, beanSize;

	private BeansBiz biz;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bean_hint);
		init();
	}

	private void init() {
		// The activity finishes before any view lookup when no PetitsChange was passed.
		pc = (PetitsChange) getIntent().getSerializableExtra(DIALOG_KEY);
		if (pc == null) {
			finish();
		} else {
			biz = new BeansBiz(this);
			close = (ImageView) findViewById(R.id.bean_hint_close);
			task = (TextView) findViewById(R.id.bean_hint_task);
			beanSize = (TextView) findViewById(R.id.bean_hint_size);
			task.setText(pc.Name);
			// Appending "" turns the number into a string before it is shown.
			beanSize.setText(pc.Number+"");
			close.setOnClickListener(this);
			// The task is recorded every time onCreate runs with an extra, including when the
			// activity is recreated.
			biz.updateBeansTask(pc, getCurrentIdentityId());
		}
	}

	@Override
	public void onClick(View v) {
		// Only the close icon is handled; any other view is ignored.
		if (v.equals(close)) {
			finish();
		}
	}

}
