/*
 * Builds the activity's default ViewModel factory when invoked, so the fragment's lazily created
 * view model is constructed by the host activity's factory rather than by the fragment's own.
 */
package com.velvevia.lvmobility.bg;

import androidx.fragment.app.Fragment;

import common.util.fragment.owner.FragmentOwnerHelpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DexcomConnectFragment$ViewModelFactoryGetter extends Lambda implements Function0 {
    final Fragment fragment;

    public DexcomConnectFragment$ViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return FragmentOwnerHelpers.requireActivityViewModelFactory(fragment, "requireActivity()", "requireActivity().defaultViewModelProviderFactory");
    }
}
