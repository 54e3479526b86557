/*
 * Collects an email address, confirms it in a yes/no dialog, and asks the activity-scoped
 * ShareReportViewModel to send the health summary report to it. A tap on send logs analytics,
 * hides the keyboard and validates the trimmed address; an invalid address gets an error, a valid
 * one opens the dialog in the child fragment manager. The dialog answers through the
 * "dialog_request_key" fragment result, and a yes starts sending behind a progress dialog. The
 * view model's share result then either navigates to the confirmation page or logs a failure, and
 * is reset once handled.
 */
package com.velvevia.ccm.report;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.ShareReportConfirmationFragment;
import com.velvevia.ccm.coreui.BaseFragment;
import com.velvevia.ccm.dialog.BaseAlertDialogFragment;
import com.velvevia.ccm.model.ButtonAction;
import com.velvevia.ccm.model.ButtonContent;
import com.velvevia.ccm.model.DialogScreenStaticContent;
import com.velvevia.ccm.utils.StringUtils;
import com.velvevia.ccm.utils.UIHelper;
import com.velvevia.lvmobilitycommons.utils.Logger;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareReportFragment extends BaseFragment {
    public static final String TAG = ShareReportFragment.class.getName();
    public static final String ARG_ORIGIN = "origin";

    public ShareReportViewModel viewModel;
    public EditText emailInput;
    /**
     * Origin passed in by the launching screen. It can be null, in which case analytics leave it
     * out.
     */
    public String origin;

    /**
     * The yes button puts this value into its result bundle and onDialogResult compares against
     * it, so both sides must use the same string.
     */
    public final String yesButtonKeyword = "SHARE_REPORT_YES";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            origin = getArguments().getString(ARG_ORIGIN);
        }

        // Scoped to the host activity rather than to this fragment, so the pending share result
        // outlives a recreated fragment view.
        viewModel = new ViewModelProvider(requireActivity()).get(ShareReportViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_share_report, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolBar(R.string.share_report_toolbar, true, true);

        TextView titleLabel = view.findViewById(R.id.txt_share_report_label);
        titleLabel.setText(R.string.share_multicondition_report_label);

        Button sendButton = view.findViewById(R.id.btn_send);
        emailInput = view.findViewById(R.id.email);

        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input keeps send disabled; for example "  " trims to length 0.
                // The watcher fires only on changes, so the button's starting state comes from the
                // layout.
                sendButton.setEnabled(s.toString().trim().length() > 0);
            }
        });

        sendButton.setOnClickListener(this::onSendButtonClick);

        //accessibility
        ViewGroup container = view.findViewById(R.id.share_report_container);
        UIHelper.fixAccessibilityForEditText(getContext(), container, emailInput, R.string.share_report_email_hint_text);
        // Runs after a short delay. It only rewrites the text of an error the field already shows;
        // with no error set it does nothing.
        emailInput.postDelayed(this::showEmailError, 10);

        FragmentManager fm = getChildFragmentManager();
        // The dialog is shown with this same child manager, so the result listener must be
        // registered here. Tying it to the view lifecycle stops delivery once the view is
        // destroyed.
        fm.setFragmentResultListener("dialog_request_key", getViewLifecycleOwner(), this::onDialogResult);

        viewModel.getShareHSRReportResult().observe(getViewLifecycleOwner(), this::onShareResult);
    }

    private void showEmailError() {
        if (emailInput.getError() != null) {
            emailInput.setError(getString(R.string.share_report_email_error_text));
        }
    }

    private void onDialogResult(String requestKey, Bundle bundle) {
        // The no button puts no keyword in its bundle. Its result reads the default, never
        // matches, and sends nothing.
        String selectedButtonKeyword = bundle.getString("selected_button_keyword", "");
        if (yesButtonKeyword.equals(selectedButtonKeyword)) {
            // The address is read again from the field at confirm time, trimmed the same way
            // onSendClicked trimmed it.
            shareToEmail(emailInput.getText().toString().trim());
        }
    }

    private void onSendButtonClick(View view) {
        onSendClicked();
    }

    private void onShareResult(Boolean success) {
        // Null values return early, so no progress dialog is hidden and no navigation runs.
        if (success == null) return;
        hideProgressDialog();
        if (success) {
            navigateToConfirmation();
        } else {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpSendReportFailed.getEventName(), null);
        }
        // Clears the handled result so that an observer on a recreated view does not navigate or
        // log again for the same send.
        viewModel.resetShareHSRReportResult();
    }

    public static ShareReportFragment newInstance(String origin) {
        ShareReportFragment fragment = new ShareReportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ORIGIN, origin);
        fragment.setArguments(args);
        return fragment;
    }

    public final void onSendClicked() {
        trackSendTapped();
        Logger.d(TAG, "share report");
        hideKeyboard();
        String email = emailInput.getText().toString().trim();
        // Only an address that passes validation reaches the dialog. Anything else puts the error
        // text on the field and stops there.
        if (StringUtils.validateEmail(email)) {
            showConfirmDialog(email);
        } else {
            emailInput.setError(getString(R.string.share_report_email_error_text));
        }
    }
    /**
     * Builds the dialog content with the given title resource and value. Both buttons use
     * ACTION_DISMISS, and only the yes button carries the selected_button_keyword pair that
     * onDialogResult checks.
     */
    public final DialogScreenStaticContent buildConfirmDialogContent(int contentTitleRes, String value) {
        return new DialogScreenStaticContent(null,
                new Pair<>(contentTitleRes,null),
                value,
                new ButtonContent(R.string.profile_cgm_yes, ButtonAction.ACTION_DISMISS,
                        null,
                        new Pair<>("selected_button_keyword", yesButtonKeyword),
                        null,
                        null),
                new ButtonContent(R.string.profile_cgm_no,
                        ButtonAction.ACTION_DISMISS,
                        null,
                        null,
                        null,
                        null),
                null, true, false,
                null,
                null);
    }

    public final void showConfirmDialog(String email) {
        if (getActivity() != null) {
            BaseAlertDialogFragment dialogFragment = new BaseAlertDialogFragment();

            Bundle args = new Bundle();
            args.putParcelable("dialog_content",
                    buildConfirmDialogContent(R.string.share_report_email_confirm, email)
            );
            dialogFragment.setArguments(args);

            // Shown in the child fragment manager so that its result reaches the listener
            // registered in onViewCreated.
            dialogFragment.show(getChildFragmentManager(), "SHARE_DIALOG_TAG");
        }
    }

    public final void hideKeyboard() {
        // Called from the send click, when the fragment is attached and its view exists, which
        // both lookups here rely on.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getApplicationWindowToken(), 0);
    }

    public void navigateToConfirmation() {
        // Replaces the form in the activity's container and adds the change to the back stack, so
        // ShareReportActivity's back handling returns to the form.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.container, ShareReportConfirmationFragment.newInstance())
                .addToBackStack("")
                .commit();
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpSendReportSuccess.getEventName(), null);
    }

    public final void shareToEmail(final @Nullable String email) {
        if (getActivity() != null) {
            // The progress dialog is shown only while attached. onShareResult hides it once a
            // non-null result arrives.
            showProgressDialog(getString(R.string.share_report_sending_message));
        }

        // The outcome comes back through getShareHSRReportResult, which onViewCreated observes.
        viewModel.shareHSRToEmailAddress(email);
    }

    public final void trackSendTapped() {
        // The report type attribute is always set and origin only when it is non-null. If building
        // the JSON throws, the event is not sent and the tap goes on.
        JSONObject eventAttributes = new JSONObject();
        try {

            String hsr = EventsHelper.EventAttributeValues.multiconditionHsr.getAttributeName();
            eventAttributes.put(EventsHelper.EventAttributesNames.reportType.getAttributeName(), hsr);
            if (origin != null) {
                eventAttributes.put(EventsHelper.EventAttributesNames.origin.getAttributeName(), origin);
            }
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.hsrSendTapped.getEventName(), eventAttributes);
        } catch (JSONException e) {
            //do nothing
        }
    }
}
