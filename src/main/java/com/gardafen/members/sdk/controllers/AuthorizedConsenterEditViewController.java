/*
 * Edit form for an existing authorized consenter. setupScreenWithData fills the first name, last
 * name and phone fields from screen_data.selectedData and adds non_member_id as a hidden field,
 * all before the base setup runs. buildURLRequest splits the entered phone into an area code and
 * the rest, and a successful action pops this screen.
 */
package com.gardafen.members.sdk.controllers;

import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.utils.Misc;

import java.util.HashMap;

import org.json.JSONObject;

public final class AuthorizedConsenterEditViewController extends BaseViewController {

  public static final String NAME = "AuthorizedConsenterEditViewController";

  @Override
  public void actionSuccessCompletion(URLResponse fromResponse) {
    super.actionSuccessCompletion(fromResponse);
    // Pops only after the base completion has processed the response.
    this.mainAct.navigationController.popScreen(true, false, null);
  }

  @Override
  public URLRequest buildURLRequest() {
    URLRequest request = super.buildURLRequest();

    Object userInputObj = request.params.get("phone_number");

    // The instanceof check already excludes null, so non-String values are left untouched.
    if (userInputObj != null && userInputObj instanceof String) {

      // Sanitize user input - it should be digits-only
      String userInput = (String) userInputObj;
      userInput = Misc.removeSpecialPhoneNumberCharacters(userInput);

      // Splits only when at least 10 characters remain after cleaning. For example, "2125550199"
      // sends area_code "212" and phone_number "5550199". Shorter input leaves phone_number
      // exactly as the user entered it, uncleaned.
      if (userInput.length() >= 10) {

        String areaCode = userInput.substring(0,3);
        String phoneNumber = userInput.substring(3);

        request.params.put("area_code", areaCode);
        request.params.put("phone_number", phoneNumber);
      }
    }

    return request;
  }

  @Override
  public void setupScreenWithData(Screen inData) {

    JSONObject screenData = null;
    Object screenDataObj = inData.data.get("screen_data");

    // Prefill needs screen_data to be a JSONObject holding "selectedData"; otherwise the fields
    // keep their defaults.
    if (screenDataObj != null && screenDataObj instanceof JSONObject) {
      screenData = ((JSONObject) screenDataObj).optJSONObject("selectedData");
    }

    if (screenData != null) {
      for (Field field : inData.fields) {
        if (field.name.equals("first_nm"))
          field.text = screenData.optString("first_nm");
        if (field.name.equals("last_nm"))
          field.text = screenData.optString("last_nm");
        // The phone field is filled from "home_phone"; optString gives "" for a missing key.
        if (field.name.equals("phone_number"))
          field.text = screenData.optString("home_phone");
      }

      if (screenData.has("non_member_id")) {
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("non_member_id", screenData.optString("non_member_id"));
        addHiddenFields(params);
      }
    }

    // Called last, so the base setup receives the prefilled text and the hidden field.
    super.setupScreenWithData(inData);
  }
}
