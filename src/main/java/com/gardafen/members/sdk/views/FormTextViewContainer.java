/*
 * Builds a form row for a multi-line text field. The row has an optional title label and a
 * separator above and below. Between them sits either an editable six-line box with a hidden error
 * status box beside it or, for a locked field, a bold read-only label of its text. Typing clears
 * any shown error and copies the text into field.text, and updates the character counter when one
 * exists. Validation results arrive through setErrorStatus, which stores them in the shared
 * DefaultFieldValidationHandler and shows or hides the status box, while isValid and
 * getFieldErrorMessage combine the optional, non-empty and regex rules found in field.params.
 */
package com.gardafen.members.sdk.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.gardafen.members.sdk.ActivityBase;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.ui.UIFactory;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.DefaultFieldValidationHandler;
import com.gardafen.members.sdk.utils.FieldUtils;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.IFieldValidationHandler;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.utils.extensions.ValidationExtensionsKt;
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView;
import com.gardafen.ui.NumberUtils;

import java.util.Locale;

/**
 * Serves as the row's view and also as the field's value and validation handler; the constructor
 * points field.view back at this instance.
 */
public final class FormTextViewContainer extends LinearLayout implements FieldValueHandler, IFieldValidationHandler {

    public static String TYPE = "formTextView";
    /**
     * Holds the error message and error status; setErrorMessage, isErrorStatus and setErrorStatus
     * delegate to it.
     */
    public final DefaultFieldValidationHandler validationHandler;

    public Field field;
    /**
     * Stays null for locked fields, so methods that touch it either check for null or rely on the
     * status box never having been shown.
     */
    public EditText editText;
    /**
     * Fixed-width box to the right of the editor that holds the error dot; it stays GONE until
     * showErrorStatus runs.
     */
    public FrameLayout statusBox;
    public ImageView errorIcon;
    /**
     * Set only when the activity is a MainActivity; otherwise it stays null, and hideErrorStatus
     * then skips hiding the activity-level error.
     */
    public MainActivity mainActivity;
    /**
     * Null unless params contain TDFieldOptionShowCharacterCounter; the text watcher and
     * setFieldValue feed it the current length.
     */
    public CharacterCounter characterCounter;

