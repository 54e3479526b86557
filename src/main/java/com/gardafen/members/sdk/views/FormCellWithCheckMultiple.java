/*
 * Provides a form cell with a check box that, once checked, holds a growing list of text entries,
 * each paired with a relationship dropdown when the field has the family-history option. The
 * constructor builds a constraint container for the entries and an add label below it, then splits
 * the field's initial text on "|" into entries. Checking the box through toggleButtonSelection
 * creates the first entry, and unchecking removes them all. Entries are chained top to bottom by
 * constraint params, so adding and removing must keep responseFields in display order.
 * getFieldValue rebuilds the "|"-joined text, with "/relationship" suffixes, that the constructor
 * parses.
 */
package com.gardafen.members.sdk.views;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;


import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.FieldOption;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.ui.UIFactory;
import com.gardafen.members.sdk.utils.DefaultFieldValidationHandler;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.IFieldValidationHandler;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.utils.accessibility.FormTextFieldContainerAccessibilityDelegate;
import com.gardafen.members.sdk.utils.accessibility.RemoveButtonAccessibilityDelegate;
import com.gardafen.members.sdk.utils.accessibility.formcell.FormCellWithCheckMultipleAccessibilityDelegate;
import com.gardafen.members.sdk.utils.extensions.AccessibilityUtils;
import com.gardafen.members.sdk.views.form.text.label.FormTextLabel;
import com.gardafen.members.sdk.views.form.text.utils.FormTextFieldContainerUtil;
import com.gardafen.ui.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

/**
 * Error-state methods of IFieldValidationHandler are forwarded to validationHandler, while isValid
 * checks the entries itself and marks each invalid one.
 */
public final class FormCellWithCheckMultiple extends FormCellWithCheck implements IFieldValidationHandler {
    /**
     * Letter spacing shared by entry title views and remove button labels.
     */
    private static final float letterSpacing = 0.01f;
    public static String TYPE = "cellWithCheckMultiple";

    /**
     * Handed to each entry container created in addResponseField.
     */
    private BaseViewController controller;

    /**
     * Holds entry containers and their relationship dropdowns; only entries are listed in
     * responseFields.
     */
    private final ConstraintLayout responsesContainer;
    /**
     * Shown or hidden together with the add label, but only for fields carrying
     * TDFieldOptionIsLast.
     */
    private View addButtonSeparator;
    private FormTextLabel addButtonLabel;

    /**
     * Entries in display order; each entry's top constraint points at the one before it, and
     * getFieldValue joins values in this order.
     */
    private List<FormTextFieldContainer> responseFields = new ArrayList<>();

    /**
     * Side margin of the entry container and right margin of the add label.
     */
    private int horizontalMargin;
    /**
     * Gap between a relationship dropdown and the entry to its right.
     */
    private int innerSideMargin;

    private final DefaultFieldValidationHandler validationHandler;

    /**
     * Builds the cell and inserts it into rootCont at idx; field layout params are applied only
     * when the root is a ConstraintLayout, and the result is always true.
     */
    public static boolean create(final MainActivity mainAct, final ViewGroup rootCont, final Field field, final int idx, BaseViewController controller) {

        final FormCellWithCheckMultiple view = new FormCellWithCheckMultiple(mainAct, controller, field);

        UIFactory.Helpers.addToRootView(view, rootCont, idx);
        if (rootCont instanceof ConstraintLayout) {
            UIFactory.Helpers.applyFieldLayoutParams(mainAct, field);
        }
        return true;
    }

