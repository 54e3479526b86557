/*
 * Edits one of the member's doctors, filling the form from selectedData and adding record IDs to
 * the outgoing request. setupScreenWithData parses the doctor with
 * DoctorsListViewController.getDoctorFromJson and must run before buildURLRequest, which reads the
 * doctor without a null check. onStart adds the provider and relation IDs to the request. After a
 * successful action, the first doctors list found in the navigation stack is updated. An edit
 * reloads it and then pops back to it, and anything else removes the doctor from it.
 */
package com.gardafen.members.sdk.controllers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Doctor;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.FieldOption;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.nav.ScreenActivityType;
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey;

import java.util.HashMap;

import org.json.JSONObject;

final public class DoctorEditViewController extends BaseViewController {
    public static final String NAME = "DoctorEditViewController";
    
    public Doctor doctor;
    public JSONObject selectedData;
    
    @Override
    public URLRequest buildURLRequest() {
    	URLRequest temp = super.buildURLRequest();
    	
    	// The specialty ID is sent only when the specialty field is in the request and the doctor
    	// has at least one specialty. It is the ID of the first specialty parsed.
    	if (temp.params.containsKey("provider_specialties.0.provider_taxonomy_cd")) {
    		if (doctor.specialities != null && doctor.specialities.size() > 0) {
    			temp.params.put("provider_specialties.0.provider_specialty_id", doctor.primarySpecialityID);
    		}
		}
    	
    	// A known phone record ID is always attached so the request refers to the existing phone
    	// entry.
    	if (doctor.phoneNumberID != null && !doctor.phoneNumberID.isEmpty()) {
    		temp.params.put("phone_faxes.0.party_phone_fax_id", doctor.phoneNumberID);
		}
    	// The fax record ID is added only when a non-empty fax number is submitted, so a cleared
    	// fax field sends no ID. The value is cast to String.
    	if (temp.params.get("phone_faxes.1.phone_number") != null && !((String) temp.params.get("phone_faxes.1.phone_number")).isEmpty()) {
			if (doctor.faxNumberID != null && !doctor.faxNumberID.isEmpty()) {
				temp.params.put("phone_faxes.1.party_phone_fax_id", doctor.faxNumberID);
			}
		}

    	return temp;
    }

    @Override
    public void onStart(@NonNull ScreenActivityType opData, @Nullable HashMap<ScreenTransitionDataKey, Object> transitionData) {
        super.onStart(opData, transitionData);
                
        // The IDs are added after the superclass start, so they are added to the request that
        // exists at that point.
        if (this.doctor != null) {
            this.urlRequest.params.put("provider_id", this.doctor.providerId);
            this.urlRequest.params.put("member_provider_relation_id", this.doctor.memberProviderRelationId);
        }
    }
    
    @Override
    public void actionSuccessCompletion(URLResponse response) {
    	super.actionSuccessCompletion(response);
    	
        // Only the first doctors list in the stack is handled, because the loop breaks after it.
        for (BaseViewController baseController : navigationController.controllers) {
            if (!(baseController instanceof DoctorsListViewController)) {
                continue;
            }
            
            final DoctorsListViewController doctorsListViewController = (DoctorsListViewController) baseController;
            // A response URL containing "edit" means an update. Any other URL, or a null one, is
            // treated as a removal of selectedData.
            if (response.getUrl() != null && response.getUrl().contains("edit")) {
            	doctorsListViewController.reloadWithData(response.responseJSON);
                // The pop is posted with a 100 ms delay rather than run at once, after the list
                // has been reloaded with the response JSON.
                mainAct.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mainAct.navigationController.popScreen(true, false, doctorsListViewController.screenData.name);
                    }
                }, 100L);
            }
            else {
            	doctorsListViewController.removeDoctor(selectedData);
            }
            break;
        }
    }
    
    @Override
    public void setupScreenWithData (Screen screenData) {
        Object response = screenData.data.get("screen_data");
        
        // Without a JSON object in screen_data, no fields are filled, and doctor and selectedData
        // keep their earlier values.
        if (response != null && (response instanceof JSONObject)) {
            selectedData = ((JSONObject) response).optJSONObject("selectedData");
            doctor = DoctorsListViewController.getDoctorFromJson(mainAct, selectedData);
            
            Field field;
            
            field = Field.getFieldByName(screenData.fields, "first_nm");
            if (field != null) {
                field.text = doctor.firstName;
            }
            
            field = Field.getFieldByName(screenData.fields, "last_nm");
            if (field != null) {
                field.text = doctor.lastName;
            }
            
            // Options are matched against the first specialty, trimmed and ignoring case. Options
            // with null text keep their state.
            field = Field.getFieldByName(screenData.fields, "provider_specialties.0.provider_taxonomy_cd");
            if (field != null && doctor.specialities.size() > 0) {
            	for (FieldOption opt : field.options) {
            		String text = opt.text;
            		String specName = doctor.specialities.get(0).getSpecialtyName();
            		if (text != null && specName != null) {
            			// For example, the specialty " Cardiology " selects the option
            			// "cardiology". Every other option with text is unselected, so if nothing
            			// matches, nothing stays selected.
            			if (text.trim().equalsIgnoreCase(specName.trim())) {
            				opt.selected = true;
						} else {
            				opt.selected = false;
						}
            		}
            	}
            }

            field = Field.getFieldByName(screenData.fields, "phone_faxes.0.phone_number");
            if (field != null) {
                // The formatted phone and fax numbers are shown as they are, and the extensions go
                // in their own fields.
                field.text = doctor.formattedPhoneNumber;
            }
            
            field = Field.getFieldByName(screenData.fields, "phone_faxes.1.phone_number");
            if (field != null) {
                field.text = doctor.formattedFaxNumber;
            }
            
            field = Field.getFieldByName(screenData.fields, "phone_faxes.0.extension");
            if (field != null) {
                field.text = doctor.extensionPhoneNumber;
            }
            
            field = Field.getFieldByName(screenData.fields, "phone_faxes.1.extension");
            if (field != null) {
                field.text = doctor.extensionFaxNumber;
            }
            
            field = Field.getFieldByName(screenData.fields, "pcp_flg");
            if (field != null && field.options.size() > 0) {
            	// The first option mirrors the doctor's primary care flag.
            	field.options.get(0).selected = doctor.isPrimary;            	
            }                        
        }
        
        // The superclass setup runs last, after the fields have been filled.
        super.setupScreenWithData(screenData);
    }
    
}
