/*
 * Base for device detail screens. Once the view exists it binds the shared card views by id, then
 * calls the subclass's subscribeUi when the activity is created. This way subclasses can use the
 * views inside their observers.
 */
package com.velvevia.ccm.devices;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velvevia.ccm.R;

public abstract class DeviceDetailBaseFragment extends Fragment {

    /**
     * Each view field is null when the subclass's layout lacks that id, because findViewById
     * returns null in that case.
     */
    public TextView mTitleText;
    public TextView mContentText;
    public TextView mNoteText;
    public TextView mActionText;
    public ImageView mDeviceImage;
    public Button mSecondaryActionView;
    public Button mForgetDevice;
    public TextView mSyncInstrctionTextview;

    public abstract void subscribeUi();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleText = view.findViewById(R.id.txt_title);
        mContentText = view.findViewById(R.id.txt_content);
        mNoteText = view.findViewById(R.id.txt_note);
        mActionText = view.findViewById(R.id.txt_action);
        mDeviceImage = view.findViewById(R.id.image_device);
        mSecondaryActionView = view.findViewById(R.id.secondary_action);
        mForgetDevice = view.findViewById(R.id.forget_device_button);
        mSyncInstrctionTextview = view.findViewById(R.id.sync_instruction_textview);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated in the fragment lifecycle, so the view fields are already bound
        // when subclasses start observing.
        subscribeUi();
    }
}
