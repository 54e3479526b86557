/*
 * Returns the fragment it was built with on every call; ViewModelStoreProvider uses it as the
 * store owner.
 */
package com.velvevia.lvmobility.bg;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerProvider implements Function0<Fragment> {
    final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
