/*
 * Inflates the weight log layout and links its view pager to a tab layout, so that the pages and
 * their tabs both come from WeightLogsPagerAdapter.
 */
package com.velvevia.ccm.weightmanagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velvevia.ccm.databinding.FragmentWeightLogsBinding;

/**
 * The weight log: regular and irregular readings in two tabs (WeightLogsPagerAdapter).
 */
public class WeightLogsFragment extends Fragment {

    public static WeightLogsFragment newInstance() {
        return new WeightLogsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager adds the returned root
        // view itself.
        FragmentWeightLogsBinding binding = FragmentWeightLogsBinding.inflate(inflater, container, false);
        // The adapter gets the child fragment manager, so any fragments it adds are owned by this
        // fragment and not by the activity.
        binding.weightLogsViewPager.setAdapter(new WeightLogsPagerAdapter(requireContext(), getChildFragmentManager()));
        // The tab layout builds its tabs from the pager's adapter and keeps the selected tab and
        // the selected page in step.
        binding.weightLogsTabLayout.setupWithViewPager(binding.weightLogsViewPager);
        return binding.getRoot();
    }
}
