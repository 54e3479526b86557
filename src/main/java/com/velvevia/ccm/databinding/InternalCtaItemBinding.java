/*
 * Binds the internal_cta_item layout, exposing its ConstraintLayout root under two names together
 * with a title TextView and an arrow ImageView. inflate creates the layout and passes its root to
 * bind. bind looks up the title and then the arrow, and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class InternalCtaItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ctaRootView is the same object as rootView; bind passes the one root view for both.
   */
  @NonNull
  public final ConstraintLayout ctaRootView;

  @NonNull
  public final TextView ctaTitleView;

  @NonNull
  public final ImageView rightArrow;

  public InternalCtaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctaRootView, @NonNull TextView ctaTitleView,
      @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.ctaRootView = ctaRootView;
    this.ctaTitleView = ctaTitleView;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternalCtaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternalCtaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root instead of parent, which bind needs for
    // its casts.
    View root = inflater.inflate(R.layout.internal_cta_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternalCtaItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the first missing view for the error message.
    int id;
    missingId: {
      // This cast runs before id is set. A wrongly typed root therefore fails with
      // ClassCastException, not with the missing-ID message.
      ConstraintLayout ctaRootView = (ConstraintLayout) rootView;

      id = R.id.cta_title_view;
      TextView ctaTitleView = ViewBindings.findChildViewById(rootView, id);
      if (ctaTitleView == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      return new InternalCtaItemBinding((ConstraintLayout) rootView, ctaRootView, ctaTitleView,
          rightArrow);
    }
    // This line is reached only through a break, with id holding either cta_title_view or
    // right_arrow, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
