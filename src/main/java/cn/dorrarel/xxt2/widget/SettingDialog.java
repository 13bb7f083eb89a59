/*
 * Bottom-aligned option dialog backed by a ListView. A non-empty title is inserted as row 0 of
 * items, so adapter positions, and the positions the item click listener receives, count the title
 * row. The cancel button dismisses the dialog. ListAdapter styles rows by position: top, middle
 * and bottom backgrounds, a title row and a single-row case. An optional SpannableString list can
 * replace row text by position, and rows equal to the delete string can be shown in red.
 */
package cn.dorrarel.xxt2.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统设置Dialog
 */
public class SettingDialog extends Dialog {
	private Context mContext;
	private String title;
	private List<String> items;
	private Button cancel;
	private ListView mListView;
	/**
	 * When true, items[0] is the title and real options start at position 1.
	 */
	private boolean haveTitle = false;
	private AdapterView.OnItemClickListener listener;
	private List<SpannableString> itemSS;
	/**
	 * Defaults to true, so delete rows are coloured unless turned off before rows are drawn.
	 */
	private boolean isSetTextDelRed=true;
	
	public SettingDialog(Context context, String title, List<String> items,AdapterView.OnItemClickListener  listener) {
		super(context, R.style.BottomNotiDialog);
		this.mContext = context;
		this.title = title;
		// Items are copied into a new list; the passed collection must be non-null or the loop
		// throws.
		this.items = new ArrayList<String>();
		if (!StringUtil.isEmpty(title)) {
			haveTitle = true;
			this.items.add(0, title);
		}

		for (String i : items) {
			this.items.add(i);
		}
		this.listener=listener;
	}
	
	public SettingDialog(Context context, String title, String items[],AdapterView.OnItemClickListener  listener) {
		super(context, R.style.BottomNotiDialog);
		this.mContext = context;
		this.title = title;
		this.items = new ArrayList<String>();
		if (!StringUtil.isEmpty(title)) {
			haveTitle = true;
			this.items.add(0, title);
		}

		for (String i : items) {
			this.items.add(i);
		}
		this.listener=listener;
	}

	public SettingDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {

		// Sets no title, items or listener, so items stays null.
		super(context, cancelable, cancelListener);
	}

	public SettingDialog(Context context, int theme) {
		// The theme argument is not used; BottomNotiDialog is always applied.
		super(context, R.style.BottomNotiDialog);
	}
	
	public boolean haveTitle(){
        return haveTitle;
    }
	
	/**
	 * 传入SpannableString列表
	 * @param itemSS
	 */
	public void setItemSS(SpannableString[] itemSS) {
		// Entries are matched to rows by position, title row included, and are read each time a
		// row is drawn.
		this.itemSS = new ArrayList<SpannableString>();
		for(SpannableString ss:itemSS){
			this.itemSS.add(ss);
		}
	}
	
	public void setSetTextDelRed(boolean isSetTextDelRed) {
		this.isSetTextDelRed = isSetTextDelRed;
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.setting_dialog_view);
		cancel = (Button) findViewById(R.id.setting_dialog_btn);
		cancel.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SettingDialog.this.dismiss();
			}
		});

		mListView = (ListView) findViewById(R.id.seting_dialog_listview);

		// The adapter takes its own copy of haveTitle at creation.
		ListAdapter mAdapter = new ListAdapter(haveTitle, mContext);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(listener);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
	}

	public void show() {
		// Gravity is set on every show, before the window appears.
		getWindow().setGravity(Gravity.BOTTOM);
		super.show();
	}
	
	class ListAdapter extends BaseAdapter {
		private LayoutInflater mInflater = LayoutInflater.from(mContext);
		private boolean haveTitle = false;
		private Context context;

		public ListAdapter(boolean haveTitle,Context context) {
			super();
			this.haveTitle = haveTitle;
			this.context=context;
		}

		class ViewHolder {
			TextView mTextView;
			TextView mTitleView;
			RelativeLayout mLayout;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.setting_item_view,
						null);
				holder.mTextView = (TextView) convertView
						.findViewById(R.id.setting_dialog_tv);
				holder.mTitleView = (TextView) convertView
						.findViewById(R.id.setting_dialog_title);
				holder.mLayout = (RelativeLayout) convertView
						.findViewById(R.id.setting_dialog_layout);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Row 0 is the title row when there is a title, otherwise the first option with the
			// top background.
			if (position == 0) {
				if (haveTitle) {
					holder.mTitleView.setVisibility(View.VISIBLE);
					holder.mTextView.setVisibility(View.GONE);
					holder.mTitleView.setText(items.get(position));
					holder.mLayout
							.setBackgroundResource(R.drawable.settingdialog_topbtn);
				} else {
					holder.mLayout
							.setBackgroundResource(R.drawable.settingdialog_topbtn_selector);
				}

			} else if (items.size() - 1 ==position) {
				holder.mTitleView.setVisibility(View.GONE);
				holder.mTextView.setVisibility(View.VISIBLE);
				holder.mLayout
						.setBackgroundResource(R.drawable.settingdialog_bottombtn_selector);
			} else if (items.size() - 1 ==1) {
				holder.mTitleView.setVisibility(View.GONE);
				holder.mTextView.setVisibility(View.VISIBLE);
				holder.mLayout
						.setBackgroundResource(R.drawable.settingdialog_middlebtn_selector);
			} else {
				// Rows strictly between first and last get the centre background.
				holder.mTitleView.setVisibility(View.GONE);
				holder.mTextView.setVisibility(View.VISIBLE);
				holder.mLayout
						.setBackgroundResource(R.drawable.settingdialog_centrebtn_selector);
			}
			
			// 只有一个选项时
			if(items.size()==1){
				// With one row this overrides the branch above: it shows as plain text with the
				// middle background even if that row is the title.
				holder.mTitleView.setVisibility(View.GONE);
				holder.mTextView.setVisibility(View.VISIBLE);
				holder.mLayout
						.setBackgroundResource(R.drawable.settingdialog_middlebtn_selector);
			}

			if(isSetTextDelRed){
				// Exact string match against the localized delete text; when the flag is off, the
				// colour is left unchanged on recycled rows.
				if(items.get(position).equals(context.getResources().getString(R.string.delete))){
					holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.del_red));
				}else{
					holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.notify_content));
				}
			}
			// A missing or shorter itemSS list falls back to the plain item text.
			if(itemSS!=null&&position<itemSS.size()){
				holder.mTextView.setText(itemSS.get(position));
			}else{
				holder.mTextView.setText(items.get(position));
			}	
			return convertView;
		}
	}
}