    public FormTextViewContainer(final Activity activity, final Field field) {
        super(activity);
        float density = getResources().getDisplayMetrics().density;
        this.field = field;
        // The back link is set before any children are built, because addCharacterCounter finds
        // this container through field.view.
        field.view = this;
        if(activity instanceof MainActivity) {
            this.mainActivity = (MainActivity) activity;
        }

        validationHandler = new DefaultFieldValidationHandler(field);

        // 8 dp converted to pixels, e.g. 16 px at density 2.0, used for label and editor padding.
        final int contentPadding = Math.round(8 * density);

        setOrientation(LinearLayout.VERTICAL);
        final int sidePadding = getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final String fieldTitle = field.title;
        String fieldText = field.text;
        final String hint = field.placeholder;

        // Uppercasing changes only this local copy, which is shown in the locked label; field.text
        // keeps the original case.
        if (field.params.contains("TDFieldOptionCapitalizeCharacters")) {
            fieldText = fieldText.toUpperCase(Locale.ENGLISH);
        }

        // An empty title adds no label, so the first child is then the top separator.
        if(!fieldTitle.isEmpty()) {
            FormTextLabelTextView labelTextView = new FormTextLabelTextView(activity);
            labelTextView.setText(fieldTitle);
            labelTextView.setPadding(0, 0, 0, contentPadding);
            TDFont.setFont(labelTextView, TDFonts.fieldTitleLabelFont());
            addView(labelTextView);
        }

        addView(createSeparator(activity));
        statusBox = new FrameLayout(activity);
        // The status box width comes from a dimension, and showErrorStatus subtracts the same
        // value from the row width to make room for it.
        LinearLayout.LayoutParams statusLp = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.gardafen_text_field_status_box_width),
                ViewGroup.LayoutParams.MATCH_PARENT);
        statusBox.setLayoutParams(statusLp);
        statusBox.setVisibility(View.GONE);
        errorIcon = new ImageView(activity);

        FrameLayout.LayoutParams errorIconLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        errorIconLP.gravity = Gravity.CENTER_VERTICAL;
        // 9.5 dp left inset for the error dot, e.g. 19 px at density 2.0.
        errorIconLP.leftMargin = Math.round(9.5f * density);
        errorIcon.setLayoutParams(errorIconLP);
        errorIcon.setVisibility(View.GONE);
        errorIcon.setImageResource(R.drawable.icn_error_dot);
        statusBox.addView(errorIcon);

        // Locked fields get no EditText, so editText stays null and no error status can be shown
        // for them.
        if (!field.params.contains("TDFieldOptionLocked")) {
            final LinearLayout textFieldLayout = new LinearLayout(activity);
            LayoutParams textFieldLayoutLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            textFieldLayout.setOrientation(LinearLayout.HORIZONTAL);
            textFieldLayout.setLayoutParams(textFieldLayoutLp);

            final EditText textField = new EditText(activity);
            LayoutParams textFieldLayoutP = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            textField.setLayoutParams(textFieldLayoutP);

            textField.setPadding( contentPadding, contentPadding, contentPadding, contentPadding );     // left,top,right,bottom

            textField.setBackgroundColor(getResources().getColor(R.color.textFieldBackgroundColor));
            statusBox.setBackgroundColor(getResources().getColor(R.color.textFieldBackgroundColor));
            // The editor is a fixed six lines high, with text starting at the top.
            textField.setLines(6);
            textField.setTextColor(Color.BLACK);
            textField.setHintTextColor(ColorUtils.transparentColor(Color.BLACK, 0.5f));
            textField.setGravity(Gravity.TOP);
            // Autofill importance exists only from API 26; the option opts the editor in, and
            // every other case turns autofill off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (field.params.contains("TDFieldOptionNativeAutofill")){
                    textField.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
                } else {
                    textField.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
                }
            }
            TDFont.setFont(textField, TDFonts.fieldBodyFont());

            final Screen screen = field.screen;
            // The cursor color follows the screen's bar color, or null when the field has no
            // screen.
            ColorUtils.setCursorColor(textField, screen == null ? null : screen.barColor);

            if(!hint.isEmpty()) {
                textField.setHint(hint);
            }
            textField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Any edit clears a shown error before the change is applied.
                    hideErrorStatus();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps field.text equal to the editor content on every change, so readers of
                    // the field see typed text without touching the view.
                    field.text = s.toString();
                    if (characterCounter != null) {
                        characterCounter.updateCount(s.toString().length());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });
            editText = textField;
            textFieldLayout.addView(textField);
            textFieldLayout.addView(statusBox);
            addView(textFieldLayout);

            // In automated testing the editor gets a description built from the field name and
            // screen title.
            if(ApiInstance.isAutomatedTesting && field.name != null) {
                editText.setContentDescription("_FormTextField_" + field.name + "|" + field.screen.title);
            }
        } else if(!fieldText.isEmpty()) {
            FormTextLabelTextView editTextLabel = new FormTextLabelTextView(activity);
            editTextLabel.setBold(true);
            editTextLabel.setText(fieldText);
            editTextLabel.setPadding(contentPadding, contentPadding, contentPadding, contentPadding);
            editTextLabel.setBackgroundColor(getResources().getColor(R.color.textFieldBackgroundColor));
            addView(editTextLabel);
        }
        addView(createSeparator(activity));


        // The counter is appended after the bottom separator, so it sits below the box.
        if(field.params.contains("TDFieldOptionShowCharacterCounter")) {
            characterCounter = addCharacterCounter(mainActivity, field);
        }
    }

    /**
     * Builds the row, inserts it into rootView at index through the factory helper and then
     * applies the field's layout params; returns what the helper reported.
     */
    public static boolean create(Activity activity, ViewGroup rootView, Field field, int index) {
        FormTextViewContainer formTextViewContainer = new FormTextViewContainer(activity, field);
        boolean result =  UIFactory.Helpers.addFieldWithParams(activity, rootView, index, formTextViewContainer, field);
        UIFactory.Helpers.applyFieldLayoutParams(activity, field);
        return result;
    }

    /**
     * A missing max length becomes 0 before it reaches the counter, while the min length is passed
     * as returned, possibly null. The counter is added to field.view, which is this container, and
     * its layout params are cast and edited only after addView has assigned them, giving a 4 dp
     * top margin.
     */
    public final CharacterCounter addCharacterCounter(MainActivity mainActivity, Field field){
        Integer minValue = FieldUtils.getMinLength(field);
        Integer maxValue = FieldUtils.getMaxLength(field);
        if(maxValue == null){
            maxValue = 0;
        }
        CharacterCounter characterCounter = new CharacterCounter(mainActivity,minValue,maxValue);
        ((ViewGroup)field.view).addView(characterCounter);
        characterCounter.setGravity(Gravity.END);
        ((MarginLayoutParams)characterCounter.getLayoutParams()).topMargin = NumberUtils.dpToPx(4);
        return characterCounter;
    }

    /**
     * Initializes a view which should be used as a separator
     */
    public final View createSeparator(Context context) {
        // Full-width line in the border color whose height is the general separator dimension.
        View separator = new View(context);
        separator.setBackgroundColor(getResources().getColor(R.color.text_field_border));
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.gardafen_general_separator));
        separator.setLayoutParams(layoutParams);
        return separator;
    }

    public final void hideErrorStatus() {
        // Acts only while the box is shown; showErrorStatus returns before showing it when
        // editText is null, so editText is non-null here.
        if(statusBox.getVisibility() == View.VISIBLE) {
            statusBox.setVisibility(View.GONE);
            errorIcon.setVisibility(View.GONE);
            // Restores the full-width editor that showErrorStatus narrowed.
            editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Clears the activity-level error too, but only when the activity was a MainActivity.
            ActivityBase activityBase = mainActivity;
            if(activityBase != null) {
                activityBase.hideError();
            }
        }
    }


    /**
     * Returns null when the field is valid or no regex option is set; otherwise returns the second
     * element of the validateRegex result, the regex message.
     */
    @Nullable
    public String errorExplanation(){
        String res = null;
        if(isValid()){
            return null;
        }

        if(field.params.contains("TDFieldOptionRegexValidation")){
            res = ValidationExtensionsKt.validateRegex(field, (String) getFieldValue()).second;
        }
        return res;
    }

    public final void showErrorStatus() {
        // The editor width becomes the row width minus the status box, e.g. a 1000 px row and a
        // 100 px box give 900 px.
        int width = getWidth() - getResources().getDimensionPixelSize(R.dimen.gardafen_text_field_status_box_width);

        // Locked fields have no editor and show no status.
        if (editText == null) return;
        LayoutParams layoutParams = new LayoutParams(width,
                LayoutParams.WRAP_CONTENT);
        editText.setLayoutParams(layoutParams);

        if (statusBox != null)
            statusBox.setVisibility(View.VISIBLE);

        if (errorIcon != null)
            errorIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfigurationChanged() {

    }

    @Override
    public Field getField() {
        return this.field;
    }

    @Override
    public int getBottomMargin() {
        return getResources().getDimensionPixelSize(R.dimen.gardafen_text_view_bottom_padding);
    }

    @Override
    public void conditionalFieldAction() {
        // do nothing
    }

    /**
     * Starts from the localized missing-field message with the title's trailing asterisk removed.
     * When errorExplanation yields a message and the regex option is set, that message replaces
     * the base text; otherwise the missing-field message is returned.
     */
    @Nullable
    @Override
    public String getFieldErrorMessage() {
        String titlePlaceHolder = Misc.trimAsteriskFromStringEnd(getField().title);
        String baseString =  ApiInstance.activityHelper.getLocalizedString("%s field is missing", titlePlaceHolder);
        String valError = errorExplanation();

        if(valError != null) {
            if (getField().params.contains("TDFieldOptionRegexValidation")){
                baseString = valError;
            }else{
                baseString = baseString + ": " + valError;
            }
        }

        return baseString;
    }

    /**
     * Reads text from field.view when that is an EditText, and otherwise from field.text, which
     * the text watcher keeps current.
     */
    @Override
    public Object getFieldValue() {
        String fieldValue;

        if(field.view != null && field.view instanceof EditText) {
            fieldValue = ((EditText)field.view).getText().toString();
        } else {
            fieldValue = field.text;
        }

        return fieldValue;
    }

    /**
     * An empty editor with TDFieldOptionIsOptional is valid before any regex check. A locked field
     * has no editor, so hasText stays true and only a regex can fail it. Example: empty, not
     * optional, regex set gives false through short-circuit, without running the regex.
     */
    @Override
    public boolean isValid() {
        boolean hasText = true;
        if(editText != null) {
            boolean empty = editText.getText().toString().isEmpty();

            if(empty && field.params.contains("TDFieldOptionIsOptional")) {
                return true;
            }
            hasText = !empty;
        }

        if(field.params.contains("TDFieldOptionRegexValidation")) {
            return hasText && ValidationExtensionsKt.validateRegex(field, (String) getFieldValue()).first;
        }

        return hasText;
    }

    @Override
    public void setErrorMessage(@Nullable String errorMessage) {
        validationHandler.setErrorMessage(errorMessage);
    }

    @Override
    public boolean isErrorStatus() {
        return validationHandler.isErrorStatus();
    }

    /**
     * Records the status in the handler first, then shows or hides the status box to match.
     */
    @Override
    public void setErrorStatus(boolean errorStatus) {
        validationHandler.setErrorStatus(errorStatus);
        if(errorStatus) {
            showErrorStatus();
        } else {
            hideErrorStatus();
        }
    }

    /**
     * Ignores non-string values and locked fields. setText also fires the text watcher, which
     * updates field.text and the counter; the explicit counter update repeats that with the same
     * length.
     */
    @Override
    public void setFieldValue(Object value) {
        if (editText != null && value instanceof String) {
            String stringValue = (String) value;
            editText.setText(stringValue);
            if (characterCounter != null) {
                characterCounter.updateCount(stringValue.length());
            }
        }
    }
}
