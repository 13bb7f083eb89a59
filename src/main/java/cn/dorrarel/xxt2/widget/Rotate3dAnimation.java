/*
 * An Animation that turns the target view about the vertical axis with a Camera, moves it along z
 * as it turns, and pivots the result on a given point. The angle is interpolated linearly between
 * the two degree values. The Camera is created in initialize, and the framework calls initialize
 * before applyTransformation.
 */
package cn.dorrarel.xxt2.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕 Y 轴的 3D 翻转动画：从 fromDegrees 转到 toDegrees，围绕 (centerX, centerY)；
 * reverse 为 true 时随进度把视图推远到 depthZ，否则从 depthZ 拉近。
 */
public class Rotate3dAnimation extends Animation {

	private final float mFromDegrees;
	private final float mToDegrees;
	private final float mCenterX;
	private final float mCenterY;
	private final float mDepthZ;
	private final boolean mReverse;
	private Camera mCamera;

	public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY,
			float depthZ, boolean reverse) {
		mFromDegrees = fromDegrees;
		mToDegrees = toDegrees;
		mCenterX = centerX;
		mCenterY = centerY;
		mDepthZ = depthZ;
		mReverse = reverse;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		mCamera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// Linear interpolation: going from 0 to 90 degrees, an interpolatedTime of 0.5 gives 45
		// degrees.
		float degrees = mFromDegrees + (mToDegrees - mFromDegrees) * interpolatedTime;
		Matrix matrix = t.getMatrix();
		// save and restore keep each frame's translate and rotate from piling onto the previous
		// frame's camera state.
		mCamera.save();
		// With reverse set, z grows from 0 to depthZ; otherwise it shrinks from depthZ to 0. For
		// depthZ 300 at time 0.25 this gives 75 or 225.
		mCamera.translate(0.0f, 0.0f, mReverse ? mDepthZ * interpolatedTime
				: mDepthZ * (1.0f - interpolatedTime));
		mCamera.rotateY(degrees);
		mCamera.getMatrix(matrix);
		mCamera.restore();
		// The camera rotates about the origin, so moving the pivot to the origin first and back
		// afterwards makes the turn happen about (centerX, centerY).
		matrix.preTranslate(-mCenterX, -mCenterY);
		matrix.postTranslate(mCenterX, mCenterY);
	}
}
