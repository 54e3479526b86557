/*
 * Hosts the BG logs screens in a NavHostFragment. onCreate inflates the layout, runs the base
 * class's initView, then gives the host's NavController the BG logs graph. Back presses first try
 * to pop that graph and fall back to the default behaviour when nothing is left to pop.
 */
package com.velvevia.ccm.bg;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BottomBarBaseActivity;

public class BGLogsActivity extends BottomBarBaseActivity {
  public NavController navController;

  @Override
  public void onBackPressed() {
    // If no host fragment was found in onCreate, the controller stays null and back presses fall
    // through neither path.
    if(navController != null) {
      if(!navController.navigateUp()) { // Returns true if the destination was popped from the back stack and navigation was successful. False otherwise.
        super.onBackPressed();
      }
    }
  }

  @Override
  public void onCreate( Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.logs_activity_layout);
    initView();
    // The lookup has to come after setContentView, because the container fragment only exists once
    // the layout is inflated.
    final NavHostFragment navHostFragment = (NavHostFragment)getSupportFragmentManager().findFragmentById(R.id.container);
    if (navHostFragment != null) {
      navController = navHostFragment.getNavController();
      navController.setGraph(R.navigation.bg_logs_navigation);
    }
  }
}
