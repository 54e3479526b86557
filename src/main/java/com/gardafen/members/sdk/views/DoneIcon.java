/*
 * Green check mark drawn as a two-segment stroked path in a 20 dp square view. Before reveal is
 * called the full mark is shown; reveal sets a dash effect and animates its phase so the mark is
 * traced in over 250 ms.
 */
package com.gardafen.members.sdk.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

public final class DoneIcon extends View {

    public Paint paint = new Paint();
    public Path path = new Path();
    public float[] dashIntervals;
    public ValueAnimator animator;

    public DoneIcon(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        Resources resources = getResources();
        float density = resources.getDisplayMetrics().density;

        int size = Math.round(20 * density);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.3f * density);
        paint.setAntiAlias(true);
        paint.setColor(-16743424);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The path is about 9.0 + 17.9 = 26.9 dp long, so a single 27 dp dash covers all of it; at
        // phase 27 only the gap shows, and at phase 0 the whole mark does.
        dashIntervals = new float[]{27 * density, 27 * density};
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
        // All points are in dp, scaled by density to fit the 20 dp square.
        path.moveTo(1 * density, 10 * density);
        path.lineTo(7.25f * density, 16.5f * density);
        path.lineTo(19 * density, 3 * density);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    public void reveal() {
        setVisibility(View.VISIBLE);
        // A running reveal is cancelled so two animators never set the dash phase at the same
        // time.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(dashIntervals[0], 0);
        animator.setDuration(250);
        animator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // A new dash effect is made for each frame, since the phase is fixed when
                        // the effect is created.
                        paint.setPathEffect(new DashPathEffect(dashIntervals, (Float) animation.getAnimatedValue()));
                        invalidate();
                    }
                });
        animator.start();
    }
}
