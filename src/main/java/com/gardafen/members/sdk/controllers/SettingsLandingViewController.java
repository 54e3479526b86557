/*
 * Builds the settings landing screen: it can add a demo-mode toggle row, fills the version label,
 * and hooks the rate row to a three-choice feedback dialog. setupScreenWithData calls
 * addDemoModeButton before the parent setup, then looks up the resulting view as demoModeButton
 * and calls updateDemoModeButton to attach its click handler and ON/OFF label. demoModeEnabled
 * mirrors the stored preference; the demo dialog flips it, saves it and refreshes the label.
 * onActivityResumed reruns update with the current screen data.
 */
package com.gardafen.members.sdk.controllers;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;


import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.GardafenSdkPreferences;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.views.ClickActionListener;
import com.gardafen.members.sdk.views.SettingsButton;
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView;

public final class SettingsLandingViewController extends BaseViewController {
    public static final String NAME = "SettingsLandingViewController";

    /**
     * Demo-mode state, read from GardafenSdkPreferences when the row is added and flipped by the
     * dialog's toggle.
     */
    public boolean demoModeEnabled;
    /**
     * Set in setupScreenWithData only when the built view is a SettingsButton; while it is null,
     * updateDemoModeButton does nothing.
     */
    public SettingsButton demoModeButton;

    public final void addDemoModeButton() {
        // add a settings button for toggling demo mode
        if (screenData.fields.size() > 0) {
            Field lastField = screenData.fields.get(screenData.fields.size() - 1);
            if (lastField != null && lastField.params.contains("TDFieldOptionIsLast")) {
                lastField.params.remove("TDFieldOptionIsLast");
            }
        }
        Field demoModeField = new Field();
        demoModeField.params.add("TDFieldOptionIsLast");
        demoModeField.name = "demoModeButton";
        demoModeField.title = ApiInstance.activityHelper.getLocalizedString("Demo Mode");
        demoModeField.type = "settingsButton";
        demoModeField.screen = this.screenData;
        screenData.fields.add(demoModeField);
    }

