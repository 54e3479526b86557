/*
 * Screen that asks the user to turn on fingerprint login or skip it. onCreateView copies the
 * biometric status from the activity-scoped LoginViewModel into a field. onViewCreated,
 * onSetupClick and onSkipClick then all branch on that field's ordinal, so the button label, the
 * click action and the logged analytics event agree. Setup either shows a non-cancellable
 * instructions dialog or navigates to the fingerprint dialog, and skip finishes the activity.
 */
package com.velvevia.lvmobility.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.LoginScreenHelper;
import com.velvevia.lvmobility.databinding.FragmentConfirmEnableBiometricsBinding;
import com.velvevia.lvmobility.viewmodel.LoginViewModel;

import common.util.DateFormatter;

import analytics.events.model.AnalyticsEvent2;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class FingerprintConfirmFragment extends Fragment {
  static final KProperty[] $$delegatedProperties = {
          Reflection.property1(
                  new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FingerprintConfirmFragment.class),
                          "viewModel", "getViewModel()Lcom/velvevia/lvmobility/viewmodel/LoginViewModel;"))
  };

  /**
   * A default that onCreateView replaces with the view model's value. onViewCreated runs after
   * onCreateView, so it always sees the loaded status.
   */
  private BiometricAuthenticator.BiometricStatus biometricStatus =
          BiometricAuthenticator.BiometricStatus.FINGERPRINT_AVAILABLE;
  /**
   * The providers resolve the hosting activity's store and factory, as FingerprintDialogFragment's
   * do, so both fragments get the same LoginViewModel instance.
   */
  private final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
          Reflection.getOrCreateKotlinClass(LoginViewModel.class), new StoreProvider(this), new FactoryProvider(this));
  /**
   * Views found by id and keyed by that id. The map is created on first lookup and cleared when
   * the view is destroyed.
   */
  private HashMap viewCache;

  public final void onSetupClick() {
    // Any status whose ordinal is not 2 takes the not-set-up path. It shows a dialog that back and
    // outside touches cannot close; only its positive button can.
    if (biometricStatus.ordinal() != 2) {
      DateFormatter.logEvent(AnalyticsEvent2.bioNotSetupHowToEnableClick);
      (new AlertDialog.Builder(getActivity()))
              .setCancelable(false).setTitle(R.string.authentication_biometric_dialog_title)
              .setMessage(R.string.authentication_biometric_instructions)
              .setPositiveButton(R.string.common_got_it_button,
                                 new InstructionsDialogListener(this)).create().show();
      return;
    }

    DateFormatter.logEvent(AnalyticsEvent2.bioEnableTurnOnClick);
    // Only the ordinal-2 case moves on, through the navigation action, to the fingerprint dialog.
    NavController controller = NavHostFragment.findNavController(this);
    controller.navigate(R.id.action_confirmEnableBiometricsFragment_to_fingerprintDialog,
                        null, null);
  }

  public final void onSkipClick() {
    AnalyticsEvent2 analyticsEvent;
    // Uses the same ordinal split as onSetupClick to pick the not-set-up or enable-later event.
    if (biometricStatus.ordinal() != 2) {
      analyticsEvent = AnalyticsEvent2.bioNotSetupLaterClick;
    } else {
      analyticsEvent = AnalyticsEvent2.bioEnableLaterClick;
    }

    DateFormatter.logEvent(analyticsEvent);
    // getActivity is null once the fragment is detached; in that case only the event is logged.
    Activity activity = getActivity();
    if (activity != null) {
      activity.finish();
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    FragmentActivity activity = getActivity();
    if (activity != null) {
      LifecycleOwner owner = getViewLifecycleOwner();
      // Attaches only while an activity is present, using the view lifecycle as owner.
      LoginScreenHelper.attach(activity, owner);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    FragmentConfirmEnableBiometricsBinding binding = (FragmentConfirmEnableBiometricsBinding) DataBindingUtil.inflate(inflater,
                                                  R.layout.fragment_confirm_enable_biometrics, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    biometricStatus = ((LoginViewModel) viewModelDelegate.getValue()).getBiometricStatus();
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the cached views so that a recreated view is searched afresh and no view from the old
    // hierarchy is returned.
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The label uses the same ordinal check as onSetupClick, so the button's text matches what a
    // click will do.
    if (biometricStatus.ordinal() != 2) {
      ((Button) findCachedView(R.id.turn_on_fingerprint)).setText(R.string.authentication_biometric_dialog_title);
    } else {
      ((Button) findCachedView(R.id.turn_on_fingerprint)).setText(R.string.authentication_biometric_option_setup);
    }
  }

  /**
   * Returns null without caching when there is no view yet. On a miss it searches the root and
   * caches the result. A cached null reads as a miss, so that id is searched again on the next
   * call.
   */
  public View findCachedView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }

    View view = (View) viewCache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      viewCache.put(id, view);
    }

    return view;
  }
}
