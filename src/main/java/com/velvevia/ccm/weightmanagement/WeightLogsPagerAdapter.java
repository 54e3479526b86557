/*
 * Supplies the two tabs of the weight log pager: regular readings at index 0 and irregular
 * readings at index 1, each titled from a string resource. Both fragments are created once in the
 * constructor, and every getItem call returns those same instances.
 */
package com.velvevia.ccm.weightmanagement;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velvevia.ccm.R;

public class WeightLogsPagerAdapter extends FragmentPagerAdapter {

    private final int regularPageIndex = 0;
    private final int irregularPageIndex = 1;

    private Context context;
    private WeightLogsRegularFragment regularFragment;
    private WeightLogsIrregularFragment irregularFragment;

    public WeightLogsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;

        regularFragment = WeightLogsRegularFragment.newInstance();
        irregularFragment = WeightLogsIrregularFragment.newInstance();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 give null; getCount keeps the pager within those two.
        if (position == regularPageIndex) {
            return regularFragment;
        } else if (position == irregularPageIndex) {
            return irregularFragment;
        }

        return null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == regularPageIndex) {
            return context.getString(R.string.weight_logs_regular_logs_tab_text);
        } else if (position == irregularPageIndex) {
            return context.getString(R.string.weight_logs_irregular_logs_tab_text);
        }

        // An unknown position gets an empty title rather than null.
        return "";
    }

    @Override
    public int getCount() {
        // Must match the number of page indices declared above.
        return 2;
    }
}
