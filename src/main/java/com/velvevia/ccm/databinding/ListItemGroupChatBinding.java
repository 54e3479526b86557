/*
 * Binds the list_item_group_chat layout to a message and a chat view model through Android data
 * binding. Every inflate and bind factory resolves to ViewDataBinding.inflateInternal or the
 * inherited bind with this layout id, using DataBindingUtil's default component unless one is
 * passed. The concrete subclass looks up the views and hands them to the constructor, which only
 * stores them in the final fields. setMessage and setViewModel are abstract, and the getters
 * return whatever ends up in mMessage and mViewModel, which are null by default.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sendbird.android.message.BaseMessage;
import com.velvevia.ccm.R;
import com.velvevia.ccm.viewmodel.GroupChatViewModel;

/**
 * Holds the views of list_item_group_chat, the message it shows and the chat view model that
 * tells which message is the earliest unread one. Implemented by ListItemGroupChatBindingImpl.
 */
public abstract class ListItemGroupChatBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout groupChatProfileLayout;

  @NonNull
  public final ImageView imageGroupChatProfile;

  @NonNull
  public final View normalMessageSeparator;

  @NonNull
  public final FrameLayout separatorLayout;

  @NonNull
  public final TextView textGroupChatMessage;

  @NonNull
  public final TextView textGroupChatNickname;

  @NonNull
  public final TextView textGroupChatTime;

  @NonNull
  public final ImageView triangleIndicator;

  @NonNull
  public final TextView txtUnreadMessage;

  @NonNull
  public final TextView txtUserInitials;

  @NonNull
  public final LinearLayout unreadMessageSeparator;

  @Bindable
  protected BaseMessage mMessage;

  @Bindable
  protected GroupChatViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the views arrive already found and are only
   * kept here.
   */
  protected ListItemGroupChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, FrameLayout groupChatProfileLayout, ImageView imageGroupChatProfile,
      View normalMessageSeparator, FrameLayout separatorLayout, TextView textGroupChatMessage,
      TextView textGroupChatNickname, TextView textGroupChatTime, ImageView triangleIndicator,
      TextView txtUnreadMessage, TextView txtUserInitials, LinearLayout unreadMessageSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.groupChatProfileLayout = groupChatProfileLayout;
    this.imageGroupChatProfile = imageGroupChatProfile;
    this.normalMessageSeparator = normalMessageSeparator;
    this.separatorLayout = separatorLayout;
    this.textGroupChatMessage = textGroupChatMessage;
    this.textGroupChatNickname = textGroupChatNickname;
    this.textGroupChatTime = textGroupChatTime;
    this.triangleIndicator = triangleIndicator;
    this.txtUnreadMessage = txtUnreadMessage;
    this.txtUserInitials = txtUserInitials;
    this.unreadMessageSeparator = unreadMessageSeparator;
  }

  public abstract void setMessage(@Nullable BaseMessage message);

  @Nullable
  public BaseMessage getMessage() {
    return mMessage;
  }

  public abstract void setViewModel(@Nullable GroupChatViewModel viewModel);

  @Nullable
  public GroupChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_group_chat and attaches it to root only when attachToRoot
    // is true; root may be null.
    return ViewDataBinding.<ListItemGroupChatBinding>inflateInternal(inflater, R.layout.list_item_group_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is inflated detached, so the layout root's params are
    // not resolved against a parent.
    return ViewDataBinding.<ListItemGroupChatBinding>inflateInternal(inflater, R.layout.list_item_group_chat, null, false, component);
  }

  public static ListItemGroupChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemGroupChatBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls ViewDataBinding's static bind on a view already inflated from
    // list_item_group_chat; the cast is needed because that method returns a plain
    // ViewDataBinding.
    return (ListItemGroupChatBinding)bind(component, view, R.layout.list_item_group_chat);
  }
}
