/*
 * Shows the latest readings on the metrics tab as a scatter chart. It fills in the hooks of
 * BPChartBaseFragment: which data to observe, which layout to inflate and how the time span is
 * labeled.
 */
package com.velvevia.ccm.hypertension;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.velvevia.ccm.R;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;
import com.velvevia.ccm.viewmodel.BPReadingViewModel;

import org.joda.time.DateTime;

/**
 * Fragment for scatter chart of the latest systolic and diastolic values on metrics tab.
 */
public class HTNMetricChartFragment extends BPChartBaseFragment {
    public static final int readingCount = 5;

    public HTNMetricChartFragment() {
        super();
    }

    /**
     * The last readingCount readings are requested before observing. Results arrive through
     * getCountReadings, tied to this fragment's lifecycle, and each one goes to updateUi.
     */
    @Override
    public void subscribeUi(BPReadingViewModel viewModel) {
        viewModel.getReadingsByCount(readingCount);
        viewModel.getCountReadings().observe(this, this::updateUi);
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container){
        // The view is inflated without being attached to the container.
        return inflater.inflate(R.layout.htn_metric_scatterchart, container, false);
    }


    @Override
    public String getTimeSpanString(DateTime startTime, DateTime endTime) {
        // Formats the span as a month-day range through the shared Joda extension.
        return JodaDateTimeConverterKt.monthDayRange( startTime,  endTime,  true);
    }

}
