/*
 * Runs a scheduling screen: it configures the communication method field from a "phone_only"
 * request flag, checks that the requested times are distinct, adds delivery parameters to the
 * outgoing request, and closes any open modal on success. setupScreenWithData changes field
 * options and the lock flag before the superclass builds the views, then removes the down arrow
 * from a locked field afterwards. validateFieldCompletion adds the uniqueness check on top of the
 * base validation.
 */
package com.gardafen.members.sdk.controllers;

import android.view.View;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.FieldOption;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.views.FormDateTimePickerContainer;
import com.gardafen.members.sdk.views.FormTextFieldContainer;

import java.util.HashSet;

public final class ConsultationBhScheduleViewController extends BaseViewController {
    public final static String NAME = "ConsultationBhScheduleViewController";

    /**
     * Cache for the uniqueness error. An empty string means it has not been resolved yet, and once
     * filled it is reused.
     */
    public String uniqueTimesErrorText = "";

    /**
     * Resolution order is the screen's non-empty "alternative_time_error_text", then the localized
     * default. With TalkBack on, the cached text is wrapped in the "1 of 1: %s" format on each
     * call without changing the cache.
     */
    public final String getUniqueTimesErrorMessage() {
        if (this.uniqueTimesErrorText.isEmpty()) {
            if (screenData.data.containsKey("alternative_time_error_text") && !screenData.data.get("alternative_time_error_text").toString().isEmpty()) {
                this.uniqueTimesErrorText = (String) screenData.data.get("alternative_time_error_text");
            }
        }

        if (this.uniqueTimesErrorText.isEmpty()) {
            // default
            this.uniqueTimesErrorText = ApiInstance.activityHelper.getLocalizedString("Selected appointment times must be unique");
        }

        // if TalkBack is enabled, format the text for announcement
        if (ApiInstance.isTalkbackEnabled()) {
            return ApiInstance.activityHelper.getLocalizedString("1 of 1: %s", this.uniqueTimesErrorText);
        }

        return this.uniqueTimesErrorText;
    }

    /**
     * A showing modal is hidden before the superclass completion runs.
     */
    @Override
    public void actionSuccessCompletion(URLResponse response) {
        // Hide the modal screen if one is showing
        if (mainAct.navigationController.showingModalScreen())
            mainAct.navigationController.hideModalScreen();

        super.actionSuccessCompletion(response);
    }

    @Override
    public void applySavedValueToFieldView(Field field) {
        if (field.type.equals("formDateTimePicker")) {
            // Date-time pickers get their saved value only when the picker reports itself valid.
            // The cast assumes a picker of that type backs this field.
            if (((FormDateTimePickerContainer) field.view).isValid()) {
                super.applySavedValueToFieldView(field);
            }
        } else {
            super.applySavedValueToFieldView(field);
        }
    }

    @Override
    public URLRequest buildURLRequest() {
        URLRequest requestObject = super.buildURLRequest();
        // A non-empty communication method adds "mode_of_delivery" = "Scheduled" and copies the
        // method's string into "method_of_delivery".
        if (requestObject.params.containsKey("communication_method") && !requestObject.params.get("communication_method").toString().isEmpty()) {
            requestObject.params.put("mode_of_delivery", "Scheduled");
            requestObject.params.put("method_of_delivery", requestObject.params.get("communication_method").toString());
        }
        return requestObject;
    }

    @Override
    public void setupScreenWithData(Screen screenData) {
        // lets' check if its needed to make communication method a locked field.
        for (Field field : screenData.fields) {
            if (field.name.equals("communication_method")) {
                // The lock is removed first so it is decided again on every setup.
                if(field.params!=null && field.params.contains("TDFieldOptionLocked"))
                    field.params.remove("TDFieldOptionLocked");
                // Only a Boolean true under "phone_only" selects PHONE, deselects VIDEO and locks
                // the field. Otherwise VIDEO is selected and PHONE deselected. Names are compared
                // in upper case, and other options are left as they are.
                if (urlRequest.params.containsKey("phone_only") && (urlRequest.params.get("phone_only") instanceof Boolean) && ((Boolean) urlRequest.params.get("phone_only"))) {
                    // if any video options, unselect them. Select phone option
                    for (FieldOption option : field.options) {
                        if(option.name.toUpperCase().equals("VIDEO"))
                            option.selected = false;
                        else if(option.name.toUpperCase().equals("PHONE"))
                            option.selected = true;
                    }
                    field.params.add("TDFieldOptionLocked");
                } else {
                    // if any video options, select that option. Unselect phone
                    for (FieldOption option : field.options) {
                        if(option.name.toUpperCase().equals("VIDEO"))
                            option.selected = true;
                        else if(option.name.toUpperCase().equals("PHONE"))
                            option.selected = false;
                    }
                }
            }
        }

        // Runs after the option changes so the views are built from the adjusted selections.
        super.setupScreenWithData(screenData);

        // if locked field, remove the down arrow.
        for (Field field : screenData.fields) {
            // The down arrow is removed here because the field view exists only after the
            // superclass setup.
            if (field.name.equals("communication_method") && field.params != null && field.params.contains("TDFieldOptionLocked")){
                ((FormTextFieldContainer)(field.view)).removeDownArrow();
            }
        }
    }

    @Override
    public boolean validateFieldCompletion() {
        boolean isValid = super.validateFieldCompletion();

        // The uniqueness check runs only when base validation passed, collecting String values
        // from pickers whose field name contains "requested_dates.".
        if (isValid) {
            HashSet<String> uniqueEntries = new HashSet<>();
            for (Field field : screenData.fields) {

                if (field.name.contains("requested_dates.")) {
                    if (fields.containsKey(field.name)) {
                        View view = fields.get(field.name);
                        if (view instanceof FormDateTimePickerContainer) {
                            FormDateTimePickerContainer dateTimePicker = (FormDateTimePickerContainer) view;
                            if (dateTimePicker.getFieldValue() instanceof String) {
                                uniqueEntries.add((String) dateTimePicker.getFieldValue());
                            }
                        }
                    }
                }
            }

            // Exactly three distinct values are required. For example, "10:00", "10:00", "11:00"
            // gives a set of size 2, so validation fails and the error is shown. Having fewer than
            // three pickers fails the same way.
            if (uniqueEntries.size() != 3) {
                isValid = false;
                activity.showError(getUniqueTimesErrorMessage());
            }
        }
        return isValid;
    }
}
