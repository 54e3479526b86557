/*
 * Draws an animated spinner made of six filled shapes, each morphing between two stored outlines.
 * A static asset loader fills spinnerData with twelve outlines, shared by every instance; layout
 * and start() do nothing until all twelve are present. start() drives a spread-and-spin animation,
 * which at set points launches a zoom and then a 350 ms morph; every update posts updateRunnable,
 * which calls setShapes(). setShapes() recomputes a transform matrix per shape, lerps each path by
 * progress, and invalidates the six child views, which only paint their paths.
 */
package com.gardafen.members.sdk.views.spinner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.gardafen.math.UtilsKt;
import com.gardafen.members.sdk.utils.ColorUtils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

public class TDSpinner extends FrameLayout {
    /**
     * Static and shared by every instance; each entry is a list holding one shape, and a shape is
     * a list of six-float cubic segments.
     */
    public static List<List> spinnerData = new ArrayList<List>();
    public SegmentView segmentView1;
    public SegmentView segmentView2;
    public SegmentView segmentView3;
    public SegmentView segmentView4;
    public SegmentView segmentView5;
    public SegmentView segmentView6;

    /**
     * Morph fraction from 0 to 1, used both to lerp outlines and to blend the colour of the second
     * and sixth shapes.
     */
    public float progress = 0;
    /**
     * Distance in pixels of the three outer shapes from the view centre; start() shrinks it from
     * 150 dp to 0.
     */
    public float orbitRadius = 0;
    public float spinAngle = 0;
    public float spreadAngle = 0;
    public float density;
    public Handler handler;

    public Matrix matrix;

    public int startColor;
    public int endColor;
    public int blendedColor;

    /**
     * Make sure the zoom and morph animations launch once per start() call.
     */
    public boolean zoomStarted;
    public boolean transformStarted;

    public float zoomScale = 1f;

    public TDSpinner(Context context) {
        super(context);
        init();
    }

    public TDSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Ignores every layer-type request, so callers cannot change how this view is layered.
     */
    @Override
    public void setLayerType(int layerType, Paint paint) {
    }

    /**
     * Non-static child view that fills its path with its own paint; setShapes() writes the path,
     * already mapped into view coordinates.
     */
    public class SegmentView extends View {
        public Paint paint;
        public Path path = new Path();

        public SegmentView(Context context) {
            super(context);
            paint = new Paint();
            paint.setAntiAlias(true);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }
    }

    // Asset layout: shape count, segment count per shape, then six floats (cubic control points) per segment.
    public static void setPathsData(Context context) {
        // Clearing first keeps a repeated load from appending a second set of shapes.
        spinnerData.clear();
        try (DataInputStream reader = new DataInputStream(new BufferedInputStream(context.getAssets().open("gardafen_sdk/tdspinner.data")))) {
            short subRayPath = reader.readShort();
            int[] elementSizes = new int[subRayPath];
            for (int i = 0; i < subRayPath; i++) {
                elementSizes[i] = reader.readShort();
            }
            for (int i = 0; i < subRayPath; i++) {
                List<ArrayList> shapes = new ArrayList<ArrayList>();
                ArrayList<float[]> shape = new ArrayList<float[]>();
                for (int j = 0; j < elementSizes[i]; j++) {
                    float[] element = new float[6];
                    element[0] = reader.readFloat();
                    element[1] = reader.readFloat();
                    element[2] = reader.readFloat();
                    element[3] = reader.readFloat();
                    element[4] = reader.readFloat();
                    element[5] = reader.readFloat();
                    shape.add(element);
                }
                shapes.add(shape);
                spinnerData.add(shapes);
            }
        } catch (Exception ignored) {
        }
    }

    public void init() {

        // Loads the asset only while the shared list is incomplete, so later instances reuse it.
        if (spinnerData.size() < 12) {
            setPathsData(getContext());
        }

        density = getResources().getDisplayMetrics().density;
        handler = new Handler(Looper.getMainLooper());
        startColor = 0xFF00B5E2;
        endColor = 0xFF5C068C;
        progress = 0;

        segmentView1 = new SegmentView(getContext());
        addView(segmentView1);
        segmentView2 = new SegmentView(getContext());
        addView(segmentView2);
        segmentView3 = new SegmentView(getContext());
        addView(segmentView3);
        segmentView4 = new SegmentView(getContext());
        addView(segmentView4);
        segmentView5 = new SegmentView(getContext());
        addView(segmentView5);
        segmentView6 = new SegmentView(getContext());
        addView(segmentView6);

        matrix = new Matrix();

        // Odd shapes use the end colour; the second and sixth get the blended colour in
        // setShapes(), while the fourth stays at the start colour.
        segmentView1.paint.setColor(endColor);
        segmentView2.paint.setColor(startColor);
        segmentView3.paint.setColor(endColor);
        segmentView4.paint.setColor(startColor);
        segmentView5.paint.setColor(endColor);
        segmentView6.paint.setColor(startColor);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Paths are rebuilt on every layout because the matrix depends on the view's width and
        // height.
        if (spinnerData.size() < 12) {
            return;
        }
        setShapes();
    }

