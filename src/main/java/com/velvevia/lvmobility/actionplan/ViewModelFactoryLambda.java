/*
 * Returns the host activity's default ViewModel factory for the fragment's lazy view model.
 * requireActivity throws when the fragment is not attached, so invoke only works while it is
 * attached.
 */
package com.velvevia.lvmobility.actionplan;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    final Fragment fragment;

    public ViewModelFactoryLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
