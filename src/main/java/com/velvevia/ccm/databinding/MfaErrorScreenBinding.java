/*
 * Binds an error screen of four text views in a ConstraintLayout root: a header and subheader for
 * the error, and a header and body for contacting member support. bind walks contactMemberSupport,
 * contactMemberSupportHeader, mfaErrorHeader and mfaErrorSubHeader in that order. The first absent
 * ID stops the walk with a NullPointerException that carries its resource name. Unlike the metric
 * section bindings, no field repeats the root under another name, and the holder sets no text or
 * listeners.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class MfaErrorScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.contactMemberSupport, which bind checks first, so it is the one named when
   * several views are absent.
   */
  @NonNull
  public final TextView contactMemberSupport;

  @NonNull
  public final TextView contactMemberSupportHeader;

  @NonNull
  public final TextView mfaErrorHeader;

  @NonNull
  public final TextView mfaErrorSubHeader;

  public MfaErrorScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactMemberSupport, @NonNull TextView contactMemberSupportHeader,
      @NonNull TextView mfaErrorHeader, @NonNull TextView mfaErrorSubHeader) {
    this.rootView = rootView;
    this.contactMemberSupport = contactMemberSupport;
    this.contactMemberSupportHeader = contactMemberSupportHeader;
    this.mfaErrorHeader = mfaErrorHeader;
    this.mfaErrorSubHeader = mfaErrorSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfaErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfaErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but attached only by addView, which runs just when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.mfa_error_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfaErrorScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns the view typed as the variable, so a view of an unrelated class
      // under this ID fails with a ClassCastException here instead of the missing-ID path.
      id = R.id.contactMemberSupport;
      TextView contactMemberSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactMemberSupport == null) {
        break missingId;
      }

      id = R.id.contactMemberSupportHeader;
      TextView contactMemberSupportHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactMemberSupportHeader == null) {
        break missingId;
      }

      id = R.id.mfaErrorHeader;
      TextView mfaErrorHeader = ViewBindings.findChildViewById(rootView, id);
      if (mfaErrorHeader == null) {
        break missingId;
      }

      id = R.id.mfaErrorSubHeader;
      TextView mfaErrorSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (mfaErrorSubHeader == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // ConstraintLayout fails with a ClassCastException at this point.
      return new MfaErrorScreenBinding((ConstraintLayout) rootView, contactMemberSupport,
          contactMemberSupportHeader, mfaErrorHeader, mfaErrorSubHeader);
    }
    // id holds the failing ID: with mfaErrorHeader missing, the first two lookups pass and the
    // message ends in :id/mfaErrorHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
