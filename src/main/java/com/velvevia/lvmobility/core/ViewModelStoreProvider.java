/*
 * A no-argument function that returns the given activity's ViewModelStore on each call, serving as
 * the store supplier of a ViewModelLazy.
 */
package com.velvevia.lvmobility.core;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.activity = activity;
    }
}
