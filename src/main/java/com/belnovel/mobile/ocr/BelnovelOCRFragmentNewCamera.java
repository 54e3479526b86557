/*
 * Runs the OCR camera preview through the camera2 API. setUpCameraOutputs picks the first camera
 * that isn't front-facing and has a stream map, and openCamera opens it under a one-permit
 * semaphore. Once the device opens, a capture session feeds two texture views. Each frame update
 * on the background view queues an OCR task when the pool is idle; that task grabs the background
 * view's bitmap, crops it with the parameters from doOtherSizingMath and passes it to read(). The
 * capture requests, which a subclass may override, carry a metering region mapped from the
 * on-screen crop rectangle into sensor coordinates according to the sensor orientation.
 */
package com.belnovel.mobile.ocr;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Bundle;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.belnovel.common.BitmapUtil;
import com.belnovel.common.BelnovelLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

@TargetApi(21)
public class BelnovelOCRFragmentNewCamera extends BelnovelOCRFragment {

    /**
     * Builder left by the last generateCaptureRequests call; a subclass keeps setting fields on it
     * after the base method returns, and each build() takes a snapshot of its current state.
     */
    public CaptureRequest.Builder builder;
    public String mCameraId;
    public CameraDevice mCameraDevice;
    /**
     * Requests the session replays: a one-entry list is repeated as a single request, and a longer
     * list is repeated as a burst.
     */
    public List<CaptureRequest> mCaptureRequestList;

    /**
     * Surfaces for the visible view and the background view; both are released and recreated each
     * time a session is built.
     */
    public Surface mSurface, mBackgroundSurface;

    /**
     * The view whose bitmap supplies every OCR frame; its layout size is set to the crop output
     * size while its buffer stays at the preview size.
     */
    public AutoFitTextureView mTextureViewBackground;
    private ImageView debugPreview;

    public BelnovelOCRFragmentNewCamera() {
    }

    /**
     * The signum of the area difference keeps results in -1..1; sizes of equal area compare equal,
     * so min or max may return either of them.
     */
    public static class CompareSizesByArea implements Comparator<Size> {
        @Override
        public int compare(Size lhs, Size rhs) {
            // We cast here to ensure the multiplications won't overflow
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
        }
    }


