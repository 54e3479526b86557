/*
 * Binds the BP basics list layout. inflate creates the tree and passes it to bind, which finds the
 * RecyclerView and the title text by id and builds the binding only if both are present; otherwise
 * it throws with the missing view's resource name.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentBpBasicsListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtBasicsTitle;

  public FragmentBpBasicsListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView txtBasicsTitle) {
    this.root = rootView;
    this.list = list;
    this.txtBasicsTitle = txtBasicsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBpBasicsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches to parent only when attachToParent is true, which then requires a non-null parent.
   * Otherwise the parent just supplies layout parameters.
   */
  @NonNull
  public static FragmentBpBasicsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bp_basics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBpBasicsListBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_basics_title;
      TextView txtBasicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBasicsTitle == null) {
        break missingId;
      }

      return new FragmentBpBasicsListBinding((LinearLayout) rootView, list, txtBasicsTitle);
    }
    // Reached only by a break. If list is missing, id is still R.id.list and txt_basics_title is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
