/*
 * Full-height background image that can also copy its own bottom strip into a BlurredTitleBarView.
 * onMeasure takes its height from the parent, and onLayout stretches the image view to fill that
 * size. When needsRedraw is set and a blur target is attached and not finished, onDraw draws the
 * view again into the target's canvas. It clears the flag only when it gets that canvas.
 */
package com.gardafen.members.sdk.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gardafen.members.sdk.R;

public final class ScreenBackgroundImageView extends FrameLayout
{
    public boolean needsRedraw;
    public boolean doNotSetSize;
    private ImageView imageView;
    private BlurredTitleBarView blurTarget;

    public ScreenBackgroundImageView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        // FrameLayout normally skips onDraw; turning this off lets the blur copy run during each
        // draw pass.
        setWillNotDraw(false);

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(layoutParams);
        addView(imageView);
    }

    @Override
    public void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);

        if(!needsRedraw)
        {
            return;
        }

        if (blurTarget != null && !blurTarget.isFinished()) {
            final Canvas targetCanvas = blurTarget.onDrawViewBegin();
            if (targetCanvas != null) {
                // Cleared before draw(targetCanvas) calls onDraw again, so the nested pass returns
                // at once. If the canvas is null, the flag stays set and the next draw tries
                // again.
                needsRedraw = false;
                // With a height of 2000 and a start margin of 300, the shift is -1700, so rows
                // 1700 to 2000 land at the top of the target canvas.
                targetCanvas.translate(0, -(getHeight() - getResources().getDimensionPixelSize(R.dimen.gardafen_title_bar_blur_start_margin)));
                draw(targetCanvas);
                blurTarget.onDrawViewEnd();
            }
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height always follows the parent's measured height, so the parent must already be
        // measured and must be a View.
        setMeasuredDimension(getMeasuredWidth(), ((View) getParent()).getMeasuredHeight());
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom)
    {
        // Only the image view is positioned; it fills the measured size whatever its WRAP_CONTENT
        // height says.
        imageView.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setImageResource(final int resId)
    {
        imageView.setImageResource(resId);
    }

    public void setColorFilter(final int color)
    {
        imageView.setColorFilter(color);
    }

    public void setTarget(final BlurredTitleBarView target)
    {
        blurTarget = target;
    }
}
