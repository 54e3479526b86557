/*
 * Runs a modal form for a treatment entry. Setup gives each switch field a "Y" option and wires
 * the footer "addButton". When populateDict holds values, it prefills matching fields and retitles
 * the button. On tap, every field value is gathered into a map, passed to the modal delegate if it
 * is a ConsultationDermIntakeViewController, and the modal is hidden. populateDict is then
 * cleared, so a later setup on this instance does not prefill again.
 */
package com.gardafen.members.sdk.controllers;

import android.view.View;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.FieldOption;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.views.ClickActionListener;
import com.gardafen.members.sdk.views.FormCellWithSwitch;
import com.gardafen.members.sdk.views.FormTextFieldContainer;

import java.util.HashMap;

/**
 * The Class AddTreatmentViewController.
 */
public final class AddTreatmentViewController extends BaseViewController
{

    /** The Constant NAME. */
    public static final String NAME = "AddTreatmentViewController";

    /** The add button field. */
    public Field addButtonField;

    /** The medication dict. */
    public HashMap<String, Object> medicationDict;

    /** The populate dict. */
    public HashMap<String, String> populateDict;

    /**
     * Add button tapped.
     */
    public void addButtonTapped()
    {
        // Only the add button field is validated, through the single-field overload. If no add
        // button was found, validation is skipped entirely.
        if (addButtonField != null && !validateFieldCompletion(addButtonField))
        {
            return;
        }

        // The map is keyed by field name and holds only non-null values, so empty views leave no
        // key at all.
        HashMap<String, String> dataDict = new HashMap<String, String>();
        for (Field field : screenData.fields)
        {
            View view = field.view;
            if (view instanceof FieldValueHandler)
            {
                FieldValueHandler valueHandler = (FieldValueHandler) view;
                if (valueHandler.getFieldValue() != null)
                {
                    // The value is cast to String, so a handler that returns any other type throws
                    // ClassCastException here.
                    dataDict.put(field.name, (String) valueHandler.getFieldValue());
                }
            }
        }

        // Any other delegate type, or none, means the collected data is dropped, but the modal
        // still closes.
        Object modalDelegate = screenData.modalDelegate;
        if (modalDelegate != null && modalDelegate instanceof ConsultationDermIntakeViewController)
        {
            ((ConsultationDermIntakeViewController) modalDelegate).updateScreenWithTreatmentData(dataDict);
        }

        mainAct.navigationController.hideModalScreen(true);

        if (populateDict != null)
        {
            populateDict.clear();
        }
    }

    /* (non-Javadoc)
     * @see com.gardafen.members.sdk.controllers.shared.BaseViewController#setupScreenWithData(com.gardafen.members.sdk.data.Screen)
     */
    @Override
    public void setupScreenWithData(final Screen screen)
    {
        // This runs before super, so the views that super builds already see the "Y" text and
        // option. Calling setup again on the same Screen appends another "Y" option to each switch
        // field.
        for (Field field : screen.fields)
        {
            if (field.type.equals("cellWithSwitch"))
            {
                field.text = "Y";

                FieldOption option = new FieldOption();
                option.field = field;
                option.name = "Y";
                option.value = "Y";
                option.text = "Y";

                field.options.add(option);
            }
        }

        super.setupScreenWithData(screen);

        // The button is looked up among the footer fields, not the main fields.
        addButtonField = Field.getFieldByName(screen.footerFields, "addButton");
        if (addButtonField != null)
        {
            addButtonField.setOnActionListener(new ClickActionListener()
            {
                @Override
                public void onFieldClicked(final Field field)
                {
                    addButtonTapped();
                }
            });
        }

        // Prefill runs after super, because it writes into the views that super created.
        if (populateDict != null && populateDict.size() > 0)
        {
            for (Field field : screen.fields)
            {
                if (populateDict.containsKey(field.name))
                {
                    View view = field.view;
                    if (view instanceof FormTextFieldContainer)
                    {
                        FormTextFieldContainer textField = (FormTextFieldContainer) view;
                        textField.setTextValue(populateDict.get(field.name));
                    }
                    else if (view instanceof FormCellWithSwitch)
                    {
                        // Only "YES" or "Y" checks the switch. Any other value, for example "N",
                        // unchecks it.
                        if (populateDict.get(field.name).equals("YES") || populateDict.get(field.name).equals("Y"))
                        {
                            ((FormCellWithSwitch) field.view).setChecked(true);
                        }
                        else
                        {
                            ((FormCellWithSwitch) field.view).setChecked(false);
                        }
                    }
                }
            }

            if (addButtonField != null)
            {
                // The button is retitled only when prefill data was present.
                addButtonField.title = ApiInstance.activityHelper.getLocalizedString("Save Treatment");
            }
        }
    }
}
