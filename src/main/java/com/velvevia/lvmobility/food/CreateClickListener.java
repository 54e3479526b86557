/*
 * Click handler that asks the host FoodLoggingActivity to open the create screen, but only while
 * navigation sits on the given source destination.
 */
package com.velvevia.lvmobility.food;

import android.view.View;

final class CreateClickListener implements View.OnClickListener {
  final FoodLoggingActivity activity;

  @Override
  public final void onClick(View view) {
    this.activity.navigateIfCurrent(FoodViewModel.FoodLogDestination.FOODLOG_CREATE, 2131296889, null);
  }

  CreateClickListener(FoodLoggingActivity activity) {
    this.activity = activity;
  }
}
