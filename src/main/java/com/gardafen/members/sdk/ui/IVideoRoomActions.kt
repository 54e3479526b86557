package com.gardafen.members.sdk.ui

import com.gardafen.members.sdk.controllers.VideoRoomViewController

/**
 * Interface for video room actions.
 */
internal interface IVideoRoomActions {
    /**
     * To store and pass the delegate for the [VideoRoomViewController] class.
     */
    var videoRoomViewController: VideoRoomViewController?
}
