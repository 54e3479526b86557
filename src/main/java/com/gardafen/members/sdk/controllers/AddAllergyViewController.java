/*
 * Collects a new allergy from the form and hands it to the opening screen's delegate. The allergy
 * name and code come either from the screen's "screen_data" object, marked as coded, or from the
 * reactant text field. The reaction text and the active switch are read from the form. After that
 * the screen pops back to "MyMedicalHistory" on a short delay. Tapping the "addButton" view starts
 * the whole flow.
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
 * The Class AddAllergyViewController.
 */
public final class AddAllergyViewController extends BaseViewController
{

    /** The Constant NAME. */
    public static final String NAME = "AddAllergyViewController";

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
        // true when the allergy comes from the screen data (name and code known)
        boolean isCoded = false;

        String name = "";
        String code = "";
        String reactantName = "";
        // When "screen_data" is a JSONObject, its name and code win and the reactant field is
        // never read.
        Object screenDataObject = screenData.data.get("screen_data");
        if (screenDataObject != null && screenDataObject instanceof JSONObject)
        {
            JSONObject allergyData = (JSONObject) screenDataObject;
            name = allergyData.optString("name");
            code = allergyData.optString("code");
            isCoded = true;
        }
        else
        {
            // On this path code stays empty and isCoded stays false. reactantName takes the
            // field's stored value, and name takes its visible text.
            view = fields.get("allergy_reactantName");
            if (view != null && view instanceof FormTextFieldContainer)
            {
                FormTextFieldContainer autoSuggestView = ((FormTextFieldContainer) view);
                reactantName = autoSuggestView.getFieldValue();

                name = autoSuggestView.getText();
            }
        }

        String reaction = "";
        view = fields.get("allergy_reaction");
        if (view != null && view instanceof FormTextFieldContainer)
        {
            reaction = ((FormTextFieldContainer) view).getText();
        }

        boolean isActive = false;
        view = fields.get("statusQuestion");
        if (view != null && view instanceof FormCellWithSwitch)
        {
            isActive = ((FormCellWithSwitch) view).isChecked();
        }

        // An empty reactant name falls back to the display name. For example, on the coded path
        // with name "X", both reactantName and name become "X".
        if (reactantName.isEmpty())
        {
            reactantName = name;
        }

        // The delegate is called only when it implements AllergyDelegate. Otherwise the data goes
        // nowhere, but the screen still pops.
        Object controllerDelegate = screenData.delegate;
        if (controllerDelegate != null && controllerDelegate instanceof MedicalHistoryViewController.AllergyDelegate)
        {

            ((MedicalHistoryViewController.AllergyDelegate) controllerDelegate).allergyModalDidFinishReactant(reactantName,
                                                                                                                 name,
                                                                                                                 code,
                                                                                                                 reaction,
                                                                                                                 isCoded,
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
