/*
 * Shows a dialog announcing a bean reward described by a PetitsChange, with its task name and bean
 * count, and a close icon that dismisses it. Creating the dialog also reports the change through
 * BeansBiz.updateBeansTask using the activity's current identity id, so showing it is what records
 * the task.
 */
package cn.dorrarel.xxt2.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.hotpoint.pojos.PetitsChange;
import cn.dorrarel.xxt2.biz.BeansBiz;
import cn.dorrarel.xxt2.framework.BaseActivity;

/**
 * 青豆提示对话框
 */
public class BeanDialog extends Dialog {
	/**
	 * Typed as BaseActivity rather than Context because onCreate needs getCurrentIdentityId from
	 * it.
	 */
	BaseActivity context;
	PetitsChange pc;
	 public BeanDialog(BaseActivity context,PetitsChange pc) {
		super(context,R.style.NotiDialog);
		this.pc=pc;
		 this.context=context;
	}
	 
	public BeanDialog(BaseActivity context, int theme,PetitsChange pc) {
		super(context, theme);
		this.pc=pc;
		 this.context=context;
	}
	
	 ImageView close;
	 TextView task;
	 TextView beanSize;
	 BeansBiz biz;
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bean_hint);
		close=(ImageView)findViewById(R.id.bean_hint_close);
		task=(TextView)findViewById(R.id.bean_hint_task);
		beanSize=(TextView)findViewById(R.id.bean_hint_size);
		task.setText(pc.Name);
		// Concatenating with an empty string turns the count into text, so setText does not treat
		// it as a resource id.
		beanSize.setText(pc.Number+"");
		this.setCanceledOnTouchOutside(true);
		close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				BeanDialog.this.dismiss();
			}
		});
	biz=new BeansBiz(context);
	biz.updateBeansTask(pc,context.getCurrentIdentityId());
	}

}
