/*
 * Shows one bitmap scaled to cover the view along one axis and panned inside it. When the image is
 * replaced, it can fade out a shrinking copy of the previous image and slowly pan the new one back
 * and forth. ZoomState holds the zoom and the pan centre as a fraction of the image, and
 * BasicZoomControl changes and clamps those values. AspectQuotient compares the image and view
 * shapes, and each recompute resets zoom and pan. Two background threads only post messages to the
 * handler, which changes the state and redraws, and the view observes ZoomState to invalidate.
 */
package cn.dorrarel.xxt2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

public class ZoomAnimImageView extends View implements Observer{
	
	private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	/**
	 * Its alpha drives the cross-fade, starting at 255 when a previous image is kept as the fading
	 * layer.
	 */
	private final Paint mZoomPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Rect mRectSrc = new Rect();
	/**
	 * Source region of the fading layer, copied from mRectSrc and shrunk one pixel per side on
	 * each fade step, so the old image appears to zoom in while fading.
	 */
	private Rect mZoomRectSrc = new Rect();
	private final Rect mRectDst = new Rect();
	private final AspectQuotient mAspectQuotient = new AspectQuotient();
	private ZoomState mState;
	private Bitmap mBitmap = null;
	private Bitmap mZoomBitmap = null;
	/**
	 * Loop flag read by AnimThread; startAnim only creates a thread while it is false, and
	 * stopThread clears it.
	 */
	private boolean isrunning  = false;
	private BasicZoomControl mZoomControl;
	public AnimThread mAnimThread;

