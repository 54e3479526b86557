/*
 * Supplies the host activity's ViewModelStore on demand, so a fragment's lazy view model is shared
 * with its activity.
 */
package com.velvevia.lvmobility.food;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    final Fragment fragment;

    @Override
    public ViewModelStore invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return this.fragment.requireActivity().getViewModelStore();
    }

    public FragmentViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
