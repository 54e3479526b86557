/*
 * Draws three nested pairs of arcs, one on the left and one on the right, around a centred square
 * and animates their opacity in a loop while driving the shade alpha of a SendIcon.
 * startAnimations fades the rings in one after another, then ramps the icon shade up. When the
 * last ring finishes, fadeOutThenRestart fades all rings and the shade back out and starts again,
 * but only while the view still has a parent. The three Paint alphas are shared state that the
 * animators write and onDraw reads.
 */
package com.gardafen.members.sdk.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.gardafen.members.sdk.ApiInstance;

@SuppressLint("ViewConstructor")
public class MicIndicator extends View {
    public SendIcon sendIcon;
    public ValueAnimator shadeAnimator;

    public Paint outerPaint = new Paint();
    public Paint middlePaint = new Paint();
    public Paint innerPaint = new Paint();
    /**
     * Pixel amounts of 3, 6 and 9 dp by which drawArcPair widens the base square for the outer,
     * middle and inner paints.
     */
    public int outerInset;
    public int middleInset;
    public int innerInset;
    public RectF arcBounds;

    public MicIndicator(Context context, SendIcon sendIcon) {
        super(context);
        this.sendIcon = sendIcon;

        setPaint(outerPaint);
        setPaint(middlePaint);
        setPaint(innerPaint);

        outerInset = Math.round(ApiInstance.density * 3.0F);
        middleInset = Math.round(ApiInstance.density * 6.0F);
        innerInset = Math.round(ApiInstance.density * 9.0F);
        arcBounds = new RectF();

        startAnimations();
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);

        // Each pair uses a start angle and a vertical ratio; e.g. 45 gives a 90° sweep, so the
        // arcs span 315°–45° and 135°–225°, while 70 gives a narrower 40° sweep.
        drawArcPair(c, 45, outerInset, 0.825F, outerPaint);
        drawArcPair(c, 60, middleInset, 0.75F, middlePaint);
        drawArcPair(c, 70, innerInset, 0.65F, innerPaint);
    }

    public void stopShadeAlphaAnim() {
        // Cancels only a running animator and then drops the reference; a finished one stays
        // referenced until the next start replaces it.
        if (shadeAnimator != null && shadeAnimator.isRunning()) {
            shadeAnimator.cancel();
            shadeAnimator = null;
        }
    }

    public static void restartAnimations(MicIndicator indicator) {
        indicator.startAnimations();
    }

    private void fadeOutThenRestart() {
        // Starts 250 ms after the inner ring ends, then takes 400 ms to go from fully visible to
        // transparent.
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        alphaAnimator.setDuration(400);
        alphaAnimator.setStartDelay(250);
        alphaAnimator.addUpdateListener(this::applyShadeAlpha);
        alphaAnimator.start();
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // Loops only while attached to a parent, so the cycle ends once the view is
                // removed.
                if (getParent() != null) {
                    restartAnimations(MicIndicator.this);
                }

            }
        });
    }

    private void setPaint(Paint p) {
        // All three paints share the same colour, a 1.4 dp stroke and round caps, and start at
        // alpha 0 so nothing shows before the first fade-in.
        p.setAntiAlias(true);
        p.setColor(-10801263);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeWidth(ApiInstance.density * 1.4F);
        p.setAlpha(0);
    }

    public final void drawArcPair(Canvas c, int startAngle, int inset, float bottomRatio, Paint p) {
        // Recomputes the base square on every call because arcBounds is overwritten by each
        // previous pair.
        updateArcBounds();
        // Grows the bounds by inset horizontally and by inset × bottomRatio vertically; e.g.
        // 140×100 view, inset 9, ratio 0.65 gives 11, -5.85, 129, 105.85.
        arcBounds.set(arcBounds.left - (float) inset,
                arcBounds.top - (float) inset * bottomRatio,
                arcBounds.right + (float) inset,
                arcBounds.bottom + (float) inset * bottomRatio);

        // 180 - 2 × start keeps each arc centred on 0° (right) or 180° (left).
        float sweepAngle = 180 - startAngle * 2;
        c.drawArc(this.arcBounds, startAngle + 270, sweepAngle, false, p);
        c.drawArc(this.arcBounds, startAngle + 90, sweepAngle, false, p);
    }

    public final void updateArcBounds() {
        // The base square has the view's height as its side and is centred horizontally; left goes
        // negative when the view is narrower than it is tall.
        float left = (getWidth() - getHeight()) / 2.0F;
        float right = getHeight() + left;
        float bottom = getHeight();
        arcBounds.set(left, 0.0F, right, bottom);
    }

    public final void startAnimations() {
        // Staggered 400 ms apart, each fading over 650 ms; only the last fade chains into the
        // fade-out.
        fadeInPaint(0, outerPaint, null);
        fadeInPaint(400, middlePaint, null);
        fadeInPaint(800, innerPaint, this::fadeOutThenRestart);

        // Runs alongside the ring fades and is replaced with a new animator on every restart.
        shadeAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        shadeAnimator.setDuration(1400);
        shadeAnimator.setInterpolator(new AccelerateInterpolator());
        shadeAnimator.addUpdateListener(this::updateSendIconShade);
        shadeAnimator.start();
    }

    public final void fadeInPaint(int delay, Paint p, Runnable onEnd) {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        alphaAnimator.setDuration(650);
        alphaAnimator.setStartDelay(delay);
        alphaAnimator.addUpdateListener((a) -> updatePaintAlpha(p, a));
        alphaAnimator.start();
        if (onEnd != null) {
            alphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    onEnd.run();
                }
            });
        }
    }

    private void updatePaintAlpha(Paint p, ValueAnimator a) {
        // Maps 0..1 to 0..255, e.g. 0.5 becomes 128.
        int alphaVal = Math.round(255.0F * (Float) a.getAnimatedValue());
        p.setAlpha(alphaVal);
        invalidate();
    }

    private void updateSendIconShade(ValueAnimator a) {
        int alpha = Math.round(255.0F * (Float) a.getAnimatedValue());
        sendIcon.setShadeAlpha(alpha);
    }

    private void applyShadeAlpha(ValueAnimator a) {
        // One value drives all three rings and the send icon shade, so they fade out together.
        int alphaVal = Math.round(255.0F * (Float) a.getAnimatedValue());
        outerPaint.setAlpha(alphaVal);
        middlePaint.setAlpha(alphaVal);
        innerPaint.setAlpha(alphaVal);
        invalidate();
        sendIcon.setShadeAlpha(alphaVal);
    }
}
