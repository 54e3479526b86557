/*
 * Shows one pharmacy chosen from a list and, once its action succeeds, passes it to the pharmacy
 * list's removePharmacy. Setup reads screen_data.selectedData, copies its name, address, phone,
 * fax and 24-hour label into the screen's Field models, and gives the whole screen_data to the
 * screen action. buildURLRequest then sends only the two member ids plus a flattened copy of that
 * pharmacy from setPharmacyInfo.
 */
package com.gardafen.members.sdk.controllers;

import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Pharmacy;
import com.gardafen.members.sdk.data.Screen;

import java.util.HashMap;

import org.json.JSONObject;

public final class PharmacyDetailViewController extends BaseViewController {

  public static final String NAME = "PharmacyDetailViewController";

  /**
   * Set from screen_data.selectedData during setup and used by both the request body and the list
   * removal; it stays null when screen_data has no such object.
   */
  public JSONObject selectedData;

  /**
   * Flattens a pharmacy JSON object into the request keys. A missing nested object leaves its keys
   * out, while a missing top-level value is stored as null. Phone and fax are area_code followed
   * by phone_number, so 555 and 1234567 give 5551234567. A null pharmacy gives an empty map.
   */
  public static HashMap<String, Object> setPharmacyInfo(JSONObject pharmacy) {
    HashMap<String, Object> params = new HashMap<>();

    if (pharmacy != null) {
      JSONObject address = pharmacy.optJSONObject("address");
      if (address != null) {
        params.put("Address|AddressLine1", address.opt("address_line1"));
        params.put("Address|City", address.opt("city"));
        params.put("Address|State", address.opt("state_province"));
        params.put("Address|ZipCode", address.opt("postal"));
        params.put("party_address_id", address.opt("party_address_id"));
      }
      JSONObject fax = pharmacy.optJSONObject("work_fax");
      if (fax != null) {
        String faxStr = fax.optString("area_code") + fax.optString("phone_number");
        params.put("PrimaryFax", faxStr);
      }
      JSONObject phone = pharmacy.optJSONObject("work_phone");
      if (phone != null) {
        String phoneStr = phone.optString("area_code") + phone.optString("phone_number");
        params.put("PrimaryPhone", phoneStr);
        params.put("party_phone_fax_id", phone.opt("party_phone_fax_id"));
      }
      params.put("StoreName", pharmacy.opt("pharmacy_nm"));
      params.put("member_pharmacy_relation_id", pharmacy.opt("member_pharmacy_relation_id"));
      params.put("erx_vendor_id", pharmacy.opt("erx_vendor_id"));
      params.put("erx_vendor_code", pharmacy.opt("erx_vendor_code"));
      params.put("isBranded", pharmacy.opt("isBranded"));
      params.put("pharmacy_id", pharmacy.opt("pharmacy_id"));
      params.put("twenty_four_hour_flg", pharmacy.opt("twenty_four_hour_flg"));
      params.put("mail_order_flg", pharmacy.opt("mail_order_flg"));
      params.put("serviceable_provinces", pharmacy.opt("serviceable_provinces"));
    }
    return params;
  }

  @Override
  public void actionSuccessCompletion(URLResponse responseData) {
    super.actionSuccessCompletion(responseData);

    // Let the Pharmacy List screen remove this particular Pharmacy from its list
    for (BaseViewController vc : navigationController.controllers) {
      if (vc instanceof PharmacyListViewController) {
        PharmacyListViewController pvc = (PharmacyListViewController) vc;
        pvc.removePharmacy(selectedData);
        break;
      }
    }
  }

  @Override
  public URLRequest buildURLRequest() {
    URLRequest req = super.buildURLRequest();

    Object member_id = req.params.get("logged_in_member_id");
    Object originating_member_id = req.params.get("member_id");

    // Discards every other parameter the base request built and keeps only these two ids.
    req.params = new HashMap<>();

    req.params.put("logged_in_member_id", member_id);
    req.params.put("member_id", originating_member_id);

    // Nested as a map under selectedData; with no pharmacy selected, the map is empty.
    req.params.put("selectedData", setPharmacyInfo(selectedData));

    return req;
  }

  @Override
  public void setupScreenWithData(Screen screen) {

    Object rawData = screen.data.get("screen_data");
    if (rawData != null && rawData instanceof JSONObject) {
      JSONObject data = (JSONObject) rawData;
      selectedData = data.optJSONObject("selectedData");
      // The action receives the whole screen_data object, not only the selected pharmacy.
      if (screenData.action != null) {
        screenData.action.data = data;
      }
    }

    if (selectedData != null) {
      Pharmacy current = PharmacyListViewController.getPharmacyFromJson(mainAct, selectedData);

      Field pharmacyName = Field.getFieldByName(screen.fields, "pharmacy_name");
      if (pharmacyName != null) {
        pharmacyName.text = current.storeName;
      }

      Field pharmacyAddress = Field.getFieldByName(screen.fields, "pharmacy_details");
      if (pharmacyAddress != null) {
        // An empty address, and likewise an empty fax below, marks the field with
        // TDFieldOptionIgnore instead of setting blank text.
        if (current.addressStringRaw.isEmpty()) {
          pharmacyAddress.params.add("TDFieldOptionIgnore");
        } else {
          pharmacyAddress.text = current.addressStringRaw;
        }
        pharmacyAddress.accessibilityLabel = current.addressForAccessibilityString;
      }

      Field pharmacyPhone = Field.getFieldByName(screen.fields, "pharmacy_phone_button");
      if (pharmacyPhone != null) {
        pharmacyPhone.title = current.formattedPhoneNumber;
        if (pharmacyPhone.action != null) {
          pharmacyPhone.action.value = current.formattedPhoneNumber;
        }
      }

      Field pharmacyFax = Field.getFieldByName(screen.fields, "pharmacy_fax_button");
      if (pharmacyFax != null) {
        if (current.formattedFaxNumber.isEmpty()) {
          pharmacyFax.params.add("TDFieldOptionIgnore");
        } else {
          pharmacyFax.title = current.formattedFaxNumber;
        }
      }

      Field pharmacy24Hour = Field.getFieldByName(screen.fields, "pharmacy_twenty_four_hour");
      if (pharmacy24Hour != null) {
        pharmacy24Hour.text = current.is24hrLabel;
      }
    }

    // Called after the Field models are edited, so the base setup receives them already filled in.
    super.setupScreenWithData(screen);
  }
}
