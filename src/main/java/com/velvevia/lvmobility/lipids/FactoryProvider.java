/*
 * A zero-argument function object that returns the held activity's default view model factory each
 * time it is invoked. LipidsMetricActivity hands it to ViewModelLazy, which calls it only when the
 * view model is first needed.
 */
package com.velvevia.lvmobility.lipids;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default view model factory.
 */
public final class FactoryProvider extends Lambda implements Function0 {
  final ComponentActivity activity;

  @Override
  public Object invoke() {
    ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
    return defaultViewModelProviderFactory;
  }

  public FactoryProvider(ComponentActivity componentActivity) {
    // Arity 0 matches Function0.
    super(0);
    this.activity = componentActivity;
  }
}
