/*
 * Shows a read-only form Field as a vertical stack: an optional gray title, an optional bold value
 * text and an optional bottom divider. The value text can be converted by params into a formatted
 * date, a localized Yes/No or a state name looked up in a JSON asset, and then upper-cased.
 * Margins depend on whether a divider is present, with a fixed 8dp bottom padding that getBaseline
 * also subtracts. Fonts are chosen from params at construction and again on configuration change.
 * getFieldValue returns the field's raw text, not the converted display text.
 */
package com.gardafen.members.sdk.views;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardafen.members.sdk.ActivityBase;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.IFieldControllerActions;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.ui.UIFactory;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView;
import com.gardafen.members.sdk.views.form.text.utils.AutomationTestingUtilKt;
import com.gardafen.ui.NumberUtils;


import org.json.JSONArray;
import org.json.JSONObject;

public final class FormTextLabelContainer extends LinearLayout implements FieldValueHandler {

    /**
     * True when params contain TDFieldOptionLocked; set only in the constructor.
     */
    public boolean locked;
    public Field field;

    public static String TYPE = "formTextLabel";
    public FormTextLabelTextView titleView;
    public FormTextLabelTextView valueView;

    /**
     * Used for the container's bottom padding and subtracted in getBaseline.
     */
    public static final int bottomPaddingDp = 8;

    public LinearLayout.LayoutParams layoutParams;

