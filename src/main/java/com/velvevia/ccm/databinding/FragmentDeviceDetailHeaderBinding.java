/*
 * Binds the device detail header layout: an image and three text views under a RelativeLayout
 * root. bind looks them up in the order image, content, note, title, and builds the binding only
 * when all four exist; otherwise it throws, naming the first missing ID. The inflate overloads
 * only inflate the layout and then delegate to bind.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentDeviceDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageDevice;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtTitle;

  /**
   * No null checks here; bind only calls this once all four lookups have returned views.
   */
  public FragmentDeviceDetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageDevice, @NonNull TextView txtContent, @NonNull TextView txtNote,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imageDevice = imageDevice;
    this.txtContent = txtContent;
    this.txtNote = txtNote;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceDetailHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID goes into the error message.
    int id;
    // A failed lookup breaks out past the return with id still set to the ID that was not found.
    missingId: {
      id = R.id.image_device;
      ImageView imageDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageDevice == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_note;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById skips the root; a
      // non-RelativeLayout root throws ClassCastException.
      return new FragmentDeviceDetailHeaderBinding((RelativeLayout) rootView, imageDevice,
          txtContent, txtNote, txtTitle);
    }
    // getResourceName yields a "package:type/entry" string, such as com.velvevia.ccm:id/txt_note.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it; its message is the
    // fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
