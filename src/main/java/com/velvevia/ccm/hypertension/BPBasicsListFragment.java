/*
 * Shows the basics lesson titles in a divided vertical list and reports taps to its host. The host
 * must implement the nested listener interface; onAttach stores it and onDetach clears it. When
 * the view is created, the toolbar is set, an adapter is built with the stored listener, and the
 * titles from a string array resource are handed to it. A row's position therefore doubles as the
 * lesson id.
 */
package com.velvevia.ccm.hypertension;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.coreui.BaseFragment;

import java.util.Arrays;
import java.util.List;

public class BPBasicsListFragment extends BaseFragment {

    public OnListFragmentInteractionListener listener;

    public BPBasicsListFragment() {
    }

    public static BPBasicsListFragment newInstance() {
        return new BPBasicsListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to any other host throws, so a listener is always stored before the view
        // exists.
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
        // Cleared so the fragment holds no reference to a detached host; the adapter keeps its own
        // final copy of the earlier value.
        listener = null;
    }

    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(int lessonId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bp_basics_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolBar(R.string.blood_pressure_title, true, true);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // The adapter captures the listener now, and it is non-null here because onAttach runs
        // before view creation.
        BPBasicsRecyclerViewAdapter adapter = new BPBasicsRecyclerViewAdapter(listener);
        recyclerView.setAdapter(adapter);
        List<String> lessonsName =  Arrays.asList(getResources().getStringArray(R.array.bp_basics_title_array));
        adapter.setData(lessonsName);
    }
}
