package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.BaseMessage
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.repository.ChatRepository
import com.velvevia.ccm.repository.ConnectionCallback
import com.velvevia.ccm.user.User
import com.velvevia.lvmobilitycommons.utils.Logger
import kotlinx.coroutines.launch

/**
 * Shared chat state for the screens that show chat: the Sendbird connection of the user, new
 * messages, the unread count over the user's channels and whether the user can chat. Screens add
 * the Sendbird handlers while resumed and remove them, by the same ids, when paused.
 */
open class ChatBaseViewModel : ViewModel() {
    private val userState = MutableLiveData<UserState>()
    private val newMessage = MutableLiveData<LatestMessage>()
    private val unreadCount = MutableLiveData(0)
    private val chatEligibility = MutableLiveData(isChatEligible())

    val sendBirdUserState: LiveData<UserState>
        get() = userState

    val sendBirdNewMessage: LiveData<LatestMessage>
        get() = newMessage

    /** Unread messages over all of the user's channels. */
    val combinedUnreadMessageCount: LiveData<Int>
        @JvmName("combinedUnreadMessageCount") get() = unreadCount

    fun getCombinedUnreadMessageCount(): LiveData<Int> = unreadCount

    /** Chat needs a configured Sendbird app and a signed-in user. */
    val chatEligibilityLiveData: LiveData<Boolean>
        @JvmName("chatEligibilityLiveData") get() = chatEligibility

    fun getChatEligibilityLiveData(): LiveData<Boolean> = chatEligibility

    fun getUserFirstName(): LiveData<String?> = User.INSTANCE.getUserLiveData().map { it?.firstName }

    /** Connects to Sendbird (fetching credentials when needed) and posts the outcome as a user state. */
    fun loginToSendBird() {
        chatEligibility.postValue(isChatEligible())
        ChatRepository.loginToSendBird(object : ConnectionCallback {
            override fun onConnected() {
                userState.postValue(UserState(true))
            }

            override fun onError(throwable: Throwable?) {
                userState.postValue(UserState(false, throwable))
            }
        })
    }

    fun addConnectionManagementHandler(identifier: String) {
        SendbirdChat.addConnectionHandler(identifier, object : ConnectionHandler {
            override fun onConnected(userId: String) {
                userState.postValue(UserState(true))
            }

            override fun onDisconnected(userId: String) {
                userState.postValue(UserState(false))
            }

            override fun onReconnectStarted() {}

            override fun onReconnectSucceeded() {
                userState.postValue(UserState(true))
            }

            override fun onReconnectFailed() {
                userState.postValue(UserState(false))
            }
        })
    }

    fun removeConnectionManagementHandler(identifier: String) {
        SendbirdChat.removeConnectionHandler(identifier)
    }

    /** New messages in the user's group channels are posted and the unread count refreshed. */
    fun addChannelHandler(identifier: String) {
        SendbirdChat.addChannelHandler(identifier, object : GroupChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                if (channel is GroupChannel) {
                    newMessage.postValue(LatestMessage(channel, message))
                    fetchTotalUnreadMessageCount()
                }
            }
        })
    }

    fun removeChannelHandler(identifier: String) {
        SendbirdChat.removeChannelHandler(identifier)
    }

    /** Counts the unread messages now when connected; otherwise connects first. */
    fun refreshUnreadMessages() {
        if (SendbirdChat.getConnectionState() == ConnectionState.OPEN) {
            fetchTotalUnreadMessageCount()
        } else if (isChatEligible()) {
            ChatRepository.loginToSendBird(object : ConnectionCallback {
                override fun onConnected() {
                    userState.postValue(UserState(true))
                    fetchTotalUnreadMessageCount()
                }

                override fun onError(throwable: Throwable?) {
                    userState.postValue(UserState(false, throwable))
                }
            })
        }
    }

    /** Sums the unread user and admin messages over the user's channels. */
    fun fetchTotalUnreadMessageCount() {
        if (SendbirdChat.getConnectionState() != ConnectionState.OPEN) return
        viewModelScope.launch {
            try {
                val channels = ChatRepository.fetchGroupChannels()
                unreadCount.postValue(channels.sumOf { ChatRepository.getUnreadMessageCount(it) })
            } catch (e: Exception) {
                Logger.e(TAG, "Failed to count unread messages", e)
            }
        }
    }

    private fun isChatEligible(): Boolean =
        ChronicCare.chronicCareConfig.sendbirdApiKey.isNotEmpty() && User.INSTANCE.isLoggedOn()

    companion object {
        private const val TAG = "ChatBaseViewModel"
    }
}