    public void setCurrentBlendedColor() {
        // Blending ends at 38% of the morph; at progress 0.19 the fraction passed is 0.19 / 0.38 =
        // 0.5, and from 0.38 on the colour is the end colour.
        if (progress < 0.38f) {
            blendedColor = ColorUtils.blendColor(startColor, endColor, progress * 1 / 0.38f);
        } else {
            blendedColor = endColor;
        }
    }

    /**
     * Start and end must list shapes in the same order, and each end shape needs at least as many
     * segments as its start shape.
     */
    public void setShape(Path path, float progress, List<ArrayList> start, List<ArrayList> end, Matrix matrix) {
        path.reset();
        for (int i = 0; i < start.size(); i++) {
            List<float[]> startShape = start.get(i);
            List<float[]> endShape = end.get(i);
            // The path begins at the last segment's endpoint, which is absolute, so the closing
            // segment returns to the start point.
            float prevX = startShape.get(startShape.size() - 1)[4];
            float prevMirrorX = endShape.get(startShape.size() - 1)[4];
            float prevY = startShape.get(startShape.size() - 1)[5];
            float prevMirrorY = endShape.get(startShape.size() - 1)[5];
            path.moveTo(UtilsKt.lerp(prevX, prevMirrorX, progress), UtilsKt.lerp(prevY, prevMirrorY, progress));
            for (int j = 0; j < startShape.size(); j++) {
                float[] startVec = startShape.get(j);
                float[] endVec = endShape.get(j);
                // Every segment except the last is relative to the running point; the last uses
                // absolute coordinates, so its offsets are zeroed.
                boolean liniar = j == startShape.size() - 1;
                float add1 = prevX;
                float add2 = prevY;
                float add3 = prevMirrorX;
                float add4 = prevMirrorY;
                if (liniar) {
                    add1 = 0;
                    add2 = 0;
                    add3 = 0;
                    add4 = 0;
                }
                path.cubicTo(
                        UtilsKt.lerp(startVec[0] + add1, endVec[0] + add3, progress),
                        UtilsKt.lerp(startVec[1] + add2, endVec[1] + add4, progress),
                        UtilsKt.lerp(startVec[2] + add1, endVec[2] + add3, progress),
                        UtilsKt.lerp(startVec[3] + add2, endVec[3] + add4, progress),
                        UtilsKt.lerp(startVec[4] + add1, endVec[4] + add3, progress),
                        UtilsKt.lerp(startVec[5] + add2, endVec[5] + add4, progress)
                );
                // Advances the running point by the segment's end offset; from a start of (10, 20)
                // an end offset of (5, 0) moves it to (15, 20), the base for the next segment.
                if (!liniar) {
                    prevX = prevX + startVec[4];
                    prevMirrorX = prevMirrorX + endVec[4];
                    prevY = prevY + startVec[5];
                    prevMirrorY = prevMirrorY + endVec[5];
                }
            }

        }
        path.close();
        // Mapping after the outline is complete lets the data stay in its own coordinates.
        path.transform(matrix);
    }

    public void setShapes() {
        setCurrentBlendedColor();
        segmentView2.paint.setColor(blendedColor);
        segmentView6.paint.setColor(blendedColor);

        // The three outer shapes sit at 90, -29.53 and -150.47 degrees, offset by spreadAngle, so
        // they sweep round the centre as it falls to 0.
        setTransformMatrix(90f, spreadAngle);
        setShape(segmentView1.path, progress, spinnerData.get(0), spinnerData.get(1), matrix);
        setTransformMatrix(-29.53f, spreadAngle);
        setShape(segmentView3.path, progress, spinnerData.get(4), spinnerData.get(5), matrix);
        setTransformMatrix(-150.47f, spreadAngle);
        setShape(segmentView5.path, progress, spinnerData.get(8), spinnerData.get(9), matrix);

        // -1 keeps the three inner shapes at the centre, and one matrix rotated by spinAngle
        // serves all of them.
        setTransformMatrix(-1, spinAngle);
        setShape(segmentView2.path, progress, spinnerData.get(2), spinnerData.get(3), matrix);
        setShape(segmentView4.path, progress, spinnerData.get(6), spinnerData.get(7), matrix);
        setShape(segmentView6.path, progress, spinnerData.get(10), spinnerData.get(11), matrix);

        segmentView1.invalidate();
        segmentView2.invalidate();
        segmentView3.invalidate();
        segmentView4.invalidate();
        segmentView5.invalidate();
        segmentView6.invalidate();
    }

