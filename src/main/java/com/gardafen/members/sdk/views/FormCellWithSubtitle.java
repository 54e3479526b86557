/*
 * Renders a bordered form cell whose label shows a field's uppercased title with its text as a
 * subtitle, plus a green status dot while the field is active, and lets the user flip the field
 * between its "Y" and "N" options. Tapping the cell, when isActionAvailable allows it, opens a
 * radio dialog built from the field's options. Picking an answer goes through selectYes or
 * selectNo, which update the shared active flag, redraw label and dot, close the dialog, rewrite
 * the options' selected flags and refresh the accessibility delegate's current option.
 * getFieldValue then reports the chosen option, or action data for treatment fields.
 */
package com.gardafen.members.sdk.views;

import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.FieldOption;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.ui.UIFactory;
import com.gardafen.members.sdk.utils.CustomTypefaceSpan;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.utils.accessibility.formcell.FormCellWithSubtitleAccessibilityDelegate;
import com.gardafen.members.sdk.views.form.text.utils.AutomationTestingUtilKt;

public final class FormCellWithSubtitle extends FormCellBase {

    public static String TYPE = "cellWithSubtitle";
    /**
     * Whether the field is in its "Y" state. It drives the label alpha, the status dot, which
     * radio starts checked and, for medicine fields, whether the cell reacts to taps.
     */
    public boolean active = true;
    public ImageView statusDot;
    public final FormCellWithSubtitleAccessibilityDelegate accessibilityDelegate;

    public FormCellWithSubtitle(MainActivity mainActivity, Field field) {
        super(mainActivity, field);

        // set up the active state
        for (FieldOption option : field.options) {
            // The cell starts inactive when any option whose value is "N" is selected.
            if (option.value.equals("N") && option.selected) {
                setActive(false);
            }
        }

        // add and update the title label
        setLayoutParams();
        addTitleLabel();
        updateTitleLabel();

        // add and update the status dot
        statusDot = new ImageView(mainActivity);
        int dotSize = getResources().getDimensionPixelSize(R.dimen.gardafen_cell_dot_size);
        RelativeLayout.LayoutParams dotLayoutParams = new RelativeLayout.LayoutParams(dotSize, dotSize);
        // The right margin equals the dot size, so the dot sits one dot-width in from the cell's
        // right edge, centered vertically.
        dotLayoutParams.rightMargin = dotSize;
        dotLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        dotLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        statusDot.setLayoutParams(dotLayoutParams);
        addView(statusDot);
        updateStatusDot();

        // borders
        addTopBorder();
        addBottomBorder();

        // Tapping on the cell shows a radio selector to switch between States
        setOnClickListener(this::onCellClick);

        accessibilityDelegate = new FormCellWithSubtitleAccessibilityDelegate(this,
                field,
                titleLabel,
                isActionAvailable());

        accessibilityDelegate.setCurrentOption(getCurrentSelectedOption());

        // In automated testing the view gets a fixed content description of the form
        // "_FormWithSubtitle_<field name>|<screen name>" and the custom accessibility delegate is
        // not installed; otherwise the delegate supplies what is spoken.
        if (ApiInstance.isAutomatedTesting) {
            String contentDescription = new StringBuilder("_")
                    .append("FormWithSubtitle")
                    .append("_")
                    .append(field.name)
                    .append("|")
                    .append(AutomationTestingUtilKt.screenName(field))
                    .toString();
            this.setContentDescription(contentDescription);
        } else {
            ViewCompat.setAccessibilityDelegate(this, accessibilityDelegate);
        }
    }

    /**
     * Builds the cell and inserts it into rootView at index. Extra field layout parameters are
     * applied only when the parent is a ConstraintLayout. Always returns true.
     */
    public static boolean create(MainActivity mainActivity, ViewGroup rootView, Field field, int index) {

        FormCellWithSubtitle cell = new FormCellWithSubtitle(mainActivity, field);

        UIFactory.Helpers.addToRootView(cell, rootView, index);

        if (rootView instanceof ConstraintLayout) {
            UIFactory.Helpers.applyFieldLayoutParams(mainActivity, field);
        }

        return true;
    }

    /**
     * Returns the text of the selected option, the last one if several are selected, or the
     * localized "Unknown status" when none is.
     */
    private String getCurrentSelectedOption() {
        String selectedOption = ApiInstance.activityHelper.getLocalizedString("Unknown status");

        for (FieldOption option : field.options) {
            if (option.selected) {
                selectedOption = option.text;
            }
        }

        return selectedOption;
    }

    // callback listener for the OK button on the selector
    private void onDialogOkClick(RadioButton radioRespondToTreatment, View v) {
        if (radioRespondToTreatment.isChecked()) {
            selectNo();
        } else {
            selectYes();
        }
        mainAct.dismissOptionsDialog();
    }

