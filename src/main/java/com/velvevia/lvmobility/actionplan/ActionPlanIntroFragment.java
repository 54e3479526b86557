/*
 * Intro screen of the action plan. It logs a screen-viewed analytics event once the view is
 * created. Tapping the base class's button logs a second event tagged with the onboarding screen,
 * then navigates to the start of the flow.
 */
package com.velvevia.lvmobility.actionplan;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.navigation.NavController;

import com.velvevia.lvmobility.utils.ViewExtensionsKt;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.model.AnalyticsEvent;
import app.analytics.model.AnalyticsKey;
import app.analytics.model.AnalyticsScreen;
import app.common.util.outline.Outlines;
import ext.common.Extensions;
import kotlin.Unit;

public final class ActionPlanIntroFragment extends ActionPlanBaseFragment {
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Extensions.sendEventWithDefaults(AnalyticsEvent.apIntroScreenViewed, null, 1);
        Button buttonView = this.buttonView;
        ViewExtensionsKt.handleOnClickListener(buttonView, it -> {
            try {
                JSONObject properties = new JSONObject();
                properties.put(AnalyticsKey.screen.getValue(), AnalyticsScreen.apOnboardingScreen.getValue());
                Outlines.sendEvent(AnalyticsEvent.apIntroStartButtonTapped, "$this$sendEvent", properties, true);
                NavController i = getNavController();
                // If the base class returns no controller, the tap is still logged but no
                // navigation happens.
                if (i != null) {
                    i.navigate(new IntroStartDirections(true, null));
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            } catch (JSONException e) {
                // JSONObject.put declares JSONException, which the lambda cannot throw, so it is
                // rethrown unchecked rather than wrapped.
                throw rethrow(e);
            }
        });
    }

    @Override
    public void clearFindViewByIdCache() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // Rethrows a checked exception unchanged from a context that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable escapes as is. The
        // RuntimeException return type only lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
