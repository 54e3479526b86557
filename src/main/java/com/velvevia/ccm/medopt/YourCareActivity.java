/*
 * Inflates this screen's view binding, sets its root as the content view, and sets up the toolbar
 * with a localized title.
 */
package com.velvevia.ccm.medopt;

import android.os.Bundle;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BaseActivity;
import com.velvevia.ccm.databinding.YourCareActivityBinding;

import org.jetbrains.annotations.Nullable;

public final class YourCareActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YourCareActivityBinding binding = YourCareActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The toolbar from the included layout goes to the base activity first; the title and two
        // boolean flags are then applied to it on the next line.
        initToolBar(binding.toolbar.toolbar);
        setToolBar(getString(R.string.your_care_toolbar_title), true, true);
    }
}
