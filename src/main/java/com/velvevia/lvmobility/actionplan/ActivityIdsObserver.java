/*
 * Observes a pair of numbers from the view model and stores their sum as the fragment's attempt
 * count, which AddActivityClickHandler compares against a limit of three before adding an
 * activity; of its constructor arguments it keeps only the fragment.
 */
package com.velvevia.lvmobility.actionplan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.Pair;

final class ActivityIdsObserver implements Observer {
    final ActivityPreviewFragment fragment;

    @Override
    public void onChanged(Object value) {
        Pair it = (Pair) value;
        ActivityPreviewFragment fragment = this.fragment;
        int first = ((Number) it.getFirst()).intValue();
        // The two numbers are summed, so a pair of 2 and 1 gives an attempt count of 3, which is
        // enough to block a further add.
        ActivityPreviewFragment.setAttemptCount(fragment, ((Number) it.getSecond()).intValue() + first);
    }

    ActivityIdsObserver(ActivityPreviewFragment fragment, Button button, boolean fromRecommendation,
            boolean createImmediately, View closeBtn, ImageView imageView, TextView titleView,
            TextView durationView, TextView descView, View taskHeaderView, TextView goalHeaderView) {
        this.fragment = fragment;
    }
}
