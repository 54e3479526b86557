/*
 * Builds a detail view for a single pharmacy. The screen's fields are rendered first. Then, when
 * screen data holds a Pharmacy under pharmacy_data, a list-style row with its name, address,
 * distance and 24-hour or mail-order tag is inserted above them, and the pharmacy's raw JSON
 * becomes the screen's action data. The row's labels and tag are kept in fields so that
 * onConfigurationChanged can reapply fonts later.
 */
package com.gardafen.members.sdk.controllers;

import android.view.View;
import android.widget.TextView;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Pharmacy;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.views.CallToActionButton;
import com.gardafen.members.sdk.views.TagLabel;
import com.gardafen.members.sdk.views.rows.TableRow;

public final class PharmacyMapDetailViewController extends BaseViewController {
    public final static String NAME = "PharmacyMapDetailViewController";

    public TextView storeNameLabel;
    public TextView addressLabel;
    public TextView distanceLabel;
    public CallToActionButton selectButton;
    public TagLabel twentyFourHourTag;

    @Override
    public void setupScreenWithData(Screen screenData) {
        this.screenData = screenData;

        // Create the fields.
        for (Field f : screenData.fields) {
            // Fields whose params include TDFieldOptionIgnore get no view.
            if (f.params.contains("TDFieldOptionIgnore")) continue;
            createViewForField(screenItemsContainer, null, f);
        }

        // Keep a reference to the select button.
        Object selectButtonObj = fields.get("selectButton");
        // Stays null unless the view created for selectButton is a CallToActionButton.
        if (selectButtonObj != null && selectButtonObj instanceof CallToActionButton) {
            selectButton = (CallToActionButton) selectButtonObj;
        }

        // Set up the pharmacy table row view here, including the 24hr tag.
        Object pharmacyObj = screenData.data.get("pharmacy_data");
        if (pharmacyObj != null) {
            // Assumes pharmacy_data holds a Pharmacy; any other type throws ClassCastException
            // here.
            Pharmacy pharmacy = (Pharmacy) pharmacyObj;
            screenData.action = new Action();
            screenData.action.data = pharmacy.rawData;

            View rowView = activity.getLayoutInflater().inflate(R.layout.gardafen_row_list_view_common, null);
            storeNameLabel = (TextView) rowView.findViewById(R.id.common_row_name_label);
            if (storeNameLabel != null) {
                storeNameLabel.setText(pharmacy.storeName);
            }

            addressLabel = (TextView) rowView.findViewById(R.id.common_row_sub_label);
            if (addressLabel != null) {
                addressLabel.setText(pharmacy.addressString);
            }

            distanceLabel = (TextView) rowView.findViewById(R.id.common_row_right_label);
            // Distance is shown only when the value is non-empty and not the text "null";
            // otherwise the label keeps its layout default.
            if (distanceLabel != null && !pharmacy.distance.isEmpty() && !pharmacy.distance.equals("null")) {
                distanceLabel.setText(PharmacySearchViewController.getPharmacyDistanceString(pharmacy.distance));
            }

            final View carrotView = rowView.findViewById(R.id.common_row_carrot);
            if (carrotView != null) {
                // INVISIBLE hides the arrow but keeps its space in the row.
                carrotView.setVisibility(View.INVISIBLE);
            }

            // Flags are read from rawData with the same "Y" rule the list parser uses.
            Boolean is24Hr = pharmacy.rawData.optString("twenty_four_hour_flg").equals("Y");
            Boolean isMailOrder = pharmacy.rawData.optString("mail_order_flg").equals("Y");
            twentyFourHourTag = TableRow.handle24hr(rowView, is24Hr, screenData.barColor, isMailOrder);
            // Index 0 places the row above the field views created earlier.
            screenItemsContainer.addView(rowView, 0);
        }

        // Adjust the container padding around the pharmacy row.
        screenItemsContainer.setPadding(0, -Math.round(ApiInstance.density * 5), 0, activity.getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin));
    }

    @Override
    public void onConfigurationChanged() {
        super.onConfigurationChanged();

        // Each view stays null until setupScreenWithData creates it, so only views that exist get
        // new fonts.
        if (storeNameLabel != null) {
            TDFont.setFont(storeNameLabel, TDFonts.listCellTitleFont());
        }
        if (addressLabel != null) {
            TDFont.setFont(addressLabel, TDFonts.fieldBodyFont());
        }
        if (distanceLabel != null) {
            TDFont.setFont(distanceLabel, TDFonts.listCellSubtitleFont());
        }
        if (twentyFourHourTag != null) {
            twentyFourHourTag.onConfigurationChanged();
        }
    }
}