    private void onCellClick(View v) {
        // Inactive medicine fields ignore taps; every other cell opens the dialog.
        if (!isActionAvailable()) {
            return;
        }

        showOptionsDialog();
    }

    private void onYesButtonClick(View v) {
        selectYes();
    }

    private void onNoButtonClick(View v) {
        selectNo();
    }

    private void setActive(boolean active) {
        this.active = active;
        // The null check covers the constructor, which calls this before the delegate has been
        // created.
        if (accessibilityDelegate != null) {
            accessibilityDelegate.setShouldAnnounceActionDescription(isActionAvailable());
        }
    }

    public final void showOptionsDialog() {

        if (field.title.isEmpty()) {
            return; // making sure there's a title, otherwise bail
        }

        // Any option named "Y" supplies the yes text and every other option the no text, so with
        // several non-"Y" options the last one wins. The dialog is skipped if either text ends up
        // empty.
        String responseYes = "";
        String responseNo = "";

        // get the display values for the active and inactive states
        for (FieldOption option : field.options) {
            if (option.name.equals("Y")) {
                responseYes = option.text;
            } else {
                responseNo = option.text;
            }
        }

        if (responseYes.isEmpty() || responseNo.isEmpty()) {
            return; // bad configuration, bail
        }

        // setup the dialog here
        Dialog dialog = mainAct.createOptionsDialog();
        dialog.show();

        TextView title = dialog.findViewById(R.id.dialog_title);
        title.setText(buildDialogMessage());

        // The super title appears only for allergy or medicine fields, and it is marked as an
        // accessibility heading so screen readers announce it as one.
        TextView dialogSuperTitle = dialog.findViewById(R.id.dialog_super_title);
        String dialogSuperTitleText = getDialogSuperTitle();
        if (dialogSuperTitle != null && dialogSuperTitleText != null) {
            dialogSuperTitle.setVisibility(View.VISIBLE);
            dialogSuperTitle.setText(dialogSuperTitleText);
            ViewCompat.setAccessibilityDelegate(dialogSuperTitle, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setHeading(true);
                }
            });
        }

        // set up the cancel button
        TextView cancelButton = dialog.findViewById(R.id.dialog_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainAct.dismissOptionsDialog();
            }
        });

        // set up the yes/no text and buttons
        RadioGroup radioGroup = dialog.findViewById(R.id.dialog_radio_group);

        // The "no" choice is the first radio and is colored red; the "yes" choice follows it.
        RadioButton radioRespondToTreatment = Misc.createRadioButton(mainAct);
        radioRespondToTreatment.setText(responseNo);
        radioRespondToTreatment.setTextColor(getResources().getColor(R.color.radio_button_red));
        radioGroup.addView(radioRespondToTreatment);

        RadioButton radioNoEffect = Misc.createRadioButton(mainAct);
        radioNoEffect.setText(responseYes);
        radioGroup.addView(radioNoEffect);

        // With TalkBack on, checking a radio only reveals the OK button and the choice is applied
        // on OK. Without TalkBack, clicking either radio applies the choice straight away.
        if (ApiInstance.isTalkbackEnabled()) {
            TextView dialogOkButton = dialog.findViewById(R.id.dialog_ok);
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> updateDialogOkVisibility(dialogOkButton, group, checkedId));
            dialogOkButton.setOnClickListener(v -> onDialogOkClick(radioRespondToTreatment, v));
        } else {
            radioRespondToTreatment.setOnClickListener(v -> onNoButtonClick(v));
            radioNoEffect.setOnClickListener(v -> onYesButtonClick(v));
        }

        // The current state is pre-checked after the listeners are attached. In the TalkBack flow
        // this fires the checked-change listener and so reveals OK, while setChecked does not fire
        // the click listeners of the other flow, so nothing is applied yet.
        if (this.active) {
            radioNoEffect.setChecked(true);
        } else {
            radioRespondToTreatment.setChecked(true);
        }
    }

    /**
     * Shows the OK button once any radio is checked and hides it when the group reports -1,
     * meaning no selection.
     */
    public static void updateDialogOkVisibility(TextView dialogOkButton, RadioGroup group, int checkedId) {
        if (checkedId != -1) {
            dialogOkButton.setVisibility(View.VISIBLE);
        } else {
            dialogOkButton.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the field to its "Y" state. Options named "Y" become selected and those named "N"
     * unselected; other options keep their flags.
     */
    public final void selectYes() {
        active = true;
        updateTitleLabel();
        updateStatusDot();

        mainAct.dismissOptionsDialog();

        for (FieldOption option : field.options) {
            if (option.name.equals("Y")) {
                option.selected = true;
            }

            if (option.name.equals("N")) {
                option.selected = false;
            }
        }

        accessibilityDelegate.setCurrentOption(getCurrentSelectedOption());
    }

    /**
     * Mirror of selectYes for the "N" state. It goes through setActive, so the accessibility
     * delegate's action announcement is refreshed as well.
     */
    public final void selectNo() {
        setActive(false);
        updateTitleLabel();
        updateStatusDot();

        mainAct.dismissOptionsDialog();

        for (FieldOption option : field.options) {
            if (option.name.equals("Y")) {
                option.selected = false;
            }

            if (option.name.equals("N")) {
                option.selected = true;
            }
        }

        accessibilityDelegate.setCurrentOption(getCurrentSelectedOption());
    }

    public final void updateTitleLabel() {
        if (titleLabel == null) {
            return; // defensive programming in case we receive a cell with no label
        }

        // The uppercased title gets the body font. Example: title "Penicillin" and text "Hives"
        // give "PENICILLIN\nHives", with the body font on 0..10 and the subtitle font on 10..16.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(field.title.toUpperCase());
        stringBuilder.setSpan(new CustomTypefaceSpan(TDFonts.fieldBodyFont().getTypeface()), 0, stringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!field.text.isEmpty()) {
            int startIx = stringBuilder.length();
            String subTitle = "\n" + field.text;

            // if the string builder is empty, remove the leading \n
            if (startIx == 0) {
                subTitle = subTitle.replace("\n", "");
            }

            stringBuilder.append(subTitle);
            stringBuilder.setSpan(new CustomTypefaceSpan(TDFonts.formCellSubtitleFont().getTypeface()), startIx, startIx + subTitle.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            // A subtitle-only cell is fixed at 40 dp scaled by density; a cell with a title wraps
            // its content.
            if (field.title.isEmpty()) {
                layoutParams.height = Math.round(40 * density);
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

        // fade the label if it not "active"
        if (!active || field.title.isEmpty()) {
            titleLabel.setAlpha(0.5f);
        } else {
            titleLabel.setAlpha(1.0f);
        }

        // The whole label gets the subtitle font as a base, and the spans set above override it
        // for each range.
        TDFont.setFont(titleLabel, TDFonts.formCellSubtitleFont());
        titleLabel.setText(stringBuilder);

    }

    public final void updateStatusDot() {
        // The green dot shows only when the field is active and has a title. Otherwise the image
        // is made transparent, so the dot keeps its space.
        if (active && !field.title.isEmpty()) {
            statusDot.setImageResource(R.drawable.gardafen_circle_accessible_green);
        } else {
            statusDot.setImageResource(android.R.color.transparent);
        }
    }

    // returns the action data for treatments, otherwise the selected option's value
    @Override
    public Object getFieldValue() {
        // Treatment fields with an action return its data. Others return the value of the first
        // selected option, or "Y" when none is selected.
        if (this.field.params.contains("TDFieldOptionIsTreatment") &&
                this.field.action != null) {
            return field.action.data;
        } else {
            for (FieldOption option : field.options) {
                if (option.selected) {
                    return option.value;
                }
            }

            return "Y"; // default
        }
    }

    @Override
    public void setFieldValue(Object value) {
// Unused; no need to implement
    }

    @Override
    public void conditionalFieldAction() {
        // do nothing
    }

    /**
     * False only for an inactive medicine field.
     */
    public final boolean isActionAvailable() {
        return active || !field.params.contains("TDFieldOptionIsMedicine");
    }

    public final String getDialogSuperTitle() {
        String title = null;

        if (field.params.contains("TDFieldOptionIsAllergy")) {
            title = ApiInstance.activityHelper.getLocalizedString("Update Allergy");
        } else if (field.params.contains("TDFieldOptionIsMedicine")) {
            title = ApiInstance.activityHelper.getLocalizedString("Update Medication");
        }

        return title;
    }

    /**
     * Allergy fields give title, newline, "Reaction: " and the text. Other fields split the text
     * on ", ", so "2 tablets, daily" yields Quantity "2 tablets" and Frequency "daily". Pieces
     * past the second are dropped, and text with no ", " yields an empty message.
     */
    public final String buildDialogMessage() {
        String finalMessage = "";

        if (field.params.contains("TDFieldOptionIsAllergy")) {
            finalMessage = field.title + "\n" + ApiInstance.activityHelper.getLocalizedString("Reaction") + ": " + field.text;
        } else {
            String[] pieces = field.text.split(", ");

            if (pieces.length > 1) {
                finalMessage = field.title + "\n"
                        + ApiInstance.activityHelper.getLocalizedString("Quantity") + ": " + pieces[0] + "\n"
                        + ApiInstance.activityHelper.getLocalizedString("Frequency") + ": " + pieces[1];
            }
        }

        return finalMessage;
    }
}
