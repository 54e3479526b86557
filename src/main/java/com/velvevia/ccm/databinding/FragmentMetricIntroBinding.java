/*
 * Gives typed access to fragment_metric_intro, which shows an intro page's image, title, text and
 * action button. bind checks the four ids in the order btn_action, img_welcome, txt_content,
 * txt_title. It throws a NullPointerException naming the first one missing, and the ids after it
 * are not checked. The root is kept as a plain View, so this binding does not depend on the type
 * of layout at the root.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

/**
 * View binding of fragment_metric_intro: an image, a title, a content text and an action button.
 */
public final class FragmentMetricIntroBinding implements ViewBinding {
  /**
   * Typed as View, so neither getRoot nor bind needs a cast whatever container the layout uses.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView imgWelcome;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  private FragmentMetricIntroBinding(@NonNull View rootView, @NonNull Button btnAction,
      @NonNull ImageView imgWelcome, @NonNull TextView txtContent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.imgWelcome = imgWelcome;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMetricIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMetricIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_metric_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMetricIntroBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labelled block with id holding the id that failed.
    missingId: {
      id = R.id.btn_action;
      // findChildViewById looks only below the root, so a btn_action id placed on the root itself
      // counts as missing.
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.img_welcome;
      ImageView imgWelcome = ViewBindings.findChildViewById(rootView, id);
      if (imgWelcome == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is passed as is, unlike the bindings whose root has a fixed type and is cast.
      return new FragmentMetricIntroBinding(rootView, btnAction, imgWelcome, txtContent, txtTitle);
    }
    // For example, with only txt_title absent, three lookups succeed and id is txt_title when this
    // resolves its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
