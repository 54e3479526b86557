/*
 * Function0 that returns the fragment it wraps, so that ViewModelStoreProvider can obtain that
 * fragment's own ViewModelStore.
 */
package com.velvevia.lvmobility.actionplan;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
