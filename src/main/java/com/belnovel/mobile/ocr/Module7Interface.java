/*
 * Binds the app to a native OCR library. Loading the class loads the library, and static native
 * methods then set peripheral parameters, take bitmaps, run OCR and return results, decorated
 * images and steganography info. The Java code adds only two things: reading the CNN weights from
 * an app asset, and feeding a debug PNG from the device's DCIM folder into the native bitmap
 * loader.
 */
package com.belnovel.mobile.ocr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.belnovel.common.IOHelper;
import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.BelnovelMobile;

import java.io.IOException;

class Module7Interface {
    /**
     * loads the native OCR library
     */
    static {
        // Runs once when the class is initialized, so no native method below can be called before
        // the library is loaded. If loading fails, the error propagates and the class cannot be
        // initialized.
        System.loadLibrary("android-jni");
    }

    /**
     * Replaced on each call to loadBitmapArraysFromDebugImage, because every call decodes the file
     * again.
     */
    private static Bitmap mCannedImage = null;
    private final static String DEMO_IMAGE_FILE_ON_SD_CARD = "vitalsnap_debug.png";  // external storage DCIM folder

    public Module7Interface() {
    }

    public static native VitalSnapResult doOCR(); //skip the passing of bitmap; we're building the int[]s directly
    private static native boolean shouldContinueVitalSnapResultJNI(VitalSnapResult vsr);
    public static native int getMaxResultLines();
    public static        boolean shouldContinueVitalSnapResult(VitalSnapResult vsr){
        return shouldContinueVitalSnapResultJNI(vsr);
    }

    /**
     * Static synchronized natives lock on the class object, so these calls run one at a time with
     * each other and with loadBitmapArraysFromDebugImage. doOCR and the result checks above take
     * no such lock.
     */
    public static synchronized native OCRPeripheralParams setParametersWithUnits(int peripheralDeviceID, int[] units);
    public static synchronized native OCRPeripheralParams setDefaultParameters(int peripheralID);
    
    public static synchronized native boolean        getDecoratedImage(Bitmap alreadyInstantiatedBitmapToDecorateInPlace); //external function C
    public static synchronized native OCRSteganographyInfo getSteganographyBytes();
    public static synchronized native void disableConvergenceTimeout();
    public static synchronized native void enableConvergenceTimeout();
    public static synchronized native void loadBitmapArrays(Bitmap bitmap);
    public static synchronized native void setNativeModuleDebugModeOn();
    public static synchronized native void setNativeModuleDebugModeOff();

    /**
     * Reads the CNN weights from the app assets.
     */
    public static String getCNNWeights() {
        String cnnWeights = ""; //returned when the asset can't be read
        try {
            // Reads the whole named asset into a String through the application's asset manager.
            // An IOException here is logged, not thrown.
            cnnWeights = IOHelper.readInputStreamToString(
                    BelnovelMobile.getApplicationContext().getAssets().open("weights/weights-lifescan-onetouch-ultra2")
            );
        } catch (IOException e) {
            BelnovelLog.e(LOG_TAG, e.toString());
        }

        return cnnWeights;
    }

    private final static String LOG_TAG = "Module7Interface";

    private static void getDemoCannedImage() {
        // Builds the path from the public DCIM directory and the fixed file name and asks for
        // ARGB_8888 pixels. decodeFile returns null when the file is missing or cannot be decoded.
        String debugFullPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + DEMO_IMAGE_FILE_ON_SD_CARD;
        BitmapFactory.Options bitmapOpts = new BitmapFactory.Options();
        bitmapOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        mCannedImage = BitmapFactory.decodeFile(debugFullPath, bitmapOpts);
    }

    public static synchronized void loadBitmapArraysFromDebugImage(){
        getDemoCannedImage();
        // A null bitmap means the debug file could not be decoded, so nothing reaches the native
        // loader.
        if (null == mCannedImage) {
            throw new IllegalStateException("need canned image if you asked for it");
        }
        loadBitmapArrays(mCannedImage);
    }
}
