/*
 * Shows the list of reports. The nav arguments supply the report type and the truncated flag.
 * Unless the type is NO_REPORT, the list starts with only the health summary row; for the
 * personalized type, challenge step progress later inserts or removes a personalized row at the
 * top. Row taps go to the attached context, which must implement OnListInteractionListener.
 * Truncated mode adds a header, and the options menu appears only when displayTopMenu allows it.
 */
package com.velvevia.ccm.report;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.coreui.BaseFragment;
import com.velvevia.ccm.extensions.FragmentExtensionKt;
import com.velvevia.ccm.model.CCMMenuItemCTA;
import com.velvevia.ccm.model.ReportItem;
import com.velvevia.ccm.model.ReportType;
import com.velvevia.ccm.repository.ChallengeStepsPair;
import com.velvevia.ccm.viewmodel.ChallengeViewModel;

import java.util.ArrayList;
import java.util.List;

public class SummaryReportFragment extends BaseFragment {

    /**
     * The adapter holds this same list instance, so every change here must be followed by an
     * adapter notify.
     */
    public final List<ReportItem> reportItems = new ArrayList<>();
    public SummaryReportAdapter adapter;
    public OnListInteractionListener listener;
    public ReportType reportType;
    public boolean truncated;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener throws at once, rather than
        // failing later on a tap.
        if (context instanceof OnListInteractionListener) {
            listener = (OnListInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement onListInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // With no such argument reportType stays null. Null is not NO_REPORT, so the health
            // summary row is still shown.
            reportType = (ReportType) getArguments().getSerializable(SummaryReportActivity.ARG_REPORT_TYPE);
            truncated = getArguments().getBoolean(SummaryReportActivity.ARG_TRUNCATED, false);
        }

        if (FragmentExtensionKt.displayTopMenu(this)) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (FragmentExtensionKt.displayTopMenu(this)) {
            inflater.inflate(R.menu.sub_menu, menu);
        }
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int menuItemId = item.getItemId();
        if (menuItemId == R.id.sub_menu_item) {
            Bundle params = new Bundle();
            // Tells the menu destination that it was opened from this summary report's menu.
            params.putParcelable("origin", CCMMenuItemCTA.SummeryReportMenu.INSTANCE);
            FragmentExtensionKt.safeNavigation(this, R.id.summary_report_fragment, R.id.ccm_menu_action, params);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_summary_report, container, false);
        RecyclerView adapterView = view.findViewById(R.id.summary_report_list);
        // For NO_REPORT no adapter is set, and the list stays empty.
        if (adapterView != null && reportType != ReportType.NO_REPORT) {
            // The list is cleared first because the fragment instance, and its list, survive view
            // recreation, and onCreateView would otherwise add the row twice.
            reportItems.clear();
            reportItems.add(new ReportItem(ReportType.HEALTH_SUMMARY_REPORT));
            adapterView.setAdapter(adapter = new SummaryReportAdapter(listener, reportItems, truncated));
            adapterView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    ((RecyclerView.LayoutParams) view.getLayoutParams()).topMargin = 0;
                }
            });
        }
        TextView headerView = view.findViewById(R.id.summary_report_header);
        if (truncated) {
            headerView.setVisibility(View.VISIBLE);
            headerView.setText(getHeaderText());
        } else headerView.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the view lifecycle owner that subscribeUi observes with
        // already exists.
        if (reportType == ReportType.PERSONALIZED_REPORT)
            subscribeUi();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar's back option is shown only when the top menu is hidden.
        setToolBar(R.string.all_report_toolbar, !FragmentExtensionKt.displayTopMenu(this), true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the detached context, so the adapter built in onCreateView still
        // holds the old listener until the view is rebuilt.
        listener = null;
    }

    /**
     * Acts only when all steps are done. For example, max 5 with 5 completed and no personalized
     * row inserts one at the top; max 0 with 0 completed removes an existing personalized row; 3
     * of 5 changes nothing. Reading index 0 relies on the health summary row added in
     * onCreateView.
     */
    private void onStepsUpdated(ChallengeStepsPair pair) {
        int maxSteps = pair.getMaxSteps();
        boolean personalized = reportItems.get(0).getReportType() == ReportType.PERSONALIZED_REPORT;

        if (maxSteps == pair.getCompletedSteps()) {
            if (maxSteps == 0) {
                if (!personalized) return;
                reportItems.remove(0);
            } else {
                if (personalized) return;
                reportItems.add(0, new ReportItem(ReportType.PERSONALIZED_REPORT));
            }

            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    public final void subscribeUi() {
        // Scoped to this fragment, unlike the activity-scoped view models elsewhere.
        ChallengeViewModel viewModel = new ViewModelProvider(this).get(ChallengeViewModel.class);
        // Starts the combined step request before observing getChallengeSteps, whose updates drive
        // onStepsUpdated.
        viewModel.getCombinedChallengeSteps(9);
        viewModel.getChallengeSteps().observe(getViewLifecycleOwner(), this::onStepsUpdated);
    }

    public final String getHeaderText() {
        return getString(R.string.multicondition_summary_report_title);
    }

    /**
     * Implemented by the hosting activity. The row holders call it with the tapped row's report
     * type.
     */
    public interface OnListInteractionListener {
        void onListInteraction(ReportType reportType);
    }
}
