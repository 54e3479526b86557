package com.gardafen.members.sdk.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.FieldOption;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.FieldScoreHandler;
import com.gardafen.members.sdk.utils.FieldUtils;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.TDFonts;

import java.util.List;

/**
 * Slider field.
 *
 *
 * In addition to drawing, the following methods are implemented to support TalkBack.
 * The aim here is not to mimic the behavior of a slider but to fulfill the expectations of
 * someone using the field with a screen reader.
 *
 * sendAccessibilityEvent:
 * Useful accessibility information about the field and its current selection is sent
 * to TalkBack via the announceForAccessibility method.
 *
 * performAccessibilityAction:
 * Whenever a scroll accessibility action is performed on the control, for example, via the
 * volume up and down keys, it'll check whether there is an option selected. If there
 * isn't, the user has yet to make any selection on the field so it forces
 * a selection on the first one. Otherwise, it'll animate to the next or previous
 * option depending on whether the action scrolls forward or backward. The underlying
 * performAccessibilityAction is called too.
 *
 * sendAccessibilityEventUnchecked:
 * AccessibilityEvent.TYPE_VIEW_SELECTED and AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED
 * events are dropped so they don't flood TalkBack while the seekbar moves.
 */
public final class TDSlider extends AppCompatSeekBar
    implements SeekBar.OnSeekBarChangeListener, FieldScoreHandler, FieldValueHandler
{

    public Field field;
    public Context context;

    public OnSeekBarProgressChangeListener progressChangeListener;

    public boolean hasSelection;
    public boolean errorStatus;

    public Paint grayPaint = new Paint();
    public Paint errorPaint = new Paint();
    public Paint whitePaint = new Paint();
    public Paint selectedPaint = new Paint();
    public Paint strokePaint = new Paint();
    public Paint trackPaint = new Paint();
    public Paint labelPaint = new Paint();

    public LinearLayout.LayoutParams layoutParams;

    public int thumbOffset;
    public int sidePadding;
    public int topMargin;

    /**
     * Placeholder of 33 (100 / 3.0 truncated); the constructor replaces it from the option count.
     */
    public int step = (int)(100/3.0);
    public int animationDuration = 400;

    private ValueAnimator runningAnimator;

    public TDSlider(Context context, Field field) {
        super(context);

        this.context = context;
        this.field = field;

        this.layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        this.applyLayoutParams();

        this.applyPadding();

        this.applyThumbOffset();

        // Fields asking for an empty default start without a selection.
        this.hasSelection = !field.params.contains("TDFieldOptionDefaultEmpty");

        // Needs at least two options. The integer division runs before Math.round, so 4 options on
        // the default max of 100 give 100 / 3 = 33, and 3 options give 50. Every option position
        // is step * i.
        this.step = Math.round(this.getMax() / (field.options.size() - 1));

        // Each key press moves exactly one option.
        this.setKeyProgressIncrement(this.step);

        this.setOnSeekBarChangeListener(this);

        // hide the default progress drawable while keeping its dimensions;
        // the track itself is drawn in onDraw.
        getProgressDrawable().setAlpha(0);

        initPaints();

        setBackgroundResource(R.drawable.gardafen_bg_general_focusable);
    }

    public void setOnSeekBarProgressChangeListener(OnSeekBarProgressChangeListener listener) {
        progressChangeListener = listener;
    }

    @Override
    public void onConfigurationChanged() {

        // Density can change with the configuration, so every density-derived size is recomputed.
        // fitLabelText comes last because it measures with the new padding and thumb offset.
        this.applyLayoutParams();

        this.applyPadding();

        this.applyThumbOffset();

        this.updateStrokeWidth();

        this.fitLabelText();
    }

    public int getBottomMargin() {
        return 0;
    }

    public final void updateStrokeWidth() {

        strokePaint.setStrokeWidth(ApiInstance.density * 2.0F);
    }

    /**
     * Set the field paddings.
     */
    public final void applyPadding() {

        // sidePadding is also used as the drawable bar width (width - 2 * sidePadding) in onDraw
        // and label placement.
        this.sidePadding = Math.round(ApiInstance.density * 16.0F);
        this.setPadding(this.sidePadding, 0, this.sidePadding, 0);
    }

    /**
     * Slider custom left and right space.
     *
     * @return the side margin in pixels
     */
    public int leftRightMargin() {

        return Math.round(ApiInstance.density * 15.0F);
    }

    public final void applyLayoutParams() {

        // The radii in onDraw are fractions of this height: thumb h/3, large dot h/5, small dot
        // h/6.
        layoutParams.height = Math.round(ApiInstance.density * 32.0F);
        // Uses scaledDensity, so the gap above the slider follows the user's font scale.
        this.topMargin = Math.round(ApiInstance.scaledDensity * 20.0F);
        this.layoutParams.setMargins(
                this.leftRightMargin(), this.topMargin, this.leftRightMargin(), 0);
        this.setLayoutParams(layoutParams);
    }

    public final void applyThumbOffset() {

        // thumbOffset is the x of option 0; all marker, label and thumb positions are measured
        // from it.
        this.thumbOffset = Math.round(ApiInstance.density * 16.0F);
        setThumbOffset(this.thumbOffset);
    }

    public final void initPaints() {

        String colorString;

        // A null or empty field color falls back to "lightBlue".
        if (field.color == null || field.color.isEmpty()) {
            colorString = "lightBlue";
        }
        else {
            colorString = field.color;
        }

        int color = ColorUtils.colorForColorString(context, colorString);

        strokePaint.setStyle(Paint.Style.STROKE);
        updateStrokeWidth();
        strokePaint.setColor(color);
        strokePaint.setAntiAlias(true);

        selectedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        selectedPaint.setColor(color);
        selectedPaint.setAntiAlias(true);

        grayPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        grayPaint.setColor(ColorUtils.colorForColorString(context, "gray"));
        grayPaint.setAntiAlias(true);

        errorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        errorPaint.setColor(ColorUtils.errorYellowColor(context));
        errorPaint.setAntiAlias(true);

        whitePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        whitePaint.setColor(ColorUtils.colorForColorString(context, "white"));
        whitePaint.setAntiAlias(true);

        trackPaint.setColor(color);
        trackPaint.setAntiAlias(true);

        labelPaint.setColor(color);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setAntiAlias(true);

        // Runs after labelPaint is configured, since it sets the label font and may shrink its
        // size.
        this.fitLabelText();
    }

    /**
     * Each option label is centered under its marker. The labels fit when the first label starts
     * at least 5px right of x = 0, the last label ends at least 5px inside width + 2 *
     * leftRightMargin, and neighboring labels are at least 10px apart.
     */
    public final boolean hasRoomForLabels() {
        // 5 is the minimum desired distance between slider labels
        float desiredDistance = 5.0f;

        float barWidth = this.getWidth() - (this.sidePadding * 2);
        float[][] positions = new float[field.options.size()][2];
        for (int i = 0; i < field.options.size(); i++) {
            FieldOption option = field.options.get(i);
            float x = (float) thumbOffset +
                    (float) ((double) roundToStep(this.step * i) / this.getMax() * barWidth) + leftRightMargin();
            positions[i][0] = x;
            float textWidth = this.labelPaint.measureText(option.text);
            // Stores the half width, because the label is drawn centered on x.
            positions[i][1] = textWidth / 2.0f;
        }

        // make sure we consider first and last label against left & right slider margin
        // and that they aren't too close to the next one.
        for (int i = 0; i < field.options.size() + 1; i++) {
            if (i == 0) {
                if (((positions[i][0] - (positions[i][1])) - desiredDistance) < 0) {
                    return false;
                }
            } else if (i == field.options.size()) {
                if (((leftRightMargin() * 2 + this.getWidth()) -
                        (positions[field.options.size() - 1][0] + positions[field.options.size() - 1][1])) - desiredDistance < 0) {
                    return false;
                }
            } else if ((positions[i][0] - positions[i][1]) -
                    (positions[i - 1][0] + positions[i - 1][1]) - (desiredDistance * 2) < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Draw the labels of the seekbar or options.
     * @param field field whose options are drawn
     * @param canvas canvas to draw on
     * @param optionsHeight vertical position of the labels
     */
    public void drawSeekbarLabels(Field field, Canvas canvas, int optionsHeight) {

        float barWidth = this.getWidth() - (this.sidePadding * 2);

        for (int i = 0; i < field.options.size(); i++) {

            FieldOption option = field.options.get(i);

            float x = (float) thumbOffset +
                    (float) ((double) roundToStep(this.step * i) / this.getMax() * barWidth) + leftRightMargin();

            canvas.drawText(option.text, x, optionsHeight, labelPaint);

            // An option pre-marked as selected is applied once on the first draw: the slider
            // animates to it, and the flag is cleared so later draws don't repeat it.
            if (option.selected) {

                hasSelection = true;

                this.animateToSteppedProgress(this.step * i);
                option.selected = false;
            }
        }
    }

    // rounds the progress to the nearest step
    public final int roundToStep(int progress) {

        // With step 33, 50 -> round(1.52) = 2 -> 66, and 16 -> round(0.48) = 0 -> 0.
        return Math.round((float) progress / this.step) * this.step;
    }

    public final boolean hasSelection() {
        return hasSelection;
    }

    public final void fitLabelText() {

        // The font is set even while detached, so labelPaint always has a size before drawing.
        TDFont.setFont(labelPaint, TDFonts.sliderOptionFont());

        if (this.getParent() == null) {
            return;
        }

        int fallbackSize = 15;
        float originalSize = TDFonts.sliderOptionFont().getSize();
        float size = originalSize;

        // Shrinks the text 1 unit at a time until the labels fit, but never below 15. At 15 the
        // labels are drawn even if they still overlap.
        while(hasRoomForLabels() == false && size > fallbackSize) {
            --size;
            labelPaint.setTextSize(size);
        }

        if (this.getParent() != null) {

            ((View)this.getParent()).invalidate();
        }
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {

        float sideWidth = this.getWidth() - (this.sidePadding * 2);
        float middleY = this.getHeight() / 2.0f;

        // Thumb x is thumbOffset plus the progress fraction of the bar. For example, a 260px bar
        // at progress 50 of 100 gives thumbOffset + 130.
        int x = thumbOffset + (int) ((getProgress() / (double) getMax()) * sideWidth);

        float thumbRadius = this.getHeight() / 3.0f;

        float smallRadius = this.getHeight() / 6.0f;
        float bigRadius = this.getHeight() / 5.0f;
        float progressSideWidth = (getProgress() / 100.0f) * (this.getWidth() - (this.sidePadding * 2));

        // draw solid colored line
        if (errorStatus == false) {
            // Colored 6dp track from the left edge to the progress point, then a thinner 3dp gray
            // track for the rest.
            canvas.drawRect(getLeft(), middleY - (3 * ApiInstance.density),
                    getLeft() + progressSideWidth,
                    middleY + (3 * ApiInstance.density), trackPaint);

            // draw grayed line.
            canvas.drawRect(getLeft() + progressSideWidth, middleY - (1.5f * ApiInstance.density),
                    getRight() - (this.getThumbOffset() * 2),
                    middleY + (1.5f * ApiInstance.density), grayPaint);
        } else {

            // In error state only the part after the progress point is drawn, in the error color.
            canvas.drawRect(getLeft() + progressSideWidth, middleY - (3 * ApiInstance.density),
                    getRight() - (this.getThumbOffset() * 2),
                    middleY + (1.5f * ApiInstance.density), errorPaint);
        }

        for (int i = 0; i < field.options.size(); i++) {
            int gapBetweenOptions = thumbOffset + (int) (((this.step * i) / (double) getMax()) * sideWidth);

            // current position is exactly matching option position OR user has made a selection
            // earlier and in the current progress we have passed the current option point
            if ((getProgress() == this.step * i) && hasSelection) {
                canvas.drawCircle(gapBetweenOptions, middleY, bigRadius, strokePaint);
                canvas.drawCircle(gapBetweenOptions, middleY, smallRadius, selectedPaint);
            } else if (getProgress() >= this.step * i && hasSelection) {
                canvas.drawCircle(gapBetweenOptions, middleY, bigRadius, selectedPaint);
            } else {
                canvas.drawCircle(gapBetweenOptions, middleY, smallRadius, grayPaint);
            }

            // The error dot is drawn over whatever marker was drawn above.
            if (errorStatus == true) {
                canvas.drawCircle(gapBetweenOptions, middleY, bigRadius, errorPaint);
            }
        }

        // draw thumb
        if (hasSelection) {

            // The white fill has the same radius as the stroke circle, so only the outer half of
            // the stroke stays visible.
            canvas.drawCircle(x, middleY, thumbRadius, strokePaint);
            canvas.drawCircle(x, middleY, thumbRadius, whitePaint);
            canvas.drawCircle(x, middleY, smallRadius, selectedPaint);
        }
    }


    // Forwards progress changes to the registered listener.
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Every frame of an animation is forwarded as well, and the fromUser flag is not passed
        // on.
        if (progressChangeListener != null) {

            progressChangeListener.onProgressChanged(seekBar, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        // Touching the slider counts as a selection and clears the error, so isValid can become
        // true.
        if (hasSelection == false) {

            hasSelection = true;
        }

        this.cancelRunningAnimation();

        this.errorStatus = false;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // After a drag the thumb snaps to the nearest option.
        this.animateToSteppedProgress(getProgress());
    }

    private void updateProgress(ValueAnimator animation) {

        this.setProgress((Integer)animation.getAnimatedValue());
    }

    private void cancelRunningAnimation() {
        if (this.runningAnimator != null) {
            this.runningAnimator.removeAllListeners();
            this.runningAnimator.cancel();
            this.runningAnimator = null;
        }
    }

    public void animateToProgress(int progress) {

        // Any programmatic move also marks a selection, including setValue and accessibility
        // actions.
        this.hasSelection = true;

        int currentProgress = this.getProgress();

        // a target of 99 is rounded up to 100
        if (progress == 99) {
            progress = 100;
        }
        int absDiffer = currentProgress - progress;
        
        if (absDiffer < 0) {
            absDiffer = absDiffer * -1;
        }

        // The speed is 400ms per half step. With step 33 (step / 2 = 16), one option (33) takes 33
        // / 16 * 400 = 825ms, and no move takes 0ms. Targets outside 0..max are clamped by
        // setProgress on each frame.
        long duration = (long) (absDiffer / (double) (this.step/2) * animationDuration);

        this.cancelRunningAnimation();

        ValueAnimator valueAnimator = ValueAnimator.ofInt(currentProgress, progress);
        this.runningAnimator = valueAnimator;
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(this::updateProgress);

        final TDSlider that = this;

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The option is announced only once the thumb has landed, not on every frame.
                FieldOption fieldOption = that.getCurrentFieldOption();
                if (fieldOption != null) {
                    announceForAccessibility(fieldOption.text);
                }
            }
        });

        valueAnimator.start();
    }

    public void animateToSteppedProgress(int progress) {

        progress = roundToStep(progress);

        this.animateToProgress(progress);

    }

    /**
     * Index = progress / step, rounded to the nearest option. For 4 options: 0 -> 0, 33 -> 1,
     * 66 -> 2, 100 -> 3. The index is capped at the last option so progress == max never
     * indexes past the end.
     */
    private FieldOption getCurrentFieldOption() {
        List<FieldOption> options = field.options;
        int index = Math.round((float) this.getProgress() / this.step);
        return options.get(Math.min(index, options.size() - 1));
    }

    public int getFieldScore() {

        // Without a selection the score is 0, whatever the thumb position.
        if (this.hasSelection == false) {
            return 0;
        }

        if (field.options.size() > 0) {

            return getCurrentFieldOption().score;

        } else {
            return this.getProgress();
        }
    }
    

    public Field getField() {
        return this.field;
    }

    public boolean isValid() {

        // Valid only after a selection and while no error is set.
        return this.hasSelection && !errorStatus;
    }

    public void setValue(int tag) {

        // The tag is treated as a progress value, snapped to the nearest option and animated.
        this.animateToSteppedProgress(tag);
    }

    @Override
    public Object getFieldValue() {

        if (this.hasSelection == false) {
            return null;
        }

        if (field.options.size() > 0) {

            FieldOption option = getCurrentFieldOption();
            return option.value;

        } else {

            return this.getProgress();
        }
    }

    @Override
    public void setFieldValue(Object data) { }

    /**
     * Announces the field and its current selection to TalkBack
     * for selection and accessibility focus events.
     */
    @Override
    public void sendAccessibilityEvent(int eventType) {

        if (eventType == AccessibilityEvent.TYPE_VIEW_SELECTED
                || eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {

            StringBuilder message = new StringBuilder();
            message.append(FieldUtils.getAccessibilityLabelOrTitle(this.field));
            message.append("\n");

            message.append(ApiInstance.activityHelper.getLocalizedString("Seekbar."));
            message.append(" ");

            if (this.hasSelection) {

                message.append(ApiInstance.activityHelper.getLocalizedString("Value"));
                message.append(":");
                // Underscores in the value are read as spaces.
                String selection = this.getFieldValue().toString().replaceAll("_", " ");
                message.append(selection);
                message.append(". ");

                // With step 33, progress 66 gives "Option 3 of 4" (66 / 33 + 1, and 100 / 33 + 1
                // with integer division).
                message.append(String.format(ApiInstance.activityHelper.getLocalizedString("Option %s of %s."),
                        (this.getProgress()/this.step) + 1,
                        Math.round(100/this.step) + 1));
                message.append(" ");
                message.append(ApiInstance.activityHelper.getLocalizedString("Use volume keys to change selection."));

            } else {

                message.append(ApiInstance.activityHelper.getLocalizedString("No selection."));
                message.append(" ");
                message.append(ApiInstance.activityHelper.getLocalizedString("Press volume up to make a selection."));
            }

            // invoke the TalkBack screen reader
            this.announceForAccessibility(message);

        } else {

            super.sendAccessibilityEvent(eventType);
        }
    }

    @Override
    public void sendAccessibilityEventUnchecked(AccessibilityEvent event) {

        // Selection events are instead announced through sendAccessibilityEvent, which does not
        // call the base class for them.
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED
                || event.getEventType() == AccessibilityEvent.TYPE_VIEW_SELECTED) {

            // Drop the events sent repeatedly while the progress changes.
            return;
        }

        super.sendAccessibilityEventUnchecked(event);
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {

        // The base action runs first, so getProgress() below includes any change it made.
        boolean performedAction = super.performAccessibilityAction(action, arguments);

        // is it an increase action? EG: volume up
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {

            // The first forward action with no selection lands on option 0 instead of stepping
            // past it.
            if (!this.hasSelection) {
                // default to the first option
                this.animateToSteppedProgress(0);

            } else {

                this.animateToSteppedProgress(this.getProgress() + this.step);
            }

        } else if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {

            // Backward has no selection check; animateToProgress marks a selection here too.
            this.animateToSteppedProgress(this.getProgress() - this.step);
        }

        return performedAction;
    }

    public void setErrorStatus(boolean errorStatus) {

        // Does not redraw by itself; the new state shows on the next draw.
        this.errorStatus = errorStatus;

    }

    @Override
    public void conditionalFieldAction() {
        
    }
}
