/*
 * Fills a consultation detail screen from the consultation JSON passed in the screen's data. The
 * object under "screen_data" then "selectedData" is parsed by
 * ConsultationListViewController.getConsultFromJson, and its values are written into fields found
 * by name. Fields with nothing to show are marked TDFieldOptionIgnore instead.
 */
package com.gardafen.members.sdk.controllers;

import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Consult;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;

import org.json.JSONObject;

public final class ConsultationDetailViewController extends BaseViewController {
    public static final String NAME = "ConsultationDetailViewController";

    /**
     * Stays null, leaving the fields as delivered, when screen_data is not a JSONObject or holds
     * no selectedData.
     */
    public JSONObject selectedData;

    @Override
    public void setupScreenWithData(Screen screen) {
        Object screenData = screen.data.get("screen_data");
        if (screenData != null && screenData instanceof JSONObject) {
            JSONObject screenDataJSON = (JSONObject) screenData;
            selectedData = screenDataJSON.optJSONObject("selectedData");
        }

        if (selectedData != null) {
            Consult consult = ConsultationListViewController.getConsultFromJson(mainAct, selectedData);

            Field field;

            field = Field.getFieldByName(screen.fields, "consult_patient");
            if (field != null) {
                field.text = consult.patientName;
            }

            field = Field.getFieldByName(screen.fields, "consult_doctor");
            if (field != null) {
                field.text = consult.doctorsName;
            }

            field = Field.getFieldByName(screen.fields, "consult_specialty");
            if (field != null) {
                field.text = consult.doctorsSpecialty;
            }

            field = Field.getFieldByName(screen.fields, "consult_date");
            if (field != null) {
                field.text = consult.formattedDate;
            }

            field = Field.getFieldByName(screen.fields, "consult_diagnosis");
            if (field != null) {
                // Diagnosis and prescription fields get the ignore flag when empty; the excuse
                // note button gets it when the consultation has no excuse.
                if (consult.diagnosis.toString().isEmpty()) {
                    field.params.add("TDFieldOptionIgnore");
                } else {
                    field.text = consult.diagnosis.toString();
                }
            }

            field = Field.getFieldByName(screen.fields, "consult_rx");
            if (field != null) {
                if (consult.rxPrescribed.isEmpty()) {
                    field.params.add("TDFieldOptionIgnore");
                } else {
                    field.text = consult.rxPrescribed;
                }
            }

            field = Field.getFieldByName(screen.fields, "excuseNoteButton");
            if (field != null && !consult.hasExcuse) {
                field.params.add("TDFieldOptionIgnore");
            }
        }

        // Called last, so the base setup receives the fields already changed above.
        super.setupScreenWithData(screen);
    }
}
