/*
 * Hosts the lipids metric flow in one container and switches the toolbar among three looks driven
 * by LipidRecordViewModel. The view model comes from a ViewModelLazy built on this activity with
 * StoreProvider and FactoryProvider. Its state LiveData picks the toolbar look, and a null lipid
 * record closes the activity. The first LipidsMetricFragment is added only on first creation;
 * later screens are swapped in through showFragment.
 */
package com.velvevia.lvmobility.lipids;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.BaseActivity2;
import com.velvevia.lvmobility.db.entity.LipidRecord;
import com.velvevia.lvmobility.info.InfoActivity;
import com.velvevia.lvmobility.info.InfoType;
import com.velvevia.lvmobility.viewmodel.LipidRecordViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Activity for collecting and viewing lipids metric entries.
 */
public final class LipidsMetricActivity extends BaseActivity2 {

  /**
   * Stays unresolved until the first getValue in onCreate. The activity's view model store cannot
   * be read from the constructor, because the activity is not yet attached to its application.
   */
  private final Lazy viewModelDelegate;

  static final KProperty[] $$delegatedProperties = {
          Reflection.property1(
                  new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LipidsMetricActivity.class), "viewModel",
                          "getViewModel()Lcom/velvevia/lvmobility/viewmodel/LipidRecordViewModel;"))
  };

  public LipidsMetricActivity() {
    // The providers hold this activity, and ViewModelLazy calls them only when the view model is
    // first read.
    FactoryProvider factoryProvider = new FactoryProvider(this);
    viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LipidRecordViewModel.class),
            new StoreProvider(this), factoryProvider);
  }

  @Override
  protected void openInfo() {
    Intent intent = new Intent(LipidsMetricActivity.this, InfoActivity.class);
    // InfoActivity reads this extra under the same key to choose its content.
    intent.putExtra("info_type_id", InfoType.INFO_LIPIDS_METRIC.id);
    startActivity(intent);
  }

  public void showFragment(Fragment fragment, String tag) {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

    // Sets the animations for entering, exiting and the two back-stack pop transitions, in that
    // order.
    fragmentTransaction.setCustomAnimations(R.anim.enter,
                          R.anim.exit,
                          R.anim.pop_enter,
                          R.anim.pop_exit);
    fragmentTransaction.r(R.id.container, fragment, null);
    fragmentTransaction.g(tag);
    fragmentTransaction.i();
  }

  /**
   * Green success look with a check icon and a done button. onCreate also applies this look before
   * any state value arrives.
   */
  public final void showMetricState() {
    super.setToolbarIcon(R.drawable.vector_check);

    super.showDoneButton();
    setDoneButtonText(getString(R.string.text_metric_done_button));
    super.setToolbarBackground(R.color.success_green);
    setStatusBarColor(R.color.success_green);
  }

  /**
   * White toolbar with a back arrow and the data view back label.
   */
  public final void showHistoryState() {
    super.setToolbarIcon(R.drawable.vector_back_arrow);
    super.showBackButton();
    setBackButtonText(getString(R.string.data_view_screen_back_button));
    super.resetToolbarBackground();
    setStatusBarColor(R.color.white);
  }

  public final void showPermissionState() {
    // Hides the checkmark only if the current layout contains it; a missing view is skipped.
    ImageView checkmark = (ImageView) findViewById(R.id.navigation_toolbar_checkmark);
    if (checkmark != null) {
      checkmark.setVisibility(View.GONE);
    }
    super.showBackButton();
    setBackButtonText(getString(R.string.lipids_exit_confirmation_exit_button));
    super.resetToolbarBackground();
    setStatusBarColor(R.color.white);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_container);

    ((LipidRecordViewModel) viewModelDelegate.getValue()).getState().observe(this, new Observer() {
      @Override
      public final void onChanged(Object o) {
        String newState = (String) o;
        if (newState != null) {
          // Dispatches on the string's hash, then checks with equals, so any other string with a
          // matching hash returns without change. Null and unrecognised states leave the toolbar
          // as it is.
          switch (newState.hashCode()) {
            case -32525873:
              if (!newState.equals("PERMISSION")) {
                return;
              }
              LipidsMetricActivity.this.showPermissionState();
              break;
            case 1644916852:
              if (!newState.equals("HISTORY")) {
                return;
              }
              LipidsMetricActivity.this.showHistoryState();
              break;
            case -2024216144:
              if (!newState.equals("METRIC")) {
                return;
              }
              LipidsMetricActivity.this.showMetricState();
              break;
          }
        }
      }
    });

    ((LipidRecordViewModel) viewModelDelegate.getValue()).getLipidRecord().observe(this, new Observer() {
      @Override
      public final void onChanged(Object o) {
        // A null lipid record ends the activity. A non-null record changes nothing here.
        if ((LipidRecord) o == null) {
          LipidsMetricActivity.this.finish();
        }

      }
    });

    super.setupToolbar();
    applyToolbarSettings();

    // Sets the starting look until the state observer delivers a value.
    showMetricState();

    // Only add the fragment on first creation; it is restored otherwise.
    if (null == savedInstanceState) {
      // Create new fragment
      FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

      Fragment fragment = new LipidsMetricFragment();

      ft.b(R.id.container, fragment);
      ft.i();
    }
  }

}
