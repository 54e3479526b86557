/*
 * A vertical LinearLayout that reveals its children with a grow-and-fade animation the first time
 * it measures to a non-zero height. That first measure stores the natural height and calls
 * expand(). expand() runs a 200 ms animator from 0 to 1. On each frame it stores the fraction,
 * scales and fades the children, and requests layout so that onMeasure reports that fraction of
 * the stored height. The listener hears onMeasured when expansion starts and onExpanded when the
 * animation ends, and the static ApiInstance.userInteractionEnabled flag is false in between.
 */
package com.gardafen.members.sdk.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.gardafen.members.sdk.ApiInstance;

public final class DropdownOptionsLayout extends LinearLayout {

    /**
     * Set to true by expand() and never cleared in this class, so the natural height is recorded
     * only up to the first expansion.
     */
    public boolean expanded = false;
    public int measuredHeight = 0;
    public float animatedFraction = 0;

    public LayoutActionsListener listener;

    public DropdownOptionsLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Sets each child's vertical scale and alpha to the current fraction: at 0 the children are
     * flat and invisible, at 1 they are drawn normally.
     */
    public final void applyAnimationProgress() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setScaleY(this.animatedFraction);
            child.setAlpha(this.animatedFraction);
        }
    }

    public final void expand() {
        this.expanded = true;
        // Restored only in onAnimationEnd.
        ApiInstance.userInteractionEnabled = false;
        // Re-measures now that expanded is true, so the reported height becomes the stored height
        // times the current fraction, which is 0 before the first frame.
        requestLayout();

        if (this.listener != null) {
            this.listener.onMeasured();
        }

        ValueAnimator alphaAnim = ValueAnimator.ofFloat(0, 1);
        alphaAnim.setDuration(200);
        alphaAnim.setInterpolator(new DecelerateInterpolator());
        alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedFraction = (float) animation.getAnimatedValue();
                DropdownOptionsLayout.this.applyAnimationProgress();
                // Each frame triggers onMeasure, which turns the fraction into a height: a stored
                // 300 px at fraction 0.5 reports 150 px.
                DropdownOptionsLayout.this.requestLayout();
            }
        });
        alphaAnim.start();
        alphaAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Returns the children to normal, unlayered drawing once the animation has
                // finished.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.setLayerType(View.LAYER_TYPE_NONE, null);
                }
                if (listener != null) {
                    listener.onExpanded();
                }
                ApiInstance.userInteractionEnabled = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (this.expanded) {
            // Keeps the width computed by super and replaces only the height.
            setMeasuredDimension(getMeasuredWidth(), Math.round(this.measuredHeight * this.animatedFraction));
        }
        else if ((this.measuredHeight = getMeasuredHeight()) != 0) {
            expand();
        }
    }

    public void setOnLayoutActionsListener(LayoutActionsListener listener) {
        this.listener = listener;
    }

    public interface LayoutActionsListener {
        void onExpanded();
        void onMeasured();
    }

}
