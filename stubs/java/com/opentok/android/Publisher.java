// Stands in for the OpenTok video SDK's Publisher (com.opentok.android; the SDK's core is not
// served by any registry): a camera publisher built from a capturer and a renderer, with a camera
// listener told when the camera is cycled.
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {

    public interface CameraListener {
        void onCameraChanged(Publisher publisher, int newCameraId);

        void onCameraError(Publisher publisher, OpentokError error);
    }

    public static class Builder {
        private final Context context;
        private BaseVideoCapturer capturer;
        private BaseVideoRenderer renderer;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder capturer(BaseVideoCapturer capturer) {
            this.capturer = capturer;
            return this;
        }

        public Builder renderer(BaseVideoRenderer renderer) {
            this.renderer = renderer;
            return this;
        }

        public Publisher build() {
            return new Publisher(context, capturer, renderer);
        }
    }

    protected CameraListener cameraListener;

    Publisher(Context context, BaseVideoCapturer capturer, BaseVideoRenderer renderer) {
        super(context, capturer, renderer);
    }

    public void setCameraListener(CameraListener listener) {
        cameraListener = listener;
    }

    /** Moves a switchable capturer to its next camera and tells the camera listener the new index. */
    public void cycleCamera() {
        if (capturer instanceof BaseVideoCapturer.CaptureSwitch) {
            BaseVideoCapturer.CaptureSwitch captureSwitch = (BaseVideoCapturer.CaptureSwitch) capturer;
            captureSwitch.cycleCamera();
            CameraListener listener = cameraListener;
            if (listener != null) {
                listener.onCameraChanged(this, captureSwitch.getCameraIndex());
            }
        }
    }
}
