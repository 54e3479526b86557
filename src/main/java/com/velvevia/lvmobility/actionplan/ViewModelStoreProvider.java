/*
 * Supplies the ViewModelStore for createViewModelLazy. Built with a Fragment, it returns the store
 * of that fragment's activity. Built with a producer, it invokes the producer and returns the
 * store of the owner it yields.
 */
package com.velvevia.lvmobility.actionplan;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Function0 ownerProducer;
    final Fragment fragment;

    @Override
    public Object invoke() {
        if (fragment != null) {
            return fragment.requireActivity().getViewModelStore();
        }
        // The producer's result must implement ViewModelStoreOwner, or this cast throws
        // ClassCastException.
        final ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = null;
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
        this.ownerProducer = null;
    }
}
