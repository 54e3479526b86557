/*
 * Binds the base_top_bar_activity layout, a ConstraintLayout root holding back and close
 * ImageButtons and a title TextView. bind checks back_btn, close_btn and title_txt in that order
 * and throws on the first one that is missing. The baseTopBarParentView field is not looked up; it
 * is the root itself, so it and rootView refer to the same object.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class BaseTopBarActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ConstraintLayout baseTopBarParentView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView titleTxt;

  public BaseTopBarActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull ConstraintLayout baseTopBarParentView,
      @NonNull ImageButton closeBtn, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.baseTopBarParentView = baseTopBarParentView;
    this.closeBtn = closeBtn;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTopBarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTopBarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root; inflate with attach
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.base_top_bar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTopBarActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // No lookup and no id change here, because the root is reused; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast, after back_btn was already found.
      ConstraintLayout baseTopBarParentView = (ConstraintLayout) rootView;

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new BaseTopBarActivityBinding((ConstraintLayout) rootView, backBtn,
          baseTopBarParentView, closeBtn, titleTxt);
    }
    // At the break, id holds the last assigned id, which is the id of the view that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
