/*
 * A zero-argument function object that returns the default view model factory of the activity
 * hosting the held fragment. requireActivity throws when the fragment is not attached, so the lazy
 * view model must first be read while it is attached.
 */
package com.velvevia.lvmobility.login;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the hosting activity's default view model factory for {@link FingerprintDialogFragment}.
 */
public final class DialogFactoryProvider extends Lambda implements Function0 {
  final Fragment fragment;

  @Override
  public Object invoke() {
    FragmentActivity requireActivity = fragment.requireActivity();
    ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
    return defaultViewModelProviderFactory;
  }

  public DialogFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
