/*
 * Builds the Google Fit manage-data dialog from its own layout, with a dismiss text that closes
 * it. The dialog is themed with the runtime theme id and sized against the activity's visible
 * window frame, using fixed width and height fractions.
 */
package com.velvevia.ccm.step.GoogleFit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.dialog.BaseDialog;

public class GoogleFitManageDataDialog extends BaseDialog {
    /**
     * Fractions of the visible display frame that are used as the dialog view's minimum height and
     * width.
     */
    public final static float heightWeight = 0.6f;
    public final static float widthWeight = 1f;

    @Override
    public View createDialogLayout() {
        super.createDialogLayout();
        // The layout is inflated with no parent, so its root layout params are dropped. The
        // minimum sizes set in onCreateDialog take their place.
        return LayoutInflater.from(requireContext()).inflate(R.layout.google_fit_manage_data_dialog, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, com.velvevia.ccm.core.Runtime.INSTANCE.getThemeId());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = createDialogLayout();
        Rect rectgle = new Rect();
        // Example: with a 1080x2000 visible frame, the view gets a minimum width of 1080 and a
        // minimum height of 1200.
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rectgle);
        final AlertDialog.Builder dialog = new AlertDialog.Builder(requireContext());

        // When there is no layout, the dialog is still created, but without a content view or
        // dismiss handler.
        if(view != null) {
            view.setMinimumWidth((int)(rectgle.width() * widthWeight));
            view.setMinimumHeight((int)(rectgle.height() * heightWeight));
            dialog.setView(view);

            TextView okText = view.findViewById(R.id.dialog_dismiss_text);
            okText.setOnClickListener(clickedView -> {
                onCloseClicked(clickedView);
            });

        }
        return dialog.create();
    }

    private void onCloseClicked(View view) {
        dismiss();
  }
}
