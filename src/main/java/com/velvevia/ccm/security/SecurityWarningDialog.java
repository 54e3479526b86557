/*
 * Shows the rooted-device warning as a dialog with two modes, chosen by the IN_APP argument.
 * onCreate reads the mode and logs a load event for that mode. onCreateDialog then inflates the
 * layout, sizes it to a fraction of the visible window and wires the buttons. In login mode the
 * only action is acknowledging, which is stored through SecurityManager. In in-app mode the
 * dismiss button reads as ignore, and a log-out button starts a logout that opens LoginActivity on
 * success.
 */
package com.velvevia.ccm.security;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.dialog.BaseDialog;
import com.velvevia.ccm.login.LoginActivity;
import com.velvevia.ccm.repository.UserAuthRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

public class SecurityWarningDialog extends BaseDialog {

    public static final String ARG_IN_APP = "IN_APP";
    public static String SECURITY_WARNING_DIALOG = "SECURITY_WARNING_DIALOG";

    /**
     * widthWeight and heightWeight are fractions of the activity's visible display frame, used as
     * the layout's minimum width and height.
     */
    public float widthWeight;
    public float heightWeight;
    public boolean isInApp;

    public SecurityWarningDialog()
    {
        super();
        this.widthWeight = 1.0f;
        this.heightWeight = 0.4f;
        // This default applies only when no arguments are attached; onCreate otherwise overwrites
        // it from the arguments.
        isInApp = true;
    }

    private void onAcknowledgeClicked(View view)
    {
        // Only the login-screen mode stores the acknowledgement. The in-app mode just dismisses,
        // leaving the result of showRootWarningOnHomeScreen unchanged for later visits.
        if (!isInApp)
        {
            SecurityManager.userAcknowledgedRootFromLoginScreenWarning();
        }
        if (isInApp) {
            AnalyticsHelper.getInstance().trackEvent(EventsHelper.EventNames.rootHomescreenAcknowledgeClicked.getEventName(), null);
        }
        else
        {
            AnalyticsHelper.getInstance().trackEvent(EventsHelper.EventNames.rootLoginAcknowledgeClicked.getEventName(), null);

        }
        this.dismiss();
    }
    private void onLogOutClicked(TextView logOutView,View view)
    {
        // The button stays disabled until the logout reports back, so repeated taps cannot start
        // several logouts. It is re-enabled on any status other than LOGOUT_SUCCESS.
        logOutView.setEnabled(false);
        UserAuthRepository userAuthRepository = new UserAuthRepository(false);
        userAuthRepository.invalidTokenWrapper(new Continuation<UserAuthRepository.LogoutStatus>() {
            @Override
            public void resumeWith(@NotNull Object result) {
                UserAuthRepository.LogoutStatus status = (UserAuthRepository.LogoutStatus)(result);
                if (status == UserAuthRepository.LogoutStatus.LOGOUT_SUCCESS)
                {
                    // On success the dialog closes before LoginActivity starts, and the
                    // login_event_value extra marks the security dialog as the origin.
                    SecurityWarningDialog.this.dismiss();
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("login_event_value", EventsHelper.EventAttributeValues.moveFromSecurityDialog.getAttributeName());
                    SecurityWarningDialog.this.startActivity(intent);
                }
                else {
                    logOutView.setEnabled(true);
                }
            }

            @NotNull
            @Override
            public CoroutineContext getContext() {
                // Resuming on the main dispatcher lets the callback change views and start
                // activities.
                return Dispatchers.getMain();
            }
        });


    }
    @Override
    public View createDialogLayout() {
        // Inflated with no parent, so the root layout params from the XML are not applied;
        // onCreateDialog sets the size through minimum width and height instead.
        return LayoutInflater.from(getActivity()).inflate(R.layout.security_info_dialog,null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the runtime theme id with the normal dialog style.
        setStyle(android.app.DialogFragment.STYLE_NORMAL, com.velvevia.ccm.core.Runtime.INSTANCE.getThemeId());
        Bundle bundle= getArguments();
        if (bundle!=null)
        {
            // A Bundle without IN_APP yields false, which selects login mode, not the field's
            // default of true.
            isInApp = bundle.getBoolean(ARG_IN_APP);
        }
        if (isInApp) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.rootHomescreenModalLoaded.getEventName(), null);
        } else
        {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.rootLoginModalLoaded.getEventName(), null);
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View customView = createDialogLayout();

        Rect displayRectangle = new Rect();
        Window window = getActivity().getWindow();
        // Worked example: a visible frame of 1080 by 2000 pixels gives a minimum of 1080 wide
        // (1080 × 1.0) and 800 high (2000 × 0.4).
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        if(customView != null) {
            customView.setMinimumWidth((int)(displayRectangle.width() * this.widthWeight));
            customView.setMinimumHeight((int)(displayRectangle.height() * this.heightWeight));
        }
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if(customView != null) {
            builder.setView(customView);

            // The layout must contain both IDs; the calls on the results rely on them being found.
            TextView dismissButton = customView.findViewById(R.id.sec_dialog_dismiss_text);
            dismissButton.setOnClickListener(this::onAcknowledgeClicked);
            TextView logOutView = customView.findViewById(R.id.sec_log_out_text);
            // In login mode log-out is set to INVISIBLE rather than GONE. It keeps its space in
            // the layout, gets no click listener and cannot be tapped.
            if (!isInApp)
            {
                logOutView.setVisibility(View.INVISIBLE);
            }
            else
            {
                logOutView.setOnClickListener(clickedView -> onLogOutClicked(logOutView, clickedView));
            }
            if (isInApp) {
                // The in-app mode relabels the dismiss button with the security_ignore string.
                dismissButton.setText(R.string.security_ignore);
            }
        }
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
