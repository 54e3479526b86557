/*
 * Lets the user search for a treatment, label each filtered result by its name, and move on to the
 * screen that adds or edits the treatment. setupScreenWithData titles the screen as an edit when
 * populateDict has entries, wires the footer next button to pushNextScreen and, for edits,
 * prefills the search field from populateDict. pushNextScreen hands the search text, the current
 * selectionParams and any edit values to a new AddTreatmentViewController and pushes it on the
 * navigation stack.
 */
package com.gardafen.members.sdk.controllers;

import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.utils.JSON;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.views.ClickActionListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * filteredArray, searchField, searchTask, selectionParams and the other search members used here
 * come from the superclass chain rather than being declared in this class.
 */
public class SearchTreatmentViewController extends SearchMedicationViewController {

    public static final String NAME = "SearchTreatmentViewController";

    /**
     * Values of an existing treatment keyed by field name; a non-empty map means edit mode, while
     * null or empty means a new treatment is being added.
     */
    public HashMap<String, String> populateDict;

    @Override
    public String getTextForIndex(int index) {
        JSONObject currentObject;
        try {
            // An entry without a string "name" raises JSONException, which is logged and turned
            // into an empty label; an out-of-range index is not caught here.
            currentObject = filteredArray.get(index);
            return currentObject.getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public void pushNextScreen() {
        // Nothing is pushed when the next button's field check fails.
        if (!validateFieldCompletion(Field.getFieldByName(screenData.footerFields, "nextButton")))
            return;
        JSONObject thisObject = selectionParams;
        // The next screen is found by this screen's action value; if none matches, the method
        // quietly does nothing.
        Screen nextScreenData = ApiInstance.data.getScreenByIdentifier(screenData.action.value);
        if (nextScreenData == null)
            return;

        // The first field of the next screen receives the current search text, so the typed
        // treatment name travels forward.
        Field firstField = nextScreenData.fields.get(0);
        if (firstField != null)
            firstField.text = searchField.getFieldValue();

        AddTreatmentViewController vc = new AddTreatmentViewController();
        if (populateDict != null && populateDict.size() > 0) {
            // temp is the same map object as populateDict, not a copy, so the put below also
            // writes into populateDict.
            HashMap<String, String> temp = populateDict;
            if (firstField != null)
                temp.put(firstField.name, firstField.text);
            vc.populateDict = temp;
        }
        vc.screenData = nextScreenData;
        try {
            // selectionParams becomes medicationDict; if the conversion throws, the exception is
            // only logged and medicationDict is not assigned here.
            vc.medicationDict = JSON.toMap(thisObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The pushed screen shares this screen's modal delegate.
        vc.screenData.modalDelegate = this.screenData.modalDelegate;

        navigationController.pushViewController(vc, true);

    }

    @Override
    public void reloadData(String searchString) {

        // A search task that is still running or waiting is cancelled and the field's loading
        // state stopped before the parent reload runs.
        if (searchTask != null &&
                (searchTask.getStatus() == AsyncTask.Status.RUNNING ||
                        searchTask.getStatus() == AsyncTask.Status.PENDING)) {
            searchTask.cancel(true);
            searchField.stopLoading();
        }

        super.reloadData(searchString);

    }

    @Override
    public void setupScreenWithData(Screen screen) {

        // The title depends only on whether populateDict has entries: "Edit treatment" when it
        // does, otherwise "Add new treatment".
        if (populateDict != null && populateDict.size() > 0) {
            screen.title = ApiInstance.activityHelper.getLocalizedString("Edit treatment");
        } else {
            screen.title = ApiInstance.activityHelper.getLocalizedString("Add new treatment");
        }

        super.setupScreenWithData(screen);

        Field nextButton = Field.getFieldByName(screen.footerFields, "nextButton");
        if (nextButton != null) {
            nextButton.setOnActionListener(new ClickActionListener() {
                @Override
                public void onFieldClicked(Field field) {
                    pushNextScreen();
                }
            });
        }

        if (searchField != null && searchField.getEditText() != null) {
            searchField.getEditText().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // If the event is a key-up event on the "enter" button
                    if ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                            (event.getAction() == KeyEvent.ACTION_UP) &&
                            screenData.action != null) {
                        // Enter on key-up only hides the keyboard and consumes the key; it does
                        // not advance to the next screen, and other keys pass through unhandled.
                        Misc.hideSoftKeyboard(mainAct);
                        return true;
                    }
                    return false;
                }
            });
        }

        // When editing an existing treatment, prefill the search field from its values
        if (populateDict != null && populateDict.size() > 0) {
            AddTreatmentViewController vc = null;
            try {
                // The next screen is loaded here, with populateDict converted to JSON, only to
                // learn the name of its first field; if the conversion fails it is loaded without
                // that data.
                JSONObject jsonObjectFromHashMap = (JSONObject) JSON.toJSON(populateDict);
                vc = (AddTreatmentViewController) Screen.loadScreenByIdentifier(activity, screenData.action.value, buildURLRequest(), urlResponse, jsonObjectFromHashMap);
            } catch (JSONException e) {
                e.printStackTrace();
                vc = (AddTreatmentViewController) Screen.loadScreenByIdentifier(activity, screenData.action.value, buildURLRequest(), urlResponse, null);
            }

            if (vc != null) {
                Screen vcScreenData = vc.screenData;
                Field firstField = vcScreenData.fields.get(0);
                // The search box shows the stored value under that first field's name, e.g. a
                // first field named "treatment" with populateDict treatment → "Physio" fills in
                // "Physio".
                searchField.setTextValue(populateDict.get(firstField.name));
            }
        }
    }
}
