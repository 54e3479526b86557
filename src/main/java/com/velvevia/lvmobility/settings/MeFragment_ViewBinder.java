/*
 * Lets ButterKnife bind MeFragment by returning a MeFragmentUnbinder built from the target, finder
 * and source.
 */
package com.velvevia.lvmobility.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeFragment_ViewBinder implements ViewBinder<MeFragment> {
    @Override
    public Unbinder bind(Finder finder, final MeFragment target, Object source) {
        return new MeFragmentUnbinder<>(target, finder, source);
    }
}
