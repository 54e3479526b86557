/*
 * Streams frames from an Android camera2 device into the OpenTok BaseVideoCapturer. The
 * constructor registers a display listener, picks a camera by lens facing and opens it on a
 * dedicated handler thread. When the device opens, its characteristics are stored, a YUV
 * ImageReader sized near 1280x720 becomes the target of a capture session, and a repeating request
 * is started. Each image is then passed on as three planes, with a rotation built from the display
 * and the sensor. The openGeneration counter is shared between releaseCamera and the asynchronous
 * callbacks, so a device or session that arrives after a release is closed rather than used.
 */
package com.gardafen.members.sdk.internal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.display.DisplayManager
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Range
import android.util.Size
import android.util.SparseIntArray
import android.view.Display
import android.view.Surface

import androidx.core.content.ContextCompat

import com.opentok.android.BaseVideoCapturer

import java.util.Collections

import kotlin.math.abs

/**
 * Acts as the OpenTok capturer and also as its camera switch. Constructing it opens a camera at
 * once, so the camera permission must already be granted.
 */
class VideoCapturer(context: Context) : BaseVideoCapturer(), BaseVideoCapturer.CaptureSwitch {

    /**
     * isFrontFacing and sensorOrientation are read once from the constructor argument, not through
     * the nullable info property that get uses.
     */
    class CameraInfo(info: CameraCharacteristics) {
        var info: CameraCharacteristics? = null
        var isFrontFacing = info[CameraCharacteristics.LENS_FACING] == CameraMetadata.LENS_FACING_FRONT
        /**
         * The !! throws if the characteristics lack SENSOR_ORIENTATION. handleCameraOpenResult
         * catches that exception, and no session starts.
         */
        val sensorOrientation: Int = info[CameraCharacteristics.SENSOR_ORIENTATION]!!

        operator fun <T> get(key: CameraCharacteristics.Key<T>?): T? = info?.get(key)
    }

    companion object {
        /**
         * Name of the HandlerThread that runs every camera, session and image callback.
         */
        private const val cameraThreadName = "com.gardafen.rtcclient.session.tokbox.VideoCapturer-Camera-Thread"
        private const val imageFormat = ImageFormat.YUV_420_888
        private const val targetFps = 30
        private const val defaultLensFacing = CameraMetadata.LENS_FACING_FRONT

        /**
         * Maps the Surface.ROTATION_* constants to degrees. getDisplayRotationDegrees reads it,
         * and a key not in the array gives the SparseIntArray default of 0.
         */
        private val rotationDegrees = SparseIntArray(4).apply {
            append(Surface.ROTATION_0, 0)
            append(Surface.ROTATION_90, 90)
            append(Surface.ROTATION_180, 180)
            append(Surface.ROTATION_270, 270)
        }
    }

    private val displayManager: DisplayManager
    private val display: Display
    private val displayId: Int
    private val cameraManager: CameraManager
    private val cameraThread: HandlerThread
    private val cameraHandler: Handler
    private val displayListener: OnDisplayChangedListener

    /**
     * Set true once a session is configured, and false again by the session closer, onDisconnected
     * or onError.
     */
    private var captureStarted: Boolean = false
    /**
     * Size of the current ImageReader. getCaptureSettings reports 0x0 while this is null.
     */
    private var previewSize: Size? = null
    /**
     * Holds the id of the opened device and is cleared on disconnect or error. getCameraIndex and
     * cycleCamera parse it with toInt, so they expect numeric ids.
     */
    private var cameraId: String? = null
    /**
     * Side used for default selection and cycling. selectDefaultCameraId's fallback and
     * nextCameraId both change it.
     */
    private var lensFacing: Int = defaultLensFacing
    /**
     * The device closer is installed by onOpened, and the session closer by startRepeatingRequest.
     * releaseCamera runs both and clears them.
     */
    private var closeDeviceAction: Runnable? = null
    private var stopSessionAction: Runnable? = null
    private var imageReader: ImageReader? = null
    /**
     * Bumped by releaseCamera. Each open and each session callback keeps the value it saw when
     * created and acts only if that value is still current.
     */
    @Volatile
    private var openGeneration = 0

