/*
 * Supplies the view-model factory when the lazy value is first needed. invoke asks the fragment's
 * host activity for its default factory, and requireActivity throws IllegalStateException if the
 * fragment is not attached.
 */
package com.velvevia.lvmobility.actionplan;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
