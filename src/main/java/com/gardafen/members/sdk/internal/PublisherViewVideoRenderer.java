package com.gardafen.members.sdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.opentok.android.BaseVideoRenderer;

/**
 * Renders the patient's own camera preview for VideoRoomManager: a round shell of size x size
 * pixels (150dp) that the user can drag around the room. It first appears at startPosition (the
 * launch button's location), then moves to the container's bottom-right corner and runs onReady once
 * it is attached and laid out. flipped means
 * the control buttons are hidden; VideoRoomManager sets it and its button handlers read it.
 */
public class PublisherViewVideoRenderer extends BaseVideoRenderer {

    /** True while the control buttons around the preview are hidden. */
    public boolean flipped = false;
    /** Side of the square preview, in pixels. */
    public int size;
    /** Where the preview first appears, as {x, y} translations in the container. */
    public float[] startPosition = new float[]{0.0f, 0.0f};
    /** Runs once when the user starts dragging the preview. */
    public Runnable onDragStart;

    private final Runnable onReady;
    private final VideoEventListener eventListener;
    private final PreviewShell view;
    private boolean readyReported = false;
    private boolean dismissed = false;

    public PublisherViewVideoRenderer(Context context, Runnable onReady, VideoEventListener eventListener) {
        this.onReady = onReady;
        this.eventListener = eventListener;
        this.size = Math.round(150.0f * context.getResources().getDisplayMetrics().density);
        this.view = new PreviewShell(context);
    }

    @Override
    public View getView() {
        return view;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    /** Shrinks and fades the preview out at the end of the visit; it no longer takes touches. */
    public void dismiss() {
        dismissed = true;
        log("PublisherViewVideoRenderer: dismissed");
        view.animate().alpha(0.0f).scaleX(0.0f).scaleY(0.0f).setDuration(300).start();
    }

    private void log(String message) {
        if (eventListener != null) {
            eventListener.onEvent(VideoEventListener.EventType.DEBUG, message);
        }
    }

    private void reportReady() {
        if (readyReported || dismissed) { return; }
        readyReported = true;
        log("PublisherViewVideoRenderer: preview ready");
        if (onReady != null) { onReady.run(); }
    }

    private final class PreviewShell extends FrameLayout {
        private final int touchSlop;
        private float downRawX;
        private float downRawY;
        private float downTranslationX;
        private float downTranslationY;
        private boolean dragging = false;

        PreviewShell(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            setLayoutParams(new ViewGroup.LayoutParams(size, size));
            GradientDrawable shell = new GradientDrawable();
            shell.setShape(GradientDrawable.OVAL);
            shell.setColor(Color.DKGRAY);
            setBackground(shell);
            setClipToOutline(true);
            setClickable(true);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (!readyReported && startPosition != null && startPosition.length >= 2) {
                setTranslationX(startPosition[0] - size / 2.0f);
                setTranslationY(startPosition[1] - size / 2.0f);
            }
            post(() -> {
                moveTo(Float.MAX_VALUE, Float.MAX_VALUE); // the bottom-right corner
                reportReady();
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (dismissed) { return false; }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragging = false;
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    downTranslationX = getTranslationX();
                    downTranslationY = getTranslationY();
                    return super.onTouchEvent(event);
                case MotionEvent.ACTION_MOVE: {
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                        dragging = true;
                        // A drag is not a tap: the pending click is cancelled.
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                        log("PublisherViewVideoRenderer: drag started");
                        if (onDragStart != null) { onDragStart.run(); }
                    }
                    if (dragging) {
                        moveTo(downTranslationX + dx, downTranslationY + dy);
                        return true;
                    }
                    return super.onTouchEvent(event);
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        dragging = false;
                        return true;
                    }
                    return super.onTouchEvent(event);
                default:
                    return super.onTouchEvent(event);
            }
        }

        /** Keeps the whole preview inside its parent. */
        private void moveTo(float x, float y) {
            View parent = (View) getParent();
            if (parent != null) {
                x = Math.max(0, Math.min(x, parent.getWidth() - size));
                y = Math.max(0, Math.min(y, parent.getHeight() - size));
            }
            setTranslationX(x);
            setTranslationY(y);
        }
    }
}
