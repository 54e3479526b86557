/*
 * Collects a new medication from the form and hands it to the opening screen's delegate. Dosage,
 * frequency (both its display text and its stored value) and the active switch come from the form.
 * Name, code and code type come only from the screen's "screen_data" object. After that the screen
 * pops back to "MyMedicalHistory" on a short delay. Tapping the "addButton" view starts the flow.
 */
package com.gardafen.members.sdk.controllers;

import android.view.View;

import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.views.FormCellWithSwitch;
import com.gardafen.members.sdk.views.FormTextFieldContainer;

import org.json.JSONObject;

/**
 * The Class AddMedicationViewController.
 */
public final class AddMedicationViewController extends BaseViewController
{

    /** The Constant NAME. */
    public static final String NAME = "AddMedicationViewController";

    /**
     * Add button tapped.
     */
    public final void addButtonTapped()
    {
        // The keyboard is hidden before validation, so it is gone even when validation fails and
        // the user stays on the form.
        Misc.hideSoftKeyboard(mainAct);

        // Nothing is read or sent unless every field validates.
        if (!validateFieldCompletion())
        {
            return;
        }

        View view = null;

        String dosage = "";

        // Each form value keeps its empty-string default when its view is missing or of another
        // type.
        view = fields.get("medication_dosage");
        if (view != null && view instanceof FormTextFieldContainer)
        {
            dosage = ((FormTextFieldContainer) view).getText();
        }

        String frequency = "";
        String frequencyText = "";
        view = fields.get("medication_frequency");
        if (view != null && view instanceof FormTextFieldContainer)
        {
            FormTextFieldContainer autoSuggestView = ((FormTextFieldContainer) view);
            frequencyText = autoSuggestView.getText();

            // frequency holds the field's stored value, and frequencyText holds what the user
            // sees. Both are passed on.
            frequency = autoSuggestView.getFieldValue();
        }

        boolean isActive = false;
        view = fields.get("statusQuestion");
        if (view != null && view instanceof FormCellWithSwitch)
        {
            isActive = ((FormCellWithSwitch) view).isChecked();
        }

        String name = "";
        String code = "";
        String codeType = "";
        // Unlike the allergy screen, there is no form fallback here. Without a "screen_data"
        // object, name, code and codeType all stay empty strings.
        Object screenDataObject = screenData.data.get("screen_data");
        if (screenDataObject != null && screenDataObject instanceof JSONObject)
        {
            JSONObject medicationData = (JSONObject) screenDataObject;
            name = medicationData.optString("name");
            code = medicationData.optString("code");
            codeType = medicationData.optString("code_type");
        }

        // The delegate is called only when it implements MedicationDelegate. Otherwise the data
        // goes nowhere, but the screen still pops.
        Object controllerDelegate = screenData.delegate;
        if (controllerDelegate != null && controllerDelegate instanceof MedicalHistoryViewController.MedicationDelegate)
        {
            ((MedicalHistoryViewController.MedicationDelegate) controllerDelegate).medicationModalDidFinishMedication(name,
                                                                                                                      code,
                                                                                                                      codeType,
                                                                                                                      dosage,
                                                                                                                      frequency,
                                                                                                                      frequencyText,
                                                                                                                      isActive);
        }

        // The pop is posted to the activity's handler to run 100 ms later, after this method and
        // the delegate call have returned.
        mainAct.getHandler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                navigationController.popScreen(true, false, "MyMedicalHistory");
            }
        }, 100);
    }

    /* (non-Javadoc)
     * @see com.gardafen.members.sdk.controllers.shared.BaseViewController#setupScreenWithData(com.gardafen.members.sdk.data.Screen)
     */
    @Override
    public void setupScreenWithData(final Screen screen)
    {
        super.setupScreenWithData(screen);

        // The click handler is attached only when the screen defines an "addButton" view.
        View view = fields.get("addButton");
        if (view != null)
        {
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    addButtonTapped();
                }
            });
        }
    }
}
