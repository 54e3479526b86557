/*
 * Shows daily step records in a divided list, each marked against the step goal, or an empty text
 * when there are none. The view model comes from the activity scope, so it is shared with other
 * fragments of that activity. Two LiveData feeds drive the adapter: the goal goes to setStepGoal,
 * and the filtered records go to showStepList. The options menu adds an info item that opens the
 * step logs info screen.
 */
package com.velvevia.ccm.step;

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
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.ScreenDispatcher;
import com.velvevia.ccm.coreui.BaseFragment;
import com.velvevia.ccm.db.entity.StepRecordDay;
import com.velvevia.ccm.info.InfoType;
import com.velvevia.ccm.viewmodel.StepRecordDayViewModel;

import java.util.List;

public class StepListFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public StepItemRecyclerViewAdapter adapter;
    public TextView emptyText;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, unlike the chart fragment's own view model.
        StepRecordDayViewModel steps = ViewModelProviders.of(getActivity()).get(StepRecordDayViewModel.class);

        // Tied to the view lifecycle, so goal updates stop when the view is destroyed.
        steps.getStepGoal().observe(getViewLifecycleOwner(), this::applyStepGoal);

        observeFilteredSteps(steps);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_list, container, false);

        // Set the adapter
        recyclerView = view.findViewById(R.id.list);
        emptyText = view.findViewById(R.id.txt_empty);

            // A new adapter per view; it gets the activity as its Context for string lookups.
            adapter = new StepItemRecyclerViewAdapter(getActivity());

            recyclerView.addItemDecoration(
                new DividerItemDecoration(
                    getActivity(),
                    DividerItemDecoration.VERTICAL));

            recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        final int id = item.getItemId();
        // Only the info item is handled here; anything else goes to the default handling.
        if (id == R.id.info) {
            new ScreenDispatcher().openInfoActivity(getActivity(), InfoType.INFO_STEPS_LOGS);
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolBar(R.string.step_activity_title, true, true);
    }

    private void applyStepGoal(Integer goal) {
        // The adapter stores the goal and redraws every row against it.
        adapter.setStepGoal(goal);
    }

    private void showStepList(List<StepRecordDay> steps) {
        // A null or empty list shows the empty text; the null checks cover calls made while the
        // view fields are still unset.
        if (steps != null && !steps.isEmpty()) {
            if (emptyText != null && emptyText.getVisibility() != View.GONE)
                emptyText.setVisibility(View.GONE);
            if (recyclerView != null && recyclerView.getVisibility() != View.VISIBLE)
                recyclerView.setVisibility(View.VISIBLE);
            if (adapter != null)
                adapter.setData(steps);
        } else {
            if (recyclerView != null && recyclerView.getVisibility() != View.GONE)
                recyclerView.setVisibility(View.GONE);
            if (emptyText != null && emptyText.getVisibility() != View.VISIBLE)
                emptyText.setVisibility(View.VISIBLE);
        }
    }

    public static StepListFragment newInstance() {
        return new StepListFragment();
    }

    public final void observeFilteredSteps(StepRecordDayViewModel steps) {
        // Observed with the activity as lifecycle owner, so this feed follows the activity's
        // lifecycle rather than the view's.
        steps.getFilteredSteps().observe(getActivity(),
                this::showStepList
            );
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Adds the info item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.info_menu, menu);
    }
}
