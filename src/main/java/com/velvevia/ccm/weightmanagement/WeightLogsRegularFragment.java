/*
 * Lists the regular weight readings in a month-sectioned list, or an empty-state layout when there
 * are none, and lets the user mark a reading irregular. Readings come from a fragment-scoped
 * WeightReadingViewModel. Device bundle and update results come from a WeightViewModel scoped to
 * the activity. A mark starts with the adapter's confirm callback, which stores the reading in the
 * reading view model and opens a dialog. The dialog's fragment result then flags the reading and
 * hands it to the weight view model to save and send. A successful send triggers fresh stats and
 * target downloads.
 */
package com.velvevia.ccm.weightmanagement;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.StickyHeaderDecoration;
import com.velvevia.ccm.db.entity.DeviceBundle;
import com.velvevia.ccm.db.entity.WeightReading;
import com.velvevia.ccm.dialog.BaseAlertDialogFragment;
import com.velvevia.ccm.utils.DateUtils;
import com.velvevia.ccm.viewmodel.WeightReadingViewModel;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class WeightLogsRegularFragment extends Fragment {

    /**
     * Tag of the mark-irregular dialog in the child fragment manager.
     */
    public static final String MARK_IRREGULAR_DIALOG_TAG = "Mark Reading Irregular";

    private WeightReadingViewModel readingViewModel;
    private WeightViewModel weightViewModel;

    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;

    public static WeightLogsRegularFragment newInstance() {
        return new WeightLogsRegularFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weight_list, container, false);
        recyclerView = view.findViewById(R.id.weight_list);
        emptyLayout = view.findViewById(R.id.weight_list_empty_layout);

        // Runs after the views are looked up because the observers write to recyclerView and
        // emptyLayout.
        subscribeUi();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Tied to the view lifecycle owner, so the result listener lives only as long as the view.
        registerDialogResultListener();

    }

    public final void subscribeUi() {
        readingViewModel = new ViewModelProvider(this).get(WeightReadingViewModel.class);
        readingViewModel.getAllRegularReadings().observe(getViewLifecycleOwner(), (readings) -> showReadings(readings));

        if(getActivity() != null){
            // Obtained from the activity's provider, so this instance is shared with anything else
            // that asks the activity for it.
            weightViewModel = new ViewModelProvider(getActivity()).get(WeightViewModel.class);
            weightViewModel.getDeviceBundle().observe(getViewLifecycleOwner(), (bundle) -> updateEmptyText(bundle));
            weightViewModel.getUpdateWeightResult().observe(getViewLifecycleOwner(), (result) -> onUpdateWeightResult(result));

        }

    }

    /**
     * Visibility is switched only when it differs. The first non-empty list creates the adapter
     * and its sticky header decoration once; later lists reuse that adapter. An empty list only
     * hides the list and keeps any existing adapter.
     */
    private void showReadings(List<WeightReading> readings) {
        if (readings == null || readings.isEmpty()) {
            if (recyclerView != null && recyclerView.getVisibility() != View.GONE) {
                recyclerView.setVisibility(View.GONE);
            }
            if (emptyLayout != null && emptyLayout.getVisibility() != View.VISIBLE) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (recyclerView != null && recyclerView.getVisibility() != View.VISIBLE) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            if (emptyLayout != null && emptyLayout.getVisibility() != View.GONE) {
                emptyLayout.setVisibility(View.GONE);
            }
            if (recyclerView.getAdapter() == null) {
                WeightLogsRecyclerAdapter adapter = new WeightLogsRecyclerAdapter(getContext(), readings,
                        new WeightLogsRecyclerAdapter.WeightLogsRecyclerAdapterListener() {
                            @Override
                            public void markIrregular(WeightReading reading) {
                                // The reading is stored first because openRemoveDialog and
                                // onRemoveDialogResult both read it back from the view model.
                                readingViewModel.setWeightReading(reading);
                                openRemoveDialog();
                            }

                            @Override
                            public void cellOpened(int position) {
                                // The scroll is deferred. Posting runs the check after the current
                                // tap handling, by which point the adapter has already requested
                                // the row changes. If item animations are running, the animator's
                                // finished callback posts the check again, so
                                // smoothScrollToPosition runs once the list is idle. Clearing
                                // pendingScrollPosition after scrolling limits each opening to one
                                // scroll.
                                pendingScrollPosition = position;
                                new Handler().post(scrollRunnable);
                            }

                            private void scrollToPendingPosition() {
                                if (pendingScrollPosition != null) {
                                    recyclerView.smoothScrollToPosition(pendingScrollPosition);
                                    pendingScrollPosition = null;
                                }
                            }

                            private void scrollWhenIdle() {
                                if (recyclerView.isAnimating()) {
                                    // The animator calls the listener when its animations finish,
                                    // or at once if none are running.
                                    recyclerView.getItemAnimator().isRunning(animationFinishedListener);
                                } else {
                                    scrollToPendingPosition();
                                }

                            }

                            private Runnable scrollRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    scrollWhenIdle();
                                }
                            };

                            private RecyclerView.ItemAnimator.ItemAnimatorFinishedListener animationFinishedListener = new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
                                @Override
                                public void onAnimationsFinished() {
                                    new Handler().post(scrollRunnable);
                                }
                            };
                        });
                recyclerView.setAdapter(adapter);

                StickyHeaderDecoration decoration = new StickyHeaderDecoration(recyclerView, adapter);
                recyclerView.addItemDecoration(decoration);
            } else {
                WeightLogsRecyclerAdapter adapter = (WeightLogsRecyclerAdapter)recyclerView.getAdapter();
                adapter.setReadings(readings);
                // setReadings rebuilds the sections without notifying, so this full refresh is
                // what redraws the list.
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    private void updateEmptyText(DeviceBundle deviceBundle) {
        TextView emptyTextView = emptyLayout.findViewById(R.id.txt_empty_subtitle);
        if (emptyTextView != null) {
            // The WM1000 bundle gets one body text; any other value, including null, gets the
            // other.
            emptyTextView.setText(deviceBundle == DeviceBundle.WM1000 ? R.string.weight_logs_no_readings_body : R.string.weight_logs_no_readings_wm1500_body);
        }

    }

    // This is scroll position after animations are done
    private Integer pendingScrollPosition = null;

    private void openRemoveDialog() {
        Bundle dialogBundle = new Bundle();

        WeightReading reading = readingViewModel.getWeightReading();
        DateTime timeStamp = null;
        if (reading != null) {
            timeStamp = reading.getTimestamp();
        }

        // The cutoff is the start of the day 60 days before today: end of today minus 60 days,
        // moved to that day's start. A reading stamped before it counts as older than two months,
        // and the view model picks the dialog content by that flag.
        final DateTime twoMonthsAgo = DateUtils.getEndOfDayFromDate(LocalDate.now()).minusDays(60).withTimeAtStartOfDay();
        boolean isOlderThanTwoMonths = twoMonthsAgo.isAfter(timeStamp);
        // Bundle the dialog attributes
        dialogBundle.putParcelable("dialog_content", readingViewModel.getRemoveLogContent(isOlderThanTwoMonths));

        // Show dialog
        BaseAlertDialogFragment dialog = new BaseAlertDialogFragment();
        dialog.setArguments(dialogBundle);
        dialog.show(this.getChildFragmentManager(), MARK_IRREGULAR_DIALOG_TAG);
    }

    private void registerDialogResultListener() {
        // Results posted to the child fragment manager under this key reach onRemoveDialogResult
        // while the view exists.
        getChildFragmentManager().setFragmentResultListener("dialog_request_key",
                getViewLifecycleOwner(),
                (requestKey, result) -> onRemoveDialogResult(requestKey, result));
    }

    private void onRemoveDialogResult(String key, Bundle result){
        // A missing button key defaults to an empty string, so the comparison below never sees
        // null.
        String buttonKey = result.getString("selected_button_keyword", "");

        if(buttonKey.equals("remove_weight")){
            WeightReading reading = readingViewModel.getWeightReading();

            // The reading was stored by the adapter's markIrregular callback; if it is gone, the
            // result is ignored.
            if (reading == null) {
                return;
            }

            // Set the weight as irregular
            reading.setIrregular(true);
            reading.setDirty(true);

            // Save the weight to the db
            weightViewModel.updateWeightInDB(reading);
            // Send the updated weight
            weightViewModel.updateWeight(reading);

        }

    }

    private void onUpdateWeightResult(Boolean result) {

        // Only a true result from the observed update triggers the downloads.
        if (result) {
            // Refresh the stats and target after a successful update
            weightViewModel.downloadWeightStats();
            weightViewModel.downloadWeightTarget();
        }
    }
}
