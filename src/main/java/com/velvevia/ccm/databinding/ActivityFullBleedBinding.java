/*
 * Gives typed access to the views of activity_full_bleed. bind looks up the container, the
 * included toolbar and the next text by id, in that order, and wraps the toolbar include in its
 * own CommonBasicToolbarBinding. The first id it cannot find stops the lookups and is reported by
 * resource name in a NullPointerException. inflate always inflates without attaching, so bind
 * receives the layout's own root, and only then adds that root to the parent on request.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvevia.ccm.R;

/**
 * View binding of R.layout.activity_full_bleed: the toolbar include, the fragment container and the
 * next action.
 */
public final class ActivityFullBleedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CommonBasicToolbarBinding toolbarLayout;

  @NonNull
  public final TextView txtNext;

  private ActivityFullBleedBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull CommonBasicToolbarBinding toolbarLayout, @NonNull TextView txtNext) {
    this.rootView = rootView;
    this.container = container;
    this.toolbarLayout = toolbarLayout;
    this.txtNext = txtNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullBleedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullBleedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent; when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_full_bleed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullBleedBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this labelled block with id still holding the id that
    // failed, and the code after the block turns it into the exception message.
    missingId: {
      id = R.id.container;
      // Plain findViewById searches the whole subtree, the root included.
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      CommonBasicToolbarBinding binding_toolbarLayout = CommonBasicToolbarBinding.bind(toolbarLayout);

      id = R.id.txt_next;
      TextView txtNext = rootView.findViewById(id);
      if (txtNext == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityFullBleedBinding((LinearLayout) rootView, container, binding_toolbarLayout,
          txtNext);
    }
    // getResourceName gives the full resource name, which ends in "id/txt_next" when only the next
    // action is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
