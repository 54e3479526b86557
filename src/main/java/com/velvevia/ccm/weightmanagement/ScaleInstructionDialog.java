/*
 * Builds the scale-instructions dialog: createDialogLayout inflates a data-bound layout and
 * attaches a WeightViewModel to it, and onCreateDialog places that layout in an AlertDialog. The
 * layout's dismiss text closes the dialog.
 */
package com.velvevia.ccm.weightmanagement;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.velvevia.ccm.R;
import com.velvevia.ccm.databinding.ScaleInstructionDialogBinding;
import com.velvevia.ccm.dialog.BaseDialog;
import com.velvevia.ccm.utils.UIHelper;

/**
 * Relies on BaseDialog for any shared setup; createDialogLayout calls the superclass version first
 * and then returns its own layout.
 */
public class ScaleInstructionDialog extends BaseDialog {

    public WeightViewModel viewModel;

    @Override
    public View createDialogLayout() {
        super.createDialogLayout();

        ScaleInstructionDialogBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(requireContext()),
                R.layout.scale_instruction_dialog,
                null,
                false);
        // The activity is the binding's lifecycle owner, so LiveData expressions in the layout
        // keep updating for as long as the hosting activity is active.
        binding.setLifecycleOwner(getActivity());

        // The provider is keyed to this dialog. The WeightViewModel obtained here is therefore a
        // separate instance from the activity-scoped one that WeighInFragment uses.
        viewModel = new ViewModelProvider(this).get(WeightViewModel.class);
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogLayout = createDialogLayout();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        // If the layout is null, the dialog is built with no custom view and no dismiss handler.
        if (dialogLayout != null) {
            builder.setView(dialogLayout);

            // The inflated layout must contain txt_dialog_dismiss; the click listener below is set
            // on it without a null check.
            TextView txtDismissDialog = dialogLayout.findViewById(R.id.txt_dialog_dismiss);
            UIHelper.setRoleDescriptionForView(txtDismissDialog, R.string.accessibility_role_button);
            txtDismissDialog.setOnClickListener(v -> dismissDialog(v));
        }
        return builder.create();
    }

    private void dismissDialog(View v) {
        dismiss();
    }

}
