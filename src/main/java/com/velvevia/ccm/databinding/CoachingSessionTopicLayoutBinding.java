/*
 * Binds a layout whose only element is the topic TextView. bind performs no child lookup: it
 * checks the root for null, casts it, and uses the same view for both rootView and topic. inflate
 * creates the view and delegates to bind.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvevia.ccm.R;

public final class CoachingSessionTopicLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView topic;

  public CoachingSessionTopicLayoutBinding(@NonNull TextView rootView, @NonNull TextView topic) {
    this.rootView = rootView;
    this.topic = topic;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachingSessionTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachingSessionTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coaching_session_topic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachingSessionTopicLayoutBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at run time, so this check turns a null root into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // topic is the root itself; the cast throws ClassCastException if the layout's single element
    // is not a TextView.
    TextView topic = (TextView) rootView;

    return new CoachingSessionTopicLayoutBinding((TextView) rootView, topic);
  }
}
