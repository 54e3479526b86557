/*
 * Manages a dermatology intake form where each treatment the member reports appears as a subtitle
 * cell that can be edited or removed. updateScreenWithTreatmentData turns a map of treatment
 * values into a new Field. It stores that Field in pendingFields along with the field to place it
 * after. applyPendingFields inserts the cell and wires its tap to showTreatmentOptions; this runs
 * while restoring saved values in setupScreenWithData and again in onStart. treatmentCount,
 * editingField and the cached empty-history placeholder carry state between these steps: choosing
 * Edit records the tapped cell so the next update replaces it, and removing the last treatment
 * brings the placeholder back.
 */
package com.gardafen.members.sdk.controllers;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.FieldOption;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.nav.ScreenActivityType;
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.JSON;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.views.FormCellWithSubtitle;
import com.gardafen.members.sdk.views.form.text.label.FormTextLabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConsultationDermIntakeViewController extends BaseViewController {
    public static final String NAME = "ConsultationDermIntakeViewController";

    /**
     * Holds at most one queued insertion: key "add" is the new treatment Field and key "after" is
     * the Field it goes after; a new map replaces it on each update and it is cleared once
     * applied.
     */
    public HashMap<String, Field> pendingFields;
    /**
     * Incremented by each treatment update and decremented by each removal; below 1, with no
     * treatment-flagged view left, it brings back the empty-history placeholder.
     */
    public int treatmentCount = 0;
    /**
     * Removing a treatment drops from this list the value stored under the action-data key ending
     * in '1', which updateScreenWithTreatmentData reads as the brand.
     */
    public ArrayList<String> treatmentKeys;
    /**
     * Cell chosen through Edit; the next updateScreenWithTreatmentData removes it, places the new
     * cell where it was and resets this to null.
     */
    public Field editingField;
    /**
     * Placeholder cached when it is taken off the form, so it can be reinserted even if
     * getScreen().fields no longer lists it.
     */
    public Field emptyTreatmentHistoryField;
    public FormTextLabel addTreatmentLink;
    /**
     * Set to this controller in setupScreenWithData and handed to the add-treatment screen when
     * editing.
     */
    public ConsultationDermIntakeViewController modalDelegate;

    /**
     * Params named after any field of the DermAddTreatment screen are dropped before the base
     * request is built, so values from that sub-form are not sent with this screen; a missing
     * screen or field list leaves the params as they are.
     */
    @Override
    public URLRequest buildURLRequest() {
        Screen screenData = ApiInstance.data.getScreenByName("DermAddTreatment");
        if (screenData != null && screenData.fields != null) {
            for (Field field : screenData.fields) {
                if (urlRequest.params.containsKey(field.name)) {
                    urlRequest.params.remove(field.name);
                }
            }
        }

        return super.buildURLRequest();
    }

    /**
     * Opens the options dialog for a treatment cell with Cancel, Remove and Edit choices; a null
     * cell does nothing, and a non-empty title gets a leading newline.
     */
    public final void showTreatmentOptions(final FormCellWithSubtitle cell) {
        if (cell == null) {
            return;
        }
        String title = cell.getField().title;
        if (!title.isEmpty()) {
            title = '\n' + title;
        }
        final String finalTitle = title;
        final Dialog dialog = mainAct.createOptionsDialog();
        dialog.show();
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(finalTitle);

        TextView cancelText = dialog.findViewById(R.id.dialog_cancel);
        cancelText.setText(cancelString());
        cancelText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainAct.dismissOptionsDialog();
                    }
                });

        RadioGroup radioGroup = dialog.findViewById(R.id.dialog_radio_group);
        RadioButton removeRadio = Misc.createRadioButton(mainAct);
        removeRadio.setText(removeString());
        removeRadio.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removal first drops the cell and lowers treatmentCount, then checks
                        // whether any remaining view is still flagged TDFieldOptionIsTreatment.
                        removeTreatmentField(cell.getField().name);

                        boolean isAddTreatmentFieldInTheForm = false;
                        for (Map.Entry<String, View> entry : fields.entrySet()) {
                            if (entry.getValue() instanceof FieldValueHandler && ((FieldValueHandler) entry.getValue()).getField().params.contains("TDFieldOptionIsTreatment")) {
                                isAddTreatmentFieldInTheForm = true;
                                break;
                            }
                        }

                        // With no treatment left, the empty-history placeholder is reinserted
                        // relative to the add-treatment link's field, taken from the screen's
                        // field list or, failing that, from the cached copy.
                        if (!isAddTreatmentFieldInTheForm && treatmentCount < 1) {
                            Field emptyTreatmentHistoryField = null;
                            for (Field emptyField : getScreen().fields) {
                                if (emptyField.name.equals("empty_treatment_history")) {
                                    emptyTreatmentHistoryField = emptyField;
                                    break;
                                }
                            }

                            if (emptyTreatmentHistoryField != null) {
                                insertField(emptyTreatmentHistoryField, addTreatmentLink.getField());
                            } else if (ConsultationDermIntakeViewController.this.emptyTreatmentHistoryField != null) {
                                insertField(ConsultationDermIntakeViewController.this.emptyTreatmentHistoryField, addTreatmentLink.getField());
                            }
                        }

                        if (treatmentKeys != null) {
                            try {
                                String key = "";
                                // Takes the first non-empty key ending in '1' and drops its value
                                // from treatmentKeys; a JSONException from the lookup is ignored
                                // and leaves the list unchanged.
                                for (Iterator<String> iterator = cell.getField().action.data.keys(); iterator.hasNext() && key.isEmpty(); ) {
                                    String candidate = iterator.next();
                                    if (!candidate.isEmpty() && candidate.charAt(candidate.length() - 1) == '1') {
                                        key = candidate;
                                    }
                                }
                                String value = cell.getField().action.data.getString(key);
                                if (treatmentKeys.contains(value)) {
                                    treatmentKeys.remove(value);
                                }
                            } catch (JSONException ignored) {
                            }
                        }
                        mainAct.dismissOptionsDialog();
                    }
                });
        radioGroup.addView(removeRadio);

        RadioButton editRadio = Misc.createRadioButton(mainAct);
        editRadio.setText(editString());
        editRadio.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Edit records the tapped cell, then shows the screen named by the
                        // add-treatment link's action value as a modal
                        // SearchTreatmentViewController prefilled with the cell's action data.
                        editingField = cell.getField();

                        try {
                            if (editingField != null) {
                                HashMap<String, String> parameters = (HashMap) JSON.fromJson(cell.getField().action.data);

                                final Screen addTreatmentScreen = ApiInstance.data.getScreenByIdentifier(addTreatmentLink.getField().action.value);
                                if (addTreatmentScreen == null) return;
                                addTreatmentScreen.progress = -1;
                                addTreatmentScreen.modalDelegate = modalDelegate;

                                SearchTreatmentViewController controller = new SearchTreatmentViewController();
                                controller.populateDict = parameters;
                                controller.screenData = addTreatmentScreen;

                                navigationController.showModalScreen(controller, null);
                            }
                        } catch (JSONException ignored) {
                        }
                        mainAct.dismissOptionsDialog();
                    }
                });
        radioGroup.addView(editRadio);
    }

    /**
     * Lowers treatmentCount before removing, so each call should pair with an earlier update that
     * raised it.
     */
    public final void removeTreatmentField(String fieldName) {
        treatmentCount--;
        removeField(fieldName);
    }

    /**
     * Both "add" and "after" must be present. The tap listener is attached only when the inserted
     * view is a FormCellWithSubtitle, and the map is left for the caller to clear.
     */
    public final void applyPendingFields(HashMap<String, Field> pendingFields) {
        if (pendingFields.containsKey("add") && pendingFields.containsKey("after")) {
            Field field = pendingFields.get("add");
            if (field != null) {
                insertField(field, pendingFields.get("after"));

                if (fields.get(field.name) instanceof FormCellWithSubtitle) {
                    final FormCellWithSubtitle cell = (FormCellWithSubtitle) fields.get(field.name);
                    cell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showTreatmentOptions(cell);
                        }
                    });
                }
            }
        }
    }

    /**
     * Applies a treatment queued while this screen was away, then clears the queue and
     * editingField so the same cell is neither inserted twice nor replaced again.
     */
    @Override
    public void onStart(@NonNull ScreenActivityType activityType, @Nullable HashMap<ScreenTransitionDataKey, Object> data) {
        super.onStart(activityType, data);
        if (pendingFields != null && !pendingFields.isEmpty()) {
            applyPendingFields(pendingFields);
            pendingFields.clear();
            if (editingField != null) {
                editingField = null;
            }
        }
    }

    /**
     * After the base setup, the add-treatment link is kept only if its view is a FormTextLabel.
     * Saved values for this screen are replayed: each JSONObject whose first key contains
     * "_TREAT." becomes a treatment cell and is inserted at once, so each one sees the form as the
     * previous one left it.
     */
    @Override
    public void setupScreenWithData(Screen screen) {
        modalDelegate = this;
        super.setupScreenWithData(screen);

        Field addTreatmentLinkField = Field.getFieldByName(screen.fields, "add_treatment_link");
        if (addTreatmentLinkField != null) {
            if (addTreatmentLinkField.view instanceof FormTextLabel) {
                addTreatmentLink = (FormTextLabel) addTreatmentLinkField.view;
            }
        }

        HashMap<String, Object> savedFields = navigationController.savedFieldValues.get(screenData.name);
        if (savedFields != null) {
            for (String key : savedFields.keySet()) {
                Object data = savedFields.get(key);
                if (data instanceof JSONObject) {
                    JSONObject dictData = (JSONObject) data;
                    // Only the first key of each saved object decides whether it is a treatment.
                    String fieldName = dictData.keys().next();
                    if (fieldName != null && fieldName.contains("_TREAT.")) {
                        try {
                            updateScreenWithTreatmentData(JSON.toMap(dictData));

                            if (pendingFields != null && !pendingFields.isEmpty()) {
                                applyPendingFields(pendingFields);
                                pendingFields.clear();
                            }
                        } catch (JSONException ignored) {
                        }
                    }
                }
            }
        }

        screenData.delegate = this;
    }

    public String cancelString() {
        return activity.getString(android.R.string.cancel);
    }

    public String editString() {
        return ApiInstance.activityHelper.getLocalizedString("Edit Treatment");
    }

    public String removeString() {
        return ApiInstance.activityHelper.getLocalizedString("Remove Treatment");
    }

    /**
     * Builds the cell for one treatment without inserting it; the result waits in pendingFields
     * for applyPendingFields.
     */
    public void updateScreenWithTreatmentData(HashMap data) {
        Misc.hideSoftKeyboard(mainAct);

        String subtitle = "";
        String selectedFrequency = "";
        String strength = "";
        String form = "";
        String brand = "";
        // The last character of each key identifies which treatment attribute it holds.
        for (Object dataKey : data.keySet()) {
            String key = (String) dataKey;
            String value = (String) data.get(key);
            switch (key.charAt(key.length() - 1)) {
                case '1':
                    brand = value;
                    break;
                case '2':
                    strength = value;
                    break;
                case '3':
                    form = value;
                    break;
                case '5':
                    selectedFrequency = value;
                    break;
            }
        }

        // Only a frequency of exactly "YES" counts as chronic; any other value, including none,
        // marks the cell TDFieldOptionIsInactive.
        boolean editedTreatmentWasChronic = selectedFrequency.equals("YES");

        ArrayList<String> params = new ArrayList<>();

        if (!editedTreatmentWasChronic) {
            params.add("TDFieldOptionIsInactive");
        }

        // By default the new cell goes after the add-treatment link's field. If the placeholder is
        // showing, it is cached and removed and the new cell is marked last. When editing a cell
        // inside a LinearLayout, the cell above it becomes the anchor and the edited cell's last
        // flag carries over. A cell at index 0 stays in place, and editingField is kept.
        Field beforeField = addTreatmentLink.getField();
        boolean isLastTreatment = false;
        if (fields.containsKey("empty_treatment_history")) {
            if (emptyTreatmentHistoryField == null) {
                emptyTreatmentHistoryField = Field.getFieldByName(getScreen().fields, "empty_treatment_history");
            }
            removeField("empty_treatment_history");
            isLastTreatment = true;
        } else if (editingField != null && editingField.view != null && editingField.view.getParent() != null && editingField.view.getParent() instanceof LinearLayout) {
            LinearLayout parent = (LinearLayout) editingField.view.getParent();
            int index = parent.indexOfChild(editingField.view);
            index -= 1;
            if (index >= 0) {
                View sibling = parent.getChildAt(index);
                if ((sibling) instanceof FieldValueHandler) {
                    beforeField = ((FieldValueHandler) sibling).getField();
                }
                isLastTreatment = editingField.params.contains("TDFieldOptionIsLast");

                // removeTreatmentField lowers treatmentCount and the increment at the end raises
                // it again, so an edit leaves the count unchanged.
                removeTreatmentField(editingField.name);
                editingField = null;
            }
        }

        if (isLastTreatment) {
            params.add("TDFieldOptionIsLast");
        }
        params.add("TDFieldOptionIsTreatment");

        // Example: strength "10 mg" and form "Cream" give "10 mg, cream"; with no strength the
        // form keeps its case, "Cream".
        if (strength != null && !strength.isEmpty()) {
            subtitle = strength;
        }
        if (form != null && !form.isEmpty()) {
            if (!subtitle.isEmpty()) {
                subtitle += ", " + form.toLowerCase(Locale.ENGLISH);
            } else {
                subtitle = form;
            }
        }

        Field field = new Field();
        field.params = params;
        // Joins all four values, so brand "A", strength "10 mg", form "Cream" and frequency "YES"
        // give "A-10 mg-Cream-YES".
        field.name = brand + "-" + strength + "-" + form + "-" + selectedFrequency;
        field.title = brand;
        field.text = subtitle;
        field.type = "cellWithSubtitle";
        Action action = new Action();
        try {
            action.data = (JSONObject) JSON.toJSON(data);
        } catch (JSONException ignored) {
        }
        field.action = action;

        ArrayList<FieldOption> options = new ArrayList<>();
        boolean isChronic;
        // Builds options Y and N; Y is selected for a chronic treatment and N otherwise, so
        // exactly one is selected.
        String[] optionNames = {"Y", "N"};
        for (String on_off : optionNames) {
            if ((editedTreatmentWasChronic && on_off.equals("Y")) || (!editedTreatmentWasChronic && on_off.equals("N"))) {
                isChronic = true;
            } else {
                isChronic = false;
            }

            FieldOption fieldOption = new FieldOption();
            fieldOption.name = on_off;
            fieldOption.text = on_off;
            fieldOption.value = on_off;
            fieldOption.selected = isChronic;

            options.add(fieldOption);
        }

        field.options = options;

        // A fresh map replaces any treatment still waiting, so only the latest update gets
        // applied.
        pendingFields = new HashMap<>();
        pendingFields.put("add", field);
        pendingFields.put("after", beforeField);

        treatmentCount++;
    }

}