    private var cameraInfo: CameraInfo? = null

    /**
     * Display rotation in degrees (0, 90, 180 or 270). displayListener refreshes it, and every
     * frame reads it to compute its rotation.
     */
    private var displayRotation: Int

    /**
     * The order matters: the display must exist before its rotation is read, and the manager and
     * handler must exist before initCamera, whose callbacks run on cameraHandler.
     */
    init {
        displayManager = ContextCompat.getSystemService(context, DisplayManager::class.java)
            ?: throw IllegalStateException("No system service found for type ${DisplayManager::class}")
        // Default display
        display = displayManager.getDisplay(0)
        displayId = display.displayId
        displayRotation = getDisplayRotationDegrees(display)
        cameraManager = ContextCompat.getSystemService(context, CameraManager::class.java)
            ?: throw IllegalStateException("No system service found for type ${CameraManager::class}")
        cameraThread = HandlerThread(cameraThreadName).apply { start() }
        cameraHandler = Handler(cameraThread.looper)
        displayListener = object : OnDisplayChangedListener {
            override fun onDisplayChanged(displayId: Int) {
                if (displayId == this@VideoCapturer.displayId) {
                    this@VideoCapturer.displayRotation = getDisplayRotationDegrees(display)
                }
            }
        }

        // With a null handler, onDisplayChanged is delivered on the looper of the thread that
        // constructs this capturer.
        displayManager.registerDisplayListener(displayListener, null)
        initCamera(selectDefaultCameraId())
    }

    private fun initCamera(initCameraId: String?) {
        // Falls back to id "0" when selectDefaultCameraId returns null, which happens with no
        // cameras or on an access error.
        initCameraId?.let { openCameraById(it) } ?: openCameraById("0")
    }

    private fun openCameraById(cameraId: String) {
        openCamera(cameraId, ::handleCameraOpenResult)
    }

