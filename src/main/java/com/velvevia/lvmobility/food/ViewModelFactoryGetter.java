/*
 * Supplies, on demand, the host activity's default ViewModel factory to a fragment's lazy
 * delegate; requireActivity throws when the fragment is detached.
 */
package com.velvevia.lvmobility.food;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
  final Fragment fragment;

  @Override
  public Object invoke() {
    return fragment.requireActivity().getDefaultViewModelProviderFactory();
  }

  public ViewModelFactoryGetter(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
