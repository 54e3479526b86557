/*
 * Intro screen of the food log. onCreateView binds four views, wires the action button and then
 * calls populateViews. onActivityCreated sets an untitled toolbar. Tapping the button records an
 * analytics event and asks the host FoodLoggingActivity to navigate to the food-log creation
 * destination.
 */
package com.velvevia.lvmobility.food;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.BaseFragment2;

import common.analytics.Analytics;
import common.analytics.AnalyticsEvent2;

public final class FoodIntroFragment extends BaseFragment2 {

    /**
     * Tracks the click even when navigation is skipped because the activity is gone or finishing.
     * Navigation passes the destination, the action id and no arguments.
     */
    public static final void openFoodLogCreate(FoodIntroFragment fragment) {
        Analytics.trackEvent(AnalyticsEvent2.foodOnBoardingClicked.getEventName(), null, true);
        FoodLoggingActivity activity = (FoodLoggingActivity) fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.navigateTo(FoodViewModel.FoodLogDestination.FOODLOG_CREATE, R.id.action_foodLogbookFragment_to_foodLogCreateFragment, (Bundle) null);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assumes a FoodLoggingActivity host; any other activity type makes the cast throw.
        FoodLoggingActivity activity = (FoodLoggingActivity) this.getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.setToolbar("", 2131100066, 0, 2131231033, 0, false);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493075, container, false);
        this.titleView = (TextView) view.findViewById(R.id.txt_title);
        this.contentView = (TextView) view.findViewById(R.id.txt_content);
        this.welcomeImage = (ImageView) view.findViewById(R.id.img_welcome);
        this.actionButton = (Button) view.findViewById(R.id.btn_action);
        this.actionButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FoodIntroFragment.openFoodLogCreate(FoodIntroFragment.this);
            }
        }));
        // Runs only after all four view fields and the click listener are assigned.
        this.populateViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
