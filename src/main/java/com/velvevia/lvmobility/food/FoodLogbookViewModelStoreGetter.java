/*
 * Supplies, on demand, the host activity's ViewModelStore to a fragment's lazy delegate, scoping
 * the view model to that activity; throws when detached.
 */
package com.velvevia.lvmobility.food;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FoodLogbookViewModelStoreGetter extends Lambda implements Function0 {
  final Fragment fragment;

  @Override
  public Object invoke() {
    return fragment.requireActivity().getViewModelStore();
  }

  public FoodLogbookViewModelStoreGetter(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
