/*
 * Shows a swipeable preview of local image files passed in the launching intent and lets the user
 * delete the image on screen. onCreate copies the "array" extra into img_list and starts at the
 * "index" extra, and initPager rebuilds the ViewPager over that list after each change. Each
 * deletion resets the position to the first image. When the list empties, or the user leaves by
 * back, backResult stores the remaining paths as one comma-joined preference, sets a flag and
 * finishes.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageNotifyActivity extends BaseActivity implements
		View.OnTouchListener, View.OnClickListener {

	private ViewPager pager;
	private ImageView mImageView;
	private ImageButton delButton;
	private TextView txt_page;

	private boolean isPageScrolled = false;
	/**
	 * Cached size of img_list, recomputed after each removal and used as the total in the
	 * "n/total" page label.
	 */
	private int imgcount = 1;
	/**
	 * Position of the image on screen: it starts from the "index" extra, onPageSelected updates
	 * it, and it is reset to 0 after a deletion, which uses it to choose what to remove.
	 */
	private int index = 0;
	private ArrayList<String> img_list = new ArrayList<String>();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.ac_image_pager);
		add_top.setVisibility(View.GONE);
		
		// 解析Activity传过来的数据
		Bundle bundle = this.getIntent().getExtras();
		index = bundle.getInt("index", 0);
		String[] strlist = bundle.getStringArray("array");
		if (strlist != null) {
			for (int i = 0; i < strlist.length; i++) {
				img_list.add(strlist[i]);
			}
		}
		// Without an "array" extra the list stays empty, so imgcount is 0, the pager has no pages
		// and the label reads "1/0".
		this.imgcount = img_list.size();

		txt_page = (TextView) findViewById(R.id.txt_page);
		delButton = (ImageButton) findViewById(R.id.delimg);
		delButton.setVisibility(View.VISIBLE);
		delButton.setOnClickListener(this);
		
		setTopTitle("图片预览");
	
	   Button headRightBn = (Button)findViewById(R.id.top_bar_right_btn);
	   headRightBn.setBackgroundResource(R.drawable.btn_top_right_selector);
       headRightBn.setText("删除");
       headRightBn.setVisibility(View.VISIBLE);
       headRightBn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
						// With three images and the second on screen, this removes it, goes back
						// to the first page and the label shows "1/2".
						img_list.remove(index);
						imgcount = img_list.size();
						index = 0;
						if (imgcount == 0) {
							backResult();
						} else {
							initPager();
						}
			}
       });
       // The header button is hidden right after setup, so deleting goes through the delimg
       // button, whose handler in onClick runs the same steps.
       headRightBn.setVisibility(View.GONE);
		initPager();
	}

	private void initPager() {
		pager = (ViewPager) findViewById(R.id.pager);
		// A new adapter is set on each call, so every page is built again from the current list.
		pager.setAdapter(new ImagePagerAdapter(img_list));
		pager.setCurrentItem(index);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				index = position;
				mImageView = (ImageView) pager.findViewWithTag(position);
				txt_page.setText((position + 1)
						+ "/" + imgcount);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
				// Marks a drag in progress so onTouch stops forwarding events to the image until
				// the finger lifts or the gesture is cancelled.
				if (arg0 == ViewPager.SCROLL_STATE_DRAGGING) {
					isPageScrolled = true;
				}
			}
		});
		pager.setOnTouchListener(this);
		txt_page.setText((index + 1) + "/" + imgcount);

	}

	@Override
	protected void onStop() {
		imageLoader.stop();
		super.onStop();
	}

	/**
	 * Decodes the file at full size; if decoding fails or runs out of memory, the load_image
	 * placeholder is shown instead. An empty path leaves the view unchanged.
	 */
	private void setImageBitmap(ImageView iv, String path) {
		Bitmap imageBitmap = null;
		if (!TextUtils.isEmpty(path)) {
			try {
				imageBitmap = BitmapFactory.decodeFile(path);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
			if (imageBitmap != null) {
				iv.setImageBitmap(imageBitmap);
			} else {
				iv.setImageResource(R.drawable.load_image);
			}
		}
	}

	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		if (!isPageScrolled && mImageView != null) {
			mImageView.onTouchEvent(paramMotionEvent);
		}
		switch (paramMotionEvent.getAction()) {
		case MotionEvent.ACTION_UP:
			isPageScrolled = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			isPageScrolled = false;
			break;
		}
		// Returning false lets the ViewPager still receive the event, so swiping keeps working.
		return false;
	}

	private class ImagePagerAdapter extends PagerAdapter {
		private List<String> img_list;
		private LayoutInflater inflater;

		ImagePagerAdapter(List<String> list) {
			this.img_list = list;
			this.inflater = getLayoutInflater();
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return img_list.size();
		}

		@Override
		public Object instantiateItem(View view, int position) {

			View imageLayout = inflater.inflate(R.layout.item_pager_image,
					null);
			ImageView imageView = (ImageView) imageLayout
					.findViewById(R.id.image);
			String uri = img_list.get(position);
			setImageBitmap(imageView, uri);
			((ViewPager) view).addView(imageLayout, 0);
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Pages are keyed by the inflated layout itself, which instantiateItem returns as the
			// page object.
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

	@Override
	protected void onLeftIconButtonClick(Button btn_title_left) {
		backResult();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed (true) after backResult. Other keys go to the default handling.
		boolean flag = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			backResult();
			break;
		default:
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	private void backResult() {
		mPreHelper.setBoolean("from_image_notify", true);
		setNotiIms();
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.delimg:
				img_list.remove(index);
				imgcount = img_list.size();
				index = 0;
				if (imgcount == 0) {
					backResult();
				} else {
					initPager();
				}
			
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	private void setNotiIms(){
		// Joins paths with commas, e.g. ["a.jpg","b.jpg"] gives "a.jpg,b.jpg". An empty list
		// stores an empty string.
		String ims="";
		for(String img:img_list){
			if(StringUtil.isEmpty(ims)){
				ims=img;
			}else{
				ims+=","+img;
			}
		}
		LogUtil.debug("img_notify", "输出保存的图片："+ims);
		mPreHelper.setString("notiImgList_preview", ims);
		
	}
}
