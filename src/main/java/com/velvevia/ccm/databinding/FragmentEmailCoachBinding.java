/*
 * Binds the email-coach layout, whose root is itself a ScrollView holding four buttons, a message
 * field and two linear layouts. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each child by ID in declaration order, stores the root twice (as rootView
 * and emailCoachScrollView), and throws, naming the first ID that has no view.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class FragmentEmailCoachBinding implements ViewBinding {
  /**
   * The same object as emailCoachScrollView, since bind passes the root for both.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final MaterialButton btnChooseTopics;

  @NonNull
  public final Button btnEditTopics;

  @NonNull
  public final Button btnSend;

  /**
   * Never looked up by ID; bind casts the root into this field.
   */
  @NonNull
  public final ScrollView emailCoachScrollView;

  @NonNull
  public final LinearLayout emailCoachViewContainer;

  @NonNull
  public final EditText memberMessage;

  @NonNull
  public final LinearLayout topicsContainer;

  /**
   * Stores the views as given; bind only calls it after every lookup has succeeded, so no null
   * checks are made here.
   */
  public FragmentEmailCoachBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull MaterialButton btnChooseTopics, @NonNull Button btnEditTopics,
      @NonNull Button btnSend, @NonNull ScrollView emailCoachScrollView,
      @NonNull LinearLayout emailCoachViewContainer, @NonNull EditText memberMessage,
      @NonNull LinearLayout topicsContainer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChooseTopics = btnChooseTopics;
    this.btnEditTopics = btnEditTopics;
    this.btnSend = btnSend;
    this.emailCoachScrollView = emailCoachScrollView;
    this.emailCoachViewContainer = emailCoachViewContainer;
    this.memberMessage = memberMessage;
    this.topicsContainer = topicsContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent true with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.fragment_email_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailCoachBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID goes into the error message.
    int id;
    // Each failed lookup breaks past the return, leaving id at the ID that was not found.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_choose_topics;
      // Unlike the other buttons this is typed MaterialButton; the result of the generic lookup is
      // cast on assignment, so a plain Button with this ID would throw ClassCastException.
      MaterialButton btnChooseTopics = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseTopics == null) {
        break missingId;
      }

      id = R.id.btn_edit_topics;
      Button btnEditTopics = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTopics == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // The root is cast because findChildViewById skips it; since this comes after the button
      // lookups, a missing button is reported before the root's type is checked.
      ScrollView emailCoachScrollView = (ScrollView) rootView;

      id = R.id.email_coach_view_container;
      LinearLayout emailCoachViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailCoachViewContainer == null) {
        break missingId;
      }

      id = R.id.member_message;
      EditText memberMessage = ViewBindings.findChildViewById(rootView, id);
      if (memberMessage == null) {
        break missingId;
      }

      id = R.id.topics_container;
      LinearLayout topicsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicsContainer == null) {
        break missingId;
      }

      // emailCoachScrollView fills both the rootView and emailCoachScrollView slots.
      return new FragmentEmailCoachBinding(emailCoachScrollView, btnCancel, btnChooseTopics,
          btnEditTopics, btnSend, emailCoachScrollView, emailCoachViewContainer, memberMessage,
          topicsContainer);
    }
    // If only topics_container is absent, every earlier lookup passed and id was last set to
    // R.id.topics_container, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
