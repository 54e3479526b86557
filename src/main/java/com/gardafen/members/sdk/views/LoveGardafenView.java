/*
 * Shows a centered one-line banner made of a localized "People" label, a heart image, and the
 * display brand followed by "!". The three children share a bottom edge, and dp margins lift and
 * space the heart. Screen readers read the whole row as one localized sentence built from the
 * brand. onConfigurationChanged only applies the header font to both labels again.
 */
package com.gardafen.members.sdk.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.ui.UIFactory;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.TDFonts;

final public class LoveGardafenView extends LinearLayout implements FieldValueHandler {

    public static String TYPE = "loveGardafen";

    public TextView peopleLabel;
    public TextView brandLabel;

    public Field field;

    public LoveGardafenView(Context context, Field field) {
        super(context);

        this.field = field;
        this.field.view = this;

        float density = getResources().getDisplayMetrics().density;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Wrap-content width with horizontal centering keeps the banner in the middle of its
        // parent.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        setLayoutParams(layoutParams);

        this.setOrientation(LinearLayout.HORIZONTAL);
        // Bottom gravity lines up the text and the heart on their lower edges.
        this.setGravity(Gravity.BOTTOM);

        this.peopleLabel = new TextView(context);
        this.peopleLabel.setTextColor(Color.BLACK);
        this.peopleLabel.setText(ApiInstance.activityHelper.getLocalizedString("People"));
        peopleLabel.setLetterSpacing(Misc.getDefaultLetterSpacing(getContext()));
        this.addView(peopleLabel);
        setLabelFor(peopleLabel.getId());

        ImageView heartImage = new ImageView(context);

        LayoutParams imgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Margins scale from dp with the density; at 2.0 they are 30, 22 and 17 px.
        imgParams.leftMargin = Math.round(15.0f * density);
        imgParams.rightMargin = Math.round(11.0f * density);
        imgParams.bottomMargin = Math.round(8.5f * density);
        heartImage.setLayoutParams(imgParams);

        heartImage.setScaleType(ImageView.ScaleType.CENTER);
        heartImage.setImageResource(R.drawable.icn_heart);
        this.addView(heartImage);
        setLabelFor(heartImage.getId());

        this.brandLabel = new TextView(context);
        this.brandLabel.setTextColor(Color.BLACK);
        this.brandLabel.setText(ApiInstance.activityHelper.getDisplayBrand() + "!");
        brandLabel.setLetterSpacing(Misc.getDefaultLetterSpacing(getContext()));
        this.addView(brandLabel);
        setLabelFor(brandLabel.getId());

        updateFonts();

        // The row is one accessibility node, and its description is the full localized sentence
        // with the brand filled in.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        setContentDescription(ApiInstance.activityHelper.getLocalizedString("People Love %s!", ApiInstance.activityHelper.getDisplayBrand()));
    }

    // static function to load this view
    static public boolean create(Context context, ViewGroup rootView, Field field, int level) {
        LoveGardafenView view = new LoveGardafenView(context, field);
        UIFactory.Helpers.addToRootView(view, rootView, level);

        UIFactory.Helpers.applyFieldLayoutParams(context, field);

        return true;
    }

    public final void updateFonts() {
        TDFont.setFont(brandLabel, TDFonts.fieldHeaderFont());
        TDFont.setFont(peopleLabel, TDFonts.fieldHeaderFont());
    }

    @Override
    public Field getField() {
        return field;
    }

    @Override
    public void setFieldValue(Object fieldValue) {
        // not defined for this class
    }

    @Override
    public String getFieldValue() {
        // The banner holds no value.
        return null;
    }

    @Override
    public void conditionalFieldAction() {

    }

    @Override
    public int getBottomMargin() {
        return 0;
    }

    @Override
    public void onConfigurationChanged() {
        updateFonts();
    }
}
