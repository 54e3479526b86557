/*
 * Animates a view's width from zero up to a target by rewriting its layout params on each frame
 * and requesting layout; fill-after keeps the final width once the animation ends.
 */
package com.velvevia.lvmobility.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeWidthAnimationUtils  extends Animation {

    private int mWidth;
    private int mStartWidth;
    private View mView;

    public ResizeWidthAnimationUtils(View v, int width) {
        mView = v;
        mWidth = width;
        mStartWidth = 0;
        setFillAfter(true);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear in the interpolated time because the start width is 0: a target of 200 at time
        // 0.5 sets the width to 100.
        int newWidth = mStartWidth + (int) ((mWidth - mStartWidth) * interpolatedTime);
        mView.getLayoutParams().width = newWidth;
        mView.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
