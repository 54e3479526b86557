package com.velvevia.stubdevice;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.hardware.camera2.impl.CameraMetadataNative;
import android.hardware.camera2.params.StreamConfiguration;
import android.hardware.camera2.params.StreamConfigurationDuration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the phone's back camera (compiled with the tests): a camera2 device on Robolectric's CameraManager,
 * with the characteristics CameraX asks for, that answers each capture request as a camera's HAL does: it reports
 * the capture's start and result and, for a request aimed at an ImageReader, puts a JPEG of what it sees (a plain
 * colour a test gives it) in that reader. Robolectric's own camera accepts requests but answers none, its image
 * readers hand out images without planes and its SurfaceView gets no surface from a compositor: the shadows here
 * fill in those three parts. A test names them in its @Config(shadows = ...) and calls {@link #install}.
 */
public final class PhoneCamera {
    static final String ID = "0";
    static final int WIDTH = 640;
    static final int HEIGHT = 480;
    /** The colour of what the lens sees. */
    private static int scene;
    /** The JPEG each image reader was last given, and how many it was given (its images' timestamps). */
    private static final Map<ImageReader, byte[]> frames = Collections.synchronizedMap(new HashMap<>());
    private static final Map<ImageReader, Long> counts = Collections.synchronizedMap(new HashMap<>());
    private static long frameNumber;

    private PhoneCamera() {
    }

    /** Puts the camera in the phone, pointed at a scene of the colour given (ARGB). */
    public static void install(int sceneColor) {
        scene = sceneColor;
        frames.clear();
        counts.clear();

        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = shadowOf(c);
        s.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        s.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        s.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        s.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[] {CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, WIDTH, HEIGHT));
        s.set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, new Size(WIDTH, HEIGHT));
        s.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false);
        s.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[] {CameraMetadata.CONTROL_AE_MODE_ON});
        s.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[] {CameraMetadata.CONTROL_AF_MODE_OFF});
        s.set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, new int[] {CameraMetadata.CONTROL_AWB_MODE_AUTO});
        s.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(0, 0));
        s.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 1));
        s.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 1f);
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams());
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(manager).addCamera(ID, c);
    }

    /** The output sizes of each format (the HAL's own codes: BLOB for JPEG, YCbCr 420 888, implementation-defined). */
    private static StreamConfigurationMap streams() {
        int[] formats = {0x21, 0x23, 0x22};
        int[][] sizes = {{WIDTH, HEIGHT}, {320, 240}, {176, 144}};
        StreamConfiguration[] configs = new StreamConfiguration[formats.length * sizes.length];
        StreamConfigurationDuration[] durations = new StreamConfigurationDuration[configs.length];
        int i = 0;
        for (int format : formats) {
            for (int[] size : sizes) {
                configs[i] = new StreamConfiguration(format, size[0], size[1], false);
                durations[i++] = new StreamConfigurationDuration(format, size[0], size[1], 33_333_333L);
            }
        }
        StreamConfiguration[] none = new StreamConfiguration[0];
        StreamConfigurationDuration[] noDurations = new StreamConfigurationDuration[0];
        return new StreamConfigurationMap(configs, durations, noDurations, none, noDurations, noDurations, none, noDurations,
                noDurations, none, noDurations, noDurations, none, noDurations, noDurations, null, null, false);
    }

    /**
     * The JPEG of the scene, turned as the request's JPEG orientation asks: this camera turns the picture itself
     * (a camera may instead only mark the turn in the JPEG's EXIF).
     */
    private static byte[] jpeg(CaptureRequest request) {
        Integer orientation = request.get(CaptureRequest.JPEG_ORIENTATION);
        boolean turned = orientation != null && orientation % 180 != 0;
        Bitmap bitmap = Bitmap.createBitmap(turned ? HEIGHT : WIDTH, turned ? WIDTH : HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(scene);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    /** One frame of a request: its start, a JPEG in each image reader it aims at, then its result. */
    static void answer(CameraCaptureSession session, CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
        long number = ++frameNumber;
        long timestamp = 0;
        for (Surface target : request.getTargets()) {
            ImageReader reader = readerOf(target);
            if (reader == null) continue;
            frames.put(reader, jpeg(request));
            timestamp = counts.merge(reader, 1L, Long::sum);
        }
        // CameraX pairs an image with its result by timestamp; Robolectric's reader stamps an image with its count.
        long sensorTime = timestamp == 0 ? number : timestamp;
        CameraMetadataNative metadata = new CameraMetadataNative();
        TotalCaptureResult result = new TotalCaptureResult(ID, metadata, request, 0, number, Collections.emptyList(),
                CameraCaptureSession.SESSION_ID_NONE, new android.hardware.camera2.impl.PhysicalCaptureResultInfo[0]);
        // The result moves the metadata natively (nothing, here): its values go in the copy it holds.
        CameraMetadataNative held = ReflectionHelpers.getField(result, "mResults");
        held.set(CaptureResult.SENSOR_TIMESTAMP, sensorTime);
        held.set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED);
        held.set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_INACTIVE);
        held.set(CaptureResult.CONTROL_AWB_STATE, CaptureResult.CONTROL_AWB_STATE_CONVERGED);
        held.set(CaptureResult.FLASH_STATE, CaptureResult.FLASH_STATE_UNAVAILABLE);
        executor.execute(() -> {
            callback.onCaptureStarted(session, request, sensorTime, number);
            for (Surface target : request.getTargets()) {
                ImageReader reader = readerOf(target);
                // What the sensor wrote: the reader's surface gets its buffer (Robolectric's reader counts it).
                if (reader != null) target.unlockCanvasAndPost(target.lockCanvas(null));
            }
            callback.onCaptureCompleted(session, request, result);
        });
    }

    /** The image reader whose surface this is (Robolectric's reader surface), or null. */
    private static ImageReader readerOf(Surface surface) {
        if (!surface.getClass().getName().startsWith(ShadowImageReader.class.getName())) return null;
        ShadowImageReader shadow = ReflectionHelpers.getField(surface, "this$0");
        return ReflectionHelpers.getField(shadow, "imageReader");
    }

    private static Executor on(Handler handler) {
        Handler target = handler != null ? handler : new Handler(Looper.getMainLooper());
        return target::post;
    }

    /** The camera's capture session: each request is answered once (a repeating one too, with its first frame). */
    @Implements(value = CameraCaptureSessionImpl.class, isInAndroidSdk = false)
    public static class Session extends ShadowCameraCaptureSessionImpl {
        @RealObject private CameraCaptureSessionImpl real;

        @Implementation
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            answer(real, request, on(handler), callback);
            return 1;
        }

        @Implementation
        protected int setSingleRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            answer(real, request, executor, callback);
            return 1;
        }

        @Implementation
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            answer(real, request, on(handler), callback);
            return 1;
        }

        @Implementation
        protected int captureSingleRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            answer(real, request, executor, callback);
            return 1;
        }

        @Implementation
        protected int captureBurst(List<CaptureRequest> requests, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            for (CaptureRequest request : requests) answer(real, request, on(handler), callback);
            return 1;
        }

        @Implementation
        protected int captureBurstRequests(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            for (CaptureRequest request : requests) answer(real, request, executor, callback);
            return 1;
        }

        @Implementation
        protected int setRepeatingBurstRequests(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            for (CaptureRequest request : requests) answer(real, request, executor, callback);
            return 1;
        }

        @Implementation
        protected void stopRepeating() {
        }

        @Implementation
        protected void abortCaptures() {
        }
    }

    /** An image from a reader: its one plane holds the JPEG the camera put there. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class Image extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject private Object image;

        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int hardwareBufferFormat, long usage) throws Exception {
            ImageReader reader = ReflectionHelpers.getField(image, "this$0");
            byte[] jpeg = frames.getOrDefault(reader, new byte[0]);
            Class<?> planeType = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            java.lang.reflect.Constructor<?> make = planeType.getDeclaredConstructor(image.getClass(), int.class, int.class, ByteBuffer.class);
            make.setAccessible(true);
            Object planes = java.lang.reflect.Array.newInstance(planeType, 1);
            java.lang.reflect.Array.set(planes, 0, make.newInstance(image, 0, 0, ByteBuffer.wrap(jpeg)));
            return planes;
        }
    }

    /**
     * A SurfaceView as the compositor serves it: once attached, its holder has a surface and tells its callbacks
     * that it was made and of its size (the fixed size asked for, else the view's).
     */
    @Implements(SurfaceView.class)
    public static class CompositedSurfaceView extends ShadowSurfaceView {
        @RealObject private SurfaceView view;
        private final Holder holder = new Holder();

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }

        @Implementation
        @Override
        protected void onAttachedToWindow() {
            view.post(holder::create);
        }

        final class Holder extends FakeSurfaceHolder {
            private final Surface surface = new Surface();
            private boolean created;
            private int width;
            private int height;

            void create() {
                created = true;
                for (Callback callback : getCallbacks().toArray(new Callback[0])) callback.surfaceCreated(this);
                changed();
            }

            private void changed() {
                int w = width > 0 ? width : view.getWidth();
                int h = height > 0 ? height : view.getHeight();
                for (Callback callback : getCallbacks().toArray(new Callback[0])) callback.surfaceChanged(this, getRequestedFormat(), w, h);
            }

            @Override
            public void setFixedSize(int w, int h) {
                width = w;
                height = h;
                if (created) view.post(this::changed);
            }

            @Override
            public Surface getSurface() {
                return surface;
            }

            @Override
            public Rect getSurfaceFrame() {
                return new Rect(0, 0, width > 0 ? width : view.getWidth(), height > 0 ? height : view.getHeight());
            }
        }
    }
}
