/*
 * Binds the views of the fragment_full_bleed_instruction layout: an image, a progress bar and
 * three text views inside a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind, which first takes the root as frameLayout and then looks up the five children by id in a
 * fixed order. The constructor only stores the results, and getRoot returns the root.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentFullBleedInstructionBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  /**
   * Not a separate child: bind assigns the root view to it, so it and root are one object.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtSupport;

  @NonNull
  public final TextView txtTitle;

  /**
   * A plain field store; the null and type checks happen in bind before this runs.
   */
  public FragmentFullBleedInstructionBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout frameLayout, @NonNull ImageView image,
      @NonNull ProgressBar progressbar, @NonNull TextView txtContent, @NonNull TextView txtSupport,
      @NonNull TextView txtTitle) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.image = image;
    this.progressbar = progressbar;
    this.txtContent = txtContent;
    this.txtSupport = txtSupport;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFullBleedInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullBleedInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; passing attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_full_bleed_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullBleedInstructionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException even when
      // every child exists.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_support;
      TextView txtSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtSupport == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Passes the root twice, once as root and once as frameLayout, matching the cast above.
      return new FragmentFullBleedInstructionBinding((ConstraintLayout) rootView, frameLayout,
          image, progressbar, txtContent, txtSupport, txtTitle);
    }
    // id still holds the lookup that returned null. If txt_support is absent, for example, the
    // message names txt_support and txt_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
