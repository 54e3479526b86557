/*
 * Holds direct references to the root and four child views of weight_goal_reached_dialog: an image
 * and three texts. inflate builds the view tree and hands it to bind. bind looks each child up by
 * id and either returns a complete holder or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class WeightGoalReachedDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgCongrats;

  @NonNull
  public final TextView txtCongratsAction;

  @NonNull
  public final TextView txtCongratsBody;

  @NonNull
  public final TextView txtCongratsTitle;

  public WeightGoalReachedDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCongrats, @NonNull TextView txtCongratsAction,
      @NonNull TextView txtCongratsBody, @NonNull TextView txtCongratsTitle) {
    this.rootView = rootView;
    this.imgCongrats = imgCongrats;
    this.txtCongratsAction = txtCongratsAction;
    this.txtCongratsBody = txtCongratsBody;
    this.txtCongratsTitle = txtCongratsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightGoalReachedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightGoalReachedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so layout params still come from parent while the
    // attaching is done here; attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.weight_goal_reached_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightGoalReachedDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first miss; if both the image and the body are
    // absent, the message names img_congrats.
    missingId: {
      id = R.id.img_congrats;
      ImageView imgCongrats = ViewBindings.findChildViewById(rootView, id);
      if (imgCongrats == null) {
        break missingId;
      }

      id = R.id.txt_congrats_action;
      TextView txtCongratsAction = ViewBindings.findChildViewById(rootView, id);
      if (txtCongratsAction == null) {
        break missingId;
      }

      id = R.id.txt_congrats_body;
      TextView txtCongratsBody = ViewBindings.findChildViewById(rootView, id);
      if (txtCongratsBody == null) {
        break missingId;
      }

      id = R.id.txt_congrats_title;
      TextView txtCongratsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCongratsTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new WeightGoalReachedDialogBinding((LinearLayout) rootView, imgCongrats,
          txtCongratsAction, txtCongratsBody, txtCongratsTitle);
    }
    // id still holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
