/*
 * Builds a SendbirdChatMain together with the shared objects it needs. The constructor holds three
 * provider factories, and each default creates the matching Impl class. provideSendbirdChatMain
 * creates a SendbirdContext first, because the session manager, web socket client, command factory
 * and current user manager all take it as input. One EventDispatcher instance is shared by the
 * command factory, the current user manager and SendbirdChatMain. The request queue and API client
 * providers are passed on without being called.
 */
package com.sendbird.android.internal.di

import android.content.Context
import com.sendbird.android.caching.LocalCacheConfig
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.internal.ApplicationStateHandler
import com.sendbird.android.internal.Broadcaster
import com.sendbird.android.internal.NetworkReceiver
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.main.SendbirdChatMain
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.RequestQueueImpl
import com.sendbird.android.internal.network.SessionManagerImpl
import com.sendbird.android.internal.network.client.ApiClientImpl
import com.sendbird.android.internal.network.commands.CommandFactoryImpl
import com.sendbird.android.internal.network.ws.WebSocketClientImpl
import com.sendbird.android.internal.user.CurrentUserManager
import com.sendbird.android.internal.utils.LineTimeLogger

/**
 * Callers can pass other providers in place of the defaults, and each provider is called with the
 * arguments shown in its lambda.
 */
internal class SendbirdChatMainProvider(
    internal val webSocketClientProvider: WebSocketClientProvider = WebSocketClientProvider { context ->
        WebSocketClientImpl(context)
    },
    internal val requestQueueProvider: RequestQueueProvider = RequestQueueProvider { context, commandRouter, sessionManager ->
        RequestQueueImpl(context, commandRouter, sessionManager)
    },
    internal val apiClientProvider: ApiClientProvider = ApiClientProvider { context, baseUrl, statsCollector ->
        ApiClientImpl(context, baseUrl, statsCollector)
    }
) {
    // Each call creates a new broadcaster, context, dispatcher and manager set, so two calls
    // produce SendbirdChatMain instances that share none of these objects.
    internal fun provideSendbirdChatMain(
        appId: String,
        applicationContext: Context,
        applicationStateHandler: ApplicationStateHandler,
        networkReceiver: NetworkReceiver,
        isLocalCachingEnabled: Boolean,
        localCacheConfig: LocalCacheConfig
    ): SendbirdChatMain {
        // The LineTimeLogger.add calls place a label from "a" to "i" around each construction
        // step.
        LineTimeLogger.add("a")
        // This same broadcaster goes into both SendbirdContext and SendbirdChatMain.
        val connectionHandlersBroadcaster = Broadcaster<ConnectionHandler>(true)
        LineTimeLogger.add("b")
        // applicationStateHandler.isActive is read once, here, when the context is built.
        val sendbirdContext = SendbirdContext(
            appId,
            isLocalCachingEnabled,
            localCacheConfig,
            applicationContext,
            connectionHandlersBroadcaster,
            applicationStateHandler.isActive
        )
        LineTimeLogger.add("c")
        val eventDispatcher = EventDispatcher()
        LineTimeLogger.add("d")
        val sessionManager = SessionManagerImpl(sendbirdContext)
        LineTimeLogger.add("e")
        val webSocketClient = webSocketClientProvider.provide(sendbirdContext)
        LineTimeLogger.add("f")
        val commandFactory = CommandFactoryImpl(sendbirdContext, eventDispatcher)
        LineTimeLogger.add("g")
        val currentUserManager = CurrentUserManager(applicationContext, sendbirdContext, eventDispatcher)
        LineTimeLogger.add("h")
        // requestQueueProvider and apiClientProvider go in as factories, so SendbirdChatMain
        // decides when to call them.
        val sendbirdChatMain = SendbirdChatMain(
            sendbirdAppId = appId,
            applicationStateHandler = applicationStateHandler,
            networkReceiver = networkReceiver,
            connectionHandlersBroadcaster = connectionHandlersBroadcaster,
            sendbirdContext = sendbirdContext,
            eventDispatcher = eventDispatcher,
            sessionManager = sessionManager,
            webSocketClient = webSocketClient,
            currentUserManager = currentUserManager,
            commandFactory = commandFactory,
            requestQueueProvider = requestQueueProvider,
            apiClientProvider = apiClientProvider
        )
        LineTimeLogger.add("i")
        return sendbirdChatMain
    }
}
