/*
 * Shows the comma-separated names passed in the "names" intent extra as a grid of labels, three to
 * a row, built in code inside main_linear. onCreate sets the layout, initUI finds the container,
 * and initData then reads the names and adds one horizontal row per group of three.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.framework.BaseActivity;

public class SendUserActivity extends BaseActivity {
	
	private LinearLayout main_linear;
	private String names = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_senduser);
		
		initUI();
		initData();
	}
	
	
	private void initUI() {
		main_linear = (LinearLayout) findViewById(R.id.main_linear);
		
	}
	
	private void initData(){
		
		setTopTitle("发送名单");
		names = this.getIntent().getStringExtra("names");
		// The "names" extra must be present, since split is called on it directly; an empty string
		// still gives one element, so one row is drawn.
		String[] n_names = names.split(",");
		
		int name_leng = n_names.length;
		// Rows are the ceiling of the name count over three, with at least one row. For example, 7
		// names gives 7 / 3 = 2 plus one for the remainder, so 3 rows; 1 to 3 names stay at one
		// row.
		int v_leng =1;
		if(name_leng>3){
			if(name_leng% 3 == 0){
				v_leng = name_leng/3;
			}else{
				v_leng = name_leng/3 +1;
			}
		}
		LayoutParams params = new LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		// One params object is shared by every label: 60 px high, with weight 1 so the three cells
		// in a row split the width equally.
		LayoutParams textparams = new LayoutParams(
				LayoutParams.FILL_PARENT,
				60,1);
		for (int i = 0; i < v_leng; i++) {
			LinearLayout linearLayout = new LinearLayout(SendUserActivity.this);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			linearLayout.setLayoutParams(params);
			for (int j = 0; j < 3; j++) {
				TextView textView = new TextView(SendUserActivity.this);
					textparams.setMargins(12, 12, 12, 12);
					textView.setLayoutParams(textparams);
					textView.setGravity(Gravity.CENTER);
					textView.setSingleLine(true);
					// Ids start at 100 and run in reading order: row i, column j gets i * 3 + j +
					// 100.
					textView.setId(i * 3 + j + 100);
					textView.setPadding(15, 0, 15, 0);
					textView.setTextColor(getResources().getColor(R.color.white));
					textView.setTextSize(16);
					textView.setMaxEms(5);
					textView.setEllipsize(TextUtils.TruncateAt.END);
					// The last row fills only as many cells as the remainder needs, taking the
					// final names from the end of the array. With 7 names, row 2 has remainder 1,
					// so cell 0 shows n_names[6]. Cells 1 and 2 are still added, blank and without
					// a background, so the columns stay aligned.
					if(i==v_leng-1){
						int n_count = name_leng% 3;
						if(n_count==0){
							textView.setBackgroundResource(R.drawable.entrace_login_btn);
							textView.setText(n_names[i * 3 + j ]);
						}else if(n_count==1){
							if(j==0){
								textView.setBackgroundResource(R.drawable.entrace_login_btn);
								textView.setText(n_names[name_leng-1]);
							}
						}else if(n_count==2){
							if(j==0){
								textView.setBackgroundResource(R.drawable.entrace_login_btn);
								textView.setText(n_names[name_leng-2]);
							}else if(j==1){
								textView.setBackgroundResource(R.drawable.entrace_login_btn);
								textView.setText(n_names[name_leng-1]);
							}
						}
					}else{
						textView.setBackgroundResource(R.drawable.entrace_login_btn);
						textView.setText(n_names[i * 3 + j ]);
					}
					linearLayout.addView(textView);
			}
			this.main_linear.addView(linearLayout);
		}
	}
}