    public final void showDemoParamsDialog() {
        Dialog dialog = mainAct.createOptionsDialog();
        dialog.show();
        TextView title = dialog.findViewById(R.id.dialog_title);
        String shareMsg = ApiInstance.activityHelper.getLocalizedString("Share the below params with someone using the Video Demo App.");
        // The dialog text combines the share message, the current server base URL and the current
        // user's name.
        String serverUrl = ApiInstance.activityHelper.getLocalizedString("Server: %s", GardafenAPI.tasBaseUrl);
        String actualDemoUsername = "";
        // The username stays empty when there is no current user.
        if (ApiInstance.data.currentUser() != null) {
            actualDemoUsername = ApiInstance.data.currentUser().getUsername();
        }
        String username = ApiInstance.activityHelper.getLocalizedString("Username: %s", actualDemoUsername);
        title.setText(shareMsg + "\n\n" + serverUrl + "\n" + username);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        // The label offers the opposite of the current state: "Turn OFF" while enabled, "Turn ON"
        // while disabled.
        String demoModeText = ApiInstance.activityHelper.getLocalizedString(demoModeEnabled ? "Turn OFF" : "Turn ON");
        TextView cancel = dialog.findViewById(R.id.dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainAct.dismissOptionsDialog();
            }
        });

        RadioGroup radioGroup = dialog.findViewById(R.id.dialog_radio_group);
        RadioButton toggleDemoModeButton = Misc.createRadioButton(mainAct);
        toggleDemoModeButton.setText(demoModeText);
        toggleDemoModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainAct.dismissOptionsDialog();
                // The order matters: flip the flag, persist it, then redraw the row label from the
                // new value.
                demoModeEnabled = !demoModeEnabled;
                GardafenSdkPreferences.Companion.getInstance().setDemoModeEnabled(demoModeEnabled);
                updateDemoModeButton();
            }
        });

        radioGroup.addView(toggleDemoModeButton);

        // Copied into a final local so the click listener below can capture it.
        final String finalactualDemoUsername = actualDemoUsername;
        RadioButton shareDemoCredentialsButton = Misc.createRadioButton(mainAct);
        shareDemoCredentialsButton.setText(ApiInstance.activityHelper.getLocalizedString("Send Demo Credentials"));
        shareDemoCredentialsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainAct.dismissOptionsDialog();
                // The shared text is a demo-app link carrying the server base URL and the username
                // as query values, sent as plain text through the system chooser.
                String mDemoUsernameUri = "healthvendordemo://demo/?server=" + GardafenAPI.tasBaseUrl + "&username=" + finalactualDemoUsername;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, mDemoUsernameUri);
                sendIntent.setType("text/plain");
                mainAct.startActivity(Intent.createChooser(sendIntent, "Send Demo Credentials"));
            }
        });

        radioGroup.addView(shareDemoCredentialsButton);
    }

    public final void showRateOptions() {
        Dialog dialog = mainAct.createOptionsDialog();
        dialog.show();
        TextView title = dialog.findViewById(R.id.dialog_title);
        // The question names the host app's display brand.
        title.setText(ApiInstance.activityHelper.getLocalizedString("Are you loving %s", ApiInstance.activityHelper.getDisplayBrand()));
        TDFont.setFont(title, TDFonts.mediumFont().withMediumBodySize(mainAct));
        TextView cancel = dialog.findViewById(R.id.dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainAct.dismissOptionsDialog();
            }
        });
        RadioGroup radioGroup = dialog.findViewById(R.id.dialog_radio_group);
        RadioButton rateButton = Misc.createRadioButton(mainAct);
        rateButton.setText(ApiInstance.activityHelper.getLocalizedString("Love it!"));
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainAct.dismissOptionsDialog();
                // Each choice dismisses the dialog and passes a new Action to handleAction; this
                // one has type gardafenAppStore with an empty value, while the other two open the
                // SettingsRateQuestions or SettingsRateNotReally screens.
                Action rateAction = new Action();
                rateAction.type = "gardafenAppStore";
                rateAction.value = "";
                handleAction(rateAction, null);
            }
        });
        radioGroup.addView(rateButton);
        RadioButton questionsButton = Misc.createRadioButton(mainAct);
        questionsButton.setText(ApiInstance.activityHelper.getLocalizedString("I have questions"));
        questionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainAct.dismissOptionsDialog();
                Action questionsAction = new Action();
                questionsAction.type = "screen";
                questionsAction.value = "SettingsRateQuestions";
                handleAction(questionsAction, null);
            }
        });
        radioGroup.addView(questionsButton);
        RadioButton notReallyButton = Misc.createRadioButton(mainAct);
        notReallyButton.setText(ApiInstance.activityHelper.getLocalizedString("Not really"));
        notReallyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainAct.dismissOptionsDialog();
                Action notReallyAction = new Action();
                notReallyAction.type = "screen";
                notReallyAction.value = "SettingsRateNotReally";
                handleAction(notReallyAction, null);
            }
        });
        radioGroup.addView(notReallyButton);
    }

    public final void updateDemoModeButton() {
        if (demoModeButton == null) {
            return;
        }

        // The click listener is attached again on every update, so the row always opens the demo
        // dialog.
        demoModeButton.getField().clickActionListener = new ClickActionListener() {
            @Override
            public void onFieldClicked(Field field) {
                showDemoParamsDialog();
            }
        };

        // ON and OFF share the same light gray colour; only the text differs.
        int color = ColorUtils.colorForColorString(mainAct, "lightGray");

        if (demoModeEnabled) {
            demoModeButton.updateRightLabel("ON", color, true);
        } else {
            demoModeButton.updateRightLabel("OFF", color, true);
        }
    }

    @Override
    public void onActivityResumed() {
        super.onActivityResumed();
        // Re-applies the current screen data whenever the activity comes back to the foreground.
        update(screenData);
    }

    @Override
    public void setupScreenWithData(Screen screen) {

        Field demoModeButton = Field.getFieldByName(screen.fields, "demoModeButton");
        // The demo row is added only when the screen has no demoModeButton field, the build is not
        // marked production, and the Misc brand check is false.
        if (demoModeButton == null && !mainAct.getResources().getBoolean(R.bool.isProduction) && !Misc.isBestDoctors(mainAct)) {
            demoModeEnabled = GardafenSdkPreferences.Companion.getInstance().isDemoModeEnabled();
            addDemoModeButton();
        }

        super.setupScreenWithData(screen);

        // The instanceof test also rejects a missing entry, in which case demoModeButton keeps its
        // previous value.
        if (fields.containsKey("demoModeButton") && fields.get("demoModeButton") instanceof SettingsButton) {
            this.demoModeButton = (SettingsButton) fields.get("demoModeButton");
        }

        updateDemoModeButton();

        // set app version field text
        View versionField = fields.get("versionLabel");

        if (versionField != null && versionField instanceof FormTextLabelTextView) {
            FormTextLabelTextView label = (FormTextLabelTextView) versionField;
            String versionAppend = "";
            if (!mainAct.getResources().getBoolean(R.bool.isProduction) && !Misc.isSdk()) {
                // Non-production builds outside the SDK append the build code and server, e.g.
                // version name 2.1 with code 45 gives "Version 2.1 (45) - " followed by the base
                // URL.
                versionAppend = " (" + activity.getBuildVersionCode() + ") - " + GardafenAPI.tasBaseUrl;
            }
            label.setText(ApiInstance.activityHelper.getLocalizedString("Version %s", activity.getBuildVersionName(mainAct) + versionAppend));
        }

        Field rateButton = Field.getFieldByName(screen.fields, "rateButton");
        // The rate handler is attached only when the field already has a SettingsButton view,
        // which is checked after the parent setup has run.
        if (rateButton != null && rateButton.view != null && rateButton.view instanceof SettingsButton) {
            rateButton.setOnActionListener(new ClickActionListener() {
                @Override
                public void onFieldClicked(Field field) {
                    // handle rate button
                    showRateOptions();
                }
            });
        }
    }
}
