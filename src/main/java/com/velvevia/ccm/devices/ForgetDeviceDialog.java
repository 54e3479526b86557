/*
 * Confirms forgetting the paired meter. Cancel only dismisses. Forget clears the stored meter
 * address in BPSettings, destroys the BleConnector singleton, reports RESULT_OK with
 * FORGET_DEVICE_REQUEST_CODE to the target fragment if one is set, and then dismisses. It builds
 * its own AlertDialog from a custom layout, so BaseDialog's field-driven buttons, title and custom
 * dimensions are not used.
 */
package com.velvevia.ccm.devices;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.Runtime;
import com.velvevia.ccm.dialog.BaseDialog;
import com.velvevia.ccm.hypertension.BPSettings;
import com.velvevia.ccm.hypertension.BleConnector;

public class ForgetDeviceDialog extends BaseDialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses STYLE_NORMAL instead of the base class's STYLE_NO_TITLE, still with the runtime
        // theme.
        setStyle(DialogFragment.STYLE_NORMAL, Runtime.INSTANCE.getThemeId());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // createDialogLayout here always inflates a view, so the buttons come from the layout
        // rather than from AlertDialog button setters.
        View view = createDialogLayout();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());

        if (view != null) {
            alertDialogBuilder.setView(view);

            TextView cancelTextView = view.findViewById(R.id.dialog_cancel_text);
            cancelTextView.setOnClickListener(this::onCancelClicked);

            TextView forgetTextView = view.findViewById(R.id.dialog_forget_text);
            forgetTextView.setOnClickListener(this::onForgetClicked);
        }

        return alertDialogBuilder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Delegates to BaseDialog, which runs any registered dismiss listeners first.
        super.onDismiss(dialog);
    }

    @Override
    public View createDialogLayout() {
        // The super call only applies the runtime theme to the context before inflation, and its
        // null result is ignored.
        super.createDialogLayout();

        LayoutInflater inflater = LayoutInflater.from(requireContext());
        // Inflates with a null parent because the AlertDialog hosts the view.
        View view = inflater.inflate(R.layout.dialog_forget_device, null);

        return view;
    }

    public final void forgetPairedDevice() {
        BPSettings settings = BPSettings.getInstance();
        // The stored address is removed before the connector is torn down.
        settings.removePairedMeterAddress();
        BleConnector.getInstance().destroy();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onForgetClicked(View view) {
        forgetPairedDevice();
        // The result goes synchronously to the target fragment's onActivityResult before dismiss,
        // and it is skipped when no target fragment was set.
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(DeviceDetailBPFragment.FORGET_DEVICE_REQUEST_CODE, Activity.RESULT_OK, null);
        }
        dismiss();
    }
}
