/*
 * Base of the data binding for one channel-list row. It holds the row's seven views and the
 * bindable channel variable, and leaves setChannel to a subclass. The static inflate and bind
 * methods go through the data binding runtime with the default binding component. That runtime
 * creates the concrete class registered for list_item_group_channel, which bind returns cast to
 * this type. getChannel returns whatever was last stored in mChannel, which is null until the
 * subclass stores a value.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvevia.ccm.R;
import com.velvevia.ccm.chat.MessagesScreenViews;

/**
 * Data binding base for the list_item_group_channel layout (one row of the channel list). A
 * subclass supplies setChannel.
 */
public abstract class ListItemGroupChannelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageGroupChannelListCover;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView textGroupChannelListMessage;

  @NonNull
  public final TextView textGroupChannelListTopic;

  @NonNull
  public final TextView textGroupChannelListUnreadCount;

  @NonNull
  public final TextView txtLastMessageDate;

  @NonNull
  public final TextView txtLastSenderName;

  @Bindable
  protected MessagesScreenViews.LVGroupChannel mChannel;

  /**
   * _localFieldCount sizes the runtime's table of observed fields, and the views arrive already
   * found, in the order of the parameters.
   */
  protected ListItemGroupChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageGroupChannelListCover, ConstraintLayout itemContainer,
      TextView textGroupChannelListMessage, TextView textGroupChannelListTopic,
      TextView textGroupChannelListUnreadCount, TextView txtLastMessageDate,
      TextView txtLastSenderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageGroupChannelListCover = imageGroupChannelListCover;
    this.itemContainer = itemContainer;
    this.textGroupChannelListMessage = textGroupChannelListMessage;
    this.textGroupChannelListTopic = textGroupChannelListTopic;
    this.textGroupChannelListUnreadCount = textGroupChannelListUnreadCount;
    this.txtLastMessageDate = txtLastMessageDate;
    this.txtLastSenderName = txtLastSenderName;
  }

  /**
   * Abstract so the implementing class can record the change in its own dirty state and request a
   * rebind when the channel is replaced.
   */
  public abstract void setChannel(@Nullable MessagesScreenViews.LVGroupChannel channel);

  @Nullable
  public MessagesScreenViews.LVGroupChannel getChannel() {
    return mChannel;
  }

  @NonNull
  public static ListItemGroupChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and binds it through the given component, passing
    // attachToRoot on to the inflater.
    return ViewDataBinding.<ListItemGroupChannelBinding>inflateInternal(inflater,
        R.layout.list_item_group_channel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemGroupChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the row is returned unattached.
    return ViewDataBinding.<ListItemGroupChannelBinding>inflateInternal(inflater,
        R.layout.list_item_group_channel, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemGroupChannelBinding bind(@NonNull View view) {
    // The layout id tells the runtime which binding class to build for this view.
    return (ListItemGroupChannelBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.list_item_group_channel);
  }
}
