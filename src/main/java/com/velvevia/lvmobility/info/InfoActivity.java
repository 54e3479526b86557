/*
 * Hosts InfoFragment in the activity_container layout under a white toolbar with a back button,
 * and passes on the info type id from the starting intent.
 */
package com.velvevia.lvmobility.info;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.BaseActivity2;

public class InfoActivity extends BaseActivity2 {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_container);
    super.setupToolbar();
    resetToolbarBackground();
    setStatusBarColor(R.color.white);
    showBackButton();
    setBackButtonText(getString(R.string.text_metric_overall_back_button));
    applyToolbarSettings();

    // Falls back to -1 when the intent has no info_type_id extra. The value goes to the fragment
    // unchanged, under the same key that LipidsMetricActivity.openInfo writes.
    int infoTypeId = getIntent().getIntExtra("info_type_id", -1);

    // Only add the fragment on first creation; it is restored otherwise
    if (null == savedInstanceState) {
      // Create new fragment
      FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

      Fragment fragment = new InfoFragment();

      // Add info type id argument
      Bundle bundle = new Bundle();
      bundle.putInt("info_type_id", infoTypeId);
      fragment.setArguments(bundle);

      ft.b(R.id.container, fragment);
      ft.i();
    }

  }
}
