/*
 * Targets lenses that need explicit focus triggers. It reuses the parent's request builder, adds
 * capped exposure compensation for two peripheral IDs, and replaces the single continuous-focus
 * request with a burst of one auto-focus trigger followed by idle frames. Focus and metering cover
 * the whole active array instead of the crop band.
 */
package com.belnovel.mobile.ocr;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Range;

import com.belnovel.common.BelnovelLog;

import java.util.ArrayList;

@TargetApi(21)
public class BelnovelOCRFragmentNewCameraFocusChallenged extends BelnovelOCRFragmentNewCamera {

    /**
     * With 44 idle requests after the trigger, the burst holds 45 frames, so focus restarts once
     * per 45 frames.
     */
    private final static int FRAMES_BETWEEN_FOCUS_TRIGGERS = 44;

    private static final String LOG_TAG = "BelnovelOCRFragmentFocus";

    public BelnovelOCRFragmentNewCameraFocusChallenged() {
    }

    @Override
    public void generateCaptureRequests() {
        super.generateCaptureRequests();

        try {
            CameraManager manager = (CameraManager) requireActivity().getSystemService(Context.CAMERA_SERVICE);
            CameraCharacteristics chars = manager.getCameraCharacteristics(mCameraId);

            // Only peripheral IDs 3 and 16 get exposure compensation; other IDs keep the parent's
            // exposure settings.
            if( mPeripheral.getPeripheralID() == 3 || mPeripheral.getPeripheralID() == 16) {
                Range<Integer> range = chars.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
                // A [0, 0] range means compensation is unsupported, so only a non-null range with
                // a nonzero bound is used.
                if ((null != range) && (range.getLower() != 0 || range.getUpper() != 0)) {
                    BelnovelLog.d(LOG_TAG, "Available exposure compensation range: [" + range.getLower() + ", " + range.getUpper() + "]");

                    // The upper bound caps the value: a range of [-12, 12] gives 2, and [-1, 1]
                    // gives 1.
                    int max_exposure_compensation = 2;
                    builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, Math.min(range.getUpper(), max_exposure_compensation));
                } else {
                    BelnovelLog.d(LOG_TAG, "Exposure compensation unsupported!");
                }
            }
        }
        catch (CameraAccessException e) {
            BelnovelLog.e(e);
        }

        // one request that triggers focus, followed by FRAMES_BETWEEN_FOCUS_TRIGGERS idle requests
        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
        // build() snapshots the builder, so switching the trigger back to idle afterwards leaves
        // this request unchanged.
        CaptureRequest focusAndExposure = builder.build();

        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
        CaptureRequest mostlyDefaults = builder.build();

        mCaptureRequestList = new ArrayList<>();
        mCaptureRequestList.add(focusAndExposure);
        for (int i = 0; i < FRAMES_BETWEEN_FOCUS_TRIGGERS; i++) {
            mCaptureRequestList.add(mostlyDefaults);
        }
    }

    /**
     * Ignores the crop rectangle and never returns null, so the parent applies the whole array at
     * maximum weight wherever regions are supported.
     */
    @Override
    public MeteringRectangle generateAreaOfInterest(Rect scalerRect) {
        // focus and meter on the entire rect:

        int dx = 0;
        int dy = 0;
        int width = scalerRect.width();
        int height = scalerRect.height();
        int focus_weight = MeteringRectangle.METERING_WEIGHT_MAX;
        return new MeteringRectangle(dx, dy, width, height, focus_weight);
    }

}
