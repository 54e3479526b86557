/*
 * A zero-argument function object that returns the view model store of the activity hosting the
 * held fragment. FingerprintConfirmFragment pairs it with FactoryProvider. Invoking it while the
 * fragment is detached makes requireActivity throw.
 */
package com.velvevia.lvmobility.login;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the hosting activity's view model store for {@link FingerprintConfirmFragment}.
 */
public final class StoreProvider extends Lambda implements Function0 {
  final Fragment fragment;

  @Override
  public Object invoke() {
    FragmentActivity requireActivity = fragment.requireActivity();
    ViewModelStore viewModelStore = requireActivity.getViewModelStore();
    return viewModelStore;
  }

  public StoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
