/*
 * Binds the layout_medopt_non_emercency_care_banner layout, a LinearLayout root with one message
 * TextView. inflate inflates the layout and passes the root to bind. bind looks up the message
 * view and either constructs the binding or throws a NullPointerException naming that ID.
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

public final class LayoutMedoptNonEmercencyCareBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textNonEmergencyCareMessage;

  public LayoutMedoptNonEmercencyCareBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textNonEmergencyCareMessage) {
    this.rootView = rootView;
    this.textNonEmergencyCareMessage = textNonEmergencyCareMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedoptNonEmercencyCareBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedoptNonEmercencyCareBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is the LinearLayout root
    // rather than parent. Attaching is done below only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_medopt_non_emercency_care_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedoptNonEmercencyCareBannerBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the missing view for the error message.
    int id;
    missingId: {
      id = R.id.text_non_emergency_care_message;
      // This is the only lookup, so success here means the binding can be built.
      TextView textNonEmergencyCareMessage = ViewBindings.findChildViewById(rootView, id);
      if (textNonEmergencyCareMessage == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException.
      return new LayoutMedoptNonEmercencyCareBannerBinding((LinearLayout) rootView,
          textNonEmergencyCareMessage);
    }
    // Because bind has one lookup, id here is always R.id.text_non_emergency_care_message, and the
    // message carries its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
