/*
 * Draws and animates a circular loading spinner on top of TDSpinner's shared shape state. The
 * constructor prepares an endlessly repeating rotation that writes spinAngle and spreadAngle and
 * redraws through setShapes. start() runs that rotation together with a short animator on
 * progress, and once the rotation ends, resetState runs 150 ms later. setSpinnerProgress and
 * setSpinnerScale drive alpha and view scale from outside. cancel() shrinks the view and sets a
 * cancelling flag that makes setSpinnerScale ignore input until start() or resetState clears it.
 */
package com.gardafen.members.sdk.views.spinner;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.utils.ColorUtils;

public final class ProgressSpinner2 extends TDSpinner {

    public boolean cancelling;
    public float spinnerProgress;
    public Animation.AnimationListener animationListener;
    /**
     * Field initializers run after the TDSpinner constructor, so these copy endColor and
     * startColor as the superclass left them.
     */
    public int fillColor = endColor;
    public int strokeColor = startColor;
    public int size;
    public ValueAnimator rotationAnimator;

    public ProgressSpinner2(Context context, float size) {
        super(context);

        // Example: a size of 24 at density 2 gives 96 pixels.
        this.size = Math.round(size * density * 2);

        rotationAnimator = ValueAnimator.ofFloat(0, 360);
        rotationAnimator.setDuration(900);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatCount(Animation.INFINITE);
        rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // This uses the fraction, not the animated value: at fraction 0.5, value is 1 -
                // 180 = -179, so both angles become 179.
                final float value = 1f - animation.getAnimatedFraction() * 360f;
                spinAngle = spreadAngle = -value;
                setShapes();
            }
        });
        rotationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // With infinite repeats the animator ends only after cancel(), as called from
                // stop(), and this then resets state 150 ms later.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reset(ProgressSpinner2.this);
                    }
                }, 150);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        setBackgroundLight();
    }

    @Override
    public float getLocalScale() {
        // With size 96 and zoomScale 1 this gives 0.672.
        return 0.007f * size * zoomScale;
    }

    @Override
    public void postTranslateMatrix(float cx, float cy) {
        // Offsets by half the size so the drawing is centred; a size of 96 shifts it by 48 on each
        // axis.
        matrix.postTranslate(cx + size / 2f, cy + size / 2f);
    }

    public void setAnimationListener(Animation.AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null) animationListener.onAnimationEnd(getAnimation());
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) animationListener.onAnimationStart(getAnimation());
    }

    public void setBackgroundDark() {
        fillColor = Color.WHITE;
        setBackgroundResource(0);
        resetState();
    }

    public void setBackgroundLight() {
        fillColor = endColor;
        setBackgroundResource(R.drawable.gardafen_circle_white);
        resetState();
    }

    public void setSpinnerProgress(float progress) {
        this.spinnerProgress = progress;
        // Example: 0.5 gives alpha 0.4 and scale 0.5, while 1.5 or more gives alpha 1 and scale 1.
        setAlpha(progress < 1 ? computeAlpha() : 1);
        progress = progress < 1 ? progress : 1;
        setScaleX(progress);
        setScaleY(progress);
    }

    public final float computeAlpha() {
        return spinnerProgress / 1.25f;
    }

    public static float alphaOf(ProgressSpinner2 spinner) {
        return spinner.spinnerProgress / 1.25f;
    }

    public void setSpinnerScale(float spinnerScale) {
        // Input is ignored while cancel() is shrinking the view, so outside scaling cannot
        // override that animation.
        if (!cancelling) {
            setScaleX(spinnerScale);
            setScaleY(spinnerScale);
        }
    }

    @Override
    public void setCurrentBlendedColor() {
        float progress_ = 0.38f;
        // Below 0.38 the blend fraction is progress / 0.38, so 0.19 gives 0.5; from 0.38 upward
        // the colour is fillColor alone.
        if (progress < progress_) {
            blendedColor = ColorUtils.blendColor(strokeColor, fillColor, progress * 1f / progress_);
        }
        else blendedColor = fillColor;
    }

    @Override
    public void start() {
        cancelling = false;

        setLayerType(View.LAYER_TYPE_NONE, null);
        // Writes progress from 1 down to 0 over 250 ms, and setCurrentBlendedColor reads that
        // value.
        ValueAnimator grow = ValueAnimator.ofFloat(0, 1);
        grow.setDuration(250);
        grow.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = 1f - animation.getAnimatedFraction();
                progress = value;
            }
        });

        grow.start();
        rotationAnimator.start();
    }

    public void stop() {
        // Cancelling ends the animator, so its end listener resets state after 150 ms.
        if (rotationAnimator.isRunning()) rotationAnimator.cancel();
    }

    public static void reset(ProgressSpinner2 spinner) {
        spinner.resetState();
    }

    public final void resetState() {
        segmentView1.paint.setColor(fillColor);
        segmentView2.paint.setColor(fillColor);
        segmentView3.paint.setColor(fillColor);
        // Only the fourth segment takes the stroke colour; the other five share fillColor.
        segmentView4.paint.setColor(strokeColor);
        segmentView5.paint.setColor(fillColor);
        segmentView6.paint.setColor(fillColor);

        cancelling = false;

        // Puts progress and both angles back to their rest values before setShapes redraws.
        progress = 1;
        spinAngle = spreadAngle = 0;

        setShapes();
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public void cancel() {
        cancelling = true;
        // The hardware layer stays on during the shrink, and start() switches back to
        // LAYER_TYPE_NONE.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Shrinks scale from the last progress to 0 over 150 ms. spinnerProgress is not changed
        // here, so alpha stays fixed.
        ValueAnimator animator = ValueAnimator.ofFloat(spinnerProgress, 0);
        animator.setDuration(150);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Object object = animation.getAnimatedValue();
                // instanceof already rejects null, and this check guards the float cast.
                if (object != null && object instanceof Float) {
                    float progress = (float) object;
                    ProgressSpinner2.this.setScaleX(progress);
                    ProgressSpinner2.this.setScaleY(progress);
                    ProgressSpinner2.this.setAlpha(ProgressSpinner2.this.spinnerProgress / 1.25f);
                }
            }
        });
        animator.start();
    }
}
