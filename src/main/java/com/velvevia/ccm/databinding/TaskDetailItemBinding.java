/*
 * Binds the task_detail_item layout, exposing a single task_bg view under a ConstraintLayout root.
 * The inflate overloads create the tree and call bind, which either finds task_bg or throws,
 * naming it.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class TaskDetailItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View taskBg;

  public TaskDetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull View taskBg) {
    this.rootView = rootView;
    this.taskBg = taskBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    // There is only one lookup, so id is always R.id.task_bg when the break is taken and the
    // message can name nothing else.
    missingId: {
      id = R.id.task_bg;
      View taskBg = ViewBindings.findChildViewById(rootView, id);
      if (taskBg == null) {
        break missingId;
      }

      // The cast comes after the lookup; a root of another class throws ClassCastException, not
      // the missing-view error.
      return new TaskDetailItemBinding((ConstraintLayout) rootView, taskBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