    public FormTextLabelContainer(ActivityBase context, Field f, IFieldControllerActions iActivityCompat) {
        super(context);
        field = f;
        field.view = this;
        FormTextLabelContainer floatingLabelTextView = this;

        floatingLabelTextView.setOrientation(LinearLayout.VERTICAL);

        if (field.params.contains("TDFieldOptionRight")) {
            floatingLabelTextView.setGravity(Gravity.RIGHT);
        }

        float density = getResources().getDisplayMetrics().density;

        // First find and add the label (top of the field)
        // But only add it if it isn't an empty label
        if (!field.title.isEmpty()) {
            // field.title and field.text are read with isEmpty, so both must be non-null. An empty
            // title creates no titleView.
            titleView = new FormTextLabelTextView(context);
            LayoutParams lps = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 1.25dp gap under the title; at density 2 that is 2.5, rounded to 3px.
            lps.bottomMargin = Math.round(density * 1.25f);
            titleView.setLayoutParams(lps);
            titleView.setText(field.title);
            titleView.setFormTextLabelAccessibilityDelegate(field);

            floatingLabelTextView.addView(titleView);
            titleView.setTextColor(ColorUtils.colorForColorString(context, "darkGray"));
        }

        // If there's a text area included, add that too (below title)
        if (!field.text.isEmpty()) {
            String preparedContent = field.text;

            // Optionally translate the text if there are options
            if (field.params.contains("TDFieldOptionConvertFullDate")) {
                // Chooses 24-hour output for the converted date.
                boolean hrMin = field.params.contains("TDFieldOption24HoursFormat");

                preparedContent = Misc.fullDateTimeFormatWithTimeZonePlus(iActivityCompat.getTimeZone(), preparedContent, hrMin);
            } else if (field.params.contains("TDFieldOptionConvertBool")) {
                // Only an exact "Y" becomes Yes; any other text, including "y", becomes No.
                if (preparedContent.equals("Y")) {
                    preparedContent = ApiInstance.activityHelper.getLocalizedString("Yes");
                } else {
                    preparedContent = ApiInstance.activityHelper.getLocalizedString("No");
                }
            } else if (field.params.contains("TDFieldOptionConvertState")) {
                try {
                    // Expects a JSON array of objects with value and text keys, and the first
                    // matching value replaces the content. Any exception, such as an unreadable
                    // asset or bad JSON, is caught and the content is left unchanged.
                    JSONArray stateStringsArray = new JSONArray(Misc.loadFileFromAssets(context, "gardafen_sdk/state_strings.txt"));

                    for (int idx = 0; idx < stateStringsArray.length(); ++idx) {
                        JSONObject stateString = stateStringsArray.getJSONObject(idx);

                        if (preparedContent.equals(stateString.optString("value"))) {
                            preparedContent = stateString.optString("text");
                            break;
                        }
                    }
                }
                catch (Exception e) {}
            }

            // Runs after conversion, so converted Yes/No and state names are upper-cased too,
            // using the default locale.
            if (field.params.contains("TDFieldOptionCapitalizeCharacters")) {
                preparedContent = preparedContent.toUpperCase();
            }

            // Now add the text itself
            if (field.params.contains("TDFieldOptionIsLink")) {
                // The link variant receives the field and the controller actions; the other
                // variant gets only the context.
                valueView = new FormTextLabelTextView(context, field, iActivityCompat);
            }
            else {
                valueView = new FormTextLabelTextView(context);
            }
            valueView.setBold(true);
            LayoutParams lps = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            valueView.setLayoutParams(lps);
            valueView.setText(preparedContent);

            if (!field.textColor.isEmpty()) {
                valueView.setTextColor(ColorUtils.colorForColorString(context, field.textColor));
            } else {
                // Falls back to an opaque near-black when the field sets no text color.
                valueView.setTextColor(0xFF181919);
            }

            floatingLabelTextView.addView(valueView);
        }

        layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // If the TDFieldOptionHasBottomDivider is present, add a divider and
        // use only the horizontal margins
        if (field.params.contains("TDFieldOptionHasBottomDivider")) {
            View divider = new View(context);
            // The divider height comes from the separator dimen. Its margins add 7.5dp above and
            // 3dp below the field padding. For example, at density 2 with zero padding and
            // topMargin 0, the top margin is 15px.
            ViewGroup.MarginLayoutParams lps = new LayoutParams(LayoutParams.MATCH_PARENT,
                    (int)this.getResources().getDimensionPixelSize(R.dimen.gardafen_general_separator));
            lps.setMargins(
                    Math.round(field.padding.left * density),
                    Math.round((field.padding.top + 7.5f) * density) + field.topMargin,
                    Math.round(field.padding.right * density),
                    Math.round((field.padding.bottom + 3f) * density));
            divider.setLayoutParams(lps);

            if (!field.color.isEmpty()) {
                divider.setBackgroundColor(ColorUtils.colorForColorString(context, field.color));
            } else {
                divider.setBackgroundColor(this.getResources().getColor(R.color.secondaryGrayColor));
            }
            floatingLabelTextView.addView(divider);

            // Set horizontal margins
            if (!field.isFooter()) {
                int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);
                layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);
            }
        } else {
            int horizontalMargin = this.getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);
            layoutParams.setMargins(Math.round(field.padding.left * density) + horizontalMargin,
                    Math.round(field.padding.top * density) + field.topMargin,
                    Math.round(field.padding.right * density) + horizontalMargin,
                    Math.round(field.padding.bottom * density));
        }

        // The margins are read out and then written back after width and weight are reset.
        int tm = layoutParams.topMargin;
        int bm = layoutParams.bottomMargin;
        int lm = layoutParams.leftMargin;
        int rm = layoutParams.rightMargin;

        if(field.params.contains("TDFieldOptionLocked")) {
            locked = true;
        }

        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.weight = 0;
        layoutParams.setMargins(lm, tm, rm, bm);

        this.setLayoutParams(layoutParams);

        // Keep this in step with getBaseline, which subtracts the same 8dp.
        this.setPadding(0, 0, 0, NumberUtils.dpToPx(bottomPaddingDp));

        this.applyFonts();

        if (ApiInstance.isAutomatedTesting) {
            if (titleView != null) {
                titleView.setContentDescription("_FormLabel_Title_" + field.name + "|" + AutomationTestingUtilKt.screenName(field));
            }
            if (valueView != null) {
                valueView.setContentDescription("_FormLabel_Value_" + field.name + "|" + AutomationTestingUtilKt.screenName(field));
            }
        }
    }

    public static boolean create(ActivityBase context, ViewGroup parent, Field field, int index,
                                 IFieldControllerActions iActivityCompat){
        FormTextLabelContainer floatingLabelContainer = new FormTextLabelContainer(context, field, iActivityCompat);
        // Returns whatever addFieldWithParams reports. The ConstraintLayout params are applied
        // after insertion.
        final boolean result = UIFactory.Helpers.addFieldWithParams(context, parent, index, floatingLabelContainer, field);

        if(parent instanceof ConstraintLayout) UIFactory.Helpers.applyFieldLayoutParams(context, field);
        return result;
    }

    /**
     * Checks run in order: FontHeader wins, then Bold unless FontPharmacy is also set, then
     * FontMediumHeader, else the body font. For example, Bold together with FontPharmacy skips to
     * the FontMediumHeader check. The header case also sets a negative 6dp top padding that pulls
     * the text upward.
     */
    public final void applyFonts(){
        if(this.titleView != null){
            TDFont.setFont(titleView, TDFonts.fieldTitleLabelFont());
        }
        if(this.valueView != null){
            if (field.params.contains("TDFieldOptionFontHeader")) {
                TDFont.setFont(valueView, TDFonts.fieldHeaderFont());
                float density = getResources().getDisplayMetrics().density;
                valueView.setPadding(0, - (Math.round(density * 6f)), 0, 0);
            } else if (field.params.contains("TDFieldOptionBold") && !field.params.contains("TDFieldOptionFontPharmacy")) {
                TDFont.setFont(valueView, TDFonts.fieldBodyFont());
            } else if (field.params.contains("TDFieldOptionFontMediumHeader")) {
                TDFont.setFont(valueView, TDFonts.fieldHeaderFont());
            } else {
                TDFont.setFont(valueView, TDFonts.fieldBodyFont());
            }
        }
    }

    @Override
    public int getBaseline () {
        // Half of the height above the bottom padding. For example, at density 2 a 100px height
        // gives (100 - 16) / 2 = 42.
        float heightMinusPadding = getMeasuredHeight() - NumberUtils.dpToPx(bottomPaddingDp);
        return Math.round(heightMinusPadding / 2.0f);
    }

    public void setText(String text) {
        // No-op when the title was empty at construction, since no titleView exists.
        if (titleView == null) return;

        titleView.setText(text);
    }

    public void setValueText(String valueText) {
        // No-op when the text was empty at construction, since no valueView exists.
        if (valueView == null) return;

        valueView.setText(valueText);
    }

    @Override
    public void setFieldValue(Object value) {

    }

    @Override
    public String getFieldValue() {
        // Null for empty text; otherwise every "$" is removed, so "$12.50" becomes "12.50".
        return field.text.isEmpty() ? null : field.text.replace("$", "");
    }

    @Override
    public void conditionalFieldAction() {
    }

    @Override
    public Field getField() {
        return this.field;
    }

    @Override
    public int getBottomMargin() {
        // Reports 0 whatever margins the layout params hold.
        return 0;
    }

    @Override
    public void onConfigurationChanged() {
        // Only fonts are reapplied; margins and padding stay as set at construction.
        applyFonts();
    }

    public void setBoldToValueView(boolean bold) {
        // valueView exists only if field.text was non-empty at construction.
        valueView.setBold(bold);
    }
}
