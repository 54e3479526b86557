/*
 * Turns a screen's saved-pharmacy JSON into Pharmacy objects and table rows, then manages the list
 * once it is shown. setDataRows runs responseData through setPharmaciesList, which parses each
 * entry with getPharmacyFromJson, and then rebuilds tableRows from the pharmacies field.
 * hasMoreResults and removePharmacy read that same field, so they reflect the most recent rebuild.
 * After a reload, a dialog named in the screen data can be shown with a mapped field title. The
 * footer opens the pharmacy search screen modally with this controller as its delegate, and
 * removePharmacy drops a matched entry and pops back once the table has reloaded.
 */
package com.gardafen.members.sdk.controllers;

import android.content.Context;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Pharmacy;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.TDDialog;
import com.gardafen.members.sdk.data.TDDialogKt;
import com.gardafen.members.sdk.data.rows.TableRowData;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.PharmacyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PharmacyListViewController extends ListViewController {
    public final static String NAME = "PharmacyListViewController";

    public ArrayList<Pharmacy> pharmacies = new ArrayList<>();

    @Override
    public JSONArray getListData() {
        // Stays null unless screen_data is a JSON object; setPharmaciesList treats a null array as
        // an empty list.
        JSONArray results = null;
        if (screenData.data.containsKey("screen_data")) {
            Object obj = screenData.data.get("screen_data");
            if (obj instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) obj;
                results = jsonObject.optJSONArray("pharmacies");
            }
        }
        return results;
    }

    @Override
    public void reloadWithData(JSONObject responseData) {
        super.reloadWithData(responseData);

        // A dialog is shown only when screenDialogName is a string that names a dialog of this
        // screen. The mapping object is optional; when present, its fieldName and fieldTitle are
        // passed to the dialog before it is shown.
        Object dialogName = Misc.screenDataObject(screenData, "screenDialogName");
        if (dialogName instanceof String) {
            Logger.TDLogI(this, "Triggering dialog with name: " + dialogName);
            TDDialog dialog = TDDialogKt.dialogByName(screenData, (String) dialogName);
            if (dialog != null) {
                Object obj = Misc.screenDataObject(screenData, "screenDialogMappings");
                if (obj instanceof JSONObject) {
                    JSONObject json = (JSONObject) obj;
                    String mapping = json.optString("fieldName");
                    String match = json.optString("fieldTitle");
                    dialog.mapFieldTitle(mapping, match);
                }

                // Show the dialog.
                mainAct.showDialog(this, dialog);
            }
        }
    }

    /**
     * Fills the caller's list in place. It is cleared first, so a null array leaves it empty, and
     * entries that are not JSON objects are skipped rather than added as blanks.
     */
    public static void setPharmaciesList(Context context, JSONArray listData, ArrayList<Pharmacy> pharmacies) {
        pharmacies.clear();
        if (listData == null) return;

        for (int i = 0; i < listData.length(); i++) {
            JSONObject patientPharmacy = listData.optJSONObject(i);
            if (patientPharmacy != null) {
                Pharmacy pharmacy = getPharmacyFromJson(context, patientPharmacy);
                pharmacies.add(pharmacy);
            }
        }
    }

    /**
     * Copies one pharmacy record onto a new Pharmacy and keeps the whole record in rawData, which
     * later becomes row data. Keys that are missing read as empty strings through optString.
     */
    public static Pharmacy getPharmacyFromJson(Context context, JSONObject pharmacyJSON) {
        Pharmacy pharmacy = new Pharmacy();
        pharmacy.rawData = pharmacyJSON;
        pharmacy.storeName = pharmacyJSON.optString("pharmacy_nm");

        JSONObject pharmacyAddress = pharmacyJSON.optJSONObject("address");
        if (pharmacyAddress != null) {
            pharmacy.addressLine1 = pharmacyAddress.optString("address_line1");
            pharmacy.addressLine2 = pharmacyAddress.optString("address_line2");
            pharmacy.city = pharmacyAddress.optString("city");
            pharmacy.state = pharmacyAddress.optString("state_province");
            pharmacy.zip = pharmacyAddress.optString("postal");
            pharmacy.stateName = pharmacyAddress.optString("state_name");

            // The address strings are built only when at least one of these parts is non-empty.
            // addressLine2 is not checked, so a record with only a second line gets no built
            // address.
            if (!pharmacy.addressLine1.isEmpty() || !pharmacy.city.isEmpty() ||
                    !pharmacy.state.isEmpty() || !pharmacy.zip.isEmpty() ||
                    !pharmacy.stateName.isEmpty()) {
                pharmacy.addressStringRaw = PharmacyUtils.getFullAddress(pharmacy, false);
                pharmacy.addressForAccessibilityString = PharmacyUtils.getFullAddress(pharmacy, true);
            }
        }
        pharmacy.addressString.append(pharmacy.addressStringRaw);

        // Only the exact value "Y" sets a flag; any other value, including a missing key, leaves
        // it false.
        pharmacy.is24hr = pharmacyJSON.optString("twenty_four_hour_flg").equals("Y");
        pharmacy.is24hrLabel = pharmacyJSON.optString("twenty_four_hour_flg_label");
        pharmacy.isMailOrder = pharmacyJSON.optString("mail_order_flg").equals("Y");

        JSONObject phoneData = pharmacyJSON.optJSONObject("work_phone");
        if (phoneData != null) {
            String areaCode = phoneData.optString("area_code");
            String phoneNumber = phoneData.optString("phone_number");
            pharmacy.primaryPhone = areaCode + phoneNumber;
            // Formatting needs more than four characters in phone_number. For area_code "555" and
            // phone_number "1234567" this gives "(555) 123-4567", while primaryPhone keeps
            // "5551234567".
            if (!pharmacy.primaryPhone.isEmpty() && phoneNumber.length() > 4) {
                pharmacy.formattedPhoneNumber = "(" + areaCode + ") " + phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3, phoneNumber.length());
            }
        }

        JSONObject faxData = pharmacyJSON.optJSONObject("work_fax");
        if (faxData != null) {
            String areaCode = faxData.optString("area_code");
            String phoneNumber = faxData.optString("phone_number");
            String faxNumber = areaCode + phoneNumber;
            // Follows the same length rule as the phone number, but no unformatted fax value is
            // stored.
            if (!faxNumber.isEmpty() && phoneNumber.length() > 4) {
                pharmacy.formattedFaxNumber = "(" + areaCode + ") " + phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3, phoneNumber.length());
            }
        }

        pharmacy.erxVendorId = pharmacyJSON.optString("erx_vendor_id");
        pharmacy.erxVendorCode = pharmacyJSON.optString("erx_vendor_code");
        pharmacy.pharmacy_id = pharmacyJSON.optString("pharmacy_id");
        return pharmacy;
    }

    @Override
    public String footerAddText() {
        // A string footer_text in the screen data overrides the default localized label.
        Object obj = Misc.screenDataObject(screenData, "footer_text");
        if (obj instanceof String) return (String) obj;
        return ApiInstance.activityHelper.getLocalizedString("Add a Pharmacy");
    }

    @Override
    public String listTitle(boolean hasNoItems) {
        // Only the screen named PharmacyList gets these titles; any other screen using this
        // controller falls back to the superclass title.
        if (screenData.name.equals("PharmacyList")) {
            return hasNoItems ? ApiInstance.activityHelper.getLocalizedString("You have no saved pharmacies") : ApiInstance.activityHelper.getLocalizedString("Your pharmacies");
        }
        return super.listTitle(hasNoItems);
    }

    @Override
    public void setDataRows() {
        // Parses responseData again on every call, so pharmacies and tableRows are both rebuilt
        // from scratch in the same order, one row per pharmacy.
        setPharmaciesList(mainAct, responseData, pharmacies);
        tableRows.clear();
        for (Pharmacy pharmacy : pharmacies) {
            TableRowData row = new TableRowData(pharmacy.storeName, pharmacy.addressString, pharmacy.rawData, this);
            row.is24hr = pharmacy.is24hr;
            row.isMailOrder = pharmacy.isMailOrder;

            // Generate an accessibility label for the cell.
            if (!ApiInstance.isAutomatedTesting)
                row.applyAccessibilityLabel(pharmacy);
            tableRows.add(row);
        }
    }

    @Override
    public void onFooterButtonTapped() {
        // Nothing happens when the search screen is not defined. Otherwise the controller
        // registered under the screen's osController key is reused with this list as delegate and
        // the same urlRequest, then shown modally.
        Screen pharmacyAddScreen = ApiInstance.data.getScreenByName("PharmacyAddSearch");
        if (pharmacyAddScreen == null) return;

        pharmacyAddScreen.delegate = this;
        BaseViewController addViewController = mainAct.viewControllers.get(pharmacyAddScreen.osController);
        addViewController.screenData = pharmacyAddScreen;
        addViewController.urlRequest = this.urlRequest;
        navigationController.showModalScreen(addViewController, null);
    }

    @Override
    public boolean hasMoreResults() {
        // displayedCount comes from the superclass; for example, 12 pharmacies with 10 displayed
        // gives true.
        return pharmacies.size() > displayedCount;
    }

    public void removePharmacy(JSONObject patientPharmacyData) {
        // responseData is reset to the pharmacies array of the current screen_data before
        // matching.
        responseData = getListData();

        if (patientPharmacyData != null) {
            // We have pharmacy data so let's use it to remove the pharmacy.
            String erxVendorId = patientPharmacyData.optString("erx_vendor_id");
            String pharmacyId = patientPharmacyData.optString("pharmacy_id");

            // A pharmacy matches when its erx_vendor_id or its pharmacy_id equals the given one,
            // ignoring case. An empty given id is not compared, so when both given ids are empty
            // nothing matches.
            for (Pharmacy pharmacy : pharmacies) {
                Boolean pharmaciesMatch = false;
                if (!erxVendorId.isEmpty())
                    pharmaciesMatch = pharmacy.erxVendorId.equalsIgnoreCase(erxVendorId);
                if (!pharmacyId.isEmpty())
                    pharmaciesMatch = pharmaciesMatch || pharmacy.pharmacy_id.equalsIgnoreCase(pharmacyId);
                // Only the first match is removed. The break is also required because the for-each
                // loop would throw ConcurrentModificationException if it went on after the list
                // changed.
                if (pharmaciesMatch) {
                    pharmacies.remove(pharmacy);
                    tableRows.clear();
                    for (Pharmacy remainingPharmacy : pharmacies) {
                        tableRows.add(new TableRowData(remainingPharmacy.storeName, remainingPharmacy.addressString, remainingPharmacy.rawData, this));
                    }
                    // The previous screen is popped only after the table has finished reloading.
                    reloadTable(this::returnToPreviousScreen);
                    break;
                }
            }

            // Once the last pharmacy is gone, the header switches to the empty-list title; a null
            // header is left alone.
            if (pharmacies.size() == 0 && header != null) {
                header.setText(listTitle(true));
            }
        }
    }

    private void returnToPreviousScreen() {
        // Passes this list's screen name to the navigation controller when popping back.
        mainAct.navigationController.popScreen(true, false, screenData.name);
    }
}
