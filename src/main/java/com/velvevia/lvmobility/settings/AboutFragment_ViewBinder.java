/*
 * Lets ButterKnife bind AboutFragment by returning an AboutFragmentUnbinder built from the target,
 * finder and source.
 */
package com.velvevia.lvmobility.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutFragment_ViewBinder implements ViewBinder<AboutFragment> {
    @Override
    public Unbinder bind(Finder finder, final AboutFragment target, Object source) {
        return new AboutFragmentUnbinder<>(target, finder, source);
    }
}
