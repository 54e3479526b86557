/*
 * Controls a consultation form that collects primary care provider details and attached images.
 * Choosing a doctor from the doctors search list fills the provider name, phone and fax fields.
 * Building the request sets the flag for sending to the provider and formats both phone entries.
 * Validation requires at least one image for phone Dermatology visits, reading photos from the
 * attached_images picker found at setup, and selector actions let that picker remove or edit a
 * photo by index. On the ConsultationBhContact screen, a provider who cannot prescribe redirects
 * the screen's main action to another screen's action.
 */
package com.gardafen.members.sdk.controllers;

import androidx.annotation.Nullable;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Photo;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.rows.TableRowData;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.views.FormPhotoPicker;
import com.gardafen.members.sdk.views.FormTextFieldContainer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConsultationImagesPcp extends BaseViewController implements DoctorsListEHRViewController.DoctorsSearchListActions {
    public static final String NAME = "ConsultationImagesPcp";

    /**
     * Refreshed from photoPicker on each validation.
     */
    public ArrayList<Photo> photos = new ArrayList<>();
    /**
     * The attached_images picker; null when the screen has no such field or its view is of another
     * type.
     */
    public FormPhotoPicker photoPicker;

    /**
     * send_ccr_to_pcp_flg is Y only when pcp.provider_id is present and not empty. Otherwise it is
     * N, and if entry 0 has no type, entry 0 is typed as work phone and entry 1 as work fax. Both
     * entries then go through Misc.formatPhoneForURLRequest whichever flag was set.
     */
    @Override
    public URLRequest buildURLRequest() {
        URLRequest request = super.buildURLRequest();

        if (request.params.containsKey("pcp.provider_id") && !request.params.get("pcp.provider_id").toString().isEmpty()) {
            request.params.put("send_ccr_to_pcp_flg", "Y");
        } else {
            request.params.put("send_ccr_to_pcp_flg", "N");

            if (!request.params.containsKey("pcp.phone_faxes.0.phone_fax_type_cd")) {
                request.params.put("pcp.phone_faxes.0.phone_fax_type_cd", "PHONEFAXTYPE_WORK");
                request.params.put("pcp.phone_faxes.1.phone_fax_type_cd", "PHONEFAXTYPE_WORKFAX");
            }
        }

        String phoneKey = "pcp.phone_faxes.0.", faxKey = "pcp.phone_faxes.1.";
        request = Misc.formatPhoneForURLRequest(request, phoneKey);
        request = Misc.formatPhoneForURLRequest(request, faxKey);
        return request;
    }

    /**
     * Copies the chosen provider's name from rawData's provider object into the form, then walks
     * party_phone_faxes; any text field missing from the form is skipped.
     */
    @Override
    public void didSelectDoctorWithData(TableRowData rowData) {
        FormTextFieldContainer provider_first_name_field = (FormTextFieldContainer) fields.get("pcp.first_nm");
        FormTextFieldContainer provider_last_name_field = (FormTextFieldContainer) fields.get("pcp.last_nm");
        FormTextFieldContainer provider_phone_field = (FormTextFieldContainer) fields.get("pcp.phone_faxes.0.phone_number");
        FormTextFieldContainer provider_phone_extension_field = (FormTextFieldContainer) fields.get("pcp.phone_faxes.0.phone_extension");
        FormTextFieldContainer provider_phone_fax_field = (FormTextFieldContainer) fields.get("pcp.phone_faxes.1.phone_number");
        FormTextFieldContainer provider_phone_fax_extension_field = (FormTextFieldContainer) fields.get("pcp.phone_faxes.1.fax_extension");

        if (provider_first_name_field != null) {
            provider_first_name_field.setTextValue(rowData.rawData.optJSONObject("provider").optString("first_nm"));
        }

        if (provider_last_name_field != null) {
            provider_last_name_field.setTextValue(rowData.rawData.optJSONObject("provider").optString("last_nm"));
        }

        JSONArray party_phone_faxes = rowData.rawData.optJSONObject("provider").optJSONArray("party_phone_faxes");

        if (party_phone_faxes != null) {
            for (int index = 0; index < party_phone_faxes.length(); index++) {
                JSONObject phone_fax = party_phone_faxes.optJSONObject(index);

                if (phone_fax != null) {
                    String phone_fax_type_cd = phone_fax.optString("phone_fax_type_cd");

                    String area_code = phone_fax.optString("area_code");
                    String phone_number = phone_fax.optString("phone_number");
                    // Example: area code "555" and number "1234567" give "(555) 123-4567".
                    String formatted_phone_number = "(" + area_code + ") " + phone_number.substring(0, 3) + "-" + phone_number.substring(3);

                    String extension = phone_fax.optString("extension");

                    // Work entries fill the phone fields and work-fax entries the fax fields,
                    // while other types are ignored. An extension is written only when non-empty,
                    // so an earlier one is not cleared. When several entries share a type, the
                    // last one wins.
                    if (phone_fax_type_cd.equals("PHONEFAXTYPE_WORK")) {
                        if (provider_phone_field != null) {
                            provider_phone_field.setTextValue(formatted_phone_number);
                        }
                        if (provider_phone_extension_field != null && extension != null && !extension.isEmpty()) {
                            provider_phone_extension_field.setTextValue(extension);
                        }
                    } else if (phone_fax_type_cd.equals("PHONEFAXTYPE_WORKFAX")) {
                        if (provider_phone_fax_field != null) {
                            provider_phone_fax_field.setTextValue(formatted_phone_number);
                        }
                        if (provider_phone_fax_extension_field != null && extension != null && !extension.isEmpty()) {
                            provider_phone_fax_extension_field.setTextValue(extension);
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies only to the screen's own action on ConsultationBhContact when provider_can_prescribe
     * is present and false. The replacement copies type, value and needsValidation from the action
     * of the screen whose identifier is action.value. If that screen or its action is missing, the
     * original action runs.
     */
    @Override
    public void handleAction(Action action, Field field) {
        if (action == screenData.action && screenData.name.equals("ConsultationBhContact") && urlRequest.params.containsKey("provider_can_prescribe")) {
            Boolean prescribing = (Boolean) urlRequest.params.get("provider_can_prescribe");
            if (!prescribing) {
                Screen cancelScreen = ApiInstance.data.getScreenByIdentifier(action.value);
                Action actionReplacement = new Action();
                if (cancelScreen != null && cancelScreen.action != null) {
                    actionReplacement.type = cancelScreen.action.type;
                    actionReplacement.value = cancelScreen.action.value;
                    actionReplacement.needsValidation = cancelScreen.action.needsValidation;
                    super.handleAction(actionReplacement, field);
                    return;
                }
            }
        }
        super.handleAction(action, field);
    }

    /**
     * Handles removePhoto and editPhoto when the action data holds both "index" and "photoPicker"
     * and the named field's view is a FormPhotoPicker; the photo is changed and the dialog
     * dismissed. Any other case, including an index of -1, goes to the base selector.
     */
    @Override
    public void invokeSelector(Action action, @Nullable Field field) {
        String token = action.value;
        FormPhotoPicker vhelper;
        int index = -1;
        if (action.data != null && action.data.has("index") && action.data.has("photoPicker")) {
            String target = action.data.optString("photoPicker");
            Field f = Field.getFieldByName(screenData.fields, target);
            if (f != null && (f.view instanceof FormPhotoPicker)) {
                vhelper = (FormPhotoPicker) f.view;
            } else {
                vhelper = null;
            }

            index = action.data.optInt("index");
            if ((index != -1) && vhelper != null) {
                if (token.equals("removePhoto")) {
                    vhelper.removePhoto(index);
                    mainAct.dismissDialog();
                    return;
                } else if (token.equals("editPhoto")) {
                    vhelper.editPhoto(index);
                    mainAct.dismissDialog();
                    return;
                }
            }
        }

        super.invokeSelector(action, field);
    }

    @Override
    public void setupScreenWithData(Screen screen) {
        super.setupScreenWithData(screen);
        Field f = Field.getFieldByName(screenData.fields, "attached_images");
        if (f != null && (f.view instanceof FormPhotoPicker)) {
            photoPicker = (FormPhotoPicker) f.view;
        }
    }

    /**
     * Fails with a shown error when the request has specialty Dermatology, a communication method
     * of phone in any letter case, and no photos; otherwise the base check decides. With TalkBack
     * on, the message is wrapped in the "1 of 1: %s" format.
     */
    @Override
    public boolean validateFieldCompletion(Field field) {
        // The picker's current photos are taken each time, so removing them all leaves none.
        if (photoPicker != null) {
            this.photos = photoPicker.getPhotosArray();
        }

        if (urlRequest.params.containsKey("specialty_name") && urlRequest.params.get("specialty_name").equals("Dermatology") && urlRequest.params.containsKey("communication_method") && ((String) urlRequest.params.get("communication_method")).toLowerCase().equals("phone") && photos.size() < 1) {
            String message = ApiInstance.activityHelper.getLocalizedString("At least 1 image is required for this type of visit");
            if (ApiInstance.isTalkbackEnabled()) {
                message = ApiInstance.activityHelper.getLocalizedString("1 of 1: %s", message);
            }
            activity.showError(message);
            return false;
        }

        return super.validateFieldCompletion(field);
    }
}
