/*
 * Lists the member's doctors from the screen's data and can add new doctors or remove one after it
 * is deleted elsewhere. setDataRows refills the doctors field through loadDoctors and rebuilds one
 * row per doctor. The static getDoctorFromJson is shared with the detail and edit screens. It
 * reads the nested provider object, collects specialties and work phone and fax numbers, and
 * builds a styled sub-label that ends with a bold black primary-care line for primary doctors.
 */
package com.gardafen.members.sdk.controllers;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Doctor;
import com.gardafen.members.sdk.data.DoctorSpecialty;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.rows.TableRowData;
import com.gardafen.members.sdk.utils.CustomTypefaceSpan;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.TDFonts;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DoctorsListViewController extends ListViewController {
    public final static String NAME = "DoctorsListViewController";
    
    /**
     * Filled by loadDoctors and shortened by removeDoctor, and tableRows is rebuilt from it in the
     * same order.
     */
    public ArrayList<Doctor> doctors;
    
    public DoctorsListViewController() {
        super();
        
        doctors = new ArrayList<>();
    }
    
    @Override
    public void setDataRows() {
        // The doctors must be reloaded before the rows are rebuilt, because each row uses a
        // doctor's full name, sub-label and raw JSON.
        loadDoctors(responseData);
        
        tableRows.clear();
        
        for (Doctor doctor : doctors) {
            TableRowData row = new TableRowData(doctor.fullName, doctor.subLabel, doctor.rawData, this);
            tableRows.add(row);
        }
    }
    
    @Override
    public JSONArray getListData() {
        // Returns null unless screen_data is a JSON object holding a doctors array.
        if (this.screenData.data.containsKey("screen_data")) {
            Object foundData = this.screenData.data.get("screen_data");
            if (foundData instanceof JSONObject) {
                return ((JSONObject) foundData).optJSONArray("doctors");
            }
        }
        return null;
    }
    
    @Override
    public String listTitle(boolean hide) {
        // Only the screen named DoctorsList uses its own title. Other names defer to the
        // superclass.
        if (this.screenData.name.equals("DoctorsList")) {
            return this.screenData.title;
        } else {
            return super.listTitle(hide);
        }
    }
    
    @Override
    public String footerAddText() {
        // The footer text comes from the screen's footer_text when it is a String, and falls back
        // to a localized default. Without a DoctorNew screen, it is empty.
        if (ApiInstance.data.getScreenByName("DoctorNew") != null) {
            Object value = Misc.screenDataObject(this.screenData, "footer_text");
            if (value instanceof String) {
                return (String) value;
            } else {
                return ApiInstance.activityHelper.getLocalizedString("Add a Doctor");
            }
        } else {
            return "";
        }
    }
    
    @Override
    public void onFooterButtonTapped() {
        // The list becomes the new screen's delegate, and the new controller gets a reference to
        // this list's request before it is shown as a modal.
        Screen nextScreen = ApiInstance.data.getScreenByName("DoctorNew");
        nextScreen.delegate = this;
        BaseViewController nextController = new DoctorNewViewController();
        nextController.screenData = nextScreen;
        nextController.urlRequest = this.urlRequest;
        navigationController.showModalScreen(nextController, null);
    }
    
    @Override
    public boolean hasMoreResults() {
        // More results exist while more doctors are loaded than displayed, so 25 doctors with 20
        // displayed gives true.
        return (doctors.size() > displayedCount);
    }
    
    public void removeDoctor(JSONObject response) {
        // responseData is reset to the screen's original doctors array before the removal.
        this.responseData = getListData();
        
        // optInt returns 0 when the key is missing, so a response without the ID matches only a
        // doctor whose relation ID is also 0.
        int memberProviderRelationId = response.optInt("member_provider_relation_id");
        
        for (int i = 0; i < doctors.size(); i++) {
            int currentId = doctors.get(i).memberProviderRelationId;
            // Only the first doctor with this ID is removed. The rows are rebuilt from the
            // remaining doctors, and the table reload pops this screen when it finishes. With no
            // match, the list and rows stay as they are.
            if (memberProviderRelationId == currentId) {
                doctors.remove(i);
                tableRows.clear();
                
                for (Doctor doctor : doctors) {
                    TableRowData row = new TableRowData(doctor.fullName, doctor.subLabel, doctor.rawData, this);
                    tableRows.add(row);
                }
                
                reloadTable(this::popCurrentScreen);
                
                break;
            }
        }
        
        if (doctors.size() == 0) {
            listTitle(true);
        }
    }
    
    private void popCurrentScreen() {
        mainAct.navigationController.popScreen(true, false, screenData.name);
    }
    
    /**
     * Clearing first means a null array leaves the list empty. Entries that are not JSON objects
     * are skipped.
     */
    public final void loadDoctors(JSONArray jsonRows) {
        doctors.clear();
        
        if (jsonRows == null) {
            return;
        }
        
        for (int i = 0; i < jsonRows.length(); i++) {
            JSONObject c = jsonRows.optJSONObject(i);
            if (c != null) {
                doctors.add(getDoctorFromJson(mainAct, c));
            }
        }
    }
    
    /**
     * Without a provider object, only rawData, the primary flag and the relation ID are set, and
     * the other fields keep their defaults.
     */
    public static Doctor getDoctorFromJson(Context context, JSONObject json) {
        Doctor temp = new Doctor();
        
        temp.rawData = json;
        
        JSONObject jsonProvider = json.optJSONObject("provider");
        if (jsonProvider != null) {
            temp.firstName = jsonProvider.optString("first_nm");
            temp.lastName = jsonProvider.optString("last_nm");
            
            temp.fullName = temp.firstName + " " + temp.lastName;
            
            StringBuilder sb = new StringBuilder();
            JSONArray specialtyArray = jsonProvider.optJSONArray("provider_specialties");
            if (specialtyArray != null && specialtyArray.length() > 0) {
                // Each specialty name is followed by a space, so two specialties give "Cardiology
                // Surgery " with a trailing space.
                for (int i = 0; i < specialtyArray.length(); ++i) {
                    JSONObject temporarySpecialty = specialtyArray.optJSONObject(i);
                    if (temporarySpecialty != null) {
                        DoctorSpecialty specialty = new DoctorSpecialty(temporarySpecialty);
                        sb.append(specialty.getSpecialtyName()).append(" ");
                        temp.specialities.add(specialty);
                        // The -1 check keeps the ID of the first valid specialty. With specialty
                        // IDs 12 and 40, the primary ID is 12.
                        if (temp.primarySpecialityID == -1) {
                            temp.primarySpecialityID = specialty.getProviderSpecialtyId();
                        }
                    }
                }
                temp.speciality = sb.toString();
            }
            // The sub-label starts with the specialty text, and each phone line or the
            // primary-care line is added below it.
            temp.subLabel.append(temp.speciality);
            
            JSONArray partyJsonArray = jsonProvider.optJSONArray("party_phone_faxes");
            if (partyJsonArray != null && partyJsonArray.length() > 0) {
                for (int i = 0; i < partyJsonArray.length(); i++) {
                    JSONObject phoneNumberEntry = partyJsonArray.optJSONObject(i);
                    // Only work phone and work fax entries are read. A later entry of the same
                    // type overwrites the stored number, extension and ID, but each work phone
                    // entry adds its own line to the sub-label.
                    if (phoneNumberEntry.optString("phone_fax_type_cd").equals("PHONEFAXTYPE_WORK")) {
                        temp.formattedPhoneNumber = phoneNumberEntry.optString("formatted_phone_number");
                        temp.extensionPhoneNumber = phoneNumberEntry.optString("extension");
                        temp.phoneNumberID = phoneNumberEntry.optString("party_phone_fax_id");
                        
                        // A newline is added only when the label already has text, so a phone
                        // number never starts with a blank line.
                        if (!temp.subLabel.toString().isEmpty()) {
                            temp.subLabel.append("\n");
                        }
                        temp.subLabel.append(temp.formattedPhoneNumber);
                    } else if (phoneNumberEntry.optString("phone_fax_type_cd").equals("PHONEFAXTYPE_WORKFAX")) {
                        temp.formattedFaxNumber = phoneNumberEntry.optString("formatted_phone_number");
                        temp.extensionFaxNumber = phoneNumberEntry.optString("extension");
                        temp.faxNumberID = phoneNumberEntry.optString("party_phone_fax_id");
                    }
                }
            }
            
            temp.providerId = jsonProvider.optInt("provider_id");
        }
        
        // Only the exact value "Y" marks the doctor as primary. Any other value leaves isPrimary
        // at its default.
        if (json.optString("pcp_flg").equals("Y")) {
            temp.isPrimary = true;
            
            // The start offset is taken before the newline is appended, so both spans cover the
            // newline and the label. With the sub-label "Cardiology " of 11 characters, they run
            // from 11 to the end.
            int whereToStart = temp.subLabel.length();
            String pcpText;
            // The context check chooses which of the two localized primary-care labels is shown.
            if (Misc.isCVS(context)) {
                pcpText = ApiInstance.activityHelper.getLocalizedString("Primary Care Provider");
            } else {
                pcpText = ApiInstance.activityHelper.getLocalizedString("Primary Care Physician");
            }
            temp.subLabel.append("\n").append(pcpText);
            
            temp.subLabel.setSpan(
                new ForegroundColorSpan(Color.BLACK),
                whereToStart,
                temp.subLabel.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            temp.subLabel.setSpan(
                new CustomTypefaceSpan(
                    TDFonts.fieldBodyFont()
                        .inBold()
                        .getTypeface()
                ),
                whereToStart,
                temp.subLabel.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        
        // The relation ID is read from the outer object, outside the provider block, and it
        // defaults to 0 when missing. removeDoctor matches on this value.
        temp.memberProviderRelationId = json.optInt("member_provider_relation_id");
        
        return temp;
    }
}
