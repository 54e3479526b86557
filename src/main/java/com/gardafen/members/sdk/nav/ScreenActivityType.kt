package com.gardafen.members.sdk.nav

/**
 * Why a screen controller is being started; passed to BaseViewController.onStart.
 */
enum class ScreenActivityType {
    APP_INITIALIZATION,
    AUTH_PROMPT,
    BACKGROUND_DOWNLOAD,
    BLOCKING_SCREEN,
    LAUNCH_VIDEO_ROOM,
    MODAL_PRESENTED,
    POP_SCREEN,
    REFRESH_STACK,
    SSL_ERROR,
    OTHER,
}
