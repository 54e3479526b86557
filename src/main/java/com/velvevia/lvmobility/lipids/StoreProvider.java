/*
 * A zero-argument function object that returns the held activity's view model store on each
 * invoke. LipidsMetricActivity pairs it with FactoryProvider, so the view model is kept in that
 * activity's store.
 */
package com.velvevia.lvmobility.lipids;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's view model store.
 */
public final class StoreProvider extends Lambda implements Function0 {
  final ComponentActivity activity;

  @Override
  public Object invoke() {
    ViewModelStore viewModelStore = activity.getViewModelStore();
    return viewModelStore;
  }

  public StoreProvider(ComponentActivity componentActivity) {
    super(0);
    this.activity = componentActivity;
  }
}
