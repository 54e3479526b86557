/*
 * Binds the medical info card layout, a MaterialCardView root with two text views, through view
 * binding. inflate builds the layout and calls bind, which finds both text views by id under the
 * root and throws a NullPointerException naming the first id it cannot find.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velvevia.ccm.R;

public final class HomescreenMedicalInfoCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView txtMedicalInfo;

  @NonNull
  public final TextView txtMedicalInfoDesc;

  public HomescreenMedicalInfoCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView txtMedicalInfo, @NonNull TextView txtMedicalInfoDesc) {
    this.rootView = rootView;
    this.txtMedicalInfo = txtMedicalInfo;
    this.txtMedicalInfoDesc = txtMedicalInfoDesc;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenMedicalInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenMedicalInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the return value is the card root. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.homescreen_medical_info_card, parent, false);
    if (attachToParent) {
      // The parent must be non-null here, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenMedicalInfoCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_medical_info;
      // The lookups run in order, so if both views are missing the error names txt_medical_info.
      TextView txtMedicalInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtMedicalInfo == null) {
        break missingId;
      }

      id = R.id.txt_medical_info_desc;
      TextView txtMedicalInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtMedicalInfoDesc == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, which fails if bind is given some other view.
      return new HomescreenMedicalInfoCardBinding((MaterialCardView) rootView, txtMedicalInfo,
          txtMedicalInfoDesc);
    }
    // The name resolved from the failing id makes the exception message show which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