    /**
     * Order matters: the entry container needs an id before the add label is placed below it, and
     * the add label and separator must exist before setUpResponseFields updates their visibility.
     */
    public FormCellWithCheckMultiple(final MainActivity mainAct, BaseViewController controller, final Field originalField) {

        super(mainAct, originalField);

        this.controller = controller;

        horizontalMargin = mainAct.pixDimen(R.dimen.gardafen_general_horizontal_margin);
        innerSideMargin = mainAct.pixDimen(R.dimen.gardafen_cell_inner_side_margin);

        validationHandler = new DefaultFieldValidationHandler(originalField);

        // The add label is itself a Field rendered by FormTextLabel; its click goes through
        // triggerAddClick to addNewResponse.
        String addNewText = ApiInstance.activityHelper.getLocalizedString("Add new");
        Field addBtnField = new Field();
        addBtnField.params.add("TDFieldOptionBold");
        addBtnField.params.add("TDFieldOptionAdjustIcon");
        addBtnField.name = "addNewResponse";
        addBtnField.title = addNewText;
        // Reads as "Add new" followed by the cell title, for example "Add new Medications".
        addBtnField.accessibilityLabel = formatAccessibilityLabel(addNewText, originalField.title);
        addBtnField.type = "text";
        // Gardafen branding uses purple for both the icon and the text. Otherwise only the color is
        // set to green.
        if (Misc.isGardafen(ApiInstance.getContext())) {
            addBtnField.color = "purple";
            addBtnField.textColor = "purple";
        } else {
            addBtnField.color = "green";
        }
        addBtnField.image = "icn-add-white";
        addBtnField.clickActionListener = new ClickActionListener() {
            @Override public void onFieldClicked(Field field) {
                triggerAddClick(FormCellWithCheckMultiple.this);
            }
        };

        // Constraint container for response entries
        responsesContainer = new ConstraintLayout(getContext());
        // A generated id lets the add label's BELOW rule reference this container.
        responsesContainer.setId(generateViewId());
        addView(responsesContainer);
        // The params cast there are the ones assigned by addView, so this call must follow it.
        layoutResponsesContainer();

        // Add button
        addButtonLabel = new FormTextLabel(mainAct, addBtnField);
        // Stays hidden until at least one entry exists.
        addButtonLabel.setVisibility(GONE);
        addButtonLabel.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        addButtonLabel.setFocusable(true);
        addView(addButtonLabel);
        layoutAddButton();
        initAddButton();

        // Build existing response fields
        setUpResponseFields(originalField.text);
        // After parsing, the text is cleared from the field; from here the value is rebuilt from
        // the entries in getFieldValue.
        originalField.text = "";

        updateTitleLabel();

        // The cell is the single accessibility node; title and check button are hidden and
        // described by the cell's delegate.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        titleLabel.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        checkButton.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        ViewCompat.setAccessibilityDelegate(this,
            new FormCellWithCheckMultipleAccessibilityDelegate(this, originalField, titleLabel, checkButton)
        );
        if (ApiInstance.isAutomatedTesting) {
            // Gives automated tests a stable description such as
            // "_FormCellWithCheckMultiple_<title>".
            this.setContentDescription("_" + "FormCellWithCheckMultiple" + "_" + originalField.title);
        }
    }

    /**
     * Gives a text view the regular locked font, the shared letter spacing and a single line.
     */
    public static void setRegularFontLocked(TextView textView) {
        TDFont.setFont(textView, TDFonts.regularFontLocked());
        textView.setLetterSpacing(letterSpacing);
        textView.setLines(1);
    }

    /**
     * Empty text leaves the box unchecked and creates nothing; otherwise the box is checked and
     * one entry is built per "|" piece.
     */
    private void setUpResponseFields(String response) {
        if (response.isEmpty()) {
            return;
        }
        checkButton.setSelected(true);
        checkButton.setImageResource(R.drawable.icn_ok);
        addCheckedTestingTag("checked");
        // String.split drops trailing empty pieces, so "a|b|" yields two entries while "a||b"
        // yields three, the middle one empty.
        String[] responses = response.split("\\|");

        for (int i = 0; i < responses.length; i++) {
            // Passing the index makes every entry after the first get a numeric suffix in its
            // relationship dropdown description.
            addResponseField(responses[i], i);
        }
        updateAddButtonVisibility();
        // Add a remove button to the first entry
        if (responseFields.size() > 1) {
            addRemoveButton(responseFields.get(0));
        }
    }

    /**
     * Gives the add label a fixed id so the separator can be placed directly below it.
     */
    private void initAddButton() {
        addButtonLabel.setId(R.id.cell_multi_add_button_key);

        //Add blank view
        addButtonSeparator = new View(mainAct);
        LayoutParams blankViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.gardafen_general_separator));
        blankViewParams.addRule(RelativeLayout.BELOW, addButtonLabel.getId());
        addButtonSeparator.setLayoutParams(blankViewParams);
        int accent = getResources().getColor(R.color.secondaryGrayColor);
        addButtonSeparator.setBackgroundColor(accent);
        // INVISIBLE rather than GONE keeps the separator's space reserved while it is hidden.
        addButtonSeparator.setVisibility(INVISIBLE);
        addView(addButtonSeparator);
    }

    /**
     * Runs from the add label click and when the box is checked with no entries.
     */
    private void addNewResponse() {
        // Only add a new entry when the existing entries are valid
        if (!isValid()) {
            return;
        }
        // The first entry is about to get a sibling, so it receives its remove button now.
        if (responseFields.size() == 1) {
            addRemoveButton(responseFields.get(0));
        }
        // The new entry's position is passed, so entries added by the user get a position suffix
        // in their relationship field's accessibility description.
        FormTextFieldContainer addedResponse = addResponseField("", responseFields.size());
        if (addedResponse.getEditText() != null) {
            final View editTextField = addedResponse.getEditText();
            editTextField.requestFocus();
            // Focuses the new entry and asks for the soft keyboard so typing can start at once.
            InputMethodManager imm = (InputMethodManager) mainAct.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editTextField, InputMethodManager.SHOW_IMPLICIT);
        }

        updateAddButtonVisibility();
    }

    @Nullable
    @Override
    public String getFieldErrorMessage() {
        return localizeMissingFieldMessage(Misc.trimAsteriskFromStringEnd(getField().title));
    }

    /**
     * Creates one entry, and its dropdown for family-history fields, chains it below the previous
     * entry and appends it to responseFields; size checks here run before the append, so they
     * count earlier entries only.
     */
    private FormTextFieldContainer addResponseField(String initialValue, int idx) {
        // Add views
        String relationshipValue = "";

        if (field.params.contains("TDFieldOptionIsFamilyHistory")) {
            if (!initialValue.isEmpty()) {
                // Initial values come as "<value>/<relationship>"
                String[] vals = initialValue.split("\\/");
                if (vals.length == 2) {
                    initialValue = vals[0];
                    relationshipValue = vals[1];
                } else if (vals.length > 0) {
                    initialValue = "";
                    relationshipValue = vals[0];
                }
            }
        }
        FormTextFieldContainer currentFormTextFieldContainer = FormTextFieldContainer.createWithSeparateField(mainAct, initialValue, field.placeholder, controller);
        if (currentFormTextFieldContainer.getTitleView() != null) {
            // Make sure that top text has the same look as label
            setRegularFontLocked(currentFormTextFieldContainer.getTitleView());
            currentFormTextFieldContainer.getTitleView().setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
            if (currentFormTextFieldContainer.getHelperTextView() != null) {
                currentFormTextFieldContainer.getHelperTextView().setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
        }

        if (ApiInstance.isAutomatedTesting) {
            // The child count is taken before this entry is added and includes dropdowns, so with
            // family history the second entry is tagged "_addedField_2".
            currentFormTextFieldContainer.getEditText().setContentDescription(field.name + "_addedField_" + responsesContainer.getChildCount());
        }

        currentFormTextFieldContainer.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        responsesContainer.addView(currentFormTextFieldContainer);

        // Constraint layout params
        ConstraintLayout.LayoutParams responseParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        responseParams.topMargin = mainAct.pixDimen(R.dimen.gardafen_text_field_bottom_padding);

        View relationshipView = null;

        if (field.params.contains("TDFieldOptionIsFamilyHistory")) {
            // The dropdown takes the left third of the row, top-aligned with its entry, and the
            // entry starts at its end.
            relationshipView = createFamilyRelationshipField(relationshipValue, idx);
            relationshipView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
            responsesContainer.addView(relationshipView);

            // Constraint layout params
            ConstraintLayout.LayoutParams relationshipParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
            );
            relationshipParams.topToTop = currentFormTextFieldContainer.getId();
            relationshipParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            relationshipParams.matchConstraintPercentWidth = 1f/3f;
            relationshipView.setLayoutParams(relationshipParams);

            // Stored as a tag so isValid, removeFamilyField and getFieldValue can find the entry's
            // dropdown.
            currentFormTextFieldContainer.setTag(R.id.cell_multi_family_field_key, relationshipView);
        }

        // The first entry pins to the container top; later ones hang below the last listed entry.
        if (responseFields.size() > 0) {
            //Bind to previous
            View prev = (View) responseFields.get(responseFields.size() - 1);
            responseParams.topToBottom = prev.getId();
        } else {
            //Bind to parent
            responseParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        }

        if (relationshipView != null) {
            responseParams.setMarginStart(innerSideMargin);
            responseParams.startToEnd = relationshipView.getId();
        } else {
            responseParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        }

        responseParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

        currentFormTextFieldContainer.setLayoutParams(responseParams);

        // Every entry except the first gets a remove button when created.
        if (responseFields.size() != 0) {
            addRemoveButton(currentFormTextFieldContainer);
        }

        if (currentFormTextFieldContainer.getEditText() != null) {
            // The Done action closes the keyboard instead of moving to another field.
            currentFormTextFieldContainer.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
        }

        responseFields.add(currentFormTextFieldContainer);

        return currentFormTextFieldContainer;
    }

    /**
     * Walks the view tree depth first, notifying each FieldValueHandler and not descending into
     * it.
     */
    private void propagateConfigurationChanged(ViewGroup container) {
        for (int idx = 0; idx < container.getChildCount(); idx++) {
            View v = container.getChildAt(idx);
            if (v instanceof FieldValueHandler) {
                ((FieldValueHandler) v).onConfigurationChanged();
            } else if (v instanceof ViewGroup) {
                propagateConfigurationChanged((ViewGroup) v);
            }
        }
    }

    @Override
    public boolean isValid() {
        checkButton.isSelected();
        boolean valid = true;
        for (FormTextFieldContainer editText : responseFields) {
            if (!editText.isValid()) {
                // When the container gives no explanation, a generic missing-field message built
                // from its title is used.
                String errorMessage = FormTextFieldContainerUtil.getErrorExplanation(editText);
                if (errorMessage == null) {
                    errorMessage = missingFieldMessageFor(editText.getTitle());
                }
                editText.setFormStatus(new FormTextFieldContainer.FormStatus.Error(errorMessage));
                valid = false;
            }

            Object relationship = editText.getTag(R.id.cell_multi_family_field_key);
            if (relationship instanceof FormTextFieldContainer) {
                FormTextFieldContainer relationshipFormContainer = (FormTextFieldContainer) relationship;
                if (!relationshipFormContainer.isValid()) {
                    String errorMessage = FormTextFieldContainerUtil.getErrorExplanation(relationshipFormContainer);
                    if (errorMessage == null) {
                        errorMessage = missingFieldMessageFor(relationshipFormContainer.getTitle());
                    }
                    relationshipFormContainer.setFormStatus(new FormTextFieldContainer.FormStatus.Error(errorMessage));
                    valid = false;
                }
            }
        }
        return valid;
    }

    /**
     * Builds a dropdown whose options copy this cell's options, showing localized text and keeping
     * the raw text as the value.
     */
    private FormTextFieldContainer createFamilyRelationshipField(String prefillValue, final int fieldIndex) {
        Field relationshipField = new Field();
        relationshipField.name = "additionalRelationship";
        relationshipField.type = "formTextField";
        relationshipField.title = ApiInstance.activityHelper.getLocalizedString("Relationship *");
        relationshipField.accessibilityLabel = ApiInstance.activityHelper.getLocalizedString("Relationship Required");
        for (int i = 0; i < field.options.size(); ++i) {
            FieldOption option = new FieldOption();
            option.text = ApiInstance.activityHelper.getLocalizedString(field.options.get(i).text);
            option.value = field.options.get(i).text;
            relationshipField.options.add(option);
        }

        FormTextFieldContainer container = FormTextFieldContainer.newInstance(mainAct, relationshipField, null);
        if (container.getTitleView() != null) {
            // Make sure that top text has the same look as label
            setRegularFontLocked(container.getTitleView());
            container.getTitleView().setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
            if (container.getHelperTextView() != null) {
                container.getHelperTextView().setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
        }

        // remove the left margin of the drop down arrow
        if (container.getDownArrow() != null && container.getDropDown() != null && container.getErrorView() != null) {
            FrameLayout.LayoutParams dropDownParams = (FrameLayout.LayoutParams) container.getDownArrow().getLayoutParams();
            int leftMargin = dropDownParams.leftMargin;
            dropDownParams.leftMargin = 0;

            // remove the same space from the error view
            LinearLayout.LayoutParams errorViewParams = (LinearLayout.LayoutParams) container.getErrorView().getLayoutParams();
            errorViewParams.leftMargin = Math.max(0, errorViewParams.leftMargin - leftMargin);

            // shrink the status container by the same amount
            LinearLayout.LayoutParams statusContainerParams = (LinearLayout.LayoutParams) container.getStatusContainer().getLayoutParams();
            statusContainerParams.width -= leftMargin;

            // set some padding on the text field
            container.getDropDown().setPadding(NumberUtils.dpToPx(8), 0, 0, 0);
        }

        // Preselect the matching relationship option
        for (int i = 0; i < field.options.size(); ++i) {
            if (field.options.get(i).text.equals(prefillValue)) {
                container.setDropdownSelection(i);
                break;
            }
        }

        // append the entry's position to the accessibility description
        AccessibilityDelegateCompat delegateCompat = ViewCompat.getAccessibilityDelegate(container);
        if (delegateCompat instanceof FormTextFieldContainerAccessibilityDelegate) {
            // Only entries after the first get a suffix: index 1 is described with "2", index 2
            // with "3".
            if (fieldIndex > 0) {
                ((FormTextFieldContainerAccessibilityDelegate) delegateCompat).setAdditionalDescription(String.valueOf(fieldIndex+1));
            }
        }

        return container;
    }

    /**
     * The add label is shown only while there is at least one entry.
     */
    private void updateAddButtonVisibility() {
        if (responseFields.size() == 0) {
            addButtonLabel.setVisibility(GONE);
            if (field.params.contains("TDFieldOptionIsLast")) {
                addButtonSeparator.setVisibility(INVISIBLE);
            }
        } else {
            addButtonLabel.setVisibility(VISIBLE);
            if (field.params.contains("TDFieldOptionIsLast")) {
                addButtonSeparator.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Right-aligns the add label under the entry container, with equal padding above and below.
     */
    private void layoutAddButton() {
        int betweenElementsPadding = mainAct.pixDimen(R.dimen.gardafen_text_field_bottom_padding);
        RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) addButtonLabel.getLayoutParams();
        buttonParams.rightMargin = horizontalMargin;
        buttonParams.bottomMargin = betweenElementsPadding;
        buttonParams.topMargin = betweenElementsPadding;
        buttonParams.addRule(ALIGN_PARENT_END);
        buttonParams.addRule(BELOW, responsesContainer.getId());
    }

    @Override
    public void onConfigurationChanged() {
        // Passes the change on to every FieldValueHandler nested inside this cell.
        super.onConfigurationChanged();
        propagateConfigurationChanged(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While TalkBack focus is on the cell, all touches are taken here so child views do not
        // receive them.
        if (ApiInstance.isTalkbackEnabled() && isAccessibilityFocused()) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * Stretches the entry container across the cell below the bottom border, inset by the
     * horizontal margin.
     */
    private void layoutResponsesContainer() {
        RelativeLayout.LayoutParams cParams = (RelativeLayout.LayoutParams) responsesContainer.getLayoutParams();
        cParams.addRule(ALIGN_PARENT_START);
        cParams.addRule(ALIGN_PARENT_END);
        cParams.addRule(BELOW, bottomBorder.getId());
        cParams.leftMargin = horizontalMargin;
        cParams.rightMargin= horizontalMargin;
    }

    /**
     * Removes all entries and dropdowns and hides the add label; the check state and separator are
     * left to the caller.
     */
    private void clearResponses() {
        Misc.hideSoftKeyboard(mainAct);
        responsesContainer.removeAllViews();
        responseFields.clear();

        // Hide add button label.
        addButtonLabel.setVisibility(GONE);
    }

    /**
     * Reuses a button already tagged on the container, so calling this again only makes it
     * visible.
     */
    private void addRemoveButton(final FormTextFieldContainer container) {
        if (container.getTag(R.id.cell_multi_remove_button_key) != null) {
            View removeButton = (View) container.getTag(R.id.cell_multi_remove_button_key);
            removeButton.setVisibility(VISIBLE);
            return;
        }
        String removeText = ApiInstance.activityHelper.getLocalizedString("Remove");
        Field addBtnField = new Field();
        addBtnField.params.add("TDFieldOptionBold");
        addBtnField.params.add("TDFieldOptionAdjustIcon");
        addBtnField.name = "remove_field";
        addBtnField.title = removeText;
        // The accessibility label uses the entry text as it is when the button is built.
        addBtnField.accessibilityLabel = formatAccessibilityLabel(removeText, container.getText());
        addBtnField.type = "text";
        addBtnField.color = "red";
        addBtnField.image = "icn-close-white";
        addBtnField.clickActionListener = new ClickActionListener() {
            @Override
            public void onFieldClicked(Field field) {
                // The click goes through triggerRemoveClick to removeResponseField for this entry.
                triggerRemoveClick(FormCellWithCheckMultiple.this, container);
            }
        };

        FormTextLabel removeButton = new FormTextLabel(mainAct, addBtnField);
        setRemoveButtonAccessibility(removeButton, container, removeText, addBtnField);
        removeButton.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        removeButton.setFocusable(true);
        TDFont.setFont(removeButton.label, TDFonts.boldFontLocked());
        removeButton.label.setLetterSpacing(letterSpacing);

        RelativeLayout relative = new RelativeLayout(mainAct);
        relative.setId(R.id.gardafen_cell_multiple_relative_layout);

        // Put to an external relative
        LinearLayout.LayoutParams paramsExternal = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        relative.setLayoutParams(paramsExternal);

        RelativeLayout.LayoutParams paramsRemoveBtn = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramsRemoveBtn.addRule(ALIGN_PARENT_RIGHT);
        removeButton.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        removeButton.setFocusable(true);
        removeButton.setLayoutParams(paramsRemoveBtn);
        relative.addView(removeButton);

        // Add to the pattern item
        container.addView(relative, 0);
        container.setTag(R.id.cell_multi_remove_button_key, removeButton);

        // Makes screen readers reach the remove button after the entry it belongs to.
        AccessibilityUtils.onInitializeAccessibilityNodeInfo(
            removeButton,
            (host, info) -> setTraversalAfterContainer(container, host, info)
        );

        //Update title's container
        if (container.getTitleView() != null) {
            // The entry's title moves into the remove row beside the button, and its helper text
            // is hidden.
            if (container.getHelperTextView() != null) {
                container.getHelperTextView().setVisibility(GONE);
            }
            container.removeView(container.getTitleView());
            relative.addView(container.getTitleView());
        }
    }

    private static Unit setTraversalAfterContainer(final FormTextFieldContainer container, final View host, final AccessibilityNodeInfoCompat info) {
        info.setTraversalAfter(container);
        return Unit.INSTANCE;
    }

    /**
     * Removes the entry's dropdown from the container if it is still attached.
     */
    private void removeFamilyField(FormTextFieldContainer container) {
        Object relationship = container.getTag(R.id.cell_multi_family_field_key);
        if (relationship instanceof FormTextFieldContainer) {
            final FormTextFieldContainer relationshipFormContainer = (FormTextFieldContainer)relationship;
            if (responsesContainer.indexOfChild(relationshipFormContainer) != -1) {
                responsesContainer.removeView(relationshipFormContainer);
            }
        }
    }

    /**
     * Removes the view and its dropdown, then relinks the following entry; for entries A, B, C,
     * removing B hangs C below A, and removing A pins B to the container top.
     */
    private void removeResponseField(FormTextFieldContainer container) {
        Misc.hideSoftKeyboard(mainAct);
        if (responsesContainer.indexOfChild(container) != -1) {
            responsesContainer.removeView(container);
            removeFamilyField(container);

            // we have to set the focus again to add button manually.
            addButtonLabel.requestFocus();
        }
        int idx = responseFields.indexOf(container);
        if (idx != -1) {
            responseFields.remove(idx);

            // If the next field is present in the view.
            if (idx < responseFields.size()) {
                View view = responseFields.get(idx);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();

                if (idx == 0) {
                    params.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                } else {
                    params.topToBottom = responseFields.get(idx - 1).getId();
                }
                view.setLayoutParams(params);
            }
        }

        // A single remaining entry cannot be removed, so its button is hidden.
        if (responseFields.size() == 1) {
            FormTextFieldContainer elem = responseFields.get(0);
            View removeBtn = (FormTextLabel) elem.getTag(R.id.cell_multi_remove_button_key);
            if (removeBtn != null) {
                removeBtn.setVisibility(GONE);
            }
        }
    }

    @Override
    public void toggleButtonSelection() {
        // The superclass toggles the check; an empty list then gets its first entry, and a filled
        // list is cleared.
        super.toggleButtonSelection();
        if (responseFields.size() == 0) {
            addNewResponse();
        } else {
            clearResponses();
        }
    }

    @Override
    public void toggleButtonSelectionWithOptions() {
        // Unchecking with entries clears them and resets the check image and state directly,
        // without the superclass toggle.
        if (responseFields.size() == 0) {
            toggleButtonSelection();
        } else {
            clearResponses();
            checkButton.setImageResource(android.R.color.transparent);
            checkButton.setSelected(false);
        }

    }

    private AccessibilityDelegateCompat createRemoveButtonAccessibilityDelegate(FormTextLabel removeButton, FormTextFieldContainer container, String removeText, Field addBtnField) {
        return new RemoveButtonAccessibilityDelegate(removeButton, container, removeText, addBtnField);
    }

    private void setRemoveButtonAccessibility(FormTextLabel removeButton, FormTextFieldContainer container, String removeText, Field addBtnField) {
        ViewCompat.setAccessibilityDelegate(
            removeButton,
            this.createRemoveButtonAccessibilityDelegate(removeButton, container, removeText, addBtnField)
        );
    }

    private String formatAccessibilityLabel(String label, String title) {
        // Joins the action and the title with one space.
        return String.format("%s %s", label, title);
    }

    /**
     * Trims a trailing asterisk before building the missing-field message.
     */
    private String missingFieldMessageFor(String title) {
        title = Misc.trimAsteriskFromStringEnd(title);
        return localizeMissingFieldMessage(title);
    }

    private String localizeMissingFieldMessage(String title) {
        return ApiInstance.activityHelper.getLocalizedString("%s field is missing", title);
    }

    @Override
    public HashMap<String, Object> getFieldValue() {
        // Mutates the shared options before the superclass reads them. When the box is unchecked,
        // every option with empty text is marked selected. When it is checked, only the first
        // option with non-empty text is marked, then the loop stops. Flags already set are
        // cleared first.
        for (FieldOption option: this.field.options) {
            option.selected = false;
        }
        for (FieldOption option: this.field.options) {
            if (option.text.isEmpty()) {
                if (!checkButton.isSelected()) {
                    option.selected = true;
                }
            } else {
                if (checkButton.isSelected()) {
                    option.selected = true;
                    break;
                }
            }
        }
        // The superclass value is read only after the option flags above are set.
        HashMap<String, Object> f = super.getFieldValue();

        // Collect all child inputs.
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < responseFields.size(); i++) {
            FormTextFieldContainer elem = responseFields.get(i);
            if (i != 0) {
                values.append("|");
            }
            String relationship = "";
            if (field.params.contains("TDFieldOptionIsFamilyHistory")) {
                // Collect all relative relationships
                Object relationshipView = elem.getTag(R.id.cell_multi_family_field_key);
                if (relationshipView != null && relationshipView instanceof FormTextFieldContainer) {
                    relationship = "/" + ((FormTextFieldContainer) relationshipView).getFieldValue();
                }
            }
            values.append(elem.getFieldValue()).append(relationship);
        }
        // Every "_ids" in the field name becomes "s", so "relative_ids" is stored under
        // "relatives".
        f.put(field.name.replace("_ids", "s"), values.toString());
        return f;
    }

    /**
     * Static entry points used by the add and remove click listeners.
     */
    private static void triggerAddClick(FormCellWithCheckMultiple multiSenderSelectField) {
        multiSenderSelectField.addNewResponse();
    }

    private static void triggerRemoveClick(FormCellWithCheckMultiple multiSenderSelectField, FormTextFieldContainer container) {
        multiSenderSelectField.removeResponseField(container);
    }

    @Override
    public boolean isErrorStatus() {
        return validationHandler.isErrorStatus();
    }

    @Override
    public void setErrorMessage(@Nullable String errorMessage) {
        validationHandler.setErrorMessage(errorMessage);
    }

    @Override public void setErrorStatus(final boolean errorStatus) {
        validationHandler.setErrorStatus(errorStatus);
    }
}
