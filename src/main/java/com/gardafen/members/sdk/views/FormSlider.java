/*
 * Puts a TDSlider in a vertical layout for one form Field, with an optional title label above it.
 * Value, score, validity and error state go to the slider and to a DefaultFieldValidationHandler.
 * The constructor sets margins from the field's padding, adds the slider and then inserts the
 * label at the top. It also registers a layout listener that reapplies the label font, the margins
 * and the slider configuration whenever the measured size changes. Drawing is enabled so onDraw
 * can paint the slider's seek bar labels. String values select an option by its position among the
 * field's options.
 */
package com.gardafen.members.sdk.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.FieldOption;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.ui.UIFactory;
import com.gardafen.members.sdk.utils.DefaultFieldValidationHandler;
import com.gardafen.members.sdk.utils.FieldScoreHandler;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.IFieldValidationHandler;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.views.form.text.label.FormTextLabel;
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView;
import com.gardafen.members.sdk.views.form.text.utils.AutomationTestingUtilKt;


public final class FormSlider extends LinearLayout implements FieldScoreHandler, FieldValueHandler, IFieldValidationHandler {
    public static String TYPE = "slider";
    /**
     * Last measured size seen by the layout listener. Both start at 0, so the first layout that
     * gives a nonzero size runs onConfigurationChanged.
     */
    public int lastWidth;
    public int lastHeight;

    public TDSlider slider;
    public FormTextLabel titleLabel;
    public Field field;
    public final DefaultFieldValidationHandler validationHandler;

    public FormSlider(Context context, Field field) {
        super(context);

        this.field = field;
        this.field.view = this;

        validationHandler = new DefaultFieldValidationHandler(field);

        setOrientation(VERTICAL);

        setLayoutParams();

        slider = new TDSlider(context, field);

        if (ApiInstance.isAutomatedTesting) {
            slider.setContentDescription("_Slider_" + field.name + "|" + AutomationTestingUtilKt.screenName(field));
        }

        this.field.view = this;
        addView(slider);
        addTitleLabel();

        // A LinearLayout skips onDraw by default, so without this the seek bar labels drawn in
        // onDraw would never appear.
        setWillNotDraw(false);
        // Comparing against the cached size limits the relayout work to real size changes rather
        // than every layout pass.
        addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (lastWidth != getMeasuredWidth() || lastHeight != getMeasuredHeight()) {
                onConfigurationChanged();
                lastWidth = getMeasuredWidth();
                lastHeight = getMeasuredHeight();
            }
        });
    }

    /**
     * Builds the view and adds it to the parent at the index. Only for a ConstraintLayout parent
     * are the field's constraint params applied, after insertion. Always returns true.
     */
    public static boolean create(Context context, ViewGroup parent, Field field, int index){
        FormSlider siv = new FormSlider(context, field);
        UIFactory.Helpers.addToRootView(siv, parent, index);
        if(parent instanceof ConstraintLayout) {
            UIFactory.Helpers.applyFieldLayoutParams(context, field);
        }
        siv.invalidate();
        return true;
    }

    public final void applyLabelFont() {
        if (titleLabel != null) {
            FormTextLabelTextView label = titleLabel.label;
            if(label != null){
                TDFont.setFont(label, TDFonts.boldFont());
            }
        }
    }

    /**
     * Only builds a label for a non-null, non-empty title. Index 0 places it above the slider,
     * which the constructor has already added. The label is kept out of focus and accessibility.
     */
    public final void addTitleLabel() {
        if (field.title != null && !field.title.isEmpty()) {
            titleLabel = new FormTextLabel(getContext(), field);
            titleLabel.setFocusable(false);
            titleLabel.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            if (field.params.contains("TDFieldOptionTextAlignCenter")) {
                titleLabel.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            titleLabel.label.setTextColor(Color.BLACK);
            applyLabelFont();
            this.addView(titleLabel, 0); // add the label at the top
            this.field.view = this;
        }
    }

    @Override
    public int getBottomMargin() {
        // Relies on the LinearLayout.LayoutParams set by setLayoutParams.
        return ((LayoutParams) this.getLayoutParams()).bottomMargin;
    }

    @Override
    public void onConfigurationChanged() {
        applyLabelFont();
        setLayoutParams();
        if (slider != null) {
            slider.onConfigurationChanged();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (slider != null) {
            // Labels go onto this container's canvas at the slider's top offset, which includes
            // the title label's height when there is one.
            slider.drawSeekbarLabels(field, canvas, slider.getTop());
        }
    }

    public void setCheckOnForOptionValue(String value) {
        // With fewer than two options the divisor size - 1 below would be zero, so nothing is
        // selected.
        if (field.options.size() < 2)
            return;

        for (int idx = 0; idx < field.options.size(); idx++) {
            FieldOption fo = field.options.get(idx);
            if (fo.value.equals(value)) {
                // Maps the option's position onto 0..max. For example, with 5 options, the third
                // value and max 100, the result is 2/4*100 = 50. The float cast matters because
                // integer division would give 0. An unmatched value leaves the progress untouched.
                int percentProgress = Math.round((float) field.options.indexOf(fo) / (field.options.size() - 1) * slider.getMax());
                slider.hasSelection = true;
                slider.setProgress(percentProgress);
                break;
            }
        }
    }

    @Override
    public void setErrorStatus(boolean hasErrorStatus) {
        validationHandler.setErrorStatus(hasErrorStatus);
        slider.setErrorStatus(hasErrorStatus);
        slider.invalidate();
    }

    @Override
    public void setFieldValue(Object value) {
        // Non-String values are ignored.
        if (value instanceof String)
            setCheckOnForOptionValue((String)value);
    }

    /**
     * Margins are the field padding in dp scaled by density, plus the general horizontal margin,
     * which is zero for footers. The top adds field.topMargin as is, and the bottom adds a fixed
     * 5dp. For example, at density 2, left padding 8 and a 16px margin give 32px.
     */
    public void setLayoutParams() {
        int horizontalMargin = this.getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);
        if(this.field.isFooter()){
            horizontalMargin = 0;
        }

        LinearLayout.LayoutParams lps = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lps.setMargins(Math.round(this.field.padding.left * ApiInstance.density) + horizontalMargin,
                Math.round(this.field.padding.top * ApiInstance.density) + this.field.topMargin,
                Math.round(this.field.padding.right * ApiInstance.density) + horizontalMargin,
                Math.round(this.field.padding.bottom * ApiInstance.density) + Math.round(5f * ApiInstance.density));
        setLayoutParams(lps);
    }

    public void animateSliderToProgress(int percent) {
        slider.animateToSteppedProgress(percent);
    }

    public void setOnSeekBarProgressChangeListener(OnSeekBarProgressChangeListener listener) {
        slider.setOnSeekBarProgressChangeListener(listener);
    }

    @Override
    public void conditionalFieldAction() {
    }

    @Override
    public Field getField() {
        return this.field;
    }

    @Override
    public boolean isErrorStatus() {
        return validationHandler.isErrorStatus();
    }

    @Override
    public int getFieldScore() {
        return slider.getFieldScore();
    }

    @Override
    @Nullable
    public String getFieldErrorMessage() {
        // The title has its trailing asterisk trimmed before it goes into the localized template.
        return ApiInstance.activityHelper.getLocalizedString("%s field is missing", Misc.trimAsteriskFromStringEnd(getField().title));
    }

    @Override
    public void setErrorMessage(@Nullable String message) {
        validationHandler.setErrorMessage(message);
    }

    @Override
    public boolean isValid() {
        return slider.isValid();
    }

    @Override
    public Object getFieldValue() {
        return slider.getFieldValue();
    }
}
