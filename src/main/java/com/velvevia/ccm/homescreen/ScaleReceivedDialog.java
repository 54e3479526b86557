/*
 * Shows a dialog asking whether a scale has arrived. The device bundle comes from a
 * WeightViewModel LiveData and selects the icon, which is refreshed whenever the value changes.
 * Yes dismisses the dialog and starts weight onboarding; not yet only dismisses. On dismissal, a
 * dialog created with the action "check", in any letter case, also finishes its host activity.
 */
package com.velvevia.ccm.homescreen;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.lifecycle.ViewModelProvider;

import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.DeviceBundle;
import com.velvevia.ccm.dialog.BaseDialog;
import com.velvevia.ccm.extensions.ContextExtensionsKt;
import com.velvevia.ccm.weightmanagement.WeightOnBoardingActivity;
import com.velvevia.ccm.weightmanagement.WeightViewModel;

public class ScaleReceivedDialog extends BaseDialog {

    public DeviceBundle deviceBundle;
    public WeightViewModel viewModel;
    public Bundle arguments;

    /**
     * Observer callback. It stores the bundle, then redraws the icon only if the dialog already
     * exists; before that, onCreateDialog draws the icon from the stored value.
     */
    private void updateDeviceBundle(DeviceBundle deviceBundle) {
        this.deviceBundle = deviceBundle;
        if (getDialog() != null) {
            applyDeviceIcon(getDialog().findViewById(R.id.image));
        }
    }

    /**
     * Stores the action under "action"; a null action is allowed and simply never matches "check"
     * in onDismiss.
     */
    public static @NonNull
    ScaleReceivedDialog newInstance(@Nullable String action) {
        ScaleReceivedDialog frag = new ScaleReceivedDialog();
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public View createDialogLayout() {
        super.createDialogLayout();
        // Obtains a WeightViewModel scoped to this dialog fragment.
        viewModel = new ViewModelProvider(this).get(WeightViewModel.class);
        // Observing with the fragment as lifecycle owner stops updates after it is destroyed; this
        // is registered here, before onCreateDialog applies the first icon.
        viewModel.getDeviceBundle().observe(this, this::updateDeviceBundle);
        return LayoutInflater.from(requireContext()).inflate(R.layout.common_info_dialog, null);
    }

    @Override
    public int getTheme() {
        return R.style.RoundedCornersDialog;
    }

    public final void applyDeviceIcon(ImageView view) {
        // WM1000 gets its own icon; any other bundle, including null before the first update, gets
        // the wm1500 icon.
        @AttrRes int attr = (deviceBundle == DeviceBundle.WM1000) ? R.attr.wm1000_icon : R.attr.wm1500_icon;
        view.setImageResource(ContextExtensionsKt.getResourceIdByAttr(requireContext(), attr));
    }

    private void onNotYetClicked(View view) {
        dismiss();
    }

    private void onYesArrivedClicked(View view) {
        navigateToOnboarding();
    }

    public final void navigateToOnboarding() {
        dismiss();
        // Dismisses before starting the activity, so returning from onboarding does not show the
        // dialog again.
        startActivity(new Intent(requireContext(), WeightOnBoardingActivity.class));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Called first so the view model and observer exist before the icon is drawn from the
        // current bundle.
        View layout = createDialogLayout();
        // Cached for onDismiss, which reads the action from this field.
        arguments = getArguments();
        // Wraps the context in the rounded-corners theme so the built dialog uses it.
        Context context = new ContextThemeWrapper(requireContext(), getTheme());
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (layout != null) {
            layout.setBackgroundResource(R.drawable.rounded_corners_neutral_0);
            builder.setView(layout);
            applyDeviceIcon(layout.findViewById(R.id.image));
            ((TextView) layout.findViewById(R.id.title)).setText(R.string.scale_received_modal_title);
            ((TextView) layout.findViewById(R.id.message)).setText(R.string.scale_received_modal_subtitle);
            // The shared info layout is used with its first and third action buttons made visible
            // here; button visibility otherwise follows the layout.
            TextView notYetButton = layout.findViewById(R.id.action_button3);
            notYetButton.setVisibility(View.VISIBLE);
            notYetButton.setText(R.string.no_not_yet);
            notYetButton.setOnClickListener(this::onNotYetClicked);
            TextView yesArrivedButton = (layout.findViewById(R.id.action_button1));
            yesArrivedButton.setVisibility(View.VISIBLE);
            yesArrivedButton.setText(R.string.yes_it_arrived);
            yesArrivedButton.setOnClickListener(this::onYesArrivedClicked);
        }
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Null if the dialog is dismissed before onCreateDialog stored the arguments, in which
        // case the host activity is left open.
        if (arguments != null) {
            if ("check".equalsIgnoreCase(arguments.getString("action"))) {
                // Finishes only an attached activity that is not already finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
        }
    }
}
