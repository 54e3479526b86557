/*
 * Binds the contact_frag layout, which consists of a single ListView at its root. bind performs no
 * child lookups; it casts the root and stores it twice, so rootView and contactList are always the
 * same ListView.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvevia.ccm.R;

public final class ContactFragBinding implements ViewBinding {
  @NonNull
  public final ListView rootView;

  @NonNull
  public final ListView contactList;

  public ContactFragBinding(@NonNull ListView rootView, @NonNull ListView contactList) {
    this.rootView = rootView;
    this.contactList = contactList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFragBinding bind(@NonNull View rootView) {
    // This explicit check is the only failure path here for a null root, since there are no child
    // IDs to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    ListView contactList = (ListView) rootView;

    return new ContactFragBinding((ListView) rootView, contactList);
  }
}
