// Stands in for the OpenTok video SDK's BaseVideoCapturer (com.opentok.android; the SDK's core is
// not served by any registry): the base of a camera capturer that hands frames to the publisher.
// No frames are sent from this machine, so provided frames go nowhere.
package com.opentok.android;

import java.nio.ByteBuffer;

public abstract class BaseVideoCapturer {

    public static class CaptureSettings {
        public int format;
        public int width;
        public int height;
        public int fps;
        public int expectedDelay;
        public boolean mirrorInLocalRender;
    }

    public interface CaptureSwitch {
        void cycleCamera();

        int getCameraIndex();

        void swapCamera(int cameraId);
    }

    public abstract void init();

    public abstract int startCapture();

    public abstract int stopCapture();

    public abstract void destroy();

    public abstract boolean isCaptureStarted();

    public abstract CaptureSettings getCaptureSettings();

    public abstract void onPause();

    public abstract void onResume();

    /** Stops capturing when the publisher goes away. */
    public void onStop() {
        stopCapture();
    }

    /** Takes one planar YUV frame. No frames are sent from here, so it is dropped. */
    public void provideBufferFramePlanar(ByteBuffer yPlane, ByteBuffer uPlane, ByteBuffer vPlane,
            int yPixelStride, int yStride, int uPixelStride, int uStride, int vPixelStride,
            int vStride, int width, int height, int rotation, boolean mirrorX) {
    }
}