	/**
	 * Order matters: the view registers on the control's state before the aspect quotient is
	 * attached, so later zoom and pan changes trigger redraws and quotient changes re-clamp.
	 */
	public ZoomAnimImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mZoomControl = new BasicZoomControl();
		setZoomState(mZoomControl.getZoomState());
		mZoomControl.setAspectQuotient(getAspectQuotient());
	}
	
	/**
	 * x and y are view fractions with 0.5 at the centre, and the image point under them stays put
	 * while ratio multiplies the zoom.
	 */
	public void zoomImage(float ratio,float x,float y){
		mZoomControl.zoom(ratio, x, y);
	}
	
	//传入的bitmap用于显示的bitmap，把原本现实的bitmap保存在第二层，设置一个动画改变这个第二层的透明度
	public void setImage(Bitmap b, boolean shouldAnim,boolean shouldZoom){
		// The fading layer keeps the previous image with the exact region on screen, so the switch
		// starts without a jump.
		if(mBitmap != null && shouldZoom){
			mZoomPaint.setAlpha(255);
			mZoomBitmap = Bitmap.createBitmap(mBitmap);
			// A separate Rect is needed because onDraw rewrites mRectSrc on every frame.
			mZoomRectSrc = new Rect();
			mZoomRectSrc.bottom = mRectSrc.bottom;
			mZoomRectSrc.left = mRectSrc.left;
			mZoomRectSrc.right = mRectSrc.right;
			mZoomRectSrc.top = mRectSrc.top;
		}else{
			if(mZoomBitmap != null){
				mZoomBitmap.recycle();
				mZoomBitmap = null;
			}
		}
		mBitmap = b;
		// Needs a non-null bitmap; recomputing also resets zoom and pan for the new image, and
		// notifyObservers only fires when the quotient actually changed.
		mAspectQuotient.updateAspectQuotient(getWidth(), getHeight(), mBitmap.getWidth(), mBitmap.getHeight());
		mAspectQuotient.notifyObservers();
		// With a fading layer, the fade thread starts panning when it finishes (if shouldAnim);
		// otherwise panning starts at once.
		if(mZoomBitmap != null){
			AnimZoomThread animZoomThread = new AnimZoomThread( shouldAnim);
			animZoomThread.start();
		}else if(shouldAnim){
			startAnim();
		}
		invalidate();
	}
	public void setImage(Bitmap b,boolean shouldAnim){
		setImage(b, shouldAnim,true);
	}
	public void setImage(Bitmap b){
		setImage(b, true);
	}
	
	private void setZoomState(ZoomState state) {
		if (mState != null) {
			mState.deleteObserver(this);
		}
		
		mState = state;
		mState.addObserver(this);
		invalidate();
	}
	
	private AspectQuotient getAspectQuotient() {
		return mAspectQuotient;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if (mBitmap != null && mState != null) {
			float aspectQuotient = mAspectQuotient.get();

			int vWidth = getWidth();
			int vHeight = getHeight();
			int bWidth = mBitmap.getWidth();
			int bHeight = mBitmap.getHeight();

			float panX = mState.getPanX();
			float panY = mState.getPanY();
			// Converts the state zoom into screen pixels per bitmap pixel; for a 200x100 bitmap in
			// a 100x100 view, the quotient is 2, the zoom is 2, and both zoomX and zoomY come to
			// 1.
			float zoomX = mState.getZoomX(aspectQuotient) * vWidth / bWidth;
			float zoomY = mState.getZoomY(aspectQuotient) * vHeight / bHeight;

			// Setup source and destination rectangles
			mRectSrc.left = (int)(panX * bWidth - vWidth / (zoomX * 2));
			mRectSrc.top = (int)(panY * bHeight - vHeight / (zoomY * 2));
			mRectSrc.right = (int)(mRectSrc.left + vWidth / zoomX);
			mRectSrc.bottom = (int)(mRectSrc.top + vHeight / zoomY);
			mRectDst.left = 0;
			mRectDst.top = 0;
			mRectDst.right = getWidth();
			mRectDst.bottom = getHeight();
			
			// Adjust source rectangle so that it fits within the source image.
			if (mRectSrc.left < 0) {
				mRectDst.left += -mRectSrc.left * zoomX;
				mRectSrc.left = 0;
			}
			if (mRectSrc.right > bWidth) {
				mRectDst.right -= (mRectSrc.right - bWidth)* zoomX;
				mRectSrc.right = bWidth;
			}
			if (mRectSrc.top < 0) {
				mRectDst.top += -mRectSrc.top * zoomY;
				mRectSrc.top = 0;
			}
			if (mRectSrc.bottom > bHeight) {
				mRectDst.bottom -= (mRectSrc.bottom - bHeight) * zoomY;
				mRectSrc.bottom = bHeight;
			}
			
			// The destination is set to the full view, so whatever source region remains is
			// stretched over the whole view.
			mRectDst.left = 0;
			mRectDst.top = 0;
			mRectDst.right = getWidth();
			mRectDst.bottom = getHeight();
			
			// A NaN pan can come from a zero view size, which makes the quotient 0/0; panning is
			// stopped then.
			if(Float.isNaN(panX)||Float.isNaN(panY)){
				stopAnim();
			}
			canvas.drawBitmap(mBitmap, mRectSrc, mRectDst, mPaint);
			if(mZoomBitmap != null){
				// Drawn over the new image through mZoomPaint, whose falling alpha reveals the
				// image below.
				canvas.drawBitmap(mZoomBitmap, mZoomRectSrc, mRectDst, mZoomPaint);
			}
			
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Once real sizes are known, the quotient, zoom and pan are recomputed, which also resets
		// them on every layout pass.
		super.onLayout(changed, left, top, right, bottom);
	
		if (mBitmap != null) {
			mAspectQuotient.updateAspectQuotient(right - left, bottom - top, mBitmap.getWidth(), mBitmap.getHeight());
			mAspectQuotient.notifyObservers();
		}
	}
	
	@Override
	public void update(Observable observable, Object data) {
		// Called by ZoomState.notifyObservers, which only runs when a setter registered an actual
		// change.
		invalidate();
	}
	
	/**
	 * 缩放与平移状态
	 */
	private class ZoomState extends Observable{
		private boolean mOrientationIsHorizontal = true;
		private float mPanX;
		private float mPanY;
		private float mZoom;
		private final float mPanPaddingDefault = 0;
		private float mPanPaddingStart = 0;
		private float mPanPaddingEnd = 0;
		
		public boolean ifPaddingStartZero(){
			if(mPanPaddingStart<=0){
				return true;
			}else{
				return false;
			}
		}
		
		public boolean ifPaddingEndZero(){
			if(mPanPaddingEnd<=0){
				return true;
			}else{
				return false;
			}
		}
		
		public void paddingStartjj(float f){
			mPanPaddingStart -= f;
		}
		
		public void paddingEndjj(float f){
			mPanPaddingEnd -= f;
		}
		
		public void setPaddingDefault(){
			mPanPaddingEnd = mPanPaddingDefault;
			mPanPaddingStart = mPanPaddingDefault;
		}
		
		public boolean ismOrientationIsHorizontal() {
			return mOrientationIsHorizontal;
		}

		public void setmOrientationIsHorizontal(boolean mOrientationIsHorizontal) {
			this.mOrientationIsHorizontal = mOrientationIsHorizontal;
		}
		
		public float getPanX() {
			return mPanX;
		}
		
		public float getPanY() {
			return mPanY;
		}
		
		public float getZoom() {
			return mZoom;
		}
		
		/**
		 * Splits one zoom into per-axis zooms: with quotient 2 (image relatively twice as wide), X
		 * keeps zoom 2 and Y gets 2/2=1, so the image just fills the view height.
		 */
		public float getZoomX(float aspectQuotient) {
			return Math.min(mZoom, mZoom * aspectQuotient);
		}
		
		public float getZoomY(float aspectQuotient) {
			return Math.min(mZoom, mZoom / aspectQuotient);
		}
		
		public void setPanX(float panX) {
			if (panX != mPanX) {
				mPanX = panX;
				setChanged();
			}
		}
		
		public void setPanY(float panY) {
			if (panY != mPanY) {
				mPanY = panY;
				setChanged();
			}
		}
		
		public void setZoom(float zoom) {
			if (zoom != mZoom) {
				mZoom = zoom;
				setChanged();
			}
		}
	}
	
	/**
	 * 基础缩放控制
	 */
	private class BasicZoomControl implements Observer{
		
		private static final float MAX_ZOOM = 30.0f;//最大缩放比
		private static final float MIN_ZOOM = 1.0f;//最小缩放比
		
		private final ZoomState mState;
		private AspectQuotient mAspectQuotient;
		
		public BasicZoomControl() {
			mState = new ZoomState();
		}
		
		public void setAspectQuotient(AspectQuotient line) {
			if (mAspectQuotient != null) {
				mAspectQuotient.deleteObserver(this);
			}
			
			mAspectQuotient = line;
			mAspectQuotient.addObserver(this);
		}
		
		public ZoomState getZoomState() {
			return mState;
		}
		
		public void zoom(float zoomDelta, float x, float y) {
			float quotient = mAspectQuotient.get();
			float oldX = mState.getZoomX(quotient);
			float oldY = mState.getZoomY(quotient);
			mState.setZoom(mState.getZoom() * zoomDelta);
			limitZoom();
			float newX = mState.getZoomX(quotient);
			float newY = mState.getZoomY(quotient);
			// The shift (x-0.5)*(1/old-1/new) keeps the focus point fixed; zooming from 1 to 2 at
			// x=1 moves panX by 0.5*(1-0.5)=0.25.
			mState.setPanX(mState.getPanX() + (x - 0.5f) * ((1 / oldX) - (1 / newX)));
			mState.setPanY(mState.getPanY() + (y - 0.5f) * ((1 / oldY) - (1 / newY)));
			limitPan();
			mState.notifyObservers();
		}
		
		public void pan(float panX, float panY) {
			float quotient = mAspectQuotient.get();
			// Deltas are view fractions, and dividing by the axis zoom turns them into image
			// fractions, so a higher zoom pans the image more slowly.
			mState.setPanX(mState.getPanX() + (panX / mState.getZoomX(quotient)));
			mState.setPanY(mState.getPanY() + (panY / mState.getZoomY(quotient)));
			limitPan();
			mState.notifyObservers();
		}
		
		public void panY(float panY){
			float quotient = mAspectQuotient.get();
			mState.setPanY(mState.getPanY() + (panY /mState.getZoomY(quotient)));
			limitPan();
			mState.notifyObservers();
		}
		
		public void panX(float panX){
			float quotient = mAspectQuotient.get();
			mState.setPanX(mState.getPanX() + (panX / mState.getZoomX(quotient)));
			limitPan();
			mState.notifyObservers();
		}
		
		/**
		 * Half of the image fraction that lies outside the view; zoom 2 gives 0.25, so pan runs
		 * from 0.25 to 0.75, and zoom 1 gives 0, pinning pan at the centre.
		 */
		private float getMaxPanDelta(float zoom) {
			return Math.max(0, 0.5f * ((zoom - MIN_ZOOM) / zoom));
		}
		
		private void limitZoom() {
			if (mState.getZoom() < MIN_ZOOM) {
				mState.setZoom(MIN_ZOOM);
			}else if (mState.getZoom() > MAX_ZOOM) {
				mState.setZoom(MAX_ZOOM);
			}
		}
		
		/**
		 * Pan limits use the current per-axis zooms, so this must run after any zoom change.
		 */
		public void limitPan() {
			float quotient = mAspectQuotient.get();
			mState.getZoomX(quotient);
			float zoomY = mState.getZoomY(quotient);
			
			float minPanX = getMinPanX();
			float maxPanX = getMaxPanX();
			float minPanY = 0.5f - getMaxPanDelta(zoomY);
			float maxPanY = 0.5f + getMaxPanDelta(zoomY);
			
			if (mState.getPanX() < minPanX) {
				mState.setPanX(minPanX);
			}
			if (mState.getPanX() > maxPanX) {
				mState.setPanX(maxPanX);
			}
			if (mState.getPanY() < minPanY) {
				mState.setPanY(minPanY);
			}
			if (mState.getPanY() > maxPanY) {
				mState.setPanY(maxPanY);
			}
		}
		
		public boolean isPanXMax(){
			// Exact float equality works because limitPan assigns the value getMaxPanX returns
			// from the same zoom and quotient.
			return mState.getPanX() == getMaxPanX();
		}
		
		public boolean isPanXMin(){
			return mState.getPanX() == getMinPanX();
		}
		
		public boolean isPanYMax(){
			return mState.getPanY() == getMaxPanY();
		}
		
		public boolean isPanYMin(){
			return mState.getPanY() == getMinPanY();
		}
		
		public float getMaxPanX() {
			float aspectQuotient = mAspectQuotient.get();
			float zoomX = mState.getZoomX(aspectQuotient);
			return 0.5f + getMaxPanDelta(zoomX);
		}
		
		public float getMinPanX() {
			float aspectQuotient = mAspectQuotient.get();
			float zoomX = mState.getZoomX(aspectQuotient);
			return 0.5f - getMaxPanDelta(zoomX);
		}
		
		public float getMaxPanY() {
			float aspectQuotient = mAspectQuotient.get();
			float zoomY = mState.getZoomY(aspectQuotient);
			return 0.5f + getMaxPanDelta(zoomY);
		}
		public float getMinPanY() {
			float aspectQuotient = mAspectQuotient.get();
			float zoomY = mState.getZoomY(aspectQuotient);
			return 0.5f - getMaxPanDelta(zoomY);
		}
		
		@Override
		public void update(Observable observable, Object data) {
			limitZoom();
			limitPan();
		}
	}
	
	/**
	 * The image aspect divided by the view aspect; values above 1 mean the image is relatively
	 * wider than the view.
	 */
	private class AspectQuotient extends Observable {
		private float mAspectQuotient;
		
		public float get() {
			return mAspectQuotient;
		}
		
		public void updateAspectQuotient(
				float viewWidth, float viewHeight,
				float imageWidth, float imageHeight) {
			float newAspectQuotient = (imageWidth / imageHeight) / (viewWidth / viewHeight);
			if (newAspectQuotient != mAspectQuotient) {
				mAspectQuotient = newAspectQuotient;
				setChanged();
			}
			float zoom;
			// The image is horizontal when it overflows the view more in width. The zoom is set so
			// its height fills the view, and the pan starts at the right edge; the zoom must be
			// set before getMaxPanX reads it. Otherwise the width fills the view and panY 0 is
			// raised to the top limit by limitPan.
			if((imageWidth/ viewWidth)>= (imageHeight / viewHeight)){
				mState.setmOrientationIsHorizontal(true);
				zoom = imageWidth*viewHeight/(imageHeight*viewWidth);
				mState.setZoom(zoom);
				mState.setPanX(mZoomControl.getMaxPanX());
			}else{
				mState.setPanY(0.0f);
				mState.setmOrientationIsHorizontal(false);
				zoom = imageHeight*viewWidth/(imageWidth*viewHeight);
			}
			mState.setZoom(zoom);
			mZoomControl.limitPan();
		}
	}
	
	/**
	 * stop animation
	 */
	public void stopAnim(){
		// Only clears the running flag, so the thread ends after its current sleep, and startAnim
		// can then create a new one.
		if(mAnimThread != null){
			mAnimThread.stopThread();
		}
	}
	
	/**
	 * start animation(来回平移);
	 */
	public void startAnim(){
		// Allows only one panning thread at a time.
		if(isrunning==false){
			isrunning = true;
			mAnimThread = new AnimThread();
			mAnimThread.start();
		}
	}
	
	//动画
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 1:
				if(mState.ismOrientationIsHorizontal()==true){
					mZoomControl.panX(msg.arg1*(0.5f/ZoomAnimImageView.this.getWidth()));
				}else{
					mZoomControl.panY(msg.arg1*(0.5f/ZoomAnimImageView.this.getWidth()));
				}
				break;
			case 2:
				// The last fade message frees the fading layer and, if arg2 is 1, starts panning.
				if(msg.arg1<=0){
					if(mZoomBitmap != null){
						mZoomBitmap.recycle();
						mZoomBitmap = null;
					}
					if(msg.arg2==1){
						startAnim();
					}
				}else{
					mZoomPaint.setAlpha(msg.arg1);
					// 250 is the first fade value, so the new image's quotient, zoom and pan are
					// reset once, as fading begins.
					if(msg.arg1 == 250){
						mAspectQuotient.updateAspectQuotient(getWidth(), getHeight(), mBitmap.getWidth(), mBitmap.getHeight());
						mAspectQuotient.notifyObservers();
					}
					// Over the 50 positive steps, the fading region shrinks by 50 pixels on each
					// side.
					mZoomRectSrc.bottom  = mZoomRectSrc.bottom - 1;
					mZoomRectSrc.left  = mZoomRectSrc.left + 1;
					mZoomRectSrc.right  = mZoomRectSrc.right - 1;
					mZoomRectSrc.top  = mZoomRectSrc.top + 1;
				}
				mState.notifyObservers();
				invalidate();
				break;
			}
		}
	};
	
	/**
	 * After a one-second delay, posts a pan tick every 20 ms and flips the direction at each pan
	 * limit once the padding countdown there reaches zero.
	 */
	public class AnimThread extends Thread{
		int fh = 1;
		public void run() {
			try {
				sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			while(isrunning){
				Message msg = handler.obtainMessage();
				msg.what = 1;
				msg.arg1 = fh;
				msg.sendToTarget();
				if(ZoomAnimImageView.this.mState.ismOrientationIsHorizontal()==true){
					if(mZoomControl.isPanXMax()){
						if(ZoomAnimImageView.this.mState.ifPaddingEndZero()){
							fh=-1;
							ZoomAnimImageView.this.mState.setPaddingDefault();
						}else{
							ZoomAnimImageView.this.mState.paddingEndjj(2);	
						}
					}else if (mZoomControl.isPanXMin()){
						if(ZoomAnimImageView.this.mState.ifPaddingStartZero()){
							fh=1;
							ZoomAnimImageView.this.mState.setPaddingDefault();
						}else{
							ZoomAnimImageView.this.mState.paddingStartjj(2);
						}
					}
				}else{
					if(mZoomControl.isPanYMax()){
						if(ZoomAnimImageView.this.mState.ifPaddingEndZero()){
							fh=-1;
							ZoomAnimImageView.this.mState.setPaddingDefault();
						}else{
							ZoomAnimImageView.this.mState.paddingEndjj(2);
						}
					}else if(mZoomControl.isPanYMin()){
						if(ZoomAnimImageView.this.mState.ifPaddingStartZero()){
						fh=1;
						ZoomAnimImageView.this.mState.setPaddingDefault();
						}else{
							ZoomAnimImageView.this.mState.paddingStartjj(2);
						}
					}
				}
				try {
					sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		private void stopThread(){
			isrunning = false;
		}
	}
	
	/**
	 * Posts alphas 250, 245, down to 0, which is 51 messages about 20 ms apart. arg2 is 1 on every
	 * message except the last, when shouldAnim is false.
	 */
	public class AnimZoomThread extends Thread{
		boolean shouldAnim = false;
		public AnimZoomThread(boolean animaNext) {
			shouldAnim = animaNext;
		}
		public void run() {
			int fh = 250;
			// the last message (fh == 0) releases the fading layer
			while(fh >= 0){
				Message msg = handler.obtainMessage();
				msg.what = 2;
				msg.arg1 = fh;
				msg.arg2 = 1;
				if(fh <= 0){
					if(shouldAnim==false){
						msg.arg2 = 0;
					}
				}
				msg.sendToTarget();
				fh -= 5;
				try {
					sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		public void stopAnim(){
		}
	}
	
	public Bitmap getmBitmap() {
		return mBitmap;
	}
}
