/*
 * Binds the PIN entry screen: a RelativeLayout root holding text views, a PinView for the code, a
 * Button, a MaterialButton and an included toolbar that gets its own nested binding. bind looks up
 * the seven direct views in order. It then finds the toolbar's root view and hands it to
 * CommonBasicToolbarBinding.bind, keeping that binding object rather than the raw view. Any absent
 * ID stops the walk with a NullPointerException that names it. inflate loads mfa_pin_screen and
 * goes through the same bind.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class MfaPinScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as a plain Button, while resendPintext is a MaterialButton; each field's type must
   * match the class of its view in the layout.
   */
  @NonNull
  public final Button contactSuppport;

  @NonNull
  public final TextView havingIssuesText;

  @NonNull
  public final TextView needNewCodeText;

  @NonNull
  public final TextView pinContact;

  /**
   * Typed as PinView from the com.chaos.view package, so the view under pinViewEditext must be
   * that class for bind to succeed.
   */
  @NonNull
  public final PinView pinViewEditext;

  @NonNull
  public final TextView pinViewSubHeader;

  @NonNull
  public final MaterialButton resendPintext;

  /**
   * A binding object, not a View; its root is the view found under R.id.toolbar, and its inner
   * views are reached through its own fields.
   */
  @NonNull
  public final CommonBasicToolbarBinding toolbar;

  public MfaPinScreenBinding(@NonNull RelativeLayout rootView, @NonNull Button contactSuppport,
      @NonNull TextView havingIssuesText, @NonNull TextView needNewCodeText,
      @NonNull TextView pinContact, @NonNull PinView pinViewEditext,
      @NonNull TextView pinViewSubHeader, @NonNull MaterialButton resendPintext,
      @NonNull CommonBasicToolbarBinding toolbar) {
    this.rootView = rootView;
    this.contactSuppport = contactSuppport;
    this.havingIssuesText = havingIssuesText;
    this.needNewCodeText = needNewCodeText;
    this.pinContact = pinContact;
    this.pinViewEditext = pinViewEditext;
    this.pinViewSubHeader = pinViewSubHeader;
    this.resendPintext = resendPintext;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfaPinScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfaPinScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives layout params here; addView attaches the screen when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.mfa_pin_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfaPinScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for errors: with both contactSuppport and toolbar absent, only
      // contactSuppport is named, because the first break ends the walk.
      id = R.id.contactSuppport;
      Button contactSuppport = ViewBindings.findChildViewById(rootView, id);
      if (contactSuppport == null) {
        break missingId;
      }

      id = R.id.havingIssuesText;
      TextView havingIssuesText = ViewBindings.findChildViewById(rootView, id);
      if (havingIssuesText == null) {
        break missingId;
      }

      id = R.id.needNewCodeText;
      TextView needNewCodeText = ViewBindings.findChildViewById(rootView, id);
      if (needNewCodeText == null) {
        break missingId;
      }

      id = R.id.pinContact;
      TextView pinContact = ViewBindings.findChildViewById(rootView, id);
      if (pinContact == null) {
        break missingId;
      }

      id = R.id.pinViewEditext;
      PinView pinViewEditext = ViewBindings.findChildViewById(rootView, id);
      if (pinViewEditext == null) {
        break missingId;
      }

      id = R.id.pinViewSubHeader;
      TextView pinViewSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (pinViewSubHeader == null) {
        break missingId;
      }

      id = R.id.resendPintext;
      MaterialButton resendPintext = ViewBindings.findChildViewById(rootView, id);
      if (resendPintext == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by the nested bind below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the included root is known to exist, so an absent include is reported by
      // this method under the toolbar ID before any nested lookup happens.
      CommonBasicToolbarBinding binding_toolbar = CommonBasicToolbarBinding.bind(toolbar);

      return new MfaPinScreenBinding((RelativeLayout) rootView, contactSuppport, havingIssuesText,
          needNewCodeText, pinContact, pinViewEditext, pinViewSubHeader, resendPintext,
          binding_toolbar);
    }
    // Covers every break above, including the toolbar one, with id holding whichever lookup came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
