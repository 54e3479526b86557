/*
 * Base for fragments that plot blood pressure readings on a scatter chart. Subclasses supply the
 * inflated layout, which must contain the chart, time-span text, chart container and empty-state
 * views looked up here. Once the activity is created, subclasses subscribe to a
 * BPReadingViewModel. updateUi switches between the chart and the empty state. For a non-empty
 * list it fills the chart through BPUtils and sets a time-span label from the subclass's
 * getTimeSpanString.
 */
package com.velvevia.ccm.hypertension;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.ScatterData;
import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.custombean.BPReadingForDisplay;
import com.velvevia.ccm.viewmodel.BPReadingViewModel;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public abstract class BPChartBaseFragment extends Fragment {

    public ScatterChart scatterChart;
    public TextView timeSpanText;
    public View chartLayout;
    public View emptyLayout;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders.of(this) scopes the model to this fragment, so each chart fragment
        // gets its own instance.
        BPReadingViewModel model = ViewModelProviders.of(this).get(BPReadingViewModel.class);
        subscribeUi(model);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getRootView(inflater, container);
        chartLayout = view.findViewById(R.id.chart_layout);
        timeSpanText = view.findViewById(R.id.txt_chart_time_span);
        scatterChart = view.findViewById(R.id.bp_scatter_chart);
        emptyLayout = view.findViewById(R.id.layout_empty);

        return view;
    }

    public abstract View getRootView(LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void subscribeUi(BPReadingViewModel model);

    public void updateUi(List<BPReadingForDisplay> bpReadingForDisplayList) {
        if (bpReadingForDisplayList != null && !bpReadingForDisplayList.isEmpty()) {
            emptyLayout.setVisibility(View.GONE);
            chartLayout.setVisibility(View.VISIBLE);
            // Reverses the caller's list in place, so the first and last entries read below come
            // from the reversed order. For example, [c, b, a] becomes [a, b, c], giving a as the
            // start and c as the end.
            Collections.reverse(bpReadingForDisplayList);
            DateTime startDateTime = bpReadingForDisplayList.get(0).getReadingTime();
            DateTime endDateTime = bpReadingForDisplayList.get(bpReadingForDisplayList.size() - 1).getReadingTime();
            timeSpanText.setText(getTimeSpanString(startDateTime, endDateTime));
            // Setup returns the chart that replaces the field. The data is then generated against
            // that configured chart before invalidate redraws it.
            scatterChart = BPUtils.setupScatterChartParameters(getActivity(), scatterChart, bpReadingForDisplayList);
            ScatterData chartData = BPUtils.generateScatterData(getActivity(), scatterChart, bpReadingForDisplayList);
            scatterChart.setData(chartData);
            scatterChart.invalidate();
        } else {
            chartLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public abstract String getTimeSpanString(DateTime startDateTime, DateTime endDateTime);

}
