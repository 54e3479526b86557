/*
 * Builds a non-cancelable dialog shown when a weight target is set or edited. newInstance stores
 * two flags in the arguments. onCreateDialog reads them to choose the title, subtitle and action
 * text. The action button dismisses the dialog and finishes the host activity.
 */
package com.velvevia.ccm.weightmanagement;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velvevia.ccm.R;
import com.velvevia.ccm.dialog.BaseDialog;
import com.velvevia.ccm.user.User;

import org.jetbrains.annotations.NotNull;

public class WeightTargetCompletionDialog extends BaseDialog {

    public static final String SET_INITIAL_WEIGHT_TARGET_KEY = "set_initial_weight_target";
    public static final String SET_GOAL_WEIGHT_ENABLED_KEY = "set_goal_weight_enabled";

    /**
     * Used to instantiate the dialog
     * @param isInitialWeightTarget whether or not the user is setting a weight target required by onboarding for the first time or updating an existing one
     * @param isSetWeightTargetEnabled whether or not a weight target is enabled
     * @return the instation of @link(WeightTargetCompletionDialog)
     */
    public static WeightTargetCompletionDialog newInstance(boolean isInitialWeightTarget, boolean isSetWeightTargetEnabled) {
        WeightTargetCompletionDialog dialog = new WeightTargetCompletionDialog();

        Bundle args = new Bundle();

        args.putBoolean(SET_INITIAL_WEIGHT_TARGET_KEY, isInitialWeightTarget);
        args.putBoolean(SET_GOAL_WEIGHT_ENABLED_KEY, isSetWeightTargetEnabled);

        dialog.setArguments(args);
        // With cancelable off, back and outside taps do not close the dialog, so the action button
        // is the only way out.
        dialog.setCancelable(false);

        return dialog;
    }

    @Override
    public View createDialogLayout() {
        // The base implementation is still called, but its result is discarded in favour of this
        // dialog's own layout, inflated without a parent.
        super.createDialogLayout();
        return LayoutInflater.from(requireContext()).inflate(R.layout.weight_target_completion_dialog, null);
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View dialogView = this.createDialogLayout();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());

        if (dialogView != null) {
            dialogBuilder.setView(dialogView);

            boolean isInitialWeightTarget = false;
            boolean isSetWeightTargetEnabled = false;
            // Without arguments both flags stay false, which selects the edit-goal texts.
            if (getArguments() != null) {
                isInitialWeightTarget = getArguments().getBoolean(SET_INITIAL_WEIGHT_TARGET_KEY, false);
                isSetWeightTargetEnabled = getArguments().getBoolean(SET_GOAL_WEIGHT_ENABLED_KEY, false);
            }

            TextView txtDialogTitle = dialogView.findViewById(R.id.txt_dialog_title);
            TextView txtDialogSubtitle = dialogView.findViewById(R.id.txt_dialog_subtitle);
            TextView txtDialogAction = dialogView.findViewById(R.id.txt_dialog_action);

            // For a first target, the title includes the user's first name, and WeightContent
            // picks the subtitle based on whether the goal weight is enabled.
            if (isInitialWeightTarget) {
            txtDialogTitle.setText(getString(R.string.set_initial_goal_completion_title, User.INSTANCE.getFirstName()));

            WeightContent weightContent = new WeightContent();

            txtDialogSubtitle.setText(weightContent.getOnboardingCompleteTextId(isSetWeightTargetEnabled));
            txtDialogAction.setText(R.string.set_initial_goal_completion_action);
            } else {
                txtDialogTitle.setText(R.string.edit_goal_completion_title);
                txtDialogSubtitle.setText(R.string.edit_goal_completion_subtitle);
                txtDialogAction.setText(R.string.edit_goal_completion_action);
            }
            // The action text view acts as the only button; no positive or negative buttons are
            // added to the builder.
            txtDialogAction.setOnClickListener(this::onCompletionActionClicked);
        }
        // Create the AlertDialog object and return it
        return dialogBuilder.create();
    }

    private void onCompletionActionClicked(View v) {
        dismiss();
        // Finishing the host activity ends the screen the dialog was shown over.
        getActivity().finish();
    }

}
