/*
 * Dialog for picking a whole-number goal weight between a minimum and a maximum, starting at a
 * given value. newInstance stores the three ints in the arguments bundle, onCreate reads them back
 * into fields, and onCreateDialog builds a NumberPicker from them; the update button hands the
 * choice to the activity-scoped WeightTargetViewModel.
 */
package com.velvevia.ccm.weightmanagement;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.velvevia.ccm.R;
import com.velvevia.ccm.viewmodel.WeightTargetViewModel;

public class EditGoalDialog extends DialogFragment  {

    public static final String INITIAL_GOAL_WEIGHT_KEY = "initial_goal_weight";
    public static final String MIN_GOAL_WEIGHT_KEY = "min_goal_weight";
    public static final String MAX_GOAL_WEIGHT_KEY = "max_goal_weight";

    public int initialGoalWeight;
    public int minGoalWeight;
    public int maxGoalWeight;

    /**
     * Values go through the arguments bundle so they survive the system recreating the fragment;
     * create instances with this factory, not the bare constructor.
     */
    public static EditGoalDialog newInstance(int initialGoalWeight, int minGoalWeight, int maxGoalWeight) {
        EditGoalDialog dialog = new EditGoalDialog();
        Bundle args = new Bundle();
        args.putInt(INITIAL_GOAL_WEIGHT_KEY, initialGoalWeight);
        args.putInt(MIN_GOAL_WEIGHT_KEY, minGoalWeight);
        args.putInt(MAX_GOAL_WEIGHT_KEY, maxGoalWeight);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay 0, which gives a picker whose only value is 0.
        if (getArguments() != null) {
            initialGoalWeight = getArguments().getInt(INITIAL_GOAL_WEIGHT_KEY);
            minGoalWeight = getArguments().getInt(MIN_GOAL_WEIGHT_KEY);
            maxGoalWeight = getArguments().getInt(MAX_GOAL_WEIGHT_KEY);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = createDialogLayout();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // If inflation returned null, the dialog is created with no content or buttons.
        if (dialogView != null) {
            builder.setView(dialogView);

            NumberPicker goalPicker = dialogView.findViewById(R.id.goal_picker);
            goalPicker.setMaxValue(maxGoalWeight);
            goalPicker.setMinValue(minGoalWeight);
            // The value is set after both bounds, so NumberPicker clamps it into the final range;
            // wrapping is off, so scrolling stops at either end.
            goalPicker.setValue(initialGoalWeight);
            goalPicker.setWrapSelectorWheel(false);

            TextView btnCancel = dialogView.findViewById(R.id.txt_cancel);
            btnCancel.setOnClickListener(this::onCancelClicked);
            TextView btnUpdate = dialogView.findViewById(R.id.txt_update);
            // The lambda captures this picker, so the value read on update is the one currently
            // shown.
            btnUpdate.setOnClickListener(v -> onUpdateGoalClicked(goalPicker, v));
        }

        return builder.create();
    }

    public View createDialogLayout() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.edit_goal_dialog, null);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onUpdateGoalClicked(NumberPicker goalPicker, View view) {
        int newGoal = goalPicker.getValue();
        WeightTargetViewModel weightTargetViewModel = new ViewModelProvider(getActivity()).get(WeightTargetViewModel.class);

        // Saves only a changed value, except when min equals max, where the single possible value
        // is always saved. Example: initial 180 with range 150 to 200; picking 180 again just
        // dismisses, while picking 175 saves 175.
        if (newGoal != initialGoalWeight || maxGoalWeight == minGoalWeight) {
            weightTargetViewModel.setNewGoal(newGoal);
        }

        // Dismisses in both cases, whether or not a goal was saved.
        dismiss();
    }
}
