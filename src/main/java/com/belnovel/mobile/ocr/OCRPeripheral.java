/*
 * Describes the OCR-read meter models the app supports and looks them up. The models come from a
 * JSON asset that Gson parses once into a shared static list, with disabled entries left out.
 * Every public lookup checks OCR feature access first, then scans that list by peripheral ID, OCR
 * type or peripheral type. Each instance carries its OCR type, an overlay image name and scale
 * factor, and a result mapping array, and can build the asset path of its overlay image.
 */
package com.belnovel.mobile.ocr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.belnovel.common.GsonUtil;
import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.Peripheral;
import com.belnovel.mobile.BelnovelMobile;
import com.belnovel.mobile.auth.PackageAccess;
import com.belnovel.mobile.auth.PackageAccessException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OCRPeripheral extends Peripheral {

    /**
     * SerializedName ties each field to its key in the JSON asset; for example, the key
     * overlayName fills overlayImageName.
     */
    @Expose
    @SerializedName("ocrPeripheralType")
    private int     ocrPeripheralType;
    @Expose
    @SerializedName("overlayName")
    private String  overlayImageName;
    @Expose
    @SerializedName("scaleFactor")
    private float   overlayScaleFactor;
    @Expose
    @SerializedName("resultRecordPropMapping")
    private String[] resultMap;

    public OCRPeripheral() {
        super(ConnectionType.OCR);
    }

    /**
     * Returns the supported peripheral with the given ID, or null
     *
     * @param peripheralID
     */
    public static OCRPeripheral getPeripheralForID(int peripheralID) {
        // When access is missing, the access helper is called before the list is touched.
        if (!PackageAccess.hasAccess(PackageAccess.Feature.OCR)) {
            PackageAccess.throwAccessException(PackageAccess.Feature.OCR);
        }

        // Loop through all peripherals and return the one where IDs match
        List<OCRPeripheral> peripherals = getSupportedPeripherals();
        // Linear scan in which the first match wins if IDs repeat. It returns null when nothing
        // matches or the list is empty.
        for (OCRPeripheral peripheral : peripherals) {
            if (peripheral.getPeripheralID() == peripheralID) {
                return peripheral;
            }
        }

        return null;
    }

    public static OCRPeripheral getPeripheralForOCRPeripheralType(int ocrPeripheralType) throws PackageAccessException {
        if (!PackageAccess.hasAccess(PackageAccess.Feature.OCR)) {
            PackageAccess.throwAccessException(PackageAccess.Feature.OCR);
        }

        // Loop through all peripherals and return the one where OCR types match
        List<OCRPeripheral> peripherals = getSupportedPeripherals();
        for (OCRPeripheral peripheral : peripherals) {
            if (peripheral.getOcrPeripheralType() == ocrPeripheralType) {
                return peripheral;
            }
        }

        return null;
    }

    public static List<OCRPeripheral> getPeripheralsForType(Peripheral.PeripheralType type) throws PackageAccessException {
        if (!PackageAccess.hasAccess(PackageAccess.Feature.OCR)) {
            PackageAccess.throwAccessException(PackageAccess.Feature.OCR);
        }
        // return a type dependent list
        List<OCRPeripheral> allPeripherals = getSupportedPeripherals();
        // A new list is built on each call, so a caller may change it without touching the cached
        // list.
        List<OCRPeripheral> devicesForType = new ArrayList<OCRPeripheral>();
        for (OCRPeripheral peripheral : allPeripherals) {
                if (peripheral.getType() == type) {
                    devicesForType.add(peripheral);
                }
        }

        return devicesForType;
    }

    /**
     * Written only by loadPeripherals and read outside the lock. Because the field is volatile,
     * the fully built list assigned by one thread is visible to the others.
     */
    private static transient volatile List<OCRPeripheral> peripherals;

    /**
     * Returns a list of supported peripherals
     */
    public static List<OCRPeripheral> getSupportedPeripherals() throws PackageAccessException {
        if (!PackageAccess.hasAccess(PackageAccess.Feature.OCR)) {
            PackageAccess.throwAccessException(PackageAccess.Feature.OCR);
        }

        if (peripherals == null || peripherals.isEmpty()) {
            synchronized (OCRPeripheral.class) {
                // Checked again under the class lock so that two first callers don't both load.
                // loadPeripherals always leaves the field non-null, even after a failure, so it
                // runs at most once.
                if (peripherals == null) {
                    loadPeripherals();
                }
            }
        }

        // Callers get a read-only view of the list, but the OCRPeripheral objects in it are the
        // shared cached instances.
        return Collections.unmodifiableList(peripherals);
    }

    /**
     * Loads the list of supported peripherals
     */
    private static void loadPeripherals() {
        List<OCRPeripheral> loaded = new ArrayList<OCRPeripheral>();
        InputStream inputStream = null;
        JsonReader reader = null;
        try {
            // Published only after parsing ends, so on any exception the list keeps whatever was added,
            // possibly nothing.
            inputStream = BelnovelMobile.getApplicationContext().getAssets().open("json/ocrdevices.json");
            reader = GsonUtil.getInstance().newJsonReader(new InputStreamReader(inputStream));
            // Gson parses the whole JSON array into OCRPeripheral objects, and entries whose
            // isDisabled is true are dropped.
            OCRPeripheral[] supportedPeripherals = GsonUtil.getInstance().fromJson(reader, OCRPeripheral[].class);
            for (OCRPeripheral peripheral : supportedPeripherals) {
                if (!peripheral.isDisabled()) {
                    loaded.add(peripheral);
                }
            }
        } catch (Exception e) {
            BelnovelLog.e(e);
        } finally {
            peripherals = loaded;
            // Closing the JsonReader also closes its InputStreamReader and the asset stream, so
            // only the outermost opened object needs closing.
            closeQuietly(reader != null ? reader : inputStream);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            BelnovelLog.e(e);
        }
    }

    @Override
    public void copy(final Peripheral object) {
        super.copy(object);
        // Throws ClassCastException unless object is an OCRPeripheral. resultMap ends up sharing
        // the source's array, which is not cloned.
        OCRPeripheral castObj = ((OCRPeripheral) object);
        ocrPeripheralType = castObj.ocrPeripheralType;
        overlayImageName = castObj.overlayImageName;
        overlayScaleFactor = castObj.overlayScaleFactor;
        resultMap = castObj.resultMap;
    }

    private final static String OCR_PERIPHERAL_IMAGE_ASSET_FOLDER = "images/Overlays.xcassets/";
    private final static String OCR_PERIPHERAL_IMAGE_PERIPHERAL_SUBFOLDER_SUFFIX = ".imageset/";
    private final static String PNG_FILE_SUFFIX = ".png";
    public String getOverlayImagePath() {
        // With the overlay name meter, this yields
        // images/Overlays.xcassets/meter.imageset/meter.png.
        return OCR_PERIPHERAL_IMAGE_ASSET_FOLDER +
                getOverlayImageName() +
                OCR_PERIPHERAL_IMAGE_PERIPHERAL_SUBFOLDER_SUFFIX +
                getOverlayImageName() +
                PNG_FILE_SUFFIX;
    }

    @Override
    public boolean equals(Object o) {
        // Adds a type check on top of the inherited comparison.
        return super.equals(o) && o instanceof OCRPeripheral;
    }

    public int getOcrPeripheralType() {
        return ocrPeripheralType;
    }

    public String getOverlayImageName() {
        return overlayImageName;
    }

    public float getOverlayScaleFactor() {
        return overlayScaleFactor;
    }

    /**
     * Returns the stored array itself, so changes made by the caller reach this instance.
     */
    public String[] getRecordMap() {
        return resultMap;
    }
}
