package com.velvevia.lvmobility.actionplan;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The producer must return a ViewModelStoreOwner, or invoke throws ClassCastException. The store
 * is fetched again on every invoke.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Function0 ownerProducer;

    @Override
    public Object invoke() {
        final ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
