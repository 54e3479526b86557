/*
 * Asks the owner producer for its owner on every call and returns that owner's ViewModelStore,
 * without caching it.
 */
package com.velvevia.lvmobility.bg;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider implements Function0<ViewModelStore> {
    final Function0<?> ownerProducer;

    public ViewModelStoreProvider(Function0<?> ownerProducer) {
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        // The producer must return a ViewModelStoreOwner; any other value makes this cast throw
        // ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
