/*
 * Shows irregular weight readings from the last sixty days and lets the user move one back into
 * the regular log. Mark-regular stores the reading in the fragment-scoped WeightReadingViewModel
 * and opens a confirmation dialog in the child fragment manager. The result returns under
 * "dialog_request_key", and a "move_weight" choice clears the irregular flag, marks the reading
 * dirty and hands it to the activity-scoped WeightViewModel. A true update result then triggers a
 * stats download.
 */
package com.velvevia.ccm.weightmanagement;

import android.os.Bundle;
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
import com.velvevia.ccm.db.entity.WeightReading;
import com.velvevia.ccm.dialog.BaseAlertDialogFragment;
import com.velvevia.ccm.viewmodel.WeightReadingViewModel;

import java.util.List;

public class WeightLogsIrregularFragment extends Fragment {

    public RecyclerView readingsList;
    public LinearLayout emptyLayout;

    /**
     * Fragment-scoped; supplies the irregular readings, keeps the reading chosen for the dialog
     * and provides the dialog content.
     */
    public WeightReadingViewModel readingViewModel;
    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance WeightLogsActivity
     * uses; it stays null if no activity is attached when subscribeUi runs.
     */
    public WeightViewModel weightViewModel;

    public static final String MARK_REGULAR_DIALOG_TAG = "Mark Reading Regular";

    public WeightLogsIrregularFragment() {
    }

    public static WeightLogsIrregularFragment newInstance() {
        WeightLogsIrregularFragment fragment = new WeightLogsIrregularFragment();
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weight_list, container, false);

        readingsList = view.findViewById(R.id.weight_list);
        emptyLayout = view.findViewById(R.id.weight_list_empty_layout);
        subscribeUi();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerResultListener();
    }

    /**
     * Subscribes to data changes.
     */
    public final void subscribeUi() {
        // Update the list when the data changes
        readingViewModel = new ViewModelProvider(this).get(WeightReadingViewModel.class);
        readingViewModel.getIrregularReadingsLastSixty().observe(
                getViewLifecycleOwner(),
                this::showReadings);

        if (getActivity() != null) {
            weightViewModel = new ViewModelProvider(getActivity()).get(WeightViewModel.class);
            weightViewModel.getUpdateWeightResult().observe(
                    getViewLifecycleOwner(),
                    this::onUpdateWeightResult);
        }
    }

    /**
     * Creates the listener and registers it with the resultKey
     */
    public final void registerResultListener() {
        // Registered on the child fragment manager, the one showMarkRegularDialog uses, and tied
        // to the view lifecycle, so results arrive only while the view is started and the listener
        // goes away with the view.
        getChildFragmentManager().setFragmentResultListener(
                "dialog_request_key",
                getViewLifecycleOwner(),
                (resultKey, bundle) -> {
                    onFragmentResult(resultKey, bundle);
                });
    }

    private void onFragmentResult(String key, Bundle bundle) {
        // A missing keyword becomes an empty string, which matches nothing, so a result without it
        // changes no data.
        String selectedButtonKeyword = bundle.getString(
                "selected_button_keyword",
                "");

        if (selectedButtonKeyword.equals("move_weight")) {
            // The reading was parked in readingViewModel when the button was pressed, which keeps
            // it across the dialog; if it is null, nothing is written.
            WeightReading reading = readingViewModel.getWeightReading();
            if (reading != null) {
                reading.setIrregular(false);
                reading.setDirty(true);
                weightViewModel.updateWeightInDB(reading);
                weightViewModel.updateWeight(reading);
            }
        }
    }

    /**
     * Observer for the weight results data.
     */
    private void showReadings(List<WeightReading> readings) {
        // A non-empty list shows the list and hides the empty layout. The adapter is created on
        // the first such list; after that it is given the new list and fully redrawn with
        // notifyDataSetChanged.
        if (readings != null && !readings.isEmpty()) {
            if (readingsList != null && readingsList.getVisibility() != View.VISIBLE) {
                readingsList.setVisibility(View.VISIBLE);
            }
            if (emptyLayout != null && emptyLayout.getVisibility() != View.GONE) {
                emptyLayout.setVisibility(View.GONE);
            }
            if (readingsList.getAdapter() == null) {
                WeightLogsIrregularRecyclerAdapter irregularRecyclerAdapter = new WeightLogsIrregularRecyclerAdapter(
                        getContext(),
                        readings,
                        new WeightLogsIrregularRecyclerAdapter.WeightLogsIrregularCellListener() {
                            @Override
                            public void markRegular(WeightReading weightReading, int position) {
                                // The reading is parked in the view model before the dialog opens,
                                // because onFragmentResult reads it back from there rather than
                                // from the adapter.
                                readingViewModel.setWeightReading(weightReading);
                                showMarkRegularDialog();
                            }
                        });
                readingsList.setAdapter(irregularRecyclerAdapter);
            } else {
                WeightLogsIrregularRecyclerAdapter irregularRecyclerAdapter = (WeightLogsIrregularRecyclerAdapter)readingsList.getAdapter();
                irregularRecyclerAdapter.setReadings(readings);
                readingsList.getAdapter().notifyDataSetChanged();
            }
        } else {
            if (readingsList != null && readingsList.getVisibility() != View.GONE) {
                readingsList.setVisibility(View.GONE);
            }
            // The image, title and subtitle are adjusted only when the empty layout is being made
            // visible, so repeated empty updates skip that work.
            if (emptyLayout != null && emptyLayout.getVisibility() != View.VISIBLE) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.findViewById(R.id.img_empty).setVisibility(View.GONE);
                emptyLayout.findViewById(R.id.txt_empty_title).setVisibility(View.GONE);
                ((TextView)emptyLayout.findViewById(R.id.txt_empty_subtitle)).setText(
                        R.string.weight_logs_irregular_no_readings_body);
            }
        }
    }

    /**
     * The dialog gets its content as a parcelable under "dialog_content" and is shown through the
     * child fragment manager, the same one registerResultListener listens on.
     */
    public final void showMarkRegularDialog() {
        Bundle args = new Bundle();
        args.putParcelable("dialog_content",
                readingViewModel.getMoveToLogContent());

        BaseAlertDialogFragment dialog = new BaseAlertDialogFragment();
        dialog.setArguments(args);
        dialog.show(getChildFragmentManager(),
                MARK_REGULAR_DIALOG_TAG);
    }

    /**
     * Only a true result starts a stats download, so refreshed stats follow a successful weight
     * update.
     */
    private void onUpdateWeightResult(Boolean result) {
        if (result) {
            weightViewModel.downloadWeightStats();
        }
    }
}
