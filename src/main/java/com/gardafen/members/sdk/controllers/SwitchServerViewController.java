/*
 * Lets the user pick the server the app talks to and applies that choice. The selected environment
 * value is either used as given or, for the "Other"-prefixed and "AWS" choices, replaced by an
 * address built from extra text fields; the result goes to EnvironmentManager.switchEnvironment
 * and the modal screen is closed. invokeSelector routes the switchServer action here, and setup
 * shows the current base URL in the currentServer field.
 */
package com.gardafen.members.sdk.controllers;

import android.view.View;

import com.gardafen.members.sdk.api.EnvironmentManager;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.views.FormTextFieldContainer;


public final class SwitchServerViewController extends BaseViewController {

    public static final String NAME = "SwitchServerViewController";

    public final void applyEnvironmentSelection() {
        View v = fields.get("environment");
        // Without a value-bearing environment selector nothing happens and the modal stays open.
        if (!(v instanceof FieldValueHandler)) {
            return;
        }

        String environment = ((FieldValueHandler)v).getFieldValue().toString();
        // "Other" takes the free-text server field as the whole address; if that field is not a
        // text container, the literal choice name is passed on unchanged.
        if (environment.equals("Other")) {
            v = fields.get("other_server");
            if (v instanceof FormTextFieldContainer) {
                environment = ((FormTextFieldContainer) v).getFieldValue();
            }
        } else if (environment.equals("Other-Cervalis")) {
            v = fields.get("other_cervalis_server");
            if (v instanceof FormTextFieldContainer) {
                String cervalisIdentifier = ((FormTextFieldContainer) v).getFieldValue();
                // The typed identifier is placed into a fixed host pattern; the VPN variant below
                // uses a different pattern.
                environment = "https://mobile-api-" + cervalisIdentifier + ".healthvendor.example/";
            }
        } else if (environment.equals("Other-Cervalis-VPN")) {
            v = fields.get("other_cervalis_vpn_server");
            if (v instanceof FormTextFieldContainer) {
                String cervalisIdentifier = ((FormTextFieldContainer) v).getFieldValue();
                environment = "https://" + cervalisIdentifier + "-mobile-api.dev.us3.healthvendor.example/";
            }
        } else if (environment.equals("AWS")) {
            View awsServerNameField = fields.get("aws_server_name");
            View awsServerClusterField = fields.get("aws_server_cluster");
            if (awsServerNameField instanceof FormTextFieldContainer && awsServerClusterField instanceof FormTextFieldContainer) {
                String awsServerName = ((FormTextFieldContainer) awsServerNameField).getFieldValue();
                String awsServerCluster = ((FormTextFieldContainer) awsServerClusterField).getFieldValue();
                // Name and cluster must both be non-empty, otherwise environment keeps the raw
                // choice value; a cluster of "other" is replaced by the free-text cluster field.
                if (awsServerName != null && !awsServerName.isEmpty() && awsServerCluster != null && !awsServerCluster.isEmpty()) {
                    if (awsServerCluster.equals("other")) {
                        View otherAwsServerClusterField = fields.get("other_aws_server_cluster");
                        if (otherAwsServerClusterField instanceof FormTextFieldContainer) {
                            awsServerCluster = ((FormTextFieldContainer) otherAwsServerClusterField).getFieldValue();
                        }
                    }
                    // E.g. name "alpha" and cluster "east" give a host starting
                    // "mobile-api.alpha.east." followed by the fixed suffix.
                    environment = "https://mobile-api." + awsServerName + "." + awsServerCluster + ".healthvendor-cloud.example/";
                }
            }
        }

        // A null result skips the switch, but the modal is still hidden below.
        if (environment != null) {
            EnvironmentManager.switchEnvironment(mainAct, environment);
        }
        // tell general navigation controller to dismiss modal screen
        navigationController.getParentNavController().hideModalScreen();
    }

    @Override
    public void invokeSelector(String action) {
        // Only switchServer is handled here; every other action goes to the parent.
        if (action.equals("switchServer")) {
            applyEnvironmentSelection();
        } else {
            super.invokeSelector(action);
        }
    }

    @Override
    public void setupScreenWithData(Screen screen) {
        Field currentServer = Field.getFieldByName(screen.fields, "currentServer");
        if (currentServer != null) {
            // The title is set before the parent setup runs, so setup sees the current base URL on
            // the line below the label.
            currentServer.title = "Current Server:\n" + GardafenAPI.tasBaseUrl;
        }
        super.setupScreenWithData(screen);
    }
}
