package com.velvevia.lvmobility.actionplan;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gives the host activity's ViewModelStore, which scopes the view model to the activity.
 * requireActivity throws if the fragment is detached when this is invoked.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
