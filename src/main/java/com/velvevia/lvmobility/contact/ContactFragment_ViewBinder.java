/*
 * Binds a ContactFragment for ButterKnife by casting the target and returning a
 * ContactFragmentUnbinder built from it, the finder and the source.
 */
package com.velvevia.lvmobility.contact;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    ContactFragment fragment = (ContactFragment) target;
    return new ContactFragmentUnbinder<>(fragment, finder, source);
  }
}
