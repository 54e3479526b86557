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
import android.util.ArrayMap
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.MetricVariant
import com.velvevia.ccm.repository.ChatRepository
import com.velvevia.ccm.repository.ConnectionCallback
import com.velvevia.ccm.user.User
import com.velvevia.lvmobilitycommons.utils.Logger
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * Shared chat state for the screens that show chat: the Sendbird connection of the user, new
 * messages, the unread count over the user's channels and whether the user can chat. Screens add
 * the Sendbird handlers while resumed and remove them, by the same ids, when paused. It also shares
 * the user's metric variants, which decide the cards these screens show.
 */
open class ChatBaseViewModel : ViewModel() {
    /** A screen opened while the session is open starts from it; logins and handlers post the changes. */
    private val userState = if (SendbirdChat.getConnectionState() == ConnectionState.OPEN) {
        MutableLiveData(UserState(true))
    } else {
        MutableLiveData<UserState>()
    }
    private val newMessage = MutableLiveData<LatestMessage>()
    private val unreadCount = MutableLiveData(0)
    private val chatEligibility = MutableLiveData(isChatEligible())

    /** The user's channels as the last unread count fetched them. */
    @Volatile
    private var groupChannels: List<GroupChannel> = emptyList()

    /** How far the fetch of the user's channels got since the home screen last reset it. */
    @Volatile
    var dataLoadingState = LoadingState.NONE
        private set

    private val metricVariantDataControllerLazy = lazy { MetricVariantDataController() }

    val metricVariantDataController: MetricVariantDataController
        @JvmName("metricVariantDataController") get() = metricVariantDataControllerLazy.value

    fun getMetricVariantDataController(): MetricVariantDataController = metricVariantDataControllerLazy.value

    /** The user's metric variants, one upstream shared by all collectors of this view model. */
    val metricVariantsFlow: SharedFlow<ArrayMap<MetricName, MetricVariant>> by lazy {
        metricVariantDataController.metricVariantsFlow
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)
    }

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
            dataLoadingState = LoadingState.STARTED
            try {
                val channels = ChatRepository.fetchGroupChannels()
                groupChannels = channels
                unreadCount.postValue(channels.sumOf { ChatRepository.getUnreadMessageCount(it) })
                dataLoadingState = LoadingState.COMPLETED
            } catch (e: Exception) {
                dataLoadingState = LoadingState.ERROR
                Logger.e(TAG, "Failed to count unread messages", e)
            }
        }
    }

    /** The user's channel of this custom type from the last fetch, or null when none matches. */
    fun getChannelByType(type: String): GroupChannel? = groupChannels.firstOrNull { it.customType == type }

    fun resetHomeScreenLoadingState() {
        dataLoadingState = LoadingState.NONE
    }

    private fun isChatEligible(): Boolean =
        ChronicCare.chronicCareConfig.sendbirdApiKey.isNotEmpty() && User.INSTANCE.isLoggedOn()

    companion object {
        private const val TAG = "ChatBaseViewModel"
    }
}
