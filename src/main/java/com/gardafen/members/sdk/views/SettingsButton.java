/*
 * Builds a settings-row button for a form field and draws its own border, so that consecutive rows
 * can merge into one bordered group. The static create method constructs the view and hands it to
 * the UIFactory helpers for insertion. During construction, the view before it is checked: if that
 * view is also a SettingsButton and its field lacks the TDFieldOptionIsLast param, the earlier row
 * is marked bottom-joined and this row top-joined. onMeasure caches the size, stroke width and
 * corner radius and drops the border path. onDraw then rebuilds the path from the join flags
 * before filling and stroking it. An optional right-hand label is created on first use and placed
 * in a chain between the flow and the icon.
 */
package com.gardafen.members.sdk.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.ui.TextAlign;
import com.gardafen.members.sdk.ui.UIFactory;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.PathBuildingUtil;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.utils.extensions.ConstraintSetUtils;
import com.gardafen.ui.NumberUtils;

/**
 * A special view used to behave as "button" component in Forms UI
 * It supports two states defined by the "TDFieldOptionIsLast" option
 * TDFieldOptionIsLast state is used to indicate the end of group of Settings Button have been reached
 */
public final class SettingsButton extends CallToActionButton {
    public static String TYPE = "settingsButton";

    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null means the path must be rebuilt. onMeasure sets it to null when the size changes, and
     * onDraw rebuilds it.
     */
    public Path borderPath;
    public float strokeWidth;
    public float cornerRadius;
    /**
     * Set when the row above belongs to the same group. rebuildPath then leaves out the top
     * rounded corners.
     */
    public boolean topJoined;
    public boolean bottomJoined;
    public Paint backgroundPaint;
    public Field field2;

    /**
     * Last measured size, compared in onMeasure so that stroke width, corner radius and path are
     * recomputed only when the size changes.
     */
    public int measuredWidthCache;
    public int measuredHeightCache;
    public int textColor = Color.BLACK;

    public TextView rightLabel;

    /**
     * Returns whatever addFieldWithParams reports about needing a layout pass. Field layout params
     * are applied only for ConstraintLayout parents.
     */
    public static boolean create(@NonNull Context context, @NonNull ViewGroup parent,
                                 Field field, int insertion) {

        // The field itself is changed: an empty image falls back to a forward-arrow icon name
        // before the view reads it.
        if (TextUtils.isEmpty(field.image)) {
            field.image = "icn_carrot_fwd_12";
        }

        boolean needsLayout;
        SettingsButton view = new SettingsButton(context, field);

        UIFactory.Helpers helper = UIFactory.Helpers;
        needsLayout = helper.addFieldWithParams(context, parent, insertion, view, field);

        if (parent instanceof ConstraintLayout) {
            helper.applyFieldLayoutParams(context, field);
        }

        return needsLayout;
    }

    public SettingsButton(@NonNull Context context, Field field) {
        super(context, field);

        // Kept as a separate reference because the layout, stroke, corner radius and bottom-margin
        // logic below all read it.
        field2 = field;

        // Needed so onDraw is called for the border
        setWillNotDraw(false);
        // With a null field, setup stops here. getStrokeWidth and getCornerRadiusPx then fall back
        // to resource and global defaults.
        if (field == null) return;

        Resources res = getResources();
        int generalSeperatorSize = res.getDimensionPixelSize(R.dimen.gardafen_general_separator);
        int generalHorizontalMargin = res.getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);

        int padding = 0;
        // Footer fields get no horizontal margin; every other field is inset by the general
        // horizontal margin on both sides.
        if (!field.isFooter()) {
            padding = generalHorizontalMargin;
        }

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeJoin(Paint.Join.MITER);

        // A background fill is painted only when the field's layout gives a background colour.
        // Otherwise backgroundPaint stays null and onDraw strokes the border alone.
        if (field.layout != null && field.layout.backgroundColor != null) {
            backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            int color = ColorUtils.colorForColorString(context, field.layout.backgroundColor);
            backgroundPaint.setColor(color);
        }

        // An empty colour string uses a fixed grey border; any other string is resolved through
        // ColorUtils.
        if (field.color.isEmpty()) {
            borderPaint.setColor(0xffa9a9a9);
        } else {
            borderPaint.setColor(ColorUtils.colorForColorString(context, field.color));
        }

