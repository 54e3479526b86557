/*
 * Drives the contact preferences screen. It hides three label views after the base setup, routes
 * the "gotoPhoneSettings" selector to the system app details settings page for this app, and pops
 * the screen once a submitted action succeeds. Other selectors go to the base controller
 * unchanged.
 */
package com.gardafen.members.sdk.controllers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Screen;

/**
 * The Class AccountContactPreferencesViewController.
 */
public final class AccountContactPreferencesViewController extends BaseViewController
{

    /** The Constant NAME. */
    public static final String NAME = "AccountContactPreferencesViewController";

    /* (non-Javadoc)
     * @see com.gardafen.members.sdk.controllers.shared.BaseViewController#actionSuccessCompletion(com.gardafen.members.sdk.api.URLResponse)
     */
    @Override
    public void actionSuccessCompletion(final URLResponse response)
    {
        super.actionSuccessCompletion(response);
        // Runs after the base success handling, so the pop comes last.
        mainAct.navigationController.popScreen(true, false, null);
    }

    /* (non-Javadoc)
     * @see com.gardafen.members.sdk.controllers.shared.BaseViewController#invokeSelector(java.lang.String)
     */
    @Override
    public void invokeSelector(final String methodName)
    {
        // Only this exact name is handled here; every other selector, including null-free unknown
        // ones, falls through to the base class.
        if (methodName.equals("gotoPhoneSettings"))
        {
            startGardafenAppDetailsActivity();
        }
        else
        {
            super.invokeSelector(methodName);
        }
    }

    /* (non-Javadoc)
     * @see com.gardafen.members.sdk.controllers.shared.BaseViewController#setupScreenWithData(com.gardafen.members.sdk.data.Screen)
     */
    @Override
    public void setupScreenWithData(final Screen screen)
    {
        super.setupScreenWithData(screen);

        // Each lookup may return null when the screen does not define that key, so every view is
        // null-checked before it is hidden.
        View gotoSettings = fields.get("gotoSettingsLabel");
        View notificationSettings = fields.get("notificationsLabel");
        View description = fields.get("descriptionText");

        if (gotoSettings != null)
        {
            // GONE rather than INVISIBLE, so the hidden views take no layout space.
            gotoSettings.setVisibility(View.GONE);
        }
        if (notificationSettings != null)
        {
            notificationSettings.setVisibility(View.GONE);
        }
        if (description != null)
        {
            description.setVisibility(View.GONE);
        }
    }

    /**
     * Start gardafen app details activity.
     */
    public void startGardafenAppDetailsActivity()
    {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // ACTION_APPLICATION_DETAILS_SETTINGS picks the app from a "package:" URI, so this app's
        // own package name opens its own details page.
        intent.setData(Uri.parse("package:" + mainAct.getPackageName()));
        // Starts the settings screen in a new task instead of stacking it on this activity's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try
        {
            // Request code 0 is passed. Any exception from starting the activity is caught and
            // dropped, so the user simply stays on this screen.
            mainAct.startActivityForResult(intent, 0);
        }
        catch (Exception e)
        {
        }
    }
}
