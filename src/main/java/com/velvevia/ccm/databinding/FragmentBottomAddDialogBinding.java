/*
 * Binds the bottom add-dialog layout. inflate creates the tree and hands it to bind, which finds
 * the container, the close button and the title by id and builds the binding only when all three
 * exist. A missing view ends the lookup and throws with its resource name.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentBottomAddDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The dialog's item container, typed as a LinearLayout. bind assigns the found view to that
   * type, so the layout must use a LinearLayout under this id.
   */
  @NonNull
  public final LinearLayout bottomDialogContainer;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView textTitle;

  public FragmentBottomAddDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomDialogContainer, @NonNull ImageView closeBtn,
      @NonNull TextView textTitle) {
    this.root = rootView;
    this.bottomDialogContainer = bottomDialogContainer;
    this.closeBtn = closeBtn;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBottomAddDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static FragmentBottomAddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_add_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomAddDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.bottom_dialog_container;
      LinearLayout bottomDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogContainer == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentBottomAddDialogBinding((ConstraintLayout) rootView, bottomDialogContainer,
          closeBtn, textTitle);
    }
    // id still holds the failed lookup. If close_btn is absent, bottom_dialog_container has
    // already been found and the message names close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
