/*
 * Handles clicks on the add/remove button of ActivityPreviewFragment. Removing an activity is
 * always allowed. Adding one is allowed while the fragment's attempt count is below 3, and
 * otherwise a limit dialog is shown instead. When allowed, the activity is toggled and then either
 * submitted at once, when the screen was opened to create immediately, or followed by a call to
 * the NavController's p().
 */
package com.velvevia.lvmobility.actionplan;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;

import com.velvevia.lvmobility.DialogScreens;
import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.App;
import com.velvevia.lvmobility.model.ButtonAction;
import com.velvevia.lvmobility.model.ButtonContent;
import com.velvevia.lvmobility.model.DialogScreenContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AddActivityClickHandler extends Lambda implements Function1 {
    final boolean alreadyAdded;
    final String activityId;
    final ActivityPreviewFragment fragment;
    final boolean fromRecommendation;
    final boolean createImmediately;

    /**
     * Function1 entry point used by the click wiring. It delegates to the typed overload and
     * always returns Unit.
     */
    @Override
    public Object invoke(Object value) {
        this.invoke((View) value);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        // Example: an activity that is not yet added, with an attempt count of 3, shows the limit
        // dialog. The same activity with a count of 2, or any activity already added, is toggled
        // instead.
        if (this.alreadyAdded || ActivityPreviewFragment.getAttemptCount(this.fragment) < 3) {
            ActivityPreviewFragment.getViewModelOf(this.fragment).toggleActivity(this.activityId, this.fromRecommendation);
            // createImmediately decides whether the change is submitted now or left to the screen
            // behind this one.
            if (this.createImmediately) {
                ActivityPreviewFragment.getViewModelOf(this.fragment).submitActivities();
            } else {
                NavController navController;
                if ((navController = ActivityPreviewFragment.getNavController(this.fragment)) != null) {
                    navController.p();
                }
            }
        } else {
            // Too many activities already: explain why this one can't be added
            NavController navController;
            if ((navController = ActivityPreviewFragment.getNavController(this.fragment)) != null) {
                Context context = App.context;
                Integer icon = R.drawable.ic_info_outline;
                String title = context.getString(R.string.add_activity_limit_title);
                String message = context.getString(R.string.add_activity_limit_message);
                String okText = context.getString(R.string.ok);
                ButtonContent buttonContent = new ButtonContent(okText, ButtonAction.ACTION_DISMISS, null, null, 12, null);
                navController.n(DialogScreens.actionDialogScreen(new DialogScreenContent(icon, title, message,
                        buttonContent, null, null, Boolean.FALSE)));
            }
        }

    }

    AddActivityClickHandler(boolean alreadyAdded, String activityId, ActivityPreviewFragment fragment, Button button,
            boolean fromRecommendation, boolean createImmediately, View closeBtn, ImageView imageView,
            TextView titleView, TextView durationView, TextView descView, View taskHeaderView,
            TextView goalHeaderView) {
        // Lambda's constructor argument is the function's arity, which is one parameter here.
        super(1);
        this.alreadyAdded = alreadyAdded;
        this.activityId = activityId;
        this.fragment = fragment;
        this.fromRecommendation = fromRecommendation;
        this.createImmediately = createImmediately;
    }
}