    /**
     * Only frame updates matter here; each one may start an OCR pass, and the other callbacks do
     * nothing.
     */
    private final TextureView.SurfaceTextureListener mBackgroundSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            // A pass is queued only while no pool thread is active, so frames that arrive during
            // OCR are dropped rather than queued.
            if(mOCRThreadPool != null && mOCRThreadPool.getActiveCount() == 0) {
                mOCRThreadPool.submit(doOCRRunnable);
            }
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            return true;
        }
    };

    /**
     * Null until doOtherSizingMath runs; createCameraPreviewSession reads it without a null check,
     * so sizing has to happen before the camera opens, while loadBitmap skips frames while it is
     * null.
     */
    private BelnovelOCRFragment.OCROutputImageParams mBackgroundCroppingParams = null;

    /**
     * Runs on the OCR pool: copies the background view's current frame into mBitmapFromView, then
     * crops and reads it; it is skipped when the view has no surface.
     */
    public final Runnable doOCRRunnable = () -> {
        if (bitmapSourceIsAvailable()) {
            getBitmap();
            loadBitmap();
        } else {
            BelnovelLog.w("onSurfaceTextureUpdated but not available - ignoring");
        }
    };

    /**
     * Picks the smallest output size with the given aspect ratio that covers the texture view,
     * then uses a fixed 1280x720 preview size.
     *
     * @param choices available output sizes
     * @param aspectRatio size giving the wanted aspect ratio
     */
    private void chooseOptimalSize(Size[] choices, Size aspectRatio) {
        // The ratio comes from the largest output size; a choice matches when its height equals
        // width*height/width in integer math, e.g. with 4000x3000, 1920x1440 matches because
        // 1920*3000/4000 = 1440.
        int width = aspectRatio.getWidth();
        int height = aspectRatio.getHeight();

        List<Size> bigEnough = new ArrayList<Size>();
        // The longer texture-view side is the lower bound for a candidate's width, whatever the
        // orientation.
        int minDimension = Math.max(mTextureView.getWidth(), mTextureView.getHeight());

        for (Size size : choices) {
            if (size.getHeight() == size.getWidth() * height / width && size.getWidth() >= minDimension) {
                bigEnough.add(size);
            }
        }

        Size size;
        if (bigEnough.size() > 0) {
            size = Collections.min(bigEnough, new CompareSizesByArea());
        } else {
            BelnovelLog.w("Couldn't find any suitable preview size");
            // With no match the first listed size is taken.
            size = choices[0];
        }
        BelnovelLog.d("preview desiredWidth from chooseOptimalSize " + size.getWidth() + " desiredHeight " + size.getHeight());
        BelnovelLog.d("overriding preview size for Lollipop");
        // The chosen size is only logged; the preview is always set to the preferred constants,
        // which become mPreviewWidth and mPreviewHeight for buffer sizing, crop parameters and
        // metering math.
        size = new Size(PIXEL_WIDTH_PREFERRED, PIXEL_HEIGHT_PREFERRED);
        mPreviewWidth = size.getWidth();
        mPreviewHeight = size.getHeight();
        BelnovelLog.d("using preview desiredWidth " + mPreviewWidth + "x" + mPreviewHeight);
    }

    /**
     * Creates a new CameraPreviewSession for OCR.
     */
    private void createCameraPreviewSession() {
        BelnovelLog.d("INIT createCameraPreviewSession");
        BelnovelLog.d("TEXTUREAVAIL about to get surface texture from texture view");
        // Needs both views to have surface textures and mCameraDevice to be set; onOpened calls
        // this right after storing the device.
        SurfaceTexture surfaceTexture = mTextureView.getSurfaceTexture();
        SurfaceTexture backgroundSurfaceTexture = mTextureViewBackground.getSurfaceTexture();
        BelnovelLog.d("setDefaultBufferSize " + mPreviewWidth + "x" + mPreviewHeight);

        surfaceTexture.setDefaultBufferSize(mPreviewWidth, mPreviewHeight);
        // The background view's layout takes the crop output size, yet its buffer gets the full
        // preview size just below.
        mTextureViewBackground.setAspectRatio(mBackgroundCroppingParams.outputWidthForImageCapture, mBackgroundCroppingParams.outputHeightForImageCapture);
        ViewGroup.LayoutParams params = mTextureViewBackground.getLayoutParams();
        params.width = mBackgroundCroppingParams.outputWidthForImageCapture;
        params.height = mBackgroundCroppingParams.outputHeightForImageCapture;
        backgroundSurfaceTexture.setDefaultBufferSize(mPreviewWidth, mPreviewHeight);

        // This is the output Surface we need to start preview.
        if (null != mSurface) {
            // Surfaces from an earlier session are released before new ones replace them.
            mSurface.release();
        }
        if (null != mBackgroundSurface) {
            mBackgroundSurface.release();
        }
        mSurface = new Surface(surfaceTexture);
        mBackgroundSurface = new Surface(backgroundSurfaceTexture);

        // Must come after the surfaces exist, since the requests target both new surfaces.
        generateCaptureRequests();

        try {
            BelnovelLog.d("INIT createCaptureSession");
            // Here, we create a CameraCaptureSession for camera preview.
            mCameraDevice.createCaptureSession(
                    // preview sessions go to both surfaces
                    Arrays.asList(mSurface, mBackgroundSurface),
                new CameraCaptureSession.StateCallback() {

                    @Override
                    public void onConfigured(CameraCaptureSession session) {
                        // The camera is already closed
                        if (null == mCameraDevice) {
                            return;
                        }

                        // When the session is ready, we start displaying the preview.
                        mCaptureSession = session;
                        try {
                            // The base class builds a single request.
                            // BelnovelOCRFragmentNewCameraFocusChallenged builds a 45-request list,
                            // which repeats as a burst.
                            if (1 == mCaptureRequestList.size()) {
                                BelnovelLog.d("INIT setRepeatingRequest");
                                mCaptureSession.setRepeatingRequest(mCaptureRequestList.get(0), null, null);
                            } else {
                                BelnovelLog.d("INIT setRepeatingBurst");
                                mCaptureSession.setRepeatingBurst(mCaptureRequestList,null, null);
                            }
                        } catch (CameraAccessException e) {
                            BelnovelLog.e(e);
                        }
                    }

                    @Override
                    public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
                        // Failure is only logged; no preview starts and nothing retries.
                        BelnovelLog.e("Configure failed");
                    }
                }, null
            );
        } catch (CameraAccessException e) {
            BelnovelLog.e(e);
        } catch (java.lang.IllegalStateException e) {
           // ignored
        }
    }

    @Override
    public void cancelTextureListeners() {
        // Also detaching the background listener stops further frame updates from submitting OCR
        // work.
        super.cancelTextureListeners();
        mTextureViewBackground.setSurfaceTextureListener(null);
    }

    /**
     * Set when a session configures and cleared by closeCamera.
     */
    private CameraCaptureSession mCaptureSession;
    // Guards opening and closing of the camera
    private final Semaphore mCameraOpenCloseLock = new Semaphore(1);
    /**
     * Each of opened, disconnected and error returns the permit taken in openCamera, so a later
     * close or reopen can acquire it.
     */
    private final CameraDevice.StateCallback mCameraDeviceStateCallback = new CameraDevice.StateCallback() {

        @Override
        public void onOpened(CameraDevice cameraDevice) {
            // This method is called when the camera is opened.  We start camera preview here.
            mCameraOpenCloseLock.release();
            // Background threads start before the session is built; onClosed stops them once the
            // device has fully closed.
            startBackgroundThreads();
            mCameraDevice = cameraDevice;
            createCameraPreviewSession();
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
            mCameraOpenCloseLock.release();
            cameraDevice.close();
            mCameraDevice = null;
        }

        @Override
        public void onError(CameraDevice cameraDevice, int error) {
            mCameraOpenCloseLock.release();
            cameraDevice.close();
            mCameraDevice = null;
            Activity activity = getActivity();
            if (null != activity) {
                // A device error ends the hosting activity, not only the preview.
                activity.finish();
            }
        }

        @Override
        public void onClosed(CameraDevice camera) {
            stopBackgroundThreads();
        }
    };

    /**
     * Closes the current CameraDevice.
     */
    @Override
    public void closeCamera() {
        // Acquiring waits for an open still in progress, because openCamera holds the permit until
        // a device callback returns it; the session is closed before its device, and the permit is
        // always handed back in finally.
        try {
            mCameraOpenCloseLock.acquire();
            if (null != mCaptureSession) {
                mCaptureSession.close();
                mCaptureSession = null;
            }
            if (null != mCameraDevice) {
                mCameraDevice.close();
                mCameraDevice = null;
            }
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera closing.", e);
        } finally {
            mCameraOpenCloseLock.release();
        }
    }

    @Override
    public void doOtherSizingMath() {

        Rect actualViewFinderRect = new Rect();
        mTextureView.getGlobalVisibleRect(actualViewFinderRect);

        // two processing paths because the camera buffer dimensions are flipped in landscape mode
        double actualViewFinderHeightRatio = (double)mViewfinderRectInScreenPixels.top/actualViewFinderRect.height();
        // Example: a viewfinder top of 300 in a visible texture height of 1200 gives a height
        // ratio of 0.25; for a 1280x720 preview, landscape passes 720/1280 = 0.5625 and portrait
        // passes 1280/720 ≈ 1.78, and both pass viewfinder width over view width.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ) {
            mBackgroundCroppingParams = new OCROutputImageParams(
                    mPeripheralParams,
                    (double) mPreviewHeight/mPreviewWidth,
                    (double) mViewfinderRectInScreenPixels.width()/mTextureView.getWidth(),
                    actualViewFinderHeightRatio
            );
            BelnovelLog.v("PARAMS -- Landscape calc for actual view finder ratio: (" + mViewfinderRectInScreenPixels.width() + " / " + mTextureView.getWidth() + ")");
        } else {
            mBackgroundCroppingParams = new OCROutputImageParams(
                    mPeripheralParams,
                    (double) mPreviewWidth/mPreviewHeight,
                    (double) mViewfinderRectInScreenPixels.width()/mTextureView.getWidth(),
                    actualViewFinderHeightRatio
            );
            BelnovelLog.v("PARAMS -- Non-Landscape calc for actual view finder ratio: (" + mViewfinderRectInScreenPixels.width() + " / " + mTextureView.getWidth() + ")");
        }
    }

    /**
     * Calculate the region in the camera frame that corresponds to the region of the preview the user saw when taking the picture.
     * @param sensor active array size of the sensor
     * @return the metering area, or null without a crop rect
     */
    public MeteringRectangle generateAreaOfInterest(Rect sensor) {
        // Returning null makes generateCaptureRequests leave the focus and exposure regions unset.
        if( mCropRectInScreenPixels == null ) {
            BelnovelLog.e("null picture area of interest, using auto focus and metering areas");
            return null;
        }

        BelnovelLog.d("Camera rotation: " + mRotation);
        Rect areaOfInterest;
        // Only the crop rectangle's top and bottom are mapped, and the band always spans the full
        // other sensor axis; at 90, crop top 200 and bottom 520 with preview width 1280 and sensor
        // width 4000 give x from 625 to 1625 at full height.
        switch(mRotation) {
            case 90:
                areaOfInterest = new Rect((int)Math.round(((double)mCropRectInScreenPixels.top/mPreviewWidth*sensor.width())), 0, (int)Math.round(((double)mCropRectInScreenPixels.bottom/mPreviewWidth*sensor.width())), sensor.height());// the preview is rotated 90 degrees
                break;
            // At 180 the band is flipped vertically by measuring from the preview's bottom edge.
            case 180:
                areaOfInterest = new Rect(0, (int)Math.round(((double)(mPreviewHeight - mCropRectInScreenPixels.bottom)/mPreviewHeight*sensor.height())), sensor.width(), (int)Math.round(((double)(mPreviewHeight - mCropRectInScreenPixels.top)/mPreviewHeight*sensor.height())));
                break;
            // At 270 the 90 case is mirrored along the sensor's width.
            case 270:
                areaOfInterest = new Rect((int)Math.round(((double)(mPreviewWidth - mCropRectInScreenPixels.bottom)/mPreviewWidth*sensor.width())), 0, (int)Math.round(((double)(mPreviewWidth - mCropRectInScreenPixels.top)/mPreviewWidth*sensor.width())), sensor.height());
                break;
            // Any other value, including 0, maps top and bottom straight against the preview
            // height.
            default:
                // 0
                areaOfInterest = new Rect(0, (int)Math.round(((double)mCropRectInScreenPixels.top/mPreviewHeight*sensor.height())), sensor.width(), (int)Math.round(((double)mCropRectInScreenPixels.bottom/mPreviewHeight*sensor.height())));// the preview is NOT rotated 90 degrees
                break;
        }

        BelnovelLog.d("L: " + areaOfInterest.left + " R: " + areaOfInterest.right + " T: " + areaOfInterest.top + " B: " + areaOfInterest.bottom);

        // Only negative coordinates are raised to zero; values beyond the sensor edge stay as
        // computed.
        areaOfInterest.left = Math.max(0, areaOfInterest.left);
        areaOfInterest.right = Math.max(0, areaOfInterest.right);
        areaOfInterest.top = Math.max(0, areaOfInterest.top);
        areaOfInterest.bottom = Math.max(0, areaOfInterest.bottom);

        return new MeteringRectangle(areaOfInterest, MeteringRectangle.METERING_WEIGHT_MAX);
    }

    /**
     * Builds one preview request aimed at both surfaces, with auto control, auto exposure,
     * continuous-picture focus and torch when needFlash() holds. It also stores the sensor
     * orientation in mRotation, which generateAreaOfInterest reads, so that step must stay ahead
     * of the region step.
     */
    public void generateCaptureRequests() {
        try {
            builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(mSurface);
            builder.addTarget(mBackgroundSurface);

            CameraManager manager = (CameraManager) requireActivity().getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
            CameraCharacteristics chars = manager.getCameraCharacteristics(mCameraId);

            StreamConfigurationMap configurationMap = chars.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Surface support is only logged; the request is built either way.
            if( configurationMap != null && configurationMap.isOutputSupportedFor(mSurface) ){
                BelnovelLog.d("OUTPUTSUPPORT true");
            }else{
                BelnovelLog.d("OUTPUTSUPPORT false");
            }

            // both camera and preview have the same orientation *before* rotation
            Integer rotationInt = chars.get(CameraCharacteristics.SENSOR_ORIENTATION);
            // A missing orientation counts as 0, which sends generateAreaOfInterest to its default
            // case.
            mRotation = rotationInt == null ? 0 : rotationInt;
            BelnovelLog.d("Camera sensor orientation: " + mRotation);


            // determine max number of focus/metering regions
            Integer maxAEValue = chars.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
            int n_exposure_regions = maxAEValue == null ? 0 : maxAEValue;
            BelnovelLog.d("max exposure regions = " + n_exposure_regions);
            Integer maxAFValue = chars.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
            int n_focus_regions = maxAFValue == null ? 0 : maxAFValue;
            BelnovelLog.d("max focus regions = " + n_focus_regions);

            // One region is computed and applied to focus or exposure only where the camera
            // reports at least one region for that control and the region isn't null.
            if (n_exposure_regions > 0 || n_focus_regions > 0) {
                MeteringRectangle[] area_of_interest = {this.generateAreaOfInterest(chars.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE))};
                if (n_focus_regions > 0 && area_of_interest[0] != null) {
                    builder.set(CaptureRequest.CONTROL_AF_REGIONS, area_of_interest);
                }
                if (n_exposure_regions > 0 && area_of_interest[0] != null) {
                    builder.set(CaptureRequest.CONTROL_AE_REGIONS, area_of_interest);
                }
            }

            Integer hardwareLevel = chars.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            BelnovelLog.d("Camera hardware level = " + String.valueOf(hardwareLevel));

            builder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
            builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);

            if (needFlash()) {
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
            }

            builder.set(CaptureRequest.JPEG_ORIENTATION, ORIENTATIONS.get(mRotation));
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            CaptureRequest captureRequest = builder.build();
            // A fresh one-entry list replaces any earlier one, so the session uses
            // setRepeatingRequest for it.
            mCaptureRequestList = new ArrayList<CaptureRequest>();
            mCaptureRequestList.add(captureRequest);
        } catch (CameraAccessException e) {
            BelnovelLog.e(e);
        }
    }

    @Override
    public void loadBitmap() {
        if (mBitmapFromView == null) {
            BelnovelLog.w("loadBitmap got null bitmap from preview");
        } else if (0 == mBitmapFromView.getWidth()) {
            BelnovelLog.w("loadBitmap got zero size bitmap from preview");
        } else if (null == mBackgroundCroppingParams) {
            BelnovelLog.w("loadBitmap with uninitialized cropping params");
        } else {
            mPrimaryBitmap = Bitmap.createBitmap(mBitmapFromView, mBackgroundCroppingParams.leftCrop, mBackgroundCroppingParams.topCrop, mPeripheralParams.inputImageWidth, mPeripheralParams.inputImageHeight);
            read();
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // The background texture view and the debug view are looked up after the base view setup.
        super.onViewCreated(view, savedInstanceState);
        mTextureViewBackground = view.findViewById(R.id.background_texture);
        debugPreview = view.findViewById(R.id.debugPreview);
    }

    /**
     * Tries to open a {@link CameraDevice}.  The result is listened by `mCameraDeviceStateCallback`.
     */
    @Override
    public synchronized void openCamera(SurfaceTexture texture) {
        BelnovelLog.v("OpenCamera called");
        // A converged record blocks the open entirely.
        if (null != mConvergedRecord) {
            BelnovelLog.d("NOT opening camera, because a converged record was found");
            return;
        }

        // Opens only when no device is open and both texture views are ready; otherwise the call
        // does nothing.
        if (null == mCameraDevice && mTextureView.isAvailable() && mTextureViewBackground.isAvailable()) {
            BelnovelLog.d("INIT openCamera size " + mTextureView.getWidth() + "x" + mTextureView.getHeight());

            // Sets mCameraId and the preview size, both of which are needed before the device
            // opens.
            setUpCameraOutputs();

            CameraManager manager = (CameraManager) requireActivity().getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
            try {
                // The permit is returned in the device callbacks, or below when the open fails. If
                // none frees up within 2.5 s, this throws instead of opening.
                if (!mCameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                    throw new RuntimeException("Time out waiting to lock camera opening.");
                }
                // Without a handler the device callbacks run on the calling thread's looper.
                manager.openCamera(mCameraId, mCameraDeviceStateCallback, null);
            } catch (CameraAccessException e) {
                mCameraOpenCloseLock.release();
                BelnovelLog.e(e);
            } catch (InterruptedException e) {
                throw new RuntimeException("Interrupted while trying to lock camera opening.", e);
            } catch (SecurityException e){
                mCameraOpenCloseLock.release();
                BelnovelLog.e(e);
            }
        }
    }

    @Override
    public void setTextureListeners() {
        // Adding the background listener after the base listeners is what starts the per-frame OCR
        // submissions.
        super.setTextureListeners();
        mTextureViewBackground.setSurfaceTextureListener(mBackgroundSurfaceTextureListener);
    }

    @Override
    public void setUpCameraOutputs() {
        Activity activity = requireActivity();
        CameraManager manager = (CameraManager) activity.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String cameraId : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
                // We don't use a front facing camera
                if(characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT) {
                    continue;
                }
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if( map != null ){
                    // The largest available size supplies the aspect ratio.
                    Size largest = Collections.max(Arrays.asList(map.getOutputSizes(SurfaceTexture.class)), new CompareSizesByArea());
                    chooseOptimalSize(map.getOutputSizes(SurfaceTexture.class), largest);

                    // Landscape keeps width:height for the view ratio; any other orientation swaps
                    // the two.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        mTextureView.setAspectRatio(mPreviewWidth, mPreviewHeight);
                    } else {
                        mTextureView.setAspectRatio(mPreviewHeight, mPreviewWidth);
                    }

                    // If no camera qualifies, mCameraId keeps whatever value it had.
                    mCameraId = cameraId;
                    return;
                }
            }
        } catch (CameraAccessException e) {
            BelnovelLog.e(e);
        } catch (NullPointerException e) {
            // Currently an NPE is thrown when the Camera2API is used but not supported on the
            // device this code runs.
            BelnovelLog.e(e);
            Toast.makeText(requireActivity().getApplicationContext(), "This device doesn't support Camera2 API.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void writeDebugImages() {
        super.writeDebugImages();
        Bitmap fullSizePreview = mTextureViewBackground.getBitmap();
        BitmapUtil.saveBitmapToStorage(fullSizePreview, mTimeOfRecentBitmapCreation + "-pre-crop");
    }

    @Override
    public boolean bitmapSourceIsAvailable() {
        return mTextureViewBackground.isAvailable();
    }

    @Override
    public void getBitmap() {
        mBitmapFromView = mTextureViewBackground.getBitmap();
    }

}
