/*
 * Wraps the group chat layout and exposes the chat list, the message box with its send button, the
 * empty-state texts and two dividers as typed fields. inflate builds the view tree and hands it to
 * bind; bind can also be called on an existing tree. bind finds each child by ID in a fixed order,
 * takes one field directly from the root, and either returns the filled binding or throws naming
 * the first view it could not find.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentGroupChatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnGroupChatSend;

  @NonNull
  public final TextView chatEmptySubtitle1;

  @NonNull
  public final TextView chatEmptySubtitle2;

  @NonNull
  public final TextView chatEmptyTitle;

  @NonNull
  public final View chatboxDivider;

  @NonNull
  public final EditText editGroupChatMessage;

  @NonNull
  public final LinearLayout layoutChatEmpty;

  @NonNull
  public final LinearLayout layoutGroupChatChatbox;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself instead of
   * looking it up.
   */
  @NonNull
  public final RelativeLayout layoutGroupChatRoot;

  @NonNull
  public final RecyclerView listGroupChat;

  @NonNull
  public final View toolbarDivider;

  /**
   * Assigns all twelve references without checks; only bind guarantees that none of them is null.
   */
  public FragmentGroupChatBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGroupChatSend, @NonNull TextView chatEmptySubtitle1,
      @NonNull TextView chatEmptySubtitle2, @NonNull TextView chatEmptyTitle,
      @NonNull View chatboxDivider, @NonNull EditText editGroupChatMessage,
      @NonNull LinearLayout layoutChatEmpty, @NonNull LinearLayout layoutGroupChatChatbox,
      @NonNull RelativeLayout layoutGroupChatRoot, @NonNull RecyclerView listGroupChat,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.btnGroupChatSend = btnGroupChatSend;
    this.chatEmptySubtitle1 = chatEmptySubtitle1;
    this.chatEmptySubtitle2 = chatEmptySubtitle2;
    this.chatEmptyTitle = chatEmptyTitle;
    this.chatboxDivider = chatboxDivider;
    this.editGroupChatMessage = editGroupChatMessage;
    this.layoutChatEmpty = layoutChatEmpty;
    this.layoutGroupChatChatbox = layoutGroupChatChatbox;
    this.layoutGroupChatRoot = layoutGroupChatRoot;
    this.listGroupChat = listGroupChat;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so parent is used only for layout
    // parameters; attaching happens through addView, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupChatBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before testing for null, and a miss breaks out of this
    // block to the error path; if both the send button and the chat box were absent,
    // btn_group_chat_send is reported because its lookup runs first.
    missingId: {
      id = R.id.btn_group_chat_send;
      Button btnGroupChatSend = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupChatSend == null) {
        break missingId;
      }

      id = R.id.chat_empty_subtitle1;
      TextView chatEmptySubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (chatEmptySubtitle1 == null) {
        break missingId;
      }

      id = R.id.chat_empty_subtitle2;
      TextView chatEmptySubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (chatEmptySubtitle2 == null) {
        break missingId;
      }

      id = R.id.chat_empty_title;
      TextView chatEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatEmptyTitle == null) {
        break missingId;
      }

      id = R.id.chatbox_divider;
      View chatboxDivider = ViewBindings.findChildViewById(rootView, id);
      if (chatboxDivider == null) {
        break missingId;
      }

      id = R.id.edit_group_chat_message;
      EditText editGroupChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (editGroupChatMessage == null) {
        break missingId;
      }

      id = R.id.layout_chat_empty;
      LinearLayout layoutChatEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatEmpty == null) {
        break missingId;
      }

      id = R.id.layout_group_chat_chatbox;
      LinearLayout layoutGroupChatChatbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupChatChatbox == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root that is not a RelativeLayout fails
      // with ClassCastException instead of the missing-view exception.
      RelativeLayout layoutGroupChatRoot = (RelativeLayout) rootView;

      id = R.id.list_group_chat;
      RecyclerView listGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (listGroupChat == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the two subtitle TextViews and the two
      // plain dividers share types, so a swap would still compile and must be caught by name.
      return new FragmentGroupChatBinding((RelativeLayout) rootView, btnGroupChatSend,
          chatEmptySubtitle1, chatEmptySubtitle2, chatEmptyTitle, chatboxDivider,
          editGroupChatMessage, layoutChatEmpty, layoutGroupChatChatbox, layoutGroupChatRoot,
          listGroupChat, toolbarDivider);
    }
    // For example, a missing send button reports "com.velvevia.ccm:id/btn_group_chat_send".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
