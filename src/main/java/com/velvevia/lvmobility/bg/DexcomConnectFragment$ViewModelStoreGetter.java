/*
 * Returns the host activity's ViewModelStore when invoked, so a view model requested through it is
 * kept in the activity's store, shared there and outlives this fragment's views.
 */
package com.velvevia.lvmobility.bg;

import androidx.fragment.app.Fragment;

import common.util.fragment.owner.FragmentOwnerHelpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DexcomConnectFragment$ViewModelStoreGetter extends Lambda implements Function0 {
    final Fragment fragment;

    public DexcomConnectFragment$ViewModelStoreGetter(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return FragmentOwnerHelpers.requireActivityViewModelStore(fragment, "requireActivity()", "requireActivity().viewModelStore");
    }
}
