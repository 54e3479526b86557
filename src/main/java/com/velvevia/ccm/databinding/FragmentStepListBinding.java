/*
 * Binds the fragment_step_list layout, a FrameLayout root holding a RecyclerView and an
 * empty-state TextView, to typed final fields. inflate creates the layout and passes its root to
 * bind, which requires both children and throws naming the first one absent.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentStepListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtEmpty;

  public FragmentStepListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.list = list;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attachment happens below and only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_step_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked first, so if both views are absent the message names list.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Both views were found; the root cast to FrameLayout fails with ClassCastException if the
      // layout's root has another type.
      return new FragmentStepListBinding((FrameLayout) rootView, list, txtEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
