/*
 * Plain Dialog that shows an error layout whose dismiss text closes it. It keeps its host context
 * to inflate the layout in onCreate and clears that reference when detached from the window.
 */
package com.velvevia.ccm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.R;

public class EducationErrorDialog extends Dialog {

    public Context hostContext;

    public EducationErrorDialog(@NonNull Context context) {
        // The one-argument form creates a non-cancelable dialog with no cancel listener.
        this(context, false, null);
    }

    public EducationErrorDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        this.hostContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates with the stored host context, which is still set at creation time.
        View contentView = View.inflate(hostContext, R.layout.dialog_dpp_error, null);

        setContentView(contentView);

        contentView.findViewById(R.id.dialog_dismiss_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Drops the context reference so the dialog no longer holds it after leaving the window.
        hostContext = null;
    }
}
