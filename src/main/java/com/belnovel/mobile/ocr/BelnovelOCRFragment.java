/*
 * Runs camera-based OCR for a configured peripheral and reports results to a weakly held listener.
 * setPeripheral must come before the surface becomes available, because the surface listener
 * builds the viewfinder and crop rectangles from mPeripheralParams. It then draws the overlay and
 * asks the subclass to open the camera. onStart asks subclasses to set up camera outputs, onResume
 * restarts OCR when camera permission is granted, and onPause stops it and drops bitmaps. read()
 * feeds mPrimaryBitmap to the native module, stops on convergence, stores the record, writes extra
 * bytes into the bitmap and notifies the listener on the UI thread.
 */
package com.belnovel.mobile.ocr;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.belnovel.common.BitmapUtil;
import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.auth.PackageAccess;
import com.belnovel.mobile.record.Record;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This abstract class contains the common Belnovel OCR functionality of the camera sub-classes.
 * OCR results can be sent to an {@link com.belnovel.mobile.ocr.BelnovelOCRResultListener}
 * <p/>
 * Typically this class will begin its work once it is set up with access to a valid {@link com.belnovel.mobile.ocr.OCRPeripheral}
 */
abstract class BelnovelOCRFragment
        extends Fragment
{
    private static final String LOG_TAG = "BelnovelOCRFragment";

    private static final int OCR_PERIPHERAL_TYPE_OMRON_7_SERIES_BPM = 0;
    private static final int OCR_PERIPHERAL_TYPE_OMRON_10_SERIES_BPM = 4;

    /**
     * needFlash compares the peripheral's flash brightness against this value with a strict
     * greater-than, so a brightness of exactly 0.1 means no flash.
     */
    public static final float ANDROID_FLASH_THRESHOLD = 0.1f;

    public static final int PIXEL_HEIGHT_PREFERRED = 720;
    public static final int PIXEL_WIDTH_PREFERRED = 1280;

    public BelnovelOCRFragment()
    {
        super();

        // Construction is gated on the OCR feature: when PackageAccess reports no access, the
        // access-exception helper is called before any other setup runs.
        if (!PackageAccess.hasAccess(PackageAccess.Feature.OCR)) PackageAccess.throwAccessException(PackageAccess.Feature.OCR);
    }


    /**
     * Maps the OCR input image and viewfinder geometry onto a larger capture output size, plus the
     * crop window inside that output which has the input image's size.
     */
    public static class OCROutputImageParams {
        public final int imageWidthFromOCRParams;
        public final int imageHeightFromOCRParams;
        public final double viewFinderWidth;
        public final double viewFinderHeight;
        public final double sidePadding;
        public final double topPadding;
        public final double viewFinderRatio;
        public final int outputWidthForImageCapture;
        public final int outputHeightForImageCapture;
        public final double viewFinderTopOffset;
        public final int leftCrop;
        public final int rightCrop;
        public final int topCrop;
        public final int bottomCrop;


        /**
         * Example: input 400x300, viewfinder 0.5 of image width, aspect 2, viewfinder 0.4 of
         * screen, crop width 0.4, ratio 0.75, top edge 0.4. That gives viewfinder 200x100, padding
         * 100/100, ratio 1, output 500x375, top offset 150, crop x 50..450 and y 50..350.
         */
        public OCROutputImageParams(OCRPeripheralParams ocrParams, double loadedProjectionToImageRatio, double cropWidthSimpleDouble, double viewFinderTopEdgeAsPercentOfImage) {


            this.imageWidthFromOCRParams = ocrParams.inputImageWidth;
            this.imageHeightFromOCRParams = ocrParams.inputImageHeight;

            this.viewFinderWidth = ocrParams.widthOfViewfinderVsInputImage * this.imageWidthFromOCRParams;
            this.viewFinderHeight = this.viewFinderWidth / ocrParams.viewfinderAspectRatio;
            this.sidePadding = (this.imageWidthFromOCRParams - this.viewFinderWidth) / 2;
            this.topPadding = (this.imageHeightFromOCRParams - this.viewFinderHeight) / 2;
            this.viewFinderRatio = cropWidthSimpleDouble / ocrParams.widthOfViewfinderVsScreen;
            // The max keeps the output at least as wide as the input image before dividing by the
            // viewfinder ratio.
            this.outputWidthForImageCapture = (int) Math.round(Math.max(this.viewFinderWidth / ocrParams.widthOfViewfinderVsScreen, this.imageWidthFromOCRParams) / this.viewFinderRatio);
            this.outputHeightForImageCapture = (int) Math.round(Math.max(this.outputWidthForImageCapture * loadedProjectionToImageRatio, this.imageHeightFromOCRParams));

            this.viewFinderTopOffset = (this.outputHeightForImageCapture * viewFinderTopEdgeAsPercentOfImage);

            // Left and top crops are clamped at zero, and the matching right and bottom edges are
            // clamped to the output size, so the window never leaves the output image.
            this.leftCrop = (int) Math.round(Math.max(((this.outputWidthForImageCapture - this.viewFinderWidth) / 2) - this.sidePadding, 0));
            this.rightCrop = Math.min(this.leftCrop + this.imageWidthFromOCRParams, this.outputWidthForImageCapture);
            this.topCrop = (int) Math.round(Math.max(this.viewFinderTopOffset - this.topPadding, 0));
            this.bottomCrop = Math.min(this.topCrop + this.imageHeightFromOCRParams, this.outputHeightForImageCapture);

        }
    }

    /**
     * Map of screen rotations to orientations to ensure that we account for landscaping mode
     * Camera photos will be taken from a different angle in these modes
     */
    public static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static
    {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    /**
     * Channel positions within each group of three bytes written by addSteganographyToBitmap: byte
     * 0 goes to red, 1 to green and 2 to blue of the same pixel.
     */
    private static final int RED_BYTE = 0;
    private static final int GREEN_BYTE = 1;
    private static final int BLUE_BYTE = 2;
    private static final int BYTES_IN_RGB = 3;

    /**
     * Both rectangles are in texture-view pixels and are set together by
     * setViewfinderRectAndCropRect; the crop rect covers the area that matches the whole OCR input
     * image.
     */
    public Rect mCropRectInScreenPixels;
    public Rect mViewfinderRectInScreenPixels;
    public FrameLayout mViewfinderContainer;
    public ImageView mOverlayImageView;

    public AutoFitTextureView mTextureView;
    public int mPreviewWidth;
    public int mPreviewHeight;

    public int mRotation = 0;

    /**
     * Handles OCR work on a background thread
     */
    public ThreadPoolExecutor mOCRThreadPool;

    /**
     * Queue for jobs in the OCR thread pool
     */
    public final BlockingQueue<Runnable> mOCRWorkQueue = new LinkedBlockingQueue<>();


    /**
     * Frame handed to the native OCR; read() requires it to be exactly inputImageWidth by
     * inputImageHeight and throws otherwise.
     */
    public Bitmap mPrimaryBitmap = null;
    /**
     * Allocated lazily by doDebugOutput at the primary bitmap's size and reused until onPause
     * clears it.
     */
    public Bitmap mDebugBitmap = null;

    /**
     * Set only by setPeripheral; until then needFlash throws and the sizing code cannot run.
     */
    public OCRPeripheralParams mPeripheralParams = null;
    public OCRPeripheral mPeripheral = null;
    /**
     * Held weakly so the fragment does not keep the listener alive; it starts empty, so callbacks
     * are skipped until setResultListener is called.
     */
    public WeakReference<BelnovelOCRResultListener> wResultListener = new WeakReference<>(null);


    /**
     * Defaults to on; besides saving debug images, it keeps the overlay visible after stopOCR when
     * a frame exists and forces the viewfinder container to show.
     */
    public boolean isDebug = true;
    /**
     * Shared file-name prefix for each pair of debug images saved by writeDebugImages.
     */
    public long mTimeOfRecentBitmapCreation;

    /**
     * Listens to the texture view's surface: sets up the viewfinder and camera when it becomes available
     * and hands every surface update on for processing.
     */
    public final TextureView.SurfaceTextureListener mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
        // Order matters: addViewfinder reads mViewfinderRectInScreenPixels, so the rects must be
        // computed first, and the camera is opened only after the overlay is placed.
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            BelnovelLog.i("INIT onSurfaceTextureAvailable");
            setViewfinderRectAndCropRect();
            doOtherSizingMath();
            addViewfinder();
            openCamera(texture);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            BelnovelLog.i("INIT onSurfaceTextureSizeChanged");
            // Drops the cached view bitmap so a bitmap of the old surface size is not reused.
            mBitmapFromView = null;
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            // Returning true lets the TextureView release the SurfaceTexture itself once it is
            // destroyed.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            // Every new frame goes to the subclass hook; the base implementation does nothing.
            handleForegroundSurfaceUpdate(texture);
        }

    };

    public Bitmap mBitmapFromView = null;

    /**
     * @return nonnull if OCR has finished and reported a record
     */
    public final Record getConvergedRecord()
    {
        return mConvergedRecord;
    }

    public abstract void setUpCameraOutputs();

    public abstract void openCamera(SurfaceTexture texture);

    /**
     * Set by read() when the native module stops; it may be null if no record could be built, and
     * restartOCR clears it.
     */
    public Record mConvergedRecord = null;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {

        BelnovelLog.d(LOG_TAG, "INIT onCreateView");

        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container.
        View fragmentView = inflater.inflate(R.layout.fragment_belnovel_ocr,
                container, false);

        // set the container resource
        mViewfinderContainer = fragmentView.findViewById(R.id.viewfinder_container);
        // Fails fast because addViewfinder and stopOCR dereference these views without further
        // checks.
        if (mViewfinderContainer == null) {
            throw new IllegalStateException("OCR fragment must have viewfinder view");
        }

        mOverlayImageView = fragmentView.findViewById(R.id.overlay);
        if (mOverlayImageView == null) {
            throw new IllegalStateException("OCR fragment must have overlay ImageView");
        }

        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // May stay null if the layout lacks the id; setViewfinderRectAndCropRect checks for that
        // before measuring.
        mTextureView = view.findViewById(R.id.texture);
    }


    @Override
    public void onPause()
    {
        super.onPause();

        stopOCR();

        // no point keeping around image data we might not need
        mDebugBitmap = null;
        mPrimaryBitmap = null;
        mBitmapFromView = null;
    }

    /**
     * Opens the camera on whatever surface texture the view holds now, then installs the listener
     * so later surface availability and frame updates drive setup and processing.
     */
    private void startOCR()
    {
        mOverlayImageView.setVisibility(View.VISIBLE);
        openCamera(mTextureView.getSurfaceTexture());
        setTextureListeners();
    }

    public void stopOCR()
    {
        cancelTextureListeners();
        closeCamera();

        // The overlay is hidden unless debug mode has a captured frame; posting to the view runs
        // the change on the UI thread whichever thread calls this.
        if (!isDebug || mPrimaryBitmap == null) {
            mOverlayImageView.post(new Runnable() {
                @Override
                public void run() {
                    mOverlayImageView.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * Add the steganographic data from the native module to the pixels of the bitmap
     */
    public void addSteganographyToBitmap(Bitmap bitmap)
    {
        OCRSteganographyInfo stegInfo = Module7Interface.getSteganographyBytes();
        for (int idx = 0; idx < stegInfo.byteCount; ++idx) {
            // Non-negative bytes are used as they are, and negative ones are shifted up by 256;
            // for example, 5 stays 5 and -3 becomes 253.
            final int byteColor = stegInfo.bytes[idx] >= 0 ? stegInfo.bytes[idx] : 256 + stegInfo.bytes[idx]; // unsigned value of the byte, 0 to 255
            // Integer division advances x by one pixel every three bytes.
            final int steganoX = stegInfo.xCoordVsTopLeft + (idx / BYTES_IN_RGB);
            final int steganoY = stegInfo.yCoordVsTopLeft;
            // Each channel write re-reads the pixel, so the channels set by earlier bytes for the
            // same pixel are kept.
            final int originalPixel = bitmap.getPixel(steganoX,steganoY);

           final int rgbPixel;

            // A non-negative index modulo 3 only gives 0, 1 or 2, so the default branch is never
            // taken.
            switch (idx % 3) {
                case RED_BYTE:
                    // new red
                    rgbPixel = Color.argb(Color.alpha(0xFFFFFFFF), byteColor, Color.green(originalPixel), Color.blue(originalPixel));
                    break;
                case GREEN_BYTE:
                    // new green
                    rgbPixel = Color.argb(Color.alpha(0xFFFFFFFF), Color.red(originalPixel), byteColor, Color.blue(originalPixel));
                    break;
                case BLUE_BYTE:
                    // new blue
                    rgbPixel = Color.argb(Color.alpha(0xFFFFFFFF), Color.red(originalPixel), Color.green(originalPixel), byteColor);
                    break;
                default:
                    rgbPixel = 0;
                    break;
            }
            bitmap.setPixel(steganoX, steganoY, rgbPixel);
        }
    }

    /**
     * Draws the peripheral's overlay asset centered on the viewfinder and positions the viewfinder container.
     */
    public void addViewfinder()
    {
        if (mViewfinderContainer == null) {
            throw new IllegalStateException("tried to adjust viewfinder when no relevant view available");
        }

        Rect rectViewFinderOnScreenInPixels = new Rect();
        // The overlay bitmap is sized to the texture view's visible area, so its coordinates match
        // the viewfinder rect.
        mTextureView.getGlobalVisibleRect(rectViewFinderOnScreenInPixels);

        final int width = rectViewFinderOnScreenInPixels.width();
        final int height = rectViewFinderOnScreenInPixels.height();

        RelativeLayout viewFinderParent = (RelativeLayout) mTextureView.getParent();

        // These margins centre a texture-view-sized box inside the parent RelativeLayout; they are
        // added to the viewfinder offset when placing the container.
        int topMargin = (int) Math.round((viewFinderParent.getHeight() - height) / 2.0);
        int leftMargin = (int) Math.round((viewFinderParent.getWidth() - width) / 2.0);

        String overlayAsset = mPeripheral.getOverlayImagePath();
        InputStream overlayAssetStream = null;

        try {

            // this will throw error if not present
            overlayAssetStream = requireActivity().getAssets().open(overlayAsset);

            Bitmap fixtureUnderlay = BitmapFactory.decodeStream(overlayAssetStream);

            double overlayScaleFactor = mPeripheral.getOverlayScaleFactor();

            Bitmap overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas viewCanvas = new Canvas(overlayBitmap);

            // Overlay height is the viewfinder height times the peripheral's scale, and width
            // keeps the asset's aspect ratio. For example, height 200 and scale 1.5 give 300, and
            // a 400x600 asset then gets width 200; the result is centred on the viewfinder's
            // centre.
            double overlayDestHeight = overlayScaleFactor * mViewfinderRectInScreenPixels.height();
            double overlayDestWidth = overlayDestHeight / fixtureUnderlay.getHeight() * fixtureUnderlay.getWidth();

            double overlayEdgeLeft = mViewfinderRectInScreenPixels.left + (mViewfinderRectInScreenPixels.width() / 2.0) - (overlayDestWidth / 2.0);
            double overlayEdgeTop = mViewfinderRectInScreenPixels.top + (mViewfinderRectInScreenPixels.height() / 2.0) - (overlayDestHeight / 2.0);
            double overlayEdgeRight = overlayEdgeLeft + overlayDestWidth;
            double overlayEdgeBottom = overlayEdgeTop + overlayDestHeight;

            Paint overlayPaint = new Paint();
            overlayPaint.setFilterBitmap(true);

            viewCanvas.drawBitmap(fixtureUnderlay, null, new Rect(
                            (int) Math.round(overlayEdgeLeft),
                            (int) Math.round(overlayEdgeTop),
                            (int) Math.round(overlayEdgeRight),
                            (int) Math.round(overlayEdgeBottom)),
                    overlayPaint
            );

            // View changes are posted to the UI thread.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams overlayParams = mOverlayImageView.getLayoutParams();
                    overlayParams.width = width;
                    overlayParams.height = height;
                    mOverlayImageView.setLayoutParams(overlayParams);
                    mOverlayImageView.setImageBitmap(overlayBitmap);
                    mOverlayImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
            });

        } catch (IOException e) {
            // Without the asset the overlay image is left unchanged, and the check below then
            // shows the plain viewfinder container instead.
            BelnovelLog.w("Did not find overlay asset so using viewfinder rect - was looking for:" + overlayAsset);
        } finally {
            if (overlayAssetStream != null) {
                try {
                    overlayAssetStream.close();
                } catch (IOException e) {
                    BelnovelLog.e(e);
                }
            }
        }

        // The stream reference stays non-null after closing, so it is null only when opening the
        // asset failed.
        final boolean useViewfinderRect = (isDebug || overlayAssetStream == null);

        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // we need to match the parent's coordinates
                // the textureview's parent is a RelativeLayout
                // so the available layout params on the frame layout are ViewGroup.MarginLayoutParams
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mViewfinderContainer.getLayoutParams();
                // with no margins, the viewfinder rect thinks it will be where the texture view window is, which is its parent
                // but we actually want it to be laid exactly on top of the texture view, so we want these to match
                params.width = mViewfinderRectInScreenPixels.width();
                params.height = mViewfinderRectInScreenPixels.height();
                // The container is offset by the parent-centring margin plus the viewfinder's
                // position inside the texture view, so it sits exactly over the viewfinder.
                params.setMargins(leftMargin + mViewfinderRectInScreenPixels.left, topMargin + mViewfinderRectInScreenPixels.top, 0, 0);
                mViewfinderContainer.setLayoutParams(params);
                mViewfinderContainer.setVisibility(useViewfinderRect ? View.VISIBLE : View.GONE);
            }
        });


    }

    /**
     * Sizes the viewfinder and crop rects from peripheral ratios, limiting the crop to the top
     * half of the view and to its width. Example: view 1000x2000, viewfinder 0.5 of screen, aspect
     * 2, input 400x300, viewfinder 0.5 of image, top 0.1. That gives viewfinder 500x250 and crop
     * 1000x750, and a crop top of -50 pushes the viewfinder to 250.
     */
    public void setViewfinderRectAndCropRect() {
        if (mTextureView == null) {
            throw new IllegalStateException("must have texture view before calculating rects");
        }

        Rect tvRect = new Rect();
        mTextureView.getGlobalVisibleRect(tvRect);

        double textureViewWidth = tvRect.width();
        double textureViewHeight = tvRect.height();

        // The crop window must end within the top half of the texture view.
        double heightOfCrapBarSlice = (textureViewHeight / 2);

        // Therefore: viewfinder width and height
        double viewfinderRectInScreenPixelsWidth = textureViewWidth * mPeripheralParams.widthOfViewfinderVsScreen;
        double viewfinderRectInScreenPixelsHeight = viewfinderRectInScreenPixelsWidth / mPeripheralParams.viewfinderAspectRatio;

        // crop percent of texture view width needs to be wider for screen aspects that do not match the full image
        double loadedProjectionToImageRatio = ((double) mPeripheralParams.inputImageWidth) / mPeripheralParams.inputImageHeight;

        // The viewfinder spans only part of the input image width, so dividing by that fraction
        // gives the screen width that matches the whole image.
        double cropWidthSimpleDouble = viewfinderRectInScreenPixelsWidth / mPeripheralParams.widthOfViewfinderVsInputImage;
        double cropHeightSimpleDouble = cropWidthSimpleDouble / loadedProjectionToImageRatio;

        // The crop window is centered vertically on the viewfinder.
        double viewfinderTopEdgeInTextureViewPixels = textureViewHeight * mPeripheralParams.viewfinderTopEdgeAsPercentOfWindow;
        double cropTopEdgeInTextureViewPixels = viewfinderTopEdgeInTextureViewPixels - ((cropHeightSimpleDouble - viewfinderRectInScreenPixelsHeight) / 2);

        // If part of the crop window is cut off, flush it to the top of the screen
        // and move the viewfinder down by the same amount.
        if (cropTopEdgeInTextureViewPixels < 0) {
            // Subtracting the negative offset moves the viewfinder down by the amount the crop
            // stuck out above the view.
            viewfinderTopEdgeInTextureViewPixels -= cropTopEdgeInTextureViewPixels;
            cropTopEdgeInTextureViewPixels = 0;
        }

        // downsizing code
        if (cropTopEdgeInTextureViewPixels + cropHeightSimpleDouble > heightOfCrapBarSlice) {
            // All four sizes shrink by the same factor with the crop top kept, so the crop bottom
            // lands exactly on the half-height line. For example, top 0, height 1200 and limit
            // 1000 give a factor of about 0.833.
            double downsizeFactor = (heightOfCrapBarSlice - cropTopEdgeInTextureViewPixels) / cropHeightSimpleDouble;
            viewfinderRectInScreenPixelsWidth *= downsizeFactor;
            viewfinderRectInScreenPixelsHeight *= downsizeFactor;
            cropWidthSimpleDouble *= downsizeFactor;
            cropHeightSimpleDouble *= downsizeFactor;
        }

        // Runs after the height limit, so it can only shrink further; this keeps the crop no wider
        // than the view.
        if (cropWidthSimpleDouble > textureViewWidth) {
            double downsizeFactor = textureViewWidth / cropWidthSimpleDouble;
            viewfinderRectInScreenPixelsWidth *= downsizeFactor;
            viewfinderRectInScreenPixelsHeight *= downsizeFactor;
            cropWidthSimpleDouble *= downsizeFactor;
            cropHeightSimpleDouble *= downsizeFactor;
        }

        // Both rects are centred horizontally; the right edge mirrors the left, so the width comes
        // from the rounded left edge.
        int viewfinderLeft = (int) Math.round((textureViewWidth - viewfinderRectInScreenPixelsWidth) / 2.0);

        mViewfinderRectInScreenPixels = new Rect();

        mViewfinderRectInScreenPixels.left = viewfinderLeft;
        mViewfinderRectInScreenPixels.right = (int) Math.round(textureViewWidth - viewfinderLeft);
        mViewfinderRectInScreenPixels.top = (int) Math.round(viewfinderTopEdgeInTextureViewPixels);
        mViewfinderRectInScreenPixels.bottom = mViewfinderRectInScreenPixels.top + (int) Math.round(viewfinderRectInScreenPixelsHeight);

        int leftEdgeCropWindow = (int) Math.round((textureViewWidth - cropWidthSimpleDouble) / 2);
        mCropRectInScreenPixels = new Rect();

        mCropRectInScreenPixels.left = leftEdgeCropWindow;
        mCropRectInScreenPixels.right = (int) Math.round(textureViewWidth - leftEdgeCropWindow);
        mCropRectInScreenPixels.top = (int) Math.round(cropTopEdgeInTextureViewPixels);
        mCropRectInScreenPixels.bottom = mCropRectInScreenPixels.top + (int) Math.round(cropHeightSimpleDouble);

    }

    /**
     * Empty hook called between rect calculation and overlay drawing when the surface becomes
     * available.
     */
    public void doOtherSizingMath() {
    }

    public abstract void closeCamera();

    public abstract void loadBitmap();

    public abstract boolean bitmapSourceIsAvailable();

    public abstract void getBitmap();

    /**
     * Per-frame hook called from onSurfaceTextureUpdated.
     */
    public void handleForegroundSurfaceUpdate(SurfaceTexture texture) {
    }

    public void doDebugOutput() {

        // After onPause clears mDebugBitmap, the next call allocates it again.
        if (isDebug && mPrimaryBitmap != null) {
            if (mDebugBitmap == null) {
                mDebugBitmap = Bitmap.createBitmap(mPrimaryBitmap.getWidth(), mPrimaryBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            }

            writeDebugImages();
        }
    }


    /**
     * For example, a brightness of 0.2 needs flash and 0.1 does not.
     */
    public boolean needFlash() {
        if (mPeripheralParams == null) {
            throw new IllegalStateException("need peripheral params before deciding on flash level");
        }

        return mPeripheralParams.flashBrightness > ANDROID_FLASH_THRESHOLD;
    }


    public final void setResultListener(BelnovelOCRResultListener rl)
    {
        wResultListener = new WeakReference<>(rl);
    }


    /**
     * The flag is mirrored into the native module so both sides agree on debug output.
     */
    public final void setDebugMode(boolean isDebug)
    {
        this.isDebug = isDebug;

        if (this.isDebug)
        {
            Module7Interface.setNativeModuleDebugModeOn();
        }
        else
        {
            Module7Interface.setNativeModuleDebugModeOff();
        }

    }

    /**
     * Peripheral is required; with null flags the native defaults for its type are loaded,
     * otherwise parameters with units from the given flags. It then pushes the current debug flag
     * and disables the native convergence timeout.
     */
    public final void setPeripheral(OCRPeripheral peripheral, int[] boolValuesCorrespondingToConfigFlagList)
    {
        if (peripheral == null)
        {
            throw new IllegalArgumentException("null OCR peripheral provided to Fragment");
        }

        this.mPeripheral = peripheral;

        if (boolValuesCorrespondingToConfigFlagList == null) {
            this.mPeripheralParams = Module7Interface.setDefaultParameters(peripheral.getOcrPeripheralType());
        } else {
            this.mPeripheralParams = Module7Interface.setParametersWithUnits(peripheral.getOcrPeripheralType(), boolValuesCorrespondingToConfigFlagList);
        }

        if (isDebug)
        {
            Module7Interface.setNativeModuleDebugModeOn();
        }
        else
        {
            Module7Interface.setNativeModuleDebugModeOff();
        }

        Module7Interface.disableConvergenceTimeout();

    }

    public void setTextureListeners() {
        mTextureView.setSurfaceTextureListener(mSurfaceTextureListener);
    }

    public void cancelTextureListeners() {
        // The listener is cleared only while the view holds a surface texture.
        if (mTextureView.getSurfaceTexture() != null) {
            mTextureView.setSurfaceTextureListener(null);
        }
    }

    public void startBackgroundThreads()
    {
        BelnovelLog.d(LOG_TAG, "INIT startBackgroundThreads");
        // One core thread over an unbounded queue runs OCR jobs one at a time in submission order;
        // the queue is reused by every new executor.
        mOCRThreadPool = new ThreadPoolExecutor(1,1,0, TimeUnit.SECONDS,mOCRWorkQueue);
        mOCRThreadPool.prestartAllCoreThreads(); // start the worker thread right away
    }

    public void stopBackgroundThreads()
    {
        BelnovelLog.d(LOG_TAG, "stopBackgroundThreads");

        if (mOCRThreadPool != null)
        {
            try {
                mOCRThreadPool.shutdown();
                // Waits at most one second; the reference is cleared even if work is still running
                // then, but not if the wait is interrupted.
                mOCRThreadPool.awaitTermination(1, TimeUnit.SECONDS);
                mOCRThreadPool = null;
            }
            catch (InterruptedException e)
            {
                BelnovelLog.e(e);
            }
        }

    }

    public void restartOCR()
    {
        // Cleared before starting, so getConvergedRecord returns null for the whole new session.
        mConvergedRecord = null;
            startOCR();
    }


    @Override
    public void onResume()
    {
        super.onResume();

        BelnovelLog.d(LOG_TAG, "INIT onResume");

        // Without camera permission, resuming leaves OCR stopped.
        if (requireActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
        {
            restartOCR();
        }
    }

    @Override
    public void onStart()
    {
        BelnovelLog.d(LOG_TAG, "INIT onStart");

        super.onStart();

        // Outputs are set up here, before onResume opens the camera.
        setUpCameraOutputs();
    }

    public void read()
    {
        // sanity check
        if (mPrimaryBitmap.getWidth() != mPeripheralParams.inputImageWidth || mPrimaryBitmap.getHeight() != mPeripheralParams.inputImageHeight) {
            BelnovelLog.e(LOG_TAG, "Wrong cropped bitmap size " + mPrimaryBitmap.getWidth() + "," + mPrimaryBitmap.getHeight() + " should be " + mPeripheralParams.inputImageWidth + "," + mPeripheralParams.inputImageHeight);
            throw new IllegalStateException("Invalid crop size");
        }

        // The frame is loaded into the native module before one OCR pass runs on it.
        Module7Interface.loadBitmapArrays(mPrimaryBitmap);

        final VitalSnapResult vitalSnapResult = Module7Interface.doOCR();

        if (!Module7Interface.shouldContinueVitalSnapResult(vitalSnapResult)) { // we have stopped!

            // Capture stops before the record is built, so no further frames arrive for this
            // session.
            stopOCR();

            final Record ocrRecord = vitalSnapResult.toRecord(mPeripheral);

            // Stored even when null, which marks a stopped session without a usable record.
            mConvergedRecord = ocrRecord;

            BelnovelLog.d(LOG_TAG, "converged record set");

            // only report a completed reading when a record could be built
            if (ocrRecord != null) {
                // The extra bytes are written into the same bitmap that is later handed to the
                // listener.
                addSteganographyToBitmap(mPrimaryBitmap);

                if (isDebug) {
                    doDebugOutput();
                }

                // Listener calls run on the UI thread, with didProcessResult always before
                // didCompleteReading.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BelnovelOCRResultListener listener = wResultListener.get();

                        if (listener != null) {
                            listener.didProcessResult(vitalSnapResult);
                            listener.didCompleteReading(ocrRecord, mPrimaryBitmap, mPeripheral);
                        }
                    }
                });
            }
        } else { // we want to at least pass on a record in progress
            // Without convergence, only the intermediate result is reported and capture continues.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BelnovelOCRResultListener listener = wResultListener.get();

                    if (listener != null) {
                        listener.didProcessResult(vitalSnapResult);
                    }
                }
            });
        }

    }

    /**
     * The native module draws its decorations into the debug bitmap; both images are saved under
     * one timestamp with -dbg and -pri suffixes.
     */
    public void writeDebugImages() {

        mTimeOfRecentBitmapCreation = System.currentTimeMillis();

        Module7Interface.getDecoratedImage(mDebugBitmap);

        BitmapUtil.saveBitmapToStorage(mDebugBitmap, mTimeOfRecentBitmapCreation + "-dbg");
        BitmapUtil.saveBitmapToStorage(mPrimaryBitmap, mTimeOfRecentBitmapCreation + "-pri");

        BelnovelLog.d(LOG_TAG, "Debug images saved to storage.");

    }


}