        int l = Math.round(field.padding.left * ApiInstance.density) + padding;
        // The field padding is converted from density-independent units to pixels. The separator
        // size is subtracted, which pulls the top edge up by one separator height, and the field's
        // top margin is then added.
        int t = Math.round(field.padding.top * ApiInstance.density) + -generalSeperatorSize + field.topMargin;
        int r = Math.round(field.padding.right * ApiInstance.density) + padding;
        int b = Math.round(field.padding.bottom * ApiInstance.density);
        layoutParams.setMargins(l, t, r, b);
        setLayoutParams(layoutParams);

        if (!field.textColor.isEmpty()) {
            textColor = ColorUtils.colorForColorString(context, field.textColor);
        }

        if (!field.title.isEmpty()) {
            TextView label = getLabel();

            ConstraintLayout.LayoutParams labelLayout = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            label.setLayoutParams(labelLayout);
            label.setText(field.title);
            label.setTextColor(textColor);
            label.setGravity(Gravity.START);

            applyFonts();

            // In automated testing, the content description encodes the field name and the
            // upper-cased title so tests can find this button.
            if (ApiInstance.isAutomatedTesting) {
                setContentDescription("_" + "CallToActionButton" + "_" + field.name + "|" + field.title.toUpperCase());
            }
        }

        Object iconColor = Misc.fieldDataObject(field, "iconColor");
        String colorString = null;
        if (iconColor instanceof String) {
            colorString = (String) iconColor;
        }

        // The icon tint is chosen in this order: a non-empty string under the iconColor data key,
        // then the field's text colour, then lightGray.
        if (colorString == null || colorString.isEmpty()) {
            if (!field.textColor.isEmpty()) {
                colorString = field.textColor;
            } else {
                colorString = "lightGray";
            }
        }

        ImageView icon = getIcon();
        int colorFilter = ColorUtils.colorForColorString(context, colorString);
        icon.setColorFilter(colorFilter);

        Pair<Field, View> f = Misc.getPreviousField(field);

        // The previous row's field must lack TDFieldOptionIsLast for the two rows to join. When
        // they join, both rows update their flags, and each flag setter also applies the
        // background.
        if (isJoinedWithPrevious(f.first, f.second)) {
            ((SettingsButton)f.second).setBottomJoined();
            setTopJoined();
        } else {
            applyBackground();
        }

