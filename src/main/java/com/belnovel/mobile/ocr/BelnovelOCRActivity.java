package com.belnovel.mobile.ocr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belnovel.mobile.record.Record;

/**
 * Reads a meter's reading from the camera: started with the meter's catalogue ID under
 * "peripheral_id", it shows the photo reader for that meter and finishes with RESULT_OK and the
 * reading (a {@link Record}) under "record" once the reader is sure of it. Back, or a meter the
 * reader does not know, finishes with RESULT_CANCELED.
 */
public class BelnovelOCRActivity extends FragmentActivity implements BelnovelOCRResultListener {
    public static final String EXTRA_PERIPHERAL_ID = "peripheral_id";
    public static final String EXTRA_RECORD = "record";

    private BelnovelOCRFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);

        OCRPeripheral peripheral = OCRPeripheral.getPeripheralForID(getIntent().getIntExtra(EXTRA_PERIPHERAL_ID, 0));
        if (peripheral == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        fragment = BelnovelOCRFragmentFactory.getInstance();
        fragment.setPeripheral(peripheral, null);
        fragment.setResultListener(this);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
    }

    @Override
    public void didProcessResult(VitalSnapResult result) {
    }

    @Override
    public void didCompleteReading(Record record, Bitmap bitmap, OCRPeripheral peripheral) {
        fragment.stopOCR();
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RECORD, record));
        finish();
    }
}
