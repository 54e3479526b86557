/*
 * One Function1 class serves all four click listeners that GoalSelectionFragment installs, and
 * index picks the branch: 0 is the "not now" text, 1 the retry text, 2 the support text and 3 the
 * next button. Each branch reaches the fragment's fields through its static access methods.
 * Analytics branches build a JSONObject with the screen key, and any Throwable, including the
 * checked exception JSONObject.put can throw, is rethrown unchanged.
 */
package com.velvevia.lvmobility.actionplan;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import analytics.core.events.Analytics;
import analytics.core.events.AnalyticsEvent;
import analytics.core.events.AnalyticsKey;
import analytics.core.events.AnalyticsScreen;
import com.velvevia.lvmobility.dialog.ContactSupportDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class ClickHandler extends Lambda implements Function1 {
    /**
     * Only values 0 to 3 are handled; any other value reaches throw null, which raises a
     * NullPointerException on every click.
     */
    public final int index;
    /**
     * Every branch casts this to GoalSelectionFragment, so passing anything else fails with a
     * ClassCastException on the first click.
     */
    public final Object target;

    public ClickHandler(int i, Object obj) {
        super(1);
        this.index = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            int i = this.index;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            throw null;
                        }
                        View view = (View) obj;
                        Intrinsics.c(view, "view");
                        // Disabling the tapped button first means later taps on it do nothing
                        // until something re-enables it, for example setNextEnabled.
                        view.setEnabled(false);
                        Snackbar snackbar = GoalSelectionFragment.access$getSnackbar$p((GoalSelectionFragment) this.target);
                        if (snackbar != null) {
                            snackbar.z();
                        }
                        JSONObject params = new JSONObject();
                        params.put(AnalyticsKey.screen.getValue(), AnalyticsScreen.apEditGoalScreen.getValue());
                        // The count goes in as a string, so three selected goals are sent as "3".
                        params.put(AnalyticsKey.count.getValue(), String.valueOf(GoalSelectionFragment.access$getViewModelFor((GoalSelectionFragment) this.target).getSelectedGoalCount()));
                        if (GoalSelectionFragment.access$getFromOnboarding$p((GoalSelectionFragment) this.target)) {
                            AnalyticsEvent event = AnalyticsEvent.apGoalsNextButtonTapped;
                            Intrinsics.c(event, "$this$sendEvent");
                            Analytics.trackEvent(event.getValue(), params, true);
                        } else {
                            AnalyticsEvent event2 = AnalyticsEvent.apSaveGoalsTapped;
                            Intrinsics.c(event2, "$this$sendEvent");
                            Analytics.trackEvent(event2.getValue(), params, true);
                        }
                        // From onboarding the selection is not saved here and the flow moves
                        // straight to the interstitial. Otherwise saveGoals runs, and its outcome
                        // reaches the fragment through the saveState observer, which is registered
                        // only outside onboarding.
                        if (GoalSelectionFragment.access$getFromOnboarding$p((GoalSelectionFragment) this.target)) {
                            GoalSelectionFragment.access$navigateToInterstitial((GoalSelectionFragment) this.target);
                        } else {
                            GoalSelectionFragment.access$getViewModelFor((GoalSelectionFragment) this.target).saveGoals();
                        }
                        return Unit.INSTANCE;
                    }
                    // The support dialog opens only while the fragment is attached; if getActivity
                    // returns null the click does nothing.
                    Intrinsics.c((View) obj, "it");
                    FragmentActivity activity = ((GoalSelectionFragment) this.target).getActivity();
                    if (activity != null) {
                        ContactSupportDialog contactSupportDialog = ContactSupportDialog.INSTANCE;
                        Intrinsics.b(activity, "it");
                        contactSupportDialog.show(activity);
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.c((View) obj, "it");
                // Hiding the error view (8 is View.GONE) before refetching clears the old failure,
                // and the new fetch then reports back through the fragment's observers.
                GoalSelectionFragment.access$getErrorView$p((GoalSelectionFragment) this.target).setVisibility(8);
                GoalSelectionFragment.access$getViewModelFor((GoalSelectionFragment) this.target).fetchGoals();
                return Unit.INSTANCE;
            }
            // "Not now" sends only the screen key, with no goal count. It skips goals and opens
            // the interstitial whether or not the screen came from onboarding.
            Intrinsics.c((View) obj, "it");
            JSONObject params2 = new JSONObject();
            params2.put(AnalyticsKey.screen.getValue(), AnalyticsScreen.apEditGoalScreen.getValue());
            AnalyticsEvent event3 = AnalyticsEvent.apGoalsNotNowButtonTapped;
            Intrinsics.c(event3, "$this$sendEvent");
            Analytics.trackEvent(event3.getValue(), params2, true);
            GoalSelectionFragment.access$getViewModelFor((GoalSelectionFragment) this.target).skipGoals();
            GoalSelectionFragment.access$navigateToInterstitial((GoalSelectionFragment) this.target);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (from JSONObject.put) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is,
        // without being wrapped.
        throw (T) thrown;
    }
}