        // 24 dp of side padding replaces the horizontal padding; the existing top and bottom
        // padding are kept.
        int sides = NumberUtils.dpToPx(24);
        setPadding(sides, getPaddingTop(), sides, getPaddingBottom());
        setTextAlign(TextAlign.LEFT);
    }

    public final void setTopJoined() {
        topJoined = true;
        applyBackground();
    }

    public final void setBottomJoined() {
        bottomJoined = true;
        applyBackground();
    }

    public final void applyBackground() {
        setBackgroundResource(R.drawable.settings_button);
    }

    public final boolean isJoinedWithPrevious(Field prevField, View prevView) {
        // Only another SettingsButton can join with this row. Any other view type, including none,
        // starts a new group.
        if (!(prevView instanceof SettingsButton)) {
            return false;
        }

        return !prevField.params.contains("TDFieldOptionIsLast");
    }

    @Override
    public int getBottomMargin() {
        // Only the last row of a group gets bottom spacing. Rows inside a group return 0 so the
        // next row follows with no gap.
        if (field2.params.contains("TDFieldOptionIsLast")) {
            return getResources().getDimensionPixelSize(R.dimen.gardafen_text_field_bottom_padding);
        }

        return 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path is built here, after onMeasure has stored the size, stroke width and corner
        // radius it needs.
        if (borderPath == null) {
            rebuildPath();
        }

        if (backgroundPaint != null) {
            // The fill is painted before the stroke so the border line is drawn on top of the
            // background.
            canvas.drawPath(borderPath, backgroundPaint);
        }

        canvas.drawPath(borderPath, borderPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only recompute when the size changed
        if (measuredWidthCache != getMeasuredWidth() || measuredHeightCache != getMeasuredHeight()) {
            measuredWidthCache = getMeasuredWidth();
            measuredHeightCache = getMeasuredHeight();
            // The stroke width and corner radius are refreshed together with the size, so the next
            // rebuildPath uses current values.
            strokeWidth = getStrokeWidth();
            borderPaint.setStrokeWidth(strokeWidth);
            cornerRadius = getCornerRadiusPx();
            borderPath = null;
        }
    }

    @Override
    public void onConfigurationChanged() {
        // Fonts are applied again when the configuration changes, because applyFonts chooses the
        // typefaces from the current font settings.
        applyFonts();
    }

    public void updateRightLabel(String text, int color, boolean isBold) {
        // The label is created and laid out only once. Later calls change only its text, colour
        // and typeface.
        if (rightLabel == null) {
            int id = View.generateViewId();
            rightLabel = new TextView(getContext());
            rightLabel.setId(id);
            rightLabel.setGravity(Gravity.END);

            addView(rightLabel);
            layoutRightLabel();
            applyFonts();
        }

        rightLabel.setText(text);
        rightLabel.setTextColor(color);

        TDFont font = TDFonts.fieldBodyFont();
        Typeface typeface;

        // The bold or light form of the field body font replaces the plain font that applyFonts
        // set when the label was created.
        if (isBold) {
            typeface = font.inBold().getTypeface();
        } else {
            typeface = font.inLight().getTypeface();
        }

        rightLabel.setTypeface(typeface);
    }

    public final void applyFonts() {
        if (rightLabel != null) {
            TDFont.setFont(rightLabel, TDFonts.fieldBodyFont());
        }

        // The design flag decides the main label font: the call-to-action font when it is on, the
        // field body font otherwise.
        if (ApiInstance.useDesignPulseRev1()) {
            TDFont.setFont(getLabel(), TDFonts.callToActionButtonFont());
        } else {
            TDFont.setFont(getLabel(), TDFonts.fieldBodyFont());
        }
    }

    public final void layoutRightLabel() {
        if (rightLabel == null) {
            return;
        }

        int id = rightLabel.getId();

        ConstraintSet set = new ConstraintSet();
        // Cloning first keeps the existing constraints of this layout, so only the right label's
        // constraints are added or changed.
        set.clone(this);
        set.constrainWidth(id, ConstraintSet.MATCH_CONSTRAINT);
        set.constrainHeight(id, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Chains the label between the flow and the icon. With its width set to MATCH_CONSTRAINT,
        // it fills the space between them, with 8 dp on each side.
        set.addToHorizontalChainRTL(id, R.id.gardafen_id_cta_flow, R.id.gardafen_id_cta_icon);
        set.centerVertically(id, ConstraintLayout.LayoutParams.PARENT_ID);
        set.setMargin(id, ConstraintSet.START, NumberUtils.dpToPx(8));
        set.setMargin(id, ConstraintSet.END, NumberUtils.dpToPx(8));
        set.applyTo(this);
        // Runs after applyTo, so the flow children's visibility is applied on top of the new
        // constraints.
        ConstraintSetUtils.applyFlowChildrenVisibilityTo(set, this);
    }

    public final float getStrokeWidth() {
        if (field2 != null && field2.layout != null && field2.layout.borderThickness != null) {
            // The thickness is given in density-independent units. For example, 2 at a density of
            // 3.0 gives a 6 px stroke.
            return field2.layout.borderThickness * ApiInstance.density;
        }

        return getResources().getDimension(R.dimen.gardafen_general_separator);
    }

    public final void rebuildPath() {
        float halfStrokeWidth = strokeWidth / 2f;

        // A top-joined row drops its top corners, and a row joined on both sides drops all
        // corners. Only a bottom-joined row drops its bottom corners, and an unjoined row keeps
        // all four.
        if (topJoined) {
            borderPath = PathBuildingUtil.buildPathNoTopCorners(measuredWidthCache, measuredHeightCache,
                    ApiInstance.density / 2f, cornerRadius);

            if (bottomJoined) {
                // When the row is joined on both sides, this replaces the path built just above.
                borderPath = PathBuildingUtil.buildPathNoCorners(measuredWidthCache, measuredHeightCache, halfStrokeWidth);
            }
        } else if (bottomJoined) {
            borderPath = PathBuildingUtil.buildPathNoBotCorners(measuredWidthCache, measuredHeightCache, halfStrokeWidth, cornerRadius);
        } else {
            borderPath = PathBuildingUtil.buildDefaultPath(measuredWidthCache, measuredHeightCache, halfStrokeWidth, cornerRadius);
        }
    }

    public final float getCornerRadiusPx() {
        // A layout-supplied radius is scaled by density. Without one, the SDK-wide corner radius
        // is used.
        if (field2 != null && field2.layout != null && field2.layout.cornerRadius != null) {
            return field2.layout.cornerRadius * ApiInstance.density;
        }

        return ApiInstance.getCornerRadius();
    }
}
