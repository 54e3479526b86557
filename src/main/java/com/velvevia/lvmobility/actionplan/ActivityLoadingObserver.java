/*
 * Reacts to each status of the view model's add-activity request. A status of IN_PROGRESS shows
 * the loading overlay, and any other status hides it. Ordinal 1 publishes an ActivitySummary as a
 * navigation result and may finish the host activity. Ordinal 2 sends an analytics event and shows
 * an error dialog, picked by whether the network is available. Both of those branches end by
 * resetting the status and calling toggleActivity, in that order. The observer reads and writes
 * fragment state only through ActivityPreviewFragment's static accessors.
 */
package com.velvevia.lvmobility.actionplan;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.velvevia.lvmobility.DialogScreens;
import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.App;
import com.velvevia.lvmobility.core.SessionManager;
import com.velvevia.lvmobility.db.entity.actionplan.ActionPlanActivityWithTasks;
import com.velvevia.lvmobility.db.entity.actionplan.ActivityContent;
import com.velvevia.lvmobility.extensions.FragmentExtensionKt;
import com.velvevia.lvmobility.model.ButtonAction;
import com.velvevia.lvmobility.model.ButtonContent;
import com.velvevia.lvmobility.model.DialogScreenContent;
import com.velvevia.lvmobility.network.state.FetchStatus;

import common.analytics.events.AnalyticsEvent2;
import tracking.events.EventTracker;

/**
 * Registered by ActivityPreviewFragment on the view model's add-activity status, tied to the
 * fragment's view lifecycle.
 */
final class ActivityLoadingObserver implements Observer {
    final String activityId;
    final ActivityPreviewFragment fragment;
    final boolean fromRecommendation;

    @Override
    public void onChanged(Object value) {
        FetchStatus progress = (FetchStatus) value;
        // findCachedViewById returns null when the fragment has no view, so this observer must
        // only run while the view exists, which the view-lifecycle registration provides.
        View loading = this.fragment.findCachedViewById(R.id.loading_view);
        // A null status also hides the overlay, because only IN_PROGRESS makes it visible.
        loading.setVisibility(progress == FetchStatus.IN_PROGRESS ? View.VISIBLE : View.GONE);
        if (progress != null) {
            NavController navController;
            // The switch is on the enum's ordinal, so reordering the FetchStatus constants changes
            // which branch runs. Ordinals other than 1 and 2 do nothing beyond the visibility
            // change above.
            switch (progress.ordinal()) {
                case 1: {
                    // A summary is built only when the loaded activity, its content and its title
                    // are all non-null. Otherwise no navigation result is set.
                    ActivitySummary summary = null;
                    ActionPlanActivityWithTasks activityWithTasks = ActivityPreviewFragment.getActivityWithTasks(this.fragment);
                    if (activityWithTasks != null) {
                        ActivityContent activityContent = activityWithTasks.getActivityContent();
                        if (activityContent != null) {
                            String title = activityContent.getTitle();
                            if (title != null) {
                                int durationInDays = activityWithTasks.getActivityMetadata().getDurationInDays();
                                summary = new ActivitySummary(title, durationInDays);
                            }
                        }
                    }

                    if (summary != null) {
                        // Publishes the title and duration under the "summaryCallback" key, where
                        // the destination that opened this preview can read it.
                        FragmentExtensionKt.setNavigationResult(this.fragment, "summaryCallback", summary);
                    }

                    // When p() returns false, the host activity is finished with result -1, which
                    // is Activity.RESULT_OK.
                    if ((navController = ActivityPreviewFragment.getNavController(this.fragment)) != null && !navController.p()) {
                        Activity activity = this.fragment.getActivity();
                        if (activity != null) {
                            activity.setResult(-1);
                            activity.finish();
                        }
                    }

                    // Resetting the status before toggling means this observer does not receive
                    // the same outcome again. The toggle call uses the same id and flag that the
                    // click handler passed.
                    ActivityPreviewFragment.getViewModelOf(this.fragment).resetAddActivityStatus();
                    ActivityPreviewFragment.getViewModelOf(this.fragment).toggleActivity(this.activityId, this.fromRecommendation);
                    break;
                }
                case 2: {
                    // The network check only selects which analytics event and dialog are shown.
                    // Both paths end in the same reset and toggle below.
                    if (SessionManager.INSTANCE.isNetworkAvailable()) {
                        EventTracker.sendEventWithDefaults(AnalyticsEvent2.apError, null, 1);
                        if ((navController = ActivityPreviewFragment.getNavController(this.fragment)) != null) {
                            String message = App.context.getString(R.string.server_error_add_activity);
                            ButtonAction buttonAction = ButtonAction.ACTION_DISMISS;
                            Context context = App.context;
                            Integer icon = R.drawable.ic_info_outline;
                            String title = context.getString(R.string.error);
                            String okText = context.getString(R.string.ok);
                            ButtonContent buttonContent = new ButtonContent(okText, buttonAction, null, null, 12, null);
                            // The dialog has a single dismiss button labelled with the OK string,
                            // and it is shown only when a NavController has been found.
                            navController.n(DialogScreens.actionDialogScreen(new DialogScreenContent(icon, title,
                                    message, null, null, buttonContent, Boolean.FALSE)));
                        }
                    } else {
                        // When offline, the dialog uses the no-connection icon and the "got it"
                        // label instead of the server-error text.
                        EventTracker.sendEventWithDefaults(AnalyticsEvent2.apOffline, null, 1);
                        if ((navController = ActivityPreviewFragment.getNavController(this.fragment)) != null) {
                            ButtonAction buttonAction = ButtonAction.ACTION_DISMISS;
                            Context context = App.context;
                            Integer icon = R.drawable.ic_wifi_not_connected_24dp;
                            String title = context.getString(R.string.no_connection);
                            String message = context.getString(R.string.nopsa_check_wifi_connection);
                            String gotItText = context.getString(R.string.txt_got_it_not_caps);
                            ButtonContent buttonContent = new ButtonContent(gotItText, buttonAction, null, null, 12, null);
                            navController.n(DialogScreens.actionDialogScreen(new DialogScreenContent(icon, title,
                                    message, null, null, buttonContent, Boolean.FALSE)));
                        }
                    }

                    ActivityPreviewFragment.getViewModelOf(this.fragment).resetAddActivityStatus();
                    ActivityPreviewFragment.getViewModelOf(this.fragment).toggleActivity(this.activityId, this.fromRecommendation);
                    break;
                }
            }
        }

    }

    /**
     * Keeps only the id, the fragment and the recommendation flag. The view arguments are not
     * stored.
     */
    ActivityLoadingObserver(String activityId, ActivityPreviewFragment fragment, Button button,
            boolean fromRecommendation, boolean createImmediately, View closeBtn, ImageView imageView,
            TextView titleView, TextView durationView, TextView descView, View taskHeaderView,
            TextView goalHeaderView) {
        this.activityId = activityId;
        this.fragment = fragment;
        this.fromRecommendation = fromRecommendation;
    }
}
