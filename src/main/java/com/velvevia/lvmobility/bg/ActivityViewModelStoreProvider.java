/*
 * Supplies, on each call, the ViewModelStore of the activity hosting the given fragment, so view
 * models looked up through it are shared at activity scope.
 */
package com.velvevia.lvmobility.bg;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelStoreProvider implements Function0<ViewModelStore> {
    final Fragment fragment;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // Throws when the fragment has no activity yet or any more.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        return viewModelStore;
    }
}
