package com.belnovel.mobile.ocr;

import android.graphics.Bitmap;

import com.belnovel.mobile.record.Record;

/**
 * Hears the photo reader: each result it read from the camera's frames, and the reading once the
 * results agree.
 */
public interface BelnovelOCRResultListener {
    void didProcessResult(VitalSnapResult result);

    void didCompleteReading(Record record, Bitmap bitmap, OCRPeripheral peripheral);
}
