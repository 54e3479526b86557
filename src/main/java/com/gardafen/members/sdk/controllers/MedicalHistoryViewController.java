/*
 * Manages a medical history form made of medication and allergy rows. Setup counts the existing
 * rows, takes their key prefixes, wires the add-medication and add-allergy links to open modal
 * screens, and snapshots every field value. A modal reports back through medicationDelegate or
 * allergyDelegate, which write indexed request params and stage a new row in pendingField. onStart
 * then inserts that row after its link once this screen is visible again. Back navigation compares
 * current values with the snapshot and asks for confirmation when they differ, and a successful
 * action deletes the stored screen and then closes or pops it.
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
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.FieldOption;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.nav.ScreenActivityType;
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey;
import com.gardafen.members.sdk.utils.FieldUtils;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.accessibility.FormTextLabelAccessibilityDelegate;
import com.gardafen.members.sdk.views.ClickActionListener;
import com.gardafen.members.sdk.views.form.text.label.FormTextLabel;
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class MedicalHistoryViewController extends BaseViewController
{
    public static final String NAME = "MedicalHistoryViewController";
    /**
     * The first two dot-separated segments of an existing medication field name, for example
     * "ehr.meds" from "ehr.meds.0.actively_taking_flg". It stays empty when setup finds no
     * medication row.
     */
    public String medicationPrefix = "";
    /**
     * Starts at the number of medication rows found during setup and grows by one per added
     * medication. It is the index in new param keys, so each added medication gets its own keys.
     */
    public int medicationCount;
    /**
     * Allergy counterpart of medicationPrefix, taken from the first allergy-row field name seen
     * during setup.
     */
    public String allergyPrefix = "";
    /**
     * Starts at the allergy row count and serves as the index in new allergy param keys, as
     * medicationCount does for medications.
     */
    public int allergyCount;
    /**
     * Set in setupScreenWithData to the "addMedicineLink" field. New medication rows are inserted
     * after it, and if the link is absent it stays null, so onStart inserts nothing.
     */
    public Field medicationLinkField;
    public Field allergyLinkField;
    /**
     * Staged by a delegate while a modal is on top and consumed by onStart. A second delegate call
     * before onStart replaces the first staged row.
     */
    public Field pendingField;
    public Field pendingAnchorField;
    /**
     * Baseline taken at the end of setupScreenWithData; hasUnsavedChanges compares against it.
     */
    public HashMap<String, Object> initialFieldValues = new HashMap();

    public interface MedicationDelegate {
        void medicationModalDidFinishMedication(String drugName, String drugCode, String typeCode, String quantity, String frequency, String dosage, boolean notEditedFlag);
    }
    /**
     * Builds a two-option row from the modal's result and writes six params keyed by prefix and
     * index. For example, with prefix "med" and count 2 the keys run from "med.2.drug_nm" to
     * "med.2.drug_type_cd", and the row itself is named "med.2.actively_taking_flg".
     */
    public MedicationDelegate medicationDelegate = new MedicationDelegate() {
        @Override
        public void medicationModalDidFinishMedication(String drugName, String drugCode, String typeCode, String quantity, String frequency, String dosage, boolean notEditedFlag) {
            ArrayList<String> params = new ArrayList();
            // An edited medication is marked inactive, and below its "Not currently taking" option
            // starts selected instead of "Currently taking".
            if (!notEditedFlag) {
                params.add("TDFieldOptionIsInactive");
            }
            // A field whose name equals the bare prefix is removed, and the new row is flagged as
            // last. With an empty prefix this step is skipped.
            if (!MedicalHistoryViewController.this.medicationPrefix.isEmpty() && MedicalHistoryViewController.this.fields.containsKey(MedicalHistoryViewController.this.medicationPrefix)) {
                MedicalHistoryViewController.this.removeField(MedicalHistoryViewController.this.medicationPrefix);
                params.add("TDFieldOptionIsLast");
            }
            params.add("TDFieldOptionIsMedicine");
            String prefix = MedicalHistoryViewController.this.medicationPrefix + "." + MedicalHistoryViewController.this.medicationCount + ".actively_taking_flg";
            Field field = new Field();
            field.params = params;
            field.name = prefix;
            field.title = drugName;
            field.text = quantity + ", " + dosage;
            field.type = "cellWithSubtitle";
            FieldOption optionYes = new FieldOption();
            optionYes.text = ApiInstance.activityHelper.getLocalizedString("Currently taking");
            optionYes.name = "Y";
            optionYes.value = "Y";
            optionYes.selected = notEditedFlag;
            field.options.add(optionYes);
            FieldOption optionNo = new FieldOption();
            optionNo.text = ApiInstance.activityHelper.getLocalizedString("Not currently taking");
            optionNo.name = "N";
            optionNo.value = "N";
            optionNo.selected = !notEditedFlag;
            field.options.add(optionNo);
            // The prefix variable is reused here for the drug name key; from now on it no longer
            // holds the row's name.
            prefix = MedicalHistoryViewController.this.medicationPrefix + "." + MedicalHistoryViewController.this.medicationCount + ".drug_nm";
            String quantityPrefix = MedicalHistoryViewController.this.medicationPrefix + "." + MedicalHistoryViewController.this.medicationCount + ".drug_quantity";
            String frequencyPrefix = MedicalHistoryViewController.this.medicationPrefix + "." + MedicalHistoryViewController.this.medicationCount + ".drug_frequency";
            String typePrefix = MedicalHistoryViewController.this.medicationPrefix + "." + MedicalHistoryViewController.this.medicationCount + ".drug_type";
            String cdPrefix = MedicalHistoryViewController.this.medicationPrefix + "." + MedicalHistoryViewController.this.medicationCount + ".drug_cd";
            String typeCdPrefix = MedicalHistoryViewController.this.medicationPrefix + "." + MedicalHistoryViewController.this.medicationCount + ".drug_type_cd";
            // These go straight into the pending request params, so they are sent with the next
            // submission alongside the form values.
            MedicalHistoryViewController.this.urlRequest.params.put(prefix, drugName);
            MedicalHistoryViewController.this.urlRequest.params.put(cdPrefix, drugCode);
            MedicalHistoryViewController.this.urlRequest.params.put(typeCdPrefix, typeCode);
            MedicalHistoryViewController.this.urlRequest.params.put(quantityPrefix, quantity);
            MedicalHistoryViewController.this.urlRequest.params.put(frequencyPrefix, frequency);
            MedicalHistoryViewController.this.urlRequest.params.put(typePrefix, "medication");
            // The index is incremented only after every key has been built, so all six keys and
            // the row share one index and the next medication cannot overwrite them.
            ++MedicalHistoryViewController.this.medicationCount;
            // The row is only staged, not inserted; onStart adds it after medicationLinkField when
            // this screen starts again.
            MedicalHistoryViewController.this.pendingField = field;
            MedicalHistoryViewController.this.pendingAnchorField = medicationLinkField;
        }
    };

    public interface AllergyDelegate {
        void allergyModalDidFinishReactant(String reactant, String reactantText, String code, String symptoms, boolean isDrug, boolean notChangedFlag);
    }
    /**
     * Mirrors medicationDelegate for allergies. It writes reactant, reaction and allergy_type
     * params, plus a type code of "ALLERGY_REMEDY" and the code when the allergy is a drug, and
     * stages a row anchored at allergyLinkField.
     */
    public AllergyDelegate allergyDelegate = new AllergyDelegate() {
        @Override
        public void allergyModalDidFinishReactant(String reactant, String reactantText, String code, String symptoms, boolean isDrug, boolean notChangedFlag) {
            ArrayList<String> params = new ArrayList();
            // An allergy with notChangedFlag false is marked inactive, and "No longer allergic" is
            // preselected.
            if (!notChangedFlag) {
                params.add("TDFieldOptionIsInactive");
            }
            if (!MedicalHistoryViewController.this.allergyPrefix.isEmpty() && MedicalHistoryViewController.this.fields.containsKey(MedicalHistoryViewController.this.allergyPrefix)) {
                MedicalHistoryViewController.this.removeField(MedicalHistoryViewController.this.allergyPrefix);
                params.add("TDFieldOptionIsLast");
            }
            params.add("TDFieldOptionIsAllergy");
            String prefix = MedicalHistoryViewController.this.allergyPrefix + "." + MedicalHistoryViewController.this.allergyCount + ".current_allergy_flg";
            Field field = new Field();
            field.params = params;
            field.name = prefix;
            field.title = reactantText;
            field.text = symptoms;
            field.type = "cellWithSubtitle";
            FieldOption optionYes = new FieldOption();
            optionYes.text = ApiInstance.activityHelper.getLocalizedString("Still allergic");
            optionYes.name = "Y";
            optionYes.value = "Y";
            optionYes.selected = notChangedFlag;
            field.options.add(optionYes);
            FieldOption optionNo = new FieldOption();
            optionNo.text = ApiInstance.activityHelper.getLocalizedString("No longer allergic");
            optionNo.name = "N";
            optionNo.value = "N";
            optionNo.selected = !notChangedFlag;
            field.options.add(optionNo);
            String prefixTypeCd;
            String prefixCd;
            // Food/other allergies get no type-code or code params.
            if (isDrug) {
                prefixTypeCd = MedicalHistoryViewController.this.allergyPrefix + "." + MedicalHistoryViewController.this.allergyCount + ".allergy_type_cd";
                prefixCd = MedicalHistoryViewController.this.allergyPrefix + "." + MedicalHistoryViewController.this.allergyCount + ".allergy_cd";
                MedicalHistoryViewController.this.urlRequest.params.put(prefixTypeCd, "ALLERGY_REMEDY");
                MedicalHistoryViewController.this.urlRequest.params.put(prefixCd, code);
            }
            // prefixTypeCd and prefixCd are reused for the reactant and reaction keys despite
            // their names.
            prefixTypeCd = MedicalHistoryViewController.this.allergyPrefix + "." + MedicalHistoryViewController.this.allergyCount + ".reactant";
            prefixCd = MedicalHistoryViewController.this.allergyPrefix + "." + MedicalHistoryViewController.this.allergyCount + ".reaction";
            String allergyType = MedicalHistoryViewController.this.allergyPrefix + "." + MedicalHistoryViewController.this.allergyCount + ".allergy_type";
            MedicalHistoryViewController.this.urlRequest.params.put(prefixTypeCd, reactant);
            MedicalHistoryViewController.this.urlRequest.params.put(prefixCd, symptoms);
            MedicalHistoryViewController.this.urlRequest.params.put(allergyType, isDrug ? "Drug" : "Food");
            // Incremented after all keys for this allergy are built, so they share one index.
            ++MedicalHistoryViewController.this.allergyCount;
            MedicalHistoryViewController.this.pendingField = field;
            MedicalHistoryViewController.this.pendingAnchorField = allergyLinkField;
        }
    };

    /**
     * Deletes the stored copy of this screen before the base class handles the response.
     */
    public void actionSuccessCompletion(URLResponse response) {
        ApiInstance.data.deleteScreenFromDb(this.screenData);
        super.actionSuccessCompletion(response);
        // When this screen is modal, the top controller receives the selected data. Only
        // "ConsultationMembers" and "MyGardafen" are handed the response itself, and the modal is
        // always closed.
        if (this.mainAct.navigationController.showingModalScreen()) {
            BaseViewController targetController = this.mainAct.navigationController.getTopController();
            if (targetController != null) {
                targetController.selectedData = this.selectedData;
                if (targetController.screenData.name.equals("ConsultationMembers") || targetController.screenData.name.equals("MyGardafen")) {
                    targetController.actionSuccessCompletion(response);
                }
            }
            this.mainAct.navigationController.hideModalScreen();
        } else if (response.url != null && response.url.endsWith("screens/ehr/update")) {
            this.mainAct.navigationController.popScreen(true,false, null);
        }
    }

    public void setupScreenWithData(Screen screenData) {
        super.setupScreenWithData(screenData);
        // First pass over the fields registered by the base setup. It counts medication and
        // allergy rows and derives each prefix; entries that are not FieldValueHandler instances
        // are ignored.
        Iterator iterator = this.fields.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<String, Object> entry = (Map.Entry)iterator.next();
            if (entry.getValue() instanceof FieldValueHandler) {
                Field field = ((FieldValueHandler)entry.getValue()).getField();
                String[] parts;
                if (field.params.contains("TDFieldOptionIsMedicine")) {
                    ++this.medicationCount;
                    // Splits on a literal dot, so "ehr.meds.3.actively_taking_flg" gives
                    // "ehr.meds". A name with no dot falls back to "medication". Each matching row
                    // overwrites the prefix, so the last one visited wins.
                    parts = field.name.split("\\.");
                    if (parts.length >= 2) {
                        this.medicationPrefix = parts[0] + "." + parts[1];
                    } else {
                        this.medicationPrefix = "medication";
                    }
                } else if (field.params.contains("TDFieldOptionIsAllergy")) {
                    ++this.allergyCount;
                    parts = field.name.split("\\.");
                    if (parts.length >= 2) {
                        this.allergyPrefix = parts[0] + "." + parts[1];
                    } else {
                        this.allergyPrefix = "allergy";
                    }
                }
            }
        }

        // Second pass over the screen's own field list, to find the two add links and the download
        // link by name.
        iterator = screenData.fields.iterator();

        while(iterator.hasNext()) {
            Field field = (Field)iterator.next();
            if (field.name.equals("addMedicineLink")) {
                medicationLinkField = field;
                // Without a view, the link is still kept as the insertion anchor, but no label,
                // padding or click handler is applied.
                if (field.view != null && field.view instanceof FieldValueHandler) {
                    field.accessibilityLabel = ApiInstance.activityHelper.getLocalizedString("Add new medication");
                    applyLabelIconPadding(field);
                    ((FieldValueHandler)field.view).getField().clickActionListener = new ClickActionListener() {

                        public void onFieldClicked(Field clickedField) {
                            if (ApiInstance.activityHelper != null) {
                                ApiInstance.activityHelper.trackEvent("Add Medicine", MedicalHistoryViewController.this.screenData.name, "");
                            }

                            // Passes the link's view so accessibility focus can be restored to it
                            // when the modal closes.
                            MedicalHistoryViewController.this.openSearchMedication(field.view);
                        }
                    };
                }
            } else if (field.name.equals("addAllergyLink")) {
                this.allergyLinkField = field;
                if (field.view != null) {
                    field.accessibilityLabel = ApiInstance.activityHelper.getLocalizedString("Add new allergy");
                    applyLabelIconPadding(field);
                    ((FieldValueHandler)field.view).getField().clickActionListener = new ClickActionListener() {
                        public void onFieldClicked(Field clickedField) {
                            if (ApiInstance.activityHelper != null) {
                                ApiInstance.activityHelper.trackEvent("Add Allergy", MedicalHistoryViewController.this.screenData.name, "");
                            }

                            // The allergy link opens a choice between a drug allergy and a
                            // food/other allergy instead of a modal directly.
                            MedicalHistoryViewController.this.showAddOptionsDialog();
                        }
                    };
                }
            } else if(field.name.equals("downloadCCR") && FieldUtils.isRealLinkable(field) && field.view instanceof FormTextLabelTextView) {
                // Applies only when the link is really linkable and its view is a
                // FormTextLabelTextView. The supplier always returns TRUE.
                ViewCompat.setAccessibilityDelegate(field.view, new FormTextLabelAccessibilityDelegate((FormTextLabelTextView)field.view, field, () -> Boolean.TRUE));
            }
        }

        // Taken after all setup changes, so that later edits and added rows are what count as
        // unsaved changes.
        this.collectFieldValues(this.initialFieldValues);
    }

    // Inserts the field created by a modal once this screen is shown again.
    public void onStart(@NonNull ScreenActivityType type, @Nullable HashMap<ScreenTransitionDataKey, Object> payloads) {
        super.onStart(type, payloads);
        // Both are needed, so a staged row is dropped if its link was never found. Clearing
        // pendingField prevents the same row being inserted again on the next start.
        if(pendingField != null && pendingAnchorField != null) {
            insertField(pendingField, pendingAnchorField);
            pendingField = null;
        }
    }

    /**
     * Does nothing when the "SearchMedicationModal" screen cannot be loaded. Otherwise it saves
     * the accessibility focus, attaches medicationDelegate so the modal can report back, and
     * pushes the modal.
     */
    public final void openSearchMedication(View anchorView) {
        SearchMedicationViewController searchMedicationViewController = (SearchMedicationViewController)Screen.loadScreenByName(this.activity, "SearchMedicationModal");
        if (searchMedicationViewController == null) {
            return;
        }
        setSavedAccessibilityFocusedView(anchorView);
        searchMedicationViewController.screenData.delegate = medicationDelegate;
        this.navigationController.pushViewController(searchMedicationViewController, true);
    }

    /**
     * Only a FormTextLabel with an image is changed. Its existing layout params are cast to
     * LinearLayout params and given the margins from the dimension resources.
     */
    public final void applyLabelIconPadding(Field field) {
        if (field.view instanceof FormTextLabel) {
            FormTextLabel formTextLabel = (FormTextLabel)field.view;
            if (formTextLabel.getImage() != null) {
                LinearLayout.LayoutParams iconLayoutParams = (LinearLayout.LayoutParams)formTextLabel.getImage().getLayoutParams();
                iconLayoutParams.leftMargin = this.mainAct.getResources().getDimensionPixelSize(R.dimen.gardafen_form_text_label_icon_mh_horizontal_padding);
                iconLayoutParams.topMargin = this.mainAct.getResources().getDimensionPixelSize(R.dimen.gardafen_form_text_label_icon_mh_top_padding);
                formTextLabel.getImage().setLayoutParams(iconLayoutParams);
            }
        }
    }

    public final void showAddOptionsDialog() {
        final Dialog dialog = this.mainAct.createOptionsDialog();
        dialog.show();
        TextView dialogTitle = (TextView)dialog.findViewById(R.id.dialog_title);
        dialogTitle.setText(ApiInstance.activityHelper.getLocalizedString("Add new allergy"));
        // Reports the dialog title to accessibility services as a heading.
        ViewCompat.setAccessibilityDelegate(dialogTitle, new AccessibilityDelegateCompat() {
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setHeading(true);
            }
        });
        TextView dialogCancel = (TextView)dialog.findViewById(R.id.dialog_cancel);
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mainAct.dismissOptionsDialog();
            }
        });
        RadioGroup dialogRadioGroup = (RadioGroup)dialog.findViewById(R.id.dialog_radio_group);
        final RadioButton drugRadioButton = Misc.createRadioButton(this.mainAct);
        drugRadioButton.setText(ApiInstance.activityHelper.getLocalizedString("Drug"));
        dialogRadioGroup.addView(drugRadioButton);
        RadioButton foodOtherRadioButton = Misc.createRadioButton(this.mainAct);
        foodOtherRadioButton.setText(ApiInstance.activityHelper.getLocalizedString("Food/Other"));
        dialogRadioGroup.addView(foodOtherRadioButton);
        // With TalkBack, choosing takes two steps: select a radio button, then press OK, which
        // appears only once something is selected. Without TalkBack, tapping a radio button acts
        // at once.
        if (ApiInstance.isTalkbackEnabled()) {
            TextView dialogOkButton = (TextView)dialog.findViewById(R.id.dialog_ok);
            dialogRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> updateOkButtonVisibility(dialogOkButton, radioGroup, checkedId));
            dialogOkButton.setOnClickListener((v) -> this.handleOkClick(drugRadioButton, v));
        } else {
            drugRadioButton.setOnClickListener((v) -> this.onSearchAllergyClicked(v));
            foodOtherRadioButton.setOnClickListener((v) -> this.onAddOtherAllergyClicked(v));
        }

    }

    /**
     * RadioGroup reports -1 when its selection is cleared, which hides OK again.
     */
    public static void updateOkButtonVisibility(TextView dialogOkButton, RadioGroup radioGroup, int checkedId) {
        if (checkedId != -1) {
            dialogOkButton.setVisibility(View.VISIBLE);
        } else {
            dialogOkButton.setVisibility(View.GONE);
        }
    }

    /**
     * Any state other than the drug button being checked opens the food/other entry; OK is only
     * visible while one of the two is checked.
     */
    private void handleOkClick(RadioButton drugRadioButton, View view) {
        if (drugRadioButton.isChecked()) {
            this.onSearchAllergyClicked(view);
        } else {
            this.onAddOtherAllergyClicked(view);
        }

        this.activity.dismissOptionsDialog();
    }

    private void onSearchAllergyClicked(View view) {
        this.openSearchAllergy();
    }

    private void onAddOtherAllergyClicked(View view) {
        this.openAddAllergyOther();
    }

    /**
     * Returns without pushing or dismissing the dialog if the screen cannot be loaded. Otherwise
     * the dialog is dismissed after the modal is pushed.
     */
    public final void openSearchAllergy() {
        BaseViewController searchAllergyViewController = Screen.loadScreenByName(this.activity, "SearchAllergyModal");
        if (searchAllergyViewController == null) {
            return;
        }
        searchAllergyViewController.screenData.delegate = this.allergyDelegate;
        this.navigationController.pushViewController(searchAllergyViewController, true);
        this.mainAct.dismissOptionsDialog();
    }

    /**
     * Same flow as openSearchAllergy, but for the "AddAllergyOther" screen; both attach the same
     * allergyDelegate.
     */
    public final void openAddAllergyOther() {
        BaseViewController addAllergyOtherViewController = Screen.loadScreenByName(this.activity, "AddAllergyOther");
        if (addAllergyOtherViewController == null) {
            return;
        }
        addAllergyOtherViewController.screenData.delegate = this.allergyDelegate;
        this.navigationController.pushViewController(addAllergyOtherViewController, true);
        this.mainAct.dismissOptionsDialog();
    }

    /**
     * Shows a confirmation alert whose single link field, when clicked, dismisses the alert and
     * pops this screen, discarding the unsaved values.
     */
    public void showCloseAlert() {
        ArrayList alertLinks = new ArrayList();
        Field field = new Field();
        field.title = this.activity.getString(17039370);
        field.color = "green";
        field.clickActionListener = new ClickActionListener() {
            public void onFieldClicked(Field field) {
                mainAct.dismissAlertView(true);
                navigationController.popScreen(true, false, null);
            }
        };
        alertLinks.add(field);
        this.mainAct.showAlertView(ApiInstance.activityHelper.getLocalizedString("Are you sure you want to leave?"), null, ApiInstance.activityHelper.getLocalizedString("All your changes will be discarded if you don't save"), this.mainAct.getResources().getString(17039360), alertLinks, false, null);
    }

    /**
     * Returning false blocks back navigation while the close alert is shown; the screen leaves
     * only through the alert's link.
     */
    public boolean backNavigationAllowed() {
        if (this.hasUnsavedChanges()) {
            this.showCloseAlert();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Adds each FieldValueHandler's non-null value under its field name. A field whose value is
     * null is therefore treated the same as a missing field.
     */
    public final void collectFieldValues(HashMap<String, Object> values) {
        Iterator iterator = this.fields.keySet().iterator();

        while(iterator.hasNext()) {
            String fieldName = (String)iterator.next();
            Object field = this.fields.get(fieldName);
            if (field instanceof FieldValueHandler) {
                FieldValueHandler fieldValueHandler = (FieldValueHandler)field;
                if (fieldValueHandler.getFieldValue() != null) {
                    values.put(fieldName, fieldValueHandler.getFieldValue());
                }
            }
        }

    }

    public final boolean hasUnsavedChanges() {
        HashMap<String, Object> newFieldValues = new HashMap();
        this.collectFieldValues(newFieldValues);
        // The size check is a quick shortcut, and the entry sets compare keys and values with
        // equals. For example, a row changed from "Y" to "N" differs, and so does a newly inserted
        // row that adds an entry.
        return newFieldValues.size() != this.initialFieldValues.size() || !newFieldValues.entrySet().equals(this.initialFieldValues.entrySet());
    }

    /**
     * Dismisses any open alert when the activity pauses, passing false.
     */
    public void onActivityPaused() {
        this.mainAct.dismissAlertView(false);
    }
}
