/*
 * Shows chat messages in a RecyclerView, picking a holder by message type. Lists arrive through
 * swapData, and DiffUtil matches rows by messageId. Both holder types inflate the same
 * data-binding layout. The base holder binds the message and view model and registers itself as
 * lifecycle owner; subclasses then fill in text and the profile image. Each holder keeps its own
 * lifecycle, set to STARTED while its view is attached and CREATED once detached, so observers in
 * the layout only run on screen.
 */
package com.velvevia.ccm.chat

import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.ListItemGroupChatBinding
import com.velvevia.ccm.extensions.getResourceIdByAttr
import com.velvevia.ccm.extensions.nickName
import com.velvevia.ccm.extensions.senderName
import com.velvevia.ccm.viewmodel.GroupChatViewModel
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage

/**
 * Adapter class for Chat messages
 */
class GroupChatAdapter(
  val viewModel: GroupChatViewModel
) : ListAdapter<BaseMessage, GroupChatAdapter.MessageHolder>(
  MessageDiffCallback()
) {

  /**
   * AdminMessage rows get ViewType.ADMM's ordinal, and every other BaseMessage, UserMessage
   * included, gets MESG. onCreateViewHolder compares against these ordinals.
   */
  override fun getItemViewType(position: Int) = when (getItem(position)) {
    is AdminMessage -> ViewType.ADMM.ordinal
    else -> ViewType.MESG.ordinal
  }

  override fun onBindViewHolder(holder: MessageHolder, position: Int) {
    val message = getItem(position)
    holder.bind(message)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder {

    val inflater = LayoutInflater.from(parent.context)
    // Both view types share this layout; only the bind logic differs. attachToParent is false
    // because RecyclerView adds the view itself.
    val binding: ListItemGroupChatBinding = DataBindingUtil.inflate(
      inflater,
      R.layout.list_item_group_chat,
      parent,
      false
    )

    return if (viewType == ViewType.ADMM.ordinal) {
      AdminMessageHolder(
        binding
      )
    } else {
      UserMessageHolder(
        binding
      )
    }
  }

  override fun onViewAttachedToWindow(holder: MessageHolder) {
    super.onViewAttachedToWindow(holder)
    holder.markAttach()
  }

  override fun onViewDetachedFromWindow(holder: MessageHolder) {
    super.onViewDetachedFromWindow(holder)
    holder.markDetach()
  }

  fun swapData(data: List<BaseMessage>) {
    submitList(data)
  }

  abstract inner class MessageHolder(binding: ListItemGroupChatBinding) :
    RecyclerView.ViewHolder(binding.root), LifecycleOwner {

    /**
     * Starts at INITIALIZED, so LiveData observers set up by the layout stay inactive until
     * markAttach moves it to STARTED.
     */
    val lifecycleRegistry = LifecycleRegistry(this).apply {
      currentState = Lifecycle.State.INITIALIZED
    }

    /**
     * Also follows window teardown, which does not pass through the adapter's detach callback.
     */
    init {
      // Also follows window teardown, which does not pass through the adapter's detach callback.
      binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = markAttach()
        override fun onViewDetachedFromWindow(v: View) = markDetach()
      })
    }

    open val binding = binding

    /**
     * A holder can be bound before its view is attached, so observers wait for markAttach.
     * executePendingBindings runs the layout's expressions now, so the subclass assignments made
     * after super.bind land on top of them.
     */
    open fun bind(message: BaseMessage) {
      binding.message = message
      binding.lifecycleOwner = this
      binding.viewModel = viewModel
      binding.executePendingBindings()

      // Enabling URL highlighting and click/tap handling.
      binding.textGroupChatMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Method to parse the message string and transform ('\n') into break tags.
     */
    fun parseMessage(message: String): Spanned {
      // Newlines become break tags before HTML parsing, e.g. "Hi\nthere" becomes "Hi<br />there"
      // and renders on two lines. Any other HTML in the message is interpreted as markup too.
      return Html.fromHtml(message.replace("\n", "<br />"), Html.FROM_HTML_MODE_COMPACT)
    }

    override val lifecycle: Lifecycle
      get() = lifecycleRegistry

    fun markAttach() {
      lifecycleRegistry.currentState = Lifecycle.State.STARTED
      binding.lifecycleOwner = this
    }

    /**
     * Moves to CREATED rather than DESTROYED, so a recycled holder can return to STARTED when it
     * is attached again. Clearing lifecycleOwner stops the binding observing while off screen.
     */
    fun markDetach() {
      lifecycleRegistry.currentState = Lifecycle.State.CREATED
      binding.lifecycleOwner = null
    }
  }

  class MessageDiffCallback : DiffUtil.ItemCallback<BaseMessage>() {
    override fun areItemsTheSame(oldItem: BaseMessage, newItem: BaseMessage): Boolean {
      // Rows are matched by messageId alone; areContentsTheSame then decides whether a matched row
      // is rebound.
      return oldItem.messageId == newItem.messageId
    }

    override fun areContentsTheSame(oldItem: BaseMessage, newItem: BaseMessage): Boolean {
      return oldItem == newItem
    }
  }

  /**
   * Class to handle admin messages.
   */
  inner class AdminMessageHolder(override val binding: ListItemGroupChatBinding) :
    MessageHolder(
      binding = binding
    ) {

    override fun bind(message: BaseMessage) {
      super.bind(message)
      // A non-admin message here gets only the base binding. Admin rows hide the initials and use
      // a silhouette icon resolved from a theme attribute.
      if (message is AdminMessage) {
        with(binding) {
          txtUserInitials.visibility = View.GONE
          textGroupChatMessage.text = parseMessage(message.message)
          textGroupChatNickname.text = message.senderName()
          imageGroupChatProfile.setImageResource(
            imageGroupChatProfile.context.getResourceIdByAttr(R.attr.ic_silhouette_two_people)
          )
        }
      }
    }
  }

  /**
   * Class to handle user generated messages.
   */
  inner class UserMessageHolder(override val binding: ListItemGroupChatBinding) : MessageHolder(
    binding = binding
  ) {

    override fun bind(message: BaseMessage) {
      super.bind(message)
      if (message is UserMessage) {
        with(binding) {
          // Set before the text, because TextView applies the auto-link mask when the text is
          // assigned.
          textGroupChatMessage.autoLinkMask = Linkify.WEB_URLS
          textGroupChatMessage.text = message.message
          textGroupChatNickname.text = message.nickName()
          val profileUrl = message.sender?.profileUrl
          // A null sender also yields a null URL, so that row falls into the initials branch. The
          // background depends on whether ChatUtils treats the sender as a coach.
          if (profileUrl.isNullOrBlank()) {
            val backgroundResource = if (ChatUtils.isCoach(message.sender)) {
              R.drawable.bg_chat_profile_coach
            } else {
              R.drawable.bg_chat_profile_member
            }

            imageGroupChatProfile.setImageResource(backgroundResource)
            txtUserInitials.visibility = View.VISIBLE
            // Initials come from the nickname text just set above, not from the sender object.
            txtUserInitials.text =
              ChatUtils.getInitials(binding.textGroupChatNickname.text.toString())
          } else {
            // Views are recycled, so visibility is set explicitly in both branches.
            txtUserInitials.visibility = View.GONE
            ImageUtils.displayRoundImageFromUrl(
              this.root.context,
              message.sender?.profileUrl,
              binding.imageGroupChatProfile
            )
          }


        }
      }
    }
  }

  enum class ViewType {
    MESG, ADMM
  }
}
