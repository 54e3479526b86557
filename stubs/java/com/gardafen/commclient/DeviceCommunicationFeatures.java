// Stand-in for the maker's communication client (com.gardafen.commclient, served by no registry): whether
// this device sends audio and video; kept in memory.
package com.gardafen.commclient;

public final class DeviceCommunicationFeatures {
    private volatile boolean hasAudio = true;
    private volatile boolean hasVideo = true;

    public boolean getHasAudio() {
        return hasAudio;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public boolean getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }
}
