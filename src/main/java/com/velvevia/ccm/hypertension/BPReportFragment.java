/*
 * Shows the result of the five-day blood pressure check: the average, highest and lowest readings,
 * and three text sections chosen by whether the pressure counts as controlled. onCreateView finds
 * the views, embeds the report chart and wires the share and coach buttons. onActivityCreated then
 * observes the challenge reveal, and each update goes through showReport, which fills the views
 * and logs an analytics event. Opening the report also records in BPSettings that the baseline
 * results have been seen.
 */
package com.velvevia.ccm.hypertension;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.ScreenDispatcher;
import com.velvevia.ccm.coreui.BaseFragment;
import com.velvevia.ccm.db.entity.HTNChallengeReveal;
import com.velvevia.ccm.report.ShareReportActivity;
import com.velvevia.ccm.utils.ViewExtensionsKt;
import com.velvevia.ccm.viewmodel.HTNChallengeRevealViewModel;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class BPReportFragment extends BaseFragment {
    public static final int systolicThreshold = 130;
    public static final int diastolicThreshold = 80;

    public TextView avgValueTextView;
    public TextView maxValueTextView;
    public TextView minValueTextView;
    public TextView numbersMeaningTextView;
    public TextView nextTextView;
    public TextView suggestionTextView;

    public BPReportFragment() {
    }

    public static BPReportFragment newInstance() {
        BPReportFragment fragment = new BPReportFragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        subscribeUi();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bp_report, container, false);
        // init the views
        avgValueTextView = view.findViewById(R.id.txt_avg_value);
        maxValueTextView = view.findViewById(R.id.txt_max_value);
        minValueTextView = view.findViewById(R.id.txt_min_value);
        numbersMeaningTextView = view.findViewById(R.id.txt_numbers_meaning_content);
        nextTextView = view.findViewById(R.id.txt_next_content);
        suggestionTextView = view.findViewById(R.id.txt_suggestion_content);
        View shareReportView = view.findViewById(R.id.layout_share_report);
        View contactCoachView = view.findViewById(R.id.layout_contact_coach);

        // Added only on first creation, since the child fragment manager restores the chart after
        // recreation and a second add would duplicate it.
        if (savedInstanceState == null) {
            addChartFragment();
        }
        // The flag is written only once; later openings find it already true and skip the write.
        if (!BPSettings.getInstance().getHasSeenBaselineCheckResults()) {
            BPSettings.getInstance().setHasSeenBaselineCheckResults(true);
        }

        ViewExtensionsKt.handleOnClickListener(shareReportView, this::onShareClicked);
        contactCoachView.setOnClickListener(this::onCoachClicked);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolBar(null, true, true);
    }

    public final void addChartFragment() {
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.chart_layout, new BPReportChartFragment())
                .commit();
    }

    public final void subscribeUi() {
        // Observed with the view lifecycle owner, so the view must already exist; that holds
        // because subscribeUi runs from onActivityCreated, after onCreateView.
        new ViewModelProvider(this).get(HTNChallengeRevealViewModel.class)
                .getChallengeReveal().observe(getViewLifecycleOwner(), this::onRevealChanged);
    }

    private void onRevealChanged(HTNChallengeReveal result) {
        showReport(result);
    }

    public final void showReport(HTNChallengeReveal challengeReveal) {
        JSONObject eventInfo = new JSONObject();
        try {
            // Nothing is written unless the reveal and both stat blocks exist.
            if (challengeReveal != null && challengeReveal.systolicStats != null && challengeReveal.diastolicStats != null) {
                // The pattern "#" prints no fraction digits and rounds half-even, so averages of
                // 128.5 and 81.5 show as 128/82.
                NumberFormat formatter = new DecimalFormat("#");
                String avgBpText = formatter.format(challengeReveal.systolicStats.average) + "/" + formatter.format(challengeReveal.diastolicStats.average);
                avgValueTextView.setText(avgBpText);
                // isControlled chooses the report content, which supplies the three texts set
                // below.
                BPContent.BP5DaysCheckReport bpChallengeReport = new BPContent().get5DaysCheckReportContent(challengeReveal.isControlled);

                numbersMeaningTextView.setText(bpChallengeReport.getNumbersMeaningTextId());
                nextTextView.setText(bpChallengeReport.getNextTextId());
                suggestionTextView.setText(bpChallengeReport.getSuggestionsTextId());

                // The same flag also sets the event's reportType attribute to controlled or
                // uncontrolled.
                if (challengeReveal.isControlled) {
                    eventInfo.put(EventsHelper.EventAttributesNames.reportType.getAttributeName(),
                            EventsHelper.EventAttributeValues.controlled.getAttributeName());
                } else {
                    eventInfo.put(EventsHelper.EventAttributesNames.reportType.getAttributeName(),
                            EventsHelper.EventAttributeValues.uncontrolled.getAttributeName());
                }

                // Max and min are filled separately, so either one keeps its previous text when
                // the reveal lacks it, while the average is still shown.
                if (challengeReveal.maxReading != null) {
                    maxValueTextView.setText(challengeReveal.maxReading.systolic + "/" + challengeReveal.maxReading.diastolic);
                }

                if (challengeReveal.minReding != null) {
                    minValueTextView.setText(challengeReveal.minReding.systolic + "/" + challengeReveal.minReding.diastolic);
                }
            }

            // Tracked on every update, including a null or incomplete reveal, in which case the
            // event carries no report type.
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.bp5DayCheckReportViewed.getEventName(), eventInfo);
        } catch (JSONException e) {
        }
    }

    /**
     * Returns kotlin Unit to fit the function type that handleOnClickListener takes.
     */
    private Unit onShareClicked(View view) {
        shareReport();
        return null;
    }

    public final void shareReport() {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.bp5daycheckSendtodocClicked.getEventName(), null);
        Intent intent = new Intent(getActivity(), ShareReportActivity.class);
        // Tells the share screen that it was opened from the five-day check report.
        intent.putExtra("origin", EventsHelper.EventAttributeValues.fiveDayCheckReportScreen.getAttributeName());
        startActivity(intent);
    }

    private void onCoachClicked(View view) {
        openCoachSession();
    }

    public final void openCoachSession() {
        // Logs the tap first, then passes the activity to ScreenDispatcher to start the coach
        // session.
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.bp5daycheckCoachdiscussClicked.getEventName(), null);
        new ScreenDispatcher().startCoachSession(getActivity());
    }
}
