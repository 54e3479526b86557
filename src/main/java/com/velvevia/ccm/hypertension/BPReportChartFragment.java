/*
 * Chart screen for the blood pressure report. It reuses BPChartBaseFragment with its own scatter
 * chart layout, a month-and-day label for the time span, and baseline readings as its data.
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

public class BPReportChartFragment extends BPChartBaseFragment {

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.bp_report_scatterchart, container, false);
    }

    @Override
    public String getTimeSpanString(DateTime start, DateTime end) {
        return JodaDateTimeConverterKt.monthDayRange(start, end, true);
    }

    @Override
    public void subscribeUi(BPReadingViewModel viewModel) {
        // Observes with the fragment itself as lifecycle owner and passes each update to the
        // inherited updateUi.
        viewModel.getBaselineReadings().observe(this, this::updateUi);
    }
}
