/*
 * Shows all blood pressure readings as a paged list with dividers between rows, or an empty-state
 * text when there are none. onAttach takes the host activity as the listener, and onViewCreated
 * builds the adapter with it. onActivityCreated then subscribes to the view model, and each list
 * update goes through showList into the adapter. The options menu opens an info screen for the
 * logs. Host activities must implement OnListFragmentInteractionListener, or attaching throws.
 */
package com.velvevia.ccm.hypertension;

import android.content.Context;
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
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.ScreenDispatcher;
import com.velvevia.ccm.coreui.BaseFragment;
import com.velvevia.ccm.db.entity.custombean.BPReadingForDisplay;
import com.velvevia.ccm.info.InfoType;
import com.velvevia.ccm.viewmodel.BPReadingViewModel;

/**
 * A fragment representing a list of Items.
 * Activities containing this fragment MUST implement the {@link OnListFragmentInteractionListener}
 * interface.
 */
public class BPLogsFragment extends BaseFragment {
    /**
     * Set in onAttach and cleared in onDetach; the adapter takes its own reference when the view
     * is created.
     */
    public OnListFragmentInteractionListener listener;
    public RecyclerView recyclerView;
    public TextView emptyText;
    /**
     * Created in onViewCreated, before the view model subscription starts.
     */
    public BPItemRecyclerViewAdapter adapter;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public BPLogsFragment() {
    }

    public static BPLogsFragment newInstance() {
        return new BPLogsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes together with the fragment.
        BPReadingViewModel viewModel = new ViewModelProvider(this).get(BPReadingViewModel.class);
        subscribeUi(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bp_list, container, false);
        return view;
    }

    public final void subscribeUi(BPReadingViewModel viewModel) {
        // Bound to the view lifecycle owner, so updates stop when the view is destroyed and resume
        // for a new view. This needs the view to exist, which is why the call comes from
        // onActivityCreated.
        viewModel.getAllReadings().observe(getViewLifecycleOwner(), readings -> {
            showList(readings);
        });
    }

    private void showList(PagedList<BPReadingForDisplay> readings) {
        // A null or empty list only swaps visibility; the adapter is not given the empty list and
        // keeps its previous one, hidden.
        if (readings == null || readings.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Guards against an update arriving before onViewCreated has created the adapter.
            if (adapter != null) {
                adapter.submitList(readings);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.info_menu, menu);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolBar(R.string.bp_logs_toolbar, true, true);
        // Set the adapter
        recyclerView = view.findViewById(R.id.list);
        emptyText = view.findViewById(R.id.txt_empty);

        // The listener is already set at this point, since onAttach runs before the view is
        // created.
        adapter = new BPItemRecyclerViewAdapter(listener);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.info) {
            // Returning true tells the framework the info item was handled, so it is not passed
            // further.
            new ScreenDispatcher().openInfoActivity(getActivity(), InfoType.INFO_BP_LOGS);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails at attach time, so a host without the listener shows up at once rather than on the
        // first tap.
        if (context instanceof OnListFragmentInteractionListener) {
            listener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the detached activity so the fragment does not keep it alive.
        listener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnListFragmentInteractionListener {
        /**
         * Receives the id of the tapped reading.
         */
        void onListFragmentInteraction(Long bpReadingID);
    }
}
