/*
 * Supplies the host activity's default ViewModelProvider.Factory on demand. This is used as the
 * factory source for the filter dialog's lazy view model.
 */
package com.velvevia.lvmobility.food;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;

    @Override
    public ViewModelProvider.Factory invoke() {
        // Throws IllegalStateException through requireActivity when the fragment is not attached.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public FragmentViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
