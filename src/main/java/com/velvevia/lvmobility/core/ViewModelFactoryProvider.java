/*
 * A no-argument function that returns the given activity's default ViewModel factory on each call,
 * serving as the factory supplier of a ViewModelLazy.
 */
package com.velvevia.lvmobility.core;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        return factory;
    }

    public ViewModelFactoryProvider(ComponentActivity activity) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.activity = activity;
    }
}
