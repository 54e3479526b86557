/*
 * Supplies, on demand, the host activity's ViewModelStore to a fragment's lazy delegate, so the
 * view model outlives the fragment.
 */
package com.velvevia.lvmobility.food;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
  final Fragment fragment;

  @Override
  public Object invoke() {
    return fragment.requireActivity().getViewModelStore();
  }

  public ViewModelStoreGetter(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
