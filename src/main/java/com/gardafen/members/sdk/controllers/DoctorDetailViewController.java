/*
 * Fills a read-only doctor detail screen from the selectedData object inside the screen's data.
 * The record is parsed with DoctorsListViewController.getDoctorFromJson, and the result is written
 * into named fields before the superclass setup runs. The primary-care checkbox is reached only
 * after that setup, and it is then disabled, so its state is shown but cannot be changed.
 */
package com.gardafen.members.sdk.controllers;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Doctor;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.views.FormCheckboxContainer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class DoctorDetailViewController extends BaseViewController {
    public static final String NAME = "DoctorDetailViewController";
    
    public JSONObject doctorData;
    public Field primaryCheckboxField;

    @Override
    public void setupScreenWithData(Screen screenData) {
        // If screen_data is not a JSON object, doctorData keeps whatever it held before, and the
        // field filling below depends on that.
        Object response = screenData.data.get("screen_data");
        if (response instanceof JSONObject) {
            this.doctorData = ((JSONObject) response).optJSONObject("selectedData");
            
            Action action = this.screenData.action;
            if (action != null) {
            	// The whole screen_data object is attached to the action of the controller's
            	// current screenData, not to the parameter's.
            	action.data = (JSONObject) response;
			}
        }

        // Field values are set before the superclass setup, which runs afterwards with the updated
        // fields.
        if (this.doctorData != null) {
            Doctor doctor = DoctorsListViewController.getDoctorFromJson(mainAct, this.doctorData);
            
            List<Field> fields = screenData.fields;
            Field field;
            
            field = Field.getFieldByName(fields, "doctor_name");
            if (field != null) {
                field.text = doctor.fullName;
            }
            
            field = Field.getFieldByName(fields, "doctor_specialty");
            if (field != null) {
            	if (doctor.speciality.isEmpty()) {
            		field.text = ApiInstance.activityHelper.getLocalizedString("None");
				}
            	else {
            		field.text = doctor.speciality;
				}
            }
            
            field = Field.getFieldByName(fields, "doctor_phone_button");
            if (field != null) {
                // An extension is shown after a plus sign, as in "555-0100 +12". The action value
                // gets the number alone.
                if (doctor.extensionPhoneNumber.isEmpty()) {
                    field.title = doctor.formattedPhoneNumber;
                } else {
                    field.title = doctor.formattedPhoneNumber + " +" + doctor.extensionPhoneNumber;
                }
                
                if (field.action != null) {
                    field.action.value = doctor.formattedPhoneNumber;
                }
            }
            
            // The fax button is listed before the fax label. Every branch breaks after the first
            // field that exists, so only one of the two is changed.
            List<Field> possibleFaxes = new ArrayList<Field>() {{
                add(Field.getFieldByName(fields, "doctor_fax_button"));
                add(Field.getFieldByName(fields, "doctor_fax_label"));
            }};
            for (Field pFax : possibleFaxes) {
                if (pFax == null) {
                    continue;
                }
                
                // With a fax number the field's title shows it. Without one, the field gets the
                // ignore option instead.
                if (!doctor.formattedFaxNumber.isEmpty()) {
                    if (doctor.extensionFaxNumber.isEmpty()) {
                        pFax.title = doctor.formattedFaxNumber;
                        break;
                    }
                    else {
                        pFax.title = doctor.formattedFaxNumber + " +" + doctor.extensionFaxNumber;
                        break;
                    }
                }
                else {
                    pFax.params.add("TDFieldOptionIgnore");
                    break;
                }
            }
            
            primaryCheckboxField = Field.getFieldByName(fields, "makePrimaryCheckbox");
            if (primaryCheckboxField != null) {
                if (primaryCheckboxField.options.size() > 0) {
                    // Only the first option is set, from the doctor's primary flag.
                    primaryCheckboxField.options.get(0).selected = doctor.isPrimary;
                }
            }
        }
        
        super.setupScreenWithData(screenData);
        
        // This runs after the superclass setup, and it casts the field's view to a checkbox
        // container before disabling the checkbox.
        if (primaryCheckboxField != null) {
            if (primaryCheckboxField.view != null) {
                ((FormCheckboxContainer) primaryCheckboxField.view).getCheckbox().setEnabled(false);
            }
        }
    }
}
