/*
 * Binds a dialog layout with a header and a logout text inside a LinearLayout root. bind finds
 * dialogHeader and then logoutText, and casts the root only after both are found. It throws a
 * NullPointerException naming whichever ID is missing first. inflate loads mfa_token_expire_dialog
 * and returns the same holder that bind builds.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class MfaTokenExpireDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogHeader;

  @NonNull
  public final TextView logoutText;

  public MfaTokenExpireDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogHeader,
      @NonNull TextView logoutText) {
    this.rootView = rootView;
    this.dialogHeader = dialogHeader;
    this.logoutText = logoutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfaTokenExpireDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is returned detached and without layout params from a container, so
    // the caller decides where it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfaTokenExpireDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sets up params; addView runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.mfa_token_expire_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfaTokenExpireDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both texts are absent, the message names dialogHeader, because this lookup runs first
      // and breaks out immediately.
      id = R.id.dialogHeader;
      TextView dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.logoutText;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, and only once both
      // children have been found.
      return new MfaTokenExpireDialogBinding((LinearLayout) rootView, dialogHeader, logoutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