    /**
     * A failure result is dropped. On success, any exception from reading characteristics or
     * setting up the session is caught here, so no session starts and captureStarted stays false.
     */
    private fun handleCameraOpenResult(result: Result<CameraDevice>) {
        if (result.isSuccess) {
            val camera = result.getOrThrow()
            try {
                val cameraId = camera.id
                this.cameraId = cameraId
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                cameraInfo = CameraInfo(characteristics)
                startSession(camera, cameraId)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * camera2 throws SecurityException from openCamera without the permission. The catch below
     * handles it, and then no callback is ever invoked.
     */
    @SuppressLint("MissingPermission")
    private fun openCamera(cameraId: String, cameraOpenCallback: (Result<CameraDevice>) -> Unit) {
        try {
            cameraManager.openCamera(
                cameraId,
                createStateCallback(cameraOpenCallback),
                cameraHandler
            )
        } catch (ex: Exception) {
        }
    }

    private fun createStateCallback(cameraOpenCallback: (Result<CameraDevice>) -> Unit) =
        object : CameraDevice.StateCallback() {
            // Snapshot of openGeneration taken when openCamera builds this callback, before the
            // device is open.
            private val generation = openGeneration

            override fun onOpened(camera: CameraDevice) {
                // Uses the same monitor as the @Synchronized releaseCamera, so a release and an
                // open never interleave. For example, swapCamera moves the generation from 1 to 2,
                // so a late onOpened from the earlier open, which holds 1, closes its device.
                synchronized(this@VideoCapturer) {
                    // A device opened after releaseCamera has run is closed right away.
                    if (generation != openGeneration) {
                        camera.close()
                        return
                    }
                    // Lets releaseCamera close exactly this device later.
                    closeDeviceAction = Runnable {
                        camera.close()
                        closeDeviceAction = null
                    }
                    cameraOpenCallback(Result.success(camera))
                }
            }

            // Resets the capture state. The open callback is not invoked here.
            override fun onDisconnected(camera: CameraDevice) {
                camera.close()
                cameraId = null
                captureStarted = false
                previewSize = null
            }

            // Resets the same state as onDisconnected, then reports a failure, which
            // handleCameraOpenResult ignores.
            override fun onError(camera: CameraDevice, error: Int) {
                camera.close()
                cameraId = null
                captureStarted = false
                previewSize = null
                val runtimeException = RuntimeException()
                cameraOpenCallback(Result.failure(runtimeException))
            }
        }

    /**
     * YUV_420_888 chroma planes may be interleaved (pixel stride 2) or separate (pixel stride 1),
     * so each plane's pixel and row strides are passed through unchanged.
     */
    private fun provideFrame(frame: Image, isFrontFacing: Boolean, cameraRotation: Int) {
        provideBufferFramePlanar(
            frame.planes[0].buffer,
            frame.planes[1].buffer,
            frame.planes[2].buffer,
            frame.planes[0].pixelStride,
            frame.planes[0].rowStride,
            frame.planes[1].pixelStride,
            frame.planes[1].rowStride,
            frame.planes[2].pixelStride,
            frame.planes[2].rowStride,
            frame.width,
            frame.height,
            cameraRotation,
            isFrontFacing
        )
    }

    /**
     * A null frame is invalid. Otherwise the frame is valid only when each of the first three
     * planes that exists has a non-null buffer, so a frame with three buffered planes returns
     * false.
     */
    private fun isFrameInvalid(frame: Image?): Boolean {
        frame?.let {
            val planes = it.planes
            if ((planes.isEmpty() || it.planes[0].buffer != null) &&
                (it.planes.size <= 1 || it.planes[1].buffer != null) &&
                (it.planes.size <= 2 || it.planes[2].buffer != null)
            ) return false
        }
        return true
    }

    /**
     * Returns the [Range] among what [CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES]
     * that is closest to our target.
     */
    @Suppress("SameParameterValue")
    private fun findFpsRange(camId: String): Range<Int>? {
        // Scans the id list for camId and returns null if it is not there.
        var selectedRange: Range<Int>? = null
        for (cameraId in cameraManager.cameraIdList) {
            if (cameraId != camId) continue
            val characteristics = cameraManager.getCameraCharacteristics(cameraId)
            // The !! requires the device to list its AE target FPS ranges. Collections.min then
            // keeps the range with the lowest distance.
            selectedRange =
                characteristics[CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES]!!
                    .toMutableList()
                    .let { list: MutableList<Range<Int>> ->
                        Collections.min(list, ClosestRangeComparator())
                    }
            break
        }
        return selectedRange
    }

    /**
     * Walks the ids in order and stops at the first one whose LENS_FACING equals lensFacing, which
     * starts out front. Access or argument errors give null.
     */
    private fun selectDefaultCameraId(): String? {
        return try {
            var defaultCameraId: String? = null
            val cameraIdList = cameraManager.cameraIdList
            var i = 0
            while (i < cameraIdList.size && defaultCameraId == null) {
                val currentCamId = cameraIdList[i]
                val characteristics =
                    cameraManager.getCameraCharacteristics(currentCamId)
                val lensFacing =
                    characteristics[CameraCharacteristics.LENS_FACING]
                if (lensFacing != null && lensFacing == this.lensFacing) {
                    defaultCameraId = currentCamId
                }
                i++
            }
            if (defaultCameraId == null && cameraIdList.isNotEmpty()) {
                // Found no camera facing the expected direction. Pick the first one.
                defaultCameraId = cameraIdList[0]
                val characteristics =
                    cameraManager.getCameraCharacteristics(defaultCameraId)
                // Adopts the fallback camera's facing, so a later cycleCamera switches away from
                // the side actually in use.
                this.lensFacing =
                    (characteristics[CameraCharacteristics.LENS_FACING]
                        ?: this.lensFacing)
            }
            defaultCameraId
        } catch (e: CameraAccessException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Orders ranges by lower bound plus the gap between upper bound and targetFps. With a target
     * of 30, [7,30] scores 7, [15,30] scores 15 and [30,30] scores 30, so [7,30] is chosen.
     */
    private class ClosestRangeComparator : Comparator<Range<Int>> {
        override fun compare(lhs: Range<Int>, rhs: Range<Int>): Int {
            return rangeDistance(lhs) - rangeDistance(rhs)
        }

        @Suppress("SpellCheckingInspection")
        private fun rangeDistance(range: Range<Int>): Int {
            return range.lower + abs(targetFps - range.upper)
        }
    }

    /**
     * Quits the camera thread and waits for it to end, then removes the display listener.
     */
    override fun destroy() {
        stopCameraThread()
        displayManager.unregisterDisplayListener(displayListener)
    }

    /**
     * The reader is created first because its surface is the session's only output. The facing is
     * captured once, so every frame of this session uses it.
     */
    private fun startSession(camera: CameraDevice, cameraId: String) {
        val imageReader = createImageReader(cameraId)
        this.imageReader = imageReader
        previewSize = Size(imageReader.width, imageReader.height)
        val isFrontFacing = isFrontFacing2()
        // Listen for data from the input
        imageReader.setOnImageAvailableListener(
            createImageListener(
                isFrontFacing
            ), cameraHandler
        )

        // If releaseCamera runs before the session is configured, the generation no longer matches
        // and the new session is closed rather than started.
        val generation = openGeneration
        camera.createSession(
            imageReader.surface,
            cameraHandler
        ) { result ->
            synchronized(this) {
                if (generation == openGeneration) {
                    startRepeatingRequest(result, camera, imageReader.surface)
                } else {
                    result.getOrNull()?.close()
                }
            }
        }
    }

    /**
     * quitSafely lets messages that are already due run before the looper ends, and join then
     * blocks until the thread exits. An interrupt ends the wait early.
     */
    private fun stopCameraThread() {
        cameraThread.quitSafely()
        try {
            cameraThread.join()
        } catch (e: InterruptedException) {
        }
    }

    /**
     * The generation is bumped first so that any callback still in flight sees a mismatch. The
     * session stops before the device closes. The reader close is posted to cameraHandler, so
     * image callbacks already queued on that thread run first.
     */
    @Synchronized
    private fun releaseCamera() {
        openGeneration++
        stopSessionAction?.run()
        stopSessionAction = null

        closeDeviceAction?.run()
        closeDeviceAction = null

        imageReader?.let { reader -> cameraHandler.post { reader.close() } }
        imageReader = null

        cameraInfo = null
    }

    /**
     * nextCameraId also flips lensFacing. With no id returned, camera 0 is opened.
     */
    override fun cycleCamera() {
        val nextCameraId = cameraManager.nextCameraId(cameraId)
        swapCamera(nextCameraId?.toInt() ?: 0)
    }

    /**
     * Returns 0 while no device is open, for example after a disconnect.
     */
    override fun getCameraIndex(): Int {
        return cameraId?.toInt() ?: 0
    }

    override fun onPause() {
        releaseCamera()
    }

    override fun swapCamera(cameraId: Int) {
        releaseCamera()
        openCameraById(cameraId.toString())
    }

    /**
     * Reopens the last device id, or "0" once the id has been cleared. The new callback takes the
     * current generation, so it is not rejected.
     */
    override fun onResume() {
        openCameraById((cameraId ?: 0).toString())
    }

    /**
     * Capture is driven by opening the camera and configuring the session, not by this call.
     */
    override fun startCapture(): Int {
        return 1
    }

    /**
     * Releases the camera but keeps the handler thread, so onResume or swapCamera can open a
     * camera again.
     */
    override fun stopCapture(): Int {
        releaseCamera()
        return 1
    }

    override fun isCaptureStarted(): Boolean {
        return captureStarted
    }

    override fun init() {
        // Not used.
    }

    /**
     * Width and height stay 0 until a session has created its ImageReader.
     */
    override fun getCaptureSettings(): BaseVideoCapturer.CaptureSettings {
        return BaseVideoCapturer.CaptureSettings().apply {
            fps = targetFps
            width = previewSize?.width ?: 0
            height = previewSize?.height ?: 0
            format = 1
            expectedDelay = 0
            mirrorInLocalRender = isFrontFacing2()
        }

    }

    /**
     * Returns 0 after releaseCamera clears cameraInfo or before any camera opens.
     */
    private fun sensorOrientation(): Int {
        return cameraInfo?.sensorOrientation ?: 0
    }

    /**
     * For example, with lensFacing BACK and front ids ["1"], lensFacing becomes FRONT and "1" is
     * returned. When the opposite side has no camera, neither currentCamId nor lensFacing changes.
     */
    private fun CameraManager.nextCameraId(currentCamId: String? = null): String? {
        var result: String? = currentCamId
        val cameras = cameraIdList
        val backwardCompatibleCameras = listBackwardCompatibleIds(cameras, this)

        val backCameras = backwardCompatibleCameras.filterByFacing(this, CameraMetadata.LENS_FACING_BACK)
        val frontCameras = backwardCompatibleCameras.filterByFacing(this, CameraMetadata.LENS_FACING_FRONT)

        // Only cameras with backward-compatible capability are considered, and the first match on
        // the opposite side is used.
        if (lensFacing == CameraMetadata.LENS_FACING_BACK && frontCameras.isNotEmpty()) {
            lensFacing = CameraMetadata.LENS_FACING_FRONT
            result = frontCameras.first()
        } else if (lensFacing == CameraMetadata.LENS_FACING_FRONT && backCameras.isNotEmpty()) {
            lensFacing = CameraMetadata.LENS_FACING_BACK
            result = backCameras.first()
        }

        return result
    }

    /**
     * Returns false when the capabilities key is absent.
     */
    private fun CameraCharacteristics.isBackwardCompatible() =
        get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)?.let {
            it.contains(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE)
        } ?: false

    /**
     * Reads characteristics once per id, so each cycle queries the camera service for every
     * camera.
     */
    private fun List<String>.filterByFacing(cameraManager: CameraManager, cameraFacing: Int) =
        filter {
            cameraManager.getCameraCharacteristics(it)[CameraCharacteristics.LENS_FACING] ==
                    cameraFacing
        }

    private fun listBackwardCompatibleIds(cameraIds: Array<String>, cameraManager: CameraManager) =
        cameraIds.filter {
            cameraManager.getCameraCharacteristics(it)
                .isBackwardCompatible()
        }

    /**
     * Picks the YUV output size with the smallest sum of width and height differences. For a
     * 1280x720 target, 1280x720 scores 0, 1280x960 scores 240 and 1920x1080 scores 1000. On ties,
     * Collections.min keeps the size listed earlier.
     */
    fun selectPreferredSize(
        camId: String,
        width: Int,
        height: Int
    ): Size {
        val characteristics = cameraManager.getCameraCharacteristics(camId)
        val map =
            characteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]!!

        val sizes: MutableList<Size> = ArrayList()
        map.outputFormats
        sizes.addAll(map.getOutputSizes(imageFormat))
        return Collections.min(sizes) { s1, s2 ->
            val d1 = abs(s1.width - width) + abs(s1.height - height)
            val d2 = abs(s2.width - width) + abs(s2.height - height)
            d1 - d2
        }
    }

    /**
     * The last argument is maxImages. The image listener closes every frame in finally, so at most
     * three stay acquired at once.
     */
    private fun createImageReader(id: String): ImageReader {
        val newSize = Size(1280, 720)
        val preferredSize = selectPreferredSize(
            id,
            newSize.width,
            newSize.height
        )

        return ImageReader.newInstance(
            preferredSize.width,
            preferredSize.height,
            imageFormat,
            3
        )
    }

    /**
     * Turns the session callbacks into a Result. A configuration failure carries a
     * RuntimeException with no message.
     */
    private fun CameraDevice.createSession(
        target: Surface,
        cameraHandler: Handler,
        sessionReadyCallback: (Result<CameraCaptureSession>) -> Unit
    ) {
        createCaptureSession(listOf(target), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) {
                sessionReadyCallback(Result.success(session))
            }

            override fun onConfigureFailed(session: CameraCaptureSession) {
                sessionReadyCallback(Result.failure(RuntimeException()))
            }
        }, cameraHandler)
    }

    private fun getDisplayRotationDegrees(display: Display): Int {
        return rotationDegrees[display.rotation]
    }

    /**
     * The front camera adds the display rotation and the back camera subtracts it. For example, a
     * front sensor at 270 with a display at 90 gives (270+90+360)%360 = 0.
     */
    private fun computeRotation(
        isCameraFrontFacing: Boolean,
        displayRotationDegrees: Int,
        cameraRotationDegrees: Int
    ): Int {
        return if (isCameraFrontFacing) {
            (cameraRotationDegrees + displayRotationDegrees + 360) % 360
        } else {
            // Kotlin % keeps the sign of the dividend, so 360 is added before the final %. A 90
            // sensor with a 0 display gives 90.
            ((cameraRotationDegrees - displayRotationDegrees) % 360 + 360) % 360
        }
    }

    /**
     * A failed configuration result is ignored. The closer is stored before setRepeatingRequest,
     * so releaseCamera can close the session even if the request throws.
     */
    private fun startRepeatingRequest(
        result: Result<CameraCaptureSession>,
        camera: CameraDevice,
        target: Surface
    ) {
        if (result.isSuccess) {
            val session = result.getOrThrow()
            captureStarted = true
            stopSessionAction = createSessionCloser(session)
            try {
                val camFps = findFpsRange(camera.id)
                session.setRepeatingRequest(
                    buildRequest(camera, target, camFps),
                    null,
                    cameraHandler
                )
            } catch (e: CameraAccessException) {
            } catch (e: IllegalStateException) {
            }
            return
        }
    }

    /**
     * stopRepeating may throw on a session that is already closed, so close runs whatever happens
     * and the state is reset afterwards.
     */
    private fun createSessionCloser(captureSession: CameraCaptureSession) =
        Runnable {
            try {
                captureSession.stopRepeating()
            } catch (e: CameraAccessException) {
            } catch (e: IllegalArgumentException) {
            } catch (e: IllegalStateException) {
            }
            captureSession.close()
            captureStarted = false
            stopSessionAction = null
        }

    /**
     * A front camera gets a preview request with face-priority scene mode, and a back camera gets
     * a record request. Both use continuous autofocus.
     */
    private fun buildRequest(
        camera: CameraDevice,
        target: Surface,
        camFps: Range<Int>?
    ): CaptureRequest {
        val builder: CaptureRequest.Builder
        if (isFrontFacing2()) {
            builder = createPreviewRequestBuilder(camera, target, camFps)
        } else {
            builder = createRecordRequestBuilder(camera, target, camFps)
        }

        return builder.build()
    }

    private fun createPreviewRequestBuilder(
        camera: CameraDevice,
        target: Surface,
        camFps: Range<Int>?
    ): CaptureRequest.Builder {
        val builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
        builder.addTarget(target)
        builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, camFps)
        // CONTROL_SCENE_MODE takes effect only while CONTROL_MODE is USE_SCENE_MODE.
        builder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_USE_SCENE_MODE)
        builder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
        builder.set(CaptureRequest.CONTROL_SCENE_MODE, CameraMetadata.CONTROL_SCENE_MODE_FACE_PRIORITY);
        builder.set(CaptureRequest.JPEG_ORIENTATION, 180)
        return builder;
    }

    private fun createRecordRequestBuilder(
        camera: CameraDevice,
        target: Surface,
        camFps: Range<Int>?
    ): CaptureRequest.Builder {
        val builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
        builder.addTarget(target)
        builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, camFps)
        builder.set(
            CaptureRequest.CONTROL_AF_MODE,
            CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE
        )
        return builder;
    }

    // Hands each acquired frame to the capturer with the current rotation.
    private fun createImageListener(
        isFrontFacing: Boolean
    ): ImageReader.OnImageAvailableListener {
        // acquireNextImage may return null, which isFrameInvalid rejects. The rotation is
        // recomputed for every frame, so display changes apply mid-session, and finally closes the
        // image to free its slot in the reader.
        return ImageReader.OnImageAvailableListener { reader: ImageReader ->
            val frame = reader.acquireNextImage()
            try {
                if (isFrameInvalid(frame)) return@OnImageAvailableListener
                val rotation = computeRotation(
                    isFrontFacing,
                    displayRotation,
                    sensorOrientation()
                )
                provideFrame(frame, isFrontFacing, rotation)
            } catch (e: Exception) {
            } finally {
                frame?.close()
            }
        }
    }

    /**
     * Returns false while no camera info is held, so mirroring and the request template fall back
     * to the back-camera choices.
     */
    private fun isFrontFacing2() = cameraInfo?.isFrontFacing ?: false

}