    public double degree2radian(float angleInDegrees) {
        // The constant is pi / 180, so 180 degrees gives about 3.14159.
        return angleInDegrees * 0.017453292f;
    }

    // An angle of -1 keeps the shape centred instead of placing it on the orbit.
    public void setTransformMatrix(float angle, float orbitAngle) {
        float xOffset = -315.443f;
        float yOffset = -383.68f;

        // Steps run in order: shift the outline by a fixed offset, scale, rotate about that
        // shifted origin, then move to the centre plus the orbit offset, so each shape turns in
        // place rather than round the view centre.
        matrix.setTranslate(xOffset, yOffset);
        matrix.postScale(getLocalScale(), getLocalScale());
        float x = 0;
        float y = 0;
        if (angle != -1) {
            //x
            x = (float) (Math.cos(degree2radian(angle - orbitAngle)) * orbitRadius);
            //y
            y = -(float) (Math.sin(degree2radian(angle - orbitAngle)) * orbitRadius);
        }

        matrix.postRotate(orbitAngle);

        postTranslateMatrix(x, y);
    }

    public float getLocalScale() {
        // With density 2 and zoomScale 0.7 the scale is 2 × 1.2 × 0.7 = 1.68.
        return density * 1.2f * zoomScale;
    }

    public void postTranslateMatrix(float x, float y) {
        // Uses the current width and height, so positions are right only after layout.
        matrix.postTranslate(getWidth() / 2f + x, getHeight() / 2f + y);
    }

    public void start() {
        if (spinnerData.size() < 12) {
            return;
        }

        progress = 0;
        zoomScale = 1;
        zoomStarted = false;
        transformStarted = false;

        // Over 1250 ms the fraction p drives all three motions; at p = 0.5 spreadAngle is 100,
        // orbitRadius is 75 dp in pixels and spinAngle is 540.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1250);
        animator.setInterpolator(new DecelerateInterpolator(1.3f));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float p = animation.getAnimatedFraction();
                spreadAngle = 200 - p * 200;
                orbitRadius = (1 - p) * (density * 150f);
                spinAngle = p * 360 + 360;
                if (!zoomStarted) {
                    // The zoom begins past 60% of the fraction and the morph past 95%, so they
                    // overlap the end of the spin.
                    if (p > 0.6f) {
                        zoomStarted = true;
                        startZoomAnim();
                    }
                }
                if (!transformStarted) {
                    if (p > 0.95f) {
                        transformStarted = true;
                        startTransformAnim();
                    }
                }
                // Dropping any pending post before posting again leaves at most one queued redraw,
                // however many animators update in a frame.
                handler.removeCallbacksAndMessages(null);
                handler.post(updateRunnable);
            }
        });
        animator.start();
    }

    public void startTransformAnim() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        // Runs on the default interpolator and drives progress alone, which morphs the outlines
        // and blends the colours.
        animator.setDuration(350);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = animation.getAnimatedFraction();
                handler.removeCallbacksAndMessages(null);
                handler.post(updateRunnable);
            }
        });
        animator.start();
    }

    public void startZoomAnim() {
        ValueAnimator zoomAnimator = ValueAnimator.ofFloat(1, 0.7f);
        zoomAnimator.setDuration(1000);
        // The anticipate-overshoot curve with tension 6 pushes the scale away from 1 and then past
        // 0.7 before it settles at 0.7.
        zoomAnimator.setInterpolator(new AnticipateOvershootInterpolator(6f));
        zoomAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                zoomScale = (Float) animation.getAnimatedValue();
                handler.removeCallbacksAndMessages(null);
                handler.post(updateRunnable);
            }
        });
        zoomAnimator.start();
    }

    /**
     * Runs setShapes() on the main looper, where all paint and path changes happen.
     */
    public Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            setShapes();
        }
    };
}
